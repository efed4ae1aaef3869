/*
 * Handles one use of an item by an entity at a position. With a JIEKONGHUA in the offhand, the
 * used stack is repaired by 8 and one JIEKONGHUA is eaten. Otherwise, when zhenyuan covers a cost
 * that depends on jieduan and zhuanshu, the use takes effect: it spends zhenyuan, heals, stacks
 * KONGJIANWENDINGCHENGDU, plays effects, costs the stack 8 durability and starts a cooldown of 200
 * through GuChongCDProcedure. Each such use also raises the 补隙蛊 score toward 20, and reaching 20
 * grants a one-off reward.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class BuxiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Every later step reads data attached to the entity, so a null entity ends the call
		// before anything changes.
		if (entity == null)
			return;
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem() ? 1 : 0)) == 1) {
			// Subtracting 8 undoes the 8 durability taken by an effective use. getOffhandItem
			// returns the held stack itself, so shrinking it consumes one JIEKONGHUA.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server broadcasts the sound to nearby players, and the null player
					// leaves no one out. A client-side call can only play it locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This is the else of the repair above, so a call that eats a JIEKONGHUA does not also run
		// this branch. The cost is evaluated left to right as ((2000 / 2^(jieduan + zhuanshu*4)) *
		// zhuanshu * 3) / 96. For jieduan 1 and zhuanshu 2 that is 2000/512*2*3/96 ≈ 0.244. With
		// zhuanshu 0 the cost is 0.
		else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem() ? 1 : 0)) == 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2000
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- (2000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			// The heal is 60 minus the current KONGJIANWENDINGCHENGDU amplifier, read before the
			// effect is applied again below. For example, health 10 with amplifier 2 requests 68,
			// and setHealth caps that at the entity's maximum health.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 60 - ((entity instanceof LivingEntity _livEntity
						&& _livEntity.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEntity.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0)));
			// The client plays the animation directly, while the server sends it to every player
			// in the entity's dimension. The animation does not loop.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			GuChongCDProcedure.execute(entity, itemstack, 200);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// The effect lasts 60 ticks, with an amplifier one above the current one. Uses within
			// that window therefore stack it: amplifier 1 after the first use, 2 after the next,
			// and each step cuts the heal above by one.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
						(1 + ((entity instanceof LivingEntity _livEntity && _livEntity.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
								? _livEntity.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
								: 0)),
						true, true));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Only the server applies the 8 durability loss. No player is passed, and the empty
			// callback does nothing if the stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, item -> {
				});
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) + 0.2;
					_vars.markSyncDirty();
				}
			}
			// A second charge uses 1200 in place of 2000 in the same formula and is taken only
			// while the 补隙蛊 score is below 20. It is tested after the first charge, so both
			// charges must fit. At jieduan 1 and zhuanshu 2 it is 1200/512*2*3/96 ≈ 0.146.
			if (getEntityScore("补隙蛊", entity) < 20
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1200
							/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(2, _level, null, item -> {
					});
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("补隙蛊");
					if (_so == null) {
						_so = _sc.addObjective("补隙蛊", ObjectiveCriteria.DUMMY, Component.literal("补隙蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is read before this write, so it rises by exactly one per use and
					// stops at 20.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("补隙蛊", entity) + 1));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- (1200 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
					_vars.markSyncDirty();
				}
			}
			// The score is read again here, so the use that raises it to 20 can grant the reward
			// in the same call. Setting 补隙蛊sy to 1 limits the reward to once per scoreboard name,
			// since a missing objective reads as 0.
			if (getEntityScore("补隙蛊", entity) == 20 && getEntityScore("补隙蛊sy", entity) == 0) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("补隙蛊sy");
					if (_so == null) {
						_so = _sc.addObjective("补隙蛊sy", ObjectiveCriteria.DUMMY, Component.literal("补隙蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("smz");
					if (_so == null) {
						_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 30));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao) + 5;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					// The particle command runs as the entity at its position, with permission
					// level 4. CommandSource.NULL discards the command's output, and the command
					// is skipped on the client or when there is no server.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null,
										4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"particle minecraft:dust{color: [1.0, 0.0, 1.0], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30");
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 5, 0.5, 1, 0.5, 0.2);
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. If the objective exists but has no entry for
	 * the entity, getOrCreatePlayerScore adds one, which reads 0.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		}
		return 0;
	}
}

/*
 * Runs one use of an item stack by a living entity, unless the entity has the CHENMO effect. If
 * the offhand holds a YUZHANGHUA item, that item is spent to repair the stack and nothing else
 * happens. Otherwise, with damage at most 100 and enough zhenyuan, the use pays a cost, starts
 * GuChongCDProcedure, applies KONGJIANWENDINGCHENGDU, changes health and wears the stack. The same
 * use may also raise a per-entity counter in the 填肌蛊 objective, which unlocks a one-time reward at
 * 20 guarded by the 填肌蛊sy objective. Each change to player data is followed by markSyncDirty.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TianjiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While the entity has CHENMO, the whole use is skipped: no repair, no cost and no effect.
		// A non-living entity never has the effect, so it passes this check.
		if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Lowering the damage value by 64 repairs 64 points, and the offhand stack loses one
			// item. A non-living entity reads as ItemStack.EMPTY here and falls through to the
			// else-if.
			if (((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()) == true) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 64));
				(entity instanceof LivingEntity _livEnt10 ? _livEnt10.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					// On the server the sound goes to nearby players, and a null player excludes
					// nobody. On the client it is only played locally.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no flower was used above, so using the last one does not also run
			// the main effect. It also needs damage of at most 100 and enough zhenyuan.
			else if (((((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()) == false
					&& ((itemstack).getDamageValue() <= 100
							&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (23100 / (Math.pow(2,
									(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))
									* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)))))) {
				{
					// The cost is 23100 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), the same
					// value tested above. For jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 =
					// 1, so 23100 is taken. For jieduan 1 and zhuanshu 2 it is 512*2*3/96 = 32,
					// giving 721.875. Each step up in jieduan halves the cost.
					double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) - (23100 / (Math.pow(2,
							(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))
							* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				GuChongCDProcedure.execute(entity, itemstack, 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SHANGUANGGULIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// The new amplifier is 2 plus any current KONGJIANWENDINGCHENGDU amplifier, so
				// repeated uses within the 60-tick duration climb 2, 4, 6. The effect is added on
				// the server only.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
							(2 + ((entity instanceof LivingEntity _livEnt55 && _livEnt55.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
									? _livEnt55.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
									: 0)),
							true, true));
				// The amplifier is read after the effect above was added. On the server, a first
				// use therefore gives +360 - 5*2 = +350 health, and the next, at amplifier 4,
				// gives +340. On the client the effect was not added, so the earlier amplifier is
				// used. setHealth clamps the result to between 0 and max health.
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((((entity instanceof LivingEntity _livEnt60 ? _livEnt60.getHealth() : -1) + 360) - (5
							* ((entity instanceof LivingEntity _livEnt62 && _livEnt62.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
									? _livEnt62.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
									: 0))));
				// This costs 2 durability on the server, and the 填肌蛊 branch below may take 2 more.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
					});
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The counter rises by one per use only while it is below 20 and while zhenyuan
				// also covers a second cost of 1200 over the same divisor (1200 at jieduan 1 and
				// zhuanshu 1). Before it is written, the objective is created if it is absent.
				if ((getEntityScore("填肌蛊", entity) < 20) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (1200 / (Math.pow(2,
						(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))
						* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)))) {
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
						});
					if (entity != null) {
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("填肌蛊");
						if (_so == null)
							_so = _sc.addObjective("填肌蛊", ObjectiveCriteria.DUMMY, Component.literal("填肌蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((((getEntityScore("填肌蛊", entity)) + 1)));
					}
					{
						double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) - (1200 / (Math.pow(2,
								(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This branch is reached in the same call that raises the counter to 20, since it
				// reads the score just written. The reward runs only while 填肌蛊sy is 0, and that
				// score is set to 1 first. Because the counter stops at 20, later uses keep
				// failing this test.
				if (((getEntityScore("填肌蛊", entity)) == 20) && ((getEntityScore("填肌蛊sy", entity)) == 0)) {
					if (entity != null) {
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("填肌蛊sy");
						if (_so == null)
							_so = _sc.addObjective("填肌蛊sy", ObjectiveCriteria.DUMMY, Component.literal("填肌蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
					}
					if (entity != null) {
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("smz");
						if (_so == null)
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// A missing smz entry counts as 0, so a first reward stores 300.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((((getEntityScore("smz", entity)) + 300)));
					}
					{
						double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao) + 5;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						Entity _ent = entity;
						// The dust command runs only on the server, as the entity with permission
						// level 4 at the entity's own position. So ~ ~ ~ is the entity's position,
						// not x, y, z.
						if (!_ent.level().isClientSide() && _ent.getServer() != null)
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									("particle minecraft:dust{color: [1.0, 0.0, 1.0], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30"));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 5, 0.5, 1, 0.5, 0.2);
				}
				// At zhuanshu 3, each successful use adds 0.3 to liupai_yudao, whether or not the
				// counter moved.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
					{
						double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao) + 0.3;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * This reads the entity's score in the named objective by scoreboard name, and a missing
	 * objective gives 0. When the objective exists, getOrCreatePlayerScore also creates a 0 entry
	 * for an entity that had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		return scoreboardObjective != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get() : 0;
	}
}

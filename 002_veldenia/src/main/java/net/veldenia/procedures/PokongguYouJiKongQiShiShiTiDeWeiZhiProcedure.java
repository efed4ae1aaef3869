/*
 * Given an entity and an item stack, this does one of two things, chosen by the entity's offhand
 * item. If the offhand holds the FENGYUSUN block item, it eats one of them and repairs the stack.
 * Otherwise, if the entity's zhenyuan covers a cost built from jieduan and zhuanshu, it pays that
 * cost, plays an animation with particles and a sound, wears the stack, stacks an effect and
 * teleports the entity ahead along its horizontal look. The landing height comes from a per-entity
 * scoreboard score that the loop raises and getEntityScore reads, and a task queued on the server
 * resets that score 20 ticks later.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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

public class PokongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * The x, y and z arguments only place the sounds and particles. The teleport target is worked
	 * out from the entity's own position and look vector.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A call that eats one of this item only repairs; the cast below is its else.
		if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem()) == true) {
			// This lowers the stored damage by 32, which repairs 32 points of durability. The next
			// statement then eats one item from the offhand stack.
			itemstack.setDamageValue(itemstack.getDamageValue() - 32);
			(entity instanceof LivingEntity
					? ((LivingEntity) entity).getOffhandItem()
					: ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server a null player makes the sound reach every nearby client. On
					// the client it is played only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		else if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem()) == false)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (842000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))))) {
			{
				// The cost is 842000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan
				// 1 and zhuanshu 1 that is 2^5·3/96 = 1, so the cost is 842000. For jieduan 2 and
				// zhuanshu 2 it is 2^10·6/96 = 64, so the cost is 13156.25. When zhuanshu is 0 the
				// divisor is 0.0, the cost becomes infinite, and the check before this block
				// fails.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- (842000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)));
				_vars.markSyncDirty();
			}
			if (world.isClientSide()) {
				// On the client the animation is started locally. On the server it is sent to
				// every player in the entity's dimension, so each viewer sees it.
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// This takes 4 durability from the stack, on the server only.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(4, _level, null, _stkprov -> {
				});
			GuChongCDProcedure.execute(entity, itemstack, 350);
			// Only an entity whose zhuanshu is exactly 4 gains 0.8 liupai_yudao.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) + 0.8;
					_vars.markSyncDirty();
				}
			}
			// The new amplifier is 4 plus any current amplifier of the same effect. Repeated uses
			// within the 70-tick duration therefore give amplifiers of 4, 8, 12 and so on. The
			// teleport below reads this raised value.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 70,
						4 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
								? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
								: 0),
						true, true));
			// raise the height offset stored in the score until the target spot 50 blocks ahead is air
			while (!((world.getBlockState(BlockPos.containing((entity.getX() + (entity.getLookAngle().x * 50)), entity.getY() + (getEntityScore("\u4f4d\u79fbX", entity)), (entity.getZ() + (entity.getLookAngle().z * 50))))
					.isAir()))) {
				{
					// The objective is created here if it does not exist yet, so the score can be
					// written and then read back by getEntityScore.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4f4d\u79fbX");
					if (_so == null)
						_so = _sc.addObjective("\u4f4d\u79fbX", ObjectiveCriteria.DUMMY, Component.literal("\u4f4d\u79fbX"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Each pass raises the stored offset by one block. Any air ends the loop,
					// also the void air past the build height or in an unloaded column.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u4f4d\u79fbX", entity) + 1));
				}
			}
			// The target uses only the horizontal parts of the unit look vector times 50. Looking
			// level gives 50 blocks; at a pitch of 60 degrees it gives 25 blocks. The height is
			// the entity's Y plus the score found by the loop.
			if (((world.getBlockState(BlockPos.containing((entity.getX() + (entity.getLookAngle().x * 50)), entity.getY() + (getEntityScore("\u4f4d\u79fbX", entity)), (entity.getZ() + (entity.getLookAngle().z * 50))))
					.isAir()))) {
				{
					Entity _ent = entity;
					// Each axis gets a random whole-block offset between -(int)(amplifier·0.1) and
					// +(int)(amplifier·0.1). At amplifier 4 or 8 that range is 0 to 0, so the
					// landing is exact. From amplifier 10 upward it is -1 to 1.
					_ent.teleportTo((entity.getX() + (entity.getLookAngle().x * 50)) + Mth.nextInt(RandomSource.create(),
							(int) (0 - ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
									? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
									: 0) * 0.1)),
							(int) (0 + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
									? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
									: 0) * 0.1))),
							(entity.getY() + (getEntityScore("\u4f4d\u79fbX", entity))) + Mth.nextInt(RandomSource.create(),
									(int) (0 - ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
											? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
											: 0) * 0.1)),
									(int) (0 + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
											? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
											: 0) * 0.1))),
							(entity.getZ() + (entity.getLookAngle().z * 50)) + Mth.nextInt(RandomSource.create(),
									(int) (0 - ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
											? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
											: 0) * 0.1)),
									(int) (0 + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
											? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
											: 0) * 0.1))));
					// For a server player the new position is also sent over the connection,
					// keeping the current yaw and pitch.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(entity.getX(), entity.getY(), entity.getZ(), _ent.getYRot(), _ent.getXRot());
				}
				// reset the height offset score a second later
				VeldeniaMod.queueServerWork(20, () -> {
					{
						// Until this task runs, the score keeps the last offset. A second use
						// within those 20 ticks starts its upward search from that leftover
						// offset, not from zero.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4f4d\u79fbX");
						if (_so == null)
							_so = _sc.addObjective("\u4f4d\u79fbX", ObjectiveCriteria.DUMMY, Component.literal("\u4f4d\u79fbX"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
				});
			}
		}
	}

	/**
	 * Returns 0 when the objective is missing. Otherwise it reads the entity's entry and creates
	 * it if absent, so the first read is 0. The entry is keyed by the entity's scoreboard name,
	 * the same key the loop writes to.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}

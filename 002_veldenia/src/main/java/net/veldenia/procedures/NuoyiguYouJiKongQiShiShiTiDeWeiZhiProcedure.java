/*
 * A held item's ability with two branches. If the entity's offhand holds DINGKONGBAOZHU, one is
 * used up to lower the item's damage by 12. Otherwise, if the player variables hold enough
 * zhenyuan and at least 5 daohen_yudao, those are spent and the effects follow: an animation,
 * particles, a sound, 5 damage to the item, a call to GuChongCDProcedure and status effects. Then
 * the entity is teleported 150 blocks along its horizontal look direction, raised until it reaches
 * air. The upward offset is kept as the entity's score in the "位移X" scoreboard objective and is
 * reset to 0 by queued server work 20 ticks later.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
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
import net.minecraft.world.effect.MobEffects;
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

public class NuoyiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z only place the sounds and particles. The teleport is computed from the entity's
	 * own position and look angle.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((((entity instanceof LivingEntity _plEntOffhand ? _plEntOffhand.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get() ? 1 : 0)) == 1) {
			// Lowering the damage value repairs the item by 12 points.
			itemstack.setDamageValue(itemstack.getDamageValue() - 12);
			(entity instanceof LivingEntity _plEnt ? _plEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server the sound goes to nearby players, since the player argument is null.
			// On the client it plays only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
		}
		// This runs only when no DINGKONGBAOZHU was used above, so using the last one does not also
		// cast. The cost is 1.842E6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 1
		// and zhuanshu 1 that is 1.842E6. For jieduan 1 and zhuanshu 2 it is 57562.5. With zhuanshu
		// 0 the double division gives Infinity, so the check never passes.
		else if ((((entity instanceof LivingEntity _plEntOffhand ? _plEntOffhand.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get() ? 1 : 0)) == 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1.842E6
						/ ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao) >= 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Both the read and the write use the same attachment object. The zhenyuan cost
				// below still uses jieduan and zhuanshu, which are unchanged, so it matches the
				// cost checked above. For example, 7 daohen_yudao leaves 2.
				_vars.daohen_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao) - 5;
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (1.842E6
						/ ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			// The client plays the animation itself. The server sends it to every player in the
			// entity's dimension, but only when the entity is a Player.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && (entity instanceof Player _plr0))
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", (entity.getId()), false));
			// 25 particles spread 0.5, 1, 0.5 around the point, then 10 more of another type, on
			// the server only.
			if (world instanceof ServerLevel _serverLevel)
				_serverLevel.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _serverLevel)
				_serverLevel.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Deals 5 durability damage, on the server only, with no entity given to the call.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
				});
			GuChongCDProcedure.execute(entity, itemstack, 500);
			// Only at zhuanshu 5 does each cast add 1 to liupai_yudao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) + 1;
					_vars.markSyncDirty();
				}
			}
			// The new amplifier is 5 plus any current amplifier, so the effect builds up across
			// casts. A first cast gives 5, and a second within the 80 ticks gives 10.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80, (5 + (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
								? _livEnt1.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
								: 0)),
						true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 5, true, true));
			// The target column is 150 blocks along the look vector's x and z. The height is the
			// entity's Y plus the score, and the score rises by 1 until that block is air. For
			// example, at Y 64 with solid blocks at 64 and 65, the loop ends with a score of 2.
			while (!world.getBlockState(
					BlockPos.containing((entity.getX() + entity.getLookAngle().x * 150), (entity.getY() + (getEntityScore("位移X", entity))), (entity.getZ() + entity.getLookAngle().z * 150))).isAir()) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("位移X");
					// Creates the dummy objective on first use, so the increment has somewhere to
					// be stored. Until then getEntityScore reads 0.
					if (_so == null)
						_so = _sc.addObjective("位移X", ObjectiveCriteria.DUMMY, Component.literal("位移X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("位移X", entity) + 1));
				}
			}
			if (world.getBlockState(
					BlockPos.containing((entity.getX() + entity.getLookAngle().x * 150), (entity.getY() + (getEntityScore("位移X", entity))), (entity.getZ() + entity.getLookAngle().z * 150))).isAir()) {
				{
					Entity _ent = entity;
					// Each axis gets a random integer offset between minus and plus amplifier ×
					// 0.05, truncated and inclusive. At amplifier 10 both bounds truncate to 0, so
					// there is no offset. At amplifier 20 the offset is -1, 0 or 1.
					_ent.teleportTo(
							(entity.getX() + entity.getLookAngle().x * 150) + Mth.nextInt(
									RandomSource.create(), (int) (0
											- (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
													? _livEnt3.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0)
											* 0.05),
									(int) (0
											+ (entity instanceof LivingEntity _livEnt33 && _livEnt33.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
													? _livEnt33.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0)
											* 0.05)),
							(entity.getY() + (getEntityScore("位移X", entity)))
									+ Mth.nextInt(
											RandomSource.create(), (int) (0
													- (entity instanceof LivingEntity _livEnt36 && _livEnt36.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
															? _livEnt36.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
															: 0)
													* 0.05),
											(int) (0
													+ (entity instanceof LivingEntity _livEnt39 && _livEnt39.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
															? _livEnt39.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
															: 0)
													* 0.05)),
							(entity.getZ() + entity.getLookAngle().z * 150) + Mth.nextInt(
									RandomSource.create(), (int) (0
											- (entity instanceof LivingEntity _livEnt42 && _livEnt42.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
													? _livEnt42.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0)
											* 0.05),
									(int) (0
											+ (entity instanceof LivingEntity _livEnt44 && _livEnt44.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
													? _livEnt44.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0)
											* 0.05)));
					// Server players are also moved through their connection, to where teleportTo
					// has put them.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(entity.getX(), entity.getY(), entity.getZ(), _ent.getYRot(), _ent.getXRot());
				}
				// Resetting the score makes the next search start at the entity's own height. A
				// cast within these 20 ticks starts from the offset that is left over.
				VeldeniaMod.queueServerWork(20, () -> {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("位移X");
						if (_so == null)
							_so = _sc.addObjective("位移X", ObjectiveCriteria.DUMMY, Component.literal("位移X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
				});
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it returns the entity's score,
	 * creating an entry if none exists yet.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}

/*
 * Runs a water-themed move for an entity once it passes a chain of gates: no CHENMO effect, a
 * niantou floor, a zhenyuan cost derived from jieduan and zhuanshu, a random roll, and a ten-slot
 * gu pattern that must match one of four ShaZhao loadouts. On success it spends zhenyuan, plays
 * three sounds, spawns an XuanLiuHuJingJieTeXiaoEntity, writes the caster's name into it, starts
 * an animation, grants a timed effect and sends the move's name to nearby players. On a failed
 * roll it still spends zhenyuan and also deals 60 damage. All state is read from and written to
 * the PLAYER_VARIABLES attachment, and each write there is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.XuanLiuHuJingJieTeXiaoEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class XuanLiuHuJingJie5Procedure {
	/**
	 * The x, y, z arguments, not the entity's own position, are the point for the sounds, the
	 * spawn and both entity searches; the entity supplies the stats, the name and the effect
	 * target.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A CHENMO effect on a living entity blocks the whole move without any message, unlike the
		// other gates, which tell a player why they failed.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Only 70 niantou is required, but 80 is deducted further down, so a caster at exactly
			// 70 ends at -10.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 70) {
				// Cost is ((1.57368E7 / 2^(jieduan + zhuanshu*4)) * zhuanshu * 3) / 96, evaluated
				// left to right. Example with jieduan 0 and zhuanshu 1: 1.57368E7 / 16 = 983550,
				// times 3 is 2950650, divided by 96 is 30735.9375. With zhuanshu 0 the cost is 0,
				// so this check passes at any zhenyuan. The same expression is repeated at both
				// deduction sites and must be changed in all three places together.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.57368E7
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
								* 3 / 96))) {
					// Math.random() returns values in [0, 1), so success is 80% at liupai_shuidao
					// 0 and certain from 20 upward. For example, 10 gives 0.9.
					if (Math.random() <= 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao * 0.01) {
						// Each of the four ShaZhao loadouts is compared slot by slot against one
						// fixed pattern in which slots 3 and 9 must hold the air item. Matching
						// any single loadout is enough.
						if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.ZHONG_SHUI_GU.get()
								? 1
								: 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.SHUI_HU_GU.get()
										? 1
										: 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.SHUIPUGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.SHUI_BI_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.FAN_SHUI_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.CHUN_YU_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get() ? 1 : 0) == 1)
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.ZHONG_SHUI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.SHUI_HU_GU.get()
												? 1
												: 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.SHUIPUGU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.SHUI_BI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.FAN_SHUI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.CHUN_YU_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get() ? 1 : 0) == 1)
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.ZHONG_SHUI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.SHUI_HU_GU.get()
												? 1
												: 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.SHUIPUGU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.SHUI_BI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.FAN_SHUI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.CHUN_YU_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get() ? 1 : 0) == 1)
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem()
										== VeldeniaModItems.ZHONG_SHUI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.SHUI_HU_GU.get()
												? 1
												: 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.SHUIPUGU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.SHUI_BI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.FAN_SHUI_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.CHUN_YU_GU.get() ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
												? 1
												: 0) == 1) {
							{
								// Only the matched-and-rolled path and the failed-roll path deduct
								// zhenyuan; the missing-gu path below leaves zhenyuan untouched
								// but still pays the niantou cost.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
										- 1.57368E7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
												* 3 / 96);
								_vars.markSyncDirty();
							}
							// On the server, playSound with a null player sends the sound to
							// everyone nearby; on the client, playLocalSound plays it only for
							// this client. Three sounds are played in turn at the same point.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shuipu")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shuipu")), SoundSource.NEUTRAL, 1, 1,
											false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.water.ambient")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.water.ambient")), SoundSource.NEUTRAL, 1, 1,
											false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.axolotl.idle_water")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.axolotl.idle_water")), SoundSource.NEUTRAL, 1, 1,
											false);
								}
							}
							// Spawning only happens on a ServerLevel. Spawn can return null, which
							// is why the random yaw from 0 to 360 degrees is set only after that
							// check.
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = VeldeniaModEntities.XUAN_LIU_HU_JING_JIE_TE_XIAO.get().spawn(_level, BlockPos.containing(x, y, z),
										MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
							{
								// The box is a cube 10 blocks wide around the point. Any unowned
								// effect entity in it gets this caster's name, including older
								// ones already present, not only the one just spawned.
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof XuanLiuHuJingJieTeXiaoEntity) {
										// getString returns an empty string when the key is
										// absent, so entities that never had the key count as
										// unowned. Already-named entities keep their first owner.
										if ((entityiterator.getPersistentData().getString("特效主人")).equals("")) {
											entityiterator.getPersistentData().putString("特效主人", entity.getDisplayName().getString());
										}
									}
								}
							}
							// The animation runs locally on the client side. On the server side, a
							// packet with the entity id is sent to every player in the entity's
							// dimension so that their clients show it too.
							if (world.isClientSide())
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
							if (!world.isClientSide() && entity instanceof Player)
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
							// Duration in ticks is (int)(12000 * zhoudao_shijian_baifenbi * (first
							// buff amplifier + 1) + zhoudao_shijian + second buff amplifier * 10),
							// with an absent buff counting as 0. Example: baifenbi 0.5,
							// zhoudao_shijian 200, no buffs gives 6000 + 200 = 6200. Amplifier is
							// 60, and both boolean flags are false.
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(
										new MobEffectInstance(VeldeniaModMobEffects.XUAN_LIU_HUJING_JIE_6,
												(int) ((12000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
														* ((entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																? _livEnt20.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																: 0) + 1)
														+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
														+ (entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																? _livEnt21.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																: 0)
																* 10)),
												60, false, false));
							{
								// The announcement reaches every player inside a cube 50 blocks
								// wide around the point, including the caster. It is sent only
								// from the server side.
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("凡道杀招-悬流护净界!"), false);
								}
							}
							// The growth of liupai_shuidao is capped only by the check before
							// adding, so 990 becomes 1010. It only grows at zhuanshu 4 and only on
							// a successful cast.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao < 1000) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 20;
									_vars.markSyncDirty();
								}
							}
						} else {
							// The gu check failed. No zhenyuan is spent here, but niantou is still
							// deducted after this branch.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
						}
					} else {
						// The roll failed. The full zhenyuan cost is still charged, and the damage
						// below uses the fell-out-of-world damage type for 60 points.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("杀招催动失败"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 1.57368E7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
											* 3 / 96);
							_vars.markSyncDirty();
						}
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 60);
					}
					{
						// Runs after both the roll-success and roll-failure branches, so every
						// attempt that passed the zhenyuan check costs 80 niantou, whether it
						// succeeded, missed a gu or failed the roll.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
						_vars.markSyncDirty();
					}
				} else if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}

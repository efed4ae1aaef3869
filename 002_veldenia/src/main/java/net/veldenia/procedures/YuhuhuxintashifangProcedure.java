/*
 * Casts a water-path killer move for the given entity when it lacks the CHENMO effect and has at
 * least 70 niantou. It compares zhenyuan against a cost derived from jieduan and zhuanshu, rolls a
 * success chance raised by liupai_shuidao, and then requires one of the four ShaZhao loadouts to
 * hold a fixed ten-slot Gu pattern. A full success spends zhenyuan, plays sounds, spawns a Talou
 * entity, tags nearby unowned Talou with the caster's name, triggers an animation, announces the
 * move and may raise liupai_shuidao. A failed roll spends zhenyuan and deals 60 damage, and any
 * attempt that passes the zhenyuan check also spends 80 niantou.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.TalouEntity;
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

/**
 * Holds a single static procedure with no fields, so nothing is kept between calls; every value it
 * changes lives in the entity's PLAYER_VARIABLES attachment.
 */
public class YuhuhuxintashifangProcedure {

	/**
	 * The x, y, z coordinates place the sounds, the spawn and both entity searches, while entity
	 * supplies the variables that are read and written. The method returns with no message when
	 * entity is null, carries CHENMO, or has under 70 niantou.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity fails the instanceof test, so it skips the CHENMO check and goes
		// straight on to the niantou check.
		if ((!(entity instanceof LivingEntity _livEnt1) || !_livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// 检查念头是否足够
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 70) {

				// 检查真元是否足够
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.57368E07 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// 按水道流派计算成功率
					if (Math.random() <= (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao * 0.01)) {
						// 检查四个杀招栏中是否有一栏装配了对应的蛊虫组合
						if ((((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.FAN_SHUI_GU.get()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.SHI_SUO_GU.get()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3).getItem() == (Blocks.AIR).asItem()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.CHUN_YU_GU.get()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5).getItem() == VeldeniaModItems.TU_QIANG_GU.get()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6).getItem() == VeldeniaModItems.SHUI_BI_GU.get()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.LVYAOGU.get()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9).getItem() == (Blocks.AIR).asItem()) ? 1 : 0) == 1
								&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10).getItem() == VeldeniaModItems.SHUI_JIA_GU.get()) ? 1 : 0) == 1
								||
								(((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.FAN_SHUI_GU.get()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.SHI_SUO_GU.get()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3).getItem() == (Blocks.AIR).asItem()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.CHUN_YU_GU.get()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5).getItem() == VeldeniaModItems.TU_QIANG_GU.get()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6).getItem() == VeldeniaModItems.SHUI_BI_GU.get()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.LVYAOGU.get()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9).getItem() == (Blocks.AIR).asItem()) ? 1 : 0) == 1
										&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10).getItem() == VeldeniaModItems.SHUI_JIA_GU.get()) ? 1 : 0) == 1
										||
										(((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.FAN_SHUI_GU.get()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.SHI_SUO_GU.get()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3).getItem() == (Blocks.AIR).asItem()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.CHUN_YU_GU.get()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5).getItem() == VeldeniaModItems.TU_QIANG_GU.get()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6).getItem() == VeldeniaModItems.SHUI_BI_GU.get()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.LVYAOGU.get()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9).getItem() == (Blocks.AIR).asItem()) ? 1 : 0) == 1
												&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10).getItem() == VeldeniaModItems.SHUI_JIA_GU.get()) ? 1 : 0) == 1
												||
												(((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.FAN_SHUI_GU.get()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.SHI_SUO_GU.get()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3).getItem() == (Blocks.AIR).asItem()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.CHUN_YU_GU.get()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5).getItem() == VeldeniaModItems.TU_QIANG_GU.get()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6).getItem() == VeldeniaModItems.SHUI_BI_GU.get()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.LVYAOGU.get()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9).getItem() == (Blocks.AIR).asItem()) ? 1 : 0) == 1
														&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10).getItem() == VeldeniaModItems.SHUI_JIA_GU.get()) ? 1 : 0) == 1))))) {
							// 消耗真元
							{
								// Subtracts the same cost the gate above compared against:
								// 1.57368E07 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For
								// jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 = 1, so the
								// cost is 1.57368E07; for jieduan 1 and zhuanshu 2 it is
								// 512*2*3/96 = 32, so the cost is 491775. A zhuanshu of 0 makes
								// the divisor 0 and the cost infinite, so the gate rejects any
								// finite zhenyuan.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
										- 1.57368E07 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								// Like every variable change in this method, the write goes
								// through getData and is followed by markSyncDirty on the same
								// attachment.
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// 播放音效
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// On the server, playSound with a null player excludes no one,
									// so every nearby listener hears it, the caster included; the
									// client branch only plays a local copy.
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shuipu")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shuipu")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// 播放音效
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.water.ambient")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.water.ambient")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// 播放音效
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.axolotl.idle_water")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.axolotl.idle_water")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// 生成特效
							if (world instanceof ServerLevel _level) {
								// Spawning happens only on a ServerLevel; if spawn returns null,
								// no yaw is set and the tagging pass below simply finds no new
								// Talou.
								Entity entityToSpawn = VeldeniaModEntities.TALOU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									// Gives the new Talou a random facing in the range [0, 360)
									// degrees.
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}

							// 更新特效主人标签
							{
								final Vec3 _center = new Vec3(x, y, z);
								// Scans a cube reaching 5 blocks from the cast point along each
								// axis, nearest first. The order does not change the outcome,
								// because every matching entity is handled the same way.
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList()) {
									if (!(entityiterator instanceof TalouEntity)) {
										continue;
									}
									// Only a Talou whose owner tag is empty gets claimed, so one
									// already owned by another caster keeps its owner. Any other
									// unowned Talou in range, not just the one spawned above, also
									// takes this caster's display name.
									if ((entityiterator.getPersistentData().getString("特效主人")).equals("")) {
										entityiterator.getPersistentData().putString("特效主人", entity.getDisplayName().getString());
									}
								}
							}

							// On the client the cuidongguchong4 animation is started directly on
							// the caster, cast to Player, with the same false flag the server
							// message below carries.
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
							}
							if (!world.isClientSide()) {
								if (entity instanceof Player) {
									// A player caster's animation is sent to every player in the
									// caster's dimension and is keyed by the caster's entity id.
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
											new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
								}
							}
							{
								final Vec3 _center = new Vec3(x, y, z);
								// Every player inside a 25-block cube around the cast point
								// receives the move's name as a chat message; the isClientSide
								// check means only server-side players send it.
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList()) {
									if (entityiterator instanceof Player) {
										if (!((Player) entityiterator).level().isClientSide())
											((Player) entityiterator).displayClientMessage(Component.literal("凡道杀招-雨湖护心塔!"), false);
									}
								}
							}
							// Mastery only grows when zhuanshu is exactly 4. The cap is checked
							// before 20 is added, so a value of 990 becomes 1010 and then stops
							// growing.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao < 1000) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 20;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						} else {
							// Reached when the roll succeeded but no ShaZhao loadout matches the
							// pattern: slot 1 FAN_SHUI_GU, 2 SHI_SUO_GU, 3 air, 4 CHUN_YU_GU, 5
							// TU_QIANG_GU, 6 SHUI_BI_GU, 7 SHUI_LAO_GU, 8 LVYAOGU, 9 air, 10
							// SHUI_JIA_GU. No zhenyuan is spent on this path, but the niantou cost
							// below still applies.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
						}
					} else {
						// Reached when Math.random() exceeds 0.8 + liupai_shuidao * 0.01. At 0
						// mastery that is a 20% chance; from 20 mastery on, the threshold is at
						// least 1.0, so this branch can no longer occur. A failed roll still
						// spends the full zhenyuan cost.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("杀招催动失败"), false);
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 1.57368E07 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// The failure penalty is a 60-point hit of the FELL_OUT_OF_WORLD damage
						// type, applied after the zhenyuan has been spent.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 60);
					}
					{
						// This runs after the roll branch whatever its outcome, so a success, a
						// failed roll and a missing loadout all spend 80 niantou. The gate only
						// requires 70, so a caster at exactly 70 drops to -10.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else {
					// Too little zhenyuan ends the attempt with only this message, and neither
					// zhenyuan nor niantou is spent.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
				}
			}
		}
	}
}

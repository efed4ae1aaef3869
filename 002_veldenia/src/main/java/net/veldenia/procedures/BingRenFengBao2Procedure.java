/*
 * Casts a summoning skill for an entity: it checks the entity's effect, its niantou and zhenyuan
 * values, a success roll and an equipped item layout, then spends the resources and spawns a
 * BingRenFengBao entity at the given position. All state lives in the entity's PLAYER_VARIABLES
 * attachment, which is read afresh at each step and flagged with markSyncDirty after each write.
 * On success the cast animation is broadcast, nearby players get a chat message, and the spawned
 * entity is stamped with the caster's name. On a failed roll the zhenyuan cost is still spent and
 * the caster takes damage; too little zhenyuan only sends a message.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.BingRenFengBaoEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class BingRenFengBao2Procedure {
	/**
	 * The caller supplies the spawn position and the casting entity; world may be client or server
	 * side, and the branches below split work between the two.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Any living entity that has the CHENMO effect gets no cast, no message and no cost.
		if (!((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// Below 50 niantou the method returns silently, with no message and nothing spent.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 50) {
				// The cost is 2510400 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), computed
				// in double because Math.pow returns double. With jieduan 1 and zhuanshu 1 the
				// divisor is 32*1*3/96 = 1, so the cost is 2510400. With jieduan 1 and zhuanshu 2
				// it is 512*2*3/96 = 32, so the cost is 78450. With zhuanshu 0 the divisor is 0
				// and the cost is Infinity, so this branch is not taken.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2510400
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
								* 3 / 96)) {
					// Math.random() returns a value in [0, 1). A liupai_bingxuedao of 0 gives
					// about a 90% chance, and any value of 1 or more makes the roll always
					// succeed.
					if (Math.random() <= 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao * 0.1) {
						// Because && binds tighter than ||, each ShaZhao group of ten slots is one
						// alternative. Any one group matching the full layout is enough. Slots 5
						// to 9 must be empty. Entity types in the veldenia:gushi tag skip the
						// slot check entirely.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.BING_REN_GU.get()) ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()) ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.SHUANG_XI_GU.get()) ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) ? 1 : 0) == 1

								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) ? 1 : 0) == 1
								|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.BING_REN_GU.get()) ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()) ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.SHUANG_XI_GU.get()) ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) ? 1 : 0) == 1

										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) ? 1 : 0) == 1
										|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.BING_REN_GU.get()) ? 1 : 0) == 1
												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()) ? 1 : 0) == 1
												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.SHUANG_XI_GU.get()) ? 1 : 0) == 1
												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) ? 1 : 0) == 1

												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
												&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) ? 1 : 0) == 1
												|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.BING_REN_GU.get()) ? 1 : 0) == 1
														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()) ? 1 : 0) == 1
														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.SHUANG_XI_GU.get()) ? 1 : 0) == 1
														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) ? 1 : 0) == 1

														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
														&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) ? 1 : 0) == 1
								|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
							{
								// The same cost formula as the check above is subtracted here, so
								// the two expressions must stay identical, or the check and the
								// deduction will disagree.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
										- 2510400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
												/ 96);
								_vars.markSyncDirty();
							}
							// The client plays the animation locally, while the server sends it to
							// every player in the caster's dimension. Between them, both sides of
							// a cast see it.
							if (world.isClientSide())
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
							if (!world.isClientSide() && entity instanceof Player)
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
							{
								if (world instanceof ServerLevel _level) {
									// The storm entity is spawned only on a server level, at the
									// block containing (x, y, z). spawn may return null, which the
									// next check guards against.
									Entity entityToSpawn = VeldeniaModEntities.BING_REN_FENG_BAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										// Gives the new entity a random yaw in [0, 360) degrees.
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							}
							{
								Vec3 _center = new Vec3(x, y, z);
								// The box extends 25 blocks from the centre on every axis, so
								// players in a 50-block cube receive the announcement, not a
								// sphere of radius 25.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof Player) {
										// The message is sent from the server side only, so a
										// player does not see it twice.
										if (!((entityiterator instanceof Player _player ? _player.level() : entityiterator.level()).isClientSide())) {
											((Player) entityiterator).displayClientMessage(Component.literal("凡道杀招-冰刃风暴!"), false);
										}
									}
								}
							}
							{
								Vec3 _center = new Vec3(x, y, z);
								// This runs after the spawn, so the newly spawned entity, standing
								// at the centre, falls inside the 2.5-block box. Any other
								// BingRenFengBaoEntity within that box is also tagged.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof BingRenFengBaoEntity) {
										{
											Entity _ent = entityiterator;
											// Stores the caster's display name as a string in the
											// entity's persistent data, under the key shown.
											_ent.getPersistentData().putString("名字", entity.getDisplayName().getString());
										}
									}
								}
							}
							// Only when zhuanshu is exactly 3 does each successful cast add 10 to
							// liupai_bingxuedao. The check happens before the add, so a value of
							// 495 becomes 505; the 500 limit can be passed by less than 10.
							if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao < 500) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_bingxuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao + 10;
									_vars.markSyncDirty();
								}
							}
						} else {
							// This is reached when no ShaZhao group matches and the entity type is
							// not in the gushi tag. Only a message is sent, but the niantou
							// deduction after this if/else still applies.
							if (entity instanceof Player) {
								if (!((entity instanceof Player _player ? _player.level() : entity.level()).isClientSide())) {
									((Player) entity).displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
								}
							}
						}
					} else {
						// On a failed roll the full zhenyuan cost is spent and nothing is spawned.
						if (entity instanceof Player) {
							if (!((entity instanceof Player _player ? _player.level() : entity.level()).isClientSide())) {
								((Player) entity).displayClientMessage(Component.literal("杀招催动失败"), false);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- 2510400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
											/ 96);
							_vars.markSyncDirty();
						}
						// Deals 20 damage using the FELL_OUT_OF_WORLD damage type, looked up from
						// the world's registry. holderOrThrow throws if that type cannot be
						// resolved.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 20);
					}
					{
						// This runs after every outcome of the roll and the item check, including
						// the missing-items path. Any cast that passes the zhenyuan check
						// therefore costs 50 niantou. The earlier check guarantees at least 50 was
						// present.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 50;
						_vars.markSyncDirty();
					}
				} else {
					// With too little zhenyuan, neither niantou nor zhenyuan is spent; only this
					// server-side message is sent.
					if (entity instanceof Player) {
						if (!((entity instanceof Player _player ? _player.level() : entity.level()).isClientSide())) {
							((Player) entity).displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
						}
					}
				}
			}
		}
	}
}

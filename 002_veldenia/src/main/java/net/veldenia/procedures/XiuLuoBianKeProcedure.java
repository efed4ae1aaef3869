/*
 * Each tick, swaps a four-piece armor set on entities whose zhongzu is 3, choosing the set from
 * the entity's current motion and posture, and applies status effects, Pehkui size targets and a
 * periodic jingli charge that also turns on flight. The NeoForge tick handler forwards to a
 * private execute, which keeps per-entity counters in scoreboard objectives. XiuLuoBianKe limits
 * the armor and buff work to alternate ticks, the 修罗变 score enables the scaled form and the charge
 * logic, and 修罗变消耗精力 counts ticks between charges. Other state is read from and written to the
 * PLAYER_VARIABLES attachment, with markSyncDirty after each write. getEntityScore reads a score
 * and treats a missing objective as 0.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

@EventBusSubscriber
public class XiuLuoBianKeProcedure {
	/**
	 * Called for every entity before its tick (the Pre phase), on whichever logical side ticks it.
	 * The entity's own level and coordinates are passed, so on this path world and x, y, z always
	 * describe the entity itself.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it runs the same logic as the tick path and
	 * passes a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Works in three stages. On alternate ticks it refreshes invisibility, picks and equips an
	 * armor set when cd is 0, sets fangju1 and renews four buffs. On every tick where the 修罗变
	 * score is 1 it adds three effects and sets Pehkui scales. Under further conditions it counts
	 * ticks toward a jingli charge. The scoreboard writes, armor swaps and attachment writes run
	 * on both logical sides; only the addEffect calls are limited to the server.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any scoreboard or attachment access.
		if (entity == null)
			return;
		// the "XiuLuoBianKe" score toggles between 0 and 1, so this block runs every other tick
		if (getEntityScore("XiuLuoBianKe", entity) == 0) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("XiuLuoBianKe");
				// getObjective returns null until the objective exists, so on a fresh scoreboard
				// the first call creates it as a dummy integer objective. Every objective written
				// in this method uses the same create-if-missing pattern.
				if (_so == null)
					_so = _sc.addObjective("XiuLuoBianKe", ObjectiveCriteria.DUMMY, Component.literal("XiuLuoBianKe"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The branch was entered because the score read 0, so the value stored here is 1;
				// the next call takes the else branch and stores 0 again.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(

						getEntityScore("XiuLuoBianKe", entity) + 1);
			}
			// Everything from here to the buffs is limited to entities whose zhongzu is 3; for
			// other entities the XiuLuoBianKe counter still toggles, but nothing else in this
			// branch happens.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
				// Invisibility lasts 20 ticks at amplifier 1, with ambient and visible both false
				// so no particles show. It is re-added every other tick, so it does not run out
				// while zhongzu stays 3 and the entity keeps ticking.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 20, 1, false, false));
				// Armor is swapped only while cd is 0; the fangju1 write and the buffs further
				// down run whatever cd is.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).cd == 0) {
					// Branch order decides the set. Any non-negative vertical motion selects the
					// jump set first, so the ride, sleep, water, sneak, run, walk and idle sets
					// are reached only while the y component of delta movement is below zero.
					if (entity.getDeltaMovement().y() >= 0) {
						// Each set is applied only if the entity has the XIU_LUO_BIAN_6 effect or
						// its 修罗变 score is 1. When the motion test picks a branch but this gate
						// fails, the worn armor is left as it is and no other branch is tried on
						// this tick.
						if (((entity instanceof LivingEntity _livingEntity13 && _livingEntity13.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) || getEntityScore("修罗变", entity) == 1)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
							// Slots are compared by item only, so a stack that already holds the
							// right item keeps its count and components. A different item or an
							// empty slot (whose item is air) is overwritten with a new single
							// stack.
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_JUMP_HELMET.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									// Player armor indices run from feet at 0 to head at 3, and
									// the other branches use the same mapping. The old stack is
									// overwritten, not moved into the inventory, and setChanged
									// marks the inventory as modified.
									player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_JUMP_HELMET.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									// Non-player living entities receive the item through
									// setItemSlot. An entity that is not living receives nothing,
									// even though the check above treats its slots as empty.
									livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_JUMP_HELMET.get()));
								}
							}
							// Chest goes to index 2, legs to 1 and boots to 0. Each slot is
							// checked and replaced on its own, so when a set is partly worn only
							// the mismatched pieces are swapped.
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_JUMP_CHESTPLATE.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_JUMP_CHESTPLATE.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_JUMP_CHESTPLATE.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_JUMP_LEGGINGS.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_JUMP_LEGGINGS.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_JUMP_LEGGINGS.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_JUMP_BOOTS.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_JUMP_BOOTS.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_JUMP_BOOTS.get()));
								}
							}
						}
					} else if (entity.isPassenger()) {
						// Reached only while falling (y motion below 0). Riding takes priority
						// over sleeping and over every ground or water state.
						if (((entity instanceof LivingEntity _livingEntity50 && _livingEntity50.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) || getEntityScore("修罗变", entity) == 1)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_RIDE_HELMET.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RIDE_HELMET.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RIDE_HELMET.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_RIDE_CHESTPLATE.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RIDE_CHESTPLATE.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RIDE_CHESTPLATE.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_RIDE_LEGGINGS.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RIDE_LEGGINGS.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RIDE_LEGGINGS.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_RIDE_BOOTS.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RIDE_BOOTS.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RIDE_BOOTS.get()));
								}
							}
						}
					} else if ((entity instanceof LivingEntity _livingEntity99 && _livingEntity99.isSleeping()) == true) {
						// A sleeping entity that is also a passenger gets the ride set, because
						// the passenger test comes first.
						if (((entity instanceof LivingEntity _livingEntity103 && _livingEntity103.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) || getEntityScore("修罗变", entity) == 1)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SLEEP_HELMET.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SLEEP_HELMET.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SLEEP_HELMET.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SLEEP_CHESTPLATE.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SLEEP_CHESTPLATE.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SLEEP_CHESTPLATE.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SLEEP_LEGGINGS.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SLEEP_LEGGINGS.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SLEEP_LEGGINGS.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SLEEP_BOOTS.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SLEEP_BOOTS.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SLEEP_BOOTS.get()));
								}
							}
						}
					} else if (entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0 || !entity.isInWater()) {
						// Here "still" means x and z motion are both exactly 0, while the != tests
						// need both to be nonzero, so motion along one axis alone fails both kinds
						// of test. The test before this one fails only for an entity in water that
						// is not still, which then gets the swim set at the end. This test then
						// fails only for an entity in water that is still, which gets the
						// swim-stand set. Out of water, both tests pass through !isInWater.
						if (entity.getDeltaMovement().x() != 0 && entity.getDeltaMovement().z() != 0 || !entity.isInWater()) {
							// Out of water, sneaking splits by motion. Sneaking with any x or z
							// motion fails here and gets the SNEAK set. Sneaking with x and z both
							// 0 passes here, fails the next test and gets the SNEAKING set.
							if (entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0 || !entity.isShiftKeyDown()) {
								// Every entity that is not sneaking passes. A sneaking entity
								// reaches this test only when still, where the != test is false,
								// so its else branch is the still-sneaking case.
								if (entity.getDeltaMovement().x() != 0 && entity.getDeltaMovement().z() != 0 || !entity.isShiftKeyDown()) {
									// For entities that are neither in water nor sneaking, moving
									// without sprinting fails here and gets the walk set. Example:
									// y -0.08, x 0.1, z 0, dry, not sneaking, not sprinting: both
									// water tests pass through !isInWater, both sneak tests pass
									// through !isShiftKeyDown, and this test fails, so the walk
									// set is equipped.
									if (entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0 || entity.isSprinting()) {
										// Passes whenever x and z motion are both 0, sprinting or
										// not, and that selects idle. Only moving while sprinting
										// falls to the else branch and gets the run set. Example:
										// x 0.2, z 0, sprinting: the test above passes through
										// isSprinting, this one fails, and the run set is
										// equipped.
										if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0 || entity.isSprinting() == false)) {
											// Idle set: out of water, not sneaking, with x and z
											// motion both exactly 0.
											if (((entity instanceof LivingEntity _livingEntity263 && _livingEntity263.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) || getEntityScore("修罗变", entity) == 1)
													&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
												if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_IDLE_HELMET.get())) {
													Entity wearer = entity;
													if (wearer instanceof Player player) {
														player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_HELMET.get()));
														player.getInventory().setChanged();
													} else if (wearer instanceof LivingEntity livingWearer) {
														livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_HELMET.get()));
													}
												}
												if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_IDLE_CHESTPLATE
														.get())) {
													Entity wearer = entity;
													if (wearer instanceof Player player) {
														player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_CHESTPLATE.get()));
														player.getInventory().setChanged();
													} else if (wearer instanceof LivingEntity livingWearer) {
														livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_CHESTPLATE.get()));
													}
												}
												if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_IDLE_LEGGINGS.get())) {
													Entity wearer = entity;
													if (wearer instanceof Player player) {
														player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_LEGGINGS.get()));
														player.getInventory().setChanged();
													} else if (wearer instanceof LivingEntity livingWearer) {
														livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_LEGGINGS.get()));
													}
												}
												if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_IDLE_BOOTS.get())) {
													Entity wearer = entity;
													if (wearer instanceof Player player) {
														player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_BOOTS.get()));
														player.getInventory().setChanged();
													} else if (wearer instanceof LivingEntity livingWearer) {
														livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_IDLE_BOOTS.get()));
													}
												}
											}
										} else if (((entity instanceof LivingEntity _livingEntity482 && _livingEntity482.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) || getEntityScore("修罗变", entity) == 1)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
											// Run set: dry, not sneaking, sprinting, with some x
											// or z motion.
											if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_RUN_HELMET.get())) {
												Entity wearer = entity;
												if (wearer instanceof Player player) {
													player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RUN_HELMET.get()));
													player.getInventory().setChanged();
												} else if (wearer instanceof LivingEntity livingWearer) {
													livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RUN_HELMET.get()));
												}
											}
											if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_RUN_CHESTPLATE.get())) {
												Entity wearer = entity;
												if (wearer instanceof Player player) {
													player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RUN_CHESTPLATE.get()));
													player.getInventory().setChanged();
												} else if (wearer instanceof LivingEntity livingWearer) {
													livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RUN_CHESTPLATE.get()));
												}
											}
											if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_RUN_LEGGINGS.get())) {
												Entity wearer = entity;
												if (wearer instanceof Player player) {
													player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RUN_LEGGINGS.get()));
													player.getInventory().setChanged();
												} else if (wearer instanceof LivingEntity livingWearer) {
													livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RUN_LEGGINGS.get()));
												}
											}
											if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_RUN_BOOTS.get())) {
												Entity wearer = entity;
												if (wearer instanceof Player player) {
													player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RUN_BOOTS.get()));
													player.getInventory().setChanged();
												} else if (wearer instanceof LivingEntity livingWearer) {
													livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_RUN_BOOTS.get()));
												}
											}
										}
									} else if (((entity instanceof LivingEntity _livingEntity696 && _livingEntity696.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) || getEntityScore("修罗变", entity) == 1)
											&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
										// Walk set: dry, not sneaking, not sprinting, with some x
										// or z motion.
										if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_WALK_HELMET.get())) {
											Entity wearer = entity;
											if (wearer instanceof Player player) {
												player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_WALK_HELMET.get()));
												player.getInventory().setChanged();
											} else if (wearer instanceof LivingEntity livingWearer) {
												livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_WALK_HELMET.get()));
											}
										}
										if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_WALK_CHESTPLATE.get())) {
											Entity wearer = entity;
											if (wearer instanceof Player player) {
												player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_WALK_CHESTPLATE.get()));
												player.getInventory().setChanged();
											} else if (wearer instanceof LivingEntity livingWearer) {
												livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_WALK_CHESTPLATE.get()));
											}
										}
										if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_WALK_LEGGINGS.get())) {
											Entity wearer = entity;
											if (wearer instanceof Player player) {
												player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_WALK_LEGGINGS.get()));
												player.getInventory().setChanged();
											} else if (wearer instanceof LivingEntity livingWearer) {
												livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_WALK_LEGGINGS.get()));
											}
										}
										if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_WALK_BOOTS.get())) {
											Entity wearer = entity;
											if (wearer instanceof Player player) {
												player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_WALK_BOOTS.get()));
												player.getInventory().setChanged();
											} else if (wearer instanceof LivingEntity livingWearer) {
												livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_WALK_BOOTS.get()));
											}
										}
									}
								} else if (((entity instanceof LivingEntity _livingEntity909 && _livingEntity909.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) || getEntityScore("修罗变", entity) == 1)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
									// SNEAK set: dry, sneaking, with x or z motion nonzero.
									if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SNEAK_HELMET.get())) {
										Entity wearer = entity;
										if (wearer instanceof Player player) {
											player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAK_HELMET.get()));
											player.getInventory().setChanged();
										} else if (wearer instanceof LivingEntity livingWearer) {
											livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAK_HELMET.get()));
										}
									}
									if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SNEAK_CHESTPLATE.get())) {
										Entity wearer = entity;
										if (wearer instanceof Player player) {
											player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAK_CHESTPLATE.get()));
											player.getInventory().setChanged();
										} else if (wearer instanceof LivingEntity livingWearer) {
											livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAK_CHESTPLATE.get()));
										}
									}
									if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SNEAK_LEGGINGS.get())) {
										Entity wearer = entity;
										if (wearer instanceof Player player) {
											player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAK_LEGGINGS.get()));
											player.getInventory().setChanged();
										} else if (wearer instanceof LivingEntity livingWearer) {
											livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAK_LEGGINGS.get()));
										}
									}
									if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SNEAK_BOOTS.get())) {
										Entity wearer = entity;
										if (wearer instanceof Player player) {
											player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAK_BOOTS.get()));
											player.getInventory().setChanged();
										} else if (wearer instanceof LivingEntity livingWearer) {
											livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAK_BOOTS.get()));
										}
									}
								}
							} else if (((entity instanceof LivingEntity _livingEntity1010 && _livingEntity1010.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) || getEntityScore("修罗变", entity) == 1)
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
								// SNEAKING set: dry, sneaking, with x and z motion both 0.
								if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_HELMET.get())) {
									Entity wearer = entity;
									if (wearer instanceof Player player) {
										player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_HELMET.get()));
										player.getInventory().setChanged();
									} else if (wearer instanceof LivingEntity livingWearer) {
										livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_HELMET.get()));
									}
								}
								if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_CHESTPLATE.get())) {
									Entity wearer = entity;
									if (wearer instanceof Player player) {
										player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_CHESTPLATE.get()));
										player.getInventory().setChanged();
									} else if (wearer instanceof LivingEntity livingWearer) {
										livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_CHESTPLATE.get()));
									}
								}
								if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_LEGGINGS.get())) {
									Entity wearer = entity;
									if (wearer instanceof Player player) {
										player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_LEGGINGS.get()));
										player.getInventory().setChanged();
									} else if (wearer instanceof LivingEntity livingWearer) {
										livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_LEGGINGS.get()));
									}
								}
								if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_BOOTS.get())) {
									Entity wearer = entity;
									if (wearer instanceof Player player) {
										player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_BOOTS.get()));
										player.getInventory().setChanged();
									} else if (wearer instanceof LivingEntity livingWearer) {
										livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SNEAKING_BOOTS.get()));
									}
								}
							}
						} else if (((entity instanceof LivingEntity _livingEntity1114 && _livingEntity1114.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6))
								|| getEntityScore("修罗变", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
							// Swim-stand set: in water, falling, not riding or sleeping, with x
							// and z motion both 0.
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_HELMET.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_HELMET.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_HELMET.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_CHESTPLATE.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_CHESTPLATE.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_CHESTPLATE.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_LEGGINGS.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_LEGGINGS.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_LEGGINGS.get()));
								}
							}
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_BOOTS.get())) {
								Entity wearer = entity;
								if (wearer instanceof Player player) {
									player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_BOOTS.get()));
									player.getInventory().setChanged();
								} else if (wearer instanceof LivingEntity livingWearer) {
									livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIMSTAND_BOOTS.get()));
								}
							}
						}
					} else if (((entity instanceof LivingEntity _livingEntity1220 && _livingEntity1220.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6))
							|| getEntityScore("修罗变", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
						// Swim set: in water with any nonzero x or z motion. Sneaking and
						// sprinting are never checked for entities in water.
						if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SWIM_HELMET.get())) {
							Entity wearer = entity;
							if (wearer instanceof Player player) {
								player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIM_HELMET.get()));
								player.getInventory().setChanged();
							} else if (wearer instanceof LivingEntity livingWearer) {
								livingWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIM_HELMET.get()));
							}
						}
						if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SWIM_CHESTPLATE.get())) {
							Entity wearer = entity;
							if (wearer instanceof Player player) {
								player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIM_CHESTPLATE.get()));
								player.getInventory().setChanged();
							} else if (wearer instanceof LivingEntity livingWearer) {
								livingWearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIM_CHESTPLATE.get()));
							}
						}
						if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SWIM_LEGGINGS.get())) {
							Entity wearer = entity;
							if (wearer instanceof Player player) {
								player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIM_LEGGINGS.get()));
								player.getInventory().setChanged();
							} else if (wearer instanceof LivingEntity livingWearer) {
								livingWearer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIM_LEGGINGS.get()));
							}
						}
						if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIU_LUO_BIAN_SWIM_BOOTS.get())) {
							Entity wearer = entity;
							if (wearer instanceof Player player) {
								player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIM_BOOTS.get()));
								player.getInventory().setChanged();
							} else if (wearer instanceof LivingEntity livingWearer) {
								livingWearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XIU_LUO_BIAN_SWIM_BOOTS.get()));
							}
						}
					}
				}
				{
					// fangju1 becomes true on every alternate tick for a zhongzu 3 entity,
					// whatever cd is and whether or not a set was applied.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.fangju1 = true;
					_vars.markSyncDirty();
				}
				// Each buff lasts 20 ticks and is renewed every other tick; amplifiers count from
				// 0, so amplifier 2 is level III. Regeneration is added only when absent, so its
				// running timer is not restarted each time, unlike resistance, speed and jump
				// boost.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide() && !_entity.hasEffect(MobEffects.REGENERATION))
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 2, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 0, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 4, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20, 2, false, false));
				}
			}
		} else {
			{
				// The else path stores 0, creating the objective if needed, so the next call runs
				// the main branch again.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("XiuLuoBianKe");
				if (_so == null)
					_so = _sc.addObjective("XiuLuoBianKe", ObjectiveCriteria.DUMMY, Component.literal("XiuLuoBianKe"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
		}
		// Runs on every tick, not only on alternate ones, and needs the 修罗变 score to be exactly 1.
		// The XIU_LUO_BIAN_6 effect alone, which is enough for the armor sets, does not enable
		// this block.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 3 && getEntityScore("修罗变", entity) == 1) {
			// Absorption at amplifier 255, haste at 3 and instant health at 4 are added on each
			// server tick for 20 ticks, without particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 255, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 20, 3, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 20, 4, false, false));
			// Pehkui's ScaleOperations.SET returns its second operand, so the current target read
			// here does not change the result. Height, width and reach targets become 2, and the
			// held-item target becomes 0.5, on every tick this block runs.
			ScaleTypes.HEIGHT.getScaleData(entity)
					.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale(), (double) 2));
			ScaleTypes.WIDTH.getScaleData(entity)
					.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.WIDTH.getScaleData(entity).getTargetScale(), (double) 2));
			ScaleTypes.REACH.getScaleData(entity)
					.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.REACH.getScaleData(entity).getTargetScale(), (double) 2));
			ScaleTypes.HELD_ITEM.getScaleData(entity)
					.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.HELD_ITEM.getScaleData(entity).getTargetScale(), 0.5));
			// The charge path needs all of the following: ZhanDouMoShi is 1, the JINFEI effect is
			// absent, jingli is at least 3 / (1 + liupai_feixingdao), and the block one below the
			// entity's coordinates is Blocks.AIR. Only that block matches, so cave air and void
			// air fail the test. Example: with liupai_feixingdao 0 the jingli threshold is 3.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi == 1
					&& !(entity instanceof LivingEntity _livingEntity1770 && _livingEntity1770.hasEffect(VeldeniaModMobEffects.JINFEI)) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
							.jingli >= 3 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao)
							&& world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR)) {
				// Fires only on exactly 25. The counter climbs by one on each qualifying tick from
				// 0, reaching 25 on the 25th tick, so the charge lands on every 26th qualifying
				// tick and the counter resets to 0. When the conditions lapse the count is kept
				// and resumes later.
				if (getEntityScore("修罗变消耗精力", entity) == 25) {
					// The enclosing check already requires 修罗变 to be 1, so the ternary always
					// yields true here; this method never turns flying off. onUpdateAbilities
					// applies the changed abilities.
					if (entity instanceof Player _player) {
						_player.getAbilities().flying = (getEntityScore("修罗变", entity) == 1 ? true : false);
						_player.onUpdateAbilities();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("修罗变消耗精力");
						if (_so == null)
							_so = _sc.addObjective("修罗变消耗精力", ObjectiveCriteria.DUMMY, Component.literal("修罗变消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// The charge is 4 / (1 + liupai_feixingdao * 0.1), computed in double: 4
						// at 0, about 2.67 at 5 (4 / 1.5), 2 at 10. No lower bound is applied, so
						// at liupai_feixingdao 0 a jingli of 3 passes the threshold and becomes
						// -1.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 4 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao * 0.1);
						_vars.markSyncDirty();
					}
				} else {
					{
						// Otherwise the counter advances by one, creating the objective on first
						// use.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("修罗变消耗精力");
						if (_so == null)
							_so = _sc.addObjective("修罗变消耗精力", ObjectiveCriteria.DUMMY, Component.literal("修罗变消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(

								getEntityScore("修罗变消耗精力", entity) + 1);
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist.
	 * getScoreboardName is the player name for players and the UUID string for other entities, so
	 * each entity has its own entry. Reading through getOrCreatePlayerScore adds an entry at 0
	 * when the holder has none, so a read can create an entry.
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

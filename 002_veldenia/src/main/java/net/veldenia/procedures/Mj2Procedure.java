/*
 * Applies status effects and pose-matched armor sets to entities on every entity tick, based on
 * scoreboard values and the entity's attached player variables. The tick handler passes each
 * ticking entity to the private execute. That method first flips a per-entity counter in the
 * maojiangcd2 objective between 0 and 1, so its main body runs only on every other call. In that
 * body, an entity whose zhongzu is 1, 2 or 3 gets hidden invisibility and regeneration, and
 * zhongzu 3 gets extra effects. When cd is 0, a zhongzu 3 entity that has XUEGUISHIBUFF or a 飞僵
 * score of 6 has its four armor slots filled with a set chosen from its movement, riding,
 * sleeping, water and sneak state. Separately, on every call, an entity with 僵化 1 and 飞僵 6
 * receives XUEGUISHIBUFF; all score reads go through getEntityScore, which treats a missing
 * objective as 0.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * The annotation registers the static onEntityTick below on the event bus. The class keeps no
 * fields, so all state carried between ticks lives in the scoreboard and in the entity's attached
 * variables.
 */
@EventBusSubscriber
public class Mj2Procedure {
	/**
	 * Receives every ticking entity before its tick runs, of any type; filtering by zhongzu and
	 * scores happens inside execute.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// The event object is passed along, but execute never reads it, so only the entity affects
		// the outcome.
		execute(event, event.getEntity());
	}

	/**
	 * Runs the same logic without an event and behaves exactly like a tick, including advancing
	 * the maojiangcd2 counter. One extra call per tick therefore shifts which calls run the main
	 * body.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The counter decides whether the main body runs, but the 僵化/飞僵 check at the end runs on every
	 * call. Status effects are added only when the level is not client side, while the armor
	 * writes and score writes have no side check.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		// Returns before any scoreboard access, because every later step dereferences the entity.
		if (entity == null)
			return;
		// Alternation gate. If the counter reads 0, which includes the case where the objective
		// does not exist yet because getEntityScore then returns 0, the body runs and the counter
		// becomes 1. The next call reads 1, takes the else branch and resets it to 0. Example:
		// calls 1, 2, 3 and 4 read 0, 1, 0 and 1, so the body runs on calls 1 and 3.
		if (getEntityScore("maojiangcd2", entity) == 0) {
			{
				// The block creates the objective if needed, then writes the incremented counter
				// for this entity.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is created on first use so the write below always has a target. It
				// uses dummy criteria, so the game does not change its value on its own.
				Objective _so = _sc.getObjective("maojiangcd2");
				if (_so == null)
					_so = _sc.addObjective("maojiangcd2", ObjectiveCriteria.DUMMY, Component.literal("maojiangcd2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score holder is the entity's scoreboard name, so each entity has its own
				// counter. The objective exists by now, so getEntityScore reads the real value,
				// which is 0 on this path, and 1 is stored.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("maojiangcd2", entity) + 1));
			}
			// Only zhongzu values 1, 2 and 3 receive effects, armor or the fangju1 flag. Any other
			// value leaves the entity untouched apart from the counter.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 1 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 2 || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3) {
				// Invisibility lasts 60 ticks at amplifier 1, with ambient and particles both off.
				// The body runs every second tick, so the effect is renewed long before it runs
				// out.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 60, 1, false, false));
				// Armor is chosen only while cd is 0. A nonzero cd leaves the worn armor as it is,
				// but the fangju1 flag and the effects further down are still applied.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).cd == 0) {
					// Pose branches are tested in a fixed order and the first match wins: zero or
					// upward vertical motion, then riding, then sleeping, then the ground and
					// water cases. Because the vertical test comes first, a rider or sleeper whose
					// y motion is not negative gets the jump set. Only entities moving downward
					// reach the later branches.
					if (entity.getDeltaMovement().y() >= 0) {
						// Every branch repeats this guard. Only zhongzu 3, with XUEGUISHIBUFF
						// active or a 飞僵 score of exactly 6, gets armor. If the guard fails, the
						// chosen branch does nothing and no later branch is tried.
						if ((((entity instanceof LivingEntity _livEnt64 && _livEnt64.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
							// Each slot is rewritten only when it does not already hold the target
							// item. A matching piece keeps its existing stack, and a player's
							// inventory is not marked changed on every run.
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIJUMP_HELMET.get()) == false) {
								{
									// The write path depends on the entity type: players go
									// through the inventory list, other living entities through
									// the slot setter, and non-living entities are skipped.
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										// The inventory armor list is indexed 3 for head, 2 for
										// chest, 1 for legs and 0 for feet. Whatever stack was in
										// the slot is overwritten, not moved anywhere else.
										_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHIJUMP_HELMET.get()));
										// Marks the inventory as modified after the direct list
										// write, which does not go through the equipment slot
										// setter.
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										// Non-player living entities are equipped through the
										// equipment slot setter, which replaces the current item
										// in that slot.
										_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHIJUMP_HELMET.get()));
									}
								}
							}
							// The chest slot uses the same check-then-replace pattern, at
							// inventory index 2 for players.
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIJUMP_CHESTPLATE.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHIJUMP_CHESTPLATE.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHIJUMP_CHESTPLATE.get()));
									}
								}
							}
							// The legs slot uses the same pattern, at inventory index 1.
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIJUMP_LEGGINGS.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHIJUMP_LEGGINGS.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHIJUMP_LEGGINGS.get()));
									}
								}
							}
							// The feet slot uses the same pattern, at inventory index 0.
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIJUMP_BOOTS.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHIJUMP_BOOTS.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHIJUMP_BOOTS.get()));
									}
								}
							}
						}
					} else if (entity.isPassenger()) {
						// Reached only when vertical motion is negative and the entity is riding
						// something; it then gets the ride set.
						if ((((entity instanceof LivingEntity _livEnt119 && _livEnt119.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
							// As in every branch, the head, chest, legs and feet slots are checked
							// and filled in that order.
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIRIDE_HELMET.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHIRIDE_HELMET.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHIRIDE_HELMET.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIRIDE_CHESTPLATE.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHIRIDE_CHESTPLATE.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHIRIDE_CHESTPLATE.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIRIDE_LEGGINGS.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHIRIDE_LEGGINGS.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHIRIDE_LEGGINGS.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIRIDE_BOOTS.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHIRIDE_BOOTS.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHIRIDE_BOOTS.get()));
									}
								}
							}
						}
					} else if ((entity instanceof LivingEntity _livEnt && _livEnt.isSleeping()) == true) {
						// Reached when vertical motion is negative, the entity is not a passenger
						// and it is sleeping; it then gets the sleep set.
						if ((((entity instanceof LivingEntity _livEnt164 && _livEnt164.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISLEEP_HELMET.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHISLEEP_HELMET.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHISLEEP_HELMET.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISLEEP_CHESTPLATE.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHISLEEP_CHESTPLATE.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHISLEEP_CHESTPLATE.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISLEEP_LEGGINGS.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHISLEEP_LEGGINGS.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHISLEEP_LEGGINGS.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISLEEP_BOOTS.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHISLEEP_BOOTS.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHISLEEP_BOOTS.get()));
									}
								}
							}
						}
					} else if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0) || !entity.isInWater()) {
						// The nested tests below mix "both horizontal components are zero" with
						// "both are nonzero", and each leaf works out to one simple state. Given
						// the enclosing test, this one holds only when the entity is out of water.
						// Example: in water with x = 0 and z = 0, the enclosing test passes on its
						// first half. Here, x != 0 && z != 0 is false and !isInWater is false, so
						// control goes to the swim-stand set.
						if ((entity.getDeltaMovement().x() != 0 && entity.getDeltaMovement().z() != 0) || !entity.isInWater()) {
							// Fails only when the entity sneaks while moving horizontally.
							// Example: sneaking with x = 0.2 and z = 0 fails the first half,
							// because it needs both components to be zero, and fails the second
							// half because of the sneak, so the sneaking set is chosen.
							if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0) || !entity.isShiftKeyDown()) {
								// Given the enclosing test, this fails only for a sneaking entity
								// with both horizontal components zero, which gets the sneak set.
								if ((entity.getDeltaMovement().x() != 0 && entity.getDeltaMovement().z() != 0) || !entity.isShiftKeyDown()) {
									// False only when the entity moves horizontally without
									// sprinting, which selects the walk set.
									if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0) || entity.isSprinting()) {
										// Given the enclosing test, this holds only when both
										// horizontal components are zero, which gives the idle
										// set. A moving, sprinting entity fails it and gets the
										// run set.
										if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0) || !entity.isSprinting()) {
											// Idle set: out of water, not sneaking, and both
											// horizontal components zero.
											if ((((entity instanceof LivingEntity _livEnt307 && _livEnt307.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIIDEL_HELMET.get()) == false) {
													{
														Entity _setval = (entity);
														if (_setval instanceof Player _player) {
															_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_HELMET.get()));
															_player.getInventory().setChanged();
														} else if (_setval instanceof LivingEntity _entity) {
															_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_HELMET.get()));
														}
													}
												}
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIIDEL_CHESTPLATE.get()) == false) {
													{
														Entity _setval = (entity);
														if (_setval instanceof Player _player) {
															_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_CHESTPLATE.get()));
															_player.getInventory().setChanged();
														} else if (_setval instanceof LivingEntity _entity) {
															_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_CHESTPLATE.get()));
														}
													}
												}
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIIDEL_LEGGINGS.get()) == false) {
													{
														Entity _setval = (entity);
														if (_setval instanceof Player _player) {
															_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_LEGGINGS.get()));
															_player.getInventory().setChanged();
														} else if (_setval instanceof LivingEntity _entity) {
															_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_LEGGINGS.get()));
														}
													}
												}
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIIDEL_BOOTS.get()) == false) {
													{
														Entity _setval = (entity);
														if (_setval instanceof Player _player) {
															_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_BOOTS.get()));
															_player.getInventory().setChanged();
														} else if (_setval instanceof LivingEntity _entity) {
															_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHIIDEL_BOOTS.get()));
														}
													}
												}
											}
										} else {
											// Run set: out of water, not sneaking, sprinting, and
											// at least one horizontal component nonzero.
											if ((((entity instanceof LivingEntity _livEnt254 && _livEnt254.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIRUN_HELMET.get()) == false) {
													{
														Entity _setval = (entity);
														if (_setval instanceof Player _player) {
															_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHIRUN_HELMET.get()));
															_player.getInventory().setChanged();
														} else if (_setval instanceof LivingEntity _entity) {
															_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHIRUN_HELMET.get()));
														}
													}
												}
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIRUN_CHESTPLATE.get()) == false) {
													{
														Entity _setval = (entity);
														if (_setval instanceof Player _player) {
															_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHIRUN_CHESTPLATE.get()));
															_player.getInventory().setChanged();
														} else if (_setval instanceof LivingEntity _entity) {
															_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHIRUN_CHESTPLATE.get()));
														}
													}
												}
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIRUN_LEGGINGS.get()) == false) {
													{
														Entity _setval = (entity);
														if (_setval instanceof Player _player) {
															_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHIRUN_LEGGINGS.get()));
															_player.getInventory().setChanged();
														} else if (_setval instanceof LivingEntity _entity) {
															_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHIRUN_LEGGINGS.get()));
														}
													}
												}
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIRUN_BOOTS.get()) == false) {
													{
														Entity _setval = (entity);
														if (_setval instanceof Player _player) {
															_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHIRUN_BOOTS.get()));
															_player.getInventory().setChanged();
														} else if (_setval instanceof LivingEntity _entity) {
															_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHIRUN_BOOTS.get()));
														}
													}
												}
											}
										}
									} else {
										// Walk set: out of water, not sneaking, not sprinting, and
										// at least one horizontal component nonzero.
										if ((((entity instanceof LivingEntity _livEnt209 && _livEnt209.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
											if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIWALK_HELMET.get()) == false) {
												{
													Entity _setval = (entity);
													if (_setval instanceof Player _player) {
														_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHIWALK_HELMET.get()));
														_player.getInventory().setChanged();
													} else if (_setval instanceof LivingEntity _entity) {
														_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHIWALK_HELMET.get()));
													}
												}
											}
											if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIWALK_CHESTPLATE.get()) == false) {
												{
													Entity _setval = (entity);
													if (_setval instanceof Player _player) {
														_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHIWALK_CHESTPLATE.get()));
														_player.getInventory().setChanged();
													} else if (_setval instanceof LivingEntity _entity) {
														_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHIWALK_CHESTPLATE.get()));
													}
												}
											}
											if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIWALK_LEGGINGS.get()) == false) {
												{
													Entity _setval = (entity);
													if (_setval instanceof Player _player) {
														_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHIWALK_LEGGINGS.get()));
														_player.getInventory().setChanged();
													} else if (_setval instanceof LivingEntity _entity) {
														_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHIWALK_LEGGINGS.get()));
													}
												}
											}
											if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHIWALK_BOOTS.get()) == false) {
												{
													Entity _setval = (entity);
													if (_setval instanceof Player _player) {
														_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHIWALK_BOOTS.get()));
														_player.getInventory().setChanged();
													} else if (_setval instanceof LivingEntity _entity) {
														_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHIWALK_BOOTS.get()));
													}
												}
											}
										}
									}
								} else {
									// Sneak set: out of water, sneaking, and both horizontal
									// components zero.
									if ((((entity instanceof LivingEntity _livEnt163 && _livEnt163.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
										if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISNEAK_HELMET.get()) == false) {
											{
												Entity _setval = (entity);
												if (_setval instanceof Player _player) {
													_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHISNEAK_HELMET.get()));
													_player.getInventory().setChanged();
												} else if (_setval instanceof LivingEntity _entity) {
													_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHISNEAK_HELMET.get()));
												}
											}
										}
										if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISNEAK_CHESTPLATE.get()) == false) {
											{
												Entity _setval = (entity);
												if (_setval instanceof Player _player) {
													_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHISNEAK_CHESTPLATE.get()));
													_player.getInventory().setChanged();
												} else if (_setval instanceof LivingEntity _entity) {
													_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHISNEAK_CHESTPLATE.get()));
												}
											}
										}
										if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISNEAK_LEGGINGS.get()) == false) {
											{
												Entity _setval = (entity);
												if (_setval instanceof Player _player) {
													_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHISNEAK_LEGGINGS.get()));
													_player.getInventory().setChanged();
												} else if (_setval instanceof LivingEntity _entity) {
													_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHISNEAK_LEGGINGS.get()));
												}
											}
										}
										if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISNEAK_BOOTS.get()) == false) {
											{
												Entity _setval = (entity);
												if (_setval instanceof Player _player) {
													_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHISNEAK_BOOTS.get()));
													_player.getInventory().setChanged();
												} else if (_setval instanceof LivingEntity _entity) {
													_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHISNEAK_BOOTS.get()));
												}
											}
										}
									}
								}
							} else {
								// Sneaking set: out of water, sneaking, and at least one
								// horizontal component nonzero.
								if ((((entity instanceof LivingEntity _livEnt186 && _livEnt186.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
									if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISNEAKING_HELMET.get()) == false) {
										{
											Entity _setval = (entity);
											if (_setval instanceof Player _player) {
												_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHISNEAKING_HELMET.get()));
												_player.getInventory().setChanged();
											} else if (_setval instanceof LivingEntity _entity) {
												_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHISNEAKING_HELMET.get()));
											}
										}
									}
									if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISNEAKING_CHESTPLATE.get()) == false) {
										{
											Entity _setval = (entity);
											if (_setval instanceof Player _player) {
												_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHISNEAKING_CHESTPLATE.get()));
												_player.getInventory().setChanged();
											} else if (_setval instanceof LivingEntity _entity) {
												_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHISNEAKING_CHESTPLATE.get()));
											}
										}
									}
									if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISNEAKING_LEGGINGS.get()) == false) {
										{
											Entity _setval = (entity);
											if (_setval instanceof Player _player) {
												_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHISNEAKING_LEGGINGS.get()));
												_player.getInventory().setChanged();
											} else if (_setval instanceof LivingEntity _entity) {
												_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHISNEAKING_LEGGINGS.get()));
											}
										}
									}
									if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISNEAKING_BOOTS.get()) == false) {
										{
											Entity _setval = (entity);
											if (_setval instanceof Player _player) {
												_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHISNEAKING_BOOTS.get()));
												_player.getInventory().setChanged();
											} else if (_setval instanceof LivingEntity _entity) {
												_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHISNEAKING_BOOTS.get()));
											}
										}
									}
								}
							}
						} else {
							// Swim-stand set: in water with both horizontal components zero.
							if ((((entity instanceof LivingEntity _livEnt28 && _livEnt28.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
								if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISWIMSTAND_HELMET.get()) == false) {
									{
										Entity _setval = (entity);
										if (_setval instanceof Player _player) {
											_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_HELMET.get()));
											_player.getInventory().setChanged();
										} else if (_setval instanceof LivingEntity _entity) {
											_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_HELMET.get()));
										}
									}
								}
								if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISWIMSTAND_CHESTPLATE.get()) == false) {
									{
										Entity _setval = (entity);
										if (_setval instanceof Player _player) {
											_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_CHESTPLATE.get()));
											_player.getInventory().setChanged();
										} else if (_setval instanceof LivingEntity _entity) {
											_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_CHESTPLATE.get()));
										}
									}
								}
								if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISWIMSTAND_LEGGINGS.get()) == false) {
									{
										Entity _setval = (entity);
										if (_setval instanceof Player _player) {
											_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_LEGGINGS.get()));
											_player.getInventory().setChanged();
										} else if (_setval instanceof LivingEntity _entity) {
											_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_LEGGINGS.get()));
										}
									}
								}
								if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISWIMSTAND_BOOTS.get()) == false) {
									{
										Entity _setval = (entity);
										if (_setval instanceof Player _player) {
											_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_BOOTS.get()));
											_player.getInventory().setChanged();
										} else if (_setval instanceof LivingEntity _entity) {
											_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_BOOTS.get()));
										}
									}
								}
							}
						}
					} else {
						// Swim set: reached when the enclosing test failed on both halves, meaning
						// the entity is in water and at least one horizontal component is nonzero.
						// Example: x = 0.1 and z = 0 while in water.
						if ((((entity instanceof LivingEntity _livEnt72 && _livEnt72.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF)) || getEntityScore("飞僵", entity) == 6) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3)) {
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISWIM_HELMET.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.XUEGUISHISWIM_HELMET.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.XUEGUISHISWIM_HELMET.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISWIM_CHESTPLATE.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUEGUISHISWIM_CHESTPLATE.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUEGUISHISWIM_CHESTPLATE.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISWIM_LEGGINGS.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.XUEGUISHISWIM_LEGGINGS.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.XUEGUISHISWIM_LEGGINGS.get()));
									}
								}
							}
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHISWIMSTAND_BOOTS.get()) == false) {
								{
									Entity _setval = (entity);
									if (_setval instanceof Player _player) {
										_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_BOOTS.get()));
										_player.getInventory().setChanged();
									} else if (_setval instanceof LivingEntity _entity) {
										_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.XUEGUISHISWIMSTAND_BOOTS.get()));
									}
								}
							}
						}
					}
				}
				{
					// Runs for every zhongzu 1 to 3 entity each time the body runs, whether or not
					// cd was 0 or any armor changed. The flag is set on the object returned by
					// getData, and then markSyncDirty is called on that object.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.fangju1 = true;
					_vars.markSyncDirty();
				}
				// Regeneration strength grows with zhongzu: amplifiers 1, 2 and 3, which are
				// levels II, III and IV, for values 1, 2 and 3. The 20-tick duration is renewed
				// every second tick, so the effect stays on for as long as the body keeps running.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 1) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 1, false, false));
				}
				// The three checks are separate ifs on the same value, so exactly one regeneration
				// level applies.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 2) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 2, false, false));
				}
				// zhongzu 3 also gets resistance at amplifier 0, speed at amplifier 5 and jump
				// boost at amplifier 2. All of them are hidden and last 20 ticks, and they are
				// renewed the same way as regeneration.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 3, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 0, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 5, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20, 2, false, false));
				}
			}
		} else {
			{
				// Second half of the alternation: the counter goes back to 0 so the next call runs
				// the body. Any nonzero value lands here, not just 1. Example: a counter set to 5
				// from outside is reset to 0, and the body runs again on the following call.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective must already exist on this path, since a missing one reads as 0.
				// The null check creates it the same way as the other half.
				Objective _so = _sc.getObjective("maojiangcd2");
				if (_so == null)
					_so = _sc.addObjective("maojiangcd2", ObjectiveCriteria.DUMMY, Component.literal("maojiangcd2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
		}
		// Runs on every call, outside the alternation. When 僵化 is 1 and 飞僵 is 6, XUEGUISHIBUFF is
		// applied for 10 ticks at amplifier 0 and renewed each tick. A missing objective reads as
		// 0, so nothing happens until both objectives exist with those scores.
		if (getEntityScore("僵化", entity) == 1 && getEntityScore("飞僵", entity) == 6) {
			// Like the other effects, the buff is added only when the level is not client side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XUEGUISHIBUFF, 10, 0, false, false));
		}
	}

	/**
	 * Reads the entity's score in the named objective, keyed by the entity's scoreboard name. A
	 * missing objective returns 0 without creating anything. If the objective exists,
	 * getOrCreatePlayerScore adds an entry for the entity when it has none, so a plain read can
	 * add a scoreboard entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		// Zero means both "no objective" and a real score of 0, and callers cannot tell them
		// apart. The alternation gate relies on this so that the body runs on the very first call.
		return 0;
	}
}

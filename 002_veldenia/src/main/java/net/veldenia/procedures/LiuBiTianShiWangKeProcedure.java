/*
 * Runs on every entity tick and, for entities whose zhongzu variable is 4, keeps a set of status
 * effects, a four-piece armor outfit matched to the current movement state, an enlarged body scale
 * and a stamina-driven flight cycle in place. The tick handler forwards to the private execute.
 * That method flips a per-entity scoreboard value so the effect and armor work runs only on
 * alternate calls, while the section gated on the 天尸 score runs on every call. State is kept in
 * two places: scoreboard objectives keyed by the entity's scoreboard name, and the
 * PLAYER_VARIABLES attachment, where each write is followed by markSyncDirty. getEntityScore reads
 * those objectives and treats a missing objective as 0.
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

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

/**
 * Registered on the event bus through the annotation, so the static handler receives tick events
 * without manual subscription. The class has no fields, so everything it tracks lives on the
 * scoreboard or in the entity's attached data.
 */
@EventBusSubscriber
public class LiuBiTianShiWangKeProcedure {
	/**
	 * Fires before each entity's tick for every entity type, not only players. The attached-data
	 * reads below are therefore made on any ticking entity.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// The level and position are taken from the entity itself. The coordinates are only used
		// further down, to look up the block directly beneath the entity for the flight step.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Lets callers that have no event run the same logic by passing a null event to the private
	 * overload.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The body has two independent parts. The first if/else flips the LiuBiTianShiWangKe score
	 * between 0 and 1 and does the effect and armor work only when it reads 0. The block that
	 * starts at the 天尸 test runs on every call, whatever the toggle says.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returns before any scoreboard or attachment access, because every later step
		// dereferences the entity.
		if (entity == null)
			return;
		// Alternate-call gate; a missing objective or a value of 0 takes this branch. Trace: the
		// first call reads 0, writes 1 and runs the body. The second call reads 1 and the else
		// branch writes 0. The third call runs the body again. The 20-tick effects below are
		// therefore refreshed every second call, long before they run out.
		if (getEntityScore("LiuBiTianShiWangKe", entity) == 0) {
			{
				Entity _ent = entity;
				// Uses the level's scoreboard, the same one getEntityScore reads, so this write
				// and the next read agree.
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("LiuBiTianShiWangKe");
				// The objective is created on demand with the DUMMY criterion, so the game never
				// changes its values by itself; only explicit writes like this one move it.
				if (_so == null)
					_so = _sc.addObjective("LiuBiTianShiWangKe", ObjectiveCriteria.DUMMY, Component.literal("LiuBiTianShiWangKe"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Stores the value just read plus one. This branch only runs when that value was
				// 0, so the stored score becomes 1.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("LiuBiTianShiWangKe", entity) + 1));
			}
			// Everything else in this alternate-call branch, including the fangju1 flag and the
			// buff set further down, applies only when zhongzu equals 4. Other entities just have
			// their toggle flipped.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
				// Invisibility at amplifier 1 for 20 ticks, with the ambient and particle flags
				// off. The client-side check keeps addEffect from running on the client copy of
				// the entity.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 20, 1, false, false));
				// Outfit switching waits for cd to be 0. With any other value the equipped pieces
				// stay as they are, but the fangju1 flag and the buffs after this block are still
				// applied.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).cd) == 0) {
					// The states are tried in a fixed order and the first match wins. Zero or
					// upward vertical motion picks the JUMP set, then riding, then sleeping, then
					// the horizontal-motion and water tests. Because vertical motion is tested
					// first, a rising entity gets the JUMP set even while it is riding or
					// swimming.
					if (entity.getDeltaMovement().y() >= 0) {
						// Every state repeats the same gate: the LIU_BI_TIAN_SHI_WANG_6 effect or
						// a 天尸 score of exactly 1, together with zhongzu 4. The state is chosen
						// before the gate is checked, so a failed gate leaves the armor as it is
						// rather than falling through to a later state.
						if (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6)) || getEntityScore("天尸", entity) == 1)
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
							// A slot is rewritten only when it does not already hold the target
							// item, so once the outfit matches, each call costs four comparisons
							// and no inventory writes. A non-living entity yields ItemStack.EMPTY
							// here, which never matches, but neither write below applies to it.
							if (!(((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_HELMET.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									// In the player's armor list, index 3 is the head, 2 the
									// chest, 1 the legs and 0 the feet, and every set uses the
									// same mapping. The new stack overwrites whatever was worn;
									// the old piece is not moved back into the inventory.
									_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_HELMET.get()));
									// Marks the inventory as changed, because the armor list was
									// written directly rather than through a method that records
									// the change.
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_HELMET.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt10 ? _livEnt10.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_CHESTPLATE.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_CHESTPLATE.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_CHESTPLATE.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt11 ? _livEnt11.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_LEGGINGS.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_LEGGINGS.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_LEGGINGS.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt12 ? _livEnt12.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_BOOTS.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_BOOTS.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_JUMP_BOOTS.get()));
							}
						}
					} else if (entity.isPassenger()) {
						// Reached only with downward vertical motion while riding. It installs the
						// RIDE set behind the same gate as the other states.
						if (((entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6)) || getEntityScore("天尸", entity) == 1)
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
							if (!(((entity instanceof LivingEntity _livEnt25 ? _livEnt25.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_HELMET.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_HELMET.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_HELMET.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt26 ? _livEnt26.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_CHESTPLATE.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_CHESTPLATE.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_CHESTPLATE.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt27 ? _livEnt27.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_LEGGINGS.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_LEGGINGS.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_LEGGINGS.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt28 ? _livEnt28.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_BOOTS.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_BOOTS.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RIDE_BOOTS.get()));
							}
						}
					} else if ((entity instanceof LivingEntity _livingEntity34 && _livingEntity34.isSleeping() ? 1 : 0) == 1) {
						// Sleeping is tested after riding, so a sleeping passenger gets the RIDE
						// set. The slot pattern is the same as before, using the SLEEP items.
						if (((entity instanceof LivingEntity _livEnt32 && _livEnt32.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6)) || getEntityScore("天尸", entity) == 1)
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
							if (!(((entity instanceof LivingEntity _livEnt39 ? _livEnt39.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_HELMET.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_HELMET.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_HELMET.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt40 ? _livEnt40.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_CHESTPLATE.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_CHESTPLATE.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_CHESTPLATE.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt41 ? _livEnt41.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_LEGGINGS.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_LEGGINGS.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_LEGGINGS.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt42 ? _livEnt42.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_BOOTS.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_BOOTS.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SLEEP_BOOTS.get()));
							}
						}
					} else if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0) || (!entity.isInWater())) {
						// The enclosing test lets in entities that are out of water or that have
						// both x and z exactly 0. This test fails only for an entity in water with
						// x and z both 0, which takes the SWIMSTAND branch. Passing it therefore
						// means the entity is out of water.
						if ((entity.getDeltaMovement().x() != 0 && entity.getDeltaMovement().z() != 0) || (!entity.isInWater())) {
							// Out of water from here on. Failing this test means sneaking with
							// horizontal motion on at least one axis, which selects the SNEAKING
							// set.
							if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0) || (!entity.isShiftKeyDown())) {
								// A sneaking entity can only reach this test with x and z both 0,
								// and then it fails and gets the SNEAK set. Passing means the
								// entity is not sneaking. SNEAKING therefore covers sneaking while
								// moving, and SNEAK covers sneaking while still.
								if ((entity.getDeltaMovement().x() != 0 && entity.getDeltaMovement().z() != 0) || (!entity.isShiftKeyDown())) {
									// Failing this test means horizontal motion without sprinting,
									// which selects the WALK set. Example: motion (0.1, -0.08, 0),
									// dry, not sneaking, not sprinting. It skips the jump test
									// because y is below 0, passes the three tests before this one
									// and fails here, so it gets WALK. x and z are compared
									// exactly with 0, so any residual speed counts as moving.
									if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0) || (entity.isSprinting())) {
										// Only two cases reach this test: standing still, or
										// moving while sprinting. Moving while sprinting fails it
										// and selects RUN. Passing leaves x and z both at 0, which
										// gives the IDLE set.
										if ((entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0) || (!entity.isSprinting())) {
											// Here the gate is split into two nested ifs instead
											// of one combined condition; the result is the same as
											// in the other states.
											if ((entity instanceof LivingEntity _livEnt151 && _livEnt151.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6))
													|| getEntityScore("天尸", entity) == 1) {
												if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
													if (!(((entity instanceof LivingEntity _livEnt153 ? _livEnt153.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_HELMET.get() ? 1 : 0) == 1)) {
														if (entity instanceof Player _player) {
															_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_HELMET.get()));
															_player.getInventory().setChanged();
														} else if (entity instanceof LivingEntity _living)
															_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_HELMET.get()));
													}
													if (!(((entity instanceof LivingEntity _livEnt154 ? _livEnt154.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_CHESTPLATE.get() ? 1 : 0) == 1)) {
														if (entity instanceof Player _player) {
															_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_CHESTPLATE.get()));
															_player.getInventory().setChanged();
														} else if (entity instanceof LivingEntity _living)
															_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_CHESTPLATE.get()));
													}
													if (!(((entity instanceof LivingEntity _livEnt155 ? _livEnt155.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_LEGGINGS.get() ? 1 : 0) == 1)) {
														if (entity instanceof Player _player) {
															_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_LEGGINGS.get()));
															_player.getInventory().setChanged();
														} else if (entity instanceof LivingEntity _living)
															_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_LEGGINGS.get()));
													}
													if (!(((entity instanceof LivingEntity _livEnt156 ? _livEnt156.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_BOOTS.get() ? 1 : 0) == 1)) {
														if (entity instanceof Player _player) {
															_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_BOOTS.get()));
															_player.getInventory().setChanged();
														} else if (entity instanceof LivingEntity _living)
															_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_IDLE_BOOTS.get()));
													}
												}
											}
										} else if (((entity instanceof LivingEntity _livEnt137 && _livEnt137.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6))
												|| getEntityScore("天尸", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
											// RUN set: sprinting with horizontal motion, out of
											// water and not sneaking.
											if (!(((entity instanceof LivingEntity _livEnt138 ? _livEnt138.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_HELMET.get() ? 1 : 0) == 1)) {
												if (entity instanceof Player _player) {
													_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_HELMET.get()));
													_player.getInventory().setChanged();
												} else if (entity instanceof LivingEntity _living)
													_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_HELMET.get()));
											}
											if (!(((entity instanceof LivingEntity _livEnt139 ? _livEnt139.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_CHESTPLATE.get() ? 1 : 0) == 1)) {
												if (entity instanceof Player _player) {
													_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_CHESTPLATE.get()));
													_player.getInventory().setChanged();
												} else if (entity instanceof LivingEntity _living)
													_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_CHESTPLATE.get()));
											}
											if (!(((entity instanceof LivingEntity _livEnt140 ? _livEnt140.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_LEGGINGS.get() ? 1 : 0) == 1)) {
												if (entity instanceof Player _player) {
													_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_LEGGINGS.get()));
													_player.getInventory().setChanged();
												} else if (entity instanceof LivingEntity _living)
													_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_LEGGINGS.get()));
											}
											if (!(((entity instanceof LivingEntity _livEnt141 ? _livEnt141.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_BOOTS.get() ? 1 : 0) == 1)) {
												if (entity instanceof Player _player) {
													_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_BOOTS.get()));
													_player.getInventory().setChanged();
												} else if (entity instanceof LivingEntity _living)
													_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_RUN_BOOTS.get()));
											}
										}
									} else if (((entity instanceof LivingEntity _livEnt120 && _livEnt120.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6))
											|| getEntityScore("天尸", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
										// WALK set: horizontal motion without sprinting, out of
										// water and not sneaking.
										if (!(((entity instanceof LivingEntity _livEnt121 ? _livEnt121.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_HELMET.get() ? 1 : 0) == 1)) {
											if (entity instanceof Player _player) {
												_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_HELMET.get()));
												_player.getInventory().setChanged();
											} else if (entity instanceof LivingEntity _living)
												_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_HELMET.get()));
										}
										if (!(((entity instanceof LivingEntity _livEnt122 ? _livEnt122.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_CHESTPLATE.get() ? 1 : 0) == 1)) {
											if (entity instanceof Player _player) {
												_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_CHESTPLATE.get()));
												_player.getInventory().setChanged();
											} else if (entity instanceof LivingEntity _living)
												_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_CHESTPLATE.get()));
										}
										if (!(((entity instanceof LivingEntity _livEnt123 ? _livEnt123.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_LEGGINGS.get() ? 1 : 0) == 1)) {
											if (entity instanceof Player _player) {
												_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_LEGGINGS.get()));
												_player.getInventory().setChanged();
											} else if (entity instanceof LivingEntity _living)
												_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_LEGGINGS.get()));
										}
										if (!(((entity instanceof LivingEntity _livEnt124 ? _livEnt124.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_BOOTS.get() ? 1 : 0) == 1)) {
											if (entity instanceof Player _player) {
												_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_BOOTS.get()));
												_player.getInventory().setChanged();
											} else if (entity instanceof LivingEntity _living)
												_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_WALK_BOOTS.get()));
										}
									}
								} else if (((entity instanceof LivingEntity _livEnt103 && _livEnt103.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6))
										|| getEntityScore("天尸", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
									// SNEAK set: sneaking with x and z both 0, out of water.
									if (!(((entity instanceof LivingEntity _livEnt104 ? _livEnt104.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_HELMET.get() ? 1 : 0) == 1)) {
										if (entity instanceof Player _player) {
											_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_HELMET.get()));
											_player.getInventory().setChanged();
										} else if (entity instanceof LivingEntity _living)
											_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_HELMET.get()));
									}
									if (!(((entity instanceof LivingEntity _livEnt105 ? _livEnt105.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_CHESTPLATE.get() ? 1 : 0) == 1)) {
										if (entity instanceof Player _player) {
											_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_CHESTPLATE.get()));
											_player.getInventory().setChanged();
										} else if (entity instanceof LivingEntity _living)
											_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_CHESTPLATE.get()));
									}
									if (!(((entity instanceof LivingEntity _livEnt106 ? _livEnt106.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_LEGGINGS.get() ? 1 : 0) == 1)) {
										if (entity instanceof Player _player) {
											_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_LEGGINGS.get()));
											_player.getInventory().setChanged();
										} else if (entity instanceof LivingEntity _living)
											_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_LEGGINGS.get()));
									}
									if (!(((entity instanceof LivingEntity _livEnt107 ? _livEnt107.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_BOOTS.get() ? 1 : 0) == 1)) {
										if (entity instanceof Player _player) {
											_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_BOOTS.get()));
											_player.getInventory().setChanged();
										} else if (entity instanceof LivingEntity _living)
											_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAK_BOOTS.get()));
									}
								}
							} else if (((entity instanceof LivingEntity _livEnt86 && _livEnt86.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6))
									|| getEntityScore("天尸", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
								// SNEAKING set: sneaking with motion on at least one horizontal
								// axis, out of water.
								if (!(((entity instanceof LivingEntity _livEnt87 ? _livEnt87.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_HELMET.get() ? 1 : 0) == 1)) {
									if (entity instanceof Player _player) {
										_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_HELMET.get()));
										_player.getInventory().setChanged();
									} else if (entity instanceof LivingEntity _living)
										_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_HELMET.get()));
								}
								if (!(((entity instanceof LivingEntity _livEnt88 ? _livEnt88.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_CHESTPLATE.get() ? 1 : 0) == 1)) {
									if (entity instanceof Player _player) {
										_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_CHESTPLATE.get()));
										_player.getInventory().setChanged();
									} else if (entity instanceof LivingEntity _living)
										_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_CHESTPLATE.get()));
								}
								if (!(((entity instanceof LivingEntity _livEnt89 ? _livEnt89.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_LEGGINGS.get() ? 1 : 0) == 1)) {
									if (entity instanceof Player _player) {
										_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_LEGGINGS.get()));
										_player.getInventory().setChanged();
									} else if (entity instanceof LivingEntity _living)
										_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_LEGGINGS.get()));
								}
								if (!(((entity instanceof LivingEntity _livEnt90 ? _livEnt90.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_BOOTS.get() ? 1 : 0) == 1)) {
									if (entity instanceof Player _player) {
										_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_BOOTS.get()));
										_player.getInventory().setChanged();
									} else if (entity instanceof LivingEntity _living)
										_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SNEAKING_BOOTS.get()));
								}
							}
						} else if (((entity instanceof LivingEntity _livEnt69 && _livEnt69.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6))
								|| getEntityScore("天尸", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
							// SWIMSTAND set: in water, downward vertical motion, and x and z both
							// 0.
							if (!(((entity instanceof LivingEntity _livEnt70 ? _livEnt70.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_HELMET.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_HELMET.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_HELMET.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt71 ? _livEnt71.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_CHESTPLATE.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_CHESTPLATE.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_CHESTPLATE.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt72 ? _livEnt72.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_LEGGINGS.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_LEGGINGS.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_LEGGINGS.get()));
							}
							if (!(((entity instanceof LivingEntity _livEnt73 ? _livEnt73.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_BOOTS.get() ? 1 : 0) == 1)) {
								if (entity instanceof Player _player) {
									_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_BOOTS.get()));
									_player.getInventory().setChanged();
								} else if (entity instanceof LivingEntity _living)
									_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIMSTAND_BOOTS.get()));
							}
						}
					} else if (((entity instanceof LivingEntity _livEnt52 && _livEnt52.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6))
							|| getEntityScore("天尸", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
						// SWIM set: reached when the test in front of the nested chain fails,
						// meaning in water with motion on at least one horizontal axis.
						if (!(((entity instanceof LivingEntity _livEnt53 ? _livEnt53.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_HELMET.get() ? 1 : 0) == 1)) {
							if (entity instanceof Player _player) {
								_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_HELMET.get()));
								_player.getInventory().setChanged();
							} else if (entity instanceof LivingEntity _living)
								_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_HELMET.get()));
						}
						if (!(((entity instanceof LivingEntity _livEnt54 ? _livEnt54.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_CHESTPLATE.get() ? 1 : 0) == 1)) {
							if (entity instanceof Player _player) {
								_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_CHESTPLATE.get()));
								_player.getInventory().setChanged();
							} else if (entity instanceof LivingEntity _living)
								_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_CHESTPLATE.get()));
						}
						if (!(((entity instanceof LivingEntity _livEnt55 ? _livEnt55.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_LEGGINGS.get() ? 1 : 0) == 1)) {
							if (entity instanceof Player _player) {
								_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_LEGGINGS.get()));
								_player.getInventory().setChanged();
							} else if (entity instanceof LivingEntity _living)
								_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_LEGGINGS.get()));
						}
						if (!(((entity instanceof LivingEntity _livEnt56 ? _livEnt56.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_BOOTS.get() ? 1 : 0) == 1)) {
							if (entity instanceof Player _player) {
								_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_BOOTS.get()));
								_player.getInventory().setChanged();
							} else if (entity instanceof LivingEntity _living)
								_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG_SWIM_BOOTS.get()));
						}
					}
				}
				{
					// fangju1 is set on every alternate call while zhongzu is 4, whether or not cd
					// allowed an armor change. markSyncDirty marks the attachment for syncing
					// after each write.
					final boolean _tagValue = true;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).fangju1 = _tagValue;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4) {
					// Regeneration at amplifier 4 is added only when no regeneration is active, so
					// any existing regeneration is left as it is. Resistance 0, speed 6 and jump
					// boost 4 are added again on each alternate call for 20 ticks.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide() && !_entity.hasEffect(MobEffects.REGENERATION))
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 4, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 0, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 6, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20, 4, false, false));
				}
			}
		} else {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("LiuBiTianShiWangKe");
				if (_so == null)
					_so = _sc.addObjective("LiuBiTianShiWangKe", ObjectiveCriteria.DUMMY, Component.literal("LiuBiTianShiWangKe"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Second half of the toggle. Any non-zero value, not only 1, is reset to 0, so a
				// value written elsewhere returns to the two-step cycle on the next call.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
		}
		// Runs on every call, outside the alternate-call toggle, whenever zhongzu is 4 and the 天尸
		// score is exactly 1. The scale, stamina, flight and cleansing steps below all depend on
		// that pairing.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu) == 4 && getEntityScore("天尸", entity) == 1) {
			// Absorption at amplifier 255, haste at 3 and instant health at 7 are added for 20
			// ticks on every call, on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 255, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 20, 3, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 20, 7, false, false));
			// Pehkui's SET operation returns its second argument, so the current target is
			// discarded: height, width and reach become 3. Writing the same target on every call
			// keeps the size fixed while this condition holds.
			ScaleData scaleData = (ScaleTypes.HEIGHT.getScaleData(entity));
			scaleData.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale(), (float) 3));
			ScaleData scaleData2 = (ScaleTypes.WIDTH.getScaleData(entity));
			scaleData2.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.WIDTH.getScaleData(entity).getTargetScale(), (float) 3));
			ScaleData scaleData3 = (ScaleTypes.REACH.getScaleData(entity));
			scaleData3.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.REACH.getScaleData(entity).getTargetScale(), (float) 3));
			// Held-item scale is set to 0.3, below 1, unlike the three scales before it.
			ScaleData scaleData4 = (ScaleTypes.HELD_ITEM.getScaleData(entity));
			scaleData4.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.HELD_ITEM.getScaleData(entity).getTargetScale(), (float) 0.3));
			{
				// Stamina jingli grows by 2.5 on every call, with no cap applied here; at one call
				// per game tick that adds 50 each second.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli + (2.5);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The flight drain needs all of these: ZhanDouMoShi set to 1, no JINFEI effect, jingli
			// at or above the threshold, and plain Blocks.AIR directly below the entity. Cave air
			// and solid blocks both fail that last test.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi) == 1) {
				// With JINFEI active the whole drain step is skipped, and both the counter and
				// jingli keep their values.
				if (!((entity instanceof LivingEntity _livEnt178 && _livEnt178.hasEffect(VeldeniaModMobEffects.JINFEI)))) {
					// The threshold divides by 1 plus liupai_feixingdao, while the deduction
					// further down multiplies that field by 0.1 first, so the two values differ
					// whenever the field is non-zero.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli) >= (3 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao))
							&& (world.getBlockState(BlockPos.containing(x, y - 1, z))).getBlock() == Blocks.AIR) {
						// Counter cycle: each qualifying call that reads less than 25 adds 1, and
						// the call that reads 25 fires and resets to 0, so the drain fires once
						// every 26 qualifying calls. Calls that fail the conditions before this
						// leave the counter unchanged.
						if (getEntityScore("六臂天尸王消耗精力", entity) == 25) {
							// flying is derived from the 天尸 test, which the enclosing condition
							// already requires to be 1, so here it is set to true.
							if (entity instanceof Player _player)
								_player.getAbilities().flying = (getEntityScore("天尸", entity) == 1 ? true : false) == true;
							// Runs after the flag change so the updated abilities are pushed out
							// rather than only stored on the player object.
							if (entity instanceof Player _player)
								_player.onUpdateAbilities();
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// The drain counter has its own objective, created on demand like
								// the toggle objective. Setting it to 0 here starts the next
								// 26-call cycle.
								Objective _so = _sc.getObjective("六臂天尸王消耗精力");
								if (_so == null)
									_so = _sc.addObjective("六臂天尸王消耗精力", ObjectiveCriteria.DUMMY, Component.literal("六臂天尸王消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Worked cost: with liupai_feixingdao at 10 the drain is 3 / (1 +
								// 1.0) = 1.5; at 0 it is the full 3.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - (3 / (1
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao * (0.1))));
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// hunpo gains a flat 10 each time the drain fires, whatever the
								// stamina cost was.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo + (10);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("六臂天尸王消耗精力");
								if (_so == null)
									_so = _sc.addObjective("六臂天尸王消耗精力", ObjectiveCriteria.DUMMY, Component.literal("六臂天尸王消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Adds 1 to the value just read. Because the objective is created
								// first when missing, the first qualifying call stores 1.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
										.set((getEntityScore("六臂天尸王消耗精力", entity) + 1));
							}
						}
					}
				}
			}
			// Cleansing pass over eight harmful effects. Each check reads the amplifier, or 0 when
			// the effect is absent, and removes the effect when that value is at most 43. For
			// example, slowness at amplifier 43 is removed but slowness at 44 stays. An absent
			// effect also gives 0, so removeEffect is still called even though there is nothing to
			// remove.
			if ((entity instanceof LivingEntity _livEnt130 && _livEnt130.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)
					? _livEnt130.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier()
					: 0) <= 43) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
			}
			// Same cutoff of 43 for CHENMO_2; higher amplifiers are kept.
			if ((entity instanceof LivingEntity _livEnt131 && _livEnt131.hasEffect(VeldeniaModMobEffects.CHENMO_2)
					? _livEnt131.getEffect(VeldeniaModMobEffects.CHENMO_2).getAmplifier()
					: 0) <= 43) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.CHENMO_2);
			}
			// Same cutoff for CHENMO_0, checked on its own, independent of CHENMO_2.
			if ((entity instanceof LivingEntity _livEnt132 && _livEnt132.hasEffect(VeldeniaModMobEffects.CHENMO_0)
					? _livEnt132.getEffect(VeldeniaModMobEffects.CHENMO_0).getAmplifier()
					: 0) <= 43) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.CHENMO_0);
			}
			// Same cutoff for MABI.
			if ((entity instanceof LivingEntity _livEnt133 && _livEnt133.hasEffect(VeldeniaModMobEffects.MABI)
					? _livEnt133.getEffect(VeldeniaModMobEffects.MABI).getAmplifier()
					: 0) <= 43) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.MABI);
			}
			// Same cutoff for LLIUXUE.
			if ((entity instanceof LivingEntity _livEnt134 && _livEnt134.hasEffect(VeldeniaModMobEffects.LLIUXUE)
					? _livEnt134.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier()
					: 0) <= 43) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
			}
			// Same cutoff for HHANLENG.
			if ((entity instanceof LivingEntity _livEnt135 && _livEnt135.hasEffect(VeldeniaModMobEffects.HHANLENG)
					? _livEnt135.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier()
					: 0) <= 43) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
			}
			// Poison uses the same cutoff as the custom effects. Each removal is independent, so
			// the order of the checks does not change the result.
			if ((entity instanceof LivingEntity _livEnt129 && _livEnt129.hasEffect(MobEffects.POISON)
					? _livEnt129.getEffect(MobEffects.POISON).getAmplifier()
					: 0) <= 43) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.POISON);
			}
			// CHENZHONG is the last effect checked. All eight checks run on every call while the
			// outer condition holds, so an effect below the cutoff that is applied again survives
			// at most until the next call.
			if ((entity instanceof LivingEntity _livEnt136 && _livEnt136.hasEffect(VeldeniaModMobEffects.CHENZHONG)
					? _livEnt136.getEffect(VeldeniaModMobEffects.CHENZHONG).getAmplifier()
					: 0) <= 43) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.CHENZHONG);
			}
		}
	}

	/**
	 * Looks up the named objective on the entity's level scoreboard. A missing objective returns 0
	 * without touching the scoreboard. When the objective exists, getOrCreatePlayerScore adds an
	 * entry at 0 for an entity that has none, so even a read can create an entry.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective scoreObj = _sc.getObjective(score);
		if (scoreObj != null) {
			// Entries are keyed by the entity's scoreboard name through forNameOnly, so entities
			// that share a scoreboard name read and write the same value.
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), scoreObj).get();
		}
		return 0;
	}
}

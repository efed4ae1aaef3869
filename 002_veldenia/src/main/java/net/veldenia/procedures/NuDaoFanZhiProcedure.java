/*
 * Processes a pairing request for an entity, normally a player, whose attached PLAYER_VARIABLES
 * hold a selection count, the values nudaoshengjizhongzu1 and nudaoshengjizhongzu2, and ten slot
 * flags nudaoxuanze1 to nudaoxuanze10. When the count is exactly 2 and the two values pass an
 * averaging check, it scans entities within 256 blocks, nearest first, and keeps those whose
 * nudaozhuren equals the player's display name. For each set flag N, it handles the nearest such
 * entity that has nudaolanwei N and no Strength effect. Handling advances the player's "繁殖"
 * counter, sets a 72000 cooldown on the entity, stores its base health and attack in one of two
 * NBT pairs, calls NuDaoXuanZeNProcedure and clears flag N. NuDaoFanZhi2Procedure then runs and
 * the summed stored health goes to the player as a chat line; a count other than 2 gets a chat
 * message instead.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds one static entry point and no fields, so all state it reads or writes lives in attachment
 * data and persistent NBT, not in this class.
 */
public class NuDaoFanZhiProcedure {
	/**
	 * x, y and z set the centre of the search box and need not be the entity's own position. The
	 * method returns nothing: its results are changes to the player's variables, to the player's
	 * and matching entities' persistent data, and chat messages.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before the first getData, which would otherwise be called on
		// null.
		if (entity == null)
			return;
		// Exactly two selected entries are needed for the pairing work; counts above or below 2
		// drop to the two messages at the end of the method.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang == 2) {
			// The average of the two values must equal the first. For example, 5 and 5 give
			// (5+5)/2 = 5 and pass, while 5 and 7 give 6 and fail. On failure the scan,
			// NuDaoFanZhi2Procedure and the health message are all skipped, and nothing else
			// happens because the count is exactly 2.
			if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2) / 2) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1) {
				{
					// The box is centred on the passed coordinates, so a caller that passes some
					// other point moves the whole search with it.
					Vec3 _center = new Vec3(x, y, z);
					// A zero-size box at the centre, inflated by 256 on every side, gives a
					// 512-block cube. Sorting by squared distance gives the same order as true
					// distance without square roots. As a result, within each slot the nearest
					// qualifying entity is reached first.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(256), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// Only entities whose attached nudaozhuren text equals the player's
						// current display name as plain text go further; all others are passed
						// over. An entity has one nudaolanwei value, so it can satisfy at most one
						// of the ten slot blocks below.
						if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals(entity.getDisplayName().getString())) {
							// Slot 1 runs only while the player's nudaoxuanze1 is still set and
							// this entity's nudaolanwei is 1. The flag is cleared at the end of a
							// successful pass, so later and farther entities with slot 1 fail this
							// test for the rest of the loop.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze1 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 1) {
								// An entity under Strength (DAMAGE_BOOST) is rejected with a chat
								// message and the flag stays set. The next-nearest slot-1 match in
								// the loop can then still be handled.
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									// The counter and cooldown change only when this entity's
									// "繁殖冷却" value is 0 or below. A missing key reads as 0, so an
									// entity that has never been handled qualifies.
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										// The player's "繁殖" counter steps from 0 to 1 to 2 and
										// then stays at 2; any other stored value is left
										// unchanged. Two successful slots in one call therefore
										// move a fresh counter from 0 to 2.
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										// Puts this entity on a 72000 cooldown. The write happens
										// even when the counter was already at 2 and did not move.
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									// Stats are recorded even when the cooldown check above
									// failed. A pair counts as empty only when both its health and
									// its attack read 0, so pair 1 fills first and then pair 2;
									// once both pairs hold non-zero data, further matches record
									// nothing.
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										// Base values are stored, so effects and modifiers are
										// ignored; a non-living entity, or one lacking the
										// attribute, stores 0. For example, a match with base
										// health 20 and attack 3 gives pair 1 = (20, 3). If both
										// stored values are 0, the pair still counts as empty and
										// the next match overwrites it.
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										// The same capture into pair 2, reached only when pair 1
										// already holds a non-zero health or attack.
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									// Called while nudaoxuanze1 is still true. Moving the reset
									// below above this call would change what it sees if it reads
									// that flag.
									NuDaoXuanZe1Procedure.execute(entity);
									{
										// Clearing nudaoxuanze1 closes slot 1 for the rest of this
										// loop and for later calls until something sets it again;
										// markSyncDirty follows the write here, as at every flag
										// reset in this method.
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze1 = false;
										_vars.markSyncDirty();
									}
								} else {
									// Chat messages go only to a Player and only on the server
									// side, so the same call on the client, or for a non-player
									// entity, changes state without any message. Passing false
									// sends the text to chat rather than the action bar.
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("一号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
							// Slot 2 repeats the slot 1 steps with nudaoxuanze2, nudaolanwei 2 and
							// NuDaoXuanZe2Procedure. It is the only slot that also reports the new
							// counter value to the player.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze2 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 2) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
											// Sends "1" or "2" to the player when the counter
											// advances. Nothing is sent when the counter was
											// already 2 or when the cooldown blocked the step.
											if (entity instanceof Player _player && !_player.level().isClientSide())
												_player.displayClientMessage(Component.literal("1"), false);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
											if (entity instanceof Player _player && !_player.level().isClientSide())
												_player.displayClientMessage(Component.literal("2"), false);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									NuDaoXuanZe2Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze2 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("二号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
							// Slots 3 to 10 follow the slot 1 pattern exactly and differ only in
							// the flag, the nudaolanwei value, the NuDaoXuanZeN procedure called
							// and the slot number in the Strength message. A change to these rules
							// has to be made in all ten blocks to keep them consistent.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze3 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 3) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									// All ten blocks share the same two pair keys, so pairs fill
									// in the order that matches are handled, which is nearest
									// first across all slots, not in slot-number order.
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									// As in every slot, the per-slot procedure runs before the
									// flag reset and only on the non-Strength path, whether or not
									// the cooldown allowed the counter to move.
									NuDaoXuanZe3Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze3 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("三号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
							// Slot 4 checks nudaoxuanze4 against nudaolanwei 4 and calls
							// NuDaoXuanZe4Procedure; the rest is identical to slot 1.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze4 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 4) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									NuDaoXuanZe4Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze4 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("四号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
							// Slot 5 checks nudaoxuanze5 against nudaolanwei 5. If both pairs are
							// already filled, a match here still moves the counter, sets the
							// cooldown, calls the procedure and clears the flag, but stores no
							// stats.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze5 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 5) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									NuDaoXuanZe5Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze5 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("五号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
							// Slot 6 checks nudaoxuanze6 against nudaolanwei 6. With its flag
							// cleared at the end, at most one entity is fully handled here per
							// call.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze6 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 6) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									NuDaoXuanZe6Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze6 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("六号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
							// Slot 7 checks nudaoxuanze7 against nudaolanwei 7 and calls
							// NuDaoXuanZe7Procedure.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze7 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 7) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									NuDaoXuanZe7Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze7 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("七号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
							// Slot 8 checks nudaoxuanze8 against nudaolanwei 8 and calls
							// NuDaoXuanZe8Procedure.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze8 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 8) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									NuDaoXuanZe8Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze8 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("八号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
							// Slot 9 checks nudaoxuanze9 against nudaolanwei 9. Its Strength
							// message is split over two literals joined at compile time and reads
							// the same as the other slots' messages.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze9 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 9) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									NuDaoXuanZe9Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze9 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("九号野兽身上存在力量效果!无法"
												+ "繁殖!"), false);
								}
							}
							// Slot 10 is the last block. An entity whose nudaolanwei lies outside
							// 1 to 10 matches none of the blocks and is passed over after the
							// owner check.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze10 && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 10) {
								if (!((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)))) {
									if (entityiterator.getPersistentData().getDouble("繁殖冷却") <= 0) {
										if (entity.getPersistentData().getDouble("繁殖") == 0) {
											entity.getPersistentData().putDouble("繁殖", 1);
										} else if (entity.getPersistentData().getDouble("繁殖") == 1) {
											entity.getPersistentData().putDouble("繁殖", 2);
										}
										entityiterator.getPersistentData().putDouble("繁殖冷却", 72000);
									}
									if (entity.getPersistentData().getDouble("繁殖血量属性1") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性1") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性1", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									} else if (entity.getPersistentData().getDouble("繁殖血量属性2") == 0 && entity.getPersistentData().getDouble("繁殖攻击属性2") == 0) {
										entity.getPersistentData().putDouble("繁殖血量属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
										entity.getPersistentData().putDouble("繁殖攻击属性2", entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
									}
									NuDaoXuanZe10Procedure.execute(entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaoxuanze10 = false;
										_vars.markSyncDirty();
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal("十号野兽身上存在力量效果!无法繁殖!"), false);
								}
							}
						}
					}
				}
				// Runs after the scan whatever it found, even when no slot was handled, and before
				// the health total is read. Any change it makes to the stored pairs therefore
				// shows in the message below.
				NuDaoFanZhi2Procedure.execute(world, x, y, z, entity);
				{
					// Adds the two stored health values and formats the sum with at most two
					// decimals and no trailing zeros. For example, 20 + 30.5 gives "50.5" and 20 +
					// 20 gives "40"; a missing key reads as 0 and adds nothing.
					final String _setText = new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("繁殖血量属性1") + entity.getPersistentData().getDouble("繁殖血量属性2"));
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(_setText), false);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang > 2) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("选择数量超过二只"), false);
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang < 2) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("选择数量少于二只"), false);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang > 2) {
			// Reached when the count is not exactly 2. Above 2, the player is told that too many
			// were selected and nothing else changes.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("选择数量超过二只"), false);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang < 2) {
			// Below 2, including a count of 0 when nothing is selected, the player is told that
			// too few were selected; no scan takes place and no stored values change.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("选择数量少于二只"), false);
		}
	}
}

/*
 * Checks a player's open mod menu for an exact layout of input items and, when it matches,
 * finishes a crafting step. Any input that carries either of two enchantments is copied to a
 * matching output slot, all eight input slots are emptied, and per-player progress state is reset.
 * Every slot read goes through the player's containerMenu cast to VeldeniaModMenus.MenuAccessor.
 * If the entity is not a player or another menu is open, each read yields an empty stack, so the
 * first check fails and nothing changes. execute is the entry point, and getAmountInGUISlot
 * supplies the stack counts its checks compare against.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state between calls, so each call reads the menu afresh.
 */
public class XueluguzhizuoProcedure {
	/**
	 * Returns at once on a null entity; the world argument is used only for its registry access
	 * when the two enchantments are looked up.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Gate: the LianGu flag in the player's attached variables must be false and slot 8 must
		// hold XUELUGUGUFANG. The count in slot 8 is never checked, and slot 8 is not cleared
		// later, so that item stays in the menu after a successful run.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XUELUGUGUFANG.get())) {
			// The recipe demands exact counts, not minimums: slot 0 must hold exactly one
			// XUEZHANGU, so a stack of 2 fails here and the menu is left untouched.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.XUEZHANGU.get())
					&& (getAmountInGUISlot(entity, 0) == 1)) {
				// Slot 1 must hold exactly one XUE_REN_GU; each nesting level adds one more slot
				// requirement, and all nine slot conditions must hold before anything is moved.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XUE_REN_GU.get())
						&& (getAmountInGUISlot(entity, 1) == 1)) {
					// Slot 2 must hold exactly 20 GUCAIKONGQIAO; with 19 or 21 the nested checks
					// stop here and nothing happens.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIKONGQIAO.get())
							&& (getAmountInGUISlot(entity, 2) == 20)) {
						// Slots 3 through 7 must be empty: an empty stack reports the air item and
						// a count of 0, so each of these checks passes only when nothing is placed
						// in the slot.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0)) {
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 4) == 0)) {
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 5) == 0)) {
									if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot(entity, 6) == 0)) {
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem())
												&& (getAmountInGUISlot(entity, 7) == 0)) {
											// Preservation test for slot 0: the stack is kept if
											// it has a nonzero level of either
											// veldenia:ben_ming_gu or
											// veldenia:lian_gu_shi_bao_liu. getOrThrow throws if
											// an enchantment key is missing from the registry,
											// which aborts the call at this point. The same test
											// repeats below for slots 1 to 7.
											if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(0).getItem() : ItemStack.EMPTY))
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(0).getItem()
															: ItemStack.EMPTY))
															.getEnchantmentLevel(
																	world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
												// The menu pattern is matched again only to bind
												// _player and _mnAccess for writing; it matches
												// whenever the reads above found the menu.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
													// The copy keeps the input stack's enchantments and
													// other data, and its count is then set from the
													// slot, which the gate has fixed at 1.
													ItemStack _copyItem = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccess ? _srcAccess.getSlots().get(0).getItem()
															: ItemStack.EMPTY).copy());
													_copyItem.setCount(getAmountInGUISlot(entity, 0));
													// set replaces whatever was already in the output
													// slot; any earlier item in slot 10 goes to the
													// player's inventory first.
													_player.getInventory().placeItemBackInInventory(_mnAccess.getSlots().get(10).getItem().copy());
													_mnAccess.getSlots().get(10).set(_copyItem);
													// broadcastChanges sends the updated slot contents
													// to the client after each output write.
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 1 follows the same pattern: each input slot i
											// goes to output slot i plus 10, so slot 1 lands in
											// slot 11 and slot 7 in slot 17.
											if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(1).getItem() : ItemStack.EMPTY))
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(1).getItem()
															: ItemStack.EMPTY))
															.getEnchantmentLevel(
																	world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
													ItemStack _copyItem = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccess ? _srcAccess.getSlots().get(1).getItem()
															: ItemStack.EMPTY).copy());
													_copyItem.setCount(getAmountInGUISlot(entity, 1));
													_player.getInventory().placeItemBackInInventory(_mnAccess.getSlots().get(11).getItem().copy());
													_mnAccess.getSlots().get(11).set(_copyItem);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(2).getItem() : ItemStack.EMPTY))
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(2).getItem()
															: ItemStack.EMPTY))
															.getEnchantmentLevel(
																	world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
													ItemStack _copyItem = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccess ? _srcAccess.getSlots().get(2).getItem()
															: ItemStack.EMPTY).copy());
													// The count written here equals the 20 the gate
													// required, so output slot 12 receives a full
													// 20-item copy when the slot 2 stack carries either
													// enchantment.
													_copyItem.setCount(getAmountInGUISlot(entity, 2));
													_player.getInventory().placeItemBackInInventory(_mnAccess.getSlots().get(12).getItem().copy());
													_mnAccess.getSlots().get(12).set(_copyItem);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slots 3 to 7 use the same test and copy into output
											// slots 13 to 17; because the gate required them to be
											// empty, the stacks read here are empty stacks.
											if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(3).getItem() : ItemStack.EMPTY))
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(3).getItem()
															: ItemStack.EMPTY))
															.getEnchantmentLevel(
																	world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
													ItemStack _copyItem = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccess ? _srcAccess.getSlots().get(3).getItem()
															: ItemStack.EMPTY).copy());
													_copyItem.setCount(getAmountInGUISlot(entity, 3));
													_player.getInventory().placeItemBackInInventory(_mnAccess.getSlots().get(13).getItem().copy());
													_mnAccess.getSlots().get(13).set(_copyItem);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(4).getItem() : ItemStack.EMPTY))
													.getEnchantmentLevel(
															world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(4).getItem()
															: ItemStack.EMPTY))
															.getEnchantmentLevel(
																	world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
													ItemStack _copyItem = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccess ? _srcAccess.getSlots().get(4).getItem()
															: ItemStack.EMPTY).copy());
													_copyItem.setCount(getAmountInGUISlot(entity, 4));
													_player.getInventory().placeItemBackInInventory(_mnAccess.getSlots().get(14).getItem().copy());
													_mnAccess.getSlots().get(14).set(_copyItem);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(5).getItem()
													: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(5).getItem()
															: ItemStack.EMPTY))
															.getEnchantmentLevel(
																	world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
													ItemStack _copyItem = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccess ? _srcAccess.getSlots().get(5).getItem()
															: ItemStack.EMPTY).copy());
													_copyItem.setCount(getAmountInGUISlot(entity, 5));
													_player.getInventory().placeItemBackInInventory(_mnAccess.getSlots().get(15).getItem().copy());
													_mnAccess.getSlots().get(15).set(_copyItem);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(6).getItem()
													: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(6).getItem()
															: ItemStack.EMPTY))
															.getEnchantmentLevel(
																	world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
													ItemStack _copyItem = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccess ? _srcAccess.getSlots().get(6).getItem()
															: ItemStack.EMPTY).copy());
													_copyItem.setCount(getAmountInGUISlot(entity, 6));
													_player.getInventory().placeItemBackInInventory(_mnAccess.getSlots().get(16).getItem().copy());
													_mnAccess.getSlots().get(16).set(_copyItem);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(7).getItem()
													: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess ? _mnAccess.getSlots().get(7).getItem()
															: ItemStack.EMPTY))
															.getEnchantmentLevel(
																	world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
													ItemStack _copyItem = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccess ? _srcAccess.getSlots().get(7).getItem()
															: ItemStack.EMPTY).copy());
													_copyItem.setCount(getAmountInGUISlot(entity, 7));
													_player.getInventory().placeItemBackInInventory(_mnAccess.getSlots().get(17).getItem().copy());
													_mnAccess.getSlots().get(17).set(_copyItem);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Inputs are cleared only after every copy above has
											// run; clearing first would make each copy read an
											// empty stack. Inputs are removed whether or not they
											// were copied, and slot 8 and output slots 10 to 17
											// are not touched here.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
												_mnAccess.getSlots().get(0).set(ItemStack.EMPTY);
												_mnAccess.getSlots().get(1).set(ItemStack.EMPTY);
												_mnAccess.getSlots().get(2).set(ItemStack.EMPTY);
												_mnAccess.getSlots().get(3).set(ItemStack.EMPTY);
												_mnAccess.getSlots().get(4).set(ItemStack.EMPTY);
												_mnAccess.getSlots().get(5).set(ItemStack.EMPTY);
												_mnAccess.getSlots().get(6).set(ItemStack.EMPTY);
												_mnAccess.getSlots().get(7).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
											{
												// Resets the player's score in objective 中途加材料1 to
												// 0. If the objective does not exist yet, it is
												// first created as a dummy, integer-rendered
												// objective with no number format.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												Objective _so = _sc.getObjective("中途加材料1");
												if (_so == null)
													_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												// The score is keyed by the entity's scoreboard name
												// through a name-only holder, so the entry is found
												// or created under that name.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											{
												// Same reset for objective 中途加材料2, which is created
												// the same way if missing.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												Objective _so = _sc.getObjective("中途加材料2");
												if (_so == null)
													_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											{
												// LianGuJinDu and lg_ke are both set back to 0, and
												// each write marks the variables for syncing.
												double _setval = 0;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
											{
												double _setval = 0;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
											{
												// GuFang is set to the fixed value 228 on every
												// successful run, whatever quantities were used.
												double _setval = 228;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
											// The effect is added only on the server side; it
											// lasts 2 ticks at amplifier 1, with ambient and
											// visible both false, so no particles are shown.
											if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot, or 0 when the entity is not a player
	 * or the open menu is not a MenuAccessor. An empty slot also yields 0, which the emptiness
	 * checks in execute rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess) {
			ItemStack stack = _mnAccess.getSlots().get(sltid).getItem();
			// The null check guards the slot lookup; a non-null empty stack falls through to
			// getCount and returns 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached when there is no matching menu or the slot returned null; 0 then fails every
		// nonzero count check in execute.
		return 0;
	}
}

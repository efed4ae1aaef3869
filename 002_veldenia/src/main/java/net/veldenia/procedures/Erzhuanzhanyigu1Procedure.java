/*
 * Runs one crafting step in the player's open custom menu when the LianGu flag in the player's
 * attached variables is false. Slot 8 must hold the ERZHUANZHANYIGUGUFANG item, and slots 0-7 must
 * match a fixed pattern of item types and exact counts. On a match, each input stack that carries
 * either of two enchantments is copied into the output slot ten positions higher, and then slots
 * 0-7 are emptied. Last, it zeroes a scoreboard score, overwrites three fields of the player's
 * attached variables and applies a two-tick mob effect. Every slot read goes through the menu cast
 * to VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies the counts.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Checks the recipe slot and all eight input slots of this menu. On a match it copies marked
 * inputs into output slots, empties slots 0-7 and resets the player's refining state.
 */
public class Erzhuanzhanyigu1Procedure {
	/**
	 * Takes the level for enchantment registry lookups and the entity whose open menu is examined.
	 * All writes sit inside the innermost condition, so any failed check returns with no slot,
	 * score or variable changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData or any menu access is attempted.
		if (entity == null)
			return;
		// Both parts must hold: LianGu must be false, and slot 8 must hold the recipe item. If the
		// entity is not a Player or its open menu is not a MenuAccessor, the ternary yields
		// ItemStack.EMPTY, and the item comparison is made against that empty stack.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8)
				.getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANZHANYIGUGUFANG.get())) {
			// Slot 0 needs SHEXINGU at a count of exactly 1. A stack of 2 fails the check, so
			// surplus items are not split off; they block the whole step.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0)
					.getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGU.get() && (getAmountInGUISlot(entity, 0) == 1)) {
				// Slot 1 likewise needs exactly one ZHANYIGU.
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1)
						.getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHANYIGU.get() && (getAmountInGUISlot(entity, 1) == 1)) {
					// Slot 2 needs GUCAIYUANSHI at exactly 50. Both 49 and 51 fail, so a larger
					// stack is never partly consumed.
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2)
							.getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (getAmountInGUISlot(entity, 2) == 50)) {
						// Slots 3 to 7 must be empty. An empty stack reports the air item and a
						// count of 0 from getAmountInGUISlot, so both halves of each test hold
						// only for an empty slot.
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3)
								.getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 3) == 0)) {
							if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4)
									.getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4) == 0)) {
								if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5)
										.getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5) == 0)) {
									if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6)
											.getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6) == 0)) {
										// This is the last of the emptiness checks. Only past this
										// point is anything in the menu or the player state
										// written.
										if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7)
												.getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7) == 0)) {
											// Inputs carrying either enchantment are copied to the matching output slot (10-17)
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0)
													.getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0)
															.getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
												// This rebinds the open menu as _mmeMenu for
												// writing. The same type test already passed in the
												// conditions above, so this branch is taken whenever
												// the enchantment test succeeds.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
													// The copy gives the output slot its own stack,
													// independent of the input slot that is set to EMPTY
													// afterwards.
													ItemStack _item = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0)
															.getItem() : ItemStack.EMPTY).copy();
													// The count comes from the input slot's current
													// size; for slot 0 that is 1, since the checks above
													// demanded exactly one item.
													_item.setCount(getAmountInGUISlot(entity, 0));
													// Whatever already sits in output slot 10 is given
													// back to the player's inventory before set replaces
													// it, so a leftover output is not silently
													// overwritten.
													_player.getInventory().placeItemBackInInventory(_mmeMenu.getSlots().get(10).getItem().copy());
													// The output index is always the input index plus
													// 10: input 0 goes to output 10.
													_mmeMenu.getSlots().get(10).set(_item);
													// The changed slots are synced to the client after
													// each single copy, not once at the end.
													_player.containerMenu.broadcastChanges();
												}
											}
											// getEnchantmentLevel returns 0 when the stack lacks
											// the enchantment, so an unmarked stack in slot 1
											// leaves output slot 11 untouched. The registry
											// lookups throw if either id is not registered. Slot
											// 0's test performs them first, so such a throw
											// happens before any slot is written.
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1)
													.getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1)
															.getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
													ItemStack _item = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1)
															.getItem() : ItemStack.EMPTY).copy();
													// The count is 1 here, the exact count required for
													// slot 1.
													_item.setCount(getAmountInGUISlot(entity, 1));
													// A previous occupant of slot 11 goes back to the
													// player's inventory first, in the same way as for
													// slot 10.
													_player.getInventory().placeItemBackInInventory(_mmeMenu.getSlots().get(11).getItem().copy());
													_mmeMenu.getSlots().get(11).set(_item);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2)
													.getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2)
															.getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
													ItemStack _item = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2)
															.getItem() : ItemStack.EMPTY).copy();
													// The count is 50 here: a marked stack of 50
													// GUCAIYUANSHI lands in slot 12 as a single stack of
													// 50.
													_item.setCount(getAmountInGUISlot(entity, 2));
													// Any stack already in slot 12 is handed back to the
													// player's inventory before the copy replaces it.
													_player.getInventory().placeItemBackInInventory(_mmeMenu.getSlots().get(12).getItem().copy());
													_mmeMenu.getSlots().get(12).set(_item);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3)
													.getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3)
															.getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
													ItemStack _item = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3)
															.getItem() : ItemStack.EMPTY).copy();
													_item.setCount(getAmountInGUISlot(entity, 3));
													_player.getInventory().placeItemBackInInventory(_mmeMenu.getSlots().get(13).getItem().copy());
													_mmeMenu.getSlots().get(13).set(_item);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4)
													.getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4)
															.getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
													ItemStack _item = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4)
															.getItem() : ItemStack.EMPTY).copy();
													_item.setCount(getAmountInGUISlot(entity, 4));
													_player.getInventory().placeItemBackInInventory(_mmeMenu.getSlots().get(14).getItem().copy());
													_mmeMenu.getSlots().get(14).set(_item);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5)
													.getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5)
															.getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
													ItemStack _item = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5)
															.getItem() : ItemStack.EMPTY).copy();
													_item.setCount(getAmountInGUISlot(entity, 5));
													_player.getInventory().placeItemBackInInventory(_mmeMenu.getSlots().get(15).getItem().copy());
													_mmeMenu.getSlots().get(15).set(_item);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6)
													.getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6)
															.getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
													ItemStack _item = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6)
															.getItem() : ItemStack.EMPTY).copy();
													_item.setCount(getAmountInGUISlot(entity, 6));
													_player.getInventory().placeItemBackInInventory(_mmeMenu.getSlots().get(16).getItem().copy());
													_mmeMenu.getSlots().get(16).set(_item);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7)
													.getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7)
															.getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
													ItemStack _item = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7)
															.getItem() : ItemStack.EMPTY).copy();
													_item.setCount(getAmountInGUISlot(entity, 7));
													_player.getInventory().placeItemBackInInventory(_mmeMenu.getSlots().get(17).getItem().copy());
													_mmeMenu.getSlots().get(17).set(_item);
													_player.containerMenu.broadcastChanges();
												}
											}
											// This must run after all the copies, because clearing
											// first would leave empty stacks with no enchantment
											// and nothing would be preserved. Only slots 0-7 are
											// emptied; slot 8 keeps its stack.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeMenu) {
												// Each input is replaced outright with EMPTY rather
												// than shrunk, so whole stacks go, for example all
												// 50 items from slot 2.
												_mmeMenu.getSlots().get(0).set(ItemStack.EMPTY);
												_mmeMenu.getSlots().get(1).set(ItemStack.EMPTY);
												_mmeMenu.getSlots().get(2).set(ItemStack.EMPTY);
												_mmeMenu.getSlots().get(3).set(ItemStack.EMPTY);
												_mmeMenu.getSlots().get(4).set(ItemStack.EMPTY);
												_mmeMenu.getSlots().get(5).set(ItemStack.EMPTY);
												_mmeMenu.getSlots().get(6).set(ItemStack.EMPTY);
												_mmeMenu.getSlots().get(7).set(ItemStack.EMPTY);
												// One broadcast syncs all eight cleared slots
												// together.
												_player.containerMenu.broadcastChanges();
											}
											{
												Entity _ent = entity;
												// The objective is read from the scoreboard of the
												// entity's own level.
												Scoreboard _sc = _ent.level().getScoreboard();
												// The objective is looked up by its name string, and
												// that same string is used to create it below.
												Objective _so = _sc.getObjective("中途加材料");
												// A missing objective is created as a dummy integer
												// objective, so the reset below always has an
												// objective to write to.
												if (_so == null)
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												// The score is keyed by the entity's scoreboard name
												// through a name-only holder. It is created if
												// absent and set to 0 either way.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											{
												// The attached variables are fetched once, and all
												// three writes go to that same object.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = 0.0;
												_vars.lg_ke = 0.0;
												// GuFang is set to the fixed value 277, not derived
												// from anything in the menu.
												_vars.GuFang = 277;
												// This is called after all three writes, so the
												// object is flagged for syncing only once it holds
												// the new values.
												_vars.markSyncDirty();
											}
											// The effect is added only on the server side. The
											// arguments give LGKE a duration of 2 ticks, amplifier
											// 1, not ambient and without visible particles.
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
	 * Returns the size of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player or the menu is of another type, and an empty slot
	 * also gives 0 because the empty stack's count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The type test binds no name for the menu, so the next line casts it again.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// getItem is read on each call with no caching, so a count taken after a slot changes
			// reflects the new stack.
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			// A null stack is treated like a missing menu and falls through to 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// Because 0 is also the empty-slot count, callers cannot tell "no menu" from "empty slot"
		// by this value alone.
		return 0;
	}
}

/*
 * Checks one exact ingredient layout in the player's open mod menu. On a match, it consumes the
 * ingredients and updates the player's saved variables. Slot 8 must hold the recipe item, and
 * slots 0-7 must hold fixed items at exact counts. Each input stack carrying either of two named
 * enchantments is copied into output slot i+10 before slots 0-7 are emptied. The run ends by
 * writing four player variables, and the first check tests LianGu, so another call does nothing
 * until LianGu is false again. Slot 8 is read but never cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state. All work happens in the static execute call, which reads the menu slots again
 * inline at every check, so each test sees the slots as they are at that moment.
 */
public class LiuShuiGuGuFang2Procedure {
	/**
	 * world supplies the registry access for the enchantment lookups. entity must be a Player with
	 * a MenuAccessor menu open; otherwise every slot read falls back to ItemStack.EMPTY and the
	 * slot 8 test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it.
		if (entity == null)
			return;
		// Runs only while LianGu is not true. The final step sets it to true, so calling again
		// right after a success changes nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu != true) {
			// Slot 8 must hold the recipe item. An empty slot, or a non-player entity, yields
			// ItemStack.EMPTY, whose item is air, so the method stops here.
			if ((entity instanceof Player _plrCldHas4 ? _plrCldHas4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas4 ? _mwCldHas4.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIU_SHUI_GU_GU_FANG.get()) {
				// Counts are compared with == rather than >=. With 30 SHANGYOUHUA in slot 0 the
				// check passes; with 29 or 31 it fails and leaves the whole menu untouched.
				if ((entity instanceof Player _plrCldHas10 ? _plrCldHas10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas10 ? _mwCldHas10.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem() && getAmountInGUISlot(entity, 0) == 30) {
					// The same exact-count rule applies here: slot 1 needs exactly 20
					// GUCAIYUANSHI, so 21 fails.
					if ((entity instanceof Player _plrCldHas16 ? _plrCldHas16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas16 ? _mwCldHas16.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 20) {
						// Slots 2 and 3 each need exactly one water bucket. Both are set to empty
						// further down, so a match removes the buckets unless the preserve step
						// copies them out first.
						if ((entity instanceof Player _plrCldHas22 ? _plrCldHas22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas22 ? _mwCldHas22.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET && getAmountInGUISlot(entity, 2) == 1) {
							if ((entity instanceof Player _plrCldHas28 ? _plrCldHas28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas28 ? _mwCldHas28.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET && getAmountInGUISlot(entity, 3) == 1) {
								// Slots 4-7 must be empty. The item must be air and the count 0,
								// and getAmountInGUISlot returns 0 for an empty stack, so both
								// halves hold together.
								if ((entity instanceof Player _plrCldHas34 ? _plrCldHas34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas34 ? _mwCldHas34.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
									if ((entity instanceof Player _plrCldHas40 ? _plrCldHas40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas40 ? _mwCldHas40.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
										if ((entity instanceof Player _plrCldHas46 ? _plrCldHas46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas46 ? _mwCldHas46.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
											if ((entity instanceof Player _plrCldHas52 ? _plrCldHas52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas52 ? _mwCldHas52.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
												// Bound (ben ming) or preserved ingredients are returned to the output slots 10-17
												if (((entity instanceof Player _plrCldHas54 ? _plrCldHas54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas54 ? _mwCldHas54.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (entity instanceof Player _plrCldHas55 ? _plrCldHas55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas55 ? _mwCldHas55.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														// The copy is taken before slot 0 is cleared further
														// down. Reading it after the clear would give only
														// an empty stack.
														ItemStack _setstack = (entity instanceof Player _plrCldHas57 ? _plrCldHas57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas57 ? _mwCldHas57.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
														// The count is read from slot 0 again; given the
														// checks above, it is 30 here.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sat in output slot 10 goes back
														// to the player's inventory as a copy, so
														// overwriting the slot does not destroy it. For
														// example, 5 items in slot 10 return to the
														// inventory and the slot then takes the 30 preserved
														// ones.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														// Slot 10 now holds the preserved input with its
														// enchantments, because copy keeps them.
														_menu.getSlots().get(10).set(_setstack);
														// Sends the changed output slot to the client right
														// away.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 1 is preserved into output slot 11 in the
												// same way. Either enchantment at any level above 0
												// qualifies. getOrThrow throws if the world's
												// enchantment registry has no entry for the key.
												if (((entity instanceof Player _plrCldHas61 ? _plrCldHas61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas61 ? _mwCldHas61.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (entity instanceof Player _plrCldHas62 ? _plrCldHas62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas62 ? _mwCldHas62.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														// With 20 GUCAIYUANSHI in slot 1 carrying either
														// enchantment, output slot 11 receives all 20.
														ItemStack _setstack = (entity instanceof Player _plrCldHas64 ? _plrCldHas64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas64 ? _mwCldHas64.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// Items already in slot 11 are returned to the
														// inventory before the overwrite, as for slot 10.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 goes to output slot 12; an enchanted water
												// bucket here is copied with count 1.
												if (((entity instanceof Player _plrCldHas68 ? _plrCldHas68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas68 ? _mwCldHas68.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (entity instanceof Player _plrCldHas69 ? _plrCldHas69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas69 ? _mwCldHas69.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														ItemStack _setstack = (entity instanceof Player _plrCldHas71 ? _plrCldHas71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas71 ? _mwCldHas71.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 3 goes to output slot 13 under the same rule.
												if (((entity instanceof Player _plrCldHas75 ? _plrCldHas75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas75 ? _mwCldHas75.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (entity instanceof Player _plrCldHas76 ? _plrCldHas76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas76 ? _mwCldHas76.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														ItemStack _setstack = (entity instanceof Player _plrCldHas78 ? _plrCldHas78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas78 ? _mwCldHas78.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 4 goes to output slot 14 under the same rule.
												if (((entity instanceof Player _plrCldHas82 ? _plrCldHas82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas82 ? _mwCldHas82.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (entity instanceof Player _plrCldHas83 ? _plrCldHas83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas83 ? _mwCldHas83.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														ItemStack _setstack = (entity instanceof Player _plrCldHas85 ? _plrCldHas85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas85 ? _mwCldHas85.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 5 goes to output slot 15 under the same rule.
												if (((entity instanceof Player _plrCldHas89 ? _plrCldHas89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas89 ? _mwCldHas89.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (entity instanceof Player _plrCldHas90 ? _plrCldHas90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas90 ? _mwCldHas90.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														ItemStack _setstack = (entity instanceof Player _plrCldHas92 ? _plrCldHas92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas92 ? _mwCldHas92.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 6 goes to output slot 16 under the same rule.
												if (((entity instanceof Player _plrCldHas96 ? _plrCldHas96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas96 ? _mwCldHas96.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (entity instanceof Player _plrCldHas97 ? _plrCldHas97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas97 ? _mwCldHas97.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														ItemStack _setstack = (entity instanceof Player _plrCldHas99 ? _plrCldHas99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas99 ? _mwCldHas99.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 7 goes to output slot 17, the last of the
												// eight input-to-output pairs.
												if (((entity instanceof Player _plrCldHas103 ? _plrCldHas103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas103 ? _mwCldHas103.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
														|| (entity instanceof Player _plrCldHas104 ? _plrCldHas104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas104 ? _mwCldHas104.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														// Taken from slot 7 before the clearing block that
														// follows.
														ItemStack _setstack = (entity instanceof Player _plrCldHas106 ? _plrCldHas106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwCldHas106 ? _mwCldHas106.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														// Items already in slot 17 are returned to the
														// inventory first, as for every output slot.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Inputs 0-7 are cleared only after all eight
												// preserve checks, so those checks read the original
												// stacks. Slot 8 is not touched and keeps the recipe
												// item.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													{
														// Each slot is set to ItemStack.EMPTY directly
														// rather than shrunk, so the full checked amounts,
														// 30, 20, 1 and 1, are removed at once.
														ItemStack _setstack = ItemStack.EMPTY;
														_menu.getSlots().get(0).set(_setstack);
													}
													{
														ItemStack _setstack = ItemStack.EMPTY;
														_menu.getSlots().get(1).set(_setstack);
													}
													{
														ItemStack _setstack = ItemStack.EMPTY;
														_menu.getSlots().get(2).set(_setstack);
													}
													{
														ItemStack _setstack = ItemStack.EMPTY;
														_menu.getSlots().get(3).set(_setstack);
													}
													{
														ItemStack _setstack = ItemStack.EMPTY;
														_menu.getSlots().get(4).set(_setstack);
													}
													{
														ItemStack _setstack = ItemStack.EMPTY;
														_menu.getSlots().get(5).set(_setstack);
													}
													{
														ItemStack _setstack = ItemStack.EMPTY;
														_menu.getSlots().get(6).set(_setstack);
													}
													{
														ItemStack _setstack = ItemStack.EMPTY;
														_menu.getSlots().get(7).set(_setstack);
													}
													// A single broadcast after all eight clears sends
													// them to the client together.
													_player.containerMenu.broadcastChanges();
												}
												// Reached only after every slot check and the
												// clearing step have run.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// LianGuJinDu and lg_ke are both reset to 0.
												_vars.LianGuJinDu = 0;
												_vars.lg_ke = 0;
												// GuFang is set to the fixed value 274.
												_vars.GuFang = 274;
												// Setting LianGu to true closes the guard at the top
												// of execute for later calls.
												_vars.LianGu = true;
												// Called once, after all four fields are written.
												_vars.markSyncDirty();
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
	}

	/**
	 * Returns the stack size in one slot of the player's open MenuAccessor menu. It returns 0 when
	 * the entity is not a player, when the open menu is another type, or when the stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// sltid indexes the menu's slot list directly, so it must be a valid index for that menu.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(sltid).getItem();
			// An empty stack is not null and reports its own count, 0, which the slots 4-7 checks
			// rely on.
			if (itemstack != null)
				return itemstack.getCount();
		}
		// This 0 fallback makes the callers' positive count checks fail for a non-player or
		// another menu type.
		return 0;
	}
}

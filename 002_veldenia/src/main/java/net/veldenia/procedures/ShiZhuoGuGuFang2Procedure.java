/*
 * Checks whether a player's open mod menu holds one exact recipe and, if it does, consumes the
 * inputs and records a finished state in the player's saved variables. The single entry point
 * reads slots 0 to 8 through the MenuAccessor interface. Slot 8 acts as a recipe item that is
 * checked but never removed. Inputs in slots 0 to 7 that carry either of two mod enchantments are
 * first copied, count included, to slots 10 to 17, and then slots 0 to 7 are wiped. The last step
 * writes four player variables, one of which is the flag the opening check tests, so a second call
 * does nothing while that flag stays set.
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Stateless holder for one static procedure; all state lives in the player's menu slots and in the
 * PLAYER_VARIABLES attachment.
 */
public class ShiZhuoGuGuFang2Procedure {
	/**
	 * Takes the world only to reach the enchantment registry. A null entity returns at once. For a
	 * non-player entity, or a player whose open menu is not a MenuAccessor, every slot reads as
	 * ItemStack.EMPTY, so the slot 8 test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every test must pass together: LianGu false, slot 8 holding SHI_ZHUO_GU_GU_FANG, slot 0
		// exactly 10 ZHOUWENHUA, slot 1 exactly 5 gold ingots, slot 2 exactly 10 GUCAIYUANSHI,
		// slot 3 exactly 5 SHE_DU_1, and slots 4 to 7 air with count 0. Counts are compared with
		// ==, so 11 gold ingots fail just as 4 do, and surplus items are never accepted. Because
		// && short-circuits, LianGu is checked first and no slots are read once it is true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && (((entity instanceof Player _plrSlotHasItem && _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_ZHUO_GU_GU_FANG.get()) && ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem() && getAmountInGUISlot(entity, 0) == 10) && (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.GOLD_INGOT && getAmountInGUISlot(entity, 1) == 5))
				&& ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 10) && (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHE_DU_1.get() && getAmountInGUISlot(entity, 3) == 5))
				&& ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Enchanted inputs (ben_ming_gu / lian_gu_shi_bao_liu) are kept by copying them to the slot 10 places further
			if ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				// Slot 0 maps to slot 10 here. Each later block repeats the same pattern with both
				// indices raised by one, ending with slot 7 mapped to slot 17.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					{
						// The copy is taken before slot 0 is cleared further down. If the clearing
						// ran first, this would copy an empty stack and the enchanted input would
						// be lost.
						ItemStack _setval = (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
						// Gives the copy the live slot count. Under the guard that count is 10 for
						// slot 0, so 10 enchanted ZHOUWENHUA end up in slot 10.
						_setval.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is copied into the player's inventory
						// before the slot is overwritten, so an earlier stack there is handed back
						// rather than replaced.
						_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(10).getItem().copy());
						_mi.getSlots().get(10).set(_setval);
						// Sends the slot change to the client right away; each preservation block
						// broadcasts on its own.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation for slot 1, which keeps its 5 gold ingots in slot 11. Both
			// enchantment lookups use getOrThrow on the world's registry, so a world without
			// either veldenia enchantment key makes this call throw instead of skipping the copy.
			if ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					{
						ItemStack _setval = (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
						_setval.setCount(getAmountInGUISlot(entity, 1));
						// Returns any stack already in slot 11 to the player before the gold copy
						// takes its place.
						_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(11).getItem().copy());
						_mi.getSlots().get(11).set(_setval);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 is preserved into slot 12, carrying its 10 GUCAIYUANSHI when enchanted.
			if ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					{
						ItemStack _setval = (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
						_setval.setCount(getAmountInGUISlot(entity, 2));
						// As with slot 10, the old content of slot 12 goes back to the inventory
						// first.
						_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(12).getItem().copy());
						_mi.getSlots().get(12).set(_setval);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 is preserved into slot 13, carrying its 5 SHE_DU_1 when enchanted.
			if ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					{
						ItemStack _setval = (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
						// Count comes from getAmountInGUISlot, which under the guard is 5 for this
						// slot.
						_setval.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(13).getItem().copy());
						_mi.getSlots().get(13).set(_setval);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// The guard required slots 4 to 7 to be air with count 0. Their blocks keep the same
			// offset of ten: 4 to 14, 5 to 15, 6 to 16 and 7 to 17.
			if ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					{
						ItemStack _setval = (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
						// getAmountInGUISlot reads the live slot, which the guard fixed at count 0
						// for slot 4.
						_setval.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(14).getItem().copy());
						_mi.getSlots().get(14).set(_setval);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 to slot 15, following the same copy, return, set and broadcast order.
			if ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					{
						ItemStack _setval = (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
						_setval.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(15).getItem().copy());
						_mi.getSlots().get(15).set(_setval);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 to slot 16, following the same order.
			if ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					{
						ItemStack _setval = (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
						_setval.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(16).getItem().copy());
						_mi.getSlots().get(16).set(_setval);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 to slot 17, the last preserved slot before the inputs are cleared.
			if ((((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					{
						ItemStack _setval = (((entity instanceof Player _plrSlotHasItem ? _plrSlotHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
						_setval.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(17).getItem().copy());
						_mi.getSlots().get(17).set(_setval);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Clears inputs 0 to 7 only after every preservation copy has been made. Slot 8 stays
			// in place, and slots 10 to 17 keep what was just written to them.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				{
					ItemStack _setval = ItemStack.EMPTY;
					_mi.getSlots().get(0).set(_setval);
				}
				{
					ItemStack _setval = ItemStack.EMPTY;
					_mi.getSlots().get(1).set(_setval);
				}
				{
					ItemStack _setval = ItemStack.EMPTY;
					_mi.getSlots().get(2).set(_setval);
				}
				{
					ItemStack _setval = ItemStack.EMPTY;
					_mi.getSlots().get(3).set(_setval);
				}
				{
					ItemStack _setval = ItemStack.EMPTY;
					_mi.getSlots().get(4).set(_setval);
				}
				{
					ItemStack _setval = ItemStack.EMPTY;
					_mi.getSlots().get(5).set(_setval);
				}
				{
					ItemStack _setval = ItemStack.EMPTY;
					_mi.getSlots().get(6).set(_setval);
				}
				{
					ItemStack _setval = ItemStack.EMPTY;
					_mi.getSlots().get(7).set(_setval);
				}
				// One broadcast after all eight writes sends the cleared slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each variable is fetched, changed and marked with markSyncDirty in its own
				// block. The mark flags the attachment for syncing, and the four writes together
				// record the finished state.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0 whatever it held before.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 in the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang receives the fixed value 511, overwriting any earlier value.
				_vars.GuFang = 511;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Setting LianGu to true makes the guard at the top fail on later calls, so the
				// recipe cannot run again while LianGu stays true.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the size of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player entity or any other menu type, which is why the guard can compare
	 * empty slots against 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
			ItemStack itemstack = mat.getSlots().get(sltid).getItem();
			// A null stack falls through to 0 instead of failing, and an empty stack gives 0
			// through getCount.
			if (itemstack != null) {
				return itemstack.getCount();
			}
		}
		// Reached for non-players, other menus and null stacks alike, so callers cannot tell these
		// cases apart from an empty slot.
		return 0;
	}
}

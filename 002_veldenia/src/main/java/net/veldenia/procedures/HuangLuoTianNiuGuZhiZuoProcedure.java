/*
 * Checks a fixed recipe laid out in the open menu's slots and, when it matches, consumes the
 * ingredients and sets up crafting state in the player's stored variables. execute reads slots 0
 * to 8 of the player's current menu through MenuAccessor, and getAmountInGUISlot supplies each
 * stack count. Slot 8 must hold the recipe item and is left in place. Before ingredient slots 0 to
 * 7 are wiped, any stack there carrying either of two custom enchantments is copied to the slot
 * ten places higher, so those items survive. Last, the player variables are reset and LianGu is
 * set, which stops the procedure from running again until other code clears it.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has only static members, so callers use execute directly and never create an instance.
 */
public class HuangLuoTianNiuGuZhiZuoProcedure {
	/**
	 * Runs the check and the crafting step for one entity. world is used only to look up the
	 * enchantment registry. If the entity is not a Player with a MenuAccessor menu, every slot
	 * reads as empty, so the recipe check fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before the getData call below could fail on it.
		if (entity == null)
			return;
		// Every condition must hold together: LianGu is false, slot 8 holds the recipe item, slots
		// 0 and 4 each hold exactly 5 beef, slot 1 holds exactly 20 GUCAIYUANSHI, slot 2 exactly 5
		// leather, slot 3 exactly 5 MA_TI_CAO, and slots 5 to 7 are empty. Counts are compared
		// with ==, so 6 beef in slot 0 fails just as 4 does. An empty slot matches when its item
		// is air with count 0. The && chain stops at the first test that fails.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) && ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
				? (_mnAccM.getSlots()).get(8).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU_GU_FANG.get())
				&& ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
						? (_mnAccM.getSlots()).get(0).getItem()
						: ItemStack.EMPTY)).getItem() == Items.BEEF && getAmountInGUISlot(entity, 0) == 5)
				&& ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
						? (_mnAccM.getSlots()).get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 20)
				&& ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
						? (_mnAccM.getSlots()).get(2).getItem()
						: ItemStack.EMPTY)).getItem() == Items.LEATHER && getAmountInGUISlot(entity, 2) == 5)
				&& ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
						? (_mnAccM.getSlots()).get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.MA_TI_CAO.get().asItem() && getAmountInGUISlot(entity, 3) == 5)
				&& ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
						? (_mnAccM.getSlots()).get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Items.BEEF && getAmountInGUISlot(entity, 4) == 5)
				&& ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
						? (_mnAccM.getSlots()).get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
						? (_mnAccM.getSlots()).get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && ((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
								? (_mnAccM.getSlots()).get(7).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// A stack in an ingredient slot is kept rather than consumed when it has a nonzero
			// level of either ben_ming_gu or lian_gu_shi_bao_liu. The registry lookup uses
			// getOrThrow, so if either enchantment is not registered in this world the call throws
			// instead of returning level 0.
			if ((((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
					? (_mnAccM.getSlots()).get(0).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
							? (_mnAccM.getSlots()).get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				// The copy is taken while slot 0 still holds the stack, because the clearing step
				// further down would otherwise leave nothing to save.
				ItemStack _setstack = (((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc2
						? (_mrAcc2.getSlots()).get(0).getItem()
						: ItemStack.EMPTY)).copy();
				// The count comes from a second read of the same slot, so for a matched recipe it
				// is 5 here.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 held goes back into the player's inventory first, so it is not
				// overwritten and lost. A copy is passed so the inventory gets its own stack,
				// separate from the one the slot still references.
				_player.getInventory().placeItemBackInInventory((_mrAcc.getSlots()).get(10).getItem().copy());
				(_mrAcc.getSlots()).get(10).set(_setstack);
				// Sends the moved stacks to the client right away, before the next slot is
				// handled.
				_player.containerMenu.broadcastChanges();
			}
			// The same keep step for slot 1, moving a matching stack into slot 11. With the recipe
			// matched, that stack is 20 GUCAIYUANSHI.
			if ((((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
					? (_mnAccM.getSlots()).get(1).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
							? (_mnAccM.getSlots()).get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				ItemStack _setstack = (((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc2
						? (_mrAcc2.getSlots()).get(1).getItem()
						: ItemStack.EMPTY)).copy();
				// For a matched recipe this sets the count to 20, read again from slot 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory((_mrAcc.getSlots()).get(11).getItem().copy());
				(_mrAcc.getSlots()).get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 goes to slot 12, which for a matched recipe means the 5 leather.
			if ((((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
					? (_mnAccM.getSlots()).get(2).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
							? (_mnAccM.getSlots()).get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				ItemStack _setstack = (((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc2
						? (_mrAcc2.getSlots()).get(2).getItem()
						: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory((_mrAcc.getSlots()).get(12).getItem().copy());
				(_mrAcc.getSlots()).get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 goes to slot 13, which means the 5 MA_TI_CAO.
			if ((((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
					? (_mnAccM.getSlots()).get(3).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
							? (_mnAccM.getSlots()).get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				ItemStack _setstack = (((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc2
						? (_mrAcc2.getSlots()).get(3).getItem()
						: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory((_mrAcc.getSlots()).get(13).getItem().copy());
				(_mrAcc.getSlots()).get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 goes to slot 14, which means the second stack of 5 beef.
			if ((((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
					? (_mnAccM.getSlots()).get(4).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
							? (_mnAccM.getSlots()).get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				ItemStack _setstack = (((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc2
						? (_mrAcc2.getSlots()).get(4).getItem()
						: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory((_mrAcc.getSlots()).get(14).getItem().copy());
				(_mrAcc.getSlots()).get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 goes to slot 15. The same pattern, slot i to slot i plus 10, continues
			// through slot 7, and the recipe check requires slots 5 to 7 to be empty.
			if ((((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
					? (_mnAccM.getSlots()).get(5).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
							? (_mnAccM.getSlots()).get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				ItemStack _setstack = (((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc2
						? (_mrAcc2.getSlots()).get(5).getItem()
						: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory((_mrAcc.getSlots()).get(15).getItem().copy());
				(_mrAcc.getSlots()).get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
					? (_mnAccM.getSlots()).get(6).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
							? (_mnAccM.getSlots()).get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				ItemStack _setstack = (((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc2
						? (_mrAcc2.getSlots()).get(6).getItem()
						: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory((_mrAcc.getSlots()).get(16).getItem().copy());
				(_mrAcc.getSlots()).get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This is the last pair, slot 7 to slot 17, so slots 10 to 17 mirror slots 0 to 7 one
			// to one.
			if ((((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
					? (_mnAccM.getSlots()).get(7).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAccM
							? (_mnAccM.getSlots()).get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				ItemStack _setstack = (((entity instanceof Player _plrCldM ? _plrCldM.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc2
						? (_mrAcc2.getSlots()).get(7).getItem()
						: ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// As with the other pairs, slot 17's old contents go to the inventory before the
				// slot is replaced.
				_player.getInventory().placeItemBackInInventory((_mrAcc.getSlots()).get(17).getItem().copy());
				(_mrAcc.getSlots()).get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Ingredient slots are cleared only after every kept stack has been copied out.
			// Clearing them first would make the copies empty stacks. Slot 8 is never cleared, so
			// the recipe item stays.
			if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				(_mrAcc.getSlots()).get(0).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				(_mrAcc.getSlots()).get(1).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				(_mrAcc.getSlots()).get(2).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				(_mrAcc.getSlots()).get(3).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				(_mrAcc.getSlots()).get(4).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				(_mrAcc.getSlots()).get(5).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				(_mrAcc.getSlots()).get(6).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mrAcc) {
				(_mrAcc.getSlots()).get(7).set(ItemStack.EMPTY);
				// One broadcast after the last clear sends all eight emptied slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The variables change only inside the branch where the recipe matched, and only
				// after the menu slots have been handled.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The counters LianGuJinDu and lg_ke restart from 0, and GuFang is set to 17 for
				// this recipe.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 17;
				// Setting LianGu to true makes the first test in execute fail on later calls, so
				// the same ingredients cannot be consumed twice in a row.
				_vars.LianGu = true;
				// Called once after all four writes, so one flag covers every changed field.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the entity's open menu, or 0 when the entity
	 * is not a Player or its menu is not a MenuAccessor. sltid must be a valid index into
	 * getSlots(), since an out-of-range index throws instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The menu is looked up again on every call instead of being passed in, so each count
		// reflects the slot at the moment of the call.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnAcc) {
			ItemStack stack = (_mnAcc.getSlots()).get(sltid).getItem();
			// The null check covers a slot that returns null. An ordinary empty stack reports
			// count 0 anyway.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Returning 0 makes the exact-count tests in execute fail for the ingredient slots but
		// pass for the empty slots 5 to 7.
		return 0;
	}
}

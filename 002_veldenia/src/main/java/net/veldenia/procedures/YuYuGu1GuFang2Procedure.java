/*
 * Crafts a recipe in the player's open workbench menu once the player's LianGu flag is false and
 * the grid matches exactly: slot 8 holds YU_YU_GU_1_GU_FANG, slots 0–3 hold four given items in
 * exact counts (20, 10, 10, 10), and slots 4–7 are empty. On a match, each input slot whose stack
 * carries either of two named enchantments is copied into the slot ten places higher (0→10 …
 * 7→17), after the old contents of that slot go back to the player's inventory. Then input slots
 * 0–7 are cleared and player variables are written: LianGuJinDu and lg_ke become 0, GuFang becomes
 * 495 and LianGu becomes true. getAmountInGUISlot supplies every count the checks use. The state
 * shared throughout is the player's PLAYER_VARIABLES attachment and the open container menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class YuYuGu1GuFang2Procedure {
	/**
	 * Reads the grid and writes the result through the same menu, so it expects the player to
	 * still have the MenuAccessor menu open. Nothing is returned; a failed check simply leaves the
	 * menu and the variables untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The guard is one chain of && clauses, so the first mismatch stops it. If the entity is
		// not a Player, or the open menu is not a MenuAccessor, each slot read becomes
		// ItemStack.EMPTY, whose item is air, and the slot-8 item test then fails. Counts must be
		// exact: 21 items in slot 0 fails the == 20 test, and so does 19. Since LianGu must be
		// false, the flag set at the end of a success turns later calls into no-ops until
		// something clears it.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
				? _mWorkbench.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YU_GU_1_GU_FANG.get())
				&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_YU_YA_CHI.get()
						&& getAmountInGUISlot(entity, 0) == 20)
				&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
						&& getAmountInGUISlot(entity, 1) == 10)
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 10)
				&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_YU_YU_CHI.get()
						&& getAmountInGUISlot(entity, 3) == 10)
				&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Each of the eight following blocks tests one input slot for either enchantment. A
			// level other than 0 means the enchantment is present at any level. getOrThrow throws
			// if either enchantment key is missing from the world's enchantment registry.
			if (((((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? true
					: false) == true
					|| (((((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? true
									: false) == true)) {
				{
					// The stack is copied, so slot 10 never holds the same object that sits in
					// slot 0. The copy's count is set to slot 0's count as read by
					// getAmountInGUISlot, which the guard fixed at 20.
					ItemStack guistate = (entity instanceof Player _plrCldItem1
							&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
									? _mWorkbench.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
							.copy();
					guistate.setCount(getAmountInGUISlot(entity, 0));
					// This repeats the Player and MenuAccessor check, because the stack computed
					// above falls back to an empty copy when either check fails.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Whatever slot 10 holds goes back to the player's inventory before the
						// slot is overwritten. Reversing these two lines would destroy that item.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
						menu.getSlots().get(10).set(guistate);
						// Pushes the changed slot contents out to the client so the screen shows
						// the moved stack.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same rule as slot 0, this time for input slot 1 and output slot 11. With the guard
			// passed, the stack copied here has 10 items.
			if (((((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? true
					: false) == true
					|| (((((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? true
									: false) == true)) {
				{
					// An independent copy of slot 1's stack, sized to that slot's count, so
					// clearing slot 1 later cannot affect slot 11.
					ItemStack guistate = (entity instanceof Player _plrCldItem1
							&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
									? _mWorkbench.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							.copy();
					guistate.setCount(getAmountInGUISlot(entity, 1));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Returns slot 11's previous contents to the inventory before replacing
						// them.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
						menu.getSlots().get(11).set(guistate);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Input slot 2 maps to output slot 12, and the copied stack has 10 items when the
			// guard has passed.
			if (((((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? true
					: false) == true
					|| (((((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? true
									: false) == true)) {
				{
					ItemStack guistate = (entity instanceof Player _plrCldItem1
							&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
									? _mWorkbench.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
							.copy();
					guistate.setCount(getAmountInGUISlot(entity, 2));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Slot 12's old contents are saved to the inventory first, then replaced.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
						menu.getSlots().get(12).set(guistate);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Input slot 3 maps to output slot 13, again with 10 items under the guard.
			if (((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? true
					: false) == true
					|| (((((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? true
									: false) == true)) {
				{
					ItemStack guistate = (entity instanceof Player _plrCldItem1
							&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
									? _mWorkbench.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							.copy();
					guistate.setCount(getAmountInGUISlot(entity, 3));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Slot 13's old contents go to the inventory before the copy takes its
						// place.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
						menu.getSlots().get(13).set(guistate);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Input slot 4 maps to output slot 14. The guard required slot 4 to hold air with a
			// count of 0 before this point.
			if (((((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? true
					: false) == true
					|| (((((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? true
									: false) == true)) {
				{
					ItemStack guistate = (entity instanceof Player _plrCldItem1
							&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
									? _mWorkbench.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							.copy();
					guistate.setCount(getAmountInGUISlot(entity, 4));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Slot 14's old contents are returned to the inventory before the
						// overwrite.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
						menu.getSlots().get(14).set(guistate);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Input slot 5 maps to output slot 15 under the same enchantment test.
			if (((((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? true
					: false) == true
					|| (((((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? true
									: false) == true)) {
				{
					ItemStack guistate = (entity instanceof Player _plrCldItem1
							&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
									? _mWorkbench.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							.copy();
					guistate.setCount(getAmountInGUISlot(entity, 5));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Slot 15's old contents are placed back in the inventory before the
						// overwrite.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
						menu.getSlots().get(15).set(guistate);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Input slot 6 maps to output slot 16 under the same enchantment test.
			if (((((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? true
					: false) == true
					|| (((((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? true
									: false) == true)) {
				{
					ItemStack guistate = (entity instanceof Player _plrCldItem1
							&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
									? _mWorkbench.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							.copy();
					guistate.setCount(getAmountInGUISlot(entity, 6));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Slot 16's previous item goes to the inventory before the copy replaces
						// it.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
						menu.getSlots().get(16).set(guistate);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Input slot 7 maps to output slot 17, the last of the eight copy blocks.
			if (((((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? true
					: false) == true
					|| (((((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									? true
									: false) == true)) {
				{
					ItemStack guistate = (entity instanceof Player _plrCldItem1
							&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
									? _mWorkbench.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							.copy();
					guistate.setCount(getAmountInGUISlot(entity, 7));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Slot 17's previous item goes to the inventory before the copy replaces
						// it.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
						menu.getSlots().get(17).set(guistate);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Every input slot 0–7 is emptied, whether or not its stack was copied. Stacks without
			// either enchantment are consumed here. Enchanted stacks survive only as the copies
			// already placed in slots 10–17. Slot 8 is not touched.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// The progress value LianGuJinDu is reset to 0. markSyncDirty flags the attachment
				// so the change is synchronised.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is written through a fresh getData call; each write is followed by
				// markSyncDirty so no change is left unsynchronised.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang receives the fixed value 495 on every successful craft.
				double _setval = 495;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// LianGu is set last. It is the flag the guard requires to be false, so once it is
				// true, repeated calls cannot craft again.
				boolean _setval = true;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}

	/**
	 * Returns the item count in menu slot sltid, or 0 when the entity is not a Player, the open
	 * menu is not a MenuAccessor, or the slot's stack is null. An empty slot also gives 0, since
	 * an empty stack reports a count of 0. This is why the guard's == 0 tests on slots 4–7 pass
	 * for empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			ItemStack stack = _menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

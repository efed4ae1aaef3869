/*
 * Checks a fixed recipe in the player's open menu and, on a match, uses up the inputs and records
 * the result in the player's synced variables. The one public method reads slots through
 * VeldeniaModMenus.MenuAccessor and reads counts with getAmountInGUISlot. Slots 0 to 7 are inputs,
 * slot 8 must hold one specific item, and slots 10 to 17 receive kept copies. Any input stack that
 * carries either of two named enchantments is copied ten slots higher before all eight input slots
 * are emptied. A match then resets two counters, stores 342 in GuFang and sets the LianGu flag,
 * which gates the whole method.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has no state of its own and is used only through the static execute method.
 */
public class XieDiGuGuFang2Procedure {
	/**
	 * The world is read only to reach the enchantment registry through registryAccess. Both
	 * enchantment lookups use lookupOrThrow and getOrThrow, so a key that is not registered throws
	 * instead of skipping the step.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any player data is read.
		if (entity == null)
			return;
		// A successful run sets this flag to true at its end, so every later call returns without
		// touching the menu while the flag stays true.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// All of these conditions are joined by && despite the uneven parentheses. Slot 8 must
			// hold XIE_DI_GU_GU_FANG at any count, slot 0 exactly 10 GUCAIYUANSHI, slot 1 exactly
			// 10 GUCAIXIANXUE, slot 2 exactly 5 CHI_FU_HUA, slot 3 exactly 5 XUELIANCAO, and slots
			// 4 to 7 must be empty. Items are compared with ==, which works because each
			// registered Item is a single instance. If the open menu is not a MenuAccessor, every
			// slot reads as empty and the check fails.
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck1
					? _mApCldCheck1.getSlots().get((8)).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_DI_GU_GU_FANG.get()
					&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck3
							? _mApCldCheck3.getSlots().get((0)).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (getAmountInGUISlot(entity, 0) == 10)) && (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck5
							? _mApCldCheck5.getSlots().get((1)).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && (getAmountInGUISlot(entity, 1) == 10))
					&& (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck7 ? _mApCldCheck7.getSlots().get((2)).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModBlocks.CHI_FU_HUA.get()).asItem()
							&& (getAmountInGUISlot(entity, 2) == 5))
					&& (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck9 ? _mApCldCheck9.getSlots().get((3)).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModBlocks.XUELIANCAO.get()).asItem()
							&& (getAmountInGUISlot(entity, 3) == 5)
					&& (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck11 ? _mApCldCheck11.getSlots().get((4)).getItem() : ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem()
					&& (getAmountInGUISlot(entity, 4) == 0)
							&& (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck13 ? _mApCldCheck13.getSlots().get((5)).getItem() : ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem()
									&& (getAmountInGUISlot(entity, 5) == 0)
									&& (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck15 ? _mApCldCheck15.getSlots().get((6)).getItem() : ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem()
											&& (getAmountInGUISlot(entity, 6) == 0)
											&& (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck17 ? _mApCldCheck17.getSlots().get((7)).getItem() : ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem()
											&& (getAmountInGUISlot(entity, 7) == 0))))))) {
				// Each of the eight blocks that follow tests one input slot i for a non-zero level
				// of ben_ming_gu or lian_gu_shi_bao_liu. On a hit it copies that stack into slot i
				// + 10. For example, 10 enchanted GUCAIYUANSHI in slot 0 end up as 10 in slot 10,
				// while unenchanted inputs are lost when the input slots are cleared below.
				if (((((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck19 ? _mApCldCheck19.getSlots().get((0)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1 || ((((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck23 ? _mApCldCheck23.getSlots().get((0)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
										: 0) == 1) {
					// The menu type is checked again because the pattern variables from the
					// condition above are out of scope here. If the open menu is not a
					// MenuAccessor, nothing is moved.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						// The stack is copied so that slot 0 and slot 10 never share the same
						// stack object, and the setCount below touches only the kept copy.
						ItemStack _setSlot0 = ((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck27 ? _mApCldCheck27.getSlots().get((0)).getItem() : ItemStack.EMPTY)).copy();
						// The count is read from slot 0 again. After the recipe check it is 10, so
						// the copy keeps the count it already had.
						_setSlot0.setCount(getAmountInGUISlot(entity, 0));
						// set replaces whatever slot 10 held, not merged; anything already there
						// goes to the player's inventory first.
						_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
						_menuAccessor.getSlots().get(10).set(_setSlot0);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same keep rule for slot 1 into slot 11. A GUCAIXIANXUE stack that reaches this
				// point has a count of 10.
				if (((((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck31 ? _mApCldCheck31.getSlots().get((1)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1 || ((((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck35 ? _mApCldCheck35.getSlots().get((1)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setSlot1 = ((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck39 ? _mApCldCheck39.getSlots().get((1)).getItem() : ItemStack.EMPTY)).copy();
						_setSlot1.setCount(getAmountInGUISlot(entity, 1));
						// Whatever slot 11 held is handed back to the player's inventory before it
						// is replaced, just as for slot 10.
						_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
						_menuAccessor.getSlots().get(11).set(_setSlot1);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 goes into slot 12, carrying the count of 5 that the recipe requires.
				if (((((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck43 ? _mApCldCheck43.getSlots().get((2)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1 || ((((entity instanceof Player _plrCldCheck47 && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck47 ? _mApCldCheck47.getSlots().get((2)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setSlot2 = ((entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck51 ? _mApCldCheck51.getSlots().get((2)).getItem() : ItemStack.EMPTY)).copy();
						_setSlot2.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
						_menuAccessor.getSlots().get(12).set(_setSlot2);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 3 goes into slot 13, also with a count of 5.
				if (((((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck55 ? _mApCldCheck55.getSlots().get((3)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1 || ((((entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck59 ? _mApCldCheck59.getSlots().get((3)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setSlot3 = ((entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck63 ? _mApCldCheck63.getSlots().get((3)).getItem() : ItemStack.EMPTY)).copy();
						_setSlot3.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
						_menuAccessor.getSlots().get(13).set(_setSlot3);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 4 to 7 follow the same pattern, going into slots 14 to 17.
				if (((((entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck67 ? _mApCldCheck67.getSlots().get((4)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1 || ((((entity instanceof Player _plrCldCheck71 && _plrCldCheck71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck71 ? _mApCldCheck71.getSlots().get((4)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setSlot4 = ((entity instanceof Player _plrCldCheck75 && _plrCldCheck75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck75 ? _mApCldCheck75.getSlots().get((4)).getItem() : ItemStack.EMPTY)).copy();
						_setSlot4.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
						_menuAccessor.getSlots().get(14).set(_setSlot4);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck79 ? _mApCldCheck79.getSlots().get((5)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1 || ((((entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck83 ? _mApCldCheck83.getSlots().get((5)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setSlot5 = ((entity instanceof Player _plrCldCheck87 && _plrCldCheck87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck87 ? _mApCldCheck87.getSlots().get((5)).getItem() : ItemStack.EMPTY)).copy();
						_setSlot5.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
						_menuAccessor.getSlots().get(15).set(_setSlot5);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrCldCheck91 && _plrCldCheck91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck91 ? _mApCldCheck91.getSlots().get((6)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1 || ((((entity instanceof Player _plrCldCheck95 && _plrCldCheck95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck95 ? _mApCldCheck95.getSlots().get((6)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setSlot6 = ((entity instanceof Player _plrCldCheck99 && _plrCldCheck99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck99 ? _mApCldCheck99.getSlots().get((6)).getItem() : ItemStack.EMPTY)).copy();
						_setSlot6.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
						_menuAccessor.getSlots().get(16).set(_setSlot6);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrCldCheck103 && _plrCldCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck103 ? _mApCldCheck103.getSlots().get((7)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1 || ((((entity instanceof Player _plrCldCheck107 && _plrCldCheck107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck107 ? _mApCldCheck107.getSlots().get((7)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setSlot7 = ((entity instanceof Player _plrCldCheck111 && _plrCldCheck111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApCldCheck111 ? _mApCldCheck111.getSlots().get((7)).getItem() : ItemStack.EMPTY)).copy();
						_setSlot7.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
						_menuAccessor.getSlots().get(17).set(_setSlot7);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Clearing runs only after all eight copies, so each kept stack is read before its
				// source slot is emptied. Reversing the order would copy empty stacks. Slot 8 is
				// not cleared here, so its item stays in the menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					_menuAccessor.getSlots().get(0).set(new ItemStack(Blocks.AIR));
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					_menuAccessor.getSlots().get(1).set(new ItemStack(Blocks.AIR));
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					_menuAccessor.getSlots().get(2).set(new ItemStack(Blocks.AIR));
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					_menuAccessor.getSlots().get(3).set(new ItemStack(Blocks.AIR));
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					_menuAccessor.getSlots().get(4).set(new ItemStack(Blocks.AIR));
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					_menuAccessor.getSlots().get(5).set(new ItemStack(Blocks.AIR));
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					_menuAccessor.getSlots().get(6).set(new ItemStack(Blocks.AIR));
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					_menuAccessor.getSlots().get(7).set(new ItemStack(Blocks.AIR));
					_player.containerMenu.broadcastChanges();
				}
				{
					// Each variable is fetched, written and marked dirty in its own block.
					// markSyncDirty flags the PlayerVariables attachment so the change gets
					// synced.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The value is stored as given, and nothing else in this method reads it.
					_vars.GuFang = 342;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// This flag is set last, after the menu has been emptied and the other
					// variables written. The check at the top of execute reads it to block a
					// repeat run.
					_vars.LianGu = true;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * player, the open menu is not a MenuAccessor, or the stack is null. An empty slot also yields
	 * 0 through the stack's own count. sltid goes straight to getSlots().get with no range check
	 * here.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// This repeats the same player-and-menu test that execute uses, so both agree on which
		// menu is read.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldAp) {
			ItemStack stack = _mCldAp.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Every case that is not a player with a MenuAccessor menu ends here with 0, which makes
		// the exact-count checks in execute fail.
		return 0;
	}
}

/*
 * Checks the player's open workbench menu for one exact ingredient layout and, when it matches and
 * the player's LianGu variable is false, consumes the ingredients and updates four player
 * variables. The layout is: slot 8 holds HEI_SHI_GU_GU_FANG; slots 0 to 3 hold exactly 5
 * porkchops, 10 GUCAIYUANSHI, 1 black dye and 1 ZHI_XIN_CAO_GEN; and slots 4 to 7 are empty.
 * Before the inputs are cleared, each input stack carrying either of two mod enchantments is
 * copied into the slot ten above it. Each slot is reached through the player's containerMenu cast
 * to VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot reads stack counts the same way.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has only static members and keeps no state of its own. Everything it reads or changes lives in
 * the player's open menu or in the player's attached variables.
 */
public class HeiShiGuLiangZhiProcedure {
	/**
	 * Changes anything only when the entity is a Player whose containerMenu is a MenuAccessor. The
	 * world argument is used only to reach the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any menu or registry access.
		if (entity == null)
			return;
		// Every test is joined with &&, so the first failure stops evaluation and nothing changes.
		// If the open menu is not a MenuAccessor, each item lookup falls back to ItemStack.EMPTY,
		// whose item is air, so the slot 8 test fails. Counts must match exactly: with 6 porkchops
		// in slot 0, getAmountInGUISlot returns 6, 6 == 5 is false, and the call does nothing. An
		// empty slot reads as air with count 0, which is how slots 4 to 7 pass.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_SHI_GU_GU_FANG.get())
				&& (((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == Items.PORKCHOP) && getAmountInGUISlot(entity, 0) == 5)
				&& (((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 1) == 10)
				&& (((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Items.BLACK_DYE) && getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_XIN_CAO_GEN.get()) && getAmountInGUISlot(entity, 3) == 1)
				&& (((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
			// Ingredients carrying a preserving enchantment are copied to the matching output slot (input slot + 10)
			if (1 == (((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
					|| 1 == (((entity instanceof Player _plrCldCheck8
							&& _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0)) {
				{
					// The copy is taken here, before slot 0 is emptied near the end of the method.
					// Because it is a separate stack, clearing the input later leaves the output
					// untouched.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is re-read from the same slot, so it equals the copied stack's
					// count. Under the guard this is 5 for slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
						// Whatever slot 10 already held goes to the player's inventory before it
						// is overwritten. The vanilla placeItemBackInInventory drops any part that
						// does not fit. For example, an old stack of 3 in slot 10 goes to the
						// inventory, then 5 enchanted porkchops take its place.
						_player.getInventory().placeItemBackInInventory(_mWorkbench.getSlots().get(10).getItem().copy());
						_mWorkbench.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the menu's listeners so the client sees the
						// new output.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same rule for slot 1, mirrored into slot 11. Each lookup throws if
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is absent from the
			// enchantment registry. Any nonzero level of either enchantment counts.
			if (1 == (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
					|| 1 == (((entity instanceof Player _plrCldCheck15
							&& _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0)) {
				{
					// Works like the slot 0 case. The copy of slot 1 carries 10 items under the
					// guard, and slot 11's previous contents are returned first.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
						_player.getInventory().placeItemBackInInventory(_mWorkbench.getSlots().get(11).getItem().copy());
						_mWorkbench.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 is mirrored into slot 12 by the same two-enchantment test. Under the guard
			// the copy holds 1 black dye.
			if (1 == (((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
					|| 1 == (((entity instanceof Player _plrCldCheck22
							&& _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
						_player.getInventory().placeItemBackInInventory(_mWorkbench.getSlots().get(12).getItem().copy());
						_mWorkbench.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 is mirrored into slot 13. Under the guard the copy holds 1 ZHI_XIN_CAO_GEN.
			if (1 == (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
					|| 1 == (((entity instanceof Player _plrCldCheck29
							&& _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
						_player.getInventory().placeItemBackInInventory(_mWorkbench.getSlots().get(13).getItem().copy());
						_mWorkbench.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slots 4 to 7 use the same test and map to outputs 14 to 17. When this point is
			// reached, the guard has already required them to hold air with count 0.
			if (1 == (((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
					|| 1 == (((entity instanceof Player _plrCldCheck36
							&& _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
						_player.getInventory().placeItemBackInInventory(_mWorkbench.getSlots().get(14).getItem().copy());
						_mWorkbench.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 maps to slot 15, with the same return-then-replace order as the earlier
			// slots.
			if (1 == (((entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
					|| 1 == (((entity instanceof Player _plrCldCheck43
							&& _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
						_player.getInventory().placeItemBackInInventory(_mWorkbench.getSlots().get(15).getItem().copy());
						_mWorkbench.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 maps to slot 16.
			if (1 == (((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
					|| 1 == (((entity instanceof Player _plrCldCheck50
							&& _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
						_player.getInventory().placeItemBackInInventory(_mWorkbench.getSlots().get(16).getItem().copy());
						_mWorkbench.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 maps to slot 17, the last of the eight input/output pairs.
			if (1 == (((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
					? _mWorkbench.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
					|| 1 == (((entity instanceof Player _plrCldCheck57
							&& _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
							? _mWorkbench.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
						_player.getInventory().placeItemBackInInventory(_mWorkbench.getSlots().get(17).getItem().copy());
						_mWorkbench.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Clears inputs 0 to 7 only after every copy above has been made. Slot 8 keeps its
			// item, and outputs 10 to 17 keep whatever was written to them.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench) {
				_mWorkbench.getSlots().get(0).set(ItemStack.EMPTY);
				_mWorkbench.getSlots().get(1).set(ItemStack.EMPTY);
				_mWorkbench.getSlots().get(2).set(ItemStack.EMPTY);
				_mWorkbench.getSlots().get(3).set(ItemStack.EMPTY);
				_mWorkbench.getSlots().get(4).set(ItemStack.EMPTY);
				_mWorkbench.getSlots().get(5).set(ItemStack.EMPTY);
				_mWorkbench.getSlots().get(6).set(ItemStack.EMPTY);
				_mWorkbench.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight writes sends the cleared slots together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The attachment object is changed in place, so its fields are written directly
				// instead of being built anew and set back.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 2;
				// Once LianGu is true, the guard's first test fails, so later calls return without
				// consuming anything until the flag is set false again.
				_vars.LianGu = true;
				// Called after all four writes, so a single mark covers every change to the
				// variables.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or the menu is of another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack stack = _mnu.getSlots().get(sltid).getItem();
			// For a non-null empty stack, getCount is 0, which matches the count-0 checks on slots
			// 4 to 7.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Reached for non-players, other menu types or a null stack. This makes each count test in
		// the guard fail unless it expects 0.
		return 0;
	}
}

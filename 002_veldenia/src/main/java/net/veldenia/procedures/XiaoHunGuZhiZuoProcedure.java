/*
 * Runs a fixed recipe inside the player's open menu. When the player's LianGu flag is off and the
 * menu holds an exact layout of inputs, it consumes those inputs and starts a process tracked in
 * the player's attachment data. execute reads every slot through the menu's MenuAccessor, and
 * getAmountInGUISlot supplies the counts, so neither finds anything unless the entity is a Player
 * whose containerMenu implements that interface. Before input slots 0 to 7 are cleared, any input
 * carrying either of two mod enchantments is copied into the slot ten above it, so the copy steps
 * must stay ahead of the clearing step. Finally the player variables are reset and LianGu is set,
 * which blocks a second run until something else clears it.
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
 * Holds no state of its own; every call reads the open menu and the player's attachment afresh.
 */
public class XiaoHunGuZhiZuoProcedure {
	/**
	 * Once the recipe matches, the menu's slot list must reach index 17, because later steps write
	 * slots 10 to 17 and get() on a shorter list throws. A non-player entity makes every slot read
	 * fall back to ItemStack.EMPTY, so the recipe test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call in the recipe test, which would otherwise be made on null.
		if (entity == null)
			return;
		// The recipe needs exact counts, not minimums: slot 8 holds the XIAO_HUN_GU_GU_FANG item
		// (its count is not checked and it is never consumed), slot 0 one soul sand, slot 1 one
		// soul soil, slot 2 exactly 30 GUCAIYUANSHI, slot 3 one FANRENHUNPO, slot 4 one
		// GUI_LIAN_KUI, and slots 5 to 7 nothing. For example, 31 GUCAIYUANSHI in slot 2 fails the
		// == 30 test and nothing happens. Empty slots pass because an empty stack reports the air
		// item and a count of 0. The && chain stops at its first false test, so a true LianGu
		// skips every slot read.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _plrCldGuFang92 ? _plrCldGuFang92.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma4)
						? _ma4.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAO_HUN_GU_GU_FANG.get()
				&& (((entity instanceof Player _plrCldGuFang93 ? _plrCldGuFang93.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma5)
						? _ma5.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.SOUL_SAND.asItem()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (((entity instanceof Player _plrCldGuFang94 ? _plrCldGuFang94.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma6)
						? _ma6.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.SOUL_SOIL.asItem()
				&& getAmountInGUISlot(entity, 1) == 1
				&& (((entity instanceof Player _plrCldGuFang95 ? _plrCldGuFang95.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma7)
						? _ma7.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& getAmountInGUISlot(entity, 2) == 30
				&& (((entity instanceof Player _plrCldGuFang96 ? _plrCldGuFang96.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma8)
						? _ma8.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRENHUNPO.get()
				&& getAmountInGUISlot(entity, 3) == 1
				&& (((entity instanceof Player _plrCldGuFang97 ? _plrCldGuFang97.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma9)
						? _ma9.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem()
				&& getAmountInGUISlot(entity, 4) == 1
				&& (((entity instanceof Player _plrCldGuFang98 ? _plrCldGuFang98.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma10)
						? _ma10.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (((entity instanceof Player _plrCldGuFang99 ? _plrCldGuFang99.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma11)
						? _ma11.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (((entity instanceof Player _plrCldGuFang100 ? _plrCldGuFang100.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma12)
						? _ma12.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// 带 ben_ming_gu 或 lian_gu_shi_bao_liu 附魔的材料复制到 10-17 号槽位
			if ((((((entity instanceof Player _plrCldGuFang101 ? _plrCldGuFang101.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma13)
					? _ma13.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldGuFang101 ? _plrCldGuFang101.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma13)
							? _ma13.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plrCldGuFang102 && _plrCldGuFang102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				// Reached when slot 0's stack has a non-zero level of veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu. getOrThrow throws if either enchantment is
				// missing from the registry, so both must be registered even when no stack carries
				// them. copy() gives an independent stack, so emptying slot 0 later leaves this
				// copy intact.
				ItemStack _copiedStack = (((entity instanceof Player _plrCldGuFang101 ? _plrCldGuFang101.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma13)
						? _ma13.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count copied here is the count slot 0 already holds, which the recipe test
				// fixed at 1, so slot 10 receives a single enchanted soul sand.
				_copiedStack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 held is handed to the player's inventory first, because the set
				// on the next line overwrites it. Without this step that stack would simply
				// vanish. A copy is passed so the inventory never shares the stack object still
				// sitting in the slot.
				_plrCldGuFang102.getInventory().placeItemBackInInventory(_slots.getSlots().get(10).getItem().copy());
				_slots.getSlots().get(10).set(_copiedStack);
				// Sends the changed slot contents to the menu's listeners so the client view
				// matches the server.
				_plrCldGuFang102.containerMenu.broadcastChanges();
			}
			// Same test and copy as for slot 0, but for slot 1 into slot 11. Each input slot n
			// maps to output slot n + 10.
			if ((((((entity instanceof Player _plrCldGuFang103 ? _plrCldGuFang103.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma15)
					? _ma15.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldGuFang103 ? _plrCldGuFang103.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma15)
							? _ma15.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plrCldGuFang104 && _plrCldGuFang104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				// The copy is taken before slot 1 is emptied further down; reading it after the
				// clearing step would give an empty stack.
				ItemStack _copiedStack = (((entity instanceof Player _plrCldGuFang103 ? _plrCldGuFang103.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma15)
						? _ma15.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				// The recipe test fixed slot 1 at exactly one soul soil, so this copy has count 1.
				_copiedStack.setCount(getAmountInGUISlot(entity, 1));
				// Returns slot 11's previous contents to the player before it is replaced.
				_plrCldGuFang104.getInventory().placeItemBackInInventory(_slots.getSlots().get(11).getItem().copy());
				_slots.getSlots().get(11).set(_copiedStack);
				// Synced after each copy, so the player sees every output slot change as it
				// happens.
				_plrCldGuFang104.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to slot 12 by the same rule.
			if ((((((entity instanceof Player _plrCldGuFang105 ? _plrCldGuFang105.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma17)
					? _ma17.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldGuFang105 ? _plrCldGuFang105.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma17)
							? _ma17.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plrCldGuFang106 && _plrCldGuFang106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				// Copies the slot 2 stack with its enchantments intact, since both the test and
				// the copy work on the same stack.
				ItemStack _copiedStack = (((entity instanceof Player _plrCldGuFang105 ? _plrCldGuFang105.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma17)
						? _ma17.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				// Worked case: 30 enchanted GUCAIYUANSHI in slot 2 give a 30-item stack in slot
				// 12, the exact count the recipe test required.
				_copiedStack.setCount(getAmountInGUISlot(entity, 2));
				// Slot 12's previous contents go back to the player before the overwrite.
				_plrCldGuFang106.getInventory().placeItemBackInInventory(_slots.getSlots().get(12).getItem().copy());
				_slots.getSlots().get(12).set(_copiedStack);
				_plrCldGuFang106.containerMenu.broadcastChanges();
			}
			// Slot 3 maps to slot 13 by the same rule.
			if ((((((entity instanceof Player _plrCldGuFang107 ? _plrCldGuFang107.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma19)
					? _ma19.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldGuFang107 ? _plrCldGuFang107.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma19)
							? _ma19.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plrCldGuFang108 && _plrCldGuFang108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				ItemStack _copiedStack = (((entity instanceof Player _plrCldGuFang107 ? _plrCldGuFang107.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma19)
						? _ma19.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				// The recipe fixed slot 3 at one FANRENHUNPO, so slot 13 receives one.
				_copiedStack.setCount(getAmountInGUISlot(entity, 3));
				// Slot 13's previous contents go back to the player before the overwrite.
				_plrCldGuFang108.getInventory().placeItemBackInInventory(_slots.getSlots().get(13).getItem().copy());
				_slots.getSlots().get(13).set(_copiedStack);
				_plrCldGuFang108.containerMenu.broadcastChanges();
			}
			// Slot 4 maps to slot 14 by the same rule.
			if ((((((entity instanceof Player _plrCldGuFang109 ? _plrCldGuFang109.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma21)
					? _ma21.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldGuFang109 ? _plrCldGuFang109.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma21)
							? _ma21.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plrCldGuFang110 && _plrCldGuFang110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				ItemStack _copiedStack = (((entity instanceof Player _plrCldGuFang109 ? _plrCldGuFang109.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma21)
						? _ma21.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				// The recipe fixed slot 4 at one GUI_LIAN_KUI, so slot 14 receives one.
				_copiedStack.setCount(getAmountInGUISlot(entity, 4));
				// Slot 14's previous contents go back to the player before the overwrite.
				_plrCldGuFang110.getInventory().placeItemBackInInventory(_slots.getSlots().get(14).getItem().copy());
				_slots.getSlots().get(14).set(_copiedStack);
				_plrCldGuFang110.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to slot 15 by the same rule; the recipe test required this slot to hold
			// nothing.
			if ((((((entity instanceof Player _plrCldGuFang111 ? _plrCldGuFang111.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma23)
					? _ma23.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldGuFang111 ? _plrCldGuFang111.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma23)
							? _ma23.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plrCldGuFang112 && _plrCldGuFang112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				ItemStack _copiedStack = (((entity instanceof Player _plrCldGuFang111 ? _plrCldGuFang111.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma23)
						? _ma23.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_copiedStack.setCount(getAmountInGUISlot(entity, 5));
				// Slot 15's previous contents go back to the player before the overwrite.
				_plrCldGuFang112.getInventory().placeItemBackInInventory(_slots.getSlots().get(15).getItem().copy());
				_slots.getSlots().get(15).set(_copiedStack);
				_plrCldGuFang112.containerMenu.broadcastChanges();
			}
			// Slot 6 maps to slot 16 by the same rule; the recipe test required this slot to hold
			// nothing.
			if ((((((entity instanceof Player _plrCldGuFang113 ? _plrCldGuFang113.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma25)
					? _ma25.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldGuFang113 ? _plrCldGuFang113.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma25)
							? _ma25.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plrCldGuFang114 && _plrCldGuFang114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				ItemStack _copiedStack = (((entity instanceof Player _plrCldGuFang113 ? _plrCldGuFang113.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma25)
						? _ma25.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_copiedStack.setCount(getAmountInGUISlot(entity, 6));
				// Slot 16's previous contents go back to the player before the overwrite.
				_plrCldGuFang114.getInventory().placeItemBackInInventory(_slots.getSlots().get(16).getItem().copy());
				_slots.getSlots().get(16).set(_copiedStack);
				_plrCldGuFang114.containerMenu.broadcastChanges();
			}
			// Slot 7 maps to slot 17 by the same rule; the recipe test required this slot to hold
			// nothing.
			if ((((((entity instanceof Player _plrCldGuFang115 ? _plrCldGuFang115.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma27)
					? _ma27.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldGuFang115 ? _plrCldGuFang115.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma27)
							? _ma27.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plrCldGuFang116 && _plrCldGuFang116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				ItemStack _copiedStack = (((entity instanceof Player _plrCldGuFang115 ? _plrCldGuFang115.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma27)
						? _ma27.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_copiedStack.setCount(getAmountInGUISlot(entity, 7));
				// Slot 17's previous contents go back to the player before the overwrite.
				_plrCldGuFang116.getInventory().placeItemBackInInventory(_slots.getSlots().get(17).getItem().copy());
				_slots.getSlots().get(17).set(_copiedStack);
				_plrCldGuFang116.containerMenu.broadcastChanges();
			}
			// Consumes the inputs only after all eight copy tests have read them. Moving this
			// block earlier would leave those tests looking at empty stacks, and no enchanted
			// input would be preserved. Slot 8 is not cleared, so the item there survives every
			// run.
			if (entity instanceof Player _plrCldGuFang117 && _plrCldGuFang117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				// Setting the slot to ItemStack.EMPTY discards the whole stack, including the
				// 30-item stack in slot 2, rather than taking one at a time.
				_slots.getSlots().get(0).set(ItemStack.EMPTY);
				_slots.getSlots().get(1).set(ItemStack.EMPTY);
				_slots.getSlots().get(2).set(ItemStack.EMPTY);
				_slots.getSlots().get(3).set(ItemStack.EMPTY);
				_slots.getSlots().get(4).set(ItemStack.EMPTY);
				_slots.getSlots().get(5).set(ItemStack.EMPTY);
				_slots.getSlots().get(6).set(ItemStack.EMPTY);
				_slots.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight writes sends the cleared input slots to the
				// client together.
				_plrCldGuFang117.containerMenu.broadcastChanges();
			}
			// The fields are changed directly on the attachment object returned by getData, and
			// markSyncDirty is called once after all four writes.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Both counters restart at 0.0 each time the recipe fires, so no earlier value carries
			// into the new run.
			_vars.LianGuJinDu = 0.0;
			_vars.lg_ke = 0.0;
			// GuFang always gets the fixed value 58 from this recipe.
			_vars.GuFang = 58;
			// Once LianGu is true, the first test in the recipe guard fails on later calls, so the
			// same inputs cannot be consumed twice while it stays set.
			_vars.LianGu = true;
			// Called after all four assignments, so every change is flagged for syncing in one
			// step.
			_vars.markSyncDirty();
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a Player or its menu lacks MenuAccessor. An empty slot also gives 0, since
	 * an empty ItemStack reports a count of 0, which is what lets the recipe test use == 0 for
	 * slots 5 to 7. sltid is not range-checked, so an index past the slot list throws from get().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack stack;
			// A null stack skips the count read and falls through to the 0 return.
			if ((stack = _ma.getSlots().get(sltid).getItem()) != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}

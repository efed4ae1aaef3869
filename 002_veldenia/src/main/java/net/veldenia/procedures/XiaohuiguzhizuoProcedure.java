/*
 * Runs a crafting step on the menu the player has open. It acts only when the player's LianGu flag
 * is false, slot 8 holds XIAOHUIGUGUFANG, and slots 0-7 hold exactly one wooden sword, one wooden
 * sword, ten books, five YIZHUANHUNPO and nothing else. Each input stack enchanted with
 * veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is first copied, count included, into the
 * slot ten places higher, and whatever sat there goes back to the player's inventory. The inputs
 * are then cleared, the player variables are reset and LianGu is set to true, so later calls do
 * nothing while that flag stays true.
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
 * Holds only the static entry point and its slot-count helper. It keeps no state of its own
 * between calls.
 */
public class XiaohuiguzhizuoProcedure {
	/**
	 * Needs a world that can look up the enchantment registry and an entity that is the player
	 * whose menu is open. Nothing is returned: every effect lands in the menu slots, the player's
	 * inventory or the player's attached variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call in the guard from throwing a NullPointerException
		// on a null entity.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a Player or its open
		// menu is not a MenuAccessor. An empty stack's item is air, so the slot 8 test then fails
		// and nothing happens. Counts must match exactly: eleven books in slot 2, or a second
		// sword in slot 0, fails the guard. So does any item in slots 4-7, which must read as air
		// with count 0. The && chain stops at the first failed test, so later slots are not read.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet88 ? _mntakeGet88.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOHUIGUGUFANG.get())
				&& (((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet81 ? _mntakeGet81.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.WOODEN_SWORD) && getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet83 ? _mntakeGet83.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.WOODEN_SWORD) && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet85 ? _mntakeGet85.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Items.BOOK) && getAmountInGUISlot(entity, 2) == 10
				&& (((entity instanceof Player _plr86 && _plr86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet87 ? _mntakeGet87.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANHUNPO.get()) && getAmountInGUISlot(entity, 3) == 5)
				&& (((entity instanceof Player _plr88 && _plr88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet89 ? _mntakeGet89.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet91 ? _mntakeGet91.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plr92 && _plr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet93 ? _mntakeGet93.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet95 ? _mntakeGet95.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
			// Inputs carrying either enchantment are copied to the matching slot 10-17 before the inputs are cleared
			if (((((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet97 ? _mntakeGet97.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet99 ? _mntakeGet99.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake129)) {
				// The copy is taken while slot 0 still holds the input. Slots 0-7 are emptied
				// further down, so this stack would be lost if the step ran after that.
				ItemStack _setstack5 = (((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet101 ? _mntakeGet101.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy());
				// The count is read back from the same input slot, for example 1 for the sword the
				// guard required here.
				_setstack5.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 held goes back to the player's inventory first, because the set
				// on the next line overwrites it. An empty slot 10 adds only an empty copy.
				_player.getInventory().placeItemBackInInventory(_mTake129.getSlots().get(10).getItem().copy());
				_mTake129.getSlots().get(10).set(_setstack5);
				// Sends the changed slots to the menu's listeners straight after this one
				// transfer, before the next slot is examined.
				_player.containerMenu.broadcastChanges();
			}
			// getOrThrow throws if veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is
			// absent from the enchantment registry. Any non-zero level of either enchantment
			// counts.
			if (((((entity instanceof Player _plr102 && _plr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet103 ? _mntakeGet103.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet105 ? _mntakeGet105.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake133)) {
				// Same transfer as for slot 0, from slot 1 into slot 11. The sword here also has
				// count 1.
				ItemStack _setstack6 = (((entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet107 ? _mntakeGet107.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy());
				_setstack6.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_mTake133.getSlots().get(11).getItem().copy());
				_mTake133.getSlots().get(11).set(_setstack6);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet109 ? _mntakeGet109.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet111 ? _mntakeGet111.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake137)) {
				// Copied before slot 2 is cleared, as with the earlier slots, so an enchanted book
				// stack survives the clearing step.
				ItemStack _setstack7 = (((entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet113 ? _mntakeGet113.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy());
				// The guard fixed this count at 10, so an enchanted book stack arrives in slot 12
				// as 10 books.
				_setstack7.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_mTake137.getSlots().get(12).getItem().copy());
				_mTake137.getSlots().get(12).set(_setstack7);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet115 ? _mntakeGet115.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet117 ? _mntakeGet117.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake141)) {
				// Slot 3 feeds slot 13 the same way when its stack carries either enchantment.
				ItemStack _setstack8 = (((entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet119 ? _mntakeGet119.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy());
				// The guard required exactly 5 here, so slot 13 receives 5 YIZHUANHUNPO.
				_setstack8.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_mTake141.getSlots().get(13).getItem().copy());
				_mTake141.getSlots().get(13).set(_setstack8);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet121 ? _mntakeGet121.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr122 && _plr122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet123 ? _mntakeGet123.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake145)) {
				// Slots 4-7 map to slots 14-17 by the same offset of ten used for slots 0-3.
				ItemStack _setstack9 = (((entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet125 ? _mntakeGet125.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy());
				_setstack9.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_mTake145.getSlots().get(14).getItem().copy());
				_mTake145.getSlots().get(14).set(_setstack9);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr126 && _plr126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet127 ? _mntakeGet127.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet129 ? _mntakeGet129.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake149)) {
				ItemStack _setstack10 = (((entity instanceof Player _plr130 && _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet131 ? _mntakeGet131.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy());
				_setstack10.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_mTake149.getSlots().get(15).getItem().copy());
				_mTake149.getSlots().get(15).set(_setstack10);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr132 && _plr132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet133 ? _mntakeGet133.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr134 && _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet135 ? _mntakeGet135.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake153)) {
				ItemStack _setstack11 = (((entity instanceof Player _plr136 && _plr136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet137 ? _mntakeGet137.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy());
				_setstack11.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_mTake153.getSlots().get(16).getItem().copy());
				_mTake153.getSlots().get(16).set(_setstack11);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet139 ? _mntakeGet139.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr140 && _plr140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet141 ? _mntakeGet141.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake157)) {
				ItemStack _setstack12 = (((entity instanceof Player _plr142 && _plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mntakeGet143 ? _mntakeGet143.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy());
				_setstack12.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_mTake157.getSlots().get(17).getItem().copy());
				_mTake157.getSlots().get(17).set(_setstack12);
				_player.containerMenu.broadcastChanges();
			}
			// Runs only after all eight transfer checks, so each enchanted input has already been
			// copied out before it is erased.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTake165) {
				// Setting ItemStack.EMPTY removes each input outright rather than shrinking it,
				// which fits the exact counts the guard demanded. Slot 8 is not in this list, so
				// the XIAOHUIGUGUFANG item stays in the menu.
				_mTake165.getSlots().get(0).set(ItemStack.EMPTY);
				_mTake165.getSlots().get(1).set(ItemStack.EMPTY);
				_mTake165.getSlots().get(2).set(ItemStack.EMPTY);
				_mTake165.getSlots().get(3).set(ItemStack.EMPTY);
				_mTake165.getSlots().get(4).set(ItemStack.EMPTY);
				_mTake165.getSlots().get(5).set(ItemStack.EMPTY);
				_mTake165.getSlots().get(6).set(ItemStack.EMPTY);
				_mTake165.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Fetches the player's attached variable object. LianGuJinDu and lg_ke restart at
				// 0.0 and GuFang takes the fixed value 285.0, whatever each held before.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				_vars.GuFang = 285.0;
				// Setting LianGu to true makes the first guard test fail on later calls, so the
				// same inputs cannot be consumed twice while the flag stays true.
				_vars.LianGu = true;
				// Called last, so the mark comes after all four writes to the variable object.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, when the open menu is another type, or when the
	 * slot's stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack reports count 0 here, which is how the guard's == 0 tests on slots
			// 4-7 pass.
			if (stack != null)
				return stack.getCount();
		}
		// A missing menu also yields 0, so callers cannot tell an empty slot apart from having no
		// such menu open.
		return 0;
	}
}

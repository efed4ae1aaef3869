/*
 * Starts a fixed crafting step in an open custom menu once the exact ingredients are in place. It
 * runs only when the player's LianGu flag is false and slot 8 holds SHUIJIANGUGUFANG. Slots 0–3
 * must hold exactly one water bucket, twenty GUCAIYUANSHI, one HUI_CHAO_HUA and one SHANGYOUHUA,
 * and slots 4–7 must be empty. On a match, each input stack carrying veldenia:ben_ming_gu or
 * veldenia:lian_gu_shi_bao_liu is copied into the slot ten places higher, and the slot's old
 * contents go back to the player's inventory. Inputs 0–7 are then cleared, and four player
 * variables are rewritten, ending with LianGu set true. The private count helper supplies the
 * exact-amount checks.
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
 * Has only static members and keeps no state of its own; everything that lasts between calls sits
 * in the player's PLAYER_VARIABLES data, which execute both reads and writes.
 */
public class ShuiJianGuZhiZuoProcedure {
	/**
	 * The world is used only for the registry lookup. lookupOrThrow and getOrThrow throw if either
	 * veldenia enchantment key is missing from the registry, so both must be registered before
	 * this runs.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns with no change. A non-player entity gets past this, but every slot
		// read below then falls back to ItemStack.EMPTY, so the slot 8 test fails and nothing is
		// changed.
		if (entity == null)
			return;
		// Guard against running twice: the last block sets LianGu to true, so while it stays true,
		// later calls skip the whole recipe.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Every slot read falls back to ItemStack.EMPTY when the entity is not a player or the
			// open menu is not a MenuAccessor, so the recipe cannot match then. Counts must be
			// exact, so 20 in slot 1 passes while 19 or 21 fails. Slots 4–7 must be empty both by
			// item, since an empty stack reports air, and by a count of 0. Slot 8 is checked by
			// item only, at any count, and is never cleared here. The && chain stops at the first
			// failing test.
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.SHUIJIANGUGUFANG.get())
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Items.WATER_BUCKET)
							&& (getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
							&& (getAmountInGUISlot(entity, 1) == 20))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.HUI_CHAO_HUA.get().asItem())
							&& (getAmountInGUISlot(entity, 2) == 1))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem())
							&& (getAmountInGUISlot(entity, 3) == 1))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 4) == 0))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 5) == 0))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 6) == 0))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 7) == 0))) {
				// Ingredients carrying either enchantment are copied to the matching output slot (input slot + 10)
				if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
						ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)))) {
					// This repeats the player and menu check to bind _self for writing. It passes
					// whenever the recipe matched, because the same check fed all of the slot
					// reads above.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
						// Copying gives output slot 10 its own stack instead of one shared with
						// input slot 0, which is cleared further down.
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						// The count comes from the same input slot, so the output matches the
						// input. For example, twenty enchanted GUCAIYUANSHI in slot 1 become
						// twenty in slot 11.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in slot 10 goes back to the player's inventory, or
						// is dropped if there is no room, before the slot is overwritten, so
						// earlier output is not destroyed. An empty slot hands back an empty
						// stack, which adds nothing.
						_player.getInventory().placeItemBackInInventory(_self.getSlots().get(10).getItem().copy());
						_self.getSlots().get(10).set(_setstack);
						// This sends the changed slots to the client that is viewing the menu. It
						// is called after each write, so every move is synced on its own.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same copy step for input slot 1 into output slot 11. The || short-circuits, so
				// the second enchantment key is looked up only when the first enchantment's level
				// is 0.
				if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
						ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_self.getSlots().get(11).getItem().copy());
						_self.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same copy step for input slot 2 into output slot 12, again testing both
				// enchantments by a nonzero level.
				if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
						ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_self.getSlots().get(12).getItem().copy());
						_self.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same copy step for input slot 3 into output slot 13.
				if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
						ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_self.getSlots().get(13).getItem().copy());
						_self.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same copy step for input slot 4 into output slot 14. It reads the slot again
				// rather than relying on the emptiness check above.
				if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
						ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_self.getSlots().get(14).getItem().copy());
						_self.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
						ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_self.getSlots().get(15).getItem().copy());
						_self.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
						ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_self.getSlots().get(16).getItem().copy());
						_self.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Last copy step, input slot 7 into output slot 17. After this, each of slots
				// 10–17 has been written only if its matching input carried one of the two
				// enchantments.
				if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
						ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
						|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? 1
								: 0) == 1)))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_self.getSlots().get(17).getItem().copy());
						_self.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Inputs are cleared only after all eight copy steps, because each copy reads its
				// input slot; clearing first would leave nothing to copy. As a result, enchanted
				// inputs are moved to the output row and all other inputs are consumed.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
					_self.getSlots().get(0).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
					_self.getSlots().get(1).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
					_self.getSlots().get(2).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
					_self.getSlots().get(3).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
					_self.getSlots().get(4).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
					_self.getSlots().get(5).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
					_self.getSlots().get(6).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self) {
					_self.getSlots().get(7).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				{
					// Each variable change fetches the player's data, sets one field and marks it
					// dirty so the change is synced. Here LianGuJinDu starts again from 0.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					// lg_ke is a double and is reset to 0.0 for the new run.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					// GuFang is set to the fixed value 22 on every successful run.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.GuFang = 22;
					_vars.markSyncDirty();
				}
				{
					// LianGu is set last, after all slot and variable changes. Together with the
					// check at the top, this makes the recipe fire at most once until LianGu is
					// false again.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGu = true;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the item count in menu slot sltid of the player's open menu. execute uses it for the
	 * exact-amount tests and for sizing each copied output stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// For a non-null stack the count is returned as is, so an empty slot reports 0. That
			// is why slots 4–7 pass their zero-count test.
			if (stack != null)
				return stack.getCount();
		}
		// Falls back to 0 when the entity is not a player, when the open menu is not a
		// MenuAccessor, or when the stack is null. None of these cases can satisfy the nonzero
		// amounts needed in slots 0–3.
		return 0;
	}
}

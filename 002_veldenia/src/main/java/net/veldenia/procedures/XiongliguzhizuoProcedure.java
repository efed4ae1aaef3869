/*
 * Checks a fixed recipe laid out in the player's open veldenia menu and, when it matches, uses up
 * the inputs and puts the player into the LianGu state. execute reads slots 0-8 through
 * VeldeniaModMenus.MenuAccessor and uses getAmountInGUISlot for the stack counts. It acts only
 * when slot 8 holds the XIONG_LI_GU_GU_FANG item and slots 0-7 hold exact items and counts. Before
 * the inputs are wiped, each input carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is
 * copied into the slot ten places higher, and the old content of that slot goes to the player's
 * inventory. The PLAYER_VARIABLES attachment is both the gate (LianGu) and the output, so a call
 * after a success does nothing until LianGu is false again.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its private
 * count reader.
 */
public class XiongliguzhizuoProcedure {
	/**
	 * Does nothing when entity is null, when LianGu is already true, or when the recipe does not
	 * match exactly. On a match it keeps enchanted inputs, clears slots 0-7 and resets the player
	 * variables. getOrThrow throws when either veldenia enchantment key is missing from the
	 * registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu is read first, then the slots are tested with short-circuit &&, stopping at the
		// first mismatch. Slot 8 must hold XIONG_LI_GU_GU_FANG at any count, slot 0 exactly 1
		// honeycomb, slot 1 exactly 20 GUCAIYUANSHI, slot 2 exactly 1 honey bottle, slot 3 exactly
		// 10 NAI_CHA_HUA, slot 4 exactly 5 leather, and slots 5-7 must be empty (air item, count
		// 0). Counts are exact, so 21 GUCAIYUANSHI fails just like 19. For a non-Player entity or
		// a menu that is not a MenuAccessor, every read falls back to ItemStack.EMPTY, whose air
		// item fails the slot 8 test.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (entity instanceof Player slotPlayer0 && slotPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu0
				? slotMenu0.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONG_LI_GU_GU_FANG.get()
				&& ((entity instanceof Player slotPlayer1 && slotPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu1
						? slotMenu1.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == Items.HONEYCOMB && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player slotPlayer2 && slotPlayer2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu2
						? slotMenu2.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 20)
				&& ((entity instanceof Player slotPlayer3 && slotPlayer3.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu3
						? slotMenu3.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Items.HONEY_BOTTLE && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player slotPlayer4 && slotPlayer4.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu4
						? slotMenu4.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NAI_CHA_HUA.get().asItem() && getAmountInGUISlot(entity, 3) == 10)
				&& ((entity instanceof Player slotPlayer5 && slotPlayer5.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu5
						? slotMenu5.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Items.LEATHER && getAmountInGUISlot(entity, 4) == 5)
				&& ((entity instanceof Player slotPlayer6 && slotPlayer6.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu6
						? slotMenu6.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player slotPlayer7 && slotPlayer7.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu7
						? slotMenu7.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player slotPlayer8 && slotPlayer8.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu8
						? slotMenu8.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Inputs carrying either enchantment are copied to the matching slot 10-17 before the inputs are cleared
			if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player enchantPlayer && enchantPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor enchantMenu
							? enchantMenu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1) {
				// Slot 0 pairs with slot 10; each later block repeats this for input slot n and
				// output slot n + 10. The enchantment test above only asks whether the level is
				// nonzero, so level 1 and level 5 are treated alike.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// The copy keeps the input's components, enchantments included, and stays
					// separate from the slot-0 stack, which the clearing step below empties.
					ItemStack _setstack = (entity instanceof Player itemPlayer && itemPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor itemMenu ? itemMenu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// getAmountInGUISlot reads the same slot-0 stack, so the count equals the
					// copied one; with the recipe matched it is 1 here.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Slot 10's previous content goes to the player's inventory first, because the
					// set on the next line overwrites it; without this step an item already
					// sitting in slot 10 would be lost.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					// Example: a honeycomb enchanted with ben_ming_gu in slot 0 leaves slot 10
					// holding one enchanted honeycomb.
					menu.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the menu's listeners so the client view matches.
					player.containerMenu.broadcastChanges();
				}
			}
			// Same step for slot 1 into slot 11; here the copy carries all 20 GUCAIYUANSHI,
			// because the count is taken from the slot and not fixed at one.
			if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player enchantPlayer && enchantPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor enchantMenu
							? enchantMenu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player itemPlayer && itemPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor itemMenu ? itemMenu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// As with slot 10, whatever slot 11 held goes back to the player's inventory
					// before it is replaced.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 into slot 12; the matched recipe puts one honey bottle here.
			if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player enchantPlayer && enchantPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor enchantMenu
							? enchantMenu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player itemPlayer && itemPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor itemMenu ? itemMenu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 into slot 13, carrying the 10 NAI_CHA_HUA items when either enchantment is
			// present.
			if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player enchantPlayer && enchantPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor enchantMenu
							? enchantMenu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player itemPlayer && itemPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor itemMenu ? itemMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 into slot 14, carrying the 5 leather.
			if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player enchantPlayer && enchantPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor enchantMenu
							? enchantMenu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player itemPlayer && itemPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor itemMenu ? itemMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// The recipe check required slots 5-7 to be empty, yet the same enchantment test and
			// copy still run for them, paired with slots 15-17. Each test looks up the enchantment
			// registry again, once per enchantment key reached.
			if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player enchantPlayer && enchantPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor enchantMenu
							? enchantMenu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player itemPlayer && itemPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor itemMenu ? itemMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 into slot 16, same pattern.
			if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player enchantPlayer && enchantPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor enchantMenu
							? enchantMenu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player itemPlayer && itemPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor itemMenu ? itemMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 into slot 17, the last of the eight pairs.
			if ((((entity instanceof Player slotPlayer && slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player enchantPlayer && enchantPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor enchantMenu
							? enchantMenu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player itemPlayer && itemPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor itemMenu ? itemMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Runs after all eight copy steps, because those read slots 0-7; clearing first would
			// leave nothing to copy. Slot 8, holding the XIONG_LI_GU_GU_FANG item, is left as is,
			// and slots 10-17 keep what was copied in.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				player.containerMenu.broadcastChanges();
			}
			{
				// Fields are written on the object returned by getData, and markSyncDirty is
				// called once after all four writes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke start again from 0, and GuFang is set to 19.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 19;
				// Setting LianGu to true closes the gate tested at the top of execute, so a repeat
				// call with the same items does nothing.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a Player, the menu is another type, or the slot yields null. An empty
	 * slot gives 0 through ItemStack.EMPTY's count, which is how the recipe check accepts slots
	 * 5-7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// Only a null stack is filtered; a non-null empty stack still reaches getCount and
			// yields 0.
			if (stack != null)
				return stack.getCount();
		}
		// Also the result for a non-player entity, so execute's tests against 1, 20, 10 or 5 fail
		// for such an entity.
		return 0;
	}
}

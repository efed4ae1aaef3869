/*
 * Runs a fixed crafting step for a player whose open menu exposes its slots through
 * VeldeniaModMenus.MenuAccessor, and only while the player variable LianGu is false. execute
 * checks an exact recipe: slot 8 holds YIZHUANYUSHOULINGGU, and slots 0-3 hold one YU_JUN_GU, ten
 * iron nuggets, ten GUCAIYUANSHI and one iron ingot. Slots 4-7 must be empty. On a match, any
 * input stack carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the
 * matching slot 10-17, and that slot's previous content goes back to the player's inventory. Then
 * slots 0-7 are emptied and the player variables are reset, with LianGu set true.
 * getAmountInGUISlot supplies the stack counts that both the checks and the copies use.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members, so it keeps no state between calls; everything lives in the player's
 * menu slots and attached variables.
 */
public class YushoulingguzhizuoProcedure {
	/**
	 * world is used only for its registry access, to look up the two enchantments by key. Anything
	 * happens only when entity is a player with a MenuAccessor menu open.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any player data or slot is read.
		if (entity == null)
			return;
		// Every clause must hold. The && chain short-circuits left to right, so the LianGu flag is
		// read first and slots are read only if it is false. Counts are compared with ==, so 11
		// nuggets or 2 ingots fail just as too few do, and nothing is ever consumed partially. If
		// the player has no MenuAccessor menu open, each slot read falls back to ItemStack.EMPTY,
		// whose item is air, so the slot 8 test fails and nothing happens. Slots 4-7 must be both
		// air and count 0.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && ((((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
				? accessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUSHOULINGGU.get())
				&& ((((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_JUN_GU.get())
						&& (getAmountInGUISlot(entity, 0) == 1))
						&& ((((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == Items.IRON_NUGGET)
								&& (getAmountInGUISlot(entity, 1) == 10))
								&& ((((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
										? accessor.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										&& (getAmountInGUISlot(entity, 2) == 10))
										&& ((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
												? accessor.getSlots().get(3).getItem()
												: ItemStack.EMPTY).getItem() == Items.IRON_INGOT)
												&& (getAmountInGUISlot(entity, 3) == 1))
												&& ((((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
														? accessor.getSlots().get(4).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
														&& (getAmountInGUISlot(entity, 4) == 0))
														&& ((((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
																? accessor.getSlots().get(5).getItem()
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
																&& (getAmountInGUISlot(entity, 5) == 0))
																&& ((((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
																		? accessor.getSlots().get(6).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
																		&& (getAmountInGUISlot(entity, 6) == 0))
																		&& (((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
																				? accessor.getSlots().get(7).getItem()
																				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
																				&& (getAmountInGUISlot(entity, 7) == 0)))))))))))) {
			// Inputs carrying ben_ming_gu or lian_gu_shi_bao_liu are returned into slots 10-17
			if (((((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
					|| (((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false))
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)) {
				{
					// The copy is taken here, before slots 0-7 are cleared further down; taking it
					// after the clear would copy an empty stack. Because it is a copy, slot 10
					// does not end up holding the same ItemStack object as slot 0.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck118 && _plrCldCheck118.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
							? slotAccessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot on the same slot, so after the gate
					// above it is 1 here, 10 for slots 1 and 2, and 1 for slot 3.
					_setstack.setCount((getAmountInGUISlot(entity, 0)));
					// Whatever already sat in slot 10 is copied into the player's inventory before
					// it is overwritten, so it is not lost. placeItemBackInInventory drops
					// whatever does not fit. An empty slot 10 yields an empty copy and adds
					// nothing.
					player.getInventory().placeItemBackInInventory(accessor.getSlots().get(10).getItem().copy());
					// Overwrites slot 10 with the carried stack. Slot i always maps to slot i +
					// 10, so the eight blocks never write the same target.
					accessor.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents to the client, so the moved stack shows at
					// once.
					player.containerMenu.broadcastChanges();
				}
			}
			// Same rule as for slot 0, now from slot 1 into slot 11, so a tagged stack here
			// carries all 10 nuggets. Each getOrThrow throws if that enchantment key is not in the
			// world's registry. The second lookup is reached only when the first level is 0,
			// because || short-circuits.
			if (((((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
					|| (((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false))
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck153 && _plrCldCheck153.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
							? slotAccessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount((getAmountInGUISlot(entity, 1)));
					// Slot 11's old contents go back to the player before the copy replaces them,
					// as with slot 10.
					player.getInventory().placeItemBackInInventory(accessor.getSlots().get(11).getItem().copy());
					accessor.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 into slot 12; a tagged stack here carries the 10 GUCAIYUANSHI that the gate
			// required.
			if (((((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
					|| (((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false))
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck186 && _plrCldCheck186.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
							? slotAccessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount((getAmountInGUISlot(entity, 2)));
					// Returns whatever slot 12 held before the copy lands in it.
					player.getInventory().placeItemBackInInventory(accessor.getSlots().get(12).getItem().copy());
					accessor.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 into slot 13; with the gate this carries a single iron ingot.
			if (((((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
					|| (((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false))
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck219 && _plrCldCheck219.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
							? slotAccessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount((getAmountInGUISlot(entity, 3)));
					player.getInventory().placeItemBackInInventory(accessor.getSlots().get(13).getItem().copy());
					accessor.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 into slot 14. Slots 4-7 passed the gate only as air with count 0, so any copy
			// made in this block or the next three has a count of 0.
			if (((((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
					|| (((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false))
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck252 && _plrCldCheck252.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
							? slotAccessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					// getAmountInGUISlot returns 0 here because the gate required slot 4 to be
					// empty.
					_setstack.setCount((getAmountInGUISlot(entity, 4)));
					player.getInventory().placeItemBackInInventory(accessor.getSlots().get(14).getItem().copy());
					accessor.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 into slot 15, by the same rule.
			if (((((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
					|| (((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false))
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck285 && _plrCldCheck285.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
							? slotAccessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount((getAmountInGUISlot(entity, 5)));
					player.getInventory().placeItemBackInInventory(accessor.getSlots().get(15).getItem().copy());
					accessor.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 into slot 16, by the same rule.
			if (((((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
					|| (((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false))
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck318 && _plrCldCheck318.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
							? slotAccessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount((getAmountInGUISlot(entity, 6)));
					player.getInventory().placeItemBackInInventory(accessor.getSlots().get(16).getItem().copy());
					accessor.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 into slot 17; this is the last carry-over before the inputs are cleared.
			if (((((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false)
					|| (((entity instanceof Player _slot32entcst && _slot32entcst.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false))
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor)) {
				{
					ItemStack _setstack = (entity instanceof Player _plrCldCheck351 && _plrCldCheck351.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
							? slotAccessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount((getAmountInGUISlot(entity, 7)));
					player.getInventory().placeItemBackInInventory(accessor.getSlots().get(17).getItem().copy());
					accessor.getSlots().get(17).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Runs after all eight carry-over checks, so the copies into slots 10-17 are already
			// made. Slot 8 is not cleared and keeps its item.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
				// Emptying the inputs is what consumes the recipe. Any tagged stack survives only
				// through its copy in slots 10-17.
				accessor.getSlots().get(0).set(ItemStack.EMPTY);
				accessor.getSlots().get(1).set(ItemStack.EMPTY);
				accessor.getSlots().get(2).set(ItemStack.EMPTY);
				accessor.getSlots().get(3).set(ItemStack.EMPTY);
				accessor.getSlots().get(4).set(ItemStack.EMPTY);
				accessor.getSlots().get(5).set(ItemStack.EMPTY);
				accessor.getSlots().get(6).set(ItemStack.EMPTY);
				accessor.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				player.containerMenu.broadcastChanges();
			}
			{
				// The variables object is read from the entity's attached data, and the fields
				// below are written on it before it is marked for sync.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Progress (LianGuJinDu) and lg_ke both restart from 0 for the next stage.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 338.
				_vars.GuFang = 338;
				// With LianGu true, the first clause of the gate at the top fails on later calls,
				// so this step cannot run again until something sets LianGu back to false.
				_vars.LianGu = true;
				// Called once, after all four writes, so the whole change is flagged together.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A non-null empty stack still reports 0, so an empty slot and a missing menu look the
			// same to the callers' == checks.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Reached for non-players, for menus without MenuAccessor, and for a null stack.
		return 0;
	}
}

/*
 * Checks, for a player whose open menu exposes its slots, whether a fixed input layout is present
 * and, if so, consumes it and resets the player's crafting state. The layout needs
 * SANZHUANYUSHOULINGGUGUFANG in slot 8, exactly one YU_SHOU_LING_GU_2 in each of slots 0 to 2,
 * slots 3 to 7 empty, and the LianGu player flag off. On a match, input stacks carrying either of
 * two enchantments are copied to the slot ten places higher, then slots 0 to 7 are emptied. A
 * dummy scoreboard score and three player variables are then reset, and a short effect is applied
 * on the server. getAmountInGUISlot supplies every stack count that the checks and copies rely on.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields, so each call reads the layout fresh from the player's open menu and attached
 * variables and keeps nothing between calls.
 */
public class SanzhuanyushoulingguzhizuoProcedure {
	/**
	 * The world argument is used only for its registry access when resolving the two enchantments,
	 * so it must be non-null whenever the layout matches.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the null entity away from getData and the menu casts below.
		if (entity == null)
			return;
		// One short-circuit conjunction: the LianGu flag is read first, then slot 8, then slots 0
		// to 7 in order, and the first failing test skips everything. When the entity is not a
		// Player, or its menu is not a MenuAccessor, every slot reads as ItemStack.EMPTY. Slot 8
		// is compared by item only, so any count passes, while slots 0 to 2 also need a count of
		// exactly 1. For example, two YU_SHOU_LING_GU_2 in slot 1 give getAmountInGUISlot(entity,
		// 1) == 2, the test fails and nothing changes.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUSHOULINGGUGUFANG.get()
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
								? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU_2.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
								? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU_2.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
								? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU_2.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
								? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
								? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
								? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
								? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
								? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients carrying either enchantment are copied into output slots 10-17 so they are kept
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
					? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1))
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// The copy gives output slot 10 its own stack object instead of sharing the one
				// that slot 0 holds until it is cleared further down.
				ItemStack itemstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count is taken again from the live slot rather than from the copy; for slots
				// 0 to 2 the layout test has already fixed it at 1.
				itemstack.setCount(getAmountInGUISlot(entity, 0));
				((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
				// The old content of slot 10 was returned to the player's inventory on the line
				// above, so setting the slot only afterward keeps a previous output from being
				// overwritten and lost.
				menuAccessor.getSlots().get(10).set(itemstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Same enchantment test for slot 1; its copy goes to slot 11, following the
			// input-plus-ten pairing.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
					? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1))
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Copied for the same reason as slot 0, so slots 1 and 11 do not share one stack
				// object.
				ItemStack itemstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				// Count read from slot 1 as it stands now, which the layout test has limited to 1.
				itemstack.setCount(getAmountInGUISlot(entity, 1));
				((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
				// Replaces slot 11 only after its previous stack has gone back to the inventory.
				menuAccessor.getSlots().get(11).set(itemstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 2 pairs with output slot 12; the last of the three slots that must hold
			// YU_SHOU_LING_GU_2.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
					? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1))
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// A separate copy keeps slot 12 independent of slot 2's stack.
				ItemStack itemstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				// Count comes from slot 2 through getAmountInGUISlot, the same helper the layout
				// test used.
				itemstack.setCount(getAmountInGUISlot(entity, 2));
				((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
				// Slot 12 is set after the return to the inventory, in the same order as the
				// blocks above.
				menuAccessor.getSlots().get(12).set(itemstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 run the same test with outputs 13 to 17; the layout test required these
			// inputs to read as air with count 0.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
					? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1))
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// The copy is taken before slot 3 is cleared below, since the clear would
				// otherwise leave nothing to copy.
				ItemStack itemstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				// Count re-read from slot 3 by the helper.
				itemstack.setCount(getAmountInGUISlot(entity, 3));
				((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
				// Output slot 13 receives the copy after its old stack has been handed back.
				menuAccessor.getSlots().get(13).set(itemstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 4 pairs with output slot 14.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
					? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1))
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Copy of slot 4's stack for output slot 14.
				ItemStack itemstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				// Count taken from slot 4 at this moment.
				itemstack.setCount(getAmountInGUISlot(entity, 4));
				((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
				// Slot 14 is replaced only after its previous content has moved to the inventory.
				menuAccessor.getSlots().get(14).set(itemstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 5 pairs with output slot 15.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
					? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1))
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Independent copy of slot 5 for slot 15.
				ItemStack itemstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				// Count re-read from slot 5.
				itemstack.setCount(getAmountInGUISlot(entity, 5));
				((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
				// Slot 15 is written after the hand-back, keeping the same order as every other
				// pair.
				menuAccessor.getSlots().get(15).set(itemstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 6 pairs with output slot 16.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
					? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1))
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Copy of slot 6's stack for slot 16.
				ItemStack itemstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				// Count comes from slot 6 via the helper.
				itemstack.setCount(getAmountInGUISlot(entity, 6));
				((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
				// Slot 16 is set after its old stack has been returned.
				menuAccessor.getSlots().get(16).set(itemstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 7 pairs with output slot 17, the last of the eight checks.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
					? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1))
					&& entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Copy of slot 7's stack for slot 17.
				ItemStack itemstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
						? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				// Count re-read from slot 7.
				itemstack.setCount(getAmountInGUISlot(entity, 7));
				((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
				// Slot 17 is set last, after its old content has been handed back.
				menuAccessor.getSlots().get(17).set(itemstack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Clearing must come after all eight copy blocks because each one reads its input
			// slot; slot 8 and outputs 10 to 17 are left as they are.
			if (entity instanceof Player
					&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Each of slots 0 to 7 is replaced with the shared empty stack, which consumes the
				// inputs whether or not they were copied.
				menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// This block and the ones after it run for every matching layout, whether or not any
			// enchanted input was copied.
			Entity _ent = entity;
			// The scoreboard comes from the entity's own level, so the score is kept per level
			// scoreboard.
			Scoreboard _sc = _ent.level().getScoreboard();
			// The objective is looked up by its exact name on each call.
			Objective _so = _sc.getObjective("中途加材料");
			// Created only on first use: dummy criteria, so only commands or code change it,
			// integer rendering, display auto-update on and no number format.
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
						true, null);
			// The score is keyed by the entity's scoreboard name and set to 0, whatever value it
			// held before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			{
				// The attached variables object is changed in place; the three writes below only
				// take effect through this same instance.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0.
				_vars.LianGuJinDu = 0;
				// lg_ke is also reset to 0.
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 340, replacing any earlier value.
				_vars.GuFang = 340;
				// Called after all three writes so that every changed value is flagged for syncing
				// together.
				_vars.markSyncDirty();
			}
			// Added only on the server side: LGKE for 2 ticks at amplifier 1, not ambient and with
			// particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu, or 0 otherwise; an
	 * empty slot holds ItemStack.EMPTY, whose count is 0. For example, a slot with three items
	 * gives 3. sltid must be a valid index into the slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack counts as 0 instead of raising an exception.
			return stack != null ? stack.getCount() : 0;
		}
		// Fallback for a non-player or another menu type, so the caller's count tests pass only
		// where 0 is required.
		return 0;
	}
}

/*
 * Completes a crafting step in a custom menu and consumes its inputs. It only runs when the
 * player's LianGu flag is false, slot 8 holds YANCHIGUGUFANG, slots 0-2 hold exactly one
 * LEI_YI_GU, one QING_FENG_LUN_GU and sixty-four GUCAIYUANSHI, and slots 3-7 are empty. Before the
 * inputs are cleared, each input stack that has either of two named enchantments is copied into
 * the slot ten places higher. Two scoreboard scores and three player variables are then reset, and
 * a short effect is applied on the server. Every count comes from getAmountInGUISlot, which gives
 * 0 unless the entity is a player viewing a menu of the expected kind.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class YanchiguzhizuoProcedure {
	/**
	 * The world is used only for registry access when the two enchantments are looked up. The
	 * entity supplies the open menu, the player data and the scoreboard name. If any check fails,
	 * nothing changes: no slot, score or variable is touched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns at once on a null entity. Past this point, a non-player has no menu to read, so
		// every slot read gives ItemStack.EMPTY, whose item is air. That never matches the item
		// required in slot 8, so the big condition below fails for non-players. Item checks
		// compare only the item type, and counts are checked separately. For example, slot 2
		// holding 63 GUCAIYUANSHI fails because the count must be exactly 64. Slot 8's count is
		// never checked.
		if (entity == null)
			return;
		// Slot 8 holds the recipe, slots 0-2 the exact ingredients, slots 3-7 must be empty
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YANCHIGUGUFANG.get())
				&& ((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LEI_YI_GU.get())
						&& (getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get())
						&& (getAmountInGUISlot(entity, 1) == 1))
				&& ((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 2) == 64))
				&& ((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
						? _getCS.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Items carrying a preserving enchantment are copied into the matching slot 10-17 before the inputs are cleared
			if (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
					? _getCS.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
							? _getCS.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				// Slot.set replaces whatever already sits in slot 10. Nothing is merged; an
				// item left there earlier goes to the player's inventory first.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy is taken while slot 0 still holds its stack. The eight input slots
					// are cleared only further down. If that clearing came first, this copy would
					// read an empty stack and nothing would be kept.
					ItemStack _setstack = (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null)
							instanceof VeldeniaModMenus.MenuAccessor _getCS ? _getCS.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy());
					// The copy already carries slot 0's count, so this writes the same value back.
					// The outer condition only lets a count of 1 reach this point.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slots of the open menu to the client, so
					// the returned item and the new stack in slot 10 show at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// This is the same test for slot 1. A non-zero level of either enchantment is enough;
			// the ternary and the comparison with 1 just turn the level into a yes or no.
			// getOrThrow fails if either key is missing from the world's enchantment registry, so
			// both enchantments must be registered for this method to complete.
			if (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
					? _getCS.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
							? _getCS.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				// The pattern variables _player and _menu are rebound in each block. The menu is
				// checked again here rather than reused from the condition above.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null)
							instanceof VeldeniaModMenus.MenuAccessor _getCS ? _getCS.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy());
					// Slot 1 only passes the outer condition with exactly one item, so slot 11
					// receives a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Whatever sits in slot 11 is handed back to the player's inventory before
					// being overwritten, as for slot 10.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 is the only input that holds a full stack. If that GUCAIYUANSHI stack has
			// either enchantment, the whole stack moves to slot 12.
			if (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
					? _getCS.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
							? _getCS.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null)
							instanceof VeldeniaModMenus.MenuAccessor _getCS ? _getCS.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy());
					// Worked case: slot 2 holds 64, so getAmountInGUISlot(entity, 2) returns 64,
					// and slot 12 receives a 64-item stack with the same enchantments.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3-7 go through the same test and copy, each into the slot ten higher: 3 to 13,
			// 4 to 14, 5 to 15, 6 to 16 and 7 to 17. The menu must therefore provide every slot
			// from 0 to 17 for this method to run through.
			if (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
					? _getCS.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
							? _getCS.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null)
							instanceof VeldeniaModMenus.MenuAccessor _getCS ? _getCS.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy());
					// The count comes from a separate lookup in the live menu rather than from the
					// copy itself, the same as in every other block.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
					? _getCS.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
							? _getCS.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null)
							instanceof VeldeniaModMenus.MenuAccessor _getCS ? _getCS.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Slot 14's previous contents go to the inventory before the slot is replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
					? _getCS.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
							? _getCS.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null)
							instanceof VeldeniaModMenus.MenuAccessor _getCS ? _getCS.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15's previous contents are returned to the inventory in the same way.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
					? _getCS.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
							? _getCS.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null)
							instanceof VeldeniaModMenus.MenuAccessor _getCS ? _getCS.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Slot 16's previous contents are returned to the inventory before being
					// replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
					? _getCS.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _getCS
							? _getCS.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)) {
				// Last pairing, slot 7 into slot 17. Nothing in this method reads slots 10-17
				// afterwards; they are only written.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plrCldGetItem ? _plrCldGetItem.containerMenu : null)
							instanceof VeldeniaModMenus.MenuAccessor _getCS ? _getCS.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Emptying slots 0-7 is what consumes the ingredients. Slot 8 is not cleared, so the
			// item checked there stays in the menu for a later run.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied input slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// getObjective returns null for an unknown name. In that case a dummy objective
				// with integer display is created under that name, so the score update below
				// always has an objective to write to.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through a name-only holder,
				// and it is set to 0 whatever value it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective is handled exactly like the first: it is created if
				// missing, then the entity's score is set to 0.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The three fields are assigned on the object returned by getData. markSyncDirty
				// is called once, after all three writes, rather than after each one.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 190, while LianGuJinDu and lg_ke both return to
				// 0.
				_vars.GuFang = 190;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, which
			// is level two, with ambient and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Reads the count of the stack at index sltid in the player's open menu. A non-player, a menu
	 * of another kind or a null stack each give 0. An empty slot also gives 0, through the empty
	 * stack's count, and that is how the checks on slots 3-7 test for emptiness.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player) {
			if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack stack = (_menu.getSlots().get(sltid)).getItem();
				if (stack != null)
					return stack.getCount();
			}
		}
		// This default covers every case where no stack could be read, so callers always get a
		// number and never need a null check.
		return 0;
	}
}

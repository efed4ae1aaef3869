/*
 * Checks a fixed recipe in the player's open menu and, when it matches, moves marked ingredients
 * to output slots and resets the progress state. It acts only when the player's open container
 * exposes its slots through VeldeniaModMenus.MenuAccessor and the LianGu flag in the synced player
 * data is false. Input slots 0 to 7 are read, slot 8 must hold the XI_GU_4_GU_FANG item, and slots
 * 10 to 17 receive kept copies, with slot i going to slot 10 + i. After the copies are placed,
 * slots 0 to 7 are cleared, two scoreboard counters are zeroed, three player variables are
 * rewritten and flagged for sync, and a short LGKE effect is applied on the server.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds one static entry point and a slot-count helper with no fields, so every call reads the
 * menu afresh.
 */
public class XiGu4gucanfang1Procedure {
	/**
	 * The world argument is used only to resolve the two enchantments through its registry access.
	 * An entity that is not a player, or a player whose containerMenu is not a MenuAccessor, sees
	 * every slot as ItemStack.EMPTY. Slot 8 then reads as air rather than XI_GU_4_GU_FANG, so the
	 * check below fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns early because getData and the slot lookups below would dereference a null
		// entity.
		if (entity == null)
			return;
		// The recipe must match exactly: slots 0 and 1 each hold one XI_GU_3, slot 2 holds one
		// XI_GU_2, and slots 3 to 7 hold air with count 0. Counts are compared with ==, and (1 +
		// 0) is simply 1, so a stack of two XI_GU_3 in slot 0 fails even though the item matches.
		// Slot 8 is tested only for its item, not its count. The && chain short-circuits, so when
		// LianGu is true no slot is read at all.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (entity instanceof Player ? (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu8 ? _sltMenu8.getSlots().get(8).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_4_GU_FANG.get() && (((entity instanceof Player ? (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu0 ? _sltMenu0.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_3.get() && getAmountInGUISlot(entity, 0) == (1 + 0))
				&& ((entity instanceof Player ? (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu1 ? _sltMenu1.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_3.get() && getAmountInGUISlot(entity, 1) == (1 + 0))
				&& ((entity instanceof Player ? (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu2 ? _sltMenu2.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_2.get() && getAmountInGUISlot(entity, 2) == (1 + 0))
				&& ((entity instanceof Player ? (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu3 ? _sltMenu3.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) && ((entity instanceof Player ? (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu4 ? _sltMenu4.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player ? (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu5 ? _sltMenu5.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player ? (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu6 ? _sltMenu6.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player ? (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu7 ? _sltMenu7.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Slot 0 is kept only if its stack carries veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu at a nonzero level, and each ternary turns that test
			// into 1 or 0 before comparing it with 1. lookupOrThrow and getOrThrow throw if the
			// registry or a looked-up key is absent. The body copies slot 0 and sets the copy's
			// count from the slot, which the outer check fixed at 1. The copy must be taken here
			// because slot 0 is cleared further down.
			if ((((((entity instanceof Player ? (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu0 ? _sltMenu0.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player ? (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu0 ? _sltMenu0.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)) {ItemStack _setstack = (entity instanceof Player ? (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu9 ? _sltMenu9.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy(); _setstack.setCount(getAmountInGUISlot(entity, 0));

				// Whatever already sits in output slot 10 goes back into the player's inventory
				// before it is overwritten, so an earlier result is not lost. A copy is passed
				// because the next line replaces the slot's stack.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
				// Puts the kept copy into slot 10, then broadcastChanges pushes the changed slot
				// contents to the viewing client.
				_menuAccessor.getSlots().get(10).set(_setstack); _player.containerMenu.broadcastChanges();}
			// Same enchantment test for slot 1, which the outer check fixed as one XI_GU_3. A
			// match copies it to slot 11.
			if ((((((entity instanceof Player ? (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu1 ? _sltMenu1.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player ? (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu1 ? _sltMenu1.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)) {ItemStack _setstack = (entity instanceof Player ? (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu9 ? _sltMenu9.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy(); _setstack.setCount(getAmountInGUISlot(entity, 1));

				// Slot 11's previous stack is returned to the inventory first, as was done for
				// slot 10.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
				// Slot 11 now holds the one-item copy from slot 1.
				_menuAccessor.getSlots().get(11).set(_setstack); _player.containerMenu.broadcastChanges();}
			// Same test for slot 2, which holds the single XI_GU_2. A match copies it to slot 12.
			if ((((((entity instanceof Player ? (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu2 ? _sltMenu2.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player ? (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu2 ? _sltMenu2.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)) {ItemStack _setstack = (entity instanceof Player ? (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu9 ? _sltMenu9.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy(); _setstack.setCount(getAmountInGUISlot(entity, 2));

				// Returns slot 12's old stack to the player before it is replaced.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
				// Places the slot 2 copy into slot 12 and syncs the menu.
				_menuAccessor.getSlots().get(12).set(_setstack); _player.containerMenu.broadcastChanges();}
			// Slots 3 to 7 were required to hold air with count 0, so this block and the four
			// after it test empty stacks. Any copy they made would get count 0 from
			// getAmountInGUISlot. They keep the same mapping, here slot 3 to slot 13.
			if ((((((entity instanceof Player ? (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu3 ? _sltMenu3.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player ? (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu3 ? _sltMenu3.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)) {ItemStack _setstack = (entity instanceof Player ? (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu9 ? _sltMenu9.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy(); _setstack.setCount(getAmountInGUISlot(entity, 3));

				// Slot 13's previous contents go back to the inventory before the set.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
				// Writes the slot 3 copy into slot 13.
				_menuAccessor.getSlots().get(13).set(_setstack); _player.containerMenu.broadcastChanges();}
			// Same test for slot 4, mapped to output slot 14.
			if ((((((entity instanceof Player ? (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu4 ? _sltMenu4.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player ? (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu4 ? _sltMenu4.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)) {ItemStack _setstack = (entity instanceof Player ? (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu9 ? _sltMenu9.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy(); _setstack.setCount(getAmountInGUISlot(entity, 4));

				// Returns slot 14's old stack to the player first.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
				// Writes the slot 4 copy into slot 14 and syncs.
				_menuAccessor.getSlots().get(14).set(_setstack); _player.containerMenu.broadcastChanges();}
			// Same test for slot 5, mapped to output slot 15.
			if ((((((entity instanceof Player ? (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu5 ? _sltMenu5.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player ? (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu5 ? _sltMenu5.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)) {ItemStack _setstack = (entity instanceof Player ? (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu9 ? _sltMenu9.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy(); _setstack.setCount(getAmountInGUISlot(entity, 5));

				// Returns slot 15's old stack to the player first.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
				// Writes the slot 5 copy into slot 15 and syncs.
				_menuAccessor.getSlots().get(15).set(_setstack); _player.containerMenu.broadcastChanges();}
			// Same test for slot 6, mapped to output slot 16.
			if ((((((entity instanceof Player ? (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu6 ? _sltMenu6.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player ? (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu6 ? _sltMenu6.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)) {ItemStack _setstack = (entity instanceof Player ? (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu9 ? _sltMenu9.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy(); _setstack.setCount(getAmountInGUISlot(entity, 6));

				// Returns slot 16's old stack to the player first.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
				// Writes the slot 6 copy into slot 16 and syncs.
				_menuAccessor.getSlots().get(16).set(_setstack); _player.containerMenu.broadcastChanges();}
			// Same test for slot 7, the last input slot, mapped to output slot 17.
			if ((((((entity instanceof Player ? (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu7 ? _sltMenu7.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player ? (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu7 ? _sltMenu7.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					? 1
					: 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor)) {ItemStack _setstack = (entity instanceof Player ? (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMenu9 ? _sltMenu9.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy(); _setstack.setCount(getAmountInGUISlot(entity, 7));

				// Returns slot 17's old stack to the player first.
				_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
				// Writes the slot 7 copy into slot 17 and syncs.
				_menuAccessor.getSlots().get(17).set(_setstack); _player.containerMenu.broadcastChanges();}
			// Runs only after all eight copy steps, so the copies read the inputs before they are
			// emptied. Slot 8 is not in this list, so the XI_GU_4_GU_FANG item stays in place, and
			// slots 10 to 17 keep their copies.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				// Unmarked ingredients are removed here without being returned to the player. Only
				// the copies placed above survive.
				_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Uses the scoreboard of the entity's own level.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the first objective by its exact name.
				Objective _so = _sc.getObjective("中途加材料1");
				// When the objective is missing, it is created as a dummy integer objective so the
				// set below never runs against null.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name and set to 0 whether or not
				// it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same reset for the second objective, so both counters end at 0 after every
				// successful run.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					// Creates the second objective with the same dummy, integer-display settings
					// if it is absent.
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Zeroes this entity's entry in the second objective.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The player data attachment is fetched once and its fields are changed in place.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0.
				_vars.LianGuJinDu = 0;
				// Resets lg_ke to 0.
				_vars.lg_ke = 0;
				// GuFang is written as the fixed value 566 on every successful run.
				_vars.GuFang = 566;
				// Called after all three writes, so every changed field is flagged for syncing.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, which
			// is level II, with ambient and visible both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the stack count in a slot of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or the menu is another type. sltid is passed straight to the slot
	 * list, so it must be a valid index there. Example: one XI_GU_3 in slot 0 gives 1, and an
	 * empty slot gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The null test covers a missing stack, and an empty stack already reports a count of
			// 0.
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}

/*
 * Runs one fixed crafting step against the player's currently open menu, reading every slot
 * through the menu's MenuAccessor view and counting stacks with getAmountInGUISlot. The player's
 * LianGu flag gates it, and it matches only an exact layout: slot 8, the two ingredient types in
 * slots 0 to 2, and slots 3 to 7. On a match, execute acts in a fixed order. It first writes
 * enchanted ingredients into slots 10 to 17, then empties the input slots, then zeroes a named
 * scoreboard score, then rewrites three player variables, and last applies a short hidden effect.
 * Between calls, state lives in three places: the open menu's slots, the player's attached
 * variables and the level scoreboard.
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
 * Checks one fixed recipe in the player's open menu. On a match it copies enchanted ingredients to
 * slots 10 to 17, clears slots 0 to 7, and resets the crafting scoreboard score and player
 * variables.
 */
public class ShuangQiaoHuoLuGuZhiZuoProcedure {
	/**
	 * Entry point; nothing is returned, and all results are side effects on the menu, scoreboard
	 * and player. A null entity returns at once. A non-player entity, or a player whose open menu
	 * is not a MenuAccessor, makes every slot read below fall back to ItemStack.EMPTY and every
	 * count to 0. The slot 0 test needs a count of exactly 1, so in those cases nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The recipe runs only while LianGu is false; this method never sets LianGu, so repeat
		// calls can match again. Each ingredient test checks both the item type and the stack
		// count, so a stack of two in slot 0 fails. Slot 8 has an item check but no count check,
		// so any stack size of that item passes. Example that passes: slot 8 holds
		// SHUANG_QIAO_HUO_LU_GU_GU_FANG, slots 0 and 1 each hold one DAN_QIAO_HUO_TAN_GU, slot 2
		// holds one HUO_YOU_GU, and slots 3 to 7 are empty (air, count 0).
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU_GU_FANG.get()
				&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get() && ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get() && ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YOU_GU.get() && ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 7) == 0)) {
			// Slots 0 to 7 are each handled the same way. When a slot's stack carries
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu at any non-zero level, a copy
			// goes to the slot ten places higher: 0 to 10, 1 to 11, and so on up to 7 to 17. The
			// "!= 0 ? 1 : 0) == 1" form is only a non-zero test.
			if ((((entity instanceof Player _plrCldItemHas
					? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldItemHas
							? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(0).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1)
					&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)) {
				// The copy keeps the source stack's item and its data, including the enchantment
				// just tested. Working on a copy leaves slot 0's own stack object untouched until
				// the clear step further down.
				ItemStack copyitem = ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(0).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY)).copy();
				// The count is re-read from slot 0 through the helper. Slot 0 passed the outer
				// check with exactly one item, so the copy here has a count of 1.
				copyitem.setCount(ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 0));
				// Slot 10's old contents are copied and handed back to the player's inventory
				// before being overwritten. Without this step, whatever sat in slot 10 would be
				// destroyed by the set on the next line.
				_plr.getInventory().placeItemBackInInventory(m.getSlots().get(10).getItem().copy());
				// Writes the copied ingredient into the output slot; the source slot 0 still holds
				// its own stack at this point.
				m.getSlots().get(10).set(copyitem);
				// Pushes the changed slot contents of the open menu out to the viewing client
				// right after each single-slot write.
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldItemHas
					? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldItemHas
							? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(1).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1)
					&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)) {
				// Same steps as slot 0, with source slot 1 and target slot 11; the item here is
				// already known to be DAN_QIAO_HUO_TAN_GU from the outer check.
				ItemStack copyitem = ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(1).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY)).copy();
				// Slot 1 also passed the outer check with a count of exactly 1, so this copy has a
				// count of 1.
				copyitem.setCount(ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 1));
				// Slot 11's previous stack goes back to the inventory before the overwrite, for
				// the same reason as slot 10.
				_plr.getInventory().placeItemBackInInventory(m.getSlots().get(11).getItem().copy());
				m.getSlots().get(11).set(copyitem);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldItemHas
					? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldItemHas
							? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(2).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1)
					&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)) {
				// Source slot 2 holds the single HUO_YOU_GU required by the outer check; its
				// enchanted copy goes to slot 12.
				ItemStack copyitem = ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(2).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY)).copy();
				copyitem.setCount(ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 2));
				// Returns slot 12's old stack to the inventory before slot 12 is replaced.
				_plr.getInventory().placeItemBackInInventory(m.getSlots().get(12).getItem().copy());
				m.getSlots().get(12).set(copyitem);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldItemHas
					? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldItemHas
							? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(3).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1)
					&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)) {
				// Same pattern for source slot 3 and target slot 13; the test reads slot 3 as it
				// stands when this line runs.
				ItemStack copyitem = ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(3).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY)).copy();
				copyitem.setCount(ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 3));
				// Slot 13's previous stack goes back to the inventory first.
				_plr.getInventory().placeItemBackInInventory(m.getSlots().get(13).getItem().copy());
				m.getSlots().get(13).set(copyitem);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldItemHas
					? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldItemHas
							? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(4).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1)
					&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)) {
				// Same pattern for source slot 4 and target slot 14.
				ItemStack copyitem = ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(4).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY)).copy();
				copyitem.setCount(ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 4));
				_plr.getInventory().placeItemBackInInventory(m.getSlots().get(14).getItem().copy());
				m.getSlots().get(14).set(copyitem);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldItemHas
					? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldItemHas
							? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(5).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1)
					&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)) {
				// Same pattern for source slot 5 and target slot 15.
				ItemStack copyitem = ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(5).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY)).copy();
				copyitem.setCount(ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 5));
				_plr.getInventory().placeItemBackInInventory(m.getSlots().get(15).getItem().copy());
				m.getSlots().get(15).set(copyitem);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldItemHas
					? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldItemHas
							? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(6).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1)
					&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)) {
				// Same pattern for source slot 6 and target slot 16.
				ItemStack copyitem = ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(6).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY)).copy();
				copyitem.setCount(ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 6));
				_plr.getInventory().placeItemBackInInventory(m.getSlots().get(16).getItem().copy());
				m.getSlots().get(16).set(copyitem);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldItemHas
					? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldItemHas
							? _plrCldItemHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(7).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1)
					&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor m)) {
				// Same pattern for source slot 7 and target slot 17, the last of the eight copies
				// before the clearing step.
				ItemStack copyitem = ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor slots ? slots.getSlots().get(7).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY)).copy();
				copyitem.setCount(ShuangQiaoHuoLuGuZhiZuoProcedure.getAmountInGUISlot(entity, 7));
				_plr.getInventory().placeItemBackInInventory(m.getSlots().get(17).getItem().copy());
				// Slot 17 is written last. The clear below then runs with all eight target slots
				// already settled.
				m.getSlots().get(17).set(copyitem);
				_plr.containerMenu.broadcastChanges();
			}
			// This runs only after every copy into slots 10 to 17. Each copy reads its source
			// slot, so it would find an empty stack if these clears came first. Only slots 0 to 7
			// are cleared here: the slot 8 item stays as it is.
			if (entity instanceof Player _plrCls && _plrCls.containerMenu instanceof VeldeniaModMenus.MenuAccessor m) {
				// Slots 3 to 7 are already empty when the outer check passes. Clearing them anyway
				// leaves all of 0 to 7 empty after any match.
				m.getSlots().get(0).set(ItemStack.EMPTY);
				m.getSlots().get(1).set(ItemStack.EMPTY);
				m.getSlots().get(2).set(ItemStack.EMPTY);
				m.getSlots().get(3).set(ItemStack.EMPTY);
				m.getSlots().get(4).set(ItemStack.EMPTY);
				m.getSlots().get(5).set(ItemStack.EMPTY);
				m.getSlots().get(6).set(ItemStack.EMPTY);
				m.getSlots().get(7).set(ItemStack.EMPTY);
				// Eight slot writes share this one broadcast, so the client receives the emptied
				// inputs together.
				_plrCls.containerMenu.broadcastChanges();
			}
			// The scoreboard comes from the entity's own level, so the score is changed on the
			// scoreboard of the level the player is in.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// The objective is looked up by its exact name string, and the same string is used
			// again below when it has to be created.
			Objective _so = _sc.getObjective("中途加材料");
			if (_so == null) {
				// Creates the objective when it does not exist yet. It uses the dummy criteria, so
				// only commands or code change it. The display name is the same text, it renders
				// as an integer, the fifth argument is true, and no number format is given (null).
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the player's scoreboard name only, not by the entity itself,
			// and is set to 0 whether it was new or already held a value.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			{
				// The variables object is fetched once, and all three fields are written on that
				// same object before it is marked.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 59.0, while the other two counters go back to
				// 0.
				_vars.GuFang = 59.0;
				// Called only after all three assignments, so the dirty mark covers the final
				// values.
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. Its arguments are a 2-tick duration,
			// amplifier 1, ambient false and visible false, so it lasts one or two ticks and shows
			// no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for a non-player, for any other menu type, or for a null stack. An empty slot also yields 0,
	 * because an empty stack's count is 0; this is how the outer check accepts slots 3 to 7 as
	 * count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// The cast repeats the instanceof check above, which binds no name. The menu is read
			// again here rather than cached, so the result reflects the slot at the moment of the
			// call.
			ItemStack stk = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// A null item falls through to the final return of 0 instead of throwing on getCount.
			if (stk != null) {
				return stk.getCount();
			}
		}
		return 0;
	}
}

/*
 * Runs one crafting step for a player whose open menu implements VeldeniaModMenus.MenuAccessor.
 * The recipe is accepted only when all of these hold: the player variable LianGu is false, slot 8
 * holds AN_JIAN_GU_GU_FANG, slots 0 and 1 each hold exactly one JIAN_YING_GU, slot 2 holds exactly
 * one YOU_YING_SUI_XING_GU, and slots 3 to 7 are empty. Each input slot n whose stack carries the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is then copied into output slot n plus 10, and
 * afterwards slots 0 to 7 are emptied. Finally two scoreboard objectives are zeroed for the
 * entity, three player variables are reset and flagged for sync, and on the server a short LGKE
 * effect is applied.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; all work is done by the static execute, which reads and writes the menu slots in
 * place, with one count helper.
 */
public class AnJianGuguFang1Procedure {
	/**
	 * world is used only for its registry access, to resolve the two enchantments. Everything else
	 * is read from entity. If any recipe check fails, the method returns without changing any
	 * slot, score or variable.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any slot, score or variable is read or changed.
		if (entity == null)
			return;
		// recipe in slot 8, ingredients in slots 0-2 (one each), slots 3-7 empty
		if ((!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu))
				&& ((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.AN_JIAN_GU_GU_FANG.get())
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get())
						&& ((getAmountInGUISlot(entity, 0)) == 1))
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get())
						&& ((getAmountInGUISlot(entity, 1)) == 1))
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get())
						&& ((getAmountInGUISlot(entity, 2)) == 1))
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 3)) == 0))
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 4)) == 0))
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 5)) == 0))
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 6)) == 0))
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((getAmountInGUISlot(entity, 7)) == 0))) {
			// ingredients that are bound (ben_ming_gu) or kept on refining are moved to output slots 10-17
			if (((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				// A copy is taken because slot 0 is emptied further down. The output slot must
				// hold its own stack, with the same item and enchantments, rather than the stack
				// that is about to be removed.
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
				// The count comes from the source slot, which the recipe check fixed at 1 for
				// slots 0 to 2. For example, one enchanted JIAN_YING_GU in slot 0 becomes a stack
				// of 1 in slot 10.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 already held is handed back to the player's inventory before
				// being overwritten, so an output left from an earlier craft is not simply
				// replaced.
				_player.getInventory().placeItemBackInInventory(_m.getSlots().get(10).getItem().copy());
				// The output slot now holds the copied ingredient, enchantments included.
				_m.getSlots().get(10).set(_setstack);
				// Sends the changed slots to the client so the open screen matches the server
				// state.
				_player.containerMenu.broadcastChanges();
			}
			// This is the same test and transfer as for slot 0, now for slot 1 with output slot
			// 11. Both enchantment keys must exist in the registry, because getOrThrow throws for
			// a missing key.
			if (((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				// A copy is taken, as for slot 0, so that clearing slot 1 later does not affect
				// the stack placed in slot 11.
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// The previous content of slot 11 goes back to the player's inventory before being
				// overwritten.
				_player.getInventory().placeItemBackInInventory(_m.getSlots().get(11).getItem().copy());
				_m.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 is checked for either enchantment and, when one is present, transferred to
			// output slot 12.
			if (((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_m.getSlots().get(12).getItem().copy());
				_m.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 repeat the same pattern toward outputs 13 to 17. The count always comes
			// from the source slot through getAmountInGUISlot.
			if (((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_m.getSlots().get(13).getItem().copy());
				_m.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 pairs with output slot 14.
			if (((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_m.getSlots().get(14).getItem().copy());
				_m.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 pairs with output slot 15.
			if (((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_m.getSlots().get(15).getItem().copy());
				_m.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 pairs with output slot 16.
			if (((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_m.getSlots().get(16).getItem().copy());
				_m.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 pairs with output slot 17, the last input-to-output pair.
			if (((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_m.getSlots().get(17).getItem().copy());
				_m.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// consume the ingredient slots
			if (entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				// Clearing must come after all eight transfers, because each transfer reads its
				// input slot; emptying the slots first would copy empty stacks. Slot 8, holding
				// AN_JIAN_GU_GU_FANG, is not cleared, so that item stays in the menu.
				_m.getSlots().get(0).set(ItemStack.EMPTY);
				_m.getSlots().get(1).set(ItemStack.EMPTY);
				_m.getSlots().get(2).set(ItemStack.EMPTY);
				_m.getSlots().get(3).set(ItemStack.EMPTY);
				_m.getSlots().get(4).set(ItemStack.EMPTY);
				_m.getSlots().get(5).set(ItemStack.EMPTY);
				_m.getSlots().get(6).set(ItemStack.EMPTY);
				_m.getSlots().get(7).set(ItemStack.EMPTY);
				// Sends the emptied input slots to the client in one update.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The two blocks that follow share a pattern: find a named objective, create it if
				// absent, and set this entity's score in it to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// When the objective does not exist yet, it is created as a dummy integer
				// objective whose display name is its own name. This keeps the score write below
				// from receiving a null objective.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score entry is keyed by the entity's scoreboard name alone. It is created if
				// missing and then set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same reset as above, for the second objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				// The second objective is created the same way when missing, with identical
				// criteria and render type.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0.0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0.0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 617.0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// The effect is added only on the server side, lasting 2 ticks with amplifier 1.
			// Ambient and visible are both false, so no particles show.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player, when the open menu is another type, or when the slot's
	 * stack is null; an empty slot also yields 0, since its stack has count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// The slot index is passed straight to getSlots().get, so the caller must supply an
			// index the menu defines; the recipe uses 0 to 7.
			var _slt = _menu.getSlots().get(sltid).getItem();
			if (_slt != null)
				return _slt.getCount();
		}
		// This fallback also covers the case where the player has closed the menu or switched to a
		// different one.
		return 0;
	}
}

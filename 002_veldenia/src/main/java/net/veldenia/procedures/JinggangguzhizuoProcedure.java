/*
 * Checks the player's open mod menu for one exact input layout and, when it matches, consumes the
 * inputs and resets the player's crafting state. execute reads slots through the menu accessor and
 * through getAmountInGUISlot, which use the same player-plus-MenuAccessor test. Input slots 0 to 7
 * map one to one onto slots 10 to 17, and each of those receives the matching input if it carries
 * either of two mod enchantments. The order is fixed: carry-overs are copied before slots 0 to 7
 * are emptied. Two scoreboard scores and three synced player variables are then reset, and a short
 * effect is applied on the server.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Handles one crafting attempt in the VELDENIA menu for the recipe item checked in slot 8.
 */
public class JinggangguzhizuoProcedure {
	/**
	 * Runs the whole attempt in one call. If the entity is not a player or the player has another
	 * menu open, every slot read falls back to ItemStack.EMPTY, the layout test fails, and nothing
	 * is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any slot or attachment is read.
		if (entity == null)
			return;
		// The layout must match exactly. The LianGu flag must be false and slot 8 must hold the
		// recipe item. Slots 0 and 1 must each hold one TIE_GU_GU, slot 2 exactly 64 iron ingots,
		// and slots 3 to 7 must be empty. Counts are compared with ==, so two items in slot 0 or
		// 63 ingots in slot 2 fail the whole test. Empty slots are tested both as the air item and
		// as count 0, which is what an empty stack reports.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JINGGANGGUGUFANG.get())
				&& ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_GU_GU.get())
						&& ((getAmountInGUISlot(entity, 0)) == 1)))
				&& ((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_GU_GU.get())
						&& ((getAmountInGUISlot(entity, 1)) == 1)))
						&& ((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.IRON_INGOT)
								&& ((getAmountInGUISlot(entity, 2)) == 64)))
								&& (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
										&& ((getAmountInGUISlot(entity, 3)) == 0)))
								&& (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
										&& ((getAmountInGUISlot(entity, 4)) == 0)))
								&& (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
										&& ((getAmountInGUISlot(entity, 5)) == 0))))
						&& ((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& ((getAmountInGUISlot(entity, 6)) == 0)))
								&& (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
										&& ((getAmountInGUISlot(entity, 7)) == 0))))))) {
			// Slot 0 is carried over to slot 10 when its stack has a nonzero level of either
			// ben_ming_gu or lian_gu_shi_bao_liu. The enchantments are looked up through
			// getOrThrow, so the lookup throws if either key is missing from the registry. The
			// trailing pattern match binds _player and _menu for the body. Example: one TIE_GU_GU
			// with ben_ming_gu at level 1 ends up in slot 10 with count 1.
			if (((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				{
					// The copy keeps the input's components, including its enchantments, so slots
					// 0 and 10 never share one mutable stack.
					ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					// Sets the count to the amount read from slot 0, which the layout check has
					// already fixed at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 goes back to the player's inventory first,
					// so the overwrite on the next line does not destroy it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
				}
				// Pushes the changed slot contents out to the menu's listeners.
				_player.containerMenu.broadcastChanges();
			}
			// The same carry-over rule applies to slot 1, the second TIE_GU_GU input, with slot 11
			// as its target.
			if (((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				{
					// The copy is taken before slot 1 is cleared further down, so it still holds
					// the live stack.
					ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns the previous contents of slot 11 to the player before it is
					// replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 is carried to slot 12 only if the iron ingot stack itself has one of the two
			// enchantments. In that case the full count of 64 read from the slot is kept.
			if (((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				{
					ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Returns the old slot 12 contents to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 follow the same rule, each mapped to the slot ten higher, 13 to 17. An
			// empty input reports enchantment level 0 for both keys.
			if (((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				{
					ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// As with the other targets, the old contents of the target slot are handed
					// back before it is replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				{
					ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				{
					ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				{
					ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				{
					ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna ? mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
			// Input slots are emptied only after every carry-over, because each carry-over copies
			// from its input slot; clearing first would copy empty stacks. Slot 8, holding the
			// recipe item, is not cleared here. One broadcast after all eight sets sends the
			// cleared slots in a single pass.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			// Sets the entity's score in this objective to 0, looked up by its scoreboard name. If
			// the objective does not exist yet, it is first created as a dummy objective rendered
			// as integers, so the set never targets a missing objective.
			if (true) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// ScoreHolder.forNameOnly keys the score by the entity's scoreboard name alone,
				// and getOrCreatePlayerScore adds the entry if it is absent.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// The second objective is created on demand in the same way and also reset to 0.
			if (true) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu goes back to 0. markSyncDirty flags the attachment so the change is
				// picked up for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 in the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 177; each of the three writes marks the
				// attachment dirty on its own.
				_vars.GuFang = 177;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side: LGKE for 2 ticks at amplifier 1, not
			// ambient and without visible particles.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * for a non-player or another menu type. An empty slot also yields 0, which the layout check
	 * in execute relies on when it requires slots 3 to 7 to be empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
			ItemStack stack = (mna.getSlots().get(sltid)).getItem();
			// A null stack falls through to the final return of 0, just like a missing menu.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}

}

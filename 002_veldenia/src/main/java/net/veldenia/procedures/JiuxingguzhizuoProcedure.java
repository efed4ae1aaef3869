/*
 * Moves marked items out of an open menu for a player whose LianGu flag is false. The move happens
 * only when the open MenuAccessor menu has the JIUXINGGUGUFANG item in slot 8, exactly one each of
 * three set items in slots 0 to 2, and nothing in slots 3 to 7. Any stack in slots 0 to 7 that
 * carries a nonzero level of the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the
 * slot ten above it. Slots 0 to 7 are then cleared, a scoreboard score and three player variables
 * are reset, GuFang is set to 143, and the LGKE effect is applied. Every slot read goes through
 * the player's current containerMenu, so results depend on which menu is open at call time.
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
 * Holds only static code; execute does the work and uses getAmountInGUISlot for every count check.
 */
public class JiuxingguzhizuoProcedure {
	/**
	 * Uses the world only to look up the two enchantments in its registries. A null entity returns
	 * at once. A non-player entity, or a player whose open menu is not a MenuAccessor, sees
	 * ItemStack.EMPTY for every slot, so the gate fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When LianGu is true the whole call does nothing.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			boolean _l2 = false;
			// Each flag compares the item in one slot with an expected item. In the fallback case
			// the flag compares ItemStack.EMPTY, whose item is air and never equals a mod item, so
			// the flag is false.
			_l2 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIUXINGGUGUFANG.get();
			boolean _l3 = false;
			// Slots 0, 1 and 2 each expect a different item, so the three items cannot be placed
			// in any other order.
			_l3 = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGHUOGU.get();
			boolean _l4 = false;
			_l4 = (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDUNGU.get();
			boolean _l5 = false;
			_l5 = (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get();
			boolean _l6 = false;
			// Slots 3 to 7 must be empty, because an empty stack reports the air item. The EMPTY
			// fallback would also pass here, but in that case the slot 8 check has already failed.
			_l6 = (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem();
			boolean _l7 = false;
			_l7 = (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem();
			boolean _l8 = false;
			_l8 = (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem();
			boolean _l9 = false;
			_l9 = (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem();
			boolean _l10 = false;
			_l10 = (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem();
			// All ten item flags and all eight counts must hold at once: a count of exactly 1 in
			// slots 0 to 2 and 0 in slots 3 to 7. For example, two XINGHUOGU in slot 0 make
			// getAmountInGUISlot(entity, 0) return 2, so the whole transfer is skipped and the
			// menu stays as it was. Slot 8 is checked only by its item, so any count of the recipe
			// item passes, and slot 8 is never emptied.
			if ((_l2 && (_l3 && ((getAmountInGUISlot(entity, 0) == 1) && (_l4 && ((getAmountInGUISlot(entity, 1) == 1) && (_l5 && ((getAmountInGUISlot(entity, 2) == 1) && (_l6 && ((getAmountInGUISlot(entity, 3) == 0) && (_l7 && ((getAmountInGUISlot(entity, 4) == 0) && (_l8 && ((getAmountInGUISlot(entity, 5) == 0) && (_l9 && ((getAmountInGUISlot(entity, 6) == 0) && (_l10 && (getAmountInGUISlot(entity, 7) == 0)))))))))))))))))) {
				// Slot n, for n from 0 to 7, is copied into slot n + 10 when its stack has either
				// enchantment at a nonzero level. getOrThrow throws if an enchantment key is not
				// in the world's registry. The second lookup runs only when the first level is 0.
				// The pattern variables _player and _menu are bound only when the whole condition
				// holds, so the block can use them directly.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// The copy keeps the source stack's enchantments and other data. setCount
						// then sets it to the amount in the same slot, which the gate fixed at 1
						// for slots 0 to 2.
						ItemStack _ist = (entity instanceof Player _plrCldCheck && _plrCldCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck ? _menuCldCheck.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						_ist.setCount(getAmountInGUISlot(entity, 0));
						// Hands whatever slot 10 held back to the player's inventory before the
						// slot is overwritten. Without this step that stack would be lost when set
						// replaces it.
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(10)).getItem().copy());
						(_menu.getSlots().get(10)).set(_ist);
						// Sends the changed slot to the client right away, so each copy appears on
						// screen after its own step.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 1 into slot 11. It reads slot 1 again instead of reusing
				// earlier values, so the copy reflects the slot as it is now.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// Slot 1 still holds its stack here, because all the clearing happens
						// after the eight copy steps.
						ItemStack _ist = (entity instanceof Player _plrCldCheck && _plrCldCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck ? _menuCldCheck.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_ist.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(11)).getItem().copy());
						(_menu.getSlots().get(11)).set(_ist);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 2 into slot 12.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _ist = (entity instanceof Player _plrCldCheck && _plrCldCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck ? _menuCldCheck.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_ist.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(12)).getItem().copy());
						(_menu.getSlots().get(12)).set(_ist);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 use the same pattern, each into the slot ten above it, from 3 into
				// 13 up to 7 into 17.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _ist = (entity instanceof Player _plrCldCheck && _plrCldCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck ? _menuCldCheck.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_ist.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(13)).getItem().copy());
						(_menu.getSlots().get(13)).set(_ist);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _ist = (entity instanceof Player _plrCldCheck && _plrCldCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck ? _menuCldCheck.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_ist.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(14)).getItem().copy());
						(_menu.getSlots().get(14)).set(_ist);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _ist = (entity instanceof Player _plrCldCheck && _plrCldCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck ? _menuCldCheck.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_ist.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(15)).getItem().copy());
						(_menu.getSlots().get(15)).set(_ist);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _ist = (entity instanceof Player _plrCldCheck && _plrCldCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck ? _menuCldCheck.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_ist.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(16)).getItem().copy());
						(_menu.getSlots().get(16)).set(_ist);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _ist = (entity instanceof Player _plrCldCheck && _plrCldCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck ? _menuCldCheck.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_ist.setCount(getAmountInGUISlot(entity, 7));
						// Any earlier item in slot 17 goes back to the inventory, just as for
						// slots 10 to 16.
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(17)).getItem().copy());
						(_menu.getSlots().get(17)).set(_ist);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This runs only after all eight copy steps, because they read from these slots.
				// Clearing first would leave nothing to keep. Slot 8 is not cleared by this step.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
					// This sends the cleared slots to the client in one update after all eight are
					// set.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Resets this entity's score in the objective named by this string to 0. If
					// the objective does not exist, it is first created as a dummy integer
					// objective with that same string as its display name, so the score is always
					// set on a real objective.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(("中途加材料"));
					if (_so == null)
						_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score holder is built from the entity's scoreboard name, so the same
					// entry is reached in later calls.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Resets LianGuJinDu and lg_ke to 0 and sets GuFang to 143 on the entity's
					// player variables.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 143;
					// Marks the changed variables for syncing. Without this, the new values are
					// only written to the server-side object.
					_vars.markSyncDirty();
				}
				// Adds the effect only on the server side. It lasts 2 ticks at amplifier 1, and
				// both the ambient and visible flags are false, so no particles show.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, when the menu is of another type, or when the
	 * slot is empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// get throws if sltid is outside the menu's slot list, so every index used above must
			// exist in the menu.
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// The shared fallback of 0 is what makes the gate's zero-count checks on slots 3 to 7 pass
		// in the non-menu case.
		return 0;
	}
}

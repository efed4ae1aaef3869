/*
 * Works on two shared pieces of state: the player's open container menu, reached through
 * VeldeniaModMenus.MenuAccessor and read slot by slot, and the PLAYER_VARIABLES attachment, which
 * holds the flags and counters tested and reset here. The steps run in a fixed order: a guard over
 * the attachment and slots 0-8, then per-slot copies into slots 10-17, then clearing slots 0-7,
 * then resetting a scoreboard score and attachment fields, and finally a short effect. Slot reads
 * fall back to an empty stack when the entity is not a player or the open menu is not a
 * MenuAccessor, so in that case the guard stops the run before anything is written.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Finishes one refining run for the recipe in slot 8. It checks the ingredient grid, copies
 * enchanted ingredients out, empties slots 0-7 and resets the player's refining state.
 */
public class BingJiGuZhiZuoProcedure {
	/**
	 * The world is used only for registry access, to resolve the two enchantment keys, and
	 * getOrThrow fails if either key is missing from the enchantment registry. The menu needs
	 * slots up to index 17, because slots 10-17 are written directly through the accessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any slot, score or attachment field is touched.
		if (entity == null)
			return;
		// True means the run must stop. Worked case: slot 0 holds two of the required item, so
		// getAmountInGUISlot returns 2, !(2 == 1) is true and the whole disjunction is true. Slots
		// 3-7 must be both air and count 0, so a single leftover item in any of them also aborts.
		// A true LianGu aborts before any slot is read, because || short-circuits.
		boolean sized = false;
		// Abort unless no refining is running, the recipe is in slot 8 and slots 0-7 hold exactly the required ingredients
		sized = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) 
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() != VeldeniaModItems.BING_JI_GU_GU_FANG.get())
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() != VeldeniaModItems.BING_REN_GU.get()
						|| !(getAmountInGUISlot(entity, 0) == 1))
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() != VeldeniaModItems.SHOU_PI_GU.get()
						|| !(getAmountInGUISlot(entity, 1) == 1))
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() != VeldeniaModItems.YU_LIN_GU.get()
						|| !(getAmountInGUISlot(entity, 2) == 1))
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() != Blocks.AIR.asItem() || !(getAmountInGUISlot(entity, 3) == 0))
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() != Blocks.AIR.asItem() || !(getAmountInGUISlot(entity, 4) == 0))
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() != Blocks.AIR.asItem() || !(getAmountInGUISlot(entity, 5) == 0))
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() != Blocks.AIR.asItem() || !(getAmountInGUISlot(entity, 6) == 0))
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() != Blocks.AIR.asItem() || !(getAmountInGUISlot(entity, 7) == 0));
		// Returning here leaves slots, scores and attachment fields exactly as they were, since
		// nothing above has written anything.
		if (sized == true) {
			return;
		}
		// Ingredients carrying either enchantment are copied to the matching slot 10-17 instead of being lost
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) == true
				|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true))) {
			// Grid slot n maps to slot n + 10. Whatever already sits in slot 10 is handed back to
			// the player's inventory as a copy before being replaced; swapping the hand-back and
			// the set would return the new stack and lose the old one.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// copy() gives a separate stack, so changing its count and storing it leaves the
				// stack in slot 0 as it is until the clearing step.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count comes from the source slot, which the guard fixed at 1 for slots 0-2,
				// so the stored copy is a single item there.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(10).getItem().copy());
				_menuAccess.getSlots().get(10).set(_setstack);
				// Pushes the changed slots of the open menu to the client after each copy.
				_player.containerMenu.broadcastChanges();
			}
		}
		// Same steps as slot 0, with slot 1 mapping to slot 11.
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) == true
				|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(11).getItem().copy());
				_menuAccess.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
		}
		// Slot 2 maps to slot 12; it is the last grid slot the guard required to hold an item.
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) == true
				|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(12).getItem().copy());
				_menuAccess.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
		}
		// Slots 3-7 passed the guard only as empty slots, yet each is still checked and, on a
		// match, copied by the same steps to slots 13-17.
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) == true
				|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(13).getItem().copy());
				_menuAccess.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
		}
		// Slot 4 maps to slot 14.
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) == true
				|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(14).getItem().copy());
				_menuAccess.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
		}
		// Slot 5 maps to slot 15.
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) == true
				|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(15).getItem().copy());
				_menuAccess.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
		}
		// Slot 6 maps to slot 16.
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) == true
				|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(16).getItem().copy());
				_menuAccess.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
		}
		// Slot 7 maps to slot 17, the highest slot index this method writes.
		if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
				.getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) == true
				|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) == true))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(17).getItem().copy());
				_menuAccess.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
		}
		// This must stay after the copies above, which read slots 0-7 before they are emptied.
		// The recipe in slot 8 is not cleared here.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			// All eight grid slots are set to the empty stack in one pass and synced once at the
			// end, while slots 10-17 keep the copies made above.
			_menuAccess.getSlots().get(0).set(ItemStack.EMPTY);
			_menuAccess.getSlots().get(1).set(ItemStack.EMPTY);
			_menuAccess.getSlots().get(2).set(ItemStack.EMPTY);
			_menuAccess.getSlots().get(3).set(ItemStack.EMPTY);
			_menuAccess.getSlots().get(4).set(ItemStack.EMPTY);
			_menuAccess.getSlots().get(5).set(ItemStack.EMPTY);
			_menuAccess.getSlots().get(6).set(ItemStack.EMPTY);
			_menuAccess.getSlots().get(7).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		{
			// The objective is looked up by this name and created on first use as a dummy
			// objective shown as an integer, with the same text as its display name, so later runs
			// reuse the same objective.
			final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _obj = _sc.getObjective(_objName);
			if (_obj == null) {
				_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the entity's scoreboard name and created if absent, then set
			// to 0 whatever it held before.
			ScoreAccess _scoreAccess = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj);
			_scoreAccess.set(0);
		}
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
		// Along with LianGuJinDu and lg_ke, which are zeroed just above, GuFang is set to the
		// fixed value 74, and markSyncDirty is called once after all three writes.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 74;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		{
			Entity _ent = entity;
			// The effect is applied only on the server side: LGKE for 2 ticks at amplifier 1, not
			// ambient and not visible.
			if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the open MenuAccessor menu. A non-player, another
	 * menu type or a null stack gives 0, and an empty slot counts as 0 too, which is what the
	 * guard's == 0 checks rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}

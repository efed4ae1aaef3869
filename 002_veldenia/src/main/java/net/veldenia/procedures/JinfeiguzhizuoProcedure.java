/*
 * Carries out one crafting step in a custom container menu for a player. execute first checks a
 * fixed layout: the player's LianGu flag is false, slot 8 holds a specific recipe item, slots 0–2
 * each hold exactly one of three specific items, and slots 3–7 are empty. On a match, each input
 * slot whose item carries either of two named enchantments is copied into its paired slot ten
 * higher. The inputs are then cleared, a scoreboard score and three player variables are reset,
 * and a brief effect is applied. getAmountInGUISlot supplies the stack counts, and slot 8 is read
 * but never cleared.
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

/**
 * Holds only static members, so it is used through execute and is never instantiated.
 */
public class JinfeiguzhizuoProcedure {
	/**
	 * Changes nothing unless the guard below matches exactly. Menu reads fall back to
	 * ItemStack.EMPTY when the entity is not a player or has another menu open, so a wrong entity
	 * fails the guard instead of throwing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All of these conditions must hold. The LianGu flag must be false, slot 8 must hold the
		// recipe item, slots 0–2 must hold their exact items with a count of 1 (a stack of 2
		// fails), and slots 3–7 must be empty. An empty stack reports AIR as its item and 0 as its
		// count, so it passes the last two checks. Because && short-circuits, the counts are read
		// only after the matching item check passes.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JINFEIGUGUFANG.get()
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
				&& getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
				&& getAmountInGUISlot(entity, 2) == 1
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Looks up both enchantments by id in the world's registry; getOrThrow throws if
			// either id is not registered. A level other than 0 for either enchantment makes the
			// slot 0 item carry over into slot 10.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Repeats the player and menu pattern match so the block has typed variables for
				// writing to slots.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// Copies the stack before slots 0–7 are emptied further down. Without the
					// copy, the stack placed in slot 10 would be the very object that is then
					// cleared.
					ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.copy();
					// Sets the copy's count from a fresh read of the slot; the guard already fixed
					// this count at 1 for slots 0–2.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held before is handed back to the player's inventory first,
					// so overwriting the slot does not delete it. Vanilla drops any part that does
					// not fit.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					// Puts the carried-over item into the output slot paired with input slot 0.
					// Each input slot i pairs with slot 10 + i.
					menu.getSlots().get(10).set(_setstack);
					// Sends the slot changes to the client so the open screen shows the new
					// contents.
					player.containerMenu.broadcastChanges();
				}
			}
			// Same carry-over check as for slot 0, applied to slot 1 with slot 11 as its target.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same carry-over check, applied to slot 2 with slot 12 as its target.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same carry-over check, applied to slot 3 with slot 13 as its target.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same carry-over check, applied to slot 4 with slot 14 as its target.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same carry-over check, applied to slot 5 with slot 15 as its target.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same carry-over check, applied to slot 6 with slot 16 as its target.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same carry-over check, applied to slot 7 with slot 17 as its target.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Uses underscore-prefixed names so that the inner pattern variables on the next
				// line can reuse player and menu without a clash.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consumes every input by emptying slots 0–7; this runs after all eight carry-over
			// blocks have made their copies. Slot 8 and slots 10–17 are left as they are.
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
			{
				// The objective name is kept exactly as written, since it is also used as the
				// displayed title if the objective has to be created.
				final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _obj = _sc.getObjective(_objName);
				// Creates the objective on first use, so the score write below always has a
				// target.
				if (_obj == null) {
					// Uses the DUMMY criterion, so only commands or code change this score and the
					// game never updates it on its own.
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Scores are keyed by the entity's scoreboard name, which for a player is the
				// player name. This resets that holder's score to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Each variable change is followed by markSyncDirty, so the changed player data is
				// queued for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0 after the craft has completed.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets lg_ke to 0 as part of the same reset.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Stores 292 in GuFang. The value is written here and is not read anywhere in this
				// class.
				_vars.GuFang = 292;
				_vars.markSyncDirty();
			}
			// Applied only on the server side, so the effect is not added a second time on the
			// client. It lasts 2 ticks at amplifier 1 (level II), with ambient and visible both
			// false, so no particles are shown.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu, or 0 if the entity is
	 * not a player or the open menu is not this menu type. An out-of-range sltid throws from the
	 * list lookup.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack _itemstack = _mi.getSlots().get(sltid).getItem();
			// An empty stack reports a count of 0, so an empty slot and a missing menu both come
			// back as 0 to the guard in execute.
			if (_itemstack != null)
				return _itemstack.getCount();
		}
		// Is reached for non-players, for other menus, and for a null stack.
		return 0;
	}
}

/*
 * Checks for a fixed arrangement of items in the player's open mod menu and, when it matches and
 * the player's LianGu flag is off, clears the ingredients and resets per-player progress state.
 * The check needs a particular item in slot 8, exact item types and counts in slots 0 to 4, and
 * empty slots 5 to 7, read through direct slot access and getAmountInGUISlot. On a match, any
 * ingredient stack carrying either of two mod enchantments is copied into the output slot ten
 * positions higher, and only then are slots 0 to 7 wiped. It then zeroes a scoreboard score and
 * two player variables, sets GuFang, and on the server applies a short mob effect. All work goes
 * through the player's current containerMenu, so nothing happens unless that menu implements
 * MenuAccessor.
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
 * Holds only static members; execute is the entry point and getAmountInGUISlot is its count
 * reader.
 */
public class DiXiongZhuaGuGuFang2Procedure {

	/**
	 * Runs the whole check-and-consume sequence in one call; world is used only to reach the
	 * enchantment registry, and all other state comes from entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {

		if (entity == null)
			return;
		// Every slot read falls back to ItemStack.EMPTY when the entity is not a player or the
		// open menu is not a MenuAccessor, and EMPTY's item is air, so the slot 8 test fails and
		// the method does nothing. Counts must be exact: 9 or 11 of the slot 0 item, or 63 dirt,
		// fails the match. Slots 5 to 7 pass only when they hold air with count 0. Because &&
		// short-circuits, later slots are read only after earlier tests pass.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DI_XIONG_ZHUA_GU_GU_FANG.get())
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BBAISHOUWANGLANGPI.get())
				&& getAmountInGUISlot(entity, 0) == 10
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI.get())
				&& getAmountInGUISlot(entity, 1) == 10
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.DIRT.asItem())
				&& getAmountInGUISlot(entity, 2) == 64
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.COBBLESTONE.asItem())
				&& getAmountInGUISlot(entity, 3) == 64
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& getAmountInGUISlot(entity, 4) == 64 && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 5) == 0 && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 6) == 0 && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Keeps slot 0's stack when it has a non-zero level of the ben_ming_gu or the
			// lian_gu_shi_bao_liu enchantment. Both ids are resolved in the world's enchantment
			// registry, and getOrThrow throws if an id is not registered. That would abort the
			// method before any slot is cleared. The second lookup runs only when the first level
			// is 0.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu" + ""))))) != 0
					? true
					: false) == true
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? true
							: false) == true) {
				// Rebinds _player and _menu for the write; the outer match already guarantees this
				// test passes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack so the output slot gets its own stack, separate from slot
					// 0's, which is emptied further down.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count read back from the same slot equals the copy's own count, for
					// example 10 for the matched slot 0 stack.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed to the player's inventory
					// before it is replaced. For example, 3 items there go back to the player, and
					// slot 10 then receives the 10 copied ones.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents to the client side of the menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 1, writing to slot 11; every ingredient slot i pairs with
			// output slot i + 10.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu" + ""))))) != 0
					? true
					: false) == true
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? true
							: false) == true) {
				// Rebinds the player and menu for the slot 1 write, which mirrors the slot 0
				// steps.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 2, the dirt slot, with output slot 12.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu" + ""))))) != 0
					? true
					: false) == true
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? true
							: false) == true) {
				// Rebinds the player and menu for the slot 2 write.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 3, the cobblestone slot, with output slot 13.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu" + ""))))) != 0
					? true
					: false) == true
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? true
							: false) == true) {
				// Rebinds the player and menu for the slot 3 write.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 4, with output slot 14.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu" + ""))))) != 0
					? true
					: false) == true
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? true
							: false) == true) {
				// Rebinds the player and menu for the slot 4 write.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 5, with output slot 15.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu" + ""))))) != 0
					? true
					: false) == true
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? true
							: false) == true) {
				// Rebinds the player and menu for the slot 5 write.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 6, with output slot 16.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu" + ""))))) != 0
					? true
					: false) == true
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? true
							: false) == true) {
				// Rebinds the player and menu for the slot 6 write.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 7, with output slot 17; this is the last of the eight copy
			// blocks.
			if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu" + ""))))) != 0
					? true
					: false) == true
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? true
							: false) == true) {
				// Rebinds the player and menu for the slot 7 write.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Must run after all eight copy blocks, because each copy reads its source slot and
			// would find an empty stack if this ran first. Only slots 0 to 7 are cleared, so the
			// slot 8 item stays in the menu.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets a per-player score on the level's scoreboard.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// Creates the objective on first use as a dummy criterion with integer display, so
				// later runs reuse the same objective.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, created if absent, and set
				// to 0 whatever it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable change goes through the entity's attached PlayerVariables, and
				// markSyncDirty flags that instance for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets lg_ke to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Overwrites GuFang with 244 regardless of its previous value.
				_vars.GuFang = 244;
				_vars.markSyncDirty();
			}
			// Applies the effect only on the server side. The effect lasts 2 ticks at amplifier 1,
			// is not ambient, and is not visible.
			if (entity instanceof LivingEntity _livingEntity
					&& !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 when
	 * there is no such player or menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// sltid must be a valid index in the menu's slot list; execute only passes 0 to 7.
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// An empty slot holds ItemStack.EMPTY, whose count is 0, so empty slots report 0
			// through this branch.
			if (_stk != null)
				return _stk.getCount();
		}
		// This fallback lets the count tests in execute fail quietly instead of throwing when the
		// player has a different menu open.
		return 0;
	}
}

/*
 * Checks the player's open mod menu for one exact slot layout and, when it matches, copies marked
 * input stacks to paired output slots, clears the inputs and resets the player's progress state.
 * The public execute method reads slots 0 to 8 through VeldeniaModMenus.MenuAccessor and uses the
 * private getAmountInGUISlot helper for stack counts. Each input slot i from 0 to 7 is paired with
 * output slot i + 10, and a stack is copied there only if it carries one of two named
 * enchantments. After the menu work, execute zeroes a scoreboard score and two player variables,
 * sets GuFang to 119.0 and applies a short LGKE effect on the server. The state it shares with
 * other code lives in the player's VeldeniaModVariables attachment and in the world scoreboard.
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
 * Holds only static methods and no fields, so separate calls share nothing through this class.
 */
public class ShuiBiGuZhiZuoProcedure {
	/**
	 * Does nothing unless the entity is a player whose open container is a
	 * VeldeniaModMenus.MenuAccessor. For any other entity every slot lookup yields
	 * ItemStack.EMPTY, so the slot 8 test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Required because the guard below calls getData before any instanceof test.
		if (entity == null)
			return;
		// The guard needs all of these: LianGu is false, slot 8 holds SHUI_BI_GU_GU_FANG at any
		// count, slot 0 holds exactly one SHUI_ZHAO_GU, slots 1 and 2 each hold exactly one
		// SHUI_KE_GU, and slots 3 to 7 are empty, tested both as the air item and as count 0. A
		// single mismatch leaves the menu, scoreboard and variables unchanged. For example, slot 1
		// holding two SHUI_KE_GU fails the count test even when every other slot is correct.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split13 ? _split13.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHUI_BI_GU_GU_FANG.get())
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split16 ? _split16.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get())
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split19 ? _split19.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_KE_GU.get())
						&& getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split22 ? _split22.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_KE_GU.get())
						&& getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split25 ? _split25.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split28 ? _split28.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split31 ? _split31.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split34 ? _split34.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split37 ? _split37.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 7) == 0))) {
			// The "!= 0 ? 1 : 0) == 1" form reduces to level != 0, so any level of either
			// enchantment qualifies, and the second lookup runs only when the first level is zero.
			// Keys are resolved with lookupOrThrow and getOrThrow, so a registry without
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu throws here rather than reading
			// as level zero.
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split40 ? _split40.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split42 ? _split42.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Repeats the player and menu pattern only to bind _player and _menuAccess. The
				// guard has already shown that it matches.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					// Copies the stack so that the output slot gets its own stack, separate from
					// the slot 0 stack that is cleared further down.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split45 ? _split45.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is read from the same slot, so it equals the source count. The
					// guard fixes slot 0 at 1, so output slot 10 receives one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever output slot 10 already held goes back to the player's inventory
					// before it is overwritten, so an earlier result is kept. It is copied first
					// because the slot's stack is replaced on the next line.
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(10).getItem().copy());
					// Input slot 0 pairs with output slot 10. Each later block uses the same +10
					// offset: 1 to 11, 2 to 12, and so on up to 7 to 17.
					_menuAccess.getSlots().get(10).set(_setstack);
					// Syncs the changed output slot and the player's inventory before the next
					// slot is handled.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for input slot 1, whose stack goes to output slot 11. The
			// guard has fixed its count at 1.
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split48 ? _split48.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split50 ? _split50.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split53 ? _split53.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(11).getItem().copy());
					_menuAccess.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 goes to output slot 12 in the same way, again with a count of 1 set by the
			// guard.
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split56 ? _split56.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split58 ? _split58.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split61 ? _split61.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(12).getItem().copy());
					_menuAccess.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 goes to output slot 13. The blocks for slots 4 to 6 follow the same steps
			// with outputs 14 to 16.
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split64 ? _split64.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split66 ? _split66.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split69 ? _split69.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(13).getItem().copy());
					_menuAccess.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split72 ? _split72.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split74 ? _split74.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split77 ? _split77.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(14).getItem().copy());
					_menuAccess.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split80 ? _split80.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split82 ? _split82.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split85 ? _split85.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(15).getItem().copy());
					_menuAccess.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split88 ? _split88.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split90 ? _split90.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split93 ? _split93.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(16).getItem().copy());
					_menuAccess.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The last pair, slot 7 to output slot 17. Every transfer runs before the inputs are
			// cleared below.
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split96 ? _split96.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split98 ? _split98.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _split101 ? _split101.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(17).getItem().copy());
					_menuAccess.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Only slots 0 to 7 are emptied. Slot 8 keeps its item, and the output
			// slots 10 to 17 filled above are not touched.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// Clearing has to come after all eight transfers, because each transfer copies
				// from slots 0 to 7. Clearing first would leave only empty stacks to copy.
				_menuAccess.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(7).set(ItemStack.EMPTY);
				// Sends the cleared slots to the client in one sync after all eight sets.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is kept per entity under its scoreboard name, not under the player
				// object.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its literal name on every call, so any other code
				// using the same name shares this score.
				Objective _so = _sc.getObjective("中途加材料");
				// Created on first use as a dummy objective shown as an integer, with the same
				// literal as its display name, so later calls find it and skip this branch.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds the entry if it is missing, then the score is set to
				// 0 whatever its earlier value.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Each of the three variable changes fetches the attachment, writes one field and then
			// calls markSyncDirty on the same object it wrote.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGuJinDu = 0;
			_vars.markSyncDirty();
			VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars2.lg_ke = 0;
			_vars2.markSyncDirty();
			VeldeniaModVariables.PlayerVariables _vars3 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Unlike the two fields above, GuFang is set to the fixed value 119.0, not to zero.
			_vars3.GuFang = 119.0;
			_vars3.markSyncDirty();
			// Applied only on the server side. The effect lasts 2 ticks at amplifier 1, which is
			// level II, and both ambient and visible are false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot of the entity's open container. Both the
	 * guard in execute and the count copied into each output slot depend on it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Any entity that is not a player with a MenuAccessor menu falls through and gets 0, the
		// same value an empty slot gives. A count of 0 therefore cannot tell the two cases apart.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
			ItemStack _slt = _mal.getSlots().get(sltid).getItem();
			// The null test guards against a slot with no stack. An empty stack is not null and
			// returns its count of 0.
			if (_slt != null)
				return _slt.getCount();
		}
		// 0 is also what the guard in execute requires for slots 3 to 7, so this fallback passes
		// those count tests.
		return 0;
	}
}

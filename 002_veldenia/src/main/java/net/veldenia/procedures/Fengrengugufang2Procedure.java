/*
 * Consumes a fixed set of items from an open mod menu and resets the player's progress. It runs
 * only when the player's LianGu flag is false, slot 8 holds the FENGRENGUGUFANG item, slots 0–2
 * each hold exactly one of three specific items, and slots 3–7 are empty. Any stack in slots 0–7
 * that carries either of two named enchantments is first copied into slot 10–17, and only then are
 * slots 0–7 emptied, so the copying must come before the clearing. Afterwards it zeroes a
 * scoreboard score and two player variables, sets GuFang to 406 and applies a brief effect on the
 * server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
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
 * Holds only static code: execute does the work and getAmountInGUISlot supplies the slot counts
 * that its checks and copies need.
 */
public class Fengrengugufang2Procedure {
/**
 * Returns at once for a null entity. For a non-player, or a player whose open menu is not a
 * MenuAccessor, every slot read falls back to ItemStack.EMPTY, so the slot-8 test fails and
 * nothing changes.
 */
public static void execute(LevelAccessor world, Entity entity) {
	if (entity == null)
		return;
	// Items are matched by identity, and slots 0–2 must also have a count of exactly 1, so a stack
	// of two fails the check. Slots 3–7 must report the air item and a count of 0, which is how an
	// empty slot reads. The getSlots() list is indexed up to 8 here and up to 17 in the copy
	// blocks, so the menu must expose at least 18 slots. Slot 8 is tested but never cleared below,
	// so its item stays in place.
	if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) == false && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FENGRENGUGUFANG.get()
			&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()) && (getAmountInGUISlot(entity, 0) == 1)
			&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUE_GUANG_GU.get()) && (getAmountInGUISlot(entity, 1) == 1)
			&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) && (getAmountInGUISlot(entity, 2) == 1)
			&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)
			&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)
			&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)
			&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)
			&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)))) {
		// A slot is kept when its stack has a non-zero level of veldenia:ben_ming_gu or
		// veldenia:lian_gu_shi_bao_liu. The "!= 0 ? 1 : 0) == 1" chain is only a non-zero test.
		// The second key is looked up only when the first level is 0. lookupOrThrow and getOrThrow
		// throw if the enchantment registry or the key is absent.
		if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
				|| ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1))) {
			// This repeats the player-and-menu pattern match, because the slot list and the
			// inventory are needed as named variables inside the block.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				{
					// The target slot is always the source index plus 10. For example, source slot
					// 0 goes to slot 10, and source slot 2 in a later block goes to slot 12.
					int _sltid = 10;
					// The count is read before anything is moved, while the source slot still
					// holds its stack.
					int _amt = getAmountInGUISlot(entity, 0);
					// copy() gives the target slot its own ItemStack object, so the source and
					// target slots never share one instance once the source is set to EMPTY below.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess2 ? _menuAccess2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// _amt comes from the same slot that was just copied, so the count is
					// unchanged. For slots 0–2 the guard has already fixed it at 1.
					_setstack.setCount(_amt);
					// set replaces whatever the target slot held, which goes to the player's
					// inventory first; nothing is merged.
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(_sltid).getItem().copy());
					_menuAccess.getSlots().get(_sltid).set(_setstack);
					// After each set, the changed slot contents are sent to the menu's listeners
					// so the client sees the update at once.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 1 gets the same enchantment test as slot 0, and if it passes, its stack goes to
		// slot 11.
		if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
				|| ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				{
					// Target 11 is source slot 1 plus 10.
					int _sltid = 11;
					int _amt = getAmountInGUISlot(entity, 1);
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess2 ? _menuAccess2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(_amt);
					// Whatever slot 11 held goes back to the player's inventory before it is
					// overwritten, as for slot 10.
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(_sltid).getItem().copy());
					_menuAccess.getSlots().get(_sltid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 2 gets the same test, and its stack goes to slot 12.
		if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
				|| ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				{
					int _sltid = 12;
					// With the guard in force, this count is 1 for the third required item.
					int _amt = getAmountInGUISlot(entity, 2);
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess2 ? _menuAccess2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(_amt);
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(_sltid).getItem().copy());
					_menuAccess.getSlots().get(_sltid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slots 3–7 follow the same test-and-copy pattern into slots 13–17, each reading its
		// source before the clearing section runs.
		if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
				|| ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				{
					int _sltid = 13;
					int _amt = getAmountInGUISlot(entity, 3);
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess2 ? _menuAccess2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(_amt);
					// The old target stack is returned to the inventory before set replaces it.
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(_sltid).getItem().copy());
					_menuAccess.getSlots().get(_sltid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 4 is tested the same way, and its stack goes to slot 14.
		if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
				|| ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				{
					int _sltid = 14;
					int _amt = getAmountInGUISlot(entity, 4);
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess2 ? _menuAccess2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(_amt);
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(_sltid).getItem().copy());
					_menuAccess.getSlots().get(_sltid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 5 is tested the same way, and its stack goes to slot 15.
		if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
				|| ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				{
					int _sltid = 15;
					int _amt = getAmountInGUISlot(entity, 5);
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess2 ? _menuAccess2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(_amt);
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(_sltid).getItem().copy());
					_menuAccess.getSlots().get(_sltid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 6 is tested the same way, and its stack goes to slot 16.
		if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
				|| ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				{
					int _sltid = 16;
					int _amt = getAmountInGUISlot(entity, 6);
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess2 ? _menuAccess2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(_amt);
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(_sltid).getItem().copy());
					_menuAccess.getSlots().get(_sltid).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 7 is tested the same way, and its stack goes to slot 17.
		if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
				|| ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess ? _menuAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1))) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				{
					int _sltid = 17;
					int _amt = getAmountInGUISlot(entity, 7);
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess2 ? _menuAccess2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(_amt);
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(_sltid).getItem().copy());
					_menuAccess.getSlots().get(_sltid).set(_setstack);
					// This is the last copy. All eight sources have now been read, so clearing can
					// safely begin.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// The clearing runs only after all eight copy blocks, because each copy reads its source
		// slot. If the slots were emptied first, every enchantment test would see EMPTY and
		// nothing would be kept. Setting EMPTY discards the stacks outright and does not return
		// them to the inventory.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			_menuAccess.getSlots().get(0).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			_menuAccess.getSlots().get(1).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			_menuAccess.getSlots().get(2).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			_menuAccess.getSlots().get(3).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		// Slots 4–7 are emptied the same way, each followed by a broadcast.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			_menuAccess.getSlots().get(4).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			_menuAccess.getSlots().get(5).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			_menuAccess.getSlots().get(6).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			// This is the last input slot cleared. Slot 8 and slots 10–17 keep their contents.
			_menuAccess.getSlots().get(7).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
		{
			// This resets the entity's score on the 中途加材料 objective. The score is keyed by
			// scoreboard name through ScoreHolder.forNameOnly, so it is set to 0 whether or not it
			// existed before.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料");
			// On first use the objective is created as a dummy integer objective, with a display
			// name equal to its name. The true argument turns on display auto-update, and the null
			// number format leaves the default formatting.
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
		}
		{
			// Each variable write fetches the same PLAYER_VARIABLES attachment and calls
			// markSyncDirty after changing it. None of the three writes reads another's value, so
			// their order does not affect the result.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The LianGuJinDu counter goes back to 0.
			_vars.LianGuJinDu = 0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The lg_ke counter goes back to 0 as well.
			_vars.lg_ke = 0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Unlike the two counters above, GuFang is set to the fixed value 406 rather than
			// cleared.
			_vars.GuFang = 406;
			_vars.markSyncDirty();
		}
		// The effect is added only on the logical server and only to a living entity. It lasts 2
		// ticks at amplifier 1, which shows as level II, with the ambient and visible flags both
		// false.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
	}
}

/**
 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu, or 0
 * for any other entity or menu type. An empty slot holds ItemStack.EMPTY, whose count is 0, so the
 * guard's "== 0" checks on slots 3–7 pass only for empty slots. An index past the end of the slot
 * list throws from List.get.
 */
private static int getAmountInGUISlot(Entity entity, int sltid) {
	if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
		ItemStack stack = _menu.getSlots().get(sltid).getItem();
		// A null stack is also treated as 0, through the fall-through return below.
		if (stack != null)
			return stack.getCount();
	}
	return 0;
}
}

/*
 * Turns one arrangement in a player's open mod menu into a finished step. The arrangement is a
 * specific item in slot 8, one stack each of the expected items in slots 0 to 2, and slots 3 to 7
 * empty, with the player's LianGu flag false. On a match, each input slot 0 to 7 whose stack
 * carries either of two mod enchantments is copied into output slot 10 to 17. The inputs are then
 * cleared, a scoreboard score and three player variables are reset, and a short effect is applied.
 * getAmountInGUISlot supplies every stack count the checks read.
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
 * Stateless holder for the procedure; all state it touches lives in the player's open menu, the
 * player's attached variables and the level scoreboard.
 */
public class Sanzhuanqiangliangugufang2Procedure {
	/**
	 * Expects the entity to be a player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor; for any other entity every slot read yields ItemStack.EMPTY,
	 * so the slot-8 test fails and nothing changes. The world is used only to reach the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail on getData below, so the call is simply ignored.
		if (entity == null)
			return;
		// All conditions must hold at once, joined with short-circuit && so later slots are not
		// read once one fails. Slots 0 and 1 need exactly one of the same item, slot 2 exactly one
		// of another, and slots 3 to 7 must be empty, checked both as the air item and as count 0.
		// A stack of two in slot 0, for example, makes the count test return 2 and the whole block
		// is skipped.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANQIANGLIANGUGUFANG.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU.get())
						&& ((Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 0)) == (1)))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU.get())
						&& ((Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 1)) == (1)))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get())
						&& ((Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 2)) == (1)))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 3)) == (0)))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 4)) == (0)))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 5)) == (0)))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 6)) == (0)))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& ((Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 7)) == (0)))) {
			// The enchantment level is turned into 1 or 0 and compared with 1, so any nonzero
			// level of either enchantment counts. getOrThrow throws if either enchantment id is
			// not present in the registry, aborting the procedure before any slot changes.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The pattern is re-checked here to bind _player and _menu for writing; the outer
				// check already guaranteed it, so this always passes inside the block.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A copy is taken so the stack placed in the output is a separate object from
					// the one slot 0 still holds until it is cleared further down.
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy();
					// Sets the copy's count to the slot's current count, which the guard above
					// fixed at 1 for this slot.
					_setstack.setCount(Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 goes back to the player's inventory
					// first, so set below replaces it without destroying it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents out to the client's view of the menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for input slot 1; a match copies it into output slot 11.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Re-binds player and menu for the write, as in the slot-0 branch.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy();
					// The guard fixed this count at 1 as well.
					_setstack.setCount(Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 1));
					// Returns the previous output-slot-11 stack to the inventory before
					// overwriting it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 2, feeding output slot 12.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copy of the slot-2 stack, detached before slot 2 is emptied.
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 2));
					// Any earlier contents of output slot 12 are handed back to the inventory
					// first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 3, feeding output slot 13; the outer guard required this
			// slot to be empty.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy();
					// The count comes from getAmountInGUISlot, which the guard required to be 0
					// for this slot.
					_setstack.setCount(Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 3));
					// Previous contents of output slot 13 go back to the inventory before the set.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 4, feeding output slot 14.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 4));
					// Previous contents of output slot 14 are returned to the inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 5, feeding output slot 15.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 5));
					// Previous contents of output slot 15 are returned to the inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 6, feeding output slot 16.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 6));
					// Previous contents of output slot 16 are returned to the inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 7, feeding output slot 17.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(Sanzhuanqiangliangugufang2Procedure.getAmountInGUISlot(entity, 7));
					// Previous contents of output slot 17 are returned to the inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after all eight transfers, since each transfer reads its input
			// slot; moving this earlier would copy only empty stacks. Slots 0 to 7 are consumed
			// whether or not they were copied, and slot 8 is left in place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Works on the level's scoreboard, so the score is shared by name across the level
				// rather than stored on the entity.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by this exact name; the same string is used to create
				// it, so both must change together.
				Objective _so = _sc.getObjective("中途加材料");
				// Creates the objective on first use as a dummy criterion shown as an integer, so
				// the following score write never gets a null objective.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and reset to 0 for this
				// player.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each block reads the player's attached variables, sets one field, and marks them
				// dirty so the new value is synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0 after the inputs have been consumed.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets lg_ke to 0 alongside it.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to 589; other code presumably compares against this value, so it
				// must match there if changed.
				_vars.GuFang = 589;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side, lasting 2 ticks at amplifier 1, with
			// ambient and visible both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Reports how many items are in one menu slot, giving 0 when the entity is not a player with a
	 * MenuAccessor menu or the slot's stack is null; an empty stack reports its own count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemStack = _menu.getSlots().get(sltid).getItem();
			if (itemStack != null)
				return itemStack.getCount();
		}
		return 0;
	}
}

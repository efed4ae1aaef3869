/*
 * Checks an open custom menu for one fixed layout and, when it matches and the player's LianGu
 * flag is false, consumes the inputs and resets player state to start a new process. The guard
 * needs LIUXINGTIANZUIGUGUFANG in slot 8, exactly one XINGHUOGU in each of slots 0 to 2, and slots
 * 3 to 7 empty. Before slots 0 to 7 are cleared, any input carrying either of two mod enchantments
 * is copied into the matching slot 10 to 17. After that a scoreboard score is zeroed, three player
 * variables are reset and a two-tick hidden effect is applied. getAmountInGUISlot supplies every
 * slot count the checks read.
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
 * Keeps no state of its own: everything it reads or writes lives in the player's open menu, the
 * scoreboard and the player's attached variables.
 */
public class LiuxingtianzhuiguzhizuoProcedure {
	/**
	 * Does nothing unless the whole guard holds. On success the steps run in a fixed order: copy
	 * enchanted inputs, clear the inputs, zero the score, reset the variables, then apply the
	 * effect. world is used only for registry access to look up the two enchantments.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here. A non-player entity gets past this check but fails the
		// guard, because every slot read then falls back to ItemStack.EMPTY, whose item is air and
		// not the slot 8 item.
		if (entity == null)
			return;
		// LianGu must be false, and the open menu must implement MenuAccessor or every read gives
		// ItemStack.EMPTY. Slots 0 to 2 need XINGHUOGU with a count of exactly 1, so a stack of
		// two in slot 0 rejects the whole craft. Slots 3 to 7 must read as air with a count of 0,
		// which is how an empty slot reads, so any leftover item there blocks the craft. The inner
		// parentheses around the slot 3 to 7 tests only group terms that are joined by && anyway.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (((entity instanceof Player
				? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(8).getItem()
						: ItemStack.EMPTY
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LIUXINGTIANZUIGUGUFANG.get())
				&& (((entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(0).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XINGHUOGU.get())
				&& (getAmountInGUISlot(entity, 0) == 1) && (((entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(1).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XINGHUOGU.get())
				&& (getAmountInGUISlot(entity, 1) == 1) && (((entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(2).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XINGHUOGU.get())
				&& (getAmountInGUISlot(entity, 2) == 1) && (((entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(3).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 3) == 0) && ((entity instanceof Player
								? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
										? menuAccessor.getSlots().get(4).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player
								? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
										? menuAccessor.getSlots().get(5).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player
								? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
										? menuAccessor.getSlots().get(6).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player
								? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
										? menuAccessor.getSlots().get(7).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& (getAmountInGUISlot(entity, 7) == 0))) {
			// Slot 0 is copied out when its stack has a nonzero level of either
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Each key is looked up with
			// getOrThrow in the world's enchantment registry, so if either key is not registered
			// this throws instead of skipping. The trailing patterns bind _player and _menu for
			// the body.
			if (((((entity instanceof Player
					? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
					|| ((((entity instanceof Player
							? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(0).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							_menu) {
				// Takes a copy, so slot 10 gets a stack object of its own, with the same item and
				// enchantments as the slot 0 stack.
				ItemStack _setstack = (entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(0).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).copy();
				// The count is read from slot 0 again. The guard fixes it at 1, so an enchanted
				// XINGHUOGU here becomes a one-item stack in slot 10.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Whatever was in slot 10 has just been passed to the player's inventory through
				// placeItemBackInInventory, so this overwrite does not leave that item only in
				// this slot.
				_menu.getSlots().get(10).set(_setstack);
				// Sends the changed slot contents to the client so the output slot updates on
				// screen.
				_player.containerMenu.broadcastChanges();
			}
			// Same test as for slot 0, applied to slot 1. A match goes to slot 11, keeping the
			// fixed offset of 10 between an input slot and its output slot.
			if (((((entity instanceof Player
					? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
					|| ((((entity instanceof Player
							? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(1).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							_menu) {
				// Copy of the slot 1 stack, made before slot 1 is cleared further down.
				ItemStack _setstack = (entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(1).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).copy();
				// Count read back from slot 1, which the guard fixes at 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same test for slot 2. A match goes to slot 12.
			if (((((entity instanceof Player
					? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
					|| ((((entity instanceof Player
							? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(2).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							_menu) {
				// Copy of the slot 2 stack, taken before the clearing step.
				ItemStack _setstack = (entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(2).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).copy();
				// Count read back from slot 2, which the guard also fixes at 1.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same test for slot 3, with output slot 13. The guard required slot 3 to read as air
			// with a count of 0.
			if (((((entity instanceof Player
					? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
					|| ((((entity instanceof Player
							? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(3).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							_menu) {
				ItemStack _setstack = (entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(3).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).copy();
				// Count read back through the helper, which gives 0 for an empty slot.
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same test for slot 4, with output slot 14.
			if (((((entity instanceof Player
					? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
					|| ((((entity instanceof Player
							? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(4).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							_menu) {
				ItemStack _setstack = (entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(4).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same test for slot 5, with output slot 15.
			if (((((entity instanceof Player
					? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
					|| ((((entity instanceof Player
							? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(5).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							_menu) {
				ItemStack _setstack = (entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(5).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same test for slot 6, with output slot 16.
			if (((((entity instanceof Player
					? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
					|| ((((entity instanceof Player
							? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(6).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							_menu) {
				ItemStack _setstack = (entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(6).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same test for slot 7, with output slot 17, the last of the eight input and output
			// pairs.
			if (((((entity instanceof Player
					? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
					|| ((((entity instanceof Player
							? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(7).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							_menu) {
				ItemStack _setstack = (entity instanceof Player
						? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(7).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				// Each copy block broadcasts on its own, so a later block starts from menu
				// contents the client has already been sent.
				_player.containerMenu.broadcastChanges();
			}
			// This must run after the mirroring blocks above; clearing first would leave nothing
			// to copy. Only slots 0 to 7 are cleared. The recipe in slot 8 is left as
			// it is.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied inputs to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard comes from the entity's own level, not from the world parameter.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// The objective is created the first time it is needed, with a dummy criterion,
				// its name as display text and integer rendering, so the score set below always
				// has an objective.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name and reset to 0 each time a
				// craft goes through. getOrCreatePlayerScore makes the entry if it does not exist
				// yet.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The attachment is changed in place, and markSyncDirty is called once after all
				// three fields are written.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				// GuFang is set to the fixed value 144, while the other two counters go back to 0.
				_vars.GuFang = 144;
				_vars.markSyncDirty();
			}
			// Added only on the server side and only for a LivingEntity. The arguments give a
			// duration of 2 ticks, amplifier 1, not ambient and no visible particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open menu. It returns 0 when the entity
	 * is not a player, when the menu does not implement MenuAccessor, or when the stack is null.
	 * An empty slot also gives 0 because ItemStack.EMPTY has a count of 0, which is why the guard
	 * pairs each air check with a count of 0. For example, one XINGHUOGU in slot 2 gives 1, and a
	 * stack of three gives 3, which fails the guard's test for exactly 1.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams) {
			ItemStack _stk = _ams.getSlots().get(sltid).getItem();
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}

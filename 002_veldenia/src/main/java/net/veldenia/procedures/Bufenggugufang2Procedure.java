/*
 * Runs one refining step in a mod container menu: when the player is not already refining and the
 * menu's slots hold an exact set of items, it uses up the input slots and starts a new refining
 * state. Every slot read goes through the player's open menu cast to
 * VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies the stack counts. After the guard
 * passes, the work runs in a set order: inputs with either enchantment are copied to slots 10 to
 * 17, then slots 0 to 7 are emptied, then a scoreboard score and the attached player variables are
 * reset. Last, a short effect is applied on the server only.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members; execute is the entry point and getAmountInGUISlot is its private
 * count helper.
 */
public class Bufenggugufang2Procedure {
	/**
	 * Does nothing unless every condition in the guard holds, so a call with a bad layout leaves
	 * the menu, scoreboard and variables unchanged.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns early, before getData is called on it.
		if (entity == null)
			return;
		// The guard needs LianGu false, the BUFENGGUGUFANG item in slot 8 at any count, and exact
		// counts elsewhere: slot 0 one QING_FENG_LUN_GU, slot 1 ten MA_TI_CAO, slot 2 one shulker
		// box, slot 3 sixty-four GUCAIYUANSHI, and slots 4 to 7 empty (air, count 0). Counts must
		// match exactly, so eleven MA_TI_CAO in slot 1 fails. A non-player, or a player whose menu
		// is not a MenuAccessor, reads ItemStack.EMPTY for every slot and fails the item checks.
		// The && chain stops at the first false term, so later slots are only read if earlier
		// checks pass.
		if ((!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(8).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.BUFENGGUGUFANG.get()))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.QING_FENG_LUN_GU.get()))
				&& ((getAmountInGUISlot(entity, 0) == 1))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == VeldeniaModBlocks.MA_TI_CAO.get().asItem()))
				&& ((getAmountInGUISlot(entity, 1) == 10))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == Blocks.SHULKER_BOX.asItem()))
				&& ((getAmountInGUISlot(entity, 2) == 1))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()))
				&& ((getAmountInGUISlot(entity, 3) == 64))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()))
				&& ((getAmountInGUISlot(entity, 4) == 0))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()))
				&& ((getAmountInGUISlot(entity, 5) == 0))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()))
				&& ((getAmountInGUISlot(entity, 6) == 0))
				&& (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()))
				&& ((getAmountInGUISlot(entity, 7) == 0))) {
			// Input items carrying one of the keep-on-refine enchantments are copied to the matching output slot (input + 10)
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| ((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				// This nesting repeats the player and menu checks, so the copy is skipped quietly
				// if either check fails.
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// copy() builds a separate stack that keeps the enchantments, so clearing
						// slot 0 later does not change what lands in slot 10.
						ItemStack _setstack = ((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY)).copy();
						// Sets the copy's count to the input's current count, so the output
						// matches the input, for example 1 for slot 0.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in output slot 10 goes back into the player's
						// inventory before it is overwritten, so an earlier output is not lost.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// The output index is always the input index plus 10, which means the menu
						// must expose at least 18 slots or get() throws.
						_menu.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the client after each copy instead of once at
						// the end.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test as for slot 0, applied to slot 1's stack; both lookups throw
			// if either enchantment key is missing from the registry.
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| ((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY)).copy();
						// The count comes from slot 1, which the guard fixed at 10, so the copy
						// holds ten items.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Any stack already in slot 11 is moved to the player's inventory first.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Checks slot 2's stack for either enchantment; the result goes to slot 12.
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| ((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY)).copy();
						// The guard fixed slot 2 at one item, so the copy holds one.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Earlier contents of slot 12 go back to the player's inventory before the
						// set.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Checks slot 3's stack for either enchantment; the result goes to slot 13.
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| ((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY)).copy();
						// Slot 3 was required to hold exactly 64, so the copy in slot 13 holds 64.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Moves the previous contents of slot 13 into the player's inventory.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 was required to be empty, so this test reads an empty stack; its result goes
			// to slot 14.
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| ((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY)).copy();
						// The count read here is the guard's 0 for slot 4.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Moves the previous contents of slot 14 into the player's inventory.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same pattern for slot 5, copying to slot 15; the guard required slot 5 to be empty.
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| ((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY)).copy();
						// Count is the value the guard fixed at 0.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Moves the previous contents of slot 15 into the player's inventory.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same pattern for slot 6, copying to slot 16; the guard required slot 6 to be empty.
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| ((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY)).copy();
						// Count is the value the guard fixed at 0.
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Moves the previous contents of slot 16 into the player's inventory.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same pattern for slot 7, copying to slot 17, the highest index this method reaches.
			if (((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| ((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY)).copy();
						// Count is the value the guard fixed at 0.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Moves the previous contents of slot 17 into the player's inventory.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Runs after all copies, because the copies read the same input slots that this
			// empties. Slot 8 is not emptied here.
			if (entity instanceof Player _player) {
				// Clearing needs the same MenuAccessor cast; without it the inputs stay, though
				// the score and variable resets below still run.
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Emptying the inputs consumes the recipe; enchanted inputs live on only as
					// the copies in slots 10 to 17.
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
			}
			{
				// This block runs for any entity that passed the guard, and uses its scoreboard
				// name as the score holder.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the objective by name and creates it when the lookup returns null, so
				// the first run creates it and later runs reuse it.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds the entry if it is missing, so the score ends at 0
				// whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// The attachment returned here is changed in place, and markSyncDirty below flags it
			// for syncing.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Progress and lg_ke both restart at 0 for the new step.
			_vars.LianGuJinDu = 0.0;
			_vars.lg_ke = 0.0;
			// GuFang is set to the fixed value 425.0, read as it stands.
			_vars.GuFang = 425.0;
			// Without this call the changed fields would not be marked for syncing.
			_vars.markSyncDirty();
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// ambient and visible particles both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 if the
	 * entity is not a player or the menu is some other type. An out-of-range sltid throws from
	 * get(), so callers must stay within the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			AbstractContainerMenu _menu = _plr.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				ItemStack _itemstack = _mna.getSlots().get(sltid).getItem();
				// The null check gives a slot with a null stack a count of 0, falling through to
				// the return at the end.
				if (_itemstack != null)
					return _itemstack.getCount();
			}
		}
		// An empty slot already returns its stack's count of 0 above, so every failure path and an
		// empty slot read the same, which is what the guard's "== 0" checks rely on.
		return 0;
	}
}

/*
 * Runs a combining step on the player's open mod menu, but only when the menu's inputs match one
 * exact layout. The player's LianGu flag must be false and slot 8 must hold one given item. Slots
 * 0 to 2 must each hold exactly one of three given items, and slots 3 to 7 must be empty. On a
 * match, each input carrying either of two enchantments is copied into the output slot ten places
 * higher, and the old contents of that output slot go back to the player's inventory. Slots 0 to 7
 * are then emptied, two scoreboard scores and two player variables are zeroed, GuFang is set to
 * 488, and a short effect is applied.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own. All reads and writes go to the player's open menu, the world
 * scoreboard and the variables attached to the entity.
 */
public class Yubenggugufang1Procedure {
	/**
	 * Has an effect only for a player whose open menu implements MenuAccessor. For any other
	 * entity every slot read yields ItemStack.EMPTY with count 0, so the slot 8 test fails and
	 * nothing changes. Slot indices up to 17 are read, so a matching menu must expose at least 18
	 * slots, or the list get throws.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Checked first because getData is called on entity straight away in the gate below.
		if (entity == null)
			return;
		// Every part must hold, and && stops at the first false one, so a true LianGu flag skips
		// all slot reads. Slots 0 to 2 need a count of exactly 1, so a stack of two fails. Slots 3
		// to 7 pass only when the item is air with count 0, that is, the slot is empty. Slot 8 is
		// tested for its item only, not its count.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUBENGGUGUFANG.get()
				&& (((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQIGU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUGOUGU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEGU.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Slot 0 is moved to the output when either named enchantment has a nonzero level on
			// it. lookupOrThrow and getOrThrow throw if the registry or either key is absent, so
			// both enchantments must exist in the world's registries whenever the gate passes.
			if ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
				// Re-checks player and menu type to bind _player for the writes. The gate has
				// already made this true.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copies slot 0 so slot 10 gets a stack of its own. Slot 0 itself is emptied
					// further down.
					ItemStack _setstack = (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Takes the count from the source slot. Because of the gate, slots 0 to 2
					// always give 1 here, so each output receives a single item.
					_setstack.setCount(
							getAmountInGUISlot(entity, 0));
					// Returns whatever already sits in output slot 10 to the player's inventory
					// before it is overwritten. Example: slot 0 holds one YUANQIGU with
					// ben_ming_gu and slot 10 holds an earlier stack. That earlier stack goes into
					// the inventory, and slot 10 ends with a one-item copy of the YUANQIGU.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
					// Sends the changed slots of this menu to the client after each individual
					// move.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 1: either enchantment at a nonzero level sends it to slot 11.
			if ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					// Count again comes from the input slot, here slot 1, which the gate fixes at
					// 1.
					_setstack.setCount(
							getAmountInGUISlot(entity, 1));
					// Slot 11's previous stack is returned to the inventory before the copy
					// replaces it.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 follows the same rule and targets slot 12. Input slot i always pairs with
			// output slot i plus 10.
			if ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(
							getAmountInGUISlot(entity, 2));
					// Output slot 12 is emptied into the inventory first, then the copy of slot 2
					// goes in.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 uses the same enchantment test and writes to slot 13 when it passes.
			if ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(
							getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 pairs with output slot 14 under the same test.
			if ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(
							getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 pairs with output slot 15 under the same test.
			if ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(
							getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 pairs with output slot 16 under the same test.
			if ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(
							getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 pairs with output slot 17. The extra parentheses do not change the test.
			if ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| ((((entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _slta && _slta.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slts ? _slts.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(
							getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Inputs are cleared only after all eight copies, since each copy reads its input
			// slot. Clearing first would make every copy an empty stack. Slot 8 is left untouched,
			// so the item there stays in place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each scoreboard block works on the entity's own level scoreboard.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the objective by name. If it is missing, it is created with the dummy
				// criteria and integer display, so the score write below always has an objective.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, created if absent, and reset
				// to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective is looked up, or created the same way if missing.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// This player's score on the second objective is also reset to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Writes to the variables attached to this entity, the same object whose LianGu
				// flag was read in the gate.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both return to 0.
				_vars.LianGuJinDu = 0.0D;
				_vars.lg_ke = 0.0D;
				// GuFang is given the fixed value 488 rather than cleared.
				_vars.GuFang = 488.0D;
				// Called once, after all three fields are written.
				_vars.markSyncDirty();
			}
			{
				// Skipped on the client side, so only the server adds the effect.
				if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
					// The effect lasts 2 ticks at amplifier 1, which is level 2. Both flags are
					// false, so it is not ambient and shows no particles.
					livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the stack count in menu slot sltid. Every count compared in execute comes from here.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Any entity that is not a player, or whose open menu is not a MenuAccessor, falls through
		// to 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mentry) {
			ItemStack _stack = _mentry.getSlots().get(sltid).getItem();
			// An empty slot reports count 0, so an empty slot and a non-player both read as 0. The
			// gate depends on this for slots 3 to 7.
			if (_stack != null)
				return _stack.getCount();
		}
		// Also reached when the slot's stack is null, which then counts as 0 like an empty slot.
		return 0;
	}
}

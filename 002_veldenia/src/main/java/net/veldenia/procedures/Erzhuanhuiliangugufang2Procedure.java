/*
 * Checks a player's open mod menu for one exact arrangement of ingredients and, when it matches,
 * consumes them and resets the player's refining state. The recipe item sits in slot 8 and slots 0
 * to 7 hold the inputs, while slots 10 to 17 receive copies of any input stack that carries either
 * of two mod enchantments. All slot access goes through the menu's MenuAccessor interface, and
 * getAmountInGUISlot supplies the counts used by both the guard and the copies. After the inputs
 * are cleared, a scoreboard score and two synced player variables are zeroed, GuFang is set to a
 * fixed value and a short effect is applied. The guard fails for any entity that is not a player
 * with a MenuAccessor menu open, because every slot read then yields the empty stack.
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
 * Stateless holder for one static entry point; it keeps no fields, so every call reads the
 * player's menu and attached data afresh.
 */
public class Erzhuanhuiliangugufang2Procedure {
	/**
	 * The world argument is used only to look up the two enchantments in its registry; every slot,
	 * score and variable comes from the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any slot or player data is read.
		if (entity == null)
			return;
		// Guard: the player's LianGu flag must be false and slot 8 must hold the
		// ERZHUANHUILIANGUGUFANG item. The inputs must match exactly: one SHENGLIAN_GU in slot 0,
		// five JINFENG in slot 1, fifty GUCAIYUANSHI in slot 2, and slots 3 to 7 empty (air item,
		// count 0). Counts are compared with ==, so 49 or 51 GUCAIYUANSHI in slot 2 fails the
		// whole check and nothing in the menu changes. The count in slot 8 is not checked.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.ERZHUANHUILIANGUGUFANG.get()
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SHENGLIAN_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JINFENG.get()
						&& getAmountInGUISlot(entity, 1) == 5)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 50))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0))
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Enchanted materials in slots 0-7 are copied to the matching output slots 10-17
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				// The pattern match is repeated here so that _player and _owner are in scope for
				// the writes; the enchantment test above binds nothing outside its own expression.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
					// copy() gives the output slot its own stack, so the setCount below and any
					// later change to either slot leave the other untouched.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.copy();
					// The count is read again through getAmountInGUISlot and equals the count the
					// copy already carries. For example, the single SHENGLIAN_GU required in slot
					// 0 arrives in slot 10 with count 1.
					_setstack.setCount((getAmountInGUISlot(entity, 0)));
					// Whatever already sits in the output slot goes back to the player's inventory
					// before it is overwritten, so an earlier result is not lost. A copy is
					// passed, so the inventory never receives the object the slot still holds.
					_player.getInventory().placeItemBackInInventory(_owner.getSlots().get(10).getItem().copy());
					// Replaces the output slot's content with the enchanted copy.
					_owner.getSlots().get(10).set(_setstack);
					// Sends the changed slot to the client right away; each of the eight copy
					// blocks ends the same way.
					_player.containerMenu.broadcastChanges();
				}
			}
			// As with slot 0, each enchantment lookup uses getOrThrow. If veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu is not registered in the world, this throws instead of
			// skipping the copy.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				// Slot 1 maps to output slot 11 and goes through the same sequence: copy, return
				// the old output, set, broadcast.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.copy();
					// An enchanted stack of the five required JINFENG lands in slot 11 with count
					// 5.
					_setstack.setCount((getAmountInGUISlot(entity, 1)));
					_player.getInventory().placeItemBackInInventory(_owner.getSlots().get(11).getItem().copy());
					_owner.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to output slot 12, keeping the fixed offset of 10 between input and
			// output.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.copy();
					// With the required fifty GUCAIYUANSHI, the copy placed in slot 12 holds 50.
					_setstack.setCount((getAmountInGUISlot(entity, 2)));
					_player.getInventory().placeItemBackInInventory(_owner.getSlots().get(12).getItem().copy());
					_owner.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to output slot 13 by the same offset of 10.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount((getAmountInGUISlot(entity, 3)));
					_player.getInventory().placeItemBackInInventory(_owner.getSlots().get(13).getItem().copy());
					_owner.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount((getAmountInGUISlot(entity, 4)));
					_player.getInventory().placeItemBackInInventory(_owner.getSlots().get(14).getItem().copy());
					_owner.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount((getAmountInGUISlot(entity, 5)));
					_player.getInventory().placeItemBackInInventory(_owner.getSlots().get(15).getItem().copy());
					_owner.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount((getAmountInGUISlot(entity, 6)));
					_player.getInventory().placeItemBackInInventory(_owner.getSlots().get(16).getItem().copy());
					_owner.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to output slot 17, the last of the eight copies.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra ? _mra.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount((getAmountInGUISlot(entity, 7)));
					_player.getInventory().placeItemBackInInventory(_owner.getSlots().get(17).getItem().copy());
					_owner.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after the copies above, otherwise the enchanted stacks would be
			// copied as empty. The recipe item in slot 8 is not cleared here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner) {
				// Setting ItemStack.EMPTY removes each input stack whole rather than lowering its
				// count. Because the guard demands exact counts, this consumes exactly the
				// required amounts.
				_owner.getSlots().get(0).set(ItemStack.EMPTY);
				_owner.getSlots().get(1).set(ItemStack.EMPTY);
				_owner.getSlots().get(2).set(ItemStack.EMPTY);
				_owner.getSlots().get(3).set(ItemStack.EMPTY);
				_owner.getSlots().get(4).set(ItemStack.EMPTY);
				_owner.getSlots().get(5).set(ItemStack.EMPTY);
				_owner.getSlots().get(6).set(ItemStack.EMPTY);
				_owner.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard comes from the entity's own level, so the score is written where
				// the player is.
				Scoreboard _sc = entity.level().getScoreboard();
				// The objective is looked up by name and, on first use, created as a dummy integer
				// objective whose display name is the same text. Later calls reuse it.
				Objective _obj = _sc.getObjective("中途加材料");
				if (_obj == null)
					_obj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The player's score is keyed by scoreboard name and set to 0, whether or not it
				// existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			}
			{
				// Each of the three blocks fetches the player's attached variables, writes one
				// field and calls markSyncDirty, which flags the data for synchronisation.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset here and lg_ke in the next block, both to 0.0.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten with the fixed value 585.0, whatever it held before.
				_vars.GuFang = 585.0;
				_vars.markSyncDirty();
			}
			// Applies the LGKE effect for 2 ticks at amplifier 1, not ambient and without
			// particles. It is skipped on client-side levels, so only the server adds it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra) {
			ItemStack _slt = _mra.getSlots().get(sltid).getItem();
			// A null stack counts as 0, and an empty slot also yields 0 because the empty stack
			// reports count 0. That is what lets slots 3 to 7 pass the guard's == 0 checks.
			return _slt != null ? _slt.getCount() : 0;
		}
		// For a non-player, this fallback makes every count 0, so the guard's checks for the three
		// required ingredient counts fail.
		return 0;
	}
}

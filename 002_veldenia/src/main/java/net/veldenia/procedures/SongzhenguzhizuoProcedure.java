/*
 * Runs one crafting step on the player's open mod menu when an exact recipe sits in input slots 0
 * to 8 and the player's LianGu flag is off. Any stack in slots 0 to 7 that carries either of two
 * mod enchantments is first copied to the output slot ten places higher. The stack already in that
 * output slot is returned to the player's inventory. All eight input slots are then emptied, a
 * scoreboard score and three attached player variables are reset, and a short mob effect is
 * applied on the server. getAmountInGUISlot supplies the stack counts for the recipe check and
 * returns 0 when no suitable menu is open.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own; everything it reads or changes lives in the open menu, the player's
 * attached variables or the level's scoreboard.
 */
public class SongzhenguzhizuoProcedure {
	/**
	 * Expects the player whose container menu exposes its slots through MenuAccessor. The recipe
	 * check reads slots 0 to 8, and the preservation steps can write as far as slot 17.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData is reached.
		if (entity == null)
			return;
		// The whole recipe must match exactly, counts included: 20 spruce logs in slot 0, 15
		// spruce leaves in slot 1, one SHENG_JI_XIE in slot 2, the SONGZHENGUGUFANG item in slot 8
		// with any count, and slots 3 to 7 empty. Each slot read falls back to ItemStack.EMPTY
		// when the entity is not a player or the menu is not a MenuAccessor. For example, a player
		// with an ordinary inventory open fails the slot 8 test and nothing changes. A stack of 21
		// logs also fails, because the test is equality, not a minimum.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SONGZHENGUGUFANG.get())
				&& ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.SPRUCE_LOG.asItem()
						&& getAmountInGUISlot(entity, 0) == 20)
				&& ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.SPRUCE_LEAVES.asItem()
						&& getAmountInGUISlot(entity, 1) == 15)
				&& ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENG_JI_XIE.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player slotPlayer ? slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// A stack in slot 0 is kept when it has a nonzero level of either the ben_ming_gu or
			// the lian_gu_shi_bao_liu enchantment; the ternary-then-compare form is only a nonzero
			// test. The enchantments are resolved through the registry with getOrThrow, so an
			// unregistered key throws here, before any input slot is cleared.
			if ((((entity instanceof Player benPlayer ? benPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor benMenu ? benMenu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player lianPlayer ? lianPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor lianMenu ? lianMenu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player) {
				// The instanceof Player test at the end of the condition guarantees this cast
				// succeeds.
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					// The copy must be taken before the clearing step further down empties slot 0.
					// With the order swapped, an empty stack would be copied and the enchanted
					// items would be lost.
					ItemStack _setstack = (entity instanceof Player copyPlayer0 ? copyPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor copyMenu0 ? copyMenu0.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					// Setting the count repeats the count the copy already carries, which the
					// recipe fixed at 20 for this slot.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// set replaces whatever slot 10 held without merging; an earlier result
					// there goes to the player's inventory first.
					((Player) entity).getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
					// Input slot i feeds output slot i + 10, so slot 0 goes to slot 10 and slot 7
					// goes to slot 17.
					_ma.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slot contents to the client side of the
					// menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 1; a kept stack of 15 leaves ends up in slot 11.
			if ((((entity instanceof Player benPlayer ? benPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor benMenu ? benMenu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player lianPlayer ? lianPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor lianMenu ? lianMenu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player) {
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (entity instanceof Player copyPlayer1 ? copyPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor copyMenu1 ? copyMenu1.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					((Player) entity).getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
					_ma.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2, holding the single SHENG_JI_XIE, is kept into slot 12 under the same test.
			if ((((entity instanceof Player benPlayer ? benPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor benMenu ? benMenu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player lianPlayer ? lianPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor lianMenu ? lianMenu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player) {
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (entity instanceof Player copyPlayer2 ? copyPlayer2.containerMenu instanceof VeldeniaModMenus.MenuAccessor copyMenu2 ? copyMenu2.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					((Player) entity).getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
					_ma.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 goes to slot 13 by the same rule, and the following blocks carry slots 4 to 7
			// into slots 14 to 17.
			if ((((entity instanceof Player benPlayer ? benPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor benMenu ? benMenu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player lianPlayer ? lianPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor lianMenu ? lianMenu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player) {
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (entity instanceof Player copyPlayer3 ? copyPlayer3.containerMenu instanceof VeldeniaModMenus.MenuAccessor copyMenu3 ? copyMenu3.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					((Player) entity).getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
					_ma.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player benPlayer ? benPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor benMenu ? benMenu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player lianPlayer ? lianPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor lianMenu ? lianMenu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player) {
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (entity instanceof Player copyPlayer4 ? copyPlayer4.containerMenu instanceof VeldeniaModMenus.MenuAccessor copyMenu4 ? copyMenu4.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					((Player) entity).getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
					_ma.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player benPlayer ? benPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor benMenu ? benMenu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player lianPlayer ? lianPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor lianMenu ? lianMenu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player) {
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (entity instanceof Player copyPlayer5 ? copyPlayer5.containerMenu instanceof VeldeniaModMenus.MenuAccessor copyMenu5 ? copyMenu5.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					((Player) entity).getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
					_ma.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player benPlayer ? benPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor benMenu ? benMenu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player lianPlayer ? lianPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor lianMenu ? lianMenu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player) {
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (entity instanceof Player copyPlayer6 ? copyPlayer6.containerMenu instanceof VeldeniaModMenus.MenuAccessor copyMenu6 ? copyMenu6.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					((Player) entity).getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
					_ma.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player benPlayer ? benPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor benMenu ? benMenu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player lianPlayer ? lianPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor lianMenu ? lianMenu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player) {
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (entity instanceof Player copyPlayer7 ? copyPlayer7.containerMenu instanceof VeldeniaModMenus.MenuAccessor copyMenu7 ? copyMenu7.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					((Player) entity).getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
					_ma.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consumes the inputs by setting slots 0 to 7 to EMPTY. Slot 8 is not touched, so the
			// SONGZHENGUGUFANG item is not used up by this step.
			if (entity instanceof Player) {
				Player _player = (Player) entity;
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					_ma.getSlots().get(0).set(ItemStack.EMPTY);
					_ma.getSlots().get(1).set(ItemStack.EMPTY);
					_ma.getSlots().get(2).set(ItemStack.EMPTY);
					_ma.getSlots().get(3).set(ItemStack.EMPTY);
					_ma.getSlots().get(4).set(ItemStack.EMPTY);
					_ma.getSlots().get(5).set(ItemStack.EMPTY);
					_ma.getSlots().get(6).set(ItemStack.EMPTY);
					_ma.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after the eight clears sends them to the client together.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Scores are kept on the scoreboard of the entity's own level.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name and created on first use as a DUMMY integer
				// objective whose display name equals its internal name. This guarantees the score
				// update below never works on a null objective.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The entry is keyed by the entity's scoreboard name and set to 0;
				// getOrCreatePlayerScore adds the entry if the holder had none.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// After each field change on the attached player variables, markSyncDirty flags
				// the attachment for syncing. Without it, the new value stays unsynced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0, like LianGuJinDu above.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten with the fixed value 242 rather than reset to 0.
				_vars.GuFang = 242;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// both the ambient and visible flags off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or the open menu is of another type, and an empty slot also
	 * yields 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
			ItemStack _stk = ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// getCount is read only from a non-null stack; otherwise control falls through to the
			// 0 below.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

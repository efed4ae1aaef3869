/*
 * Checks an open custom menu for one exact ingredient layout and, when it matches, uses up the
 * ingredients and resets the player's progress state. The player variable LianGu must be false,
 * slot 8 must hold SHUI_LONG_GU_4_GU_FANG, and slots 0-7 must match the item and count tests in
 * execute. If they match, any ingredient in slots 0-7 that carries the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is moved to the slot ten places higher, and slots 0-7 are
 * emptied. Two scoreboard objectives are then set to 0, LianGuJinDu and lg_ke are zeroed, GuFang
 * becomes 433, and the LGKE effect is applied. getAmountInGUISlot supplies every stack count that
 * the checks and copies use.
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
 * Holds only static members and keeps no state between calls, so each call works only from the
 * player's current menu and variables.
 */
public class ShuiLongGu4GuFang1Procedure {
	/**
	 * The entry check is one chain of && tests that stops at the first false one, and LianGu is
	 * tested first, so no slot is read while it is true. Slots 0-3 need an exact item and an exact
	 * count of 1, 1, 1 and 64. For example, 63 GUCAIYUANSHI in slot 3 fails the == 64 test and the
	 * call changes nothing. Slots 4-7 pass only when their item is air and their count is 0. If
	 * the entity is not a Player, or its open menu is not a MenuAccessor, every slot read gives
	 * ItemStack.EMPTY, the slot 8 test fails, and nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any registry, menu or scoreboard lookup, because every
		// later step dereferences it.
		if (entity == null)
			return;
		// The recipe must be in slot 8 and the ingredients in slots 0-7 with exact counts
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma8 ? _ma8.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHUI_LONG_GU_4_GU_FANG.get()
				&& ((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0 ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHUI_LONG_GU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1 ? _ma1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHUI_LONG_GU.get() && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3 ? _ma3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64)
				&& ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5 ? _ma5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Bound or preserved ingredients are copied from slots 0-7 into slots 10-17
			if (((entity instanceof Player _plrEnch0a && _plrEnch0a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch0a ? _maEnch0a.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plrEnch0b && _plrEnch0b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch0b ? _maEnch0b.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				// This copy must happen before slots 0-7 are cleared below. Reversing the order
				// would copy an empty stack into the target slot. Copying also keeps the target
				// from sharing the source stack.
				ItemStack _setstack = (entity instanceof Player _plrCopy0 && _plrCopy0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCopy0 ? _maCopy0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count is read again from the source slot, so the stack placed in the target
				// matches the source amount, for example 64 when slot 3 is the one moved.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever is already in slot 10 is copied and handed back to the player's
				// inventory before it is overwritten, so an earlier stack there is returned rather
				// than replaced and lost.
				_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
				_ma.getSlots().get(10).set(_setstack);
				// broadcastChanges sends the changed slots to the client after each single move,
				// not only once after all eight.
				_player.containerMenu.broadcastChanges();
			}
			// Each of the eight blocks has the same shape: the enchantment test on source slot i,
			// then the move to target slot i + 10. Here slot 1 goes to slot 11.
			if (((entity instanceof Player _plrEnch1a && _plrEnch1a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch1a ? _maEnch1a.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plrEnch1b && _plrEnch1b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch1b ? _maEnch1b.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				// As with slot 0, the moved stack is a copy, so slot 11 does not share the stack
				// object that is about to be cleared from slot 1.
				ItemStack _setstack = (entity instanceof Player _plrCopy1 && _plrCopy1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCopy1 ? _maCopy1.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
				_ma.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plrEnch2a && _plrEnch2a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch2a ? _maEnch2a.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plrEnch2b && _plrEnch2b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch2b ? _maEnch2b.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				ItemStack _setstack = (entity instanceof Player _plrCopy2 && _plrCopy2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCopy2 ? _maCopy2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
				_ma.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plrEnch3a && _plrEnch3a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch3a ? _maEnch3a.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plrEnch3b && _plrEnch3b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch3b ? _maEnch3b.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				ItemStack _setstack = (entity instanceof Player _plrCopy3 && _plrCopy3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCopy3 ? _maCopy3.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
				_ma.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plrEnch4a && _plrEnch4a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch4a ? _maEnch4a.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plrEnch4b && _plrEnch4b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch4b ? _maEnch4b.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				ItemStack _setstack = (entity instanceof Player _plrCopy4 && _plrCopy4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCopy4 ? _maCopy4.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
				_ma.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plrEnch5a && _plrEnch5a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch5a ? _maEnch5a.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plrEnch5b && _plrEnch5b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch5b ? _maEnch5b.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				ItemStack _setstack = (entity instanceof Player _plrCopy5 && _plrCopy5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCopy5 ? _maCopy5.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
				_ma.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plrEnch6a && _plrEnch6a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch6a ? _maEnch6a.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plrEnch6b && _plrEnch6b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch6b ? _maEnch6b.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				ItemStack _setstack = (entity instanceof Player _plrCopy6 && _plrCopy6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCopy6 ? _maCopy6.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
				_ma.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((entity instanceof Player _plrEnch7a && _plrEnch7a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch7a ? _maEnch7a.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plrEnch7b && _plrEnch7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maEnch7b ? _maEnch7b.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				ItemStack _setstack = (entity instanceof Player _plrCopy7 && _plrCopy7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCopy7 ? _maCopy7.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
				_ma.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Only slots 0-7 are emptied. The recipe in slot 8 keeps its stack, and
			// so do the copies in 10-17.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
				// Slot 8 is not cleared, so the recipe item stays in place. Unenchanted
				// ingredients are discarded here and not returned to the player; only the stacks
				// already moved to slots 10-17 remain.
				_ma.getSlots().get(0).set(ItemStack.EMPTY);
				_ma.getSlots().get(1).set(ItemStack.EMPTY);
				_ma.getSlots().get(2).set(ItemStack.EMPTY);
				_ma.getSlots().get(3).set(ItemStack.EMPTY);
				_ma.getSlots().get(4).set(ItemStack.EMPTY);
				_ma.getSlots().get(5).set(ItemStack.EMPTY);
				_ma.getSlots().get(6).set(ItemStack.EMPTY);
				_ma.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by name and created on first use as a dummy objective
				// with integer rendering, so the reset below still happens in a world where it
				// does not exist yet.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
				if (_so == null) {
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name, not the entity object, and
				// is set to 0 whether or not a score already existed.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// This is the same look-up-or-create and reset as the block above, for a second
				// objective whose name differs only in its last character.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
				if (_so == null) {
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// All three writes go to the same attachment instance fetched once here, and
				// markSyncDirty is called a single time after all of them.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang gets the fixed value 433 on every successful run, whatever it held
				// before.
				_vars.GuFang = 433;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. The instance lasts 2 ticks at amplifier
			// 1, with its ambient and visible flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 when
	 * the entity is not a Player or the menu is another type. An empty slot holds ItemStack.EMPTY,
	 * whose count is 0, which is why the slot 4-7 tests pair the air check with == 0. The index is
	 * not range-checked, so sltid must be a valid slot of that menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return, so callers always get a number and
			// never a null.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// A return of 0 here cannot be told apart from a truly empty slot, so the == 0 tests in
		// execute also pass for non-player entities. Those entities are still rejected earlier by
		// the slot 8 test.
		return 0;
	}
}

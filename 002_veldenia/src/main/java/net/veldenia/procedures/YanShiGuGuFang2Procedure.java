/*
 * Checks whether the player's open menu holds one exact set of ingredients and, if so, consumes
 * them and resets that player's progress state. The guard needs the LianGu player variable to be
 * false, a YAN_SHI_GU_GU_FANG item in slot 8, single SUTAIGU, CUN_GUANG_YIN_2 and SUTAIGU items in
 * slots 0 to 2, and slots 3 to 7 empty. When it passes, each input slot whose stack has the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the output slot ten higher, and
 * then all eight input slots are cleared. After that it resets a scoreboard score and three player
 * variables, and applies a short mob effect. getAmountInGUISlot supplies every slot count that the
 * checks and copies use.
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
 * Holds only static members and keeps no state of its own; everything it reads or changes lives in
 * the player's menu, the player's attached data and the level's scoreboard.
 */
public class YanShiGuGuFang2Procedure {
	/**
	 * Runs the whole check-and-consume step in one call. The world argument is used only to look
	 * up the two enchantments in the registry, and the scoreboard comes from the entity's own
	 * level. Nothing is returned, so a caller cannot tell whether the recipe matched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData or any menu access is tried.
		if (entity == null)
			return;
		// Every slot read falls back to ItemStack.EMPTY when the entity is not a Player or its
		// open menu is not a MenuAccessor. An empty stack's item is air, so such entities fail the
		// slot 8 test and nothing changes. Counts must be exactly 1 in slots 0 to 2, so a stack of
		// 2 SUTAIGU in slot 0 fails the guard. Because && short-circuits, later slots are not read
		// once one test fails. The menu must expose slots at indices 0 to 8 for these reads.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YAN_SHI_GU_GU_FANG.get()
				&& (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SUTAIGU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get() && getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SUTAIGU.get() && getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Bound or preserved gu in input slots 0-7 are returned to output slots 10-17
			if (((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCap) {
				// The copy is taken here, before the clearing block further down empties slot 0.
				// If the clearing ran first, this enchantment test would see an empty stack and
				// nothing would be moved.
				ItemStack itemstackNew = (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
				// The count is read again from the slot. For slot 0 the guard has already fixed it
				// at 1, so the copy holds one item.
				itemstackNew.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is handed back to the player's inventory
				// before it is overwritten, so an earlier result is not lost. Example: if slot 10
				// holds one item X, X goes to the inventory and slot 10 then holds the single
				// enchanted SUTAIGU.
				_player.getInventory().placeItemBackInInventory((_menuCap.getSlots().get(10)).getItem().copy());
				(_menuCap.getSlots().get(10)).set(itemstackNew);
				// Pushes the changed slot contents to the clients watching this menu.
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test for slot 1, the CUN_GUANG_YIN_2 slot; a match fills output
			// slot 11.
			if (((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCap) {
				// Slot 1's copy, which also has count 1 because of the guard.
				ItemStack itemstackNew = (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
				itemstackNew.setCount(getAmountInGUISlot(entity, 1));
				// As with slot 10, the old content of slot 11 goes back to the inventory before it
				// is replaced.
				_player.getInventory().placeItemBackInInventory((_menuCap.getSlots().get(11)).getItem().copy());
				(_menuCap.getSlots().get(11)).set(itemstackNew);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2, the second SUTAIGU, maps to output slot 12.
			if (((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCap) {
				// The copy is taken before slot 2 is cleared below.
				ItemStack itemstackNew = (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
				itemstackNew.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory((_menuCap.getSlots().get(12)).getItem().copy());
				(_menuCap.getSlots().get(12)).set(itemstackNew);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 follow the same pattern, and each is sent to its own index plus ten,
			// that is slots 13 to 17.
			if (((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCap) {
				ItemStack itemstackNew = (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
				itemstackNew.setCount(getAmountInGUISlot(entity, 3));
				// The old content of output slot 13 is returned to the inventory before it is
				// overwritten.
				_player.getInventory().placeItemBackInInventory((_menuCap.getSlots().get(13)).getItem().copy());
				(_menuCap.getSlots().get(13)).set(itemstackNew);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 maps to output slot 14.
			if (((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCap) {
				ItemStack itemstackNew = (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
				itemstackNew.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory((_menuCap.getSlots().get(14)).getItem().copy());
				(_menuCap.getSlots().get(14)).set(itemstackNew);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to output slot 15.
			if (((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCap) {
				ItemStack itemstackNew = (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
				itemstackNew.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory((_menuCap.getSlots().get(15)).getItem().copy());
				(_menuCap.getSlots().get(15)).set(itemstackNew);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 maps to output slot 16.
			if (((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCap) {
				ItemStack itemstackNew = (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
				itemstackNew.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory((_menuCap.getSlots().get(16)).getItem().copy());
				(_menuCap.getSlots().get(16)).set(itemstackNew);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 maps to output slot 17, the last output slot this procedure touches.
			if (((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCap) {
				ItemStack itemstackNew = (((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem ? _mCldRem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy());
				itemstackNew.setCount(getAmountInGUISlot(entity, 7));
				// Slots 8 and 9 are never written in this method, so the YAN_SHI_GU_GU_FANG item
				// in slot 8 stays in the menu.
				_player.getInventory().placeItemBackInInventory((_menuCap.getSlots().get(17)).getItem().copy());
				(_menuCap.getSlots().get(17)).set(itemstackNew);
				_player.containerMenu.broadcastChanges();
			}
			// Clearing happens only after all eight copy steps, because each step reads its own
			// input slot. Any input without one of the two enchantments is simply removed here and
			// not given back.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			// The scoreboard comes from the entity's level, not from the world argument.
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料");
			// The objective is created on first use with dummy criteria and integer rendering, so
			// the score update below always has an objective to work on.
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name and is set to 0 whether or not it
			// existed before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			{
				// The attached fields are changed in place, and markSyncDirty is called once after
				// all three writes so they are flagged together.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0; lg_ke is reset to 0.0 on the next line.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0.0;
				// GuFang is set to the fixed value 518.0, replacing whatever value it had.
				_vars.GuFang = 518.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, and
			// the two false flags make it not ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a Player, the menu is not a MenuAccessor, or the slot holds null. An empty
	 * slot also gives 0 through the empty stack's count, and the guard's == 0 tests for slots 3 to
	 * 7 rely on that.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGa) {
			ItemStack stack = (_mCldGa.getSlots().get(sltid)).getItem();
			// Checks for a null stack before reading its count.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for every case that the branch above does not return from.
		return 0;
	}
}

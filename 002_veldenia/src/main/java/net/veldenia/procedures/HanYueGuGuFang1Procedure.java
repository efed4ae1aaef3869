/*
 * When a player has the mod's menu open, this checks a fixed recipe in the menu's input slots and
 * applies it. The recipe is the HAN_YUE_GU_GU_FANG item in slot 8, exactly one each of DALIGU,
 * XIONG_LI_GU and KULIGU in slots 0 to 2, and slots 3 to 7 empty. It runs only while the LianGu
 * player variable is false. On a match, any input stack carrying either of two mod enchantments is
 * copied to output slot i+10, and inputs 0 to 7 are cleared. Two scoreboard scores and the
 * LianGuJinDu and lg_ke variables are then reset, GuFang is set to 411.0 and the LGKE effect is
 * applied briefly. Every slot read goes through the player's current container menu, so the whole
 * check and transfer act on one open menu.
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
 * Holds no state: all inputs come from the entity's open menu and its attached player variables,
 * and all outputs are written back to them.
 */
public class HanYueGuGuFang1Procedure {
	/**
	 * Reads and writes the slots in place. Nothing is returned, so a failed recipe check simply
	 * leaves the menu, scores and variables untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the first getData call below, so it is rejected before any
		// access.
		if (entity == null)
			return;
		// The whole recipe test is a single short-circuit chain. For a non-player, or for a menu
		// that is not a MenuAccessor, each ternary yields ItemStack.EMPTY, whose item is air, so
		// the slot 8 test fails and nothing happens. The counts come from getAmountInGUISlot.
		// Slots 0 to 2 must hold exactly 1, so a stack of 2 DALIGU is rejected. Slots 3 to 7 must
		// be air with count 0, which is what an empty stack reports. Indices up to 8 are read
		// here, and 10 to 17 are written below, so the menu must expose at least 18 slots or
		// List.get throws.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HAN_YUE_GU_GU_FANG.get()
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DALIGU.get()
						&& getAmountInGUISlot(entity, 0) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIONG_LI_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.KULIGU.get()
						&& getAmountInGUISlot(entity, 2) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// A slot is preserved when its stack has a nonzero level of either ben_ming_gu or
			// lian_gu_shi_bao_liu. getOrThrow throws if either key is missing from the enchantment
			// registry, so both must be registered. The same test repeats for slots 1 to 7 with
			// identical structure.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// The Player and MenuAccessor checks are repeated only to bind _plr and _menu. The
				// outer condition already guarantees they hold.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copying keeps the output independent of the input stack, which is cleared
					// further down. Writing the original instead would let the later clear empty
					// the output too.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is taken from the slot again rather than from the copy. After the
					// outer check it is always 1 here, so slot 10 receives a one-item stack with
					// the same enchantments.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in the output slot is handed back to the player before
					// being overwritten. For example, 3 items in slot 10 go to the inventory and
					// are not lost. Minecraft drops any part that does not fit.
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client so the screen shows the
					// transfer right away.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 1, writing to output slot 11.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 2, writing to output slot 12.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 was verified empty by the outer condition, and an empty stack has no
			// enchantments. Both levels are therefore 0 and this block moves nothing in this call.
			// The registry lookups still run and can still throw.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// As with slot 3, slot 4 is empty here, so output slot 14 is left alone.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// As with slot 3, slot 5 is empty here, so output slot 15 is left alone.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// As with slot 3, slot 6 is empty here, so output slot 16 is left alone.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// As with slot 3, slot 7 is empty here, so output slot 17 is left alone.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Runs after every preservation copy, so the consumed ingredients vanish while their
			// enchanted copies remain in the outputs. Slot 8 is not cleared, so the recipe item
			// stays in place. Reversing this order would copy empty stacks into the outputs.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The objective is created on first use as a dummy integer objective whose display
				// name matches its key. Later calls reuse it, and the player's score under their
				// scoreboard name is reset to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same create-if-absent and reset to 0, for the second objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Each variable write is followed by markSyncDirty so the changed attachment is
			// flagged for syncing. The reset values are 0.0 for LianGuJinDu and lg_ke, and GuFang
			// receives the fixed 411.0.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0.0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0.0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 411.0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The effect is added only on the server side, since a client-side add would not reach
			// the server. Its arguments are a duration of 2 ticks and amplifier 1, and it is
			// neither ambient nor shows particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in menu slot sltid of the player's open MenuAccessor. An empty slot
	 * gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(sltid).getItem();
			// Only a non-null stack is read. Otherwise control falls through to the default below.
			if (itemstack != null) {
				return itemstack.getCount();
			}
		}
		// Also returned when the entity is not a player or the menu is of another type. The == 1
		// tests above then fail, while the == 0 tests for slots 3 to 7 still pass.
		return 0;
	}
}

/*
 * Checks a fixed recipe laid out in slots 0 to 8 of the player's open mod menu and, when it
 * matches and the player's LianGu flag is false, consumes it. Stacks in slots 0 to 7 that carry
 * either of two named enchantments are first copied into slots 10 to 17. Slots 0 to 7 are then
 * emptied. After that, two scoreboard scores are zeroed and three player variables are reset, with
 * GuFang set to 492. Every slot read goes through the same Player-plus-MenuAccessor pattern as
 * getAmountInGUISlot, and each read yields an empty stack or 0 when no such menu is open.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; the static execute and its count helper read the menu afresh on every access.
 */
public class QiangShenJianTiGuGuFang1Procedure {
	/**
	 * Entry point for the recipe. It does nothing unless the entity is a player whose open
	 * container implements MenuAccessor and whose slots match exactly.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would fail on a null entity.
		if (entity == null)
			return;
		// Every condition must hold. LianGu is false; slot 8 holds the
		// QIANG_SHEN_JIAN_TI_GU_GU_FANG item; slots 0 and 1 each hold exactly 1 JUN_ZHI_LI_GU;
		// slots 2 and 3 each hold exactly 64 iron ingots; slots 4 to 7 are empty. Counts must
		// match exactly, so 63 or 65 ingots in slot 2 rejects the recipe. For a non-player, or a
		// different menu, each read gives ItemStack.EMPTY, and the item checks fail. Slot 8 is
		// tested but not cleared later.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU_GU_FANG.get())
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
								? _current.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_ZHI_LI_GU.get())
								&& (getAmountInGUISlot(entity, 0) == 1))
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
								? _current.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_ZHI_LI_GU.get())
								&& (getAmountInGUISlot(entity, 1) == 1))
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
								? _current.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == Items.IRON_INGOT)
								&& (getAmountInGUISlot(entity, 2) == 64))
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
								? _current.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Items.IRON_INGOT)
								&& (getAmountInGUISlot(entity, 3) == 64))
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
								? _current.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
								? _current.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
								? _current.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
								? _current.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Slot 0 is kept if its stack has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. Each key is looked up in the world's enchantment
			// registry with getOrThrow, so a key missing from the registry throws instead of
			// reading as level 0. The trailing pattern match binds _player7 and _player7Acc for
			// the body.
			if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
					? _current.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
							? _current.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				// Works on a copy so that slot 10 does not share the stack object that slot 0
				// still holds until the clearing step.
				var _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// Sets the copy to the live count in slot 0, which is 1 here because the recipe
				// check required exactly 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever was already in slot 10 goes back to the player's inventory first
				// (Minecraft drops what does not fit). Without this, the set call on the next line
				// would silently destroy that item.
				_player7.getInventory().placeItemBackInInventory((_player7Acc.getSlots().get(10)).getItem().copy());
				(_player7Acc.getSlots().get(10)).set(_setstack);
				// Sends the changed slot contents to the client view of this menu.
				_player7.containerMenu.broadcastChanges();
			}
			// Same keep-and-move step as for slot 0, from slot 1 to slot 11, with the count 1
			// required by the recipe.
			if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
					? _current.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
							? _current.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				var _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player7.getInventory().placeItemBackInInventory((_player7Acc.getSlots().get(11)).getItem().copy());
				(_player7Acc.getSlots().get(11)).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// Same step from slot 2 to slot 12. An enchanted 64-ingot stack would arrive in slot
			// 12 with count 64.
			if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
					? _current.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
							? _current.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				var _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player7.getInventory().placeItemBackInInventory((_player7Acc.getSlots().get(12)).getItem().copy());
				(_player7Acc.getSlots().get(12)).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// Same step from slot 3 to slot 13, again carrying the 64 count read from slot 3.
			if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
					? _current.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
							? _current.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				var _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player7.getInventory().placeItemBackInInventory((_player7Acc.getSlots().get(13)).getItem().copy());
				(_player7Acc.getSlots().get(13)).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// Same step from slot 4 to slot 14; the offset of 10 between the source and target
			// slot holds for all eight blocks.
			if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
					? _current.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
							? _current.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				var _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player7.getInventory().placeItemBackInInventory((_player7Acc.getSlots().get(14)).getItem().copy());
				(_player7Acc.getSlots().get(14)).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// Same step from slot 5 to slot 15.
			if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
					? _current.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
							? _current.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				var _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player7.getInventory().placeItemBackInInventory((_player7Acc.getSlots().get(15)).getItem().copy());
				(_player7Acc.getSlots().get(15)).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// Same step from slot 6 to slot 16.
			if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
					? _current.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
							? _current.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				var _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player7.getInventory().placeItemBackInInventory((_player7Acc.getSlots().get(16)).getItem().copy());
				(_player7Acc.getSlots().get(16)).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// Same step from slot 7 to slot 17, the last of the eight.
			if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
					? _current.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
							? _current.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
					&& entity instanceof Player _player7
					&& _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				var _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current)
						? _current.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player7.getInventory().placeItemBackInInventory((_player7Acc.getSlots().get(17)).getItem().copy());
				(_player7Acc.getSlots().get(17)).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// This must run after the copies above. Clearing first would leave nothing for them to
			// copy from slots 0-7.
			if (entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _player7Acc) {
				(_player7Acc.getSlots().get(0)).set(ItemStack.EMPTY);
				(_player7Acc.getSlots().get(1)).set(ItemStack.EMPTY);
				(_player7Acc.getSlots().get(2)).set(ItemStack.EMPTY);
				(_player7Acc.getSlots().get(3)).set(ItemStack.EMPTY);
				(_player7Acc.getSlots().get(4)).set(ItemStack.EMPTY);
				(_player7Acc.getSlots().get(5)).set(ItemStack.EMPTY);
				(_player7Acc.getSlots().get(6)).set(ItemStack.EMPTY);
				(_player7Acc.getSlots().get(7)).set(ItemStack.EMPTY);
				// A single broadcast covers all eight clears made just above.
				_player7.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by name and created on first use, so this also works
				// in a world where it does not exist yet. It is created as a dummy objective that
				// shows integers, with its display name equal to its name.
				Objective _obj = entity.level().getScoreboard().getObjective("中途加材料1");
				// A null objective means this scoreboard has never had it; creating it here keeps
				// the set call below from getting a null.
				if (_obj == null)
					_obj = entity.level().getScoreboard().addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, not its UUID, and is
				// overwritten with 0 whatever it held before.
				entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			}
			{
				// Same create-if-absent and zeroing step for the second objective, 中途加材料2.
				Objective _obj = entity.level().getScoreboard().getObjective("中途加材料2");
				if (_obj == null)
					_obj = entity.level().getScoreboard().addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			}
			{
				// All three writes go to the same attachment instance, so a single markSyncDirty
				// after them covers every change.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is assigned the fixed value 492 whatever it held before; LianGuJinDu and
				// lg_ke go back to 0.
				_vars.GuFang = 492;
				_vars.markSyncDirty();
			}
			// Applies the effect only to living entities; the instanceof also gives access to
			// addEffect.
			if (entity instanceof LivingEntity _livEnt) {
				// Effects are added only on the logical server. The instance lasts 2 ticks at
				// amplifier 1 (level II), and both the ambient flag and the particle flag are
				// false.
				if (!_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the item count in menu slot sltid of the player's open MenuAccessor container. It
	 * returns 0 for a non-player or any other menu type, which is how the recipe check sees
	 * "empty" in slots 4 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
			// sltid is used directly as a list index, so callers keep it within the menu's slot
			// count; the calls here use slots 0 to 7 only.
			var _ist = _current.getSlots().get(sltid).getItem();
			// Null is only guarded as a precaution; for an empty slot, getCount returns 0 and
			// gives the same result as the fallback below.
			if (_ist != null)
				return _ist.getCount();
		}
		// Reached when no matching menu is open or the slot item is null, so the count comparisons
		// in execute see 0.
		return 0;
	}
}

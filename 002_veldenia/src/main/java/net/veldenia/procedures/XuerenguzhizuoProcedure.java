/*
 * Checks a player's open mod menu for one exact layout and, when it matches, consumes the inputs
 * and resets shared per-player state. execute reads the stacks in menu slots 0 to 8 through the
 * menu's slot list, and getAmountInGUISlot supplies their counts. The layout needs the
 * XUERENGUGUFANG item in slot 8, exactly one each of BING_REN_GU, XUEQIGU and TIEXUEGU in slots 0
 * to 2, and nothing in slots 3 to 7, all while the player's LianGu flag is false. On a match,
 * enchanted inputs move to output slots 10 to 17, slots 0 to 7 are cleared, a scoreboard score and
 * three player variables are reset, and a short effect is applied.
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
 * Holds no fields; all state it touches lives in the open menu's slots, the player's attachment
 * data and the level's scoreboard.
 */
public class XuerenguzhizuoProcedure {
	/**
	 * Returns without effect when entity is null, when it is not a Player, or when its open menu
	 * is not a MenuAccessor, since every slot read then yields an empty stack or a count of 0.
	 * Indexed slot access assumes the menu exposes at least 18 slots once a branch reaches slots
	 * 10 to 17.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each term falls back to ItemStack.EMPTY, whose item is air, so a non-player or a foreign
		// menu fails the slot 8 test at once. Slots 0 to 2 must match both item and a count of
		// exactly 1; for example, two BING_REN_GU in slot 0 give a count of 2 and reject the
		// layout. Slots 3 to 7 pass only when empty, because an empty stack reports air and a
		// count of 0.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(8).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUERENGUGUFANG.get()
						&& (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(0).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_REN_GU.get() && getAmountInGUISlot(entity, 0) == 1
						&& (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(1).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEQIGU.get() && getAmountInGUISlot(entity, 1) == 1
						&& (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(2).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIEXUEGU.get() && getAmountInGUISlot(entity, 2) == 1
						&& (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(3).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(4).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(5).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(6).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(7).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Inputs carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching slot 10-17
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(0).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(0).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// The same pattern repeats for slots 1 to 7, with source slot n always paired with
				// target slot n + 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					// The copy makes the output an independent stack, so clearing slot 0 later
					// does not empty the target as well.
					ItemStack _stkslot = _mA.getSlots().get(0).getItem().copy();
					_stkslot.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// before it is overwritten; without this step the old output stack would
					// simply be lost.
					_player.getInventory().placeItemBackInInventory(_mA.getSlots().get(10).getItem().copy());
					_mA.getSlots().get(10).set(_stkslot);
					// Sends the changed slot contents to the client so the open screen shows the
					// new output.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 goes through the same two-enchantment test as slot 0, writing to slot 11.
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(1).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(1).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					ItemStack _stkslot = _mA.getSlots().get(1).getItem().copy();
					_stkslot.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_mA.getSlots().get(11).getItem().copy());
					_mA.getSlots().get(11).set(_stkslot);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 goes through the same test, writing to slot 12.
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(2).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(2).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					ItemStack _stkslot = _mA.getSlots().get(2).getItem().copy();
					_stkslot.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mA.getSlots().get(12).getItem().copy());
					_mA.getSlots().get(12).set(_stkslot);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 goes through the same test, writing to slot 13.
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(3).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(3).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					ItemStack _stkslot = _mA.getSlots().get(3).getItem().copy();
					_stkslot.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mA.getSlots().get(13).getItem().copy());
					_mA.getSlots().get(13).set(_stkslot);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(4).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(4).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					ItemStack _stkslot = _mA.getSlots().get(4).getItem().copy();
					_stkslot.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mA.getSlots().get(14).getItem().copy());
					_mA.getSlots().get(14).set(_stkslot);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(5).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(5).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					ItemStack _stkslot = _mA.getSlots().get(5).getItem().copy();
					_stkslot.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mA.getSlots().get(15).getItem().copy());
					_mA.getSlots().get(15).set(_stkslot);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(6).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(6).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					ItemStack _stkslot = _mA.getSlots().get(6).getItem().copy();
					_stkslot.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mA.getSlots().get(16).getItem().copy());
					_mA.getSlots().get(16).set(_stkslot);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 is the last input checked, writing to slot 17.
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(7).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(7).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					ItemStack _stkslot = _mA.getSlots().get(7).getItem().copy();
					_stkslot.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mA.getSlots().get(17).getItem().copy());
					_mA.getSlots().get(17).set(_stkslot);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume the ingredients in slots 0-7
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
				// This must run after the copies into slots 10-17, because clearing first would
				// make those copies read empty stacks. The recipe item in slot 8 stays
				// in place.
				_mA.getSlots().get(0).set(ItemStack.EMPTY);
				// Each input slot is set to ItemStack.EMPTY rather than having its count reduced,
				// so every stack in slots 0 to 7 is removed whole.
				_mA.getSlots().get(1).set(ItemStack.EMPTY);
				_mA.getSlots().get(2).set(ItemStack.EMPTY);
				_mA.getSlots().get(3).set(ItemStack.EMPTY);
				_mA.getSlots().get(4).set(ItemStack.EMPTY);
				_mA.getSlots().get(5).set(ItemStack.EMPTY);
				_mA.getSlots().get(6).set(ItemStack.EMPTY);
				_mA.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears is enough to send the emptied slots to the
				// client.
				_player.containerMenu.broadcastChanges();
			}
			// The scoreboard comes from the entity's own level, so the score is kept per world
			// rather than in the player variables.
			Scoreboard scoreboard = entity.level().getScoreboard();
			// The objective is looked up by its exact name each call and created on first use,
			// which lets this run in a world where no command has set it up.
			Objective objective = scoreboard.getObjective("中途加材料");
			if (objective == null) {
				// Created as a dummy objective, so only code or commands change its scores, and it
				// renders as an integer with display auto-update on and no custom number format.
				objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The player's score is keyed by scoreboard name and set to 0 whether the objective or
			// the score existed before.
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).set(0);
			{
				// Each block fetches the player's attachment again, sets one field and marks it
				// dirty, so the change is flagged for sync to the client rather than kept only on
				// the side that ran this.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0.0 on every successful match.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.0 in the same way.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is written as the fixed value 169.0, replacing whatever it held.
				_vars.GuFang = 169.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server, since effects added on the client
			// side would not reach the server. It lasts 2 ticks at amplifier 1, with the ambient
			// and visible flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, and 0 for a
	 * non-player or any other menu type. An empty slot also gives 0, because an empty stack
	 * reports a count of 0; the null check adds a second guard.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
			var _slt = e.getSlots().get(sltid).getItem();
			return _slt != null ? _slt.getCount() : 0;
		}
		return 0;
	}
}

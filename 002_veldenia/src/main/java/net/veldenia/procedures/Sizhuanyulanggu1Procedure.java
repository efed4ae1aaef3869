/*
 * Checks a player's open mod menu for one exact arrangement of items and, if it matches while the
 * player's LianGu flag is false, consumes the inputs and resets the related state. Slots 0 and 1
 * must each hold one YU_LANG_GU_3, slot 2 exactly 64 GUCAIYUANSHI, slots 3 to 7 nothing, and slot
 * 8 a SIZHAUNYULANGGUGUFANG item. On a match, any input carrying either of two mod enchantments is
 * copied into the slot ten places higher before slots 0 to 7 are emptied, so those stacks survive.
 * Two scoreboard scores and three player variables are then reset and a short LGKE effect is
 * applied. The helper getAmountInGUISlot supplies every stack count the checks and copies use.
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
 * Holds no state; all work is done by the static execute method, which callers invoke with the
 * world and the acting entity.
 */
public class Sizhuanyulanggu1Procedure {
	/**
	 * Reads the menu slots afresh on each call, so it acts on whatever the menu holds at that
	 * moment and does nothing unless every condition below holds.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any player data or menu access.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player or its open
		// menu is not a MenuAccessor. An empty stack's item is air, so such entities never match
		// slot 8 and the body is skipped. Empty slots 3 to 7 pass because an empty stack reports
		// air and a count of 0. Counts must be exact: for example 63 or 65 GUCAIYUANSHI in slot 2
		// fails, as does a stack of 2 in slot 0.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu2) ? _slotMenu2.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SIZHAUNYULANGGUGUFANG.get()
				&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu3) ? _slotMenu3.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_LANG_GU_3.get()
				&& getAmountInGUISlot(entity, 0) == 1 && (((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu11) ? _slotMenu11.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_LANG_GU_3.get() && getAmountInGUISlot(entity, 1) == 1
				&& (((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu19) ? _slotMenu19.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64
				&& (((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu27) ? _slotMenu27.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
				&& (((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu35) ? _slotMenu35.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
				&& (((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu43) ? _slotMenu43.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
				&& (((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu51) ? _slotMenu51.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
				&& (((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu59) ? _slotMenu59.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
			// Keeps slot 0's stack when it has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu; mapping to 1 or 0 and comparing with 1 is a plain
			// nonzero test. getOrThrow throws if either key is missing from the world's
			// enchantment registry, so both enchantments must be registered for this method to
			// finish.
			if (((((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu67) ? _slotMenu67.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu71)
							? _slotMenu71.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				// The player and menu are matched again here so that _player and _menu are bound
				// for the transfer block.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A copy is taken so the stack written to slot 10 is a separate object from
					// slot 0's stack, which is emptied further down.
					ItemStack slotData = (((entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu93) ? _slotMenu93.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
							.copy();
					// The count is read from the same slot through the helper; a single
					// YU_LANG_GU_3 gives 1.
					slotData.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held is handed to the player's inventory first, so
					// the set on the next line does not simply overwrite it. The menu's slot list
					// must reach index 17 for the pairs used by these blocks.
					_player.getInventory().placeItemBackInInventory(((_menu.getSlots().get(10))).getItem().copy());
					((_menu.getSlots().get(10))).set(slotData);
					// Sends the changed slot contents to the client's copy of the menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep test for slot 1, whose copy goes to slot 11.
			if (((((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu114) ? _slotMenu114.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu118) ? _slotMenu118.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack slotData = (((entity instanceof Player _plr140 && _plr140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu140) ? _slotMenu140.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
							.copy();
					slotData.setCount(getAmountInGUISlot(entity, 1));
					// Same order as for slot 10: slot 11's old contents go to the inventory before
					// slot 1's copy replaces them.
					_player.getInventory().placeItemBackInInventory(((_menu.getSlots().get(11))).getItem().copy());
					((_menu.getSlots().get(11))).set(slotData);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep test for slot 2, paired with slot 12; an enchanted GUCAIYUANSHI stack
			// passes it.
			if (((((entity instanceof Player _plr161 && _plr161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu161) ? _slotMenu161.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr165 && _plr165.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu165) ? _slotMenu165.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack slotData = (((entity instanceof Player _plr187 && _plr187.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu187) ? _slotMenu187.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
							.copy();
					// Under the match condition this count is 64, so an enchanted full stack in
					// slot 2 arrives in slot 12 as 64 items.
					slotData.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(((_menu.getSlots().get(12))).getItem().copy());
					((_menu.getSlots().get(12))).set(slotData);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 use the same test, each paired with the slot ten above it, from 3 and
			// 13 up to 7 and 17.
			if (((((entity instanceof Player _plr208 && _plr208.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu208) ? _slotMenu208.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr212 && _plr212.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu212) ? _slotMenu212.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack slotData = (((entity instanceof Player _plr234 && _plr234.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu234) ? _slotMenu234.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
							.copy();
					slotData.setCount(getAmountInGUISlot(entity, 3));
					// Slot 13's previous contents return to the inventory before the copy from
					// slot 3 is written.
					_player.getInventory().placeItemBackInInventory(((_menu.getSlots().get(13))).getItem().copy());
					((_menu.getSlots().get(13))).set(slotData);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plr255 && _plr255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu255) ? _slotMenu255.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr259 && _plr259.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu259) ? _slotMenu259.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack slotData = (((entity instanceof Player _plr281 && _plr281.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu281) ? _slotMenu281.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
							.copy();
					slotData.setCount(getAmountInGUISlot(entity, 4));
					// Same return-then-replace step for slot 14, fed from slot 4.
					_player.getInventory().placeItemBackInInventory(((_menu.getSlots().get(14))).getItem().copy());
					((_menu.getSlots().get(14))).set(slotData);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plr302 && _plr302.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu302) ? _slotMenu302.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr306 && _plr306.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu306) ? _slotMenu306.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack slotData = (((entity instanceof Player _plr328 && _plr328.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu328) ? _slotMenu328.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
							.copy();
					slotData.setCount(getAmountInGUISlot(entity, 5));
					// Same return-then-replace step for slot 15, fed from slot 5.
					_player.getInventory().placeItemBackInInventory(((_menu.getSlots().get(15))).getItem().copy());
					((_menu.getSlots().get(15))).set(slotData);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plr349 && _plr349.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu349) ? _slotMenu349.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr353 && _plr353.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu353) ? _slotMenu353.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack slotData = (((entity instanceof Player _plr375 && _plr375.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu375) ? _slotMenu375.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
							.copy();
					slotData.setCount(getAmountInGUISlot(entity, 6));
					// Same return-then-replace step for slot 16, fed from slot 6.
					_player.getInventory().placeItemBackInInventory(((_menu.getSlots().get(16))).getItem().copy());
					((_menu.getSlots().get(16))).set(slotData);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plr396 && _plr396.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu396) ? _slotMenu396.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr400 && _plr400.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu400) ? _slotMenu400.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack slotData = (((entity instanceof Player _plr422 && _plr422.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu422) ? _slotMenu422.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
							.copy();
					slotData.setCount(getAmountInGUISlot(entity, 7));
					// Last pair: slot 17's old contents go to the inventory before slot 7's copy
					// is written.
					_player.getInventory().placeItemBackInInventory(((_menu.getSlots().get(17))).getItem().copy());
					((_menu.getSlots().get(17))).set(slotData);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Must run after all eight transfers, because they copy the inputs out of slots 0 to
			// 7; clearing first would leave only empty stacks to copy. Slot 8 is left in place, as
			// are slots 10 to 17 with any kept copies.
			if (entity instanceof Player _plr445 && _plr445.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu453) {
				((_menu453.getSlots().get(0))).set(ItemStack.EMPTY);
				((_menu453.getSlots().get(1))).set(ItemStack.EMPTY);
				((_menu453.getSlots().get(2))).set(ItemStack.EMPTY);
				((_menu453.getSlots().get(3))).set(ItemStack.EMPTY);
				((_menu453.getSlots().get(4))).set(ItemStack.EMPTY);
				((_menu453.getSlots().get(5))).set(ItemStack.EMPTY);
				((_menu453.getSlots().get(6))).set(ItemStack.EMPTY);
				((_menu453.getSlots().get(7))).set(ItemStack.EMPTY);
				// A single broadcast pushes all eight cleared slots to the client.
				_plr445.containerMenu.broadcastChanges();
			}
			// The score is kept on the scoreboard of the entity's own level.
			Entity _entity457 = entity;
			Scoreboard _scoreboard458 = _entity457.level().getScoreboard();
			// getObjective returns null when no objective of that name exists, so the next step
			// creates it as a dummy integer objective before the score is written.
			Objective _objective457 = _scoreboard458.getObjective("中途加材料1");
			if (_objective457 == null)
				_objective457 = _scoreboard458.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name, created if absent, and set to 0
			// in either case.
			_scoreboard458.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity457.getScoreboardName()), _objective457).set(0);
			Entity _entity462 = entity;
			Scoreboard _scoreboard463 = _entity462.level().getScoreboard();
			// Same create-if-missing step for the second objective.
			Objective _objective462 = _scoreboard463.getObjective("中途加材料2");
			if (_objective462 == null)
				_objective462 = _scoreboard463.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The player's score on the second objective is likewise set to 0.
			_scoreboard463.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity462.getScoreboardName()), _objective462).set(0);
			{
				// Each block fetches the same player-variables attachment, changes one field and
				// calls markSyncDirty so the change is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Progress value LianGuJinDu returns to 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke also returns to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang takes the fixed value 283 on every successful match.
				_vars.GuFang = 283;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side; it lasts 2 ticks at amplifier 1, with
			// ambient false and particles hidden. Entities that are not living entities are
			// skipped here.
			if (entity instanceof LivingEntity _livingEntity489 && !_livingEntity489.level().isClientSide())
				_livingEntity489.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. sltid must be
	 * a valid index into that slot list, since List.get throws otherwise.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Non-players, other menu types and a null item all fall through to 0; an empty stack also
		// gives 0 through its count.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu && !(_slotMenu.getSlots().get(sltid).getItem() == null))
			return _slotMenu.getSlots().get(sltid).getItem().getCount();
		return 0;
	}
}

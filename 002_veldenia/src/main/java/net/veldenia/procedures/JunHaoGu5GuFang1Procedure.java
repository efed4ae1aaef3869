/*
 * When the player's LianGu flag is false and the open menu holds a fixed layout, execute clears
 * menu slots 0 to 7 and resets several pieces of player state. The layout is JUN_HAO_GU_5_GU_FANG
 * in slot 8, exactly one JUN_HAO_GU_4 in each of slots 0 to 2, and slots 3 to 7 empty. Before
 * clearing, any input slot whose stack carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment
 * is copied into the slot ten places higher (0 to 10 through 7 to 17), and that slot's previous
 * stack goes back to the player's inventory. It then zeroes the player's score in two scoreboard
 * objectives, sets LianGuJinDu and lg_ke to 0 and GuFang to 362, and applies a short LGKE effect
 * on the server. getAmountInGUISlot supplies the stack counts used by both the layout check and
 * the copies.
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
 * Holds only static members and keeps no state, so every call works purely on the entity, its open
 * menu, its attached player variables and the level scoreboard.
 */
public class JunHaoGu5GuFang1Procedure {
	/**
	 * Every slot read goes through the player's current containerMenu, so the menu must be a
	 * VeldeniaModMenus.MenuAccessor exposing indices 0 through 17. For a non-player entity or
	 * another menu type, each slot read yields ItemStack.EMPTY and the layout check fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any menu access can be attempted on it.
		if (entity == null)
			return;
		// All conditions must hold at once: LianGu is false, slot 8 has the JUN_HAO_GU_5_GU_FANG
		// item, and slots 0 to 2 each hold that item type with count exactly 1. Slots 3 to 7 must
		// show the air item with count 0. For example, two JUN_HAO_GU_4 stacked in slot 0 give a
		// count of 2 and the whole procedure does nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8 ? _mp8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_5_GU_FANG.get()))
				&& (((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp15 ? _mp15.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_4.get()) && (getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp24 ? _mp24.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_4.get()) && (getAmountInGUISlot(entity, 1) == 1))
				&& (((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp33 ? _mp33.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_4.get()) && (getAmountInGUISlot(entity, 2) == 1))
				&& (((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp42 ? _mp42.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
				&& (((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp51 ? _mp51.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp60 ? _mp60.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp69 ? _mp69.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp78 ? _mp78.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
			// Each lookup resolves the enchantment through the level's registry; lookupOrThrow and
			// getOrThrow throw if the key is not registered. A nonzero level of either enchantment
			// on the slot 0 stack selects the branch; the ?1:0 == 1 form is just a boolean test.
			if ((((entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp87 ? _mp87.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr95 && _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp99 ? _mp99.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
									: 0) == 1) {
				// The player and MenuAccessor patterns are matched again here because the earlier
				// pattern variables are scoped to their own expressions.
				if (entity instanceof Player _playerHasItem32 && _playerHasItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp35) {
					// Copying the slot 0 stack keeps the original untouched, so the later clearing
					// of slot 0 cannot affect what ends up in slot 10.
					ItemStack _setstack50 = (entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp110 ? _mp110.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The copy gets the count reported by getAmountInGUISlot for slot 0. Under the
					// layout check that count is 1, so slot 10 receives a single item.
					_setstack50.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held is copied into the player's inventory before the
					// overwrite, so that stack is handed back rather than replaced and discarded.
					_playerHasItem32.getInventory().placeItemBackInInventory(_plrMp35.getSlots().get(10).getItem().copy());
					// This copy step must run before slots 0 to 7 are set to EMPTY further down.
					// If the order were reversed, the copy would read an empty stack.
					_plrMp35.getSlots().get(10).set(_setstack50);
					// broadcastChanges pushes the modified slot contents of the menu to the client
					// so the screen reflects the new slot 10.
					_playerHasItem32.containerMenu.broadcastChanges();
				}
			}
			// This block repeats the same test and copy for slot 1, placing the stack in slot 11.
			if ((((entity instanceof Player _plr126 && _plr126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp130 ? _mp130.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp142 ? _mp142.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
									: 0) == 1) {
				if (entity instanceof Player _playerHasItem71 && _playerHasItem71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp74) {
					ItemStack _setstack89 = (entity instanceof Player _plr149 && _plr149.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp153 ? _mp153.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack89.setCount(getAmountInGUISlot(entity, 1));
					_playerHasItem71.getInventory().placeItemBackInInventory(_plrMp74.getSlots().get(11).getItem().copy());
					_plrMp74.getSlots().get(11).set(_setstack89);
					_playerHasItem71.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12 in the same way; every input slot n maps to n + 10.
			if ((((entity instanceof Player _plr169 && _plr169.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp173 ? _mp173.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr181 && _plr181.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp185 ? _mp185.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
									: 0) == 1) {
				if (entity instanceof Player _playerHasItem114 && _playerHasItem114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp117) {
					ItemStack _setstack128 = (entity instanceof Player _plr192 && _plr192.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp196 ? _mp196.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack128.setCount(getAmountInGUISlot(entity, 2));
					_playerHasItem114.getInventory().placeItemBackInInventory(_plrMp117.getSlots().get(12).getItem().copy());
					_plrMp117.getSlots().get(12).set(_setstack128);
					_playerHasItem114.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to slot 13, with the same enchantment test on the slot 3 stack.
			if ((((entity instanceof Player _plr212 && _plr212.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp216 ? _mp216.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr224 && _plr224.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp228 ? _mp228.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
									: 0) == 1) {
				if (entity instanceof Player _playerHasItem158 && _playerHasItem158.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp161) {
					ItemStack _setstack167 = (entity instanceof Player _plr235 && _plr235.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp239 ? _mp239.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack167.setCount(getAmountInGUISlot(entity, 3));
					_playerHasItem158.getInventory().placeItemBackInInventory(_plrMp161.getSlots().get(13).getItem().copy());
					_plrMp161.getSlots().get(13).set(_setstack167);
					_playerHasItem158.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14.
			if ((((entity instanceof Player _plr255 && _plr255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp259 ? _mp259.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr267 && _plr267.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp271 ? _mp271.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
									: 0) == 1) {
				if (entity instanceof Player _playerHasItem201 && _playerHasItem201.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp204) {
					ItemStack _setstack206 = (entity instanceof Player _plr278 && _plr278.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp282 ? _mp282.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack206.setCount(getAmountInGUISlot(entity, 4));
					_playerHasItem201.getInventory().placeItemBackInInventory(_plrMp204.getSlots().get(14).getItem().copy());
					_plrMp204.getSlots().get(14).set(_setstack206);
					_playerHasItem201.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15.
			if ((((entity instanceof Player _plr298 && _plr298.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp302 ? _mp302.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr310 && _plr310.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp314 ? _mp314.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
									: 0) == 1) {
				if (entity instanceof Player _playerHasItem242 && _playerHasItem242.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp246) {
					ItemStack _setstack245 = (entity instanceof Player _plr321 && _plr321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp325 ? _mp325.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack245.setCount(getAmountInGUISlot(entity, 5));
					_playerHasItem242.getInventory().placeItemBackInInventory(_plrMp246.getSlots().get(15).getItem().copy());
					_plrMp246.getSlots().get(15).set(_setstack245);
					_playerHasItem242.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16.
			if ((((entity instanceof Player _plr341 && _plr341.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp345 ? _mp345.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr353 && _plr353.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp357 ? _mp357.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
									: 0) == 1) {
				if (entity instanceof Player _playerHasItem285 && _playerHasItem285.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp287) {
					ItemStack _setstack284 = (entity instanceof Player _plr364 && _plr364.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp368 ? _mp368.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack284.setCount(getAmountInGUISlot(entity, 6));
					_playerHasItem285.getInventory().placeItemBackInInventory(_plrMp287.getSlots().get(16).getItem().copy());
					_plrMp287.getSlots().get(16).set(_setstack284);
					_playerHasItem285.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17, the last of the copy blocks and the highest index the method
			// touches.
			if ((((entity instanceof Player _plr384 && _plr384.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp388 ? _mp388.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr396 && _plr396.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp400 ? _mp400.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1
									: 0) == 1) {
				if (entity instanceof Player _playerHasItem328 && _playerHasItem328.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp330) {
					ItemStack _setstack327 = (entity instanceof Player _plr407 && _plr407.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp411 ? _mp411.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack327.setCount(getAmountInGUISlot(entity, 7));
					_playerHasItem328.getInventory().placeItemBackInInventory(_plrMp330.getSlots().get(17).getItem().copy());
					_plrMp330.getSlots().get(17).set(_setstack327);
					_playerHasItem328.containerMenu.broadcastChanges();
				}
			}
			// Slots 0 to 7 are emptied one by one, each followed by a broadcast. Slot 8 is never
			// cleared, so the JUN_HAO_GU_5_GU_FANG item stays in the menu.
			if (entity instanceof Player _playerHasItem370 && _playerHasItem370.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp373) {
				_plrMp373.getSlots().get(0).set(ItemStack.EMPTY);
				_playerHasItem370.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _playerHasItem415 && _playerHasItem415.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp418) {
				_plrMp418.getSlots().get(1).set(ItemStack.EMPTY);
				_playerHasItem415.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _playerHasItem460 && _playerHasItem460.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp463) {
				_plrMp463.getSlots().get(2).set(ItemStack.EMPTY);
				_playerHasItem460.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _playerHasItem505 && _playerHasItem505.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp508) {
				_plrMp508.getSlots().get(3).set(ItemStack.EMPTY);
				_playerHasItem505.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _playerHasItem550 && _playerHasItem550.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp553) {
				_plrMp553.getSlots().get(4).set(ItemStack.EMPTY);
				_playerHasItem550.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _playerHasItem595 && _playerHasItem595.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp598) {
				_plrMp598.getSlots().get(5).set(ItemStack.EMPTY);
				_playerHasItem595.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _playerHasItem640 && _playerHasItem640.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp643) {
				_plrMp643.getSlots().get(6).set(ItemStack.EMPTY);
				_playerHasItem640.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _playerHasItem685 && _playerHasItem685.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMp688) {
				_plrMp688.getSlots().get(7).set(ItemStack.EMPTY);
				_playerHasItem685.containerMenu.broadcastChanges();
			}
			{
				// The two scoreboard blocks differ only in the objective name and reset the
				// entity's score to 0 in each.
				Entity _entGetArg = entity;
				Scoreboard scoreboard = _entGetArg.level().getScoreboard();
				String _objName = ("\u4E2D\u9014\u52A0\u6750\u65991");
				// getObjective returns null when no objective of that name exists yet. The next
				// step creates it, so the first call in a world also succeeds.
				Objective _obj = scoreboard.getObjective(_objName);
				if (_obj == null) {
					// The new objective uses the DUMMY criterion, so its scores change only
					// through code like this. It uses the name as its display text, renders as an
					// integer, auto-updates its display and has a null number format.
					_obj = scoreboard.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score holder is built from the scoreboard name only, so the entry is keyed
				// by that name. getOrCreatePlayerScore adds the entry if missing before it is set
				// to 0.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entGetArg.getScoreboardName()), _obj).set(0);
			}
			{
				Entity _entGetArg = entity;
				Scoreboard scoreboard = _entGetArg.level().getScoreboard();
				// The second objective goes through the same lookup, create-if-missing and zeroing
				// steps as the block above.
				String _objName = ("\u4E2D\u9014\u52A0\u6750\u65992");
				Objective _obj = scoreboard.getObjective(_objName);
				if (_obj == null) {
					_obj = scoreboard.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entGetArg.getScoreboardName()), _obj).set(0);
			}
			{
				// Each variable is fetched with getData, written and then followed by
				// markSyncDirty on the same PlayerVariables instance.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0 alongside the scoreboard values.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 in the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang gets the fixed value 362 on every successful run, regardless of which
				// inputs carried enchantments.
				_vars.GuFang = 362;
				_vars.markSyncDirty();
			}
			// The effect is only added when the level is not client side. Its arguments are a
			// duration of 2 ticks, amplifier 1, not ambient and without visible particles, so it
			// expires almost immediately after being applied.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in menu slot sltid of the player's open MenuAccessor menu, or 0
	 * otherwise. An empty slot also yields 0, which the layout check on slots 3 to 7 relies on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// For a non-player entity, or for a menu that is not a MenuAccessor, this test fails and
		// the method falls through to return 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
			ItemStack stack = _mp.getSlots().get(sltid).getItem();
			// The null guard on the stack leads to the same 0 result as an absent menu.
			if (stack != null)
				return stack.getCount();
		}
		// Zero is the shared fallback for every case in which no stack count could be read.
		return 0;
	}
}

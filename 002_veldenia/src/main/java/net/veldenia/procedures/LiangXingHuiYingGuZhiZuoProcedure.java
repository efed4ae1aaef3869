/*
 * Checks a fixed ingredient layout in the player's open mod menu and, when it matches, consumes it
 * and resets several of the player's LianGu-related values. execute reads slots 0 to 8 through the
 * menu's MenuAccessor and tests an exact item and count per slot. On a match it copies any
 * enchanted ingredient from slot i to slot 10+i, empties slots 0 to 7, zeroes a scoreboard score
 * and the LianGuJinDu and lg_ke variables, sets GuFang and applies the LGKE effect.
 * getAmountInGUISlot supplies every count that the checks and copies use, so every read goes
 * through the same open menu. Nothing happens unless the entity is a player with such a menu open
 * and LianGu is false.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields, so each call reads everything fresh from the entity, its open menu and its
 * attached player variables.
 */
public class LiangXingHuiYingGuZhiZuoProcedure {
	/**
	 * world is used only to reach the enchantment registry; all slot data comes from entity. Once
	 * the recipe matches, the rest runs straight through with no early exit unless an enchantment
	 * lookup throws, so a match always ends with slots 0 to 7 cleared and the variables reset.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored instead of failing on the getData call below.
		if (entity == null)
			return;
		// While LianGu is true the menu is left untouched and no variable or score changes.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// All conditions are joined with &&. Slot 8 must hold LIANG_XING_HUI_YING_GU_GU_FANG
			// at any count, slots 0 and 1 exactly one XING_BAN_DIAN_GU each, slot 2 exactly 10
			// glowstone dust, and slots 3 to 7 must be empty, which reads as the air item with
			// count 0. For example, 9 dust in slot 2 or a stray item in slot 5 fails the whole
			// test. A non-player, or a menu that is not a MenuAccessor, reads as ItemStack.EMPTY
			// here, so the test then fails.
			if (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU_GU_FANG.get())
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get())
							&& (LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get())
							&& (LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 1) == 1))
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == Items.GLOWSTONE_DUST)
							&& (LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 2) == 10))
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 3) == 0))
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 4) == 0))
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 5) == 0))
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 6) == 0))
					&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
							&& (LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 7) == 0))) {
				// Slot 0 is kept instead of consumed when its stack has a nonzero level of either
				// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu; the "? 1 : 0) == 1" form
				// is just a level != 0 test. Both keys are resolved through the world's registry,
				// and getOrThrow throws for an unregistered key, which stops the procedure before
				// any input slot is emptied.
				if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					// The menu is matched again so that the write goes to the same MenuAccessor
					// whose slots were just read.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						// The copy keeps the stack's enchantments. For example, an
						// XING_BAN_DIAN_GU enchanted with ben_ming_gu in slot 0 becomes a count-1
						// copy bound for slot 10.
						ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count comes from the same helper the recipe check used, so it
						// matches what the check saw: 1 for slots 0 and 1, 10 for slot 2.
						_setstack.setCount(LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 0));
						// A copy of whatever already sits in slot 10 goes to the player's
						// inventory before the overwrite, so earlier output is handed back rather
						// than replaced; placeItemBackInInventory drops what does not fit.
						_player.getInventory().placeItemBackInInventory(_current.getSlots().get(10).getItem().copy());
						// The output slot is the input index plus 10: slot 0 goes to 10, and the
						// blocks below repeat this up to slot 7 going to 17.
						_current.getSlots().get(10).set(_setstack);
						// Sends the changed slot to the client straight away, before the next slot
						// is handled.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same keep rule for slot 1, with slot 11 as output. Slots 0 and 1 both hold
				// XING_BAN_DIAN_GU, and each is kept or consumed on its own enchantments.
				if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 1));
						// The old contents of slot 11 go back to the inventory first, as for slot
						// 10.
						_player.getInventory().placeItemBackInInventory(_current.getSlots().get(11).getItem().copy());
						_current.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 maps to slot 12; if the glowstone dust carries either enchantment, all 10
				// are copied there.
				if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						// With the recipe's layout this count is 10, the exact amount the check
						// required.
						_setstack.setCount(LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_current.getSlots().get(12).getItem().copy());
						_current.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 3 maps to slot 13 under the same rule.
				if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 3));
						// The old contents of slot 13 are returned before the overwrite.
						_player.getInventory().placeItemBackInInventory(_current.getSlots().get(13).getItem().copy());
						_current.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 4 maps to slot 14 under the same rule.
				if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_current.getSlots().get(14).getItem().copy());
						_current.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 5 maps to slot 15 under the same rule.
				if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_current.getSlots().get(15).getItem().copy());
						_current.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 6 maps to slot 16 under the same rule.
				if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_current.getSlots().get(16).getItem().copy());
						_current.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 7 maps to slot 17, the last input-to-output pair.
				if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(LiangXingHuiYingGuZhiZuoProcedure.getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_current.getSlots().get(17).getItem().copy());
						// After this, slots 10 to 17 hold only the kept copies, or whatever they
						// held before.
						_current.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This must run after the copies above, or there would be nothing left to keep. It
				// empties slots 0 to 7, which removes both XING_BAN_DIAN_GU and the 10
				// glowstone dust.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(0).set(ItemStack.EMPTY);
					_current.getSlots().get(1).set(ItemStack.EMPTY);
					_current.getSlots().get(2).set(ItemStack.EMPTY);
					_current.getSlots().get(3).set(ItemStack.EMPTY);
					_current.getSlots().get(4).set(ItemStack.EMPTY);
					_current.getSlots().get(5).set(ItemStack.EMPTY);
					_current.getSlots().get(6).set(ItemStack.EMPTY);
					_current.getSlots().get(7).set(ItemStack.EMPTY);
					// Slot 8 and the output slots 10 to 17 are not touched here, so the
					// LIANG_XING_HUI_YING_GU_GU_FANG item stays in the menu. A single broadcast
					// sends all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				Entity ent = entity;
				// Uses the scoreboard of the entity's own level, not the world argument.
				Scoreboard scoreboard = ent.level().getScoreboard();
				// getObjective returns null when no objective with this name exists yet, so the
				// first run creates it below.
				Objective _obj = scoreboard.getObjective("中途加材料");
				if (_obj == null) {
					// Created as a dummy objective, so only commands or code like this change its
					// scores. It shows integers, updates its display automatically and passes null
					// as its number format.
					_obj = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name, which for a player is the
				// player's name. The entry is created if absent and set to 0, so repeated runs
				// just set 0 again.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _obj).set(0);
				{
					// LianGuJinDu is reset to 0; markSyncDirty flags the attachment so the change
					// is synced.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					// lg_ke is reset the same way on the same attachment.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to 33 rather than reset, and is flagged for sync like the two
				// resets above.
				vars.GuFang = 33;
				vars.markSyncDirty();
				// The effect is added only on the server side; on the client this step is skipped
				// while the resets above still run. LGKE lasts 2 ticks at amplifier 1, with
				// ambient and particles both off.
				if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
					_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, no such menu is open or the stack is null, and an
	 * empty slot also gives 0, so a result of 0 cannot tell these cases apart.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player) {
			AbstractContainerMenu _menu = _player.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _current) {
				// Callers must pass an index that the menu's slots contain; this file uses only 0
				// to 7.
				ItemStack _stack = _current.getSlots().get(sltid).getItem();
				if (_stack != null) {
					return _stack.getCount();
				}
			}
		}
		// This fallback makes the recipe check treat the slot as count 0.
		return 0;
	}
}

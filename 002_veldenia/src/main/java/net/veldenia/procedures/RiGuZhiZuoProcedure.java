/*
 * Consumes a fixed set of inputs from the menu a player has open, but only while the player's
 * LianGu variable is false. execute first confirms that slot 8 holds RI_GU_GU_FANG, slot 0 holds
 * one CUN_GUANG_YIN_2, slots 1 and 2 each hold one CUN_GUANG_YIN, and slots 3 to 7 are empty,
 * reading counts through getAmountInGUISlot. On a match it copies each input that carries either
 * of two named enchantments into the slot ten places higher, and then empties slots 0 to 7. It
 * then zeroes a scoreboard score, LianGuJinDu and lg_ke, sets GuFang, and applies the LGKE effect
 * on the server.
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

public class RiGuZhiZuoProcedure {
	/**
	 * Returns nothing and reports no failure: if any part of the slot pattern does not match,
	 * nothing is changed at all.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any player variable or slot is read.
		if (entity == null)
			return;
		// Each slot test falls back to ItemStack.EMPTY when the entity is not a Player or its open
		// menu is not a MenuAccessor. An empty stack's item is air, so the slot 8 test fails in
		// that case and the whole block is skipped. An empty slot has count 0, so slots 3 to 7
		// pass only when they hold nothing. For example, two CUN_GUANG_YIN stacked in slot 1 give
		// a count of 2 and block the match.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// recipe in slot 8, exact ingredients in slots 0-2, slots 3-7 empty
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.RI_GU_GU_FANG.get())
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
							? _mp.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get())
					&& RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 0) == 1
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
							? _mp.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get())
					&& RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 1) == 1
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
							? _mp.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get())
					&& RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 2) == 1
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
							? _mp.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 3) == 0
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
							? _mp.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 4) == 0
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
							? _mp.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 5) == 0
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
							? _mp.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 6) == 0
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
							? _mp.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 7) == 0) {
				// ingredients carrying a keep-enchantment are copied to slots 10-17
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Every copy into slots 10-17 is made before the clear below. Reversing the
					// order would copy the emptied slots 0-7 instead of the ingredients.
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						// The item in slot 0 is copied so that the clear further down cannot
						// change the stack placed in slot 10.
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count comes from the same slot through the helper, so the copy keeps
						// the source's size. The gate above makes that size 1 for slots 0 to 2.
						_setstack.setCount(RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is pushed into the player's inventory
						// as a copy before the slot is overwritten, so that earlier content is
						// moved rather than replaced.
						_plr.getInventory().placeItemBackInInventory(_mp.getSlots().get(10).getItem().copy());
						_mp.getSlots().get(10).set(_setstack);
						// Sends the changed slot contents to the client at once. Each copy block
						// repeats this call.
						_plr.containerMenu.broadcastChanges();
					}
				}
				// A nonzero level of either ben_ming_gu or lian_gu_shi_bao_liu qualifies the
				// stack. getOrThrow throws if either enchantment key is missing from the registry,
				// so both must be registered for this check to run.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						// Same steps as for slot 0, with slot 1 as the source and slot 11 as the
						// target.
						_setstack.setCount(RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 1));
						_plr.getInventory().placeItemBackInInventory(_mp.getSlots().get(11).getItem().copy());
						_mp.getSlots().get(11).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 maps to slot 12 under the same two-enchantment test.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 2));
						_plr.getInventory().placeItemBackInInventory(_mp.getSlots().get(12).getItem().copy());
						_mp.getSlots().get(12).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 use the same pattern, each one mapped to the slot ten above it, 3
				// to 13 up to 7 to 17.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 3));
						_plr.getInventory().placeItemBackInInventory(_mp.getSlots().get(13).getItem().copy());
						// Any slot index used here must exist in the menu's slot list, or get
						// throws. Reaching slot 17 therefore needs at least 18 slots.
						_mp.getSlots().get(13).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 4));
						_plr.getInventory().placeItemBackInInventory(_mp.getSlots().get(14).getItem().copy());
						_mp.getSlots().get(14).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 5));
						_plr.getInventory().placeItemBackInInventory(_mp.getSlots().get(15).getItem().copy());
						_mp.getSlots().get(15).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 6));
						_plr.getInventory().placeItemBackInInventory(_mp.getSlots().get(16).getItem().copy());
						_mp.getSlots().get(16).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
								ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
								? _mp.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(RiGuZhiZuoProcedure.getAmountInGUISlot(entity, 7));
						_plr.getInventory().placeItemBackInInventory(_mp.getSlots().get(17).getItem().copy());
						// Slot 17 is the highest index this method writes to.
						_mp.getSlots().get(17).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Clears only slots 0-7. The recipe in slot 8 is not touched here.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					// Runs after all eight copy checks, so each enchanted input has already been
					// copied before its source slot is emptied.
					_mp.getSlots().get(0).set(ItemStack.EMPTY);
					_mp.getSlots().get(1).set(ItemStack.EMPTY);
					_mp.getSlots().get(2).set(ItemStack.EMPTY);
					_mp.getSlots().get(3).set(ItemStack.EMPTY);
					_mp.getSlots().get(4).set(ItemStack.EMPTY);
					_mp.getSlots().get(5).set(ItemStack.EMPTY);
					_mp.getSlots().get(6).set(ItemStack.EMPTY);
					_mp.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_plr.containerMenu.broadcastChanges();
				}
				{
					// Passed as the auto-update flag when the objective has to be created.
					boolean _bool = true;
					Entity _ent = entity;
					Scoreboard sc = entity.level().getScoreboard();
					// The objective is looked up by its name string and created only when it is
					// absent. Later calls reuse the same objective.
					Objective so = sc.getObjective("中途加材料");
					if (so == null) {
						// A dummy criterion means only commands or code change the score. It is
						// shown as an integer.
						so = sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
								ObjectiveCriteria.RenderType.INTEGER, _bool, null);
					}
					// The score is keyed by the entity's scoreboard name, not by the entity, and
					// it is set to 0 on every successful match.
					sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), so).set(0);
				}
				{
					// Each player variable is fetched and written in its own block. markSyncDirty
					// flags the attachment so that the change is synced.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke starts again from 0, as LianGuJinDu does above.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is always set to 106 here, whatever value it held before.
					_vars.GuFang = 106;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// with the ambient and particle flags both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for a non-player entity, for any other kind of menu, or for an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
			ItemStack itemstack = _mp.getSlots().get(sltid).getItem();
			// A null stack also yields 0, through the fallback below.
			if (itemstack != null) {
				return itemstack.getCount();
			}
		}
		return 0;
	}
}

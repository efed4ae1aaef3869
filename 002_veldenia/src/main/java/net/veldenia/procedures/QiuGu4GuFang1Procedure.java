/*
 * Runs a crafting step for a custom menu. It acts only when the player's LianGu flag is off and
 * the open menu holds QIU_GU_4_GU_FANG in slot 8 plus an exact ingredient layout in slots 0–7.
 * Every read goes through the player's containerMenu cast to VeldeniaModMenus.MenuAccessor, and
 * getAmountInGUISlot supplies stack counts from those same slots. Before slots 0–7 are wiped, any
 * stack there carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the slot
 * ten places higher. It then zeroes two scoreboard scores and two progress variables, sets GuFang
 * to 554 and briefly applies the LGKE effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds only static methods and keeps no state of its own; everything it changes lives in the
 * menu, the scoreboard and the player's attached variables.
 */
public class QiuGu4GuFang1Procedure {
	/**
	 * If the entity is not a Player, or its open menu is not a MenuAccessor, every slot read
	 * yields ItemStack.EMPTY, so the slot 8 item check fails and nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole recipe is skipped while the player's LianGu flag is true, so a flagged player
		// cannot start it again.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Requires an exact match: slot 8 must hold QIU_GU_4_GU_FANG, checked by item only and
			// at any count. Slot 0 needs exactly one YANSHANGGU, and slots 1 and 2 need stacks of
			// exactly 64 XIAO_QIU_CAO and JIN_ZAN_CAO. Slots 3–7 must be empty, meaning item AIR
			// with count 0. For example, 63 XIAO_QIU_CAO in slot 1, or any item in slot 5, makes
			// the whole condition false and leaves everything unchanged.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIU_GU_4_GU_FANG.get())
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YANSHANGGU.get())
					&& getAmountInGUISlot(entity, 0) == 1 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.XIAO_QIU_CAO.get().asItem()
					&& getAmountInGUISlot(entity, 1) == 64
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem())
					&& getAmountInGUISlot(entity, 2) == 64 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 3) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 4) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0) {
				// Checks slot 0 for either enchantment. getEnchantmentLevel returns 0 when the
				// enchantment is absent, so any level of 1 or more counts. getOrThrow throws if
				// either key is missing from the world's enchantment registry, which aborts the
				// procedure before any slot is cleared.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
					// Binds _plr and _ma again because the pattern variables from the test above
					// are out of scope inside this block.
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)) {
						// A copy is taken so the saved stack survives the clearing of slot 0
						// further down.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maSlotItem ? _maSlotItem.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 goes back to the player's inventory
						// first, or is dropped if there is no room, so the overwrite below does
						// not destroy it.
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
						// The preserved stack from slot i always goes to slot i + 10, so slots 0–7
						// map to 10–17. For example, an enchanted YANSHANGGU in slot 0 lands in
						// slot 10.
						_ma.getSlots().get(10).set(_setstack);
						// broadcastChanges pushes the updated slot contents to the client so the
						// menu display matches the server.
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Does the same preservation for slot 1, moving it to slot 11; the six blocks
				// after it repeat this for slots 2–7 into slots 12–17.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maSlotItem ? _maSlotItem.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
						_ma.getSlots().get(11).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maSlotItem ? _maSlotItem.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
						_ma.getSlots().get(12).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maSlotItem ? _maSlotItem.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
						_ma.getSlots().get(13).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maSlotItem ? _maSlotItem.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
						_ma.getSlots().get(14).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maSlotItem ? _maSlotItem.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
						_ma.getSlots().get(15).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maSlotItem ? _maSlotItem.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
						_ma.getSlots().get(16).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
						(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma)) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maSlotItem ? _maSlotItem.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
						_ma.getSlots().get(17).set(_setstack);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// Clearing must come after all eight preservation blocks, because they copy from
				// these slots; clearing earlier would leave only empty stacks to save. Slot 8,
				// which holds the recipe item, is not cleared and stays in the menu.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					_ma.getSlots().get(0).set(ItemStack.EMPTY);
					_ma.getSlots().get(1).set(ItemStack.EMPTY);
					_ma.getSlots().get(2).set(ItemStack.EMPTY);
					_ma.getSlots().get(3).set(ItemStack.EMPTY);
					_ma.getSlots().get(4).set(ItemStack.EMPTY);
					_ma.getSlots().get(5).set(ItemStack.EMPTY);
					_ma.getSlots().get(6).set(ItemStack.EMPTY);
					_ma.getSlots().get(7).set(ItemStack.EMPTY);
					_plr.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// If the objective does not exist yet, it is created as a dummy integer
					// objective, so the score reset below always has an objective to write to.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name and set to 0, and the
					// entry is created if it is missing.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Resets the second objective to 0 in the same way, creating it first if
					// absent.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable write fetches the player's attachment, changes one field and
					// calls markSyncDirty to flag the change. LianGuJinDu and lg_ke both restart
					// at 0.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 554 whenever the recipe matches.
					_vars.GuFang = 554;
					_vars.markSyncDirty();
				}
				// The effect is added only when the level is not client-side, so the client copy
				// of the entity is never given it.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
					// Lasts 2 ticks at amplifier 1, not ambient and with particles hidden, so it
					// ends almost at once.
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the stack count in menu slot sltid, or 0 when the entity is not a Player or its open
	 * menu is not a MenuAccessor. An empty slot returns count 0, which the recipe check relies on
	 * for slots 3–7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack _slt = _ma.getSlots().get(sltid).getItem();
			if (_slt != null)
				return _slt.getCount();
		}
		// Falls through to 0 for non-players, for other menu types and for a null stack.
		return 0;
	}
}

/*
 * Runs one crafting attempt against whatever menu the player currently has open, provided it
 * implements VeldeniaModMenus.MenuAccessor. All slot reads and writes go through that accessor's
 * slot list, and getAmountInGUISlot supplies the counts. Control passes through a single recipe
 * test and, only if it passes, a fixed sequence: preservation into slots 10-17, clearing of inputs
 * 0-7, resetting a scoreboard score and three player variables, then a short effect on the server
 * side. State is shared through the player's PLAYER_VARIABLES attachment, flagged with
 * markSyncDirty, and through the menu slots, pushed to the client with broadcastChanges.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for a workbench menu that implements VeldeniaModMenus.MenuAccessor. When the
 * recipe in slot 8 matches, it keeps copies of enchanted ingredients, empties input slots 0-7,
 * resets the progress values and sets GuFang to 147.
 */
public class SanzhuanyuanlaoguzhizuoProcedure {
	/**
	 * Does nothing unless the entity's LianGu flag is false and the recipe matches. For an entity
	 * that is not a player with a MenuAccessor menu open, every slot read falls back to
	 * ItemStack.EMPTY, so the slot 8 test fails and nothing changes. Each test repeats the
	 * instanceof checks instead of caching the menu, so each one reads the live slot.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null guard must come first because getData is called on the entity in the recipe
		// test. Example: with exactly one E_YUANLAOGURZHUAN in each of slots 0-2, the recipe item
		// in slot 8 and slots 3-7 empty, every test passes. If slot 0 holds two,
		// getAmountInGUISlot returns 2, which is not 1, and the whole craft is skipped.
		if (entity == null)
			return;
		// Recipe: recipe item in slot 8, one ingredient each in slots 0-2, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANLAOGUGUFANG.get()
				&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_YUANLAOGURZHUAN.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_YUANLAOGURZHUAN.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_YUANLAOGURZHUAN.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Ingredients carrying a preserving enchantment are copied into the matching slot 10-17
			if ((((entity instanceof Player _getMcItem1 && _getMcItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _getMcItem2 && _getMcItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
					== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				// The enclosing test has already proved the menu is a MenuAccessor, so the EMPTY
				// fallback is not reached here. The copy keeps the slot's enchantments, which the
				// clearing step below would otherwise discard.
				ItemStack _setstack = (entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count is read from the same slot by getAmountInGUISlot, so it equals the
				// stack's own count; with the recipe matched that is 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sat in slot 10 is handed back to the player's inventory before
				// being overwritten on the next line, so an earlier preserved item is returned
				// rather than lost. A copy is passed because the slot's own stack is replaced
				// right after.
				_player.getInventory().placeItemBackInInventory(_mAccess.getSlots().get(10).getItem().copy());
				// Replaces slot 10 outright; the previous contents were already returned above.
				_mAccess.getSlots().get(10).set(_setstack);
				// Sends the changed slots to the client so the screen matches the server-side
				// menu.
				_player.containerMenu.broadcastChanges();
			}
			// The same steps as for slot 0, with input slot 1 mapped to slot 11; each target slot
			// is the input index plus 10.
			if ((((entity instanceof Player _getMcItem5 && _getMcItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _getMcItem6 && _getMcItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
					== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// For example, if slot 11 still holds a stack from an earlier craft, that stack
				// goes back to the player before this ingredient takes its place.
				_player.getInventory().placeItemBackInInventory(_mAccess.getSlots().get(11).getItem().copy());
				_mAccess.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// The same steps for input slot 2, preserved into slot 12.
			if ((((entity instanceof Player _getMcItem9 && _getMcItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _getMcItem10 && _getMcItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
					== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_mAccess.getSlots().get(12).getItem().copy());
				_mAccess.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// The same steps for input slot 3, preserved into slot 13, keeping the index-plus-10
			// mapping.
			if ((((entity instanceof Player _getMcItem13 && _getMcItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _getMcItem14 && _getMcItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
					== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_mAccess.getSlots().get(13).getItem().copy());
				_mAccess.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// The same steps for input slot 4, preserved into slot 14.
			if ((((entity instanceof Player _getMcItem17 && _getMcItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _getMcItem18 && _getMcItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
					== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_mAccess.getSlots().get(14).getItem().copy());
				_mAccess.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// The same steps for input slot 5, preserved into slot 15.
			if ((((entity instanceof Player _getMcItem21 && _getMcItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _getMcItem22 && _getMcItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
					== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_mAccess.getSlots().get(15).getItem().copy());
				_mAccess.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// The same steps for input slot 6, preserved into slot 16.
			if ((((entity instanceof Player _getMcItem25 && _getMcItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _getMcItem26 && _getMcItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
					== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_mAccess.getSlots().get(16).getItem().copy());
				_mAccess.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// The same steps for input slot 7, preserved into slot 17.
			if ((((entity instanceof Player _getMcItem29 && _getMcItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
					== 1
					|| ((entity instanceof Player _getMcItem30 && _getMcItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench ? _mWorkbench.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
					== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mWorkbench
						? _mWorkbench.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_mAccess.getSlots().get(17).getItem().copy());
				_mAccess.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _entGetArmor = entity;
				// This must run after the eight copy steps above, because they read slots 0-7.
				// Clearing first would leave nothing to preserve. The recipe in slot 8
				// is not emptied here, and neither are the preserved copies in slots 10-17.
				if (_entGetArmor instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
					// Setting ItemStack.EMPTY removes the whole stack whatever its count, rather
					// than shrinking it by one.
					_mAccess.getSlots().get(0).set(ItemStack.EMPTY);
					_mAccess.getSlots().get(1).set(ItemStack.EMPTY);
					_mAccess.getSlots().get(2).set(ItemStack.EMPTY);
					_mAccess.getSlots().get(3).set(ItemStack.EMPTY);
					_mAccess.getSlots().get(4).set(ItemStack.EMPTY);
					_mAccess.getSlots().get(5).set(ItemStack.EMPTY);
					_mAccess.getSlots().get(6).set(ItemStack.EMPTY);
					_mAccess.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight writes is enough, because
					// broadcastChanges sends every slot that changed.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// The same string is used as the objective's key and as its display name.
				final String _objective = "中途加材料";
				// The score written for this player; it is reset whenever a craft succeeds.
				final int _value = 0;
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when the objective does not exist yet, which only
				// happens the first time on a given scoreboard.
				Objective _obj = _sc.getObjective(_objective);
				if (_obj == null) {
					// Creates the objective as a dummy integer objective, so only commands or code
					// change its scores. Later calls find it through getObjective and skip this
					// step.
					_obj = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name, which for a player is the
				// player's name. The entry is created if it is missing, so set below always has a
				// target.
				ScoreAccess _sc2 = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj);
				// Overwrites any earlier value with 0 instead of adding to it.
				_sc2.set(_value);
			}
			{
				// Each block fetches the attachment again; markSyncDirty flags the changed
				// variables so they are synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0 for the next craft.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is likewise reset to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The fixed value 147 is written whatever GuFang held before.
				_vars.GuFang = 147;
				_vars.markSyncDirty();
			}
			// Applied on the server only, so the client does not add its own copy. The effect
			// lasts 2 ticks at amplifier 1, which is the second level because amplifiers start at
			// 0. It is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in the given slot of the open MenuAccessor menu; the recipe test uses
	 * it to require counts of exactly 1 or 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// For a non-player entity, or a player whose open menu is not a MenuAccessor, the result
		// falls through to 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
			ItemStack stack = _mAccess.getSlots().get(sltid).getItem();
			// An empty slot yields count 0, which is what the "== 0" tests for slots 3-7 rely on.
			if (stack != null)
				return stack.getCount();
		}
		// The fallback 0 makes the "== 1" tests fail, so no craft happens without the right menu
		// open.
		return 0;
	}
}

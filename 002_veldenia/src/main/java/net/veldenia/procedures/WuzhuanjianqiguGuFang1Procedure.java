/*
 * Checks a player's open mod menu for one exact arrangement of items and, when it matches, moves
 * any enchanted inputs into an output row, empties the inputs and resets or sets several pieces of
 * per-player state. Every slot read goes through the player's current container menu cast to
 * VeldeniaModMenus.MenuAccessor, so a non-player or a player with any other menu open reads every
 * slot as ItemStack.EMPTY. On a match the steps run in a fixed order: copy preserved inputs to
 * slots 10–17, clear slots 0–7, zero two scoreboard scores, write three attached variables, then
 * apply an effect server-side. getAmountInGUISlot supplies every stack count used by the check and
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
 * Stateless holder of static methods; the only state touched is the player's open menu, the
 * player's attached variables and the level scoreboard.
 */
public class WuzhuanjianqiguGuFang1Procedure {
	/**
	 * The world argument is used only to reach the enchantment registry; all other work reads and
	 * writes through the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole procedure is skipped while the player's LianGu flag is true; this method reads
		// the flag but never changes it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// The match needs slot 8 to hold the recipe item (its count is not checked), slot 0 to
			// hold exactly one JIANQIGU, slots 1 and 2 each exactly one JIAN_QI_GU_3, and slots
			// 3–7 to be air with count 0. Example: slot 1 holding two JIAN_QI_GU_3 fails because
			// getAmountInGUISlot returns 2, not 1. Slots beyond 8 are not inspected.
			if ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck17 ? _mCldCheck17.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == ((VeldeniaModItems.WUZHUANJIANQIGU_GU_FANG.get())) && ((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck18 ? _mCldCheck18.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModItems.JIANQIGU.get())) && getAmountInGUISlot(entity, 0) == 1 && ((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck19 ? _mCldCheck19.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModItems.JIAN_QI_GU_3.get())) && getAmountInGUISlot(entity, 1) == 1 && ((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck20 ? _mCldCheck20.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModItems.JIAN_QI_GU_3.get())) && getAmountInGUISlot(entity, 2) == 1
					&& ((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck21 ? _mCldCheck21.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem())) && getAmountInGUISlot(entity, 3) == 0 && ((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck22 ? _mCldCheck22.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem())) && getAmountInGUISlot(entity, 4) == 0 && ((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck23 ? _mCldCheck23.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem()))
							&& getAmountInGUISlot(entity, 5) == 0
							&& ((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck24 ? _mCldCheck24.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem()))
							&& getAmountInGUISlot(entity, 6) == 0
							&& ((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck25 ? _mCldCheck25.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem())) && getAmountInGUISlot(entity, 7) == 0) {
				// An input slot is preserved when either enchantment has a level other than 0 on
				// its stack. getOrThrow throws when the key is absent from the world's registry,
				// so both ids must be registered or this line fails.
				if (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck27 ? _mCldCheck27.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck30 ? _mCldCheck30.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Repeats the player and menu test to bind the menu variable used for the
					// writes below.
					if (entity instanceof Player _plrOpenCldOpen33 && _plrOpenCldOpen33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenCldOpen33) {
						// copy() gives an independent stack, so clearing slot 0 later does not
						// also empty the preserved item.
						ItemStack _setstack = (entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck34 ? _mCldCheck34.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// Reapplies the count read through getAmountInGUISlot, which here equals
						// the copied stack's own count (1 for slot 0 after the match check).
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is handed to the player's inventory
						// first, so the set on the next line does not silently overwrite it.
						_plrOpenCldOpen33.getInventory().placeItemBackInInventory(_mOpenCldOpen33.getSlots().get(10).getItem().copy());
						// Input slot i maps to output slot i + 10; slot 0 goes to slot 10.
						_mOpenCldOpen33.getSlots().get(10).set(_setstack);
						// Pushes the changed slots out to the menu's listeners so the client view
						// stays in step.
						_plrOpenCldOpen33.containerMenu.broadcastChanges();
					}
				}
				// Same preservation step for slot 1 into slot 11. Example: slot 1 holding one
				// JIAN_QI_GU_3 with ben_ming_gu puts a one-item copy in slot 11 and moves slot
				// 11's previous stack to the inventory.
				if (((entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck37 ? _mCldCheck37.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck40 ? _mCldCheck40.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrOpenCldOpen43 && _plrOpenCldOpen43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenCldOpen43) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck44 ? _mCldCheck44.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plrOpenCldOpen43.getInventory().placeItemBackInInventory(_mOpenCldOpen43.getSlots().get(11).getItem().copy());
						_mOpenCldOpen43.getSlots().get(11).set(_setstack);
						_plrOpenCldOpen43.containerMenu.broadcastChanges();
					}
				}
				// Same preservation step for slot 2 into slot 12.
				if (((entity instanceof Player _plrCldCheck47 && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck47 ? _mCldCheck47.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck50 ? _mCldCheck50.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrOpenCldOpen53 && _plrOpenCldOpen53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenCldOpen53) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck54 && _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck54 ? _mCldCheck54.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Old slot 12 contents go to the inventory before the copy replaces them.
						_plrOpenCldOpen53.getInventory().placeItemBackInInventory(_mOpenCldOpen53.getSlots().get(12).getItem().copy());
						_mOpenCldOpen53.getSlots().get(12).set(_setstack);
						_plrOpenCldOpen53.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 3 into slot 13; the match above already required slot 3 to be
				// air with count 0.
				if (((entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck57 ? _mCldCheck57.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck60 ? _mCldCheck60.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrOpenCldOpen63 && _plrOpenCldOpen63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenCldOpen63) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck64 && _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck64 ? _mCldCheck64.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plrOpenCldOpen63.getInventory().placeItemBackInInventory(_mOpenCldOpen63.getSlots().get(13).getItem().copy());
						_mOpenCldOpen63.getSlots().get(13).set(_setstack);
						_plrOpenCldOpen63.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 4 into slot 14.
				if (((entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck67 ? _mCldCheck67.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck70 && _plrCldCheck70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck70 ? _mCldCheck70.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrOpenCldOpen73 && _plrOpenCldOpen73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenCldOpen73) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck74 && _plrCldCheck74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck74 ? _mCldCheck74.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plrOpenCldOpen73.getInventory().placeItemBackInInventory(_mOpenCldOpen73.getSlots().get(14).getItem().copy());
						_mOpenCldOpen73.getSlots().get(14).set(_setstack);
						_plrOpenCldOpen73.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 5 into slot 15.
				if (((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck77 ? _mCldCheck77.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck80 && _plrCldCheck80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck80 ? _mCldCheck80.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrOpenCldOpen83 && _plrOpenCldOpen83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenCldOpen83) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck84 && _plrCldCheck84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck84 ? _mCldCheck84.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plrOpenCldOpen83.getInventory().placeItemBackInInventory(_mOpenCldOpen83.getSlots().get(15).getItem().copy());
						_mOpenCldOpen83.getSlots().get(15).set(_setstack);
						_plrOpenCldOpen83.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 6 into slot 16.
				if (((entity instanceof Player _plrCldCheck87 && _plrCldCheck87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck87 ? _mCldCheck87.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck90 && _plrCldCheck90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck90 ? _mCldCheck90.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrOpenCldOpen93 && _plrOpenCldOpen93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenCldOpen93) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck94 && _plrCldCheck94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck94 ? _mCldCheck94.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plrOpenCldOpen93.getInventory().placeItemBackInInventory(_mOpenCldOpen93.getSlots().get(16).getItem().copy());
						_mOpenCldOpen93.getSlots().get(16).set(_setstack);
						_plrOpenCldOpen93.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 7 into slot 17, the last of the 0–7 to 10–17 pairs.
				if (((entity instanceof Player _plrCldCheck97 && _plrCldCheck97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck97 ? _mCldCheck97.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldCheck100 && _plrCldCheck100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck100 ? _mCldCheck100.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plrOpenCldOpen103 && _plrOpenCldOpen103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenCldOpen103) {
						ItemStack _setstack = (entity instanceof Player _plrCldCheck104 && _plrCldCheck104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck104 ? _mCldCheck104.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plrOpenCldOpen103.getInventory().placeItemBackInInventory(_mOpenCldOpen103.getSlots().get(17).getItem().copy());
						_mOpenCldOpen103.getSlots().get(17).set(_setstack);
						_plrOpenCldOpen103.containerMenu.broadcastChanges();
					}
				}
				// Clearing must come after all eight copy steps; if it ran first, every
				// enchantment test would read an empty slot and nothing would be preserved. Slot 8
				// and slots 10–17 are left untouched here.
				if (entity instanceof Player _plrOpenClear && _plrOpenClear.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mOpenClear) {
					_mOpenClear.getSlots().get(0).set(ItemStack.EMPTY);
					_mOpenClear.getSlots().get(1).set(ItemStack.EMPTY);
					_mOpenClear.getSlots().get(2).set(ItemStack.EMPTY);
					_mOpenClear.getSlots().get(3).set(ItemStack.EMPTY);
					_mOpenClear.getSlots().get(4).set(ItemStack.EMPTY);
					_mOpenClear.getSlots().get(5).set(ItemStack.EMPTY);
					_mOpenClear.getSlots().get(6).set(ItemStack.EMPTY);
					_mOpenClear.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight writes sends the cleared slots to listeners.
					_plrOpenClear.containerMenu.broadcastChanges();
				}
				{
					// Resets this entity's score on the first objective to 0, creating the
					// objective first if the scoreboard does not have it yet.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by its exact name string, so the creation call
					// below must use the same string or each run would add a new one.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score holder is built from the entity's scoreboard name, so the score is
					// keyed by name rather than by the entity object.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Same reset to 0 for the second objective, with the same create-if-missing
					// step.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Zeroes LianGuJinDu on the player's attached variables.
					double _setval = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
					// markSyncDirty follows each write so the changed variables are flagged for
					// syncing; the three blocks each repeat the write-then-flag pair.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// Zeroes lg_ke on the same attached variables.
					double _setval = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// Stores the fixed value 613 in GuFang; it is written as-is and not derived
					// from any slot.
					double _setval = 613;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Runs only on the server side of a living entity. The effect lasts 2 ticks at
				// amplifier 1 (level II), with ambient and visible particles both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot, or 0 when the entity is not a player
	 * or its open menu is not a MenuAccessor; an empty slot holds ItemStack.EMPTY, whose count is
	 * 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		// Same player and menu test as the inline reads in execute, so both paths agree on which
		// menus count.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(slotid).getItem();
			// The null check returns 0 rather than throwing if a slot reports no stack.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for every case above that does not return a real count.
		return 0;
	}
}

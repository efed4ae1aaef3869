/*
 * Checks a fixed crafting layout in the player's open custom menu. When the layout matches and a
 * player flag is off, it consumes the inputs and starts a process by resetting player state. Slot
 * 8 must hold the recipe item, and slots 0 to 7 must hold an exact set of ingredients in exact
 * counts. Inputs that carry either of two custom enchantments are first copied into the slot ten
 * places higher, and then all eight input slots are emptied. After that, a scoreboard score and
 * three player variables are reset and a very short effect is applied, with getAmountInGUISlot
 * supplying every count the checks compare.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds one static entry point and a slot-count helper but keeps no state of its own, so all state
 * it touches lives in the menu slots, the scoreboard and the player's data attachment.
 */
public class Nuligugufang2Procedure {

	/**
	 * Uses world only for registry access to the two enchantments and reads and writes everything
	 * else through the entity. Nothing happens unless entity is a Player whose containerMenu
	 * implements MenuAccessor, because otherwise every slot read yields ItemStack.EMPTY and the
	 * slot 8 test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the getData call just below, so the method returns before
		// any read.
		if (entity == null)
			return;
		// Proceeds only while the LianGu flag is false; this method reads that flag but never
		// changes it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Every condition is joined by &&, so the first mismatch stops the remaining reads.
			// Slot 0 with one YU_JUN_GU, slot 1 with one AI_BIE_CHI, slot 2 with exactly 64
			// GUCAIYUANSHI and slots 3 to 7 empty passes. A count of 63 in slot 2, or two in slot
			// 0, fails. An empty slot passes because the empty stack reports the air item and a
			// count of 0. Slot 8 is only tested here and is never cleared or changed.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NULIGUGUFANG.get())
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_JUN_GU.get())
					&& (getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.AI_BIE_CHI.get())
					&& (getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
					&& (getAmountInGUISlot(entity, 2) == 64)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 7) == 0)) {
				// ingredients enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept: copied into slots 10-17 before the inputs are cleared
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					// The copy keeps the stack's components, enchantments included. set() replaces
					// whatever slot 10 held before; an earlier item there goes to the player's
					// inventory first.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is re-read from slot 0 through the helper, so it equals the source
					// stack; for example, one YU_JUN_GU gives a copy of count 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					_player.getInventory().placeItemBackInInventory(_slotMenu.getSlots().get(10).getItem().copy());
					_slotMenu.getSlots().get(10).set(_setstack);
					// broadcastChanges pushes the menu's changed slots to its listeners, and it is
					// called after each kept copy so slot 10 is sent before the next block runs.
					_player.containerMenu.broadcastChanges();
				}
				// Runs the same enchantment test for slot 1. Both enchantments are looked up again
				// on every check, and getOrThrow throws if either key is absent from the
				// enchantment registry, which would abort the whole call midway.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					// The target index is always the source index plus 10, so slot 1 goes to slot
					// 11 here.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_slotMenu.getSlots().get(11).getItem().copy());
					_slotMenu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Slot 2 maps to slot 12, and if its stack carries either enchantment the whole
				// stack is copied. For example, 64 enchanted GUCAIYUANSHI produce a 64-count copy
				// in slot 12.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					// Gives 64 in every case that reaches here, since the entry condition demanded
					// exactly 64 in slot 2.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_slotMenu.getSlots().get(12).getItem().copy());
					_slotMenu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Slots 3 to 7 follow the same pattern and map to slots 13 through 17.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_slotMenu.getSlots().get(13).getItem().copy());
					_slotMenu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_slotMenu.getSlots().get(14).getItem().copy());
					_slotMenu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_slotMenu.getSlots().get(15).getItem().copy());
					_slotMenu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_slotMenu.getSlots().get(16).getItem().copy());
					_slotMenu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// This is the last of the eight blocks: slot 7 maps to slot 17, the highest index
				// the method touches, so the menu's slot list must reach index 17 or the get call
				// throws.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_slotMenu.getSlots().get(17).getItem().copy());
					_slotMenu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// The clearing must come after all eight copy blocks because those copies read
				// from slots 0 to 7; emptying the slots first would leave nothing to keep.
				// Ingredients without either enchantment are simply removed and are not returned
				// anywhere.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
					// Setting the empty stack leaves each input slot empty, which also makes an
					// immediate second call fail the slot 0 to 2 item checks.
					_slotMenu.getSlots().get(0).set(ItemStack.EMPTY);
					_slotMenu.getSlots().get(1).set(ItemStack.EMPTY);
					_slotMenu.getSlots().get(2).set(ItemStack.EMPTY);
					_slotMenu.getSlots().get(3).set(ItemStack.EMPTY);
					_slotMenu.getSlots().get(4).set(ItemStack.EMPTY);
					_slotMenu.getSlots().get(5).set(ItemStack.EMPTY);
					_slotMenu.getSlots().get(6).set(ItemStack.EMPTY);
					_slotMenu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcastChanges covers all eight clears.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Resets the progress state for the run that a successful match starts: one
					// scoreboard score, three player variables and a brief effect.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The same literal is passed as the display text when the objective is created
					// below; lookups find the objective only by this exact name string.
					String _name = "中途加材料";
					Objective _so = _sc.getObjective(_name);
					// The objective is created on first use with the dummy criterion, so no game
					// statistic changes its scores automatically, and it is rendered as an
					// integer. Later calls reuse the existing objective.
					if (_so == null)
						_so = _sc.addObjective(_name, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name, so for a player it
					// follows the player's name rather than an entity object.
					ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					// The score is written as 0 on every successful match, whatever value it held
					// before.
					int _islog_ = 0;
					_sco.set(_islog_);
					// LianGuJinDu and lg_ke are set to 0 and GuFang to 635, and each write is
					// followed by markSyncDirty. A new field written here should keep the same
					// pairing.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 635;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The effect is added only when the level is not client side. It has a
					// duration of 2 ticks and amplifier 1, is not ambient and shows no particles.
					// At 20 ticks per second, 2 ticks is a tenth of a second.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the stack size in one slot of the player's open MenuAccessor menu, or 0 for any
	 * other entity or menu. For example, slot 2 holding 64 items returns 64, and a non-player
	 * entity returns 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// sltid is used directly as the list index without a range check, and callers in this
			// class pass only 0 to 7.
			Slot _slt = _menu.getSlots().get(sltid);
			// An empty slot returns the empty stack's count of 0, which is the value the emptiness
			// checks for slots 3 to 7 compare against.
			if (_slt.getItem() != null)
				return _slt.getItem().getCount();
		}
		// This is the fallback when the entity is not a player or the open menu lacks
		// MenuAccessor. Because the slot 8 test fails first in that case, execute never reaches
		// the count checks.
		return 0;
	}
}

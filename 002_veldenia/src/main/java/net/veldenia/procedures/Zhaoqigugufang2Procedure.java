/*
 * Runs one crafting step in a custom menu. When the player variable LianGu is false and the menu's
 * slots hold an exact recipe, it moves enchanted inputs to output slots, empties the inputs and
 * resets the player's progress values. execute reads each slot through the player's open container
 * menu, which must implement VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies the
 * stack counts used both in the recipe test and when sizing the copied stacks. Order matters:
 * inputs are copied out to slots 10-17 before slots 0-7 are emptied, and only then are the
 * scoreboard score, the player variables and the effect updated. Non-player entities, and players
 * with another menu open, fail the recipe test and nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and no fields. All state it reads or writes lives in the menu slots,
 * the player's attached PLAYER_VARIABLES data and the level's scoreboard.
 */
public class Zhaoqigugufang2Procedure {
	/**
	 * Expects the player's recipe menu to be open. world only supplies registry access for the
	 * enchantment lookups, while entity is both the source of the menu and the holder of the
	 * variables that are reset. When the recipe test fails, the method returns without touching
	 * anything.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it further down.
		if (entity == null)
			return;
		// Recipe test, evaluated left to right with short-circuiting. LianGu must be false, slot 8
		// must hold ZHAOQI_GU_GU_FANG, slot 0 exactly one HU_GU, slot 1 exactly one SHENG_JI_XIE,
		// slot 2 exactly 50 GUCAIYUANSHI, and slots 3-7 must be empty (the air item with count 0).
		// Counts are exact, so 51 GUCAIYUANSHI or two HU_GU fail just as a missing item does. If
		// the entity is not a Player or its menu is not a MenuAccessor, every read falls back to
		// ItemStack.EMPTY, whose item is air, so the slot 8 check fails.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck14
						? _mTabCheck14.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHAOQI_GU_GU_FANG.get()
				&& ((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck20
						? _mTabCheck20.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck26
						? _mTabCheck26.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENG_JI_XIE.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck32
						? _mTabCheck32.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 50)
				&& ((entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck38
						? _mTabCheck38.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck44
						? _mTabCheck44.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck50
						? _mTabCheck50.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck56
						? _mTabCheck56.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldCheck61 && _plrCldCheck61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck62
						? _mTabCheck62.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// input stacks carrying a kept enchantment are copied to the matching output slot (input + 10)
			if (((entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70
					? _menu70.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71
							? _menu71.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d
							? 1
							: 0) == 1) {
				// The casts are repeated here to bind _player and _menu for the write. The recipe
				// test has already required both to hold.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// Copies the stack, so the output slot gets its own stack instead of
						// sharing the input's.
						ItemStack _setstack = (((entity instanceof Player _plrCldCheck78 && _plrCldCheck78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck79
								? _mTabCheck79.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).copy());
						// The count comes from a fresh read of slot 0. With the recipe met this is
						// 1, the same count the copy already carries.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever sat in output slot 10 is handed back to the player's inventory
						// before it is overwritten, so an earlier result is not destroyed.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Slot 10 now holds the copied input. Slot 0 still holds its own stack and
						// is emptied only in the clearing block further down.
						_menu.getSlots().get(10).set(_setstack);
					}
					// Sends the changed slots to the client right after this copy.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 1: a nonzero level of either ben_ming_gu or lian_gu_shi_bao_liu
			// qualifies. getEnchantmentLevel yields an int, so != 0d is a plain comparison with
			// zero, and the 1/0 mapping followed by == 1 gives the same answer as that comparison.
			// getOrThrow throws if either key is absent from the enchantment registry, so both
			// enchantments must be registered for the method to get past this point.
			if (((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu89
					? _menu89.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu90
							? _menu90.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d
							? 1
							: 0) == 1) {
				// Binds the player and menu again for the write to output slot 11.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// The copy is taken before the inputs are cleared. Reading slot 1 after
						// the clearing block would give an empty stack.
						ItemStack _setstack = (((entity instanceof Player _plrCldCheck103 && _plrCldCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck104
								? _mTabCheck104.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).copy());
						// The count is read again from slot 1, which the recipe test fixed at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Output slot 11 pairs with input slot 1 by the +10 offset, and its old
						// contents go back to the player first.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
					}
					// Syncs the slot 11 change to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 branch, using the same two-enchantment test on the GUCAIYUANSHI stack.
			if (((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu114
					? _menu114.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr115 && _plr115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu115
							? _menu115.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// Slot 2's stack is copied, enchantments included, for output slot 12.
						ItemStack _setstack = (((entity instanceof Player _plrCldCheck128 && _plrCldCheck128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck129
								? _mTabCheck129.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).copy());
						// Worked case: the recipe test fixed slot 2 at exactly 50, so an enchanted
						// stack there lands in slot 12 as a stack of 50.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's previous contents are returned to the player before being
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 through 7 repeat the same check, each mapping to the output slot ten above
			// it.
			if (((entity instanceof Player _plr139 && _plr139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu139
					? _menu139.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr140 && _plr140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu140
							? _menu140.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plrCldCheck153 && _plrCldCheck153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck154
								? _mTabCheck154.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Slot 3 maps to output 13 by the same offset: 3 + 10 = 13.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 branch, paired with output slot 14.
			if (((entity instanceof Player _plr164 && _plr164.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu164
					? _menu164.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr165 && _plr165.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu165
							? _menu165.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plrCldCheck178 && _plrCldCheck178.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck179
								? _mTabCheck179.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						// Slot 14 receives the copy of input slot 4.
						_menu.getSlots().get(14).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 branch, paired with output slot 15.
			if (((entity instanceof Player _plr189 && _plr189.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu189
					? _menu189.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr190 && _plr190.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu190
							? _menu190.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plrCldCheck203 && _plrCldCheck203.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck204
								? _mTabCheck204.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 branch, paired with output slot 16.
			if (((entity instanceof Player _plr214 && _plr214.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu214
					? _menu214.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr215 && _plr215.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu215
							? _menu215.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plrCldCheck228 && _plrCldCheck228.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck229
								? _mTabCheck229.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 branch, the last input, paired with output slot 17. The recipe item in slot 8
			// has no output counterpart and is never copied.
			if (((entity instanceof Player _plr239 && _plr239.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu239
					? _menu239.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plr240 && _plr240.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu240
							? _menu240.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plrCldCheck253 && _plrCldCheck253.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabCheck254
								? _mTabCheck254.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
					}
					// This broadcast covers only the slot 17 write; the clearing block below sends
					// its own.
					_player.containerMenu.broadcastChanges();
				}
			}
			// consume the ingredients in slots 0-7
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				{
					// Slot 8 is never cleared, so the recipe item stays
					// in the menu after this step.
					ItemStack _setstack = ItemStack.EMPTY;
					// The inputs are emptied only after every copy above. Emptying them first
					// would leave nothing for the enchantment checks to find.
					_menu.getSlots().get(0).set(_setstack);
					// Slots 0 and 1 share one EMPTY reference; each later slot gets its own block
					// with the same value.
					_menu.getSlots().get(1).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(2).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(3).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(4).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(5).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(6).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(7).set(_setstack);
				}
				// Menu changes are broadcast once, after all eight slots are emptied, rather than
				// after each one.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard, variable and effect updates below run whether or not any input
				// was copied, so long as the recipe test passed.
				Entity _ent = entity;
				// Uses the scoreboard of the entity's own level rather than the world argument.
				Scoreboard scoreboard = _ent.level().getScoreboard();
				Objective _sco = scoreboard.getObjective("中途加材料");
				// On first use the objective is created as a dummy objective displayed as
				// integers, so the score below always has an objective to attach to.
				if (_sco == null)
					_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, and getOrCreatePlayerScore
				// adds an entry if none exists. The value ends up 0 whether or not the entity had
				// a score before.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
			}
			{
				double _setval = 0;
				// LianGuJinDu is reset to 0. Each of the three assignments is followed by
				// markSyncDirty on the same data object.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 0;
				// lg_ke is also reset to 0.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 559; it is the only one of the three variables
				// given a nonzero value.
				double _setval = 559;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only when the level is not client-side, so a client-side call
			// skips it. It lasts 2 ticks at amplifier 1, and the last two arguments (ambient and
			// visible) are both false.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, when the menu is another type, or when the slot
	 * yields null. An empty stack also reports 0, which is how the recipe test checks that slots
	 * 3-7 are empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// Guards against a null stack; ItemStack.EMPTY passes this check and its getCount
			// gives 0.
			if (!(_stk == null)) {
				return _stk.getCount();
			}
		}
		// Fallback for non-players, other menus and null stacks.
		return 0;
	}
}

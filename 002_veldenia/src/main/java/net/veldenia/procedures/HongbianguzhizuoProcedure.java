/*
 * Runs one crafting step of a custom container menu. It only does so when the player's LianGu flag
 * is off and the open menu holds an exact layout of items. The layout is checked across slots 0-8
 * by reading each slot directly and its count through getAmountInGUISlot. Any input in slots 0-7
 * that carries either mod enchantment is copied into the output slot ten places higher. After
 * that, slots 0-7 are emptied, two scoreboard objectives and two player counters are zeroed,
 * GuFang is set, and a short LGKE effect is applied. The copies must be taken before the inputs
 * are cleared, because they read from those same input slots.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own; everything it reads or writes lives in the player's open menu, the
 * level scoreboard and the PLAYER_VARIABLES attachment.
 */
public class HongbianguzhizuoProcedure {
	/**
	 * Expects a Player whose containerMenu implements MenuAccessor and exposes at least 18 slots
	 * (indices 0-17). For any other entity, or another menu, every slot read falls back to
	 * ItemStack.EMPTY and a count of 0, so the slot 8 test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole step is skipped while LianGu is true; nothing in this method sets it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The recipe is matched by exact item and exact count. Slot 8 must hold
			// HONGBIANGUGUFANG (its count is not checked). Slot 0 needs exactly 1 GUANG_HONG_GU,
			// slot 1 exactly 1 GUANG_ZHA_GU, and slot 2 exactly 64 GUCAIYUANSHI. Slots 3-7 must
			// each be air with a count of 0. For example, a stack of 2 in slot 0 or 63 in slot 2
			// makes the whole condition false.
			if ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck0 ? _mCldCheck0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HONGBIANGUGUFANG.get()
					&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUANG_HONG_GU.get()
					&& getAmountInGUISlot(entity, 0) == 1 && (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck2 ? _mCldCheck2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUANG_ZHA_GU.get()
					&& getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck3 ? _mCldCheck3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
					&& getAmountInGUISlot(entity, 2) == 64 && (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck4 ? _mCldCheck4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5 ? _mCldCheck5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck6 ? _mCldCheck6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck7 ? _mCldCheck7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck8 ? _mCldCheck8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0) {
				// Input items carrying either enchantment are copied into the matching output slot (10-17)
				if (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck9 ? _mCldCheck9.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck10 ? _mCldCheck10.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// This repeats the Player/MenuAccessor pattern only to bind _plr and _menu.
					// The recipe check already proved both hold, so the block always runs once its
					// enchantment test passes.
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// Taking a copy gives output slot 10 its own ItemStack instance, with
							// components such as enchantments, separate from the input stack that
							// is emptied later.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck11 ? _mCldCheck11.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
							// The count is re-read from slot 0, which the recipe fixed at 1, so
							// the output also holds 1.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever already sits in slot 10 is handed back to the player's
							// inventory first, so overwriting the slot on the next line does not
							// discard it.
							_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
							_menu.getSlots().get(10).set(_setstack);
							// Pushes the changed slot to the menu's listeners right away, before
							// the next slot is processed.
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Same rule for input slot 1 into output slot 11; its count was checked to be
				// exactly 1.
				if (((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck12 ? _mCldCheck12.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck13 ? _mCldCheck13.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck14 ? _mCldCheck14.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
							_menu.getSlots().get(11).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Same rule for slot 2 into slot 12. With 64 enchanted GUCAIYUANSHI in slot 2,
				// getAmountInGUISlot returns 64 and slot 12 receives a 64-item copy.
				if (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck15 ? _mCldCheck15.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck16 ? _mCldCheck16.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck17 ? _mCldCheck17.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							// This is the only copy whose count can exceed 1, because of the 64
							// required by the recipe check.
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
							_menu.getSlots().get(12).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Slots 3-7 use the same mapping, input index plus 10, giving outputs 13-17 in
				// turn.
				if (((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck18 ? _mCldCheck18.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck19 ? _mCldCheck19.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck20 ? _mCldCheck20.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
							_menu.getSlots().get(13).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 4 into slot 14, using the same copy, return and set order as above.
				if (((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck21 ? _mCldCheck21.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck22 ? _mCldCheck22.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck23 ? _mCldCheck23.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
							_menu.getSlots().get(14).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 5 into slot 15.
				if (((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck24 ? _mCldCheck24.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck25 ? _mCldCheck25.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck26 ? _mCldCheck26.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
							_menu.getSlots().get(15).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 6 into slot 16.
				if (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck27 ? _mCldCheck27.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck28 ? _mCldCheck28.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck29 ? _mCldCheck29.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
							_menu.getSlots().get(16).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Slot 7 into slot 17, the last output index; this is why the menu needs at least
				// 18 slots.
				if (((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck30 ? _mCldCheck30.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| ((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck31 ? _mCldCheck31.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck32 ? _mCldCheck32.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
							_menu.getSlots().get(17).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Inputs 0-7 are cleared only after every output copy above has read them; running
				// this first would leave every copy empty. Slot 8 is not cleared, so
				// HONGBIANGUGUFANG stays in place.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = ItemStack.EMPTY;
						// Setting the slot to ItemStack.EMPTY replaces the stack rather than
						// shrinking it, so the copies already placed in 10-17 are unaffected.
						_menu.getSlots().get(0).set(_setstack);
					}
					{
						ItemStack _setstack = ItemStack.EMPTY;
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
					// A single broadcast covers all eight clears, instead of one per slot as in
					// the copy blocks.
					_plr.containerMenu.broadcastChanges();
				}
				{
					// Resets the player's score in objective 中途加材料1 to 0 on the level's
					// scoreboard.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					// Creates the objective when it is missing: DUMMY criteria, display name equal
					// to its id, integer rendering and no custom number format. This means the set
					// below always has an objective to work with.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name through a name-only
					// holder, so it matches whatever commands read under that name.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Same reset for objective 中途加材料2, created the same way if absent.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each PlayerVariables change is followed by markSyncDirty on the same
					// attachment object returned by getData.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu starts again from 0 for this run.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0 alongside LianGuJinDu.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 197 each time the recipe matches.
					_vars.GuFang = 197;
					_vars.markSyncDirty();
				}
				// The effect is added only on the logical server. It lasts 2 ticks with amplifier
				// 1, and both ambient and visible are false, so no particles are shown.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, the menu is another type, or the slot holds null.
	 * An out-of-range slotId is not guarded and makes the list lookup throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotId) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(slotId).getItem();
			// An empty stack passes this null test, and ItemStack.EMPTY reports a count of 0,
			// which is what the recipe relies on for slots 3-7.
			if (stack != null)
				return stack.getCount();
		}
		// This fallback makes every count comparison above fail, except the ones that expect 0.
		return 0;
	}
}

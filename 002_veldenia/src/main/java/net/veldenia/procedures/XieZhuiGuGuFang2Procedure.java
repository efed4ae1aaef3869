/*
 * Checks a fixed recipe laid out in slots 0 to 8 of a player's open mod menu and, when every slot
 * matches exactly, consumes it. Ingredients carrying either of two mod enchantments are first
 * copied into slots 10 to 17, paired by index with slots 0 to 7, with anything already in those
 * target slots pushed back into the player's inventory. Slots 0 to 7 are then cleared, the
 * player's score on the 中途加材料 objective is reset, three player variables are written and marked
 * for sync, and a two-tick LGKE effect is applied. All slot access goes through the player's
 * containerMenu, and getAmountInGUISlot supplies every count.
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
 * 蝎缀骨骨方
 */
public class XieZhuiGuGuFang2Procedure {
	/**
	 * Runs one crafting attempt for the recipe held in slot 8 of the open menu. It does nothing
	 * unless the entity is a player whose open container is a VeldeniaModMenus.MenuAccessor.
	 * Otherwise every slot read below gives ItemStack.EMPTY, and the slot 8 item check fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity must return here, because the next line calls getData on it.
		if (entity == null)
			return;
		// The whole attempt is skipped while the player's LianGu variable is true; this method
		// only reads that flag and never sets it.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The recipe is matched by item and exact count, slot by slot: slot 8 must hold
			// XIE_ZHUI_GU_GU_FANG, slot 0 exactly 30 GUCAIYUANSHI, slots 1 and 2 exactly one
			// XIE_DI_GU each, slot 3 exactly 30 GUCAIXIANXUE, and slots 4 to 7 must be empty,
			// meaning the air item with count 0. Counts are compared with ==, so 31 GUCAIYUANSHI
			// in slot 0 fails just as 29 does. Because && short-circuits, later slots are not read
			// once one check fails.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_ZHUI_GU_GU_FANG.get()
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
					&& getAmountInGUISlot(entity, 0) == 30
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_DI_GU.get()
					&& getAmountInGUISlot(entity, 1) == 1 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_DI_GU.get()
					&& getAmountInGUISlot(entity, 2) == 1 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
					&& getAmountInGUISlot(entity, 3) == 30 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 4) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0) {
				// Ingredients carrying ben_ming_gu or lian_gu_shi_bao_liu are kept in slots 10-17
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(0).getItem() : ItemStack.EMPTY)))
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						// The stored stack is a copy of the live slot 0 stack, so clearing slot 0
						// later does not touch it. Its count is then set from the same slot, so
						// with 30 GUCAIYUANSHI the stack placed in slot 10 holds 30, along with
						// the enchantment that qualified it.
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMoa ? _srcMoa.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in slot 10 is copied and handed to the player's
						// inventory before the slot is overwritten, so a stack stored by an
						// earlier run is returned rather than replaced and lost.
						_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(10).getItem().copy());
						_moa.getSlots().get(10).set(_setstack);
						// Sends the changed slots of the open menu to the client so the player
						// sees slot 10 updated at once.
						_player.containerMenu.broadcastChanges();
					}
				// Same enchantment test for slot 1, whose stack goes to slot 11. Each source slot
				// i from 0 to 7 maps to target slot i + 10. Each of the eight tests is
				// independent, so any mix of slots may be stored in one run.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(1).getItem() : ItemStack.EMPTY)))
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMoa ? _srcMoa.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						// Slot 1 must hold exactly one XIE_DI_GU to reach here, so the stored
						// stack in slot 11 has count 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(11).getItem().copy());
						_moa.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 2 is tested the same way, and a match goes to slot 12.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(2).getItem() : ItemStack.EMPTY)))
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMoa ? _srcMoa.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						// As with slot 1, the recipe check fixes this count at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(12).getItem().copy());
						_moa.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 3 is tested the same way, and a match goes to slot 13.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY)))
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMoa ? _srcMoa.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						// The recipe requires exactly 30 here, so the stored GUCAIXIANXUE stack in
						// slot 13 has count 30.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(13).getItem().copy());
						_moa.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 4 is tested the same way, and a match goes to slot 14.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY)))
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMoa ? _srcMoa.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(14).getItem().copy());
						_moa.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 5 is tested the same way, and a match goes to slot 15.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY)))
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMoa ? _srcMoa.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(15).getItem().copy());
						_moa.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 6 is tested the same way, and a match goes to slot 16.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY)))
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMoa ? _srcMoa.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(16).getItem().copy());
						_moa.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 7 is the last source slot, and a match goes to slot 17, the highest target
				// slot this method writes.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY)))
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMoa ? _srcMoa.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// The copied occupant of slot 17 goes back to the inventory before the set
						// on the next line, the same order used for slots 10 to 16.
						_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(17).getItem().copy());
						_moa.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// This must run after all the copies into slots 10 to 17. Clearing first would
				// make the enchantment checks see empty stacks and drop the stored ingredients.
				// Slots 0 to 7 are emptied here, and slot 8 is not touched.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					// Setting EMPTY consumes every ingredient in slots 0 to 7. Stacks that
					// qualified above survive only as the copies now in slots 10 to 17.
					_moa.getSlots().get(0).set(ItemStack.EMPTY);
					_moa.getSlots().get(1).set(ItemStack.EMPTY);
					_moa.getSlots().get(2).set(ItemStack.EMPTY);
					_moa.getSlots().get(3).set(ItemStack.EMPTY);
					_moa.getSlots().get(4).set(ItemStack.EMPTY);
					_moa.getSlots().get(5).set(ItemStack.EMPTY);
					_moa.getSlots().get(6).set(ItemStack.EMPTY);
					_moa.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast follows all eight clears, so the client receives the
					// emptied slots together.
					_player.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					// The score is kept on the entity's level scoreboard under the entity's
					// scoreboard name, not under its UUID.
					Scoreboard sc = _ent.level().getScoreboard();
					Objective so = sc.getObjective("中途加材料");
					// On first use the objective does not exist, so it is created as a dummy
					// integer objective. This keeps the objective passed to getOrCreatePlayerScore
					// below non-null.
					if (so == null)
						so = sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore creates the player's entry if it is missing, so the
					// score reads 0 after every successful run, whatever it held before.
					sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), so).set(0);
				}
				{
					// The three fields are written on the same attachment instance that getData
					// returns, so these assignments change the player's stored variables directly.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu and lg_ke both restart at 0 for this recipe, and GuFang is set
					// to 344.
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 344;
					// markSyncDirty is called once, after all three fields are written, so the
					// sync it requests includes every new value.
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// and both the ambient and visible flags are false, so it shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot. It returns 0 when the entity is not a
	 * player or the open menu is not a MenuAccessor, which is why the empty-slot checks above
	 * compare against 0. A slot holding 30 GUCAIYUANSHI gives 30.
	 */
	private static int getAmountInGUISlot(Entity _ent, int _guiSlot) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
			// The index is used unchecked on the slot list, so callers must pass a slot that
			// exists in the menu. This method only receives 0 to 7.
			ItemStack stack = _moa.getSlots().get(_guiSlot).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached for a non-player entity, for a menu of another type, or for a null stack.
		return 0;
	}
}

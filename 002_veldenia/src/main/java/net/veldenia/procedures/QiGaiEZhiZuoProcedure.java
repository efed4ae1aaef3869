/*
 * Starts a crafting step from a fixed set of ingredients in the player's open custom menu. It acts
 * only when the player's LianGu flag is false, slot 8 holds the QI_GAI_E_GU_FANG item, slots 0, 1
 * and 2 hold exactly one QING_TONG_SHE_LI_GU, one leather chestplate and one stick, and slots 3 to
 * 7 are empty. On a match, any ingredient carrying either of two named enchantments is first
 * copied into the slot ten places higher. Slots 0 to 7 are then cleared, a scoreboard score and
 * three player variables are reset, and the LGKE effect is applied briefly. getAmountInGUISlot
 * supplies every stack count that execute reads.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state between calls; everything execute reads or writes
 * lives in the player's open menu, data attachment, inventory and the level's scoreboard.
 */
public class QiGaiEZhiZuoProcedure {
	/**
	 * world is used only for its registry access during the enchantment lookups. Every slot read
	 * falls back to ItemStack.EMPTY unless entity is a Player whose open menu is a MenuAccessor,
	 * so for any other entity the slot 8 check fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData is called on it.
		if (entity == null)
			return;
		// Nothing happens while LianGu is true. This method reads that flag but never writes it,
		// so a successful run does not by itself block the next one.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The conditions are joined with &&, so they short-circuit starting from slot 8, and a
			// wrong recipe item stops the check before any ingredient is read. Empty slots must
			// have the air item and a count of 0. Counts must be exactly 1: for example, two
			// sticks in slot 2 make getAmountInGUISlot return 2, the whole recipe fails, and the
			// menu is left untouched.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QI_GAI_E_GU_FANG.get()
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get() && getAmountInGUISlot(entity, 0) == 1)
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Items.LEATHER_CHESTPLATE && getAmountInGUISlot(entity, 1) == 1)
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Items.STICK && getAmountInGUISlot(entity, 2) == 1)
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
				// Ingredients carrying a preserving enchantment are copied into the matching slot 10-17
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					// Reached when the slot 0 stack has either enchantment at any nonzero level.
					// Both enchantments are resolved through getOrThrow, so if either key is
					// missing from the enchantment registry the condition throws before any slot
					// is cleared.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The copy already carries the slot's count, and setting it again reads the
					// same slot. Because the recipe fixes slot 0 at one item, the mirrored stack
					// in slot 10 always holds exactly 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The stack already in slot 10 is handed back to the player's inventory before
					// it is overwritten, so the set below does not destroy earlier contents. The
					// copy is taken because the slot's own stack is about to be replaced.
					_player.getInventory().placeItemBackInInventory(_managr.getSlots().get(10).getItem().copy());
					_managr.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the menu's changed slot contents to the client after
					// each copy.
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					// This follows the same pattern for slot 1. An enchanted leather chestplate,
					// count 1, replaces whatever slot 11 held, after that stack has been returned
					// to the inventory.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_managr.getSlots().get(11).getItem().copy());
					_managr.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					// The stick in slot 2 is mirrored into slot 12 in the same way, with the same
					// return of the old slot 12 stack.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_managr.getSlots().get(12).getItem().copy());
					_managr.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					// Slots 3 to 7 keep the same mapping of slot plus 10, into slots 13 to 17.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_managr.getSlots().get(13).getItem().copy());
					_managr.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_managr.getSlots().get(14).getItem().copy());
					_managr.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_managr.getSlots().get(15).getItem().copy());
					_managr.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_managr.getSlots().get(16).getItem().copy());
					_managr.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_managr.getSlots().get(17).getItem().copy());
					_managr.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Must run after all the copies above. Each copy reads its source slot again, so
				// clearing first would copy empty stacks. Only slots 0 to 7 are cleared here. The
				// recipe in slot 8 is not touched by this step.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr) {
					// After this step, an ingredient copied into slots 10 to 17 survives only as
					// that copy. The originals in slots 0 to 7 are replaced with ItemStack.EMPTY
					// rather than returned to the player.
					_managr.getSlots().get(0).set(ItemStack.EMPTY);
					_managr.getSlots().get(1).set(ItemStack.EMPTY);
					_managr.getSlots().get(2).set(ItemStack.EMPTY);
					_managr.getSlots().get(3).set(ItemStack.EMPTY);
					_managr.getSlots().get(4).set(ItemStack.EMPTY);
					_managr.getSlots().get(5).set(ItemStack.EMPTY);
					_managr.getSlots().get(6).set(ItemStack.EMPTY);
					_managr.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by its name and created on first use as a dummy
					// objective rendered as an integer. Later crafts find and reuse it instead of
					// trying to add it again.
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name, not by the entity
					// object. It is set to 0 on every successful craft, whatever it held before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each of the three blocks fetches the same attachment again, changes one
					// field, then calls markSyncDirty. None of them reads another's field, so
					// their order among themselves does not affect the result.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu and lg_ke are both reset to 0 on every successful craft,
					// whatever they held before.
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
					// GuFang is set to the fixed value 45, not to a value worked out from the
					// ingredients.
					_vars.GuFang = 45;
					_vars.markSyncDirty();
				}
				// The effect is added only when the level is not client-side, while every menu,
				// scoreboard and variable change above runs on either side. The MobEffectInstance
				// arguments give a duration of 2 ticks and an amplifier of 1, with ambient and
				// visible both false, so no particles are shown.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * entity is not a Player or the open menu is not a MenuAccessor. An empty slot also gives 0,
	 * which is why execute can pair its air-item checks with a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated the same as an empty slot and gives 0.
			if (stack != null)
				return stack.getCount();
			return 0;
		}
		return 0;
	}
}

/*
 * Turns a fixed set of ingredients in the player's open mod menu into a crafting result, as long
 * as the player's LianGu flag is false. The gate requires the item in slot 8 to be HUPIGUGUFANG,
 * exactly one each of HUGUGU, LIN_JIA_GU and SHOU_PI_GU in slots 0 to 2, and nothing in slots 3 to
 * 7. When it passes, enchanted ingredients are copied into slots 10 to 17 before slots 0 to 7 are
 * cleared, because clearing first would leave nothing to copy. Afterwards a scoreboard score and
 * three player variables are reset and an effect is applied on the server. getAmountInGUISlot
 * supplies every stack count the gate and the copies use.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder with no fields; all state lives in the open menu's slots, the player's
 * variables attachment and the world scoreboard.
 */
public class HupiguzhizuoProcedure {
	/**
	 * Runs the whole check-and-craft sequence in one call and returns nothing, so a failed gate
	 * simply leaves every slot and variable untouched; world is used only to look up the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The craft runs only while LianGu is false; when it is true the method returns without
		// reading the menu at all.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// An empty slot reports the AIR item with count 0, so slots 3 to 7 must be truly
			// empty, and slots 0 to 2 pass only with a count of exactly 1 (a stack of 2 HUGUGU
			// fails). Slot 8 is compared by item alone, with no count check, and is never cleared
			// below. If the entity is not a player or the open menu is not a MenuAccessor, each
			// slot reads as ItemStack.EMPTY and the gate fails.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUPIGUGUFANG.get()
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUGUGU.get() && getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIN_JIA_GU.get() && getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_PI_GU.get() && getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
				// Ingredients bound by an enchantment are returned to the matching slot 10-17
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// Copying keeps enchantments and other components on the returned stack while
					// leaving slot 0's own stack to be emptied by the clearing step further down.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is reread through the helper; under the gate slot 0 holds exactly
					// one item, so the stack placed in slot 10 has count 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 is handed to the player's inventory first,
					// so overwriting the slot on the next line does not discard it.
					_plr.getInventory().placeItemBackInInventory(_slots.getSlots().get(10).getItem().copy());
					_slots.getSlots().get(10).set(_setstack);
					// Pushes the slot change to the client so the menu display matches the server
					// state.
					_plr.containerMenu.broadcastChanges();
				}
				// Same transfer for slot 1 into slot 11, triggered by either of the same two
				// enchantments at any nonzero level.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// As with slot 0, a one-item copy under the gate, with components kept.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(_slots.getSlots().get(11).getItem().copy());
					_slots.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Slot 2 is moved into slot 12 under the same rule.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// The copy is taken before the clearing step, which empties slot 2.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(_slots.getSlots().get(12).getItem().copy());
					_slots.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// The same check for slot 3, paired with slot 13; the pairing is always the
				// ingredient index plus ten.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// The copy's count comes from the helper, so it matches whatever slot 3 held
					// when read.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(_slots.getSlots().get(13).getItem().copy());
					_slots.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Slot 4 is checked and paired with slot 14 in the same way.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// Copy of slot 4, sized by the helper before it is placed.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(_slots.getSlots().get(14).getItem().copy());
					_slots.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Slot 5 is checked and paired with slot 15.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// Copy of slot 5, taken before the clearing step empties it.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(_slots.getSlots().get(15).getItem().copy());
					_slots.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Slot 6 is checked and paired with slot 16.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// Copy of slot 6, sized by the helper.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(_slots.getSlots().get(16).getItem().copy());
					_slots.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Slot 7 is checked and paired with slot 17, the last of the eight transfers.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// Copy of slot 7; this is the final read of the ingredient slots before they
					// are emptied.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(_slots.getSlots().get(17).getItem().copy());
					_slots.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Consume all ingredient slots
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
					// This has to come after all eight transfers, because each transfer reads its
					// source slot, and clearing earlier would copy empty stacks.
					_slots.getSlots().get(0).set(ItemStack.EMPTY);
					_slots.getSlots().get(1).set(ItemStack.EMPTY);
					_slots.getSlots().get(2).set(ItemStack.EMPTY);
					_slots.getSlots().get(3).set(ItemStack.EMPTY);
					_slots.getSlots().get(4).set(ItemStack.EMPTY);
					_slots.getSlots().get(5).set(ItemStack.EMPTY);
					_slots.getSlots().get(6).set(ItemStack.EMPTY);
					_slots.getSlots().get(7).set(ItemStack.EMPTY);
					// A single sync after all eight clears sends the emptied slots to the client
					// together.
					_plr.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					// The score is kept on the entity level's scoreboard under the player's
					// scoreboard name, not in the player variables.
					Scoreboard _sc = _ent.level().getScoreboard();
					// getObjective returns null when no objective with this name exists yet, and
					// the next line creates it as a dummy integer objective.
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// After every successful craft the player's score in that objective is 0,
					// whatever it was before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The progress counters are reset and GuFang is set to 273; markSyncDirty
					// flags the attachment so the changed values are sent to the client.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 273;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side, for 2 ticks at amplifier 1 (level
				// 2), with both the ambient and particle flags false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in menu slot sltid, or 0 when the entity is not a player or the open
	 * menu is not a MenuAccessor; an empty slot also yields 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr) {
			ItemStack itemstack = _mr.getSlots().get(sltid).getItem();
			// A null stack is treated as count 0 rather than passed on to getCount.
			return itemstack != null ? itemstack.getCount() : 0;
		}
		return 0;
	}
}

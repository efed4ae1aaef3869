/*
 * Checks whether the player's open mod menu holds one set arrangement, and if so swaps enchanted
 * input items into output slots and resets progress. The arrangement is: the LianGu flag is false,
 * slot 8 holds the SANZHUANYUQUANGUGUFANG item, slots 0–2 each hold exactly one YU_QUAN_GU_2, and
 * slots 3–7 are empty. On a match, each input slot 0–7 whose stack carries the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into the slot ten places higher. Inputs 0–7 are then
 * emptied, a scoreboard score and three player variables are reset, and a short LGKE effect is
 * applied. Every slot read goes through the menu's getSlots list, and getAmountInGUISlot supplies
 * the stack counts.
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
 * Keeps no state of its own: everything it reads or writes lives in the player's open menu, the
 * PLAYER_VARIABLES attachment and the level scoreboard.
 */
public class Sanhzuanyuquangu1Procedure {
	/**
	 * The world parameter is used only to reach the enchantment registry. If the entity is not a
	 * Player, or its open menu is not a MenuAccessor, every slot read yields ItemStack.EMPTY and
	 * every count 0. The slot 8 check then fails and the method does nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored because getData and the slot reads below would fail on it.
		if (entity == null)
			return;
		// All the tests must pass together. Example: slots 0, 1 and 2 each hold one YU_QUAN_GU_2,
		// slot 8 holds the recipe item, and slots 3–7 are empty, so the match succeeds. With two
		// YU_QUAN_GU_2 stacked in slot 0, getAmountInGUISlot(entity, 0) returns 2 and the whole
		// step is skipped. An empty slot is recognised by its item equalling the AIR item, and its
		// count of 0 confirms this.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && ((entity instanceof Player _plrSlotItem
				&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUQUANGUGUFANG.get()
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YU_QUAN_GU_2.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YU_QUAN_GU_2.get()
				&& getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YU_QUAN_GU_2.get()
				&& getAmountInGUISlot(entity, 2) == 1
				&& (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0)) {
			// Input slots 0-7 holding an enchanted gu are copied to output slots 10-17
			if (((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// This re-checks the player and menu so that _player and _menu are bound for the
				// writes below.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The stack is copied so that clearing slot 0 later does not also empty the
					// stack placed in slot 10.
					ItemStack _setstack32 = (entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
							? _menu31.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The copy's count is set to the count read from slot 0 (1 under the match
					// above), so the output carries as many items as the input held.
					_setstack32.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed back to the player's
					// inventory first, so the set below does not simply discard it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Slot 10 is the fixed output partner of input slot 0. Each input n pairs with
					// output n + 10, up to 7 with 17.
					_menu.getSlots().get(10).set(_setstack32);
					// This pushes the changed slot contents out to the menu's listeners so the
					// client view matches the server.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same enchantment test as for slot 0, applied to input slot 1. Either enchantment
			// at any nonzero level qualifies.
			if (((entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plrSlotItem12
							&& _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? _menu35.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
				// This binds the player and menu for the slot 1 to slot 11 copy.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack39 = (entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
							? _menu38.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack39.setCount(getAmountInGUISlot(entity, 1));
					// Any previous contents of slot 11 are returned to the inventory before being
					// replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack39);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The enchantment test for input slot 2, whose output partner is slot 12.
			if (((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plrSlotItem14
							&& _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack46 = (entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45
							? _menu45.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					// The count is carried over from slot 2 unchanged.
					_setstack46.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's prior item goes back to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack46);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The enchantment test for input slot 3, whose output partner is slot 13.
			if (((entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? _menu47.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plrSlotItem16
							&& _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49 ? _menu49.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack53 = (entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52
							? _menu52.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot for slot 3.
					_setstack53.setCount(getAmountInGUISlot(entity, 3));
					// Slot 13's prior item is returned to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack53);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The enchantment test for input slot 4, whose output partner is slot 14.
			if (((entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? _menu54.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plrSlotItem18
							&& _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack60 = (entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59
							? _menu59.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack60.setCount(getAmountInGUISlot(entity, 4));
					// Slot 14's prior item is returned to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack60);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The enchantment test for input slot 5, whose output partner is slot 15.
			if (((entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plrSlotItem20
							&& _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? _menu63.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack67 = (entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66
							? _menu66.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack67.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15's prior item is returned to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack67);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The enchantment test for input slot 6, whose output partner is slot 16.
			if (((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plrSlotItem22
							&& _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack74 = (entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73
							? _menu73.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack74.setCount(getAmountInGUISlot(entity, 6));
					// Slot 16's prior item is returned to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack74);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The enchantment test for input slot 7, whose output partner is slot 17.
			if (((entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plrSlotItem24
							&& _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack81 = (entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80
							? _menu80.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack81.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17's prior item is returned to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack81);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume all input slots
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// The clearing has to come after all eight copies, because each copy reads its
				// input slot. Slot 8 is not cleared, so the recipe item stays in place.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, not by the entity object.
				var _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its escaped literal name.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// This sets the entity's score in that objective to 0 whatever it was before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// These are the same per-player variables whose LianGu flag gated this step.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// GuFang is set to the fixed value 319.0, while LianGuJinDu and lg_ke are zeroed.
				_vars.GuFang = 319.0;
				// markSyncDirty flags the attachment so the changed values are synced, rather than
				// only changed in memory.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// the ambient and visible flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a Player, when the menu is another type, or when the slot's stack is
	 * null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}

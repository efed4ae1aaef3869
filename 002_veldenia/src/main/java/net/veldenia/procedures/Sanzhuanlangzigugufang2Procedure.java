/*
 * Checks a player's open VeldeniaModMenus.MenuAccessor menu for one fixed input layout and, on a
 * match, consumes it in a set order. Enchanted inputs are copied out first, then slots 0-7 are
 * emptied, then a scoreboard score and three player variables are set, and a short effect is
 * applied last. execute reads each slot through the player's current containerMenu every time
 * instead of holding stacks in locals. getAmountInGUISlot supplies stack counts both for the
 * layout test and for the copies. Every slot write is followed by broadcastChanges on that menu.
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
 * Handles one combining step in a VeldeniaModMenus.MenuAccessor menu. When the slots hold the
 * exact layout checked below, it clears input slots 0-7 and resets the progress values. Before
 * clearing, inputs carrying either of two enchantments are copied into slots 10-17. Slot 8 is only
 * read, never cleared.
 */
public class Sanzhuanlangzigugufang2Procedure {
	/**
	 * Entry point. entity has to be the player whose containerMenu is the MenuAccessor menu,
	 * because every slot read goes through entity.containerMenu. For any other entity or menu,
	 * each slot read falls back to ItemStack.EMPTY and each count to 0. The slot 8 item test then
	 * fails, so no slot, score or variable is touched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no menu, scoreboard name or attachment to act on, so it returns before
		// the first getData call.
		if (entity == null)
			return;
		// The layout test runs left to right and stops at the first false term. LianGu must be
		// false, slot 8 must hold SANZHUANLANGZIGUGUFANG, slots 0 and 1 one FANRAN_GU each, slot 2
		// one FULIAN_GU, and slots 3-7 must be empty. An empty slot passes only when its item is
		// air and getAmountInGUISlot reports 0. For example, two FANRAN_GU in slot 0 fail the
		// count term and leave everything unchanged. Slot 8 is tested by item only, so any stack
		// size there passes.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plrCldGetSlot0 && _plrCldGetSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANLANGZIGUGUFANG.get())
				&& (((entity instanceof Player _plrCldGetSlot1 && _plrCldGetSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRAN_GU.get())
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldGetSlot2 && _plrCldGetSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRAN_GU.get()) && getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrCldGetSlot3 && _plrCldGetSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get()) && getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plrCldGetSlot4 && _plrCldGetSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrCldGetSlot5 && _plrCldGetSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrCldGetSlot6 && _plrCldGetSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrCldGetSlot7 && _plrCldGetSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldGetSlot8 && _plrCldGetSlot8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0) {
			// Repeated for each input slot n from 0 to 7. If the stack has a nonzero level of
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu, it is copied to slot n+10 (0
			// to 10, 1 to 11, ... 7 to 17). getOrThrow throws if the key is not in the enchantment
			// registry. The second key is looked up only when the first gives level 0.
			if (((((entity instanceof Player _plrCldGetSlot38 && _plrCldGetSlot38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38 ? _menu38.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldGetSlot39 && _plrCldGetSlot39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39 ? _menu39.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				// The player and menu are matched again because pattern variables from the test
				// above are out of scope here. If the open menu is not a MenuAccessor, this copy
				// is skipped and execution moves to the next slot.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy() makes _setstack independent of the stack in slot 0. Because of that,
					// emptying slot 0 in the clearing block below does not also empty what was put
					// into slot 10.
					ItemStack _setstack = (entity instanceof Player _plrCldGetSlot43 && _plrCldGetSlot43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43 ? _menu43.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is read from slot 0 again through getAmountInGUISlot rather than
					// trusted from the copy. Under the layout test it is 1 at this point.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 goes back to the player's inventory before
					// the slot is overwritten, so an earlier stack there is not lost. Any part
					// that does not fit is dropped by the player. Doing this after the set on the
					// next line would hand back the new copy instead.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the slot 10 change to the client now, instead of leaving it for the
					// next regular menu sync.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 1 into slot 11. Slot 1 passed the layout test as a single
			// FANRAN_GU, so an enchanted one arrives in slot 11 as one item.
			if (((((entity instanceof Player _plrCldGetSlot47 && _plrCldGetSlot47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? _menu47.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldGetSlot48 && _plrCldGetSlot48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu48 ? _menu48.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldGetSlot52 && _plrCldGetSlot52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52 ? _menu52.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 2, which passed the test holding one FULIAN_GU, into slot
			// 12. The enchantment lookups repeat for every slot and pair, so a missing key throws
			// here just as it would for slot 0.
			if (((((entity instanceof Player _plrCldGetSlot56 && _plrCldGetSlot56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldGetSlot57 && _plrCldGetSlot57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu57 ? _menu57.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldGetSlot61 && _plrCldGetSlot61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's previous contents are returned to the inventory first, for the
					// same reason as with slot 10.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step for slot 3 into slot 13, following the pattern described above the
			// slot 0 block.
			if (((((entity instanceof Player _plrCldGetSlot65 && _plrCldGetSlot65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu65 ? _menu65.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldGetSlot66 && _plrCldGetSlot66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldGetSlot70 && _plrCldGetSlot70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldGetSlot74 && _plrCldGetSlot74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu74 ? _menu74.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldGetSlot75 && _plrCldGetSlot75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldGetSlot79 && _plrCldGetSlot79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu79 ? _menu79.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldGetSlot83 && _plrCldGetSlot83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83 ? _menu83.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldGetSlot84 && _plrCldGetSlot84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu84 ? _menu84.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldGetSlot88 && _plrCldGetSlot88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu88 ? _menu88.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plrCldGetSlot92 && _plrCldGetSlot92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92 ? _menu92.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldGetSlot93 && _plrCldGetSlot93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu93 ? _menu93.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldGetSlot97 && _plrCldGetSlot97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu97 ? _menu97.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Last of the eight copy steps, slot 7 into slot 17. All eight must finish before the
			// clearing blocks below, which are the first writes to any input slot.
			if (((((entity instanceof Player _plrCldGetSlot101 && _plrCldGetSlot101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu101 ? _menu101.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldGetSlot102 && _plrCldGetSlot102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu102 ? _menu102.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldGetSlot106 && _plrCldGetSlot106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106 ? _menu106.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Returns slot 17's old contents before the copy from slot 7 replaces them.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing starts only after all eight copies, because each copy reads its own input
			// slot. Emptying slot 0 before its copy would place an empty stack into slot 10.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Setting ItemStack.EMPTY removes the input outright. Nothing is returned to the
				// player's inventory here, unlike the target slots in the copy steps.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 is the last input cleared. Slot 8 gets no block here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Uses the scoreboard of the entity's level. The objective is looked up by name
				// and created on first use as a dummy objective shown as integers, with display
				// auto-update on and no number format. This lets the step work in a world where
				// that objective was never set up.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly. getOrCreatePlayerScore adds an entry if none exists,
				// and the value is then set to 0 whatever it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// getData returns the entity's PlayerVariables attachment, and the field is
				// changed on that object. markSyncDirty then flags the change. Leaving that call
				// out would leave the new value unflagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is reset to 0.0 in the same way, with its own fetch of the attachment and
				// its own markSyncDirty call.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is not reset to zero. It is assigned the fixed value 591.0, replacing
				// whatever it held.
				_vars.GuFang = 591.0;
				_vars.markSyncDirty();
			}
			// Only the server adds the effect, while the slot, score and variable changes above
			// run on whichever side calls execute. The arguments give a duration of 2 ticks, a
			// tenth of a second at 20 ticks per second. The amplifier is 1, which is level II. The
			// effect is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when entity is not a player or the open menu is another type. An empty slot also gives 0,
	 * because ItemStack.EMPTY reports a count of 0. For example, a slot holding one FANRAN_GU
	 * gives 1, which is what the layout test needs. sltid goes straight to getSlots().get, so an
	 * index past the menu's slot list throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _itemstack = _menu.getSlots().get(sltid).getItem();
			// A non-null stack returns its count whether or not it is empty.
			if (_itemstack != null)
				return _itemstack.getCount();
		}
		// Fallback for non-player entities, other menu types, or a null stack in the slot.
		return 0;
	}
}

/*
 * Takes material stacks out of a container menu the player has open. In that menu, slots 0 to 7
 * hold materials, slot 8 holds a recipe item, and slots 10 to 17 receive results. execute first
 * checks that the player flag LianGu is false, that slot 8 holds the expected item, that slots 0
 * to 2 each hold exactly one specific item, and that slots 3 to 7 are empty. If all of that holds,
 * it copies each marked material ten slots up and then empties slots 0 to 7. It then resets a
 * scoreboard score and the progress variables and applies a short hidden effect.
 * getAmountInGUISlot supplies every slot count that the guard and the copies read.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields and no state of its own. Each call reads the player's currently open menu afresh,
 * so the outcome depends only on what that menu holds at the moment of the call.
 */
public class LiaoGuangGuZhiZuoProcedure {
	/**
	 * Does nothing unless the full guard below passes. On success it moves marked materials to
	 * result slots, clears slots 0 to 7 and resets the progress values.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here matters because execute goes on to call entity.getData and
		// entity.level(), which would fail with a NullPointerException on a null entity.
		if (entity == null)
			return;
		// All conditions are joined by &&, so the first one that fails ends the call and nothing
		// has been changed. If the entity is not a Player with a MenuAccessor menu open, every
		// slot read yields ItemStack.EMPTY and every count is 0, so the "== 1" tests on slots 0 to
		// 2 fail. For example, two SHAN_GUANG_GU in slot 0 give a count of 2, not 1, so the whole
		// step is skipped.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22 ? (_menu22.getSlots().get(8)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LIAO_GUANG_GU_GU_FANG.get()
				&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? (_menu23.getSlots().get(0)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? (_menu24.getSlots().get(1)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25 ? (_menu25.getSlots().get(2)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? (_menu26.getSlots().get(3)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? (_menu27.getSlots().get(4)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? (_menu28.getSlots().get(5)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29 ? (_menu29.getSlots().get(6)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? (_menu30.getSlots().get(7)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Materials carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching result slot
			if (((((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? (_menu31.getSlots().get(0)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)
					== 1
					|| (((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32 ? (_menu32.getSlots().get(0)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0)
							== 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// copy() keeps the item, its enchantments and its count, so the result slot gets
				// its own stack with the same marker that passed the test.
				ItemStack _setstack32 = (entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu331 ? (_menu331.getSlots().get(0)).getItem() : ItemStack.EMPTY).copy();
				// The count is read again from slot 0. The guard required exactly 1 there, so slot
				// 10 ends up with a single item.
				_setstack32.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is handed back to the player's inventory before
				// the slot is overwritten. Doing the set first would replace that stack and lose
				// it.
				_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(10)).getItem().copy());
				(_menu.getSlots().get(10)).set(_setstack32);
				// Sends the changed slot contents of the open menu to the client, so the client's
				// view of slot 10 matches the server.
				_player.containerMenu.broadcastChanges();
			}
			// getEnchantmentLevel returns 0 when an enchantment is absent, so the ternary and "==
			// 1" together amount to a presence test. For example, ben_ming_gu at level 2 gives 2
			// != 0, which becomes 1, which makes the test true. getOrThrow throws if an
			// enchantment key is missing from the registry, and the lian_gu_shi_bao_liu lookup
			// only runs when ben_ming_gu is absent.
			if (((((entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? (_menu33.getSlots().get(1)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)
					== 1
					|| (((entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34 ? (_menu34.getSlots().get(1)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0)
							== 1)
					&& entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				// Slot 1 maps to slot 11. Every material slot uses the same fixed offset of ten.
				ItemStack _setstack39 = (entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu381 ? (_menu381.getSlots().get(1)).getItem() : ItemStack.EMPTY).copy();
				// The guard fixed slot 1 at a count of 1, so slot 11 receives exactly one item.
				_setstack39.setCount(getAmountInGUISlot(entity, 1));
				// As with slot 10, the previous content of slot 11 goes back to the inventory
				// before it is replaced.
				_player1.getInventory().placeItemBackInInventory((_menu1.getSlots().get(11)).getItem().copy());
				(_menu1.getSlots().get(11)).set(_setstack39);
				// Each branch syncs on its own. The clearing block below syncs once more after the
				// materials are emptied.
				_player1.containerMenu.broadcastChanges();
			}
			// Slot 2 holds exactly one JIU_XIE_SHENG_JI_CAO at this point, so only that stack's
			// enchantments decide whether slot 12 is written.
			if (((((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? (_menu35.getSlots().get(2)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)
					== 1
					|| (((entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? (_menu36.getSlots().get(2)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0)
							== 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				// Because the enchantments are copied too, the result in slot 12 still carries
				// whichever marker passed the test.
				ItemStack _setstack46 = (entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu391 ? (_menu391.getSlots().get(2)).getItem() : ItemStack.EMPTY).copy();
				_setstack46.setCount(getAmountInGUISlot(entity, 2));
				// Returning the old content of slot 12 first keeps an earlier result from being
				// overwritten.
				_player2.getInventory().placeItemBackInInventory((_menu2.getSlots().get(12)).getItem().copy());
				(_menu2.getSlots().get(12)).set(_setstack46);
				_player2.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 go through the same test and the same copy into slots 13 to 17, using
			// whatever those slots hold at this point.
			if (((((entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37 ? (_menu37.getSlots().get(3)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)
					== 1
					|| (((entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38 ? (_menu38.getSlots().get(3)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0)
							== 1)
					&& entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				// The count comes from getAmountInGUISlot. It is the stack's size, or 0 when no
				// MenuAccessor menu is open.
				ItemStack _setstack53 = (entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu392 ? (_menu392.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy();
				_setstack53.setCount(getAmountInGUISlot(entity, 3));
				// The old content of slot 13 is placed back into the inventory before slot 13 is
				// set.
				_player3.getInventory().placeItemBackInInventory((_menu3.getSlots().get(13)).getItem().copy());
				(_menu3.getSlots().get(13)).set(_setstack53);
				_player3.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39 ? (_menu39.getSlots().get(4)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)
					== 1
					|| (((entity instanceof Player _plrSlotItem18 && _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? (_menu40.getSlots().get(4)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0)
							== 1)
					&& entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				// The slot 4 copy lands in slot 14, with its count read again from slot 4.
				ItemStack _setstack60 = (entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu393 ? (_menu393.getSlots().get(4)).getItem() : ItemStack.EMPTY).copy();
				_setstack60.setCount(getAmountInGUISlot(entity, 4));
				_player4.getInventory().placeItemBackInInventory((_menu4.getSlots().get(14)).getItem().copy());
				(_menu4.getSlots().get(14)).set(_setstack60);
				_player4.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to slot 15. Each of the eight blocks is independent, so a material
			// without either marker leaves only its own result slot untouched.
			if (((((entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu41 ? (_menu41.getSlots().get(5)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)
					== 1
					|| (((entity instanceof Player _plrSlotItem20 && _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? (_menu42.getSlots().get(5)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0)
							== 1)
					&& entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
				ItemStack _setstack67 = (entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu394 ? (_menu394.getSlots().get(5)).getItem() : ItemStack.EMPTY).copy();
				_setstack67.setCount(getAmountInGUISlot(entity, 5));
				// The previous content of slot 15 is returned to the inventory before it is
				// overwritten.
				_player5.getInventory().placeItemBackInInventory((_menu5.getSlots().get(15)).getItem().copy());
				(_menu5.getSlots().get(15)).set(_setstack67);
				_player5.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43 ? (_menu43.getSlots().get(6)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)
					== 1
					|| (((entity instanceof Player _plrSlotItem22 && _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu44 ? (_menu44.getSlots().get(6)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0)
							== 1)
					&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				// Slot 6 maps to slot 16 using the same presence test and copy.
				ItemStack _setstack74 = (entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu395 ? (_menu395.getSlots().get(6)).getItem() : ItemStack.EMPTY).copy();
				_setstack74.setCount(getAmountInGUISlot(entity, 6));
				_player6.getInventory().placeItemBackInInventory((_menu6.getSlots().get(16)).getItem().copy());
				(_menu6.getSlots().get(16)).set(_setstack74);
				_player6.containerMenu.broadcastChanges();
			}
			// Slot 7 is the last material slot and maps to slot 17. Slot 8 holds the recipe item
			// and has no result slot in this method.
			if (((((entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45 ? (_menu45.getSlots().get(7)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)
					== 1
					|| (((entity instanceof Player _plrSlotItem24 && _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu46 ? (_menu46.getSlots().get(7)).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0)
							== 1)
					&& entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				ItemStack _setstack81 = (entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu396 ? (_menu396.getSlots().get(7)).getItem() : ItemStack.EMPTY).copy();
				_setstack81.setCount(getAmountInGUISlot(entity, 7));
				// As for every result slot, the earlier content of slot 17 is returned first.
				_player7.getInventory().placeItemBackInInventory((_menu7.getSlots().get(17)).getItem().copy());
				(_menu7.getSlots().get(17)).set(_setstack81);
				// This is the last per-slot sync. The clearing block that follows sends the
				// emptied material slots.
				_player7.containerMenu.broadcastChanges();
			}
			// This must run after all the copies above. Clearing first would make them read empty
			// stacks and write nothing. Only slots 0 to 7 are emptied here; the recipe
			// in slot 8 is left as it is.
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
				(_menu8.getSlots().get(0)).set(ItemStack.EMPTY);
				(_menu8.getSlots().get(1)).set(ItemStack.EMPTY);
				(_menu8.getSlots().get(2)).set(ItemStack.EMPTY);
				(_menu8.getSlots().get(3)).set(ItemStack.EMPTY);
				(_menu8.getSlots().get(4)).set(ItemStack.EMPTY);
				(_menu8.getSlots().get(5)).set(ItemStack.EMPTY);
				(_menu8.getSlots().get(6)).set(ItemStack.EMPTY);
				(_menu8.getSlots().get(7)).set(ItemStack.EMPTY);
				// A single sync after all eight sets sends the emptied material slots in one pass.
				_player8.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, not by the entity object, so
				// it follows that name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective has this name. The next line handles
				// that case by creating it.
				Objective _so = _sc.getObjective("中途加材料");
				// The objective is created with the dummy criterion and integer display, so only
				// commands or code change its value. Creating it here means the reset below works
				// even on the first run.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds an entry when this holder has none, so the reset
				// never fails because a score is missing.
				ScoreAccess _score = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				// The score is reset to 0 on every successful run, whatever value it held before.
				_score.set(0);
			}
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 115;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			{
				// The effect is only added when the level is not client-side, so on the client
				// this block does nothing. The arguments are 2 ticks, amplifier 1 (level II), not
				// ambient, and particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid when the entity is a Player whose open
	 * menu is a MenuAccessor, and 0 otherwise. For example, a slot holding a stack of 3 returns 3,
	 * and an empty slot returns 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = (_menu.getSlots().get(sltid)).getItem();
			// The null check only covers the returned reference. An empty slot still reaches
			// getCount, which returns 0 for an empty stack.
			if (stack != null)
				return stack.getCount();
		}
		// This is also reached for non-player entities and for other menu types, so callers see
		// those cases the same way as an empty slot.
		return 0;
	}
}

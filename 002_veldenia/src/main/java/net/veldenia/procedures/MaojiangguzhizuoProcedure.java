/*
 * Consumes a fixed recipe from the player's open mod menu. The recipe needs the LianGu flag off,
 * MAOJIANGGUGUFANG in slot 8, exactly one XINZANG, SHOU_PI_GU and HEI_ZONG_GU in slots 0, 1 and 2,
 * and slots 3 to 7 empty. Before slots 0 to 7 are cleared, each one whose stack carries the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the slot ten places higher (0 to
 * 10, up to 7 to 17), and that slot's old content goes back to the player's inventory. Then a
 * scoreboard score is zeroed, three player variables are overwritten and the LGKE effect is
 * applied. getAmountInGUISlot reads the stack counts through the same menu accessor that execute
 * uses.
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
 * Holds no state; each call reads the current menu and player variables afresh. A second call
 * right after a successful one finds slot 0 empty, so the XINZANG test fails and nothing happens.
 */
public class MaojiangguzhizuoProcedure {
	/**
	 * Acts only when the entity is a Player whose containerMenu is a MenuAccessor. For any other
	 * entity every slot read yields ItemStack.EMPTY, whose item is air, so the slot 8 test fails.
	 * world is used only to reach the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData is called on a null entity.
		if (entity == null)
			return;
		// Every test in this && chain must hold, and the chain stops at the first failure. Slots 0
		// to 2 need an exact item and a count of exactly 1, so two XINZANG in slot 0 make
		// getAmountInGUISlot(entity, 0) return 2 and the whole recipe is rejected. Slots 3 to 7
		// are checked twice: as air and as count 0.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && (entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MAOJIANGGUGUFANG.get()
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINZANG.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_PI_GU.get()
				&& getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_ZONG_GU.get()
				&& getAmountInGUISlot(entity, 2) == 1
				&& (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
						? _menu6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0)) {
			// The "!= 0 ? 1 : 0) == 1" form is just a test that the level is not zero, so slot 0
			// is kept if either enchantment is present. Both keys go through lookupOrThrow and
			// getOrThrow, so an enchantment missing from the registry throws here instead of
			// counting as level 0. The trailing instanceof only binds _player11 and _menu11 for
			// the body.
			if ((((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player11 && _player11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11) {
				// The copy makes the stack put into slot 10 independent of slot 0's stack, which
				// is emptied below. Its count is set to slot 0's count, which is 1 after the
				// recipe test.
				ItemStack _setstack12 = (entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12 ? _menu12.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				_setstack12.setCount(getAmountInGUISlot(entity, 0));
				// The stack already in slot 10 is handed back to the player's inventory before
				// slot 10 is overwritten, so it is not lost. A copy is passed because the slot is
				// reassigned on the next line.
				_player11.getInventory().placeItemBackInInventory(_menu11.getSlots().get(10).getItem().copy());
				_menu11.getSlots().get(10).set(_setstack12);
				// Pushes the changed slots of the open menu out to the client.
				_player11.containerMenu.broadcastChanges();
			}
			// Same keep step for slot 1, with slot 11 as the target.
			if ((((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13 ? _menu13.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player15 && _player15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15) {
				ItemStack _setstack16 = (entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16 ? _menu16.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack16.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's previous content goes back to the player first, as with slot 10.
				_player15.getInventory().placeItemBackInInventory(_menu15.getSlots().get(11).getItem().copy());
				_menu15.getSlots().get(11).set(_setstack16);
				_player15.containerMenu.broadcastChanges();
			}
			// Same keep step for slot 2, with slot 12 as the target.
			if ((((entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem18 && _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player19 && _player19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19) {
				ItemStack _setstack20 = (entity instanceof Player _plrSlotItem20 && _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack20.setCount(getAmountInGUISlot(entity, 2));
				_player19.getInventory().placeItemBackInInventory(_menu19.getSlots().get(12).getItem().copy());
				_menu19.getSlots().get(12).set(_setstack20);
				_player19.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 repeat the same pattern into slots 13 to 17. The blocks are written out
			// separately, so a change to one must be mirrored in the others and in the matching
			// slot pair.
			if ((((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem22 && _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22 ? _menu22.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player23 && _player23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23) {
				ItemStack _setstack24 = (entity instanceof Player _plrSlotItem24 && _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack24.setCount(getAmountInGUISlot(entity, 3));
				_player23.getInventory().placeItemBackInInventory(_menu23.getSlots().get(13).getItem().copy());
				_menu23.getSlots().get(13).set(_setstack24);
				_player23.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25 ? _menu25.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem26 && _plrSlotItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player27 && _player27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27) {
				ItemStack _setstack28 = (entity instanceof Player _plrSlotItem28 && _plrSlotItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack28.setCount(getAmountInGUISlot(entity, 4));
				_player27.getInventory().placeItemBackInInventory(_menu27.getSlots().get(14).getItem().copy());
				_menu27.getSlots().get(14).set(_setstack28);
				_player27.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem29 && _plrSlotItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29 ? _menu29.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem30 && _plrSlotItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player31 && _player31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31) {
				ItemStack _setstack32 = (entity instanceof Player _plrSlotItem32 && _plrSlotItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32 ? _menu32.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack32.setCount(getAmountInGUISlot(entity, 5));
				_player31.getInventory().placeItemBackInInventory(_menu31.getSlots().get(15).getItem().copy());
				_menu31.getSlots().get(15).set(_setstack32);
				_player31.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem33 && _plrSlotItem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem34 && _plrSlotItem34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34 ? _menu34.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player35 && _player35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35) {
				ItemStack _setstack36 = (entity instanceof Player _plrSlotItem36 && _plrSlotItem36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack36.setCount(getAmountInGUISlot(entity, 6));
				_player35.getInventory().placeItemBackInInventory(_menu35.getSlots().get(16).getItem().copy());
				_menu35.getSlots().get(16).set(_setstack36);
				_player35.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrSlotItem37 && _plrSlotItem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37 ? _menu37.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrSlotItem38 && _plrSlotItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38 ? _menu38.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player39 && _player39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39) {
				ItemStack _setstack40 = (entity instanceof Player _plrSlotItem40 && _plrSlotItem40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack40.setCount(getAmountInGUISlot(entity, 7));
				_player39.getInventory().placeItemBackInInventory(_menu39.getSlots().get(17).getItem().copy());
				_menu39.getSlots().get(17).set(_setstack40);
				_player39.containerMenu.broadcastChanges();
			}
			// Runs only after all the keep steps, because those read slots 0 to 7. Clearing first
			// would leave only empty stacks to copy.
			if (entity instanceof Player _player41 && _player41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu41) {
				// Slots 0 to 7 are emptied. Slot 8 is not touched, so the item in it stays.
				_menu41.getSlots().get(0).set(ItemStack.EMPTY);
				_menu41.getSlots().get(1).set(ItemStack.EMPTY);
				_menu41.getSlots().get(2).set(ItemStack.EMPTY);
				_menu41.getSlots().get(3).set(ItemStack.EMPTY);
				_menu41.getSlots().get(4).set(ItemStack.EMPTY);
				_menu41.getSlots().get(5).set(ItemStack.EMPTY);
				_menu41.getSlots().get(6).set(ItemStack.EMPTY);
				_menu41.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player41.containerMenu.broadcastChanges();
			}
			// The scoreboard comes from the entity's own level, not from the world parameter.
			Scoreboard _SC = entity.level().getScoreboard();
			// getObjective returns null when no objective of that name exists.
			Objective _SO = _SC.getObjective("中途加材料");
			if (_SO == null)
				_SO = _SC.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name and set to 0 on every successful
			// run, whatever it held before.
			_SC.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _SO).set(0);
			{
				// Each of the three variable writes fetches the attachment again and calls
				// markSyncDirty after its own change. The LianGu flag tested at the top is not
				// changed anywhere in this method.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten with the fixed value 223.0, whatever it held before.
				_vars.GuFang = 223.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// both the ambient and visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, the menu is another type or the slot holds null.
	 * An empty slot also gives 0, since ItemStack.EMPTY has count 0, and execute relies on this
	 * for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			return _stk != null ? _stk.getCount() : 0;
		}
		// With this fallback of 0, the count tests for slots 0 to 2 fail whenever the player has
		// no MenuAccessor menu open.
		return 0;
	}
}

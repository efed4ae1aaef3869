/*
 * Runs one crafting check against the player's open mod menu. The recipe fires when the LianGu
 * flag is false, slot 8 holds YUANQI_GU_5_GU_FANG, slots 0 and 1 each hold exactly one
 * YUANQI_GU_4, slot 2 holds exactly one HU_GU_3, and slots 3 to 7 are empty. Firing moves
 * enchanted inputs to slots 10-17, clears slots 0-7, zeroes two scoreboard scores and the
 * LianGuJinDu and lg_ke variables, writes 575 into GuFang and applies a brief LGKE effect. Every
 * slot read goes through the open menu cast to VeldeniaModMenus.MenuAccessor, with
 * getAmountInGUISlot supplying the counts. Slot 8 is matched but never changed.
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
 * Holds one static entry point and a count helper and keeps no fields, so each call reads the menu
 * afresh.
 */
public class YuanqiGu5GuFang1Procedure {

	/**
	 * The world is used only for its registry access when looking up the two enchantments. Every
	 * other change goes through the entity: its open menu, its level's scoreboard and its attached
	 * PLAYER_VARIABLES.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing; past this point entity is dereferenced freely, starting with
		// getData in the recipe test.
		if (entity == null)
			return;
		// The && chain short-circuits, so when LianGu is already true no slot is read. Empty slots
		// match Blocks.AIR.asItem() because an empty stack reports air as its item. The count
		// checks pin slots 0-2 to exactly one item, so two YUANQI_GU_4 stacked in slot 0 fail. If
		// containerMenu is not a MenuAccessor, every read falls back to ItemStack.EMPTY, and the
		// slot 8 test is already false.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _ent1 && _ent1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv1 ? _mv1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_5_GU_FANG.get()
				&& ((entity instanceof Player _ent2 && _ent2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv2 ? _mv2.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_4.get() && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _ent5 && _ent5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv5 ? _mv5.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_4.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _ent8 && _ent8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv8 ? _mv8.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3.get() && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _ent11 && _ent11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv11 ? _mv11.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _ent14 && _ent14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv14 ? _mv14.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _ent17 && _ent17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv17 ? _mv17.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _ent20 && _ent20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv20 ? _mv20.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _ent23 && _ent23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv23 ? _mv23.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients carrying either enchantment are copied to slots 10-17 before the inputs are cleared
			if ((((entity instanceof Player _ent26 && _ent26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv26 ? _mv26.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _ent28 && _ent28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv28 ? _mv28.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				// The copy makes the stack placed in slot 10 a separate object from the one in
				// slot 0. Slot 0 is later set to EMPTY, leaving this copy as the surviving item.
				ItemStack _setstack = ((entity instanceof Player _ent31 && _ent31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv31 ? _mv31.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
				// The count comes from getAmountInGUISlot on the same slot, which the outer test
				// fixed at 1 for slots 0 to 2.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sat in slot 10 is handed to the player's inventory before the
				// overwrite, so it is not lost. Vanilla drops it in the world if it does not fit.
				// The copy keeps the slot's own stack untouched by the insertion.
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(10).getItem().copy());
				// Slot n always maps to slot n + 10 here, so slot 0 goes to 10 and slot 7 to 17.
				_mv.getSlots().get(10).set(_setstack);
				// Sends the changed slots to the client; each transfer block below broadcasts on
				// its own.
				_player.containerMenu.broadcastChanges();
			}
			// Same test and transfer for slot 1 into slot 11. Each enchantment key is resolved
			// with getOrThrow, so an unregistered veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu throws instead of reading as level 0. Any nonzero level
			// of either enchantment qualifies.
			if ((((entity instanceof Player _ent41 && _ent41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv41 ? _mv41.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _ent43 && _ent43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv43 ? _mv43.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = ((entity instanceof Player _ent46 && _ent46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv46 ? _mv46.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(11).getItem().copy());
				_mv.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2, the HU_GU_3 input, moves to slot 12 under the same either-enchantment rule.
			if ((((entity instanceof Player _ent56 && _ent56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv56 ? _mv56.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _ent58 && _ent58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv58 ? _mv58.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = ((entity instanceof Player _ent61 && _ent61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv61 ? _mv61.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(12).getItem().copy());
				_mv.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 follow the same pattern into slots 13 to 17, each reading whatever its
			// input slot holds at this point.
			if ((((entity instanceof Player _ent71 && _ent71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv71 ? _mv71.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _ent73 && _ent73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv73 ? _mv73.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = ((entity instanceof Player _ent76 && _ent76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv76 ? _mv76.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(13).getItem().copy());
				_mv.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _ent86 && _ent86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv86 ? _mv86.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _ent88 && _ent88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv88 ? _mv88.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = ((entity instanceof Player _ent91 && _ent91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv91 ? _mv91.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(14).getItem().copy());
				_mv.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _ent101 && _ent101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv101 ? _mv101.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _ent103 && _ent103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv103 ? _mv103.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = ((entity instanceof Player _ent106 && _ent106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv106 ? _mv106.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(15).getItem().copy());
				_mv.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _ent116 && _ent116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv116 ? _mv116.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _ent118 && _ent118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv118 ? _mv118.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = ((entity instanceof Player _ent121 && _ent121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv121 ? _mv121.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(16).getItem().copy());
				_mv.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Last transfer, slot 7 into slot 17. Result slots are written only for enchanted
			// inputs, so an unenchanted input simply disappears in the clear below.
			if ((((entity instanceof Player _ent131 && _ent131.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv131 ? _mv131.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _ent133 && _ent133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv133 ? _mv133.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = ((entity instanceof Player _ent136 && _ent136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv136 ? _mv136.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(17).getItem().copy());
				_mv.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Consumes all eight inputs, including any whose copy now sits in slots 10-17; slot 8
			// is not cleared.
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
					// Setting EMPTY replaces the slot's stack rather than shrinking it, so the
					// copies made above keep their counts.
					_mv.getSlots().get(0).set((ItemStack.EMPTY));
					_mv.getSlots().get(1).set((ItemStack.EMPTY));
					_mv.getSlots().get(2).set((ItemStack.EMPTY));
					_mv.getSlots().get(3).set((ItemStack.EMPTY));
					_mv.getSlots().get(4).set((ItemStack.EMPTY));
					_mv.getSlots().get(5).set((ItemStack.EMPTY));
					_mv.getSlots().get(6).set((ItemStack.EMPTY));
					_mv.getSlots().get(7).set((ItemStack.EMPTY));
					// One broadcast after all eight sets sends the cleared slots together.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Resets this entity's score on objective 中途加材料1 to 0. If the scoreboard lacks the
				// objective, it is first created as a dummy integer objective displayed under the
				// same name, so the score call never receives null.
				Entity ent = entity;
				Scoreboard _sc = ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score holder is keyed by getScoreboardName, so the score is stored under
				// that name string rather than tied to the entity object.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same create-if-missing and reset to 0 for objective 中途加材料2.
				Entity ent = entity;
				Scoreboard _sc = ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu returns to 0; each variable write is followed by markSyncDirty so
				// the changed attachment is flagged for syncing.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// lg_ke is cleared alongside LianGuJinDu in the same way.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang receives 575, stored as a double like the two fields above.
				double _setval = 575;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// LGKE is added only on the logical server and only to a LivingEntity. It lasts 2
			// ticks at amplifier 1 (level II), with ambient and particles both off. On the client
			// the slot, scoreboard and variable writes above still run, but no effect is applied.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the menu is another type. For example, slot 0
	 * holding one YUANQI_GU_4 yields 1, the value the recipe test requires. sltid is used directly
	 * as a list index, so an index past the menu's slot list throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem) {
			ItemStack stack = _moditem.getSlots().get(sltid).getItem();
			// An empty slot gives 0 here as well, since an empty stack's count is 0.
			return stack != null ? stack.getCount() : 0;
		}
		// This fallback makes every slot look empty, which passes the == 0 tests for slots 3-7 but
		// fails the == 1 tests for slots 0-2.
		return 0;
	}
}

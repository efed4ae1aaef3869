/*
 * Checks a player's open mod menu for one fixed ingredient layout and, when it matches while the
 * player's LianGu flag is false, consumes the ingredients and resets that player's progress state.
 * execute reads slots through the menu's MenuAccessor slot list, and getAmountInGUISlot supplies
 * the stack counts the match needs. On a match, any input stack in slots 0-7 carrying either of
 * two mod enchantments is copied to the slot ten indices higher. Slots 0-7 are then emptied, two
 * scoreboard objectives are zeroed, player variables are reset and a brief LGKE effect is applied
 * on the server. The item in slot 8 is only checked and is left in place.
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
 * Holds only static members and keeps no state between calls, so every run reads the menu and
 * player data afresh.
 */
public class Jianhuigu5GuFang1Procedure {
	/**
	 * The slot layout is assumed to include indices 0-17 in the accessor's slot list. A non-player
	 * entity, or a player whose open menu is not a MenuAccessor, reads every slot as
	 * ItemStack.EMPTY, so the slot-8 check fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before the player-variable lookup dereferences it.
		if (entity == null)
			return;
		// All conditions must hold: LianGu is false; slot 8 holds JIANHUIGU_5_GU_FANG at any
		// count; slots 0 and 1 each hold exactly one DUAN_JIAN_GU; slot 2 holds exactly one
		// JIANMEIGU; slots 3-7 are empty. An empty slot passes the air test because
		// ItemStack.EMPTY reports air as its item, and the zero-count test then confirms it. A
		// stack of two in slot 0, for example, fails the == 1 test, and the whole recipe is
		// skipped.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor0 ? accessor0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANHUIGU_5_GU_FANG.get() && (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor1 ? accessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DUAN_JIAN_GU.get()
				&& getAmountInGUISlot(entity, 0) == 1 && (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor2 ? accessor2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DUAN_JIAN_GU.get() && getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor3 ? accessor3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMEIGU.get() && getAmountInGUISlot(entity, 2) == 1 && (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor4 ? accessor4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor5 ? accessor5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor6 ? accessor6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor7 ? accessor7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plr7b && _plr7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor7b ? accessor7b.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
			// Ingredients carrying either enchantment are kept by copying them into output slots 10-17
			if (((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor8 ? accessor8.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor9 ? accessor9.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// Copies the input stack so the output is a separate stack that keeps its
				// enchantments and other components. Clearing slot 0 later then leaves it intact.
				ItemStack stackToCopy = ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor10 ? accessor10.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
				// Sets the copy to the input's own count, which is 1 under the match rules, so
				// exactly what was in the slot is preserved.
				stackToCopy.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is handed back to the player's inventory
				// before it is overwritten, so earlier output is not lost. Vanilla drops any part
				// that does not fit.
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
				// Replaces the output slot with the preserved ingredient; slot index = input index
				// + 10.
				menu.getSlots().get(10).set(stackToCopy);
				// Sends the changed slot contents to the client so the open screen shows the
				// copied stack.
				player.containerMenu.broadcastChanges();
			}
			// Same preserve step for input slot 1, writing to slot 11. Each enchantment lookup
			// resolves the key through the world's registry and throws if it is not registered.
			if (((((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor11 ? accessor11.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor12 ? accessor12.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack stackToCopy = ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor13 ? accessor13.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
				stackToCopy.setCount(getAmountInGUISlot(entity, 1));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
				menu.getSlots().get(11).set(stackToCopy);
				player.containerMenu.broadcastChanges();
			}
			// Same preserve step for input slot 2 (the JIANMEIGU), writing to slot 12.
			if (((((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor14 ? accessor14.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor15 ? accessor15.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack stackToCopy = ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor16 ? accessor16.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
				stackToCopy.setCount(getAmountInGUISlot(entity, 2));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
				menu.getSlots().get(12).set(stackToCopy);
				player.containerMenu.broadcastChanges();
			}
			// Same preserve step for slot 3 into slot 13. The match already required this slot to
			// be empty, and an empty stack reports enchantment level 0.
			if (((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor17 ? accessor17.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor18 ? accessor18.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack stackToCopy = ((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor19 ? accessor19.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
				stackToCopy.setCount(getAmountInGUISlot(entity, 3));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
				menu.getSlots().get(13).set(stackToCopy);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor20 ? accessor20.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor21 ? accessor21.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack stackToCopy = ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor22 ? accessor22.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
				stackToCopy.setCount(getAmountInGUISlot(entity, 4));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
				menu.getSlots().get(14).set(stackToCopy);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor23 ? accessor23.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor24 ? accessor24.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack stackToCopy = ((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor25 ? accessor25.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
				stackToCopy.setCount(getAmountInGUISlot(entity, 5));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
				menu.getSlots().get(15).set(stackToCopy);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor26 ? accessor26.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor27 ? accessor27.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack stackToCopy = ((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor28 ? accessor28.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
				stackToCopy.setCount(getAmountInGUISlot(entity, 6));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
				menu.getSlots().get(16).set(stackToCopy);
				player.containerMenu.broadcastChanges();
			}
			// Last preserve step, slot 7 into slot 17. These steps run before the clearing below,
			// because they read from the input slots that are about to be emptied.
			if (((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor29 ? accessor29.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor30 ? accessor30.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack stackToCopy = ((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor31 ? accessor31.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
				stackToCopy.setCount(getAmountInGUISlot(entity, 7));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
				menu.getSlots().get(17).set(stackToCopy);
				player.containerMenu.broadcastChanges();
			}
			// Consumes every input by clearing slots 0-7 whether or not a copy was made. Slot 8
			// and the output slots 10-17 are untouched.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears syncs them to the client together.
				player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by this exact name. If it is absent, it is created as
				// a dummy objective with integer display and the name reused as its display text,
				// so the reset below always has a target.
				String _sn = "中途加材料1";
				Objective _so = _sc.getObjective(_sn);
				if (_so == null)
					_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Zeroes this entity's score, keyed by its scoreboard name, creating the score
				// entry if none exists.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Second objective, reset the same way as the first; both go to 0 on each
				// successful run.
				String _sn = "中途加材料2";
				Objective _so = _sc.getObjective(_sn);
				if (_so == null)
					_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// The player-variable attachment is changed in place; the fields below are edited on
			// the object returned by getData.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGuJinDu = 0;
			_vars.lg_ke = 0;
			// GuFang receives this fixed id on every successful run, while LianGuJinDu and lg_ke
			// restart from 0.
			_vars.GuFang = 634;
			// Flags the changed variables for syncing; without it the client copy would keep the
			// old values.
			_vars.markSyncDirty();
			// Only a server-side living entity gets the effect: 2 ticks at amplifier 1, not
			// ambient and with particles hidden. A client-side call skips it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 when
	 * the entity is not a player or the menu is another type. sltid must be a valid index in the
	 * slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack _ist = accessor.getSlots().get(sltid).getItem();
			// The null test returns 0 for a slot that yields no stack; an empty stack reports
			// count 0 anyway, so empty slots read as 0 either way.
			if (_ist != null) {
				return _ist.getCount();
			}
		}
		// Reached for non-players, other menu types and null stacks. The recipe check treats 0 as
		// an empty slot.
		return 0;
	}
}

/*
 * Checks a player's open menu for one exact arrangement of items and, when it matches, consumes
 * the inputs and resets a group of per-player progress values. The gate needs the LianGu player
 * flag to be false, a TUNDUWAGUFANG item in slot 8, exactly one DU_HE_GU in slot 0, exactly one
 * XIE_ZI_SHI in slot 1, exactly 64 GUCAIYUANSHI in slot 2, and slots 3 to 7 empty. On a match,
 * each input stack that carries either of two mod enchantments is first copied into the slot ten
 * positions higher. Slots 0 to 7 are then emptied, two scoreboard scores and three player
 * variables are reset, and a short LGKE effect is applied on the server. getAmountInGUISlot
 * supplies the stack counts for both the gate and the copies.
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
 * Holds no state of its own; all work happens in the static execute call, which reads and writes
 * the player's current containerMenu directly.
 */
public class TunduwazhizuoProcedure {
	/**
	 * world is used only to reach the enchantment registry; everything else comes from entity,
	 * which must be a Player with a MenuAccessor menu open for any check to pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any player variable or menu is read.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a Player or its menu
		// is not a MenuAccessor; that empty stack is air, so the slot 8 test then fails and
		// nothing changes. The counts are exact: 63 or 65 GUCAIYUANSHI in slot 2 fails the gate,
		// and so does even one item in any of slots 3 to 7, because each of those must be air with
		// a count of 0.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc1 ? _mcAcc1.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TUNDUWAGUFANG.get())
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc4 ? _mcAcc4.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_HE_GU.get() && getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc7 ? _mcAcc7.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_ZI_SHI.get() && getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc10 ? _mcAcc10.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc13 ? _mcAcc13.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc16 ? _mcAcc16.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc19 ? _mcAcc19.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc22 ? _mcAcc22.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc25 ? _mcAcc25.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// The compare-to-1 form just means slot 0's stack has a nonzero level of ben_ming_gu
			// or of lian_gu_shi_bao_liu. getOrThrow throws if either enchantment key is missing
			// from the registry, so both must be registered. The trailing pattern match binds the
			// player and menu used in the body.
			if (((((entity instanceof Player _plr45 ? _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc29 ? _mcAcc29.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr55 ? _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc39 ? _mcAcc39.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// The copy is taken before slots 0 to 7 are cleared further down; if the order
				// were reversed, the stack kept here would already be empty.
				ItemStack _setstack = (entity instanceof Player _plr65 ? _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc49 ? _mcAcc49.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The count comes from getAmountInGUISlot, which the gate has fixed at 1 for slot
				// 0, so the copy holds one item.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever is already in slot 10 goes back to the player's inventory first, and
				// any part that does not fit is dropped, so overwriting the slot loses nothing. An
				// empty slot 10 gives back nothing.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Slot 10 now holds the kept copy of the slot 0 input.
				_menu.getSlots().get(10).set(_setstack);
				// broadcastChanges sends the changed slot contents to the client watching this
				// menu.
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test for slot 1, whose stack is kept in slot 11.
			if (((((entity instanceof Player _plr75 ? _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc59 ? _mcAcc59.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr85 ? _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc69 ? _mcAcc69.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				// Under the gate, slot 1 holds exactly one XIE_ZI_SHI, so this copy has a count of
				// 1.
				ItemStack _setstack2 = (entity instanceof Player _plr95 ? _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc79 ? _mcAcc79.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack2.setCount(getAmountInGUISlot(entity, 1));
				// The old content of slot 11 is returned to the inventory before the overwrite, as
				// with slot 10.
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(11).getItem().copy());
				_menu2.getSlots().get(11).set(_setstack2);
				_player2.containerMenu.broadcastChanges();
			}
			// Slot 2 pairs with slot 12 under the same two-enchantment test.
			if (((((entity instanceof Player _plr105 ? _plr105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc89 ? _mcAcc89.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr115 ? _plr115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc99 ? _mcAcc99.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				ItemStack _setstack3 = (entity instanceof Player _plr125 ? _plr125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc109 ? _mcAcc109.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The copy keeps the full 64 the gate required; for example, an enchanted
				// GUCAIYUANSHI stack of 64 lands in slot 12 as 64.
				_setstack3.setCount(getAmountInGUISlot(entity, 2));
				_player3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(12).getItem().copy());
				_menu3.getSlots().get(12).set(_setstack3);
				_player3.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 repeat the pattern into slots 13 to 17, using the same enchantment test
			// and the same return-then-overwrite order.
			if (((((entity instanceof Player _plr135 ? _plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc119 ? _mcAcc119.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr145 ? _plr145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc129 ? _mcAcc129.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				ItemStack _setstack4 = (entity instanceof Player _plr155 ? _plr155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc139 ? _mcAcc139.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack4.setCount(getAmountInGUISlot(entity, 3));
				_player4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(13).getItem().copy());
				_menu4.getSlots().get(13).set(_setstack4);
				_player4.containerMenu.broadcastChanges();
			}
			// Slot 4 pairs with slot 14.
			if (((((entity instanceof Player _plr165 ? _plr165.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc149 ? _mcAcc149.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr175 ? _plr175.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc159 ? _mcAcc159.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
				ItemStack _setstack5 = (entity instanceof Player _plr185 ? _plr185.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc169 ? _mcAcc169.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack5.setCount(getAmountInGUISlot(entity, 4));
				_player5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(14).getItem().copy());
				_menu5.getSlots().get(14).set(_setstack5);
				_player5.containerMenu.broadcastChanges();
			}
			// Slot 5 pairs with slot 15.
			if (((((entity instanceof Player _plr195 ? _plr195.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc179 ? _mcAcc179.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr205 ? _plr205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc189 ? _mcAcc189.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				ItemStack _setstack6 = (entity instanceof Player _plr215 ? _plr215.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc199 ? _mcAcc199.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack6.setCount(getAmountInGUISlot(entity, 5));
				_player6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(15).getItem().copy());
				_menu6.getSlots().get(15).set(_setstack6);
				_player6.containerMenu.broadcastChanges();
			}
			// Slot 6 pairs with slot 16.
			if (((((entity instanceof Player _plr225 ? _plr225.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc209 ? _mcAcc209.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr235 ? _plr235.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc219 ? _mcAcc219.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				ItemStack _setstack7 = (entity instanceof Player _plr245 ? _plr245.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc229 ? _mcAcc229.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack7.setCount(getAmountInGUISlot(entity, 6));
				_player7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(16).getItem().copy());
				_menu7.getSlots().get(16).set(_setstack7);
				_player7.containerMenu.broadcastChanges();
			}
			// Last pair: slot 7 into slot 17. After this, every preservation copy has been made
			// and the inputs can be cleared.
			if (((((entity instanceof Player _plr255 ? _plr255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc239 ? _mcAcc239.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr265 ? _plr265.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc249 ? _mcAcc249.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
				ItemStack _setstack8 = (entity instanceof Player _plr275 ? _plr275.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc259 ? _mcAcc259.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack8.setCount(getAmountInGUISlot(entity, 7));
				_player8.getInventory().placeItemBackInInventory(_menu8.getSlots().get(17).getItem().copy());
				_menu8.getSlots().get(17).set(_setstack8);
				_player8.containerMenu.broadcastChanges();
			}
			// The inputs are consumed only after all the copies above. Slot 8 and slots 10 to 17
			// keep their contents.
			if (entity instanceof Player _player9 && _player9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) {
				_menu9.getSlots().get(0).set(ItemStack.EMPTY);
				_player9.containerMenu.broadcastChanges();
			}
			// Each clear is followed by its own broadcastChanges, so the client sees every emptied
			// slot.
			if (entity instanceof Player _player10 && _player10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) {
				_menu10.getSlots().get(1).set(ItemStack.EMPTY);
				_player10.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player11 && _player11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11) {
				_menu11.getSlots().get(2).set(ItemStack.EMPTY);
				_player11.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player12 && _player12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) {
				_menu12.getSlots().get(3).set(ItemStack.EMPTY);
				_player12.containerMenu.broadcastChanges();
			}
			// Slots 4 to 7 are cleared the same way, even though the gate already required them to
			// be empty.
			if (entity instanceof Player _player13 && _player13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13) {
				_menu13.getSlots().get(4).set(ItemStack.EMPTY);
				_player13.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player14 && _player14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14) {
				_menu14.getSlots().get(5).set(ItemStack.EMPTY);
				_player14.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player15 && _player15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15) {
				_menu15.getSlots().get(6).set(ItemStack.EMPTY);
				_player15.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player16 && _player16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16) {
				_menu16.getSlots().get(7).set(ItemStack.EMPTY);
				_player16.containerMenu.broadcastChanges();
			}
			{
				// The objective is created on first use as a dummy integer objective that is
				// titled with its own name string. This entity's score in it is then zeroed, so
				// the reset works whether or not the objective existed before.
				final String _objective = "中途加材料1";
				Entity _entity = entity;
				Scoreboard _sc = _entity.level().getScoreboard();
				Objective _so = _sc.getObjective(_objective);
				if (_so == null)
					_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name only, through
				// ScoreHolder.forNameOnly.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
			}
			{
				// Same create-if-missing and zero step for the second objective.
				final String _objective = "中途加材料2";
				Entity _entity = entity;
				Scoreboard _sc = _entity.level().getScoreboard();
				Objective _so = _sc.getObjective(_objective);
				if (_so == null)
					_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write fetches the attachment, changes one field and calls
				// markSyncDirty so the new value is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed alongside LianGuJinDu.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang gets the fixed value 174 instead of being zeroed like the two fields
				// above.
				_vars.GuFang = 174;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, and
			// its ambient and visible flags are both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu, or
	 * 0 when the entity is not a Player or the menu is another type. An empty slot also gives 0,
	 * which the gate's count-0 checks for slots 3 to 7 rely on. sltid must be a valid index into
	 * getSlots, or the list lookup throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached when there is no matching player and menu, or when the slot's stack is null.
		return 0;
	}
}

/*
 * Finishes one crafting menu when its slots hold an exact recipe. A single guard reads the
 * player's stored variables and slots 0 to 8 of the open menu. If it passes, any ingredient in
 * slots 0 to 7 that carries either of two named enchantments is copied into the matching output
 * slot 10 to 17. Slots 0 to 7 are then cleared, a scoreboard objective is reset, three player
 * variables are rewritten and a short effect is applied. The order matters: the copies must read
 * the ingredients before the clearing step removes them, and the helper at the bottom supplies
 * every count the guard and copies use.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Completion step for a crafting menu. It checks a fixed recipe in slots 0 to 8, copies marked
 * ingredients into slots 10 to 17, consumes slots 0 to 7 and resets the player's progress state.
 */
public class DazhiguzhizuoProcedure {
	/**
	 * Does nothing for a null entity. Every slot read below repeats the same pattern check on the
	 * entity and its open menu. If the entity is not a Player, or its menu is not a MenuAccessor,
	 * ItemStack.EMPTY stands in for the slot. An empty stack's item is air, so the slot 8 test in
	 * the guard fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The guard runs only while the LianGu flag is false; because the && chain short-circuits,
		// a true flag stops it before any slot is read. It needs a DAZHIGUGUFANG item in slot 8,
		// whose count is not checked. Slot 0 must hold exactly 1 XIAOZHIGU, slot 1 exactly 1
		// SHUCHONG and slot 2 exactly 15 LIU_SHEN_CAO. Slots 3 to 7 must be air with count 0. A
		// stack of 14 or 16 in slot 2 fails, as does any item left in slots 3 to 7.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _plyr10 && _plyr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma10 ? _ma10.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DAZHIGUGUFANG.get()
						&& ((entity instanceof Player _plyr13 && _plyr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma13 ? _ma13.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.XIAOZHIGU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plyr16 && _plyr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma16 ? _ma16.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SHUCHONG.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plyr19 && _plyr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma19 ? _ma19.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()
								&& getAmountInGUISlot(entity, 2) == 15)
						&& ((entity instanceof Player _plyr22 && _plyr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma22 ? _ma22.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plyr25 && _plyr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma25 ? _ma25.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plyr28 && _plyr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma28 ? _ma28.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plyr31 && _plyr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma31 ? _ma31.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plyr34 && _plyr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma34 ? _ma34.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Slot 0 is copied onward only if its stack has a nonzero level of
			// veldenia:ben_ming_gu or of veldenia:lian_gu_shi_bao_liu. Each key is resolved
			// through the world's enchantment registry with lookupOrThrow and getOrThrow, so an
			// unregistered key throws here rather than reading as level 0. The trailing pattern
			// match binds the player and menu that the body writes through.
			if (((((entity instanceof Player _plyr36 && _plyr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma36 ? _ma36.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plyr40 && _plyr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma40 ? _ma40.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player42 && _player42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor44) {
				// The copy is taken before slot 0 is emptied further down; otherwise it would be
				// an empty stack. Its count is set from the live slot count, so 1 XIAOZHIGU in
				// slot 0 gives a one-item copy.
				ItemStack _setstack45 = ((entity instanceof Player _plyr45 && _plyr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma45 ? _ma45.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
				_setstack45.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is handed back to the player's inventory
				// as a copy before being overwritten, so an earlier result is not lost.
				_player42.getInventory().placeItemBackInInventory(_menuAccessor44.getSlots().get(10).getItem().copy());
				_menuAccessor44.getSlots().get(10).set(_setstack45);
				// broadcastChanges sends the changed slots to the menu's listeners, which keeps
				// the client view in step after each write.
				_player42.containerMenu.broadcastChanges();
			}
			// Same test and move as for slot 0, applied to slot 1 with output slot 11. The offset
			// between input and output is always 10.
			if (((((entity instanceof Player _plyr47 && _plyr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma47 ? _ma47.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plyr51 && _plyr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma51 ? _ma51.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player53 && _player53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor55) {
				// The copy keeps slot 1's count, 1 SHUCHONG under the guard above.
				ItemStack _setstack56 = ((entity instanceof Player _plyr56 && _plyr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma56 ? _ma56.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
				_setstack56.setCount(getAmountInGUISlot(entity, 1));
				// Any prior content of slot 11 goes back to the inventory before the copy replaces
				// it.
				_player53.getInventory().placeItemBackInInventory(_menuAccessor55.getSlots().get(11).getItem().copy());
				_menuAccessor55.getSlots().get(11).set(_setstack56);
				_player53.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to output slot 12 under the same two enchantment checks.
			if (((((entity instanceof Player _plyr58 && _plyr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma58 ? _ma58.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plyr62 && _plyr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma62 ? _ma62.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player64 && _player64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor66) {
				// With the guard's count of 15 LIU_SHEN_CAO, an enchanted stack here yields a
				// 15-item copy in slot 12.
				ItemStack _setstack67 = ((entity instanceof Player _plyr67 && _plyr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma67 ? _ma67.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
				_setstack67.setCount(getAmountInGUISlot(entity, 2));
				// The old slot 12 content is returned first, then replaced.
				_player64.getInventory().placeItemBackInInventory(_menuAccessor66.getSlots().get(12).getItem().copy());
				_menuAccessor66.getSlots().get(12).set(_setstack67);
				_player64.containerMenu.broadcastChanges();
			}
			// Slot 3 maps to output slot 13. The guard has already required slot 3 to be air with
			// count 0 whenever this point is reached.
			if (((((entity instanceof Player _plyr69 && _plyr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma69 ? _ma69.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plyr73 && _plyr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma73 ? _ma73.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player75 && _player75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor77) {
				// The count comes from getAmountInGUISlot, which the guard has already required to
				// be 0 for this slot.
				ItemStack _setstack78 = ((entity instanceof Player _plyr78 && _plyr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma78 ? _ma78.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
				_setstack78.setCount(getAmountInGUISlot(entity, 3));
				// Returns slot 13's previous stack to the inventory before overwriting it.
				_player75.getInventory().placeItemBackInInventory(_menuAccessor77.getSlots().get(13).getItem().copy());
				_menuAccessor77.getSlots().get(13).set(_setstack78);
				_player75.containerMenu.broadcastChanges();
			}
			// Slot 4 maps to output slot 14, tested the same way.
			if (((((entity instanceof Player _plyr80 && _plyr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma80 ? _ma80.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plyr84 && _plyr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma84 ? _ma84.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player86 && _player86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor88) {
				// The copy takes slot 4's current count.
				ItemStack _setstack89 = ((entity instanceof Player _plyr89 && _plyr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma89 ? _ma89.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
				_setstack89.setCount(getAmountInGUISlot(entity, 4));
				// The previous slot 14 stack is placed back in the inventory before the set.
				_player86.getInventory().placeItemBackInInventory(_menuAccessor88.getSlots().get(14).getItem().copy());
				_menuAccessor88.getSlots().get(14).set(_setstack89);
				_player86.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to output slot 15, tested the same way.
			if (((((entity instanceof Player _plyr91 && _plyr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma91 ? _ma91.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plyr95 && _plyr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma95 ? _ma95.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player97 && _player97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor99) {
				// Copied before slot 5 is emptied below.
				ItemStack _setstack100 = ((entity instanceof Player _plyr100 && _plyr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma100 ? _ma100.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).copy();
				_setstack100.setCount(getAmountInGUISlot(entity, 5));
				// The previous slot 15 stack goes back to the player first.
				_player97.getInventory().placeItemBackInInventory(_menuAccessor99.getSlots().get(15).getItem().copy());
				_menuAccessor99.getSlots().get(15).set(_setstack100);
				_player97.containerMenu.broadcastChanges();
			}
			// Slot 6 maps to output slot 16, tested the same way.
			if (((((entity instanceof Player _plyr102 && _plyr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma102 ? _ma102.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plyr106 && _plyr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma106 ? _ma106.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player108 && _player108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor110) {
				// Copied before slot 6 is emptied below.
				ItemStack _setstack111 = ((entity instanceof Player _plyr111 && _plyr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma111 ? _ma111.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack111.setCount(getAmountInGUISlot(entity, 6));
				// Returns slot 16's previous stack before replacing it.
				_player108.getInventory().placeItemBackInInventory(_menuAccessor110.getSlots().get(16).getItem().copy());
				_menuAccessor110.getSlots().get(16).set(_setstack111);
				_player108.containerMenu.broadcastChanges();
			}
			// Slot 7 maps to output slot 17, the last input and output pair, tested the same way.
			if (((((entity instanceof Player _plyr113 && _plyr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma113 ? _ma113.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plyr117 && _plyr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma117 ? _ma117.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)
					&& entity instanceof Player _player119 && _player119.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor121) {
				// Copied before slot 7 is emptied below.
				ItemStack _setstack122 = ((entity instanceof Player _plyr122 && _plyr122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma122 ? _ma122.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.copy();
				_setstack122.setCount(getAmountInGUISlot(entity, 7));
				// Returns slot 17's previous stack before replacing it.
				_player119.getInventory().placeItemBackInInventory(_menuAccessor121.getSlots().get(17).getItem().copy());
				_menuAccessor121.getSlots().get(17).set(_setstack122);
				_player119.containerMenu.broadcastChanges();
			}
			// Slots 0 to 7 are emptied here; the slot 8 item stays in place. This
			// must run after the copies above, which read slots 0 to 7 and would find empty stacks
			// if the order were swapped.
			if (entity instanceof Player _player124 && _player124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor126) {
				// Clearing sets each slot to ItemStack.EMPTY outright instead of shrinking counts.
				// For example, all 15 LIU_SHEN_CAO in slot 2 are removed whether or not they were
				// copied to slot 12.
				_menuAccessor126.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccessor126.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccessor126.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccessor126.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccessor126.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccessor126.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccessor126.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccessor126.getSlots().get(7).set(ItemStack.EMPTY);
				_player124.containerMenu.broadcastChanges();
			}
			// The objective is looked up by name and created only if missing. This makes repeated
			// runs safe even when no earlier code registered it.
			Scoreboard _sc = (entity).level().getScoreboard();
			Objective _obj = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
			if (_obj == null)
				_obj = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name through a name-only holder and is
			// set to 0 whatever its previous value.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly((entity).getScoreboardName()), _obj).set(0);
			{
				// The attachment is fetched once and the same instance is written three times.
				// LianGuJinDu and lg_ke go back to 0, and GuFang becomes 286.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 286;
				// The dirty mark comes after all three writes, so it covers the final values.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side of a living entity. It lasts 2 ticks at
			// amplifier 1, with the ambient and visible flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	// Stack size in the given slot of the player's open menu, or 0 if none.
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Index sltid goes straight to the slot list, so an index past the menu's slot count
		// throws; the callers here pass only 0 to 7.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// The null check only guards the stack reference. An empty stack still reaches
			// getCount, and the air slots 3 to 7 in the guard rely on that count being 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Runs a fixed combination check on the player's open mod menu and, when it matches, uses up the
 * inputs and resets progress state. It goes ahead only while the LianGu player flag is false and
 * slot 8 holds SIZHANZHANYIGUGUFANG. Slots 0, 1 and 2 must hold exactly one SANZHUANSHEXINGGU, one
 * SANZHUANZHANYIGU and 64 GUCAIYUANSHI, and slots 3 to 7 must be empty. Each input slot whose
 * stack carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment is first copied to the slot ten
 * places higher, and then slots 0 to 7 are cleared. After that, two scoreboard scores and several
 * player variables are reset and a short LGKE effect is applied, with getAmountInGUISlot supplying
 * every stack count.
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

public class Sizhuanzhianyigu1Procedure {
	/**
	 * Does nothing unless every check passes. After a successful run slots 0 to 2 are empty, so an
	 * immediate second call fails the item checks; LianGu is read here but never written.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before getData, which would otherwise be called on null and throw.
		if (entity == null)
			return;
		// Every slot read falls back to ItemStack.EMPTY when the entity is not a player or its
		// open menu is not a MenuAccessor. Because EMPTY's item is air, the mod item comparisons
		// then fail and nothing happens. Counts must match exactly: 62 GUCAIYUANSHI or 2
		// SANZHUANSHEXINGGU both reject the combination. For slots 3 to 7 an empty slot passes
		// both the air test and the zero-count test.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == false
				&& ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SIZHANZHANYIGUGUFANG.get())
				&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem()) == VeldeniaModItems.SANZHUANSHEXINGGU.get()
						&& (getAmountInGUISlot(entity, 0)) == 1)
				&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem()) == VeldeniaModItems.SANZHUANZHANYIGU.get()
						&& (getAmountInGUISlot(entity, 1)) == 1)
				&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()
						&& (getAmountInGUISlot(entity, 2)) == 64)
				&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem()) == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 3)) == 0)
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 4)) == 0)
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5)) == 0)
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6)) == 0)
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 7)) == 0)) {
			// This is the copy rule for slot 0, and slots 1 to 7 repeat it: the stack qualifies if
			// either enchantment has a nonzero level on it. Both keys are resolved through
			// getOrThrow, so an enchantment missing from the registry throws here rather than
			// reading as level 0. The pattern bindings _player0Slot and _mi0 give the body typed
			// access to the player and the menu.
			if ((((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player0Slot && _player0Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0) {
				// The stack is copied so that slot 10 gets its own instance, since slot 0 is
				// emptied further down and the two must not share one stack.
				ItemStack _copyStack0 = ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
				// The count is read from slot 0 again; the entry check fixed it at 1, so a copied
				// SANZHUANSHEXINGGU arrives as a single item.
				_copyStack0.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sat in slot 10 goes back into the player's inventory before
				// being overwritten, so it is not destroyed; an empty slot 10 hands back an empty
				// stack.
				_player0Slot.getInventory().placeItemBackInInventory(_mi0.getSlots().get(10).getItem().copy());
				// The output slot is the input index plus ten: 0 maps to 10, 1 to 11, and so on up
				// to 7 mapping to 17.
				_mi0.getSlots().get(10).set(_copyStack0);
				// Sends the changed slots to the client viewing the menu right after each copy.
				_player0Slot.containerMenu.broadcastChanges();
			}
			// Same copy rule applied to slot 1, going into slot 11.
			if ((((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player12Slot && _player12Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1) {
				ItemStack _copyStack1 = ((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
				_copyStack1.setCount(getAmountInGUISlot(entity, 1));
				_player12Slot.getInventory().placeItemBackInInventory(_mi1.getSlots().get(11).getItem().copy());
				_mi1.getSlots().get(11).set(_copyStack1);
				_player12Slot.containerMenu.broadcastChanges();
			}
			// Slot 2 goes into slot 12, and the copy keeps the full count, which is 64 whenever
			// the entry check passed.
			if ((((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player17Slot && _player17Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
				ItemStack _copyStack2 = ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
				_copyStack2.setCount(getAmountInGUISlot(entity, 2));
				_player17Slot.getInventory().placeItemBackInInventory(_mi2.getSlots().get(12).getItem().copy());
				_mi2.getSlots().get(12).set(_copyStack2);
				_player17Slot.containerMenu.broadcastChanges();
			}
			// Slot 3 goes into slot 13 under the same either-enchantment rule.
			if ((((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player22Slot && _player22Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3) {
				ItemStack _copyStack3 = ((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
				_copyStack3.setCount(getAmountInGUISlot(entity, 3));
				_player22Slot.getInventory().placeItemBackInInventory(_mi3.getSlots().get(13).getItem().copy());
				_mi3.getSlots().get(13).set(_copyStack3);
				_player22Slot.containerMenu.broadcastChanges();
			}
			// Slot 4 goes into slot 14 under the same rule.
			if ((((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player27Slot && _player27Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4) {
				ItemStack _copyStack4 = ((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
				_copyStack4.setCount(getAmountInGUISlot(entity, 4));
				_player27Slot.getInventory().placeItemBackInInventory(_mi4.getSlots().get(14).getItem().copy());
				_mi4.getSlots().get(14).set(_copyStack4);
				_player27Slot.containerMenu.broadcastChanges();
			}
			// Slot 5 goes into slot 15 under the same rule.
			if ((((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player32Slot && _player32Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5) {
				ItemStack _copyStack5 = ((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
				_copyStack5.setCount(getAmountInGUISlot(entity, 5));
				_player32Slot.getInventory().placeItemBackInInventory(_mi5.getSlots().get(15).getItem().copy());
				_mi5.getSlots().get(15).set(_copyStack5);
				_player32Slot.containerMenu.broadcastChanges();
			}
			// Slot 6 goes into slot 16 under the same rule.
			if ((((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player37Slot && _player37Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6) {
				ItemStack _copyStack6 = ((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
				_copyStack6.setCount(getAmountInGUISlot(entity, 6));
				_player37Slot.getInventory().placeItemBackInInventory(_mi6.getSlots().get(16).getItem().copy());
				_mi6.getSlots().get(16).set(_copyStack6);
				_player37Slot.containerMenu.broadcastChanges();
			}
			// Slot 7 goes into slot 17; this is the last of the eight copy checks, each of which
			// runs on its own without depending on the others.
			if ((((((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1)
					&& entity instanceof Player _player42Slot && _player42Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7) {
				ItemStack _copyStack7 = ((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
				_copyStack7.setCount(getAmountInGUISlot(entity, 7));
				_player42Slot.getInventory().placeItemBackInInventory(_mi7.getSlots().get(17).getItem().copy());
				_mi7.getSlots().get(17).set(_copyStack7);
				_player42Slot.containerMenu.broadcastChanges();
			}
			// Clearing has to come after all eight copy blocks, because they read slots 0 to 7; in
			// the reverse order they would copy empty stacks. Slot 8 is not touched, so the
			// SIZHANZHANYIGUGUFANG item stays where it is.
			if (entity instanceof Player _player47Slot && _player47Slot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi8) {
				_mi8.getSlots().get(0).set(ItemStack.EMPTY);
				_mi8.getSlots().get(1).set(ItemStack.EMPTY);
				_mi8.getSlots().get(2).set(ItemStack.EMPTY);
				_mi8.getSlots().get(3).set(ItemStack.EMPTY);
				_mi8.getSlots().get(4).set(ItemStack.EMPTY);
				_mi8.getSlots().get(5).set(ItemStack.EMPTY);
				_mi8.getSlots().get(6).set(ItemStack.EMPTY);
				_mi8.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after the eight clears sends them all to the client together.
				_player47Slot.containerMenu.broadcastChanges();
			}
			{
				// If the scoreboard lacks this objective, it is created as a dummy integer
				// objective whose display name equals its key.
				final String _objective = "中途加材料1";
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective(_objective);
				// The objective is looked up on every call, so it is created at most once per
				// scoreboard and reused after that.
				if (_so == null)
					_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than by the entity
				// object, and it is set to 0 whatever its earlier value was.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective is created if missing and reset to 0 for this entity in the
				// same way.
				final String _objective = "中途加材料2";
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective(_objective);
				if (_so == null)
					_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The variables object is edited in place, and markSyncDirty then flags it for
				// syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both go back to 0, and GuFang is set to 279.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 279;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// the ambient flag off and particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, and 0 when the
	 * entity is not a player or a different menu is open. An empty slot also yields 0, since an
	 * empty stack counts as zero. sltid is not range-checked, so an index beyond the menu's slot
	 * list throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack itemstack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			if (itemstack != null) {
				return itemstack.getCount();
			}
		}
		// This default covers non-players and menus that are not MenuAccessor.
		return 0;
	}
}

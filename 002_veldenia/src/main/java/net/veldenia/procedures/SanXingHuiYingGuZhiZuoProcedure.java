/*
 * Consumes a fixed set of inputs from the player's open mod menu and resets the player's progress
 * state afterwards. It acts only when the LianGu player variable is false, slot 8 holds
 * SAN_XING_HUI_YING_GU_GU_FANG, slots 0 to 2 each hold exactly one LIANG_XING_HUI_YING_GU, and
 * slots 3 to 7 are empty. Each slot 0 to 7 whose stack carries either of two named enchantments is
 * first copied into the slot ten higher, and only then are slots 0 to 7 cleared. After that it
 * zeroes a scoreboard score, rewrites three player variables and applies a short effect. Every
 * slot read goes through the same menu, and the helper getAmountInGUISlot supplies the stack
 * counts.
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
 * Stateless holder for one static entry point and its count helper; nothing is kept between calls.
 */
public class SanXingHuiYingGuZhiZuoProcedure {
	/**
	 * Every slot read goes through the player's containerMenu, so a non-player entity or a menu
	 * that is not a MenuAccessor makes each slot read as ItemStack.EMPTY and the guard fails;
	 * world is used only to look up enchantments in its registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call below from running on a null entity.
		if (entity == null)
			return;
		// The && chain short-circuits from left to right: the LianGu flag first, then slot 8, then
		// slots 0 to 2 (right item and count exactly 1), then slots 3 to 7 (air item and count 0);
		// for example, two LIANG_XING_HUI_YING_GU stacked in slot 0 give a count of 2, so nothing
		// below runs and the menu is left untouched.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _plr6
				&& _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9
						? _menu9.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SAN_XING_HUI_YING_GU_GU_FANG.get()
				&& (entity instanceof Player _plr15
						&& _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18
								? _menu18.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get()
				&& (getAmountInGUISlot(entity, 0) == 1))
				&& ((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26
						? _menu26.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get()
						&& (getAmountInGUISlot(entity, 1) == 1))
				&& ((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34
						? _menu34.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIANG_XING_HUI_YING_GU.get()
						&& (getAmountInGUISlot(entity, 2) == 1))
				&& ((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42
						? _menu42.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 3)) == 0)
				&& ((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu50
						? _menu50.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, (4)) == 0))
				&& ((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu58
						? _menu58.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, (5)) == 0))
				&& ((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66
						? _menu66.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, (6)) == 0))
				&& ((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu74
						? _menu74.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, (7)) == 0)))) {
			// Each enchantment level is mapped to 1 or 0 and compared with 1, so any nonzero level
			// of either enchantment qualifies; getOrThrow throws if that key is missing from the
			// registry, and the pattern variables bound at the end are what the block body uses,
			// so it runs only with a player and a MenuAccessor menu.
			if ((((entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80
					? _menu80.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == (1)
					|| ((entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu86
							? _menu86.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == (1))
					&& (entity instanceof Player _plSlots92
							&& _plSlots92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots92)) {
				// The copy keeps slot 10 from sharing the same ItemStack instance as slot 0, which
				// is emptied further down.
				ItemStack _setstack = (entity instanceof Player _plr88 && _plr88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu91
						? _menu91.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count is read again through the helper; by the guard it is 1 for slot 0, so
				// slot 10 receives a one-item stack.
				_setstack.setCount(getAmountInGUISlot(entity, (0)));
				// Whatever slot 10 already holds is handed to the player's inventory first;
				// writing slot 10 before this would overwrite and lose that stack.
				_plSlots92.getInventory().placeItemBackInInventory(_mSlots92.getSlots().get((10)).getItem().copy());
				_mSlots92.getSlots().get((10)).set(_setstack);
				// Pushes the changed menu slots to the client so the copy shows without waiting
				// for another update.
				_plSlots92.containerMenu.broadcastChanges();
			}
			// Same check for slot 1; every block follows the mapping from input slot i to output
			// slot i + 10, here 1 to 11.
			if ((((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu97
					? _menu97.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == (1)
					|| ((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu103
							? _menu103.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == (1))
					&& (entity instanceof Player _plSlots109
							&& _plSlots109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots109)) {
				ItemStack _setstack = (entity instanceof Player _plr105 && _plr105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu108
						? _menu108.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// As with slot 0, the guard makes this count 1.
				_setstack.setCount(getAmountInGUISlot(entity, (1)));
				// The old content of slot 11 goes back to the inventory before it is replaced.
				_plSlots109.getInventory().placeItemBackInInventory(_mSlots109.getSlots().get((11)).getItem().copy());
				_mSlots109.getSlots().get((11)).set(_setstack);
				_plSlots109.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to output slot 12 under the same two-enchantment test.
			if ((((entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu114
					? _menu114.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == (1)
					|| ((entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu120
							? _menu120.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == (1))
					&& (entity instanceof Player _plSlots126
							&& _plSlots126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots126)) {
				ItemStack _setstack = (entity instanceof Player _plr122 && _plr122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu125
						? _menu125.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				// The guard's count of 1 for slot 2 is applied to the copy.
				_setstack.setCount(getAmountInGUISlot(entity, (2)));
				_plSlots126.getInventory().placeItemBackInInventory(_mSlots126.getSlots().get((12)).getItem().copy());
				// Written only after slot 12's previous stack was returned on the line above.
				_mSlots126.getSlots().get((12)).set(_setstack);
				_plSlots126.containerMenu.broadcastChanges();
			}
			// Slot 3 maps to output slot 13; the guard required slot 3 to be empty on entry, so
			// the copy runs only if slot 3 holds an enchanted stack at this point.
			if ((((entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu131
					? _menu131.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == (1)
					|| ((entity instanceof Player _plr134 && _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu137
							? _menu137.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == (1))
					&& (entity instanceof Player _plSlots143
							&& _plSlots143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots143)) {
				ItemStack _setstack = (entity instanceof Player _plr139 && _plr139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu142
						? _menu142.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from the same slot the item was copied from, so item and count
				// stay paired.
				_setstack.setCount(getAmountInGUISlot(entity, (3)));
				_plSlots143.getInventory().placeItemBackInInventory(_mSlots143.getSlots().get((13)).getItem().copy());
				_mSlots143.getSlots().get((13)).set(_setstack);
				_plSlots143.containerMenu.broadcastChanges();
			}
			// Slot 4 maps to output slot 14 under the same enchantment test.
			if ((((entity instanceof Player _plr145 && _plr145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu148
					? _menu148.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == (1)
					|| ((entity instanceof Player _plr151 && _plr151.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu154
							? _menu154.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == (1))
					&& (entity instanceof Player _plSlots160
							&& _plSlots160.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots160)) {
				ItemStack _setstack = (entity instanceof Player _plr156 && _plr156.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu159
						? _menu159.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, (4)));
				// Returning slot 14's old stack before the write keeps it from being overwritten.
				_plSlots160.getInventory().placeItemBackInInventory(_mSlots160.getSlots().get((14)).getItem().copy());
				_mSlots160.getSlots().get((14)).set(_setstack);
				_plSlots160.containerMenu.broadcastChanges();
			}
			// Slot 5 maps to output slot 15.
			if ((((entity instanceof Player _plr162 && _plr162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu165
					? _menu165.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == (1)
					|| ((entity instanceof Player _plr168 && _plr168.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu171
							? _menu171.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == (1))
					&& (entity instanceof Player _plSlots177
							&& _plSlots177.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots177)) {
				ItemStack _setstack = (entity instanceof Player _plr173 && _plr173.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu176
						? _menu176.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, (5)));
				_plSlots177.getInventory().placeItemBackInInventory(_mSlots177.getSlots().get((15)).getItem().copy());
				_mSlots177.getSlots().get((15)).set(_setstack);
				// Each block sends its own update, so each copied slot reaches the client as soon
				// as it is set.
				_plSlots177.containerMenu.broadcastChanges();
			}
			// Slot 6 maps to output slot 16.
			if ((((entity instanceof Player _plr179 && _plr179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu182
					? _menu182.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == (1)
					|| ((entity instanceof Player _plr185 && _plr185.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu188
							? _menu188.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == (1))
					&& (entity instanceof Player _plSlots194
							&& _plSlots194.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots194)) {
				ItemStack _setstack = (entity instanceof Player _plr190 && _plr190.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu193
						? _menu193.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, (6)));
				_plSlots194.getInventory().placeItemBackInInventory(_mSlots194.getSlots().get((16)).getItem().copy());
				// Output slot 16 is written only after its prior stack went back to the inventory.
				_mSlots194.getSlots().get((16)).set(_setstack);
				_plSlots194.containerMenu.broadcastChanges();
			}
			// Slot 7 maps to output slot 17, the last of the eight copies, which must all finish
			// before the clearing block.
			if ((((entity instanceof Player _plr196 && _plr196.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu199
					? _menu199.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == (1)
					|| ((entity instanceof Player _plr202 && _plr202.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu205
							? _menu205.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == (1))
					&& (entity instanceof Player _plSlots211
							&& _plSlots211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots211)) {
				ItemStack _setstack = (entity instanceof Player _plr207 && _plr207.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu210
						? _menu210.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, (7)));
				_plSlots211.getInventory().placeItemBackInInventory(_mSlots211.getSlots().get((17)).getItem().copy());
				// Output slot 17 receives the copy; slots 10 to 17 are not touched by the clearing
				// below.
				_mSlots211.getSlots().get((17)).set(_setstack);
				_plSlots211.containerMenu.broadcastChanges();
			}
			// This clearing must run after the eight copy blocks above. Those blocks read slots 0
			// to 7 for both the item and its count, so clearing first would leave nothing to
			// preserve. Slot 8 is not cleared here.
			if (entity instanceof Player _plSlots212 && _plSlots212.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots212) {
				// Setting ItemStack.EMPTY removes the LIANG_XING_HUI_YING_GU inputs in slots 0 to
				// 2. The empty slots 3 to 7 are written as well. The broadcastChanges call below
				// then pushes all eight changes at once.
				_mSlots212.getSlots().get((0)).set(ItemStack.EMPTY);
				_mSlots212.getSlots().get((1)).set(ItemStack.EMPTY);
				_mSlots212.getSlots().get((2)).set(ItemStack.EMPTY);
				_mSlots212.getSlots().get((3)).set(ItemStack.EMPTY);
				_mSlots212.getSlots().get((4)).set(ItemStack.EMPTY);
				_mSlots212.getSlots().get((5)).set(ItemStack.EMPTY);
				_mSlots212.getSlots().get((6)).set(ItemStack.EMPTY);
				_mSlots212.getSlots().get((7)).set(ItemStack.EMPTY);
				_plSlots212.containerMenu.broadcastChanges();
			}
			// The score holder below is built from this entity's scoreboard name, through the
			// scoreboard of the level it is in.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// getObjective returns null when no objective has this name, which is handled on the
			// next line.
			Objective _so = _sc.getObjective("中途加材料");
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is created if missing and then forced to 0, so it reads 0 after this call
			// whether or not it existed before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			{
				// The three fields are changed on the same variables object returned by getData.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				// GuFang is set to the fixed value 92, while the other two fields are reset to 0.
				_vars.GuFang = (double) 92;
				// Called once after all three writes instead of once per field.
				_vars.markSyncDirty();
			}
			// The effect lasts 2 ticks at amplifier 1, with the ambient and visible flags both
			// false, and is added only when the level is not client side.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player, its
	 * menu is not a MenuAccessor, or the stack is null, so callers can compare the result with 0
	 * or 1 directly.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			// A null stack falls through to the final return of 0 instead of throwing on getCount.
			if (stack != null)
				return stack.getCount();
		}
		// 0 matches the count an empty slot reports, so the guard treats a missing menu the same
		// as an empty slot for these count checks.
		return 0;
	}
}

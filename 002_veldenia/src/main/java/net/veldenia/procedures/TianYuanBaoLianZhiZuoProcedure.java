/*
 * Runs one crafting action for a player whose open menu implements VeldeniaModMenus.MenuAccessor.
 * execute first checks a player variable and an exact layout of slots 0 to 8, reading stack counts
 * through getAmountInGUISlot, and does nothing if any condition fails. When all conditions pass,
 * it walks slots 0 to 7 in order. Each stack that carries either of two enchantments is copied
 * into the slot ten places higher. It then empties the inputs and resets a scoreboard score and
 * three player variables. Every slot write goes through the live container menu, so all slot reads
 * must happen before the inputs are cleared.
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
 * This is the crafting step for one fixed recipe in a VeldeniaModMenus.MenuAccessor menu. It
 * validates slots 0 to 8, moves enchanted inputs into slots 10 to 17, and clears inputs 0 to 7. It
 * then resets the scoreboard and player-variable state.
 */
public class TianYuanBaoLianZhiZuoProcedure {
	/**
	 * The enchantment lookups use lookupOrThrow and getOrThrow, so an absent registry or key
	 * throws instead of being skipped. For a non-Player entity, or a player with a different menu,
	 * every slot read falls back to ItemStack.EMPTY. The slot 8 test then fails, and the method
	 * returns without changing anything.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is rejected before getData is called on it.
		if (entity == null)
			return;
		// Recipe gate: LianGu must be false and slot 8 must hold TIAN_YUAN_BAO_LIAN_GU_FANG, with
		// any count. Slot 0 must hold exactly one GU_CAI_QUAN_YAN, slots 1 and 2 exactly ten each
		// of QING_TONG_SHE_LI_GU and CHI_TIE_SHE_LI_GU, and slots 3 to 7 must be air with count 0.
		// Counts are exact, not minimums, so eleven in slot 1 fails. The && chain short-circuits,
		// so once LianGu is true no slot is read.
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) && (((entity instanceof Player _plrCldItem1817
				? _plrCldItem1817.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor) _plrCldItem1817
						.containerMenu).getSlots().get(8)).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIAN_YUAN_BAO_LIAN_GU_FANG.get())
				&& (((entity instanceof Player _plrCldItem1848 ? _plrCldItem1848
						.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plrCldItem1848.containerMenu).getSlots()
										.get(0)).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_QUAN_YAN.get())
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldItem1907 ? _plrCldItem1907
						.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plrCldItem1907.containerMenu).getSlots()
										.get(1)).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get())
						&& getAmountInGUISlot(entity, 1) == 10)
				&& (((entity instanceof Player _plrCldItem1973 ? _plrCldItem1973
						.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plrCldItem1973.containerMenu).getSlots()
										.get(2)).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get())
						&& getAmountInGUISlot(entity, 2) == 10)
				&& (((entity instanceof Player _plrCldItem2035 ? _plrCldItem2035
						.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2035.containerMenu).getSlots()
										.get(3)).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrCldItem2092 ? _plrCldItem2092
						.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2092.containerMenu).getSlots()
										.get(4)).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrCldItem2150 ? _plrCldItem2150
						.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2150.containerMenu).getSlots()
										.get(5)).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrCldItem2208 ? _plrCldItem2208
						.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2208.containerMenu).getSlots()
										.get(6)).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrCldItem2266 ? _plrCldItem2266
						.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2266.containerMenu).getSlots()
										.get(7)).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 7) == 0)))) {
			// Slot 0 is carried over when its stack has a nonzero level of veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. The ?1:0 == 1 wrapping reduces to the plain != 0 test.
			// The trailing menu check is what makes the unguarded (Player) and MenuAccessor casts
			// in the body valid.
			if ((((((entity instanceof Player _plrCldItem2324 ? _plrCldItem2324
					.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2324.containerMenu).getSlots()
									.get(0)).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plrCldItem2447 ? _plrCldItem2447
							.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2447.containerMenu).getSlots()
											.get(0)).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))
							&& (entity instanceof Player _plr2446 && _plr2446.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
				// Builds the new stack for slot 10 from slot 0. Whatever slot 10 held is first
				// handed back to the player's inventory as a copy, and only then is slot 10
				// overwritten; setting first would discard that earlier stack. broadcastChanges
				// then pushes the new slot contents to the client.
				ItemStack _setstack1989493 = (entity instanceof Player _plrCldItem2469 ? _plrCldItem2469.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldItem2469.containerMenu).getSlots().get(0)
								.getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The count is re-read from slot 0 and matches what the copy already holds; under
				// the gate it is 1, so slot 10 receives one item.
				_setstack1989493.setCount(getAmountInGUISlot(entity, 0));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10)
						.set(_setstack1989493);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Same transfer for slot 1 into slot 11, using the same pair of enchantments; a stack
			// that reaches here passed the gate with exactly ten items.
			if ((((((entity instanceof Player _plrCldItem2545 ? _plrCldItem2545
					.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2545.containerMenu).getSlots()
									.get(1)).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plrCldItem2674 ? _plrCldItem2674
							.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2674.containerMenu).getSlots()
											.get(1)).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))
							&& (entity instanceof Player _plr2673 && _plr2673.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
				// Copies the ten-item slot 1 stack. The earlier occupant of slot 11 goes back to
				// the player's inventory before slot 11 is replaced.
				ItemStack _setstack1989577 = (entity instanceof Player _plrCldItem2696 ? _plrCldItem2696.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldItem2696.containerMenu).getSlots().get(1)
								.getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// For example, ten enchanted QING_TONG_SHE_LI_GU in slot 1 become a ten-count
				// stack in slot 11, while slot 1 itself still holds its stack until the clearing
				// step.
				_setstack1989577.setCount(getAmountInGUISlot(entity, 1));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11)
						.set(_setstack1989577);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 2 maps to slot 12 by the same rule. Each slot is tested on its own, so any
			// subset of slots 0 to 7 may be transferred in one run.
			if ((((((entity instanceof Player _plrCldItem2772 ? _plrCldItem2772
					.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2772.containerMenu).getSlots()
									.get(2)).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plrCldItem2900 ? _plrCldItem2900
							.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2900.containerMenu).getSlots()
											.get(2)).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))
							&& (entity instanceof Player _plr2899 && _plr2899.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
				// Copy of slot 2, which the gate fixed at ten CHI_TIE_SHE_LI_GU.
				ItemStack _setstack1989661 = (entity instanceof Player _plrCldItem2923 ? _plrCldItem2923.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldItem2923.containerMenu).getSlots().get(2)
								.getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The count again comes from getAmountInGUISlot, so slot 12 gets the same ten
				// items slot 2 holds.
				_setstack1989661.setCount(getAmountInGUISlot(entity, 2));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12)
						.set(_setstack1989661);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 3 maps to slot 13; the offset of ten between input and output slot holds for
			// every block from here through slot 7.
			if ((((((entity instanceof Player _plrCldItem2999 ? _plrCldItem2999
					.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plrCldItem2999.containerMenu).getSlots()
									.get(3)).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plrCldItem3132 ? _plrCldItem3132
							.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plrCldItem3132.containerMenu).getSlots()
											.get(3)).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))
							&& (entity instanceof Player _plr3131 && _plr3131.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
				// The copy is taken before anything in slot 13 is moved out, so the input read is
				// not affected by the swap that follows.
				ItemStack _setstack1989745 = (entity instanceof Player _plrCldItem3155 ? _plrCldItem3155.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldItem3155.containerMenu).getSlots().get(3)
								.getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// getAmountInGUISlot gives 0 for a slot whose stack is empty, so the copy's count
				// follows the slot exactly.
				_setstack1989745.setCount(getAmountInGUISlot(entity, 3));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13)
						.set(_setstack1989745);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 4 maps to slot 14 under the same two enchantment tests.
			if ((((((entity instanceof Player _plrCldItem3231 ? _plrCldItem3231
					.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plrCldItem3231.containerMenu).getSlots()
									.get(4)).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plrCldItem3359 ? _plrCldItem3359
							.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plrCldItem3359.containerMenu).getSlots()
											.get(4)).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))
							&& (entity instanceof Player _plr3358 && _plr3358.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
				// Reads slot 4 again instead of reusing the stack from the test, so the copy
				// reflects the slot as it is at this point.
				ItemStack _setstack1989829 = (entity instanceof Player _plrCldItem3382 ? _plrCldItem3382.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldItem3382.containerMenu).getSlots().get(4)
								.getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// Forces the copy's count to the slot's current count.
				_setstack1989829.setCount(getAmountInGUISlot(entity, 4));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14)
						.set(_setstack1989829);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 5 maps to slot 15.
			if ((((((entity instanceof Player _plrCldItem3458 ? _plrCldItem3458
					.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plrCldItem3458.containerMenu).getSlots()
									.get(5)).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plrCldItem3586 ? _plrCldItem3586
							.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plrCldItem3586.containerMenu).getSlots()
											.get(5)).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))
							&& (entity instanceof Player _plr3585 && _plr3585.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
				// The stack already in slot 15 is returned through placeItemBackInInventory before
				// this copy is set there.
				ItemStack _setstack1989913 = (entity instanceof Player _plrCldItem3609 ? _plrCldItem3609.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldItem3609.containerMenu).getSlots().get(5)
								.getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack1989913.setCount(getAmountInGUISlot(entity, 5));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15)
						.set(_setstack1989913);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 6 maps to slot 16.
			if ((((((entity instanceof Player _plrCldItem3687 ? _plrCldItem3687
					.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plrCldItem3687.containerMenu).getSlots()
									.get(6)).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plrCldItem3815 ? _plrCldItem3815
							.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plrCldItem3815.containerMenu).getSlots()
											.get(6)).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))
							&& (entity instanceof Player _plr3814 && _plr3814.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
				ItemStack _setstack1989997 = (entity instanceof Player _plrCldItem3838 ? _plrCldItem3838.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldItem3838.containerMenu).getSlots().get(6)
								.getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack1989997.setCount(getAmountInGUISlot(entity, 6));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16)
						.set(_setstack1989997);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 7, the last input cleared below, maps to slot 17. Slot 8 has no matching block,
			// so the recipe item is never transferred.
			if ((((((entity instanceof Player _plrCldItem3916 ? _plrCldItem3916
					.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plrCldItem3916.containerMenu).getSlots()
									.get(7)).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plrCldItem4044 ? _plrCldItem4044
							.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plrCldItem4044.containerMenu).getSlots()
											.get(7)).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))
							&& (entity instanceof Player _plr4043 && _plr4043.containerMenu instanceof VeldeniaModMenus.MenuAccessor)) {
				// Each block ends with its own broadcastChanges call, so the client sees every
				// transfer before the inputs are emptied.
				ItemStack _setstack1990081 = (entity instanceof Player _plrCldItem4067 ? _plrCldItem4067.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldItem4067.containerMenu).getSlots().get(7)
								.getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack1990081.setCount(getAmountInGUISlot(entity, 7));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17)
						.set(_setstack1990081);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// This clearing must stay after the copies above, because they read the input slots;
			// clearing first would copy only empty stacks. Slot 8 is kept, so the recipe item can be
			// reused.
			if (entity instanceof Player _plr4144 && _plr4144.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7)
						.set(ItemStack.EMPTY);
				((Player) entity).containerMenu.broadcastChanges();
			}
			{
				// Resets the caller's score in the objective named by the literal below to 0,
				// creating that objective if the world's scoreboard lacks it.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The same literal serves as both the objective name and its display name.
				Objective _so = _sc.getObjective("中途加材料");
				// addObjective registers it with DUMMY criteria, integer rendering, automatic
				// display updates and no number format, so its scores change only through commands
				// or code such as this.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through forNameOnly, not by
				// the entity object.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Each getData call fetches the entity's player-variable attachment, and markSyncDirty
			// after each write flags it for synchronisation to the client.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// LianGuJinDu and lg_ke go back to 0, and GuFang is set to 77.
			_vars.LianGuJinDu = 0;
			_vars.markSyncDirty();
			VeldeniaModVariables.PlayerVariables _vars20 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars20.lg_ke = 0;
			_vars20.markSyncDirty();
			VeldeniaModVariables.PlayerVariables _vars21 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars21.GuFang = 77;
			_vars21.markSyncDirty();
			// Applies LGKE for 2 ticks at amplifier 1, with ambient and visible particles off, and
			// only on the server side. The if exists just to evaluate addEffect; its boolean
			// result is discarded by the empty statement.
			if ((entity instanceof LivingEntity _entity
					&& !_entity.level().isClientSide() ? (_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false))) : (false)))
				;
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for a non-player entity, another kind of menu, or a null stack. An empty slot's stack also
	 * counts 0, which the gate relies on to test that slots 3 to 7 are free.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Binds the menu as _menuAccessor so the slot list is read without a further cast.
		if (entity instanceof Player _plrCldItem0 && _plrCldItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			ItemStack stack = _menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for every case that never reaches a stack.
		return 0;
	}
}

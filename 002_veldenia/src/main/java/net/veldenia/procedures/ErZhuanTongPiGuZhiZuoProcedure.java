/*
 * Runs one crafting step in a mod menu. When the player's LianGu flag is false and the open menu
 * holds the expected recipe item in slot 8 with an exact set of ingredients in slots 0 to 7, it
 * completes the craft. Any input stack carrying either of two named enchantments is first copied
 * to the output slot ten places higher, and then all eight inputs are cleared. After that it
 * zeroes a scoreboard score, resets three player variables, marks them for sync and applies a
 * short mob effect. Every slot read goes through the player's open container menu, and
 * getAmountInGUISlot supplies the counts the checks compare.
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
 * Holds only static code, so it keeps no state between calls; everything it reads or changes lives
 * on the entity, its menu or its scoreboard.
 */
public class ErZhuanTongPiGuZhiZuoProcedure {
	/**
	 * world is used here only for its registry access when looking up the two enchantments. For
	 * any slot read to see real items, entity must be a Player whose open menu is a MenuAccessor;
	 * otherwise every read yields ItemStack.EMPTY and the recipe check fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole craft is skipped while the LianGu player variable is true; this method only
		// reads that flag and never sets it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The recipe is an exact match. Slot 8 must hold the recipe item, with its count
			// unchecked. Slots 0 and 1 must each hold exactly one TONG_PI_GU, slot 2 exactly one
			// copper block, and slots 3 to 7 must be empty, since an empty slot reads as air with
			// count 0. For example, a stack of two copper blocks in slot 2, or any item in slot 5,
			// makes the condition false and nothing happens. The && chain stops at the first slot
			// that fails.
			if ((((entity instanceof Player _plrCldMatItem1 && _plrCldMatItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.ER_ZHUAN_TONG_PI_GU_GU_FANG.get())
					&& ((((entity instanceof Player _plrCldMatItem7 && _plrCldMatItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU.get()) && getAmountInGUISlot(entity, 0) == 1)
					&& ((((entity instanceof Player _plrCldMatItem15 && _plrCldMatItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU.get()) && getAmountInGUISlot(entity, 1) == 1)
					&& ((((entity instanceof Player _plrCldMatItem23 && _plrCldMatItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.COPPER_BLOCK.asItem()) && getAmountInGUISlot(entity, 2) == 1)
					&& ((((entity instanceof Player _plrCldMatItem31 && _plrCldMatItem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
					&& ((((entity instanceof Player _plrCldMatItem39 && _plrCldMatItem39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
					&& ((((entity instanceof Player _plrCldMatItem47 && _plrCldMatItem47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
					&& ((((entity instanceof Player _plrCldMatItem55 && _plrCldMatItem55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
					&& ((((entity instanceof Player _plrCldMatItem63 && _plrCldMatItem63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
				// inputs carrying a kept enchantment are copied to the matching output slot (input + 10)
				if ((((entity instanceof Player _plrCldEffItem0 && _plrCldEffItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldEffItem1 && _plrCldEffItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Copying gives the output slot its own stack, so clearing slot 0 further
						// down leaves the output intact.
						ItemStack _setstack = (((entity instanceof Player _plrCldItemStack2 && _plrCldItemStack2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(0).getItem()
								: ItemStack.EMPTY))
										.copy());
						// The count comes from the live input slot, which the recipe check has
						// already fixed at 1 for slot 0, so the output receives one item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in output slot 10 is handed back to the player
						// before it is overwritten; without this step a leftover from an earlier
						// craft would be lost. An empty output slot hands back an empty copy.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// broadcastChanges pushes the changed slots to the client right away
						// instead of waiting for the next menu sync.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 1 repeats the slot 0 pattern with output slot 11. Any enchantment level
				// other than 0 counts as present. The enchantment keys are looked up again for
				// each check, and getOrThrow throws if either key is missing from the enchantment
				// registry.
				if ((((entity instanceof Player _plrCldEffItem4 && _plrCldEffItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldEffItem5 && _plrCldEffItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrCldItemStack8 && _plrCldItemStack8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(1).getItem()
								: ItemStack.EMPTY))
										.copy());
						// Slot 1 is also held to a count of 1 by the recipe check, so this output
						// holds a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2, the copper block slot, maps to output slot 12 in the same way.
				if ((((entity instanceof Player _plrCldEffItem8 && _plrCldEffItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldEffItem9 && _plrCldEffItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrCldItemStack14 && _plrCldItemStack14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(2).getItem()
								: ItemStack.EMPTY))
										.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 follow the same pattern, with outputs 13 to 17.
				if ((((entity instanceof Player _plrCldEffItem12 && _plrCldEffItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldEffItem13 && _plrCldEffItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrCldItemStack20 && _plrCldItemStack20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(3).getItem()
								: ItemStack.EMPTY))
										.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 4 maps to output slot 14.
				if ((((entity instanceof Player _plrCldEffItem16 && _plrCldEffItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldEffItem17 && _plrCldEffItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrCldItemStack26 && _plrCldItemStack26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(4).getItem()
								: ItemStack.EMPTY))
										.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 5 maps to output slot 15.
				if ((((entity instanceof Player _plrCldEffItem20 && _plrCldEffItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldEffItem21 && _plrCldEffItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrCldItemStack32 && _plrCldItemStack32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(5).getItem()
								: ItemStack.EMPTY))
										.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 6 maps to output slot 16.
				if ((((entity instanceof Player _plrCldEffItem24 && _plrCldEffItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldEffItem25 && _plrCldEffItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrCldItemStack38 && _plrCldItemStack38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(6).getItem()
								: ItemStack.EMPTY))
										.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 7 maps to output slot 17, the highest index this method touches.
				if ((((entity instanceof Player _plrCldEffItem28 && _plrCldEffItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldEffItem29 && _plrCldEffItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Reaching get(17) requires the menu to expose at least 18 slots; a shorter
					// slot list throws IndexOutOfBoundsException.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrCldItemStack44 && _plrCldItemStack44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(7).getItem()
								: ItemStack.EMPTY))
										.copy());
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Consumes inputs by setting slots 0 to 7 to EMPTY. The recipe in slot 8
				// and the outputs written above are not changed by this step.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// This clearing must come after all the copies above, because each copy reads
					// its input slot; in the reverse order the outputs would receive empty stacks.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight clears keeps the client view in step with the
					// emptied inputs.
					_player.containerMenu.broadcastChanges();
				}
				{
					// The objective name is a fixed literal. The score stored under it for this
					// entity is reset on every successful craft.
					final String _objName = "中途加材料";
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _obj = _sc.getObjective(_objName);
					// If the objective does not exist yet, it is created as a dummy objective
					// rendered as an integer, with the name itself as the display text, so the set
					// below always has an objective to write to.
					if (_obj == null)
						_obj = _sc
								.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// forNameOnly keys the score by the entity's scoreboard name, and
					// getOrCreatePlayerScore adds the entry when it is missing before it is set to
					// 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// After each craft, LianGuJinDu and lg_ke restart from 0 and GuFang is set to
					// the fixed value 60.
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 60;
					// markSyncDirty comes after all three writes so the next sync carries every
					// new value together.
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// and because ambient and visible are both false it shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor, and an empty slot also gives
	 * 0, which is how the recipe check recognises slots 3 to 7 as empty. A slot holding one copper
	 * block gives 1.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// The null guard covers a slot that reports no stack at all, which then falls through
			// to 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

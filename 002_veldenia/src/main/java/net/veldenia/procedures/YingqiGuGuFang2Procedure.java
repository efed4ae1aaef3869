/*
 * Checks a player's open custom menu for one exact set of inputs and, if it matches while the
 * LianGu flag is false, uses them up and starts a new process. The inputs are a marker item in
 * slot 8, one HU_GU_2 in slot 0, one XI_GU_2 in slot 1, ten HEYU in slot 2, and slots 3 to 7
 * empty. Before slots 0 to 7 are cleared, each input that carries either of two named enchantments
 * is copied into the matching slot 10 to 17. The procedure then zeroes a scoreboard score, resets
 * progress variables, stores 562 in GuFang and applies a short effect.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no state of its own. Every read and write goes through the entity's current containerMenu,
 * so a call only does something while a menu implementing MenuAccessor is open.
 */
public class YingqiGuGuFang2Procedure {
	/**
	 * Slots are read again from player.containerMenu at each step rather than cached. The order
	 * matters: the enchanted-slot copies must be taken before slots 0 to 7 are emptied, or they
	 * would copy empty stacks.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// With a null entity nothing is read or changed.
		if (entity == null)
			return;
		// The whole process runs only if every test passes. LianGu must be false, and this method
		// reads that flag without changing it. Slot 8 must hold YINGQI_GU_GU_FANG, and slots 0, 1
		// and 2 need the exact counts 1, 1 and 10. Slots 3 to 7 must read as air with count 0. For
		// example, 11 HEYU in slot 2, or a single stick in slot 5, makes the test fail and nothing
		// changes. A non-player or a menu without MenuAccessor yields ItemStack.EMPTY, so the slot
		// 8 item test fails.
		if ((!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) && ((((entity instanceof Player _plrCldSlt28
				? _plrCldSlt28.containerMenu
				: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YINGQI_GU_GU_FANG.get())
				&& (((entity instanceof Player _plrCldSlt32
						? _plrCldSlt32.containerMenu
						: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_2.get())
				&& (getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plrCldSlt36
						? _plrCldSlt36.containerMenu
						: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_2.get())
						&& (getAmountInGUISlot(entity, 1) == 1))
				&& ((((entity instanceof Player _plrCldSlt40
						? _plrCldSlt40.containerMenu
						: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.HEYU.get())
						&& (getAmountInGUISlot(entity, 2) == 10))
				&& ((((entity instanceof Player _plrCldSlt44
						? _plrCldSlt44.containerMenu
						: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plrCldSlt48
						? _plrCldSlt48.containerMenu
						: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plrCldSlt52
						? _plrCldSlt52.containerMenu
						: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plrCldSlt56
						? _plrCldSlt56.containerMenu
						: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plrCldSlt60
						? _plrCldSlt60.containerMenu
						: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0))) {
			// An input in slot 0 is kept if it has either ben_ming_gu or lian_gu_shi_bao_liu at
			// any nonzero level. Both keys are resolved through the world's enchantment registry
			// with getOrThrow, so a key missing from that registry throws here and stops the
			// procedure.
			if (((entity instanceof Player _plrCldSlt66 ? _plrCldSlt66.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plrCldSlt68 ? _plrCldSlt68.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				// The player and MenuAccessor checks are repeated here because each branch uses
				// its own pattern variables.
				if (entity instanceof Player player) {
					AbstractContainerMenu container = player.containerMenu;
					if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
						// The stack is copied so that clearing slot 0 later does not also empty
						// the stack placed in slot 10.
						ItemStack originalStack = ((entity instanceof Player _plrCldSlt117 ? _plrCldSlt117.containerMenu
								: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY).copy();
						// The count is set from the live slot count, so with the 1 item required
						// in slot 0 the kept copy holds 1.
						originalStack.setCount(getAmountInGUISlot(entity, 0));
						((Player) entity).getInventory().placeItemBackInInventory(accessor.getSlots().get(10).getItem().copy());
						// Slot 0 maps to slot 10. Whatever was in slot 10 has just gone back to
						// the player's inventory, so overwriting it here loses nothing.
						accessor.getSlots().get(10).set(originalStack);
						// Sends the changed slots to the client before the next slot is handled.
						container.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 1, whose kept copy goes to slot 11.
			if (((entity instanceof Player _plrCldSlt118 ? _plrCldSlt118.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plrCldSlt120 ? _plrCldSlt120.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player player) {
					AbstractContainerMenu container = player.containerMenu;
					if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
						// Copy taken from slot 1 before slots 0 to 7 are cleared below.
						ItemStack originalStack = ((entity instanceof Player _plrCldSlt235 ? _plrCldSlt235.containerMenu
								: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).copy();
						// Slot 1 must hold exactly 1 item, so the copy for slot 11 has count 1.
						originalStack.setCount(getAmountInGUISlot(entity, 1));
						((Player) entity).getInventory().placeItemBackInInventory(accessor.getSlots().get(11).getItem().copy());
						accessor.getSlots().get(11).set(originalStack);
						container.broadcastChanges();
					}
				}
			}
			// Same test for slot 2. Because slot 2 must hold 10 HEYU, an enchanted stack there
			// carries all 10 over.
			if (((entity instanceof Player _plrCldSlt236 ? _plrCldSlt236.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plrCldSlt238 ? _plrCldSlt238.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player player) {
					AbstractContainerMenu container = player.containerMenu;
					if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
						ItemStack originalStack = ((entity instanceof Player _plrCldSlt353 ? _plrCldSlt353.containerMenu
								: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).copy();
						// For example, 10 enchanted HEYU in slot 2 become a 10-count copy in slot
						// 12.
						originalStack.setCount(getAmountInGUISlot(entity, 2));
						((Player) entity).getInventory().placeItemBackInInventory(accessor.getSlots().get(12).getItem().copy());
						accessor.getSlots().get(12).set(originalStack);
						container.broadcastChanges();
					}
				}
			}
			// Same test for slot 3, whose kept copy would go to slot 13. The earlier check
			// required slot 3 to be empty.
			if (((entity instanceof Player _plrCldSlt354 ? _plrCldSlt354.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plrCldSlt356 ? _plrCldSlt356.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player player) {
					AbstractContainerMenu container = player.containerMenu;
					if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
						ItemStack originalStack = ((entity instanceof Player _plrCldSlt471 ? _plrCldSlt471.containerMenu
								: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
						// The count comes from the live slot, the same way as for slots 0 to 2.
						originalStack.setCount(getAmountInGUISlot(entity, 3));
						((Player) entity).getInventory().placeItemBackInInventory(accessor.getSlots().get(13).getItem().copy());
						accessor.getSlots().get(13).set(originalStack);
						container.broadcastChanges();
					}
				}
			}
			// Same test for slot 4, mapped to slot 14.
			if (((entity instanceof Player _plrCldSlt472 ? _plrCldSlt472.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plrCldSlt474 ? _plrCldSlt474.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player player) {
					AbstractContainerMenu container = player.containerMenu;
					if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
						ItemStack originalStack = ((entity instanceof Player _plrCldSlt589 ? _plrCldSlt589.containerMenu
								: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
						originalStack.setCount(getAmountInGUISlot(entity, 4));
						((Player) entity).getInventory().placeItemBackInInventory(accessor.getSlots().get(14).getItem().copy());
						accessor.getSlots().get(14).set(originalStack);
						container.broadcastChanges();
					}
				}
			}
			// Same test for slot 5, mapped to slot 15.
			if (((entity instanceof Player _plrCldSlt590 ? _plrCldSlt590.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plrCldSlt592 ? _plrCldSlt592.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player player) {
					AbstractContainerMenu container = player.containerMenu;
					if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
						ItemStack originalStack = ((entity instanceof Player _plrCldSlt707 ? _plrCldSlt707.containerMenu
								: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
						originalStack.setCount(getAmountInGUISlot(entity, 5));
						((Player) entity).getInventory().placeItemBackInInventory(accessor.getSlots().get(15).getItem().copy());
						accessor.getSlots().get(15).set(originalStack);
						container.broadcastChanges();
					}
				}
			}
			// Same test for slot 6, mapped to slot 16.
			if (((entity instanceof Player _plrCldSlt708 ? _plrCldSlt708.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plrCldSlt710 ? _plrCldSlt710.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player player) {
					AbstractContainerMenu container = player.containerMenu;
					if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
						ItemStack originalStack = ((entity instanceof Player _plrCldSlt825 ? _plrCldSlt825.containerMenu
								: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
						originalStack.setCount(getAmountInGUISlot(entity, 6));
						((Player) entity).getInventory().placeItemBackInInventory(accessor.getSlots().get(16).getItem().copy());
						accessor.getSlots().get(16).set(originalStack);
						container.broadcastChanges();
					}
				}
			}
			// Same test for slot 7, mapped to slot 17. This is the last slot offset by 10.
			if (((entity instanceof Player _plrCldSlt826 ? _plrCldSlt826.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plrCldSlt828 ? _plrCldSlt828.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player player) {
					AbstractContainerMenu container = player.containerMenu;
					if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
						ItemStack originalStack = ((entity instanceof Player _plrCldSlt943 ? _plrCldSlt943.containerMenu
								: null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
						originalStack.setCount(getAmountInGUISlot(entity, 7));
						((Player) entity).getInventory().placeItemBackInInventory(accessor.getSlots().get(17).getItem().copy());
						accessor.getSlots().get(17).set(originalStack);
						container.broadcastChanges();
					}
				}
			}
			// Uses up every input by emptying slots 0 to 7. Slot 8 and slots 10 to 17 are left
			// untouched. This must come after all eight copy branches above.
			if (entity instanceof Player player) {
				AbstractContainerMenu container = player.containerMenu;
				if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
					accessor.getSlots().get(0).set(ItemStack.EMPTY);
					accessor.getSlots().get(1).set(ItemStack.EMPTY);
					accessor.getSlots().get(2).set(ItemStack.EMPTY);
					accessor.getSlots().get(3).set(ItemStack.EMPTY);
					accessor.getSlots().get(4).set(ItemStack.EMPTY);
					accessor.getSlots().get(5).set(ItemStack.EMPTY);
					accessor.getSlots().get(6).set(ItemStack.EMPTY);
					accessor.getSlots().get(7).set(ItemStack.EMPTY);
					container.broadcastChanges();
				}
			}
			{
				// Each player's value in the objective named below is reset to 0.
				Entity _ent = entity;
				Level _level = _ent.level();
				Scoreboard _sc = _level.getScoreboard();
				String _objName = "中途加材料";
				Objective _obj = _sc.getObjective(_objName);
				// The objective is created on first use as a dummy integer objective. Its display
				// name is the same string as its internal name.
				if (_obj == null) {
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name, so it also works for an
				// entity that is not a player.
				ScoreAccess _scoreAccess = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
						_obj);
				_scoreAccess.set(0);
			}
			{
				// LianGuJinDu and lg_ke go back to 0.0, and GuFang is set to 562.0. markSyncDirty
				// flags the attached data so the changed values get synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				_vars.GuFang = 562.0;
				_vars.markSyncDirty();
			}
			// The effect is added on the server side only. It lasts 2 ticks at amplifier 1, with
			// ambient and visible both false, and is applied only after all slots and variables
			// are reset.
			if (entity instanceof LivingEntity _livingEnt && !_livingEnt.level().isClientSide())
				_livingEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player, for any other kind of menu, and when the slot's stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player) {
			AbstractContainerMenu container = player.containerMenu;
			if (container instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor accessor) {
				ItemStack stack = accessor.getSlots().get(sltid).getItem();
				// An empty stack passes this test and returns its own count of 0, which is how the
				// slot 3 to 7 checks come out at 0.
				if (stack != null) {
					return stack.getCount();
				}
			}
		}
		// Reached for every case that is not a player with a MenuAccessor menu, so callers cannot
		// tell this 0 apart from an empty slot.
		return 0;
	}
}

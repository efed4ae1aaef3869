/*
 * Finishes a crafting step in the player's open mod menu when the player's LianGu variable is
 * false and the slots hold an exact layout. That layout is TIEKEHUAZHONGGUGUFANG in slot 8, one
 * netherite hoe in slot 0, one BAI_YIN_SHE_LI_GU in each of slots 1 and 2, and slots 3 to 7 empty.
 * On a match, any of slots 0 to 7 whose stack bears either of two mod enchantments is copied to
 * slot 10 plus its index, and then slots 0 to 7 are emptied. After that it zeroes a scoreboard
 * score and two player variables, sets GuFang to 275 and applies a short effect.
 * getAmountInGUISlot supplies every count that the checks and copies read.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members: execute is the entry point and getAmountInGUISlot is the slot-count
 * helper it calls throughout.
 */
public class TiekehuazhongguzhizuoProcedure {
	/**
	 * Works on whatever menu the player has open. If the entity is not a Player, or that menu is
	 * not a MenuAccessor, every slot read yields ItemStack.EMPTY or 0, so the slot 8 test fails
	 * and nothing changes. world is used only to look up the two enchantments by registry key; the
	 * scoreboard is reached through the entity's own level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before getData or any slot read is attempted.
		if (entity == null)
			return;
		// The whole craft is skipped while the LianGu player variable is true; everything below
		// runs only when it is false.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == true) {
			// Slot 8 is only tested here and is never cleared below, so the item in it stays in
			// place for the next craft.
			if ((((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess4
					? (_mnAccess4.getSlots().get(8).getItem())
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIEKEHUAZHONGGUGUFANG.get()) == true) {
				// Each slot must match both the item and an exact count. An empty slot reads as
				// air with count 0, so slots 3 to 7 pass only when they are empty. A stack of two
				// hoes in slot 0 fails, because getAmountInGUISlot returns 2 rather than 1.
				if (((((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
						? (_mnAccess0.getSlots().get(0).getItem())
						: ItemStack.EMPTY)).getItem() == Items.NETHERITE_HOE) == true)
						&& (((getAmountInGUISlot(entity, 0)) == 1) == true)
						&& ((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
								? (_mnAccess1.getSlots().get(1).getItem())
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()) == true)
						&& (((getAmountInGUISlot(entity, 1)) == 1) == true)
						&& ((((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess2
								? (_mnAccess2.getSlots().get(2).getItem())
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()) == true)
						&& (((getAmountInGUISlot(entity, 2)) == 1) == true)
						&& ((((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess3
								? (_mnAccess3.getSlots().get(3).getItem())
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) == true)
						&& (((getAmountInGUISlot(entity, 3)) == 0) == true)
						&& ((((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess5
								? (_mnAccess5.getSlots().get(4).getItem())
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) == true)
						&& (((getAmountInGUISlot(entity, 4)) == 0) == true)
						&& ((((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess6
								? (_mnAccess6.getSlots().get(5).getItem())
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) == true)
						&& (((getAmountInGUISlot(entity, 5)) == 0) == true)
						&& ((((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess7
								? (_mnAccess7.getSlots().get(6).getItem())
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) == true)
						&& (((getAmountInGUISlot(entity, 6)) == 0) == true)
						&& (((((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
								? (_mnAccess8.getSlots().get(7).getItem())
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (((getAmountInGUISlot(entity, 7)) == 0) == true)) == true)) {
					// ingredients carrying either enchantment are moved to the matching output slot instead of being consumed
					if ((((((entity instanceof Player _mnPlayer0 && _mnPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
							? (_mnAccess0.getSlots().get(0).getItem())
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _mnPlayer1 && _mnPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
									? (_mnAccess1.getSlots().get(0).getItem())
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
						// Reached when slot 0's stack has a nonzero level in either enchantment.
						// For example, a hoe with only lian_gu_shi_bao_liu at level 2 gives 0 from
						// the first lookup and 2 from the second, and the || lets it through.
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
								// Copies the ingredient before the input slots are cleared further
								// down. Moving the clearing step ahead of this would save an empty
								// stack. set() replaces whatever already sits in slot 10; a
								// stack left there earlier goes to the player's inventory first.
								ItemStack _setstack = (((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
										? (_mnAccess8.getSlots().get(0).getItem())
										: ItemStack.EMPTY)).copy());
								// The match above required slot 0 to hold exactly 1, so slot 10
								// receives a single hoe.
								_setstack.setCount(getAmountInGUISlot(entity, 0));
								((Player) entity).getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(10)).getItem().copy());
								(_menuAccess.getSlots().get(10)).set(_setstack);
								// Pushes the changed output slot to the menu's listeners before
								// the next input slot is examined.
								_menu.broadcastChanges();
							}
						}
					}
					// Slot 1 gets the same treatment as slot 0 but writes into slot 11. Each input
					// slot i maps to output slot 10 plus i, up to slot 7 going to slot 17.
					if ((((((entity instanceof Player _mnPlayer0 && _mnPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
							? (_mnAccess0.getSlots().get(1).getItem())
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _mnPlayer1 && _mnPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
									? (_mnAccess1.getSlots().get(1).getItem())
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
								ItemStack _setstack = (((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
										? (_mnAccess8.getSlots().get(1).getItem())
										: ItemStack.EMPTY)).copy());
								// The match required slot 1 to hold exactly one BAI_YIN_SHE_LI_GU,
								// so the saved stack has a count of 1.
								_setstack.setCount(getAmountInGUISlot(entity, 1));
								((Player) entity).getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(11)).getItem().copy());
								(_menuAccess.getSlots().get(11)).set(_setstack);
								_menu.broadcastChanges();
							}
						}
					}
					// Slot 2 maps to slot 12, using the same test on either enchantment at a
					// nonzero level.
					if ((((((entity instanceof Player _mnPlayer0 && _mnPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
							? (_mnAccess0.getSlots().get(2).getItem())
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _mnPlayer1 && _mnPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
									? (_mnAccess1.getSlots().get(2).getItem())
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
								ItemStack _setstack = (((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
										? (_mnAccess8.getSlots().get(2).getItem())
										: ItemStack.EMPTY)).copy());
								// The match required a count of 1 here as well, so slot 12
								// receives one item.
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								((Player) entity).getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(12)).getItem().copy());
								(_menuAccess.getSlots().get(12)).set(_setstack);
								_menu.broadcastChanges();
							}
						}
					}
					// Slots 3 to 7 repeat the pattern, writing into slots 13 to 17, each guarded
					// by the same pair of enchantment lookups.
					if ((((((entity instanceof Player _mnPlayer0 && _mnPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
							? (_mnAccess0.getSlots().get(3).getItem())
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _mnPlayer1 && _mnPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
									? (_mnAccess1.getSlots().get(3).getItem())
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
								ItemStack _setstack = (((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
										? (_mnAccess8.getSlots().get(3).getItem())
										: ItemStack.EMPTY)).copy());
								// Like every branch, it takes the count from getAmountInGUISlot
								// rather than trusting the copied stack's own count.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								((Player) entity).getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(13)).getItem().copy());
								(_menuAccess.getSlots().get(13)).set(_setstack);
								_menu.broadcastChanges();
							}
						}
					}
					// Slot 4 maps to slot 14.
					if ((((((entity instanceof Player _mnPlayer0 && _mnPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
							? (_mnAccess0.getSlots().get(4).getItem())
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _mnPlayer1 && _mnPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
									? (_mnAccess1.getSlots().get(4).getItem())
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
								ItemStack _setstack = (((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
										? (_mnAccess8.getSlots().get(4).getItem())
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								((Player) entity).getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(14)).getItem().copy());
								(_menuAccess.getSlots().get(14)).set(_setstack);
								_menu.broadcastChanges();
							}
						}
					}
					// Slot 5 maps to slot 15.
					if ((((((entity instanceof Player _mnPlayer0 && _mnPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
							? (_mnAccess0.getSlots().get(5).getItem())
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _mnPlayer1 && _mnPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
									? (_mnAccess1.getSlots().get(5).getItem())
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
								ItemStack _setstack = (((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
										? (_mnAccess8.getSlots().get(5).getItem())
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								((Player) entity).getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(15)).getItem().copy());
								(_menuAccess.getSlots().get(15)).set(_setstack);
								_menu.broadcastChanges();
							}
						}
					}
					// Slot 6 maps to slot 16.
					if ((((((entity instanceof Player _mnPlayer0 && _mnPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
							? (_mnAccess0.getSlots().get(6).getItem())
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _mnPlayer1 && _mnPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
									? (_mnAccess1.getSlots().get(6).getItem())
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
								ItemStack _setstack = (((entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
										? (_mnAccess8.getSlots().get(6).getItem())
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								((Player) entity).getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(16)).getItem().copy());
								(_menuAccess.getSlots().get(16)).set(_setstack);
								_menu.broadcastChanges();
							}
						}
					}
					// Slot 7 maps to slot 17. This is the last copy check before the inputs are
					// cleared.
					if ((((((entity instanceof Player _mnPlayer0 && _mnPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess0
							? (_mnAccess0.getSlots().get(7).getItem())
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _mnPlayer1 && _mnPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess1
									? (_mnAccess1.getSlots().get(7).getItem())
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))) {
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
								ItemStack _setstack = (((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8
										? (_mnAccess8.getSlots().get(7).getItem())
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								((Player) entity).getInventory().placeItemBackInInventory((_menuAccess.getSlots().get(17)).getItem().copy());
								(_menuAccess.getSlots().get(17)).set(_setstack);
								_menu.broadcastChanges();
							}
						}
					}
					// Clears slots 0 to 7 regardless of whether they were copied out. Stacks
					// without either enchantment end here, while slot 8 and slots 10 to 17 keep
					// their contents.
					if (entity instanceof Player _player) {
						AbstractContainerMenu _menu = _player.containerMenu;
						if (_menu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
							(_menuAccess.getSlots().get(0)).set(ItemStack.EMPTY);
							(_menuAccess.getSlots().get(1)).set(ItemStack.EMPTY);
							(_menuAccess.getSlots().get(2)).set(ItemStack.EMPTY);
							(_menuAccess.getSlots().get(3)).set(ItemStack.EMPTY);
							(_menuAccess.getSlots().get(4)).set(ItemStack.EMPTY);
							(_menuAccess.getSlots().get(5)).set(ItemStack.EMPTY);
							(_menuAccess.getSlots().get(6)).set(ItemStack.EMPTY);
							(_menuAccess.getSlots().get(7)).set(ItemStack.EMPTY);
							// A single broadcast covers all eight cleared input slots.
							_menu.broadcastChanges();
						}
					}
					Entity ent = entity;

					// The scoreboard comes from the entity's level, not from the world argument.
					Scoreboard scoreboard = ent.level().getScoreboard();
					Objective objective = scoreboard.getObjective("中途加材料");
					// The objective is created on first use as a dummy integer objective whose
					// display name equals its name; later calls find it and skip this step.
					if (objective == null) {
						objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Resets the score held under the entity's scoreboard name to 0, creating that
					// entry if it does not exist yet.
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					// getData returns the attachment object stored on the entity, so the
					// assignments below change the stored values directly.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					(_vars).LianGuJinDu = 0;
					(_vars).lg_ke = 0;
					(_vars).GuFang = 275;
					// Called once, after all three variable writes are done.
					_vars.markSyncDirty();
					// The effect is added only on the server side. It lasts 2 ticks at amplifier 1
					// (level 2), and ambient and visible are both false, so it shows no particles.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. An
	 * empty slot gives 0, because an empty stack reports a count of 0, and a non-player entity or
	 * any other menu type also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// Guards against a slot that hands back null, which then falls through to the 0 below.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Fallback for every case in which no stack could be read.
		return 0;
	}
}

/*
 * Runs one crafting step in a mod menu. If the player's LianGu flag is false and menu slot 8 holds
 * the JIN_TANG_GU_GU_FANG item, it checks slots 0-7 for an exact set of ingredients. On a match it
 * moves any ingredient carrying either of two enchantments to output slots 10-17, empties slots
 * 0-7, zeroes two scoreboard scores, updates three player variables and applies a brief LGKE
 * effect. Every slot read goes through the player's open container menu cast to
 * VeldeniaModMenus.MenuAccessor. Any other entity or menu counts as empty slots, so the checks
 * fail. getAmountInGUISlot supplies the stack counts that the checks and copies rely on.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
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
 * Has only static members and keeps no state of its own. Each call reads and writes the open menu,
 * the scoreboard and the player attachment directly.
 */
public class JinTangGuGuFang1Procedure {
	/**
	 * The entity must be the one whose open menu is the crafting menu. The world is used only to
	 * resolve enchantment ids through its registry access. If any condition in the two nested ifs
	 * fails, the call changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before the first getData call dereferences it.
		if (entity == null)
			return;
		// Two conditions must both hold: LianGu in the player attachment is false, and slot 8
		// holds the JIN_TANG_GU_GU_FANG item. Slot 8 is only read and never cleared, so that item
		// stays in place after a craft. For a non-player, or a menu that is not a MenuAccessor,
		// ItemStack.EMPTY stands in; its item is air, so the comparison fails.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_TANG_GU_GU_FANG.get()) {
			// The recipe must match exactly. Slots 0 and 1 each need 64 JIN_ZAN_CAO, slot 2 needs
			// exactly one HUANGJINGU, and slots 3-7 must be empty (air item and count 0). Counts
			// are compared with ==, so 64, 64, 1 passes, while 63 in slot 0 or 2 in slot 2 fails.
			// The && chain stops at the first mismatch.
			if ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
					? _menu3.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem())
					&& (getAmountInGUISlot(entity, 0) == 64))
					&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
							? _menu8.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem())
							&& (getAmountInGUISlot(entity, 1) == 64))
					&& ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13
							? _menu13.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANGJINGU.get())
					&& (getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18
							? _menu18.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23
							? _menu23.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
							? _menu28.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33
							? _menu33.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
							? _menu38.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 7) == 0)) {
				// Ingredients carrying either enchantment are copied to the output slots 10-17 before the inputs are cleared
				if (((new Object() {
					// Anonymous helper that returns the level of the named enchantment on the
					// stack in slot 0. It is rebuilt for each of the eight slots and for each of
					// the two enchantment names, differing only in the slot index it reads.
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						// The menu is looked up again here rather than passed in. Without a
						// MenuAccessor menu the helper falls through to 0.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							// The id string is parsed into a ResourceLocation and looked up in the
							// world's enchantment registry. getOrThrow throws if the id is not
							// registered, so both ids must exist for this step to finish. An
							// unenchanted stack reports level 0.
							return accessor.getSlots().get(0).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						// Reached when the entity is not a player or its open menu is not a
						// MenuAccessor. The slot is then handled as if it had no enchantment.
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(0).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					// The pattern match binds the player and menu again, so the write below
					// happens only while a MenuAccessor menu is open.
					if (entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43) {
						// copy() gives slot 10 its own stack object instead of sharing the one in
						// slot 0.
						ItemStack _setstack = (entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu46
								? _menu46.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count is read back through getAmountInGUISlot. Under the recipe
						// checks this is 64 for slot 0.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is handed back to the player's
						// inventory first, because the set on the next line replaces it.
						_plr43.getInventory().placeItemBackInInventory(_menu43.getSlots().get(10).getItem().copy());
						// Slot 10 now holds the preserved ingredient; slot 0 itself is emptied
						// later with the other inputs.
						_menu43.getSlots().get(10).set(_setstack);
						// broadcastChanges pushes the changed slot contents out from the menu
						// right after this single-slot move.
						_plr43.containerMenu.broadcastChanges();
					}
				}
				// Same check for slot 1, whose stack goes to slot 11 when either enchantment is
				// present.
				if (((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(1).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(1).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					// As for slot 0: the old slot 11 stack is returned to the inventory, and a
					// copy of slot 1 takes its place.
					if (entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu74) {
						ItemStack _setstack = (entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77
								? _menu77.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						// Under the recipe this count is 64.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plr74.getInventory().placeItemBackInInventory(_menu74.getSlots().get(11).getItem().copy());
						_menu74.getSlots().get(11).set(_setstack);
						_plr74.containerMenu.broadcastChanges();
					}
				}
				// Same check for slot 2, whose stack goes to slot 12.
				if (((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(2).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(2).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _plr105 && _plr105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu105) {
						ItemStack _setstack = (entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu108
								? _menu108.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// Slot 2 must hold exactly one item, so the preserved copy has count 1.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr105.getInventory().placeItemBackInInventory(_menu105.getSlots().get(12).getItem().copy());
						_menu105.getSlots().get(12).set(_setstack);
						_plr105.containerMenu.broadcastChanges();
					}
				}
				// Slots 3-7 follow the same pattern. The output slot is always the input slot plus
				// 10, so slot 3 maps to 13.
				if (((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(3).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(3).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _plr136 && _plr136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu136) {
						ItemStack _setstack = (entity instanceof Player _plr139 && _plr139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu139
								? _menu139.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr136.getInventory().placeItemBackInInventory(_menu136.getSlots().get(13).getItem().copy());
						_menu136.getSlots().get(13).set(_setstack);
						_plr136.containerMenu.broadcastChanges();
					}
				}
				// Slot 4 is checked in the same way and maps to slot 14.
				if (((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(4).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(4).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _plr167 && _plr167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu167) {
						ItemStack _setstack = (entity instanceof Player _plr170 && _plr170.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu170
								? _menu170.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr167.getInventory().placeItemBackInInventory(_menu167.getSlots().get(14).getItem().copy());
						_menu167.getSlots().get(14).set(_setstack);
						_plr167.containerMenu.broadcastChanges();
					}
				}
				// Slot 5 is checked in the same way and maps to slot 15.
				if (((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(5).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(5).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _plr198 && _plr198.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu198) {
						ItemStack _setstack = (entity instanceof Player _plr201 && _plr201.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu201
								? _menu201.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr198.getInventory().placeItemBackInInventory(_menu198.getSlots().get(15).getItem().copy());
						_menu198.getSlots().get(15).set(_setstack);
						_plr198.containerMenu.broadcastChanges();
					}
				}
				// Slot 6 is checked in the same way and maps to slot 16.
				if (((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(6).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(6).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _plr229 && _plr229.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu229) {
						ItemStack _setstack = (entity instanceof Player _plr232 && _plr232.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu232
								? _menu232.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr229.getInventory().placeItemBackInInventory(_menu229.getSlots().get(16).getItem().copy());
						_menu229.getSlots().get(16).set(_setstack);
						_plr229.containerMenu.broadcastChanges();
					}
				}
				// Last of the eight checks: slot 7 maps to slot 17.
				if (((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(7).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(Entity entity, String enchantment) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							return accessor.getSlots().get(7).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
						}
						return 0;
					}
				}.getEnchantmentLevel(entity, "veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _plr260 && _plr260.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu260) {
						ItemStack _setstack = (entity instanceof Player _plr263 && _plr263.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu263
								? _menu263.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr260.getInventory().placeItemBackInInventory(_menu260.getSlots().get(17).getItem().copy());
						_menu260.getSlots().get(17).set(_setstack);
						_plr260.containerMenu.broadcastChanges();
					}
				}
				// Clearing must come after all eight copies. If it ran earlier, each copy would
				// read an empty stack and place nothing useful in its output slot. Slot 8 is not
				// in this list, so the recipe item remains.
				if (entity instanceof Player _plr280 && _plr280.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu280) {
					// Setting ItemStack.EMPTY removes the whole stack in one step, whatever its
					// count.
					_menu280.getSlots().get(0).set(ItemStack.EMPTY);
					_menu280.getSlots().get(1).set(ItemStack.EMPTY);
					_menu280.getSlots().get(2).set(ItemStack.EMPTY);
					_menu280.getSlots().get(3).set(ItemStack.EMPTY);
					_menu280.getSlots().get(4).set(ItemStack.EMPTY);
					_menu280.getSlots().get(5).set(ItemStack.EMPTY);
					_menu280.getSlots().get(6).set(ItemStack.EMPTY);
					_menu280.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after the eight writes pushes out all the cleared slots
					// together.
					_plr280.containerMenu.broadcastChanges();
				}
				{
					// Sets the player's score on the first objective to 0, creating the objective
					// first if the scoreboard lacks it.
					Entity _ent = entity;
					// The scoreboard comes from the entity's own level, so the reset applies to
					// that level's scoreboard.
					Scoreboard __sc = _ent.level().getScoreboard();
					// getObjective returns null for an unknown name, which the next line checks.
					Objective _so = __sc.getObjective("中途加材料1");
					// The objective is created on demand as a dummy objective displayed as an
					// integer, with its name reused as display text. This lets the reset work even
					// before the objective has been set up elsewhere.
					if (_so == null)
						_so = __sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					Objective _sco = _so;
					// The score row is keyed by the entity's scoreboard name.
					// getOrCreatePlayerScore makes the row if it is missing, then the value is set
					// to 0.
					__sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
				}
				{
					// Same reset for the second objective; both scores are zeroed on every
					// successful craft.
					Entity _ent = entity;
					Scoreboard __sc = _ent.level().getScoreboard();
					Objective _so = __sc.getObjective("中途加材料2");
					if (_so == null)
						_so = __sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					Objective _sco = _so;
					__sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
				}
				{
					// LianGuJinDu in the player attachment is set to 0.
					final double _setval = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
					// markSyncDirty is called after each individual field write, not once at the
					// end.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// lg_ke is reset to 0 in the same way.
					final double _setval = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// Unlike the two fields above, GuFang is not reset; it is set to the fixed
					// value 386.
					final double _setval = 386;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The effect is added only when isClientSide is false. It lasts 2 ticks at
				// amplifier 1, with ambient and visible both false, so it shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu, or
	 * 0 in every other case. For example, a slot holding 64 items returns 64; an empty slot holds
	 * ItemStack.EMPTY and returns 0; a non-player entity returns 0. slotIndex must be a valid
	 * index into getSlots(), or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotIndex) {
		// Uses the same player and menu test as execute, so a count and the item it belongs to
		// always come from the same menu.
		if (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem) {
			// Reads the slot's current stack without changing it.
			ItemStack _itemstackHere = _menuRem.getSlots().get(slotIndex).getItem();
			// A null stack yields 0 instead of a NullPointerException on getCount.
			if (_itemstackHere != null) {
				return _itemstackHere.getCount();
			} else {
				// The null case is treated like an empty slot.
				return 0;
			}
		}
		// Fallback for a non-player entity or a menu that is not a MenuAccessor.
		return 0;
	}
}

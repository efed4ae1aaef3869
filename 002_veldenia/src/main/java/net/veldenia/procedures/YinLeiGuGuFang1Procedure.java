/*
 * Checks the player's open menu for one fixed arrangement of items and, on a match, runs a single
 * processing step. Slot 8 must hold the recipe item. Slots 0 to 2 must each hold exactly one of
 * three specific items, and slots 3 to 7 must be empty. On a match, any input stack carrying
 * either of two named enchantments is copied into the slot ten places higher, and all eight inputs
 * are cleared. Two scoreboard counters are then zeroed, three attached player variables are
 * rewritten and a brief effect is applied. getAmountInGUISlot supplies the stack counts that every
 * slot check relies on.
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
 * Holds only static members and keeps no state of its own; everything it reads or writes lives on
 * the entity, its open menu, the scoreboard or the attached player variables.
 */
public class YinLeiGuGuFang1Procedure {
	/**
	 * Performs the whole check and apply step in one call. For an entity that is not a player, or
	 * whose open menu does not implement the menu accessor, every slot read falls back to an empty
	 * stack, so the first comparison fails and nothing changes. world is used only to resolve the
	 * two enchantment keys through its registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed because the next line calls getData on entity directly.
		if (entity == null)
			return;
		// The whole step is skipped while the LianGu flag in the attached player variables is
		// true; this method only reads that flag and never sets it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The recipe test is evaluated left to right with short-circuiting. Slot 8 must hold
			// YIN_LEI_GU_GU_FANG, but its count is not checked and it is never cleared below, so
			// it stays in place. Slots 0 and 2 each need exactly one DIANJIANGGU and slot 1
			// exactly one LEIDUNGU. Slots 3 to 7 must be empty, and an empty slot reports the air
			// item with count 0, so both halves of each empty-slot test agree. Example: two
			// DIANJIANGGU stacked in slot 0 give a count of 2, and the whole step is skipped.
			if (((entity instanceof Player _plr0
					? _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0
							? _ma0.getSlots().get(8).getItem()
							: ItemStack.EMPTY
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_LEI_GU_GU_FANG.get())
					&& ((((entity instanceof Player _plr3
							? _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3
									? _ma3.getSlots().get(0).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANJIANGGU.get())
							&& (getAmountInGUISlot(entity, 0) == 1))
							&& ((((entity instanceof Player _plr7
									? _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7
											? _ma7.getSlots().get(1).getItem()
											: ItemStack.EMPTY
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.LEIDUNGU.get())
									&& (getAmountInGUISlot(entity, 1) == 1))
									&& ((((entity instanceof Player _plr11
											? _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma11
													? _ma11.getSlots().get(2).getItem()
													: ItemStack.EMPTY
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANJIANGGU.get())
											&& (getAmountInGUISlot(entity, 2) == 1))
											&& ((((entity instanceof Player _plr15
													? _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma15
															? _ma15.getSlots().get(3).getItem()
															: ItemStack.EMPTY
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
													&& (getAmountInGUISlot(entity, 3) == 0))
													&& ((((entity instanceof Player _plr19
															? _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma19
																	? _ma19.getSlots().get(4).getItem()
																	: ItemStack.EMPTY
															: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
															&& (getAmountInGUISlot(entity, 4) == 0))
															&& ((((entity instanceof Player _plr23
																	? _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma23
																			? _ma23.getSlots().get(5).getItem()
																			: ItemStack.EMPTY
																	: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
																	&& (getAmountInGUISlot(entity, 5) == 0))
																	&& ((((entity instanceof Player _plr27
																			? _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma27
																					? _ma27.getSlots().get(6).getItem()
																					: ItemStack.EMPTY
																			: ItemStack.EMPTY)
																			.getItem() == Blocks.AIR.asItem())
																			&& (getAmountInGUISlot(entity, 6) == 0))
																			&& ((((entity instanceof Player _plr31
																					? _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma31
																							? _ma31.getSlots().get(7)
																									.getItem()
																							: ItemStack.EMPTY
																					: ItemStack.EMPTY)
																					.getItem() == Blocks.AIR.asItem())
																					&& (getAmountInGUISlot(entity, 7) == 0))))))))))) {
				// Input slot 0 is copied to output slot 10 only when its stack has ben_ming_gu or
				// lian_gu_shi_bao_liu at any nonzero level; a stack with neither is simply lost
				// when the inputs are cleared further down. Both keys go through lookupOrThrow and
				// getOrThrow, so an unregistered enchantment throws instead of reading as zero.
				// The pattern match at the end binds _player and _menu for the body.
				if ((((((entity instanceof Player _plr37
						? _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma37
								? _ma37.getSlots().get(0).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr45
								? _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma45
										? _ma45.getSlots().get(0).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0
										? 1
										: 0) == 1)))
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
					// Works on a copy so the output slot receives its own stack object,
					// independent of the input slot that is emptied afterwards.
					ItemStack _setstack = (entity instanceof Player _plr53
							? _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma53
									? _ma53.getSlots().get(0).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count comes from the input slot; for slots 0 to 2 the recipe test has
					// already fixed it at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 goes back to the player's inventory
					// first, so overwriting the slot on the next line does not destroy it.
					// placeItemBackInInventory drops anything that does not fit at the player's
					// position.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client viewing this menu.
					_player.containerMenu.broadcastChanges();
				}
				// Same transfer as above, from input slot 1 into output slot 11, with the same two
				// enchantment tests.
				if ((((((entity instanceof Player _plr75
						? _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma75
								? _ma75.getSlots().get(1).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr83
								? _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma83
										? _ma83.getSlots().get(1).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0
										? 1
										: 0) == 1)))
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
					ItemStack _setstack = (entity instanceof Player _plr91
							? _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma91
									? _ma91.getSlots().get(1).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The previous contents of slot 11 are returned to the inventory before the
					// overwrite, for the same reason as with slot 10.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Same transfer from input slot 2 into output slot 12.
				if ((((((entity instanceof Player _plr113
						? _plr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma113
								? _ma113.getSlots().get(2).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr121
								? _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma121
										? _ma121.getSlots().get(2).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0
										? 1
										: 0) == 1)))
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
					ItemStack _setstack = (entity instanceof Player _plr129
							? _plr129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma129
									? _ma129.getSlots().get(2).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Same pattern for input slot 3 and output slot 13. Every block here pairs input i
				// with output i + 10, so input 7 maps to output 17.
				if ((((((entity instanceof Player _plr151
						? _plr151.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma151
								? _ma151.getSlots().get(3).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr159
								? _plr159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma159
										? _ma159.getSlots().get(3).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0
										? 1
										: 0) == 1)))
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
					ItemStack _setstack = (entity instanceof Player _plr167
							? _plr167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma167
									? _ma167.getSlots().get(3).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Input slot 4 to output slot 14, same tests and order.
				if ((((((entity instanceof Player _plr189
						? _plr189.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma189
								? _ma189.getSlots().get(4).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr197
								? _plr197.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma197
										? _ma197.getSlots().get(4).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0
										? 1
										: 0) == 1)))
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
					ItemStack _setstack = (entity instanceof Player _plr205
							? _plr205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma205
									? _ma205.getSlots().get(4).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Input slot 5 to output slot 15, same tests and order.
				if ((((((entity instanceof Player _plr227
						? _plr227.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma227
								? _ma227.getSlots().get(5).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr235
								? _plr235.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma235
										? _ma235.getSlots().get(5).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0
										? 1
										: 0) == 1)))
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
					ItemStack _setstack = (entity instanceof Player _plr243
							? _plr243.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma243
									? _ma243.getSlots().get(5).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Input slot 6 to output slot 16, same tests and order.
				if ((((((entity instanceof Player _plr265
						? _plr265.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma265
								? _ma265.getSlots().get(6).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr273
								? _plr273.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma273
										? _ma273.getSlots().get(6).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0
										? 1
										: 0) == 1)))
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
					ItemStack _setstack = (entity instanceof Player _plr281
							? _plr281.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma281
									? _ma281.getSlots().get(6).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Input slot 7 to output slot 17, the last pairing.
				if ((((((entity instanceof Player _plr303
						? _plr303.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma303
								? _ma303.getSlots().get(7).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr311
								? _plr311.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma311
										? _ma311.getSlots().get(7).getItem()
										: ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
								!= 0
										? 1
										: 0) == 1)))
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
					ItemStack _setstack = (entity instanceof Player _plr319
							? _plr319.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma319
									? _ma319.getSlots().get(7).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Clears the eight input slots, consuming the ingredients. This runs after all
				// transfers, so any marked stack has already been copied out; slot 8 and the slots
				// from 9 upward are left as they are.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight writes is enough, because
					// broadcastChanges compares every slot with the state it last sent.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Resets this entity's score in the first of two objectives to 0, creating the
					// objective first if the scoreboard does not have it yet.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					// Created with the dummy criterion, integer rendering and its own name as
					// display text, so only commands or code change its scores.
					if (_so == null) {
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					// The score is keyed by the entity's scoreboard name, which for a player is
					// the player name. getOrCreatePlayerScore adds a missing entry, so the score
					// ends at 0 even on first use.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Same reset for the second objective.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Zeroes LianGuJinDu and lg_ke and sets GuFang to 547 on the entity's attached
					// variables, then marks them once after all three writes.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = (double) 0;
					_vars.lg_ke = (double) 0;
					_vars.GuFang = (double) 547;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, is
				// not ambient and shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu, or 0 when entity is
	 * not a player or the menu is not the accessor type. An empty slot also gives 0, which the
	 * empty-slot tests for slots 3 to 7 depend on. sltid must be a valid index into the menu's
	 * slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0) {
			ItemStack stk = _ma0.getSlots().get(sltid).getItem();
			// An empty slot yields a non-null empty stack, so this branch returns its count of 0.
			if (stk != null)
				return stk.getCount();
		}
		// Reached for non-player entities, for other menu types and for a null stack.
		return 0;
	}
}

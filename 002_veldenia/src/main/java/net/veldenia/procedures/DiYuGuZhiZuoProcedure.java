/*
 * Checks one fixed recipe in the grid of the player's open custom menu and, on a match, uses up
 * the ingredients and resets the player's crafting state. execute reads slot 8 and slots 0-7
 * through MenuAccessor and gets counts from getAmountInGUISlot. It goes on only while the player
 * variable LianGu is false. On a match it first copies each ingredient that carries either of two
 * named enchantments into output slots 10-17, then empties slots 0-7, zeroes a scoreboard score
 * and several player variables, and adds a short effect. The copy step must come before the
 * clearing, and every slot index relies on the menu's own slot layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;

/**
 * Holds only static members and no fields of its own; everything it changes lives in the player's
 * open menu, the player's attached variables or the level scoreboard.
 */
public class DiYuGuZhiZuoProcedure {
	/**
	 * Runs the whole check-and-consume step in one call with no return value. For a non-player
	 * entity, or a player whose open menu is not a MenuAccessor, every slot read gives
	 * ItemStack.EMPTY, so the slot 8 test fails and nothing changes. world supplies the registry
	 * access for the enchantment lookups, while the scoreboard comes from the entity's own level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the attachment read and every menu access below from running on a
		// null entity.
		if (entity == null)
			return;
		// Read once, only for the LianGu gate; the writes near the end fetch the attachment again
		// through entity.getData.
		var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);

		// One short-circuit conjunction. LianGu must be false and slot 8 must hold the recipe
		// item, with no count check there. Slots 0, 1 and 2 must each hold exactly one of the
		// named fuel item, flint and steel, and obsidian. Slots 3-7 must be empty, which is tested
		// as air with a count of 0. For example, two obsidian in slot 2 make
		// getAmountInGUISlot(entity, 2) return 2, so the whole step is skipped; any item left in
		// slot 5 skips it too.
		if (_vars.LianGu == false
				&& (((entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
								? _menu0.getSlots().get(8).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DI_YU_GU_GU_FANG_ZHI_ZUO.get()
						&& ((((entity instanceof Player player2
								&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(0).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
								&& ((((entity instanceof Player player5
										&& player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
												? _menu5.getSlots().get(1).getItem()
												: ItemStack.EMPTY)).getItem() == Items.FLINT_AND_STEEL
										&& getAmountInGUISlot(entity, 1) == 1)
										&& ((((entity instanceof Player player8ss
												&& player8ss.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
														? _menu8.getSlots().get(2).getItem()
														: ItemStack.EMPTY)).getItem() == Blocks.OBSIDIAN.asItem()
												&& getAmountInGUISlot(entity, 2) == 1)
												&& ((((entity instanceof Player player11ss
														&& player11ss.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11
																? _menu11.getSlots().get(3).getItem()
																: ItemStack.EMPTY))
																.getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 3) == 0)
														&& ((((entity instanceof Player player14ss
																&& player14ss.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14
																		? _menu14.getSlots().get(4).getItem()
																		: ItemStack.EMPTY))
																		.getItem() == Blocks.AIR.asItem()
																&& getAmountInGUISlot(entity, 4) == 0)
																&& ((((entity instanceof Player player17ss
																		&& player17ss.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17
																				? _menu17.getSlots().get(5).getItem()
																				: ItemStack.EMPTY))
																				.getItem() == Blocks.AIR.asItem()
																		&& getAmountInGUISlot(entity, 5) == 0)
																		&& ((((entity instanceof Player player20ss
																				&& player20ss.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20
																						? _menu20.getSlots().get(6)
																								.getItem()
																						: ItemStack.EMPTY))
																						.getItem() == Blocks.AIR
																								.asItem()
																				&& getAmountInGUISlot(entity,
																						6) == 0)
																				&& ((((entity instanceof Player player23ss
																						&& player23ss.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23
																								? _menu23.getSlots()
																										.get(7)
																										.getItem()
																								: ItemStack.EMPTY))
																								.getItem() == Blocks.AIR
																										.asItem()
																						&& getAmountInGUISlot(entity,
																								7) == 0))))))))))) {
			// Ingredients bound as ben ming gu or marked to be kept are copied into the matching output slot
			if (((((entity instanceof Player player26
					&& player26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26
							? _menu26.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
					|| ((((entity instanceof Player player10
							&& player10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
									? _menu28.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
											.getOrThrow(net.minecraft.resources.ResourceKey.create(
													net.minecraft.core.registries.Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
				// This copy has to run before slots 0-7 are cleared below, or it would read
				// already emptied stacks. The enchantment lookups throw if either key is absent
				// from the registry.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// A copy is placed in the output slot, so slot 10 does not hold the same stack
					// object that slot 0 still holds and that is emptied further down.
					ItemStack _setstack = (((entity instanceof Player player13
							&& player13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
									? _menu31.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).copy());
					// Takes the live count of slot 0. The guard required exactly one item there,
					// so the copy ends with a count of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is first handed back to the player's
					// inventory as a copy, then the slot is overwritten. For example, a stack of 3
					// left in slot 10 goes back to the player before slot 10 receives the 1-count
					// ingredient copy.
					player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(10).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(10).set(_setstack);
					// Each of the eight copy branches sends its own slot change to the client; the
					// clearing block later sends one more for all eight input slots.
					player.containerMenu.broadcastChanges();
				}
			}
			// Same two-enchantment test for slot 1. Input slot n always pairs with output slot n +
			// 10, from 0 to 10 up to 7 to 17.
			if (((((entity instanceof Player player16
					&& player16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33
							? _menu33.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
					|| ((((entity instanceof Player player19
							&& player19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35
									? _menu35.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
											.getOrThrow(net.minecraft.resources.ResourceKey.create(
													net.minecraft.core.registries.Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
				// Both the branch test and this check must pass; if the open menu is not a
				// MenuAccessor, the copy is skipped.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (((entity instanceof Player player22
							&& player22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
									? _menu38.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).copy());
					// The guard fixed the flint and steel count at 1, so the copy placed in slot
					// 11 also has a count of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// As with slot 10, the earlier contents of slot 11 go back to the player
					// before the slot is replaced.
					player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(11).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(11).set(_setstack);
					// Sends the slot 11 change to the client.
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to output slot 12. Like slots 0 and 1, the guard requires it to hold
			// exactly one item, so the copied count is 1.
			if (((((entity instanceof Player player25
					&& player25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40
							? _menu40.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
					|| ((((entity instanceof Player player28
							&& player28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42
									? _menu42.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
											.getOrThrow(net.minecraft.resources.ResourceKey.create(
													net.minecraft.core.registries.Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
				// Skipped without effect when the open menu is not a MenuAccessor.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (((entity instanceof Player player31
							&& player31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45
									? _menu45.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).copy());
					// Reads the count again from the menu instead of reusing the count checked in
					// the guard.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The earlier contents of slot 12 are returned to the player's inventory
					// before being replaced.
					player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(12).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// The guard requires slots 3-7 to be air with a count of 0, so this branch and the
			// next four read the enchantment levels of those empty stacks.
			if (((((entity instanceof Player player34
					&& player34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47
							? _menu47.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
					|| ((((entity instanceof Player player37
							&& player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49
									? _menu49.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
											.getOrThrow(net.minecraft.resources.ResourceKey.create(
													net.minecraft.core.registries.Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
				// Same menu-type check as the earlier branches; the copy targets output slot 13.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (((entity instanceof Player player40
							&& player40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52
									? _menu52.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).copy());
					// getAmountInGUISlot returns 0 for an empty slot, so the count given here
					// follows whatever slot 3 holds at this point.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// The earlier contents of slot 13 go back to the player first, as for slots
					// 10-12.
					player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(13).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14.
			if (((((entity instanceof Player player43
					&& player43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54
							? _menu54.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
					|| ((((entity instanceof Player player46
							&& player46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56
									? _menu56.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
											.getOrThrow(net.minecraft.resources.ResourceKey.create(
													net.minecraft.core.registries.Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (((entity instanceof Player player49
							&& player49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59
									? _menu59.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).copy());
					// The count is taken from slot 4 as it stands when this branch runs.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// The earlier contents of slot 14 are returned to the player before the slot
					// is set.
					player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(14).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if (((((entity instanceof Player player52
					&& player52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61
							? _menu61.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
					|| ((((entity instanceof Player player55
							&& player55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63
									? _menu63.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
											.getOrThrow(net.minecraft.resources.ResourceKey.create(
													net.minecraft.core.registries.Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (((entity instanceof Player player58
							&& player58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66
									? _menu66.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).copy());
					// The count comes from slot 5 through getAmountInGUISlot.
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// The earlier contents of slot 15 are returned to the player before being
					// replaced.
					player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(15).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if (((((entity instanceof Player player61
					&& player61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68
							? _menu68.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
					|| ((((entity instanceof Player player64
							&& player64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70
									? _menu70.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
											.getOrThrow(net.minecraft.resources.ResourceKey.create(
													net.minecraft.core.registries.Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (((entity instanceof Player player67
							&& player67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73
									? _menu73.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).copy());
					// The count comes from slot 6 through getAmountInGUISlot.
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// The earlier contents of slot 16 are returned to the player before being
					// replaced.
					player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(16).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to output slot 17, the last of the eight pairs.
			if (((((entity instanceof Player player70
					&& player70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75
							? _menu75.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
					|| ((((entity instanceof Player player73
							&& player73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77
									? _menu77.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
											.getOrThrow(net.minecraft.resources.ResourceKey.create(
													net.minecraft.core.registries.Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (((entity instanceof Player player76
							&& player76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80
									? _menu80.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).copy());
					// The count comes from slot 7 through getAmountInGUISlot.
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// The earlier contents of slot 17 are returned to the player before being
					// replaced.
					player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(17).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(17).set(_setstack);
					// Last per-slot broadcast before the input slots are emptied in the block
					// below.
					player.containerMenu.broadcastChanges();
				}
			}
			// Consume the remaining ingredients
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight writes. The recipe in slot 8 is not cleared by
				// this block and keeps its stack.
				player.containerMenu.broadcastChanges();
			}
			{
				// Resets this entity's score under the objective 中途加材料 as part of finishing the
				// recipe.
				Entity _ent = entity;
				// Uses the entity's own level scoreboard, not the world argument.
				Scoreboard _sc = _ent.level().getScoreboard();
				// The same literal serves as the objective name, and as its display name when the
				// objective has to be created.
				Objective _so = _sc.getObjective("中途加材料");
				// A missing objective is created as a dummy objective rendered as an integer, with
				// display auto-update on and no number format, so the score write below always has
				// an objective to write to.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
							Component.literal("中途加材料"),
							net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The holder is built from the scoreboard name alone, so the score is keyed by
				// that name. set(0) overwrites any earlier value.
				_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// LianGuJinDu is set back to 0.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
			// lg_ke is set back to 0.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			// GuFang receives the fixed value 67 in this procedure.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 67;
			// Called once after all three field writes, so the attachment is marked for sync a
			// single time.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Added only on the server side: the effect lasts 2 ticks at amplifier 1, and is
			// neither ambient nor visible.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player entity, for any other menu type, or for a null stack; an empty
	 * slot gives its own count of 0. sltid is used as the index into getSlots() with no bounds
	 * check.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// The cast repeats the instanceof check above so that getSlots can be called.
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null) {
				// Reports the stack's count as it stands, with no check of which item the stack
				// holds.
				return stack.getCount();
			}
		}
		// Reached for non-players, for other menus and for a null stack.
		return 0;
	}
}

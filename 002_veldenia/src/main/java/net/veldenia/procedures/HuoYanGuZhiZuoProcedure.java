/*
 * Checks a fixed ingredient layout in the player's open custom menu and, when it matches, applies
 * a result state to that player. execute requires a specific item in slot 8 and an exact
 * arrangement in slots 0-7. It then walks slots 0-7 and, for each stack carrying either of two mod
 * enchantments, places a same-count copy in the slot ten higher, first returning that slot's old
 * contents to the inventory. After those copies it empties slots 0-7, zeroes a scoreboard score
 * and two player variables, sets GuFang to 94 and applies a brief effect on the server side.
 * getAmountInGUISlot supplies the stack counts that the layout checks compare against, always read
 * from the player's current containerMenu.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields; everything it reads or changes lives in the player's menu slots, the player's
 * attached variables and the world scoreboard, so each call works on fresh state.
 */
public class HuoYanGuZhiZuoProcedure {
	/**
	 * Does nothing unless the entity is a Player whose open container menu is a
	 * VeldeniaModMenus.MenuAccessor. Otherwise every slot read below yields ItemStack.EMPTY and
	 * no item comparison matches.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here on null matters because getData on the next condition is called on the
		// entity without any further guard.
		if (entity == null)
			return;
		// Entry gate: the player variable LianGu must be false and slot 8 must hold the expected
		// item, at any count, since slot 8's amount is never tested. Example: with LianGu true
		// nothing below runs, whatever the slots contain.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YAN_GU_GU_FANG.get()) {
			// Slot 0 must hold exactly one ENDER_EYE; a stack of two matches the item but fails
			// the count test, so the whole operation is skipped.
			if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.ENDER_EYE && getAmountInGUISlot(entity, 0) == 1) {
				// Slot 1 needs exactly one of this mod item; requiring a count of 1 rules out
				// larger stacks as well as an empty slot.
				if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get() && getAmountInGUISlot(entity, 1) == 1) {
					// Slot 2 must match slot 1: the same item, again as a single item.
					if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get() && getAmountInGUISlot(entity, 2) == 1) {
						// Slots 3 through 7 must be empty, tested as an air item with a count of
						// 0; any extra ingredient in one of them blocks everything below.
						if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
							if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
								if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
									if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
										// Reaching the body below needs all nine slot tests to
										// pass; a single mismatch leaves the slots, the score and
										// the player variables untouched.
										if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
											// Ingredients carrying either enchantment are copied to output slots 10-17
											if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(0).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(0).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
													// Copying keeps the source's components,
													// enchantments included, and means slots 0 and 10
													// never share one stack instance.
													ItemStack _setstack = (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg0 ? cg0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
													// The count is reapplied from the helper; with the
													// layout enforced above it is 1 here.
													_setstack.setCount(getAmountInGUISlot(entity, 0));
													// The old contents of slot 10 go back to the
													// player's inventory before the slot is overwritten
													// on the next line. Example: slot 10 holding 3 items
													// returns those 3 and then holds the single copied
													// ingredient.
													_player.getInventory().placeItemBackInInventory((cg.getSlots().get(10)).getItem().copy());
													(cg.getSlots().get(10)).set(_setstack);
													// Sends the changed slot contents to the client
													// straight after each copy instead of waiting for
													// the menu's next update.
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 1 maps to slot 11. These copies must run before
											// slots 0-7 are cleared below, or they would read
											// empty stacks.
											if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(1).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(1).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) {
												// Same steps as the slot 0 block: copy, restore the
												// count, hand back the target slot's old contents,
												// then place the copy.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
													ItemStack _setstack = (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg0 ? cg0.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 1));
													_player.getInventory().placeItemBackInInventory((cg.getSlots().get(11)).getItem().copy());
													(cg.getSlots().get(11)).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Each of these blocks tests and copies on its own, so
											// any subset of slots 0-7 may produce copies in a
											// single call.
											if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(2).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(2).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
													ItemStack _setstack = (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg0 ? cg0.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 2));
													_player.getInventory().placeItemBackInInventory((cg.getSlots().get(12)).getItem().copy());
													(cg.getSlots().get(12)).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slots 3 to 7 repeat the pattern for targets 13 to
											// 17; each test looks the enchantment up again, and
											// getOrThrow throws if either key is missing from the
											// enchantment registry.
											if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(3).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
													ItemStack _setstack = (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg0 ? cg0.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													_player.getInventory().placeItemBackInInventory((cg.getSlots().get(13)).getItem().copy());
													(cg.getSlots().get(13)).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 4 maps to slot 14, with the old contents of 14
											// returned first.
											if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(4).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
													ItemStack _setstack = (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg0 ? cg0.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													_player.getInventory().placeItemBackInInventory((cg.getSlots().get(14)).getItem().copy());
													(cg.getSlots().get(14)).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 5 maps to slot 15 in the same way.
											if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(5).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
													ItemStack _setstack = (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg0 ? cg0.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													_player.getInventory().placeItemBackInInventory((cg.getSlots().get(15)).getItem().copy());
													(cg.getSlots().get(15)).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 6 maps to slot 16 in the same way.
											if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
													ItemStack _setstack = (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg0 ? cg0.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													_player.getInventory().placeItemBackInInventory((cg.getSlots().get(16)).getItem().copy());
													(cg.getSlots().get(16)).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Last copy block; slot 7 maps to slot 17, the highest
											// slot index this method touches.
											if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor cg ? cg.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
													ItemStack _setstack = (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg0 ? cg0.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													_player.getInventory().placeItemBackInInventory((cg.getSlots().get(17)).getItem().copy());
													(cg.getSlots().get(17)).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Only slots 0-7 are emptied. Slot 8 keeps
											// its item after a successful match.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
												(cg.getSlots().get(0)).set(ItemStack.EMPTY);
												(cg.getSlots().get(1)).set(ItemStack.EMPTY);
												(cg.getSlots().get(2)).set(ItemStack.EMPTY);
												(cg.getSlots().get(3)).set(ItemStack.EMPTY);
												(cg.getSlots().get(4)).set(ItemStack.EMPTY);
												(cg.getSlots().get(5)).set(ItemStack.EMPTY);
												(cg.getSlots().get(6)).set(ItemStack.EMPTY);
												(cg.getSlots().get(7)).set(ItemStack.EMPTY);
												// One broadcast after all eight slots are cleared
												// sends the emptied state to the client in a single
												// update.
												_player.containerMenu.broadcastChanges();
											}
											{
												// The scoreboard comes from the entity's level, so
												// the reset applies to that world's scoreboard.
												Scoreboard _sc = entity.level().getScoreboard();
												// The objective is looked up by name and created
												// when absent, so the score reset below never works
												// on a null objective.
												Objective _so = _sc.getObjective("中途加材料");
												// It is created as a dummy integer objective whose
												// display name matches its name; later calls reuse
												// the existing one.
												if (_so == null)
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												// The score is keyed by the entity's scoreboard name
												// through forNameOnly; it is created if missing and
												// set to 0 either way.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
											}
											{
												// Each variable write is followed by markSyncDirty
												// so the new value is flagged for synchronisation;
												// LianGuJinDu is reset to 0 here.
												double _setval = 0;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
											{
												// lg_ke is also reset to 0 in the same way.
												double _setval = 0;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
											{
												// GuFang receives the fixed value 94, overwriting
												// whatever value it held before.
												double _setval = 94;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
											// The effect is added only on the server side, lasting
											// 2 ticks at amplifier 1, neither ambient nor showing
											// particles; client-side calls skip it.
											if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns how many items one slot of the player's open custom menu holds, or 0 when the entity
	 * is not a player or the open menu is another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor cg) {
			ItemStack stack = cg.getSlots().get(sltid).getItem();
			// A null stack counts as 0, and an empty stack also reports 0 through getCount, which
			// the empty-slot tests above depend on.
			return stack != null ? stack.getCount() : 0;
		}
		// Non-player entities and other menus fall through to 0, so every test that needs a count
		// of 1 fails and every test for 0 passes.
		return 0;
	}
}

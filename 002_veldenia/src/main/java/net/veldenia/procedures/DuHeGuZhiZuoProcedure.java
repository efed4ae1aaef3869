/*
 * Performs one crafting step in a custom player menu. It runs when the player variable LianGu is
 * false, slot 8 holds DU_HE_GU_GU_FANG, slots 0, 1 and 2 each hold exactly one AI_BIE_CHI,
 * SUAN_SHUI_GU and DU_ZHEN_GU, and slots 3 to 7 are empty. Enchanted ingredients are first copied
 * into slots 10 to 17. Then slots 0 to 7 are cleared, the player's score on a dummy scoreboard
 * objective is reset to 0, three player variables are reset, and a short LGKE effect is applied on
 * the server. Every slot count the checks read comes from getAmountInGUISlot.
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

/**
 * Holds only static methods and no state, so nothing carries over between calls except what is
 * written to the menu, the scoreboard and the player attachment.
 */
public class DuHeGuZhiZuoProcedure {
	/**
	 * Returns nothing, so a caller cannot tell whether the step ran or some guard stopped it. Each
	 * slot lookup re-reads the player's currently open menu. That menu must implement
	 * VeldeniaModMenus.MenuAccessor and expose slots 0 to 17; otherwise get on its slot list
	 * throws once an index past its end is reached.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any variable or slot is read.
		if (entity == null)
			return;
		// The whole step is skipped while the player's LianGu flag is true; this method reads the
		// flag but never writes it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// If the entity is not a player, or its open menu is not a MenuAccessor, the lookup
			// falls back to ItemStack.EMPTY. Its item is air, so this test fails and nothing
			// happens. Slot 8 is only checked: it is not among the cleared slots 0 to 7, so it
			// keeps its item afterwards.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
					? _mCldCheck1.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DU_HE_GU_GU_FANG.get()) {
				// Each ingredient slot must hold its item with a count of exactly 1. A stack of
				// two AI_BIE_CHI fails here, so the clearing step further down removes exactly one
				// of each ingredient.
				if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
						? _mCldCheck1.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.AI_BIE_CHI.get() && (getAmountInGUISlot(entity, 0) == 1)) {
					if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
							? _mCldCheck1.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SUAN_SHUI_GU.get() && (getAmountInGUISlot(entity, 1) == 1)) {
						if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
								? _mCldCheck1.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DU_ZHEN_GU.get() && (getAmountInGUISlot(entity, 2) == 1)) {
							// Slots 3 to 7 must be empty. An empty slot reports the air item and,
							// through getAmountInGUISlot, a count of 0, so any extra item placed
							// in one of these slots blocks the whole step.
							if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
									? _mCldCheck1.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 3) == 0)) {
								if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
										? _mCldCheck1.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4) == 0)) {
									if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
											? _mCldCheck1.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5) == 0)) {
										if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
												? _mCldCheck1.getSlots().get(6).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6) == 0)) {
											if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
													? _mCldCheck1.getSlots().get(7).getItem()
													: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7) == 0)) {
												// Ingredients carrying a preserving enchantment are copied into the matching slot 10-17
												if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(0).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
														|| (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(0).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																? 1
																: 0) == 1)) {
													// Reached when either enchantment level is non-zero.
													// Because of the short-circuit ||,
													// lian_gu_shi_bao_liu is looked up only when
													// ben_ming_gu has level 0. getOrThrow raises an
													// exception if either key is absent from the
													// enchantment registry.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
														{
															// The copy is made from slot 0 before any slot is
															// cleared. copy() keeps it separate from the slot's
															// own stack, which is replaced by EMPTY later.
															ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1
																	? _mCldGet1.getSlots().get(0).getItem()
																	: ItemStack.EMPTY).copy();
															// The count is the slot's own count, which the
															// guards above fixed at 1. For example, one
															// enchanted AI_BIE_CHI becomes a one-item stack in
															// slot 10.
															_setstack.setCount(getAmountInGUISlot(entity, 0));
															// Whatever slot 10 already held is moved into the
															// player's inventory first, so the set on the next
															// line does not overwrite it and lose it.
															_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(10).getItem().copy());
															// Slot 10 now holds the copy while slot 0 still
															// holds the original until the clearing step.
															_mSetSlot.getSlots().get(10).set(_setstack);
														}
														// broadcastChanges sends the updated slot contents
														// to the client after each copy.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same pattern for slot 1: each source slot i is
												// copied into output slot i + 10, so slot 1 goes to
												// 11 and slot 7 to 17.
												if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(1).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
														|| (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(1).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																? 1
																: 0) == 1)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
														{
															ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1
																	? _mCldGet1.getSlots().get(1).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 1));
															_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(11).getItem().copy());
															_mSetSlot.getSlots().get(11).set(_setstack);
														}
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(2).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
														|| (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(2).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																? 1
																: 0) == 1)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
														{
															ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1
																	? _mCldGet1.getSlots().get(2).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 2));
															_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(12).getItem().copy());
															_mSetSlot.getSlots().get(12).set(_setstack);
														}
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(3).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
														|| (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(3).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																? 1
																: 0) == 1)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
														{
															ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1
																	? _mCldGet1.getSlots().get(3).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 3));
															_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(13).getItem().copy());
															_mSetSlot.getSlots().get(13).set(_setstack);
														}
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(4).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
														|| (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(4).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																? 1
																: 0) == 1)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
														{
															ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1
																	? _mCldGet1.getSlots().get(4).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 4));
															_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(14).getItem().copy());
															_mSetSlot.getSlots().get(14).set(_setstack);
														}
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(5).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
														|| (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(5).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																? 1
																: 0) == 1)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
														{
															ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1
																	? _mCldGet1.getSlots().get(5).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 5));
															_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(15).getItem().copy());
															_mSetSlot.getSlots().get(15).set(_setstack);
														}
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(6).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
														|| (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(6).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																? 1
																: 0) == 1)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
														{
															ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1
																	? _mCldGet1.getSlots().get(6).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 6));
															_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(16).getItem().copy());
															_mSetSlot.getSlots().get(16).set(_setstack);
														}
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(7).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
														|| (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
														? _mCldCheck1.getSlots().get(7).getItem()
														: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																? 1
																: 0) == 1)) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
														{
															ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1
																	? _mCldGet1.getSlots().get(7).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 7));
															_player.getInventory().placeItemBackInInventory(_mSetSlot.getSlots().get(17).getItem().copy());
															_mSetSlot.getSlots().get(17).set(_setstack);
														}
														_player.containerMenu.broadcastChanges();
													}
												}
												// The copies above must run before this clearing, or
												// they would read empty stacks. Slots 0-7 are
												// set empty here.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
													_mSetSlot.getSlots().get(0).set(ItemStack.EMPTY);
													_mSetSlot.getSlots().get(1).set(ItemStack.EMPTY);
													_mSetSlot.getSlots().get(2).set(ItemStack.EMPTY);
													_mSetSlot.getSlots().get(3).set(ItemStack.EMPTY);
													_mSetSlot.getSlots().get(4).set(ItemStack.EMPTY);
													_mSetSlot.getSlots().get(5).set(ItemStack.EMPTY);
													_mSetSlot.getSlots().get(6).set(ItemStack.EMPTY);
													_mSetSlot.getSlots().get(7).set(ItemStack.EMPTY);
													// One broadcast after all eight sets sends the
													// cleared slots to the client together.
													_player.containerMenu.broadcastChanges();
												}
												{
													Entity _ent = entity;
													// The scoreboard is taken from the entity's own
													// level.
													Scoreboard _scoreboard = _ent.level().getScoreboard();
													// getObjective returns null when no objective of
													// this name exists yet. In that case it is created
													// as a dummy objective with the same text as its
													// display name and integer rendering.
													Objective _objective = _scoreboard.getObjective("中途加材料");
													if (_objective == null)
														_objective = _scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score is keyed by the entity's scoreboard name
													// through ScoreHolder.forNameOnly and is created if
													// absent, so it reads 0 afterwards whatever it held
													// before.
													_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
												}
												// The attachment object is fetched once and changed
												// in place. Its fields are doubles, which is why the
												// literal values are cast.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = (double) 0;
												_vars.lg_ke = (double) 0;
												_vars.GuFang = (double) 110;
												// Called once, after all three fields have their new
												// values.
												_vars.markSyncDirty();
												// The effect is added only on the server side. It
												// lasts 2 ticks at amplifier 1, with both the
												// ambient flag and particle display set to false.
												if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
													_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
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
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, when the menu is another type, or when the stack
	 * is null. An empty slot also gives 0, since ItemStack.EMPTY reports a count of 0. An sltid
	 * past the end of the slot list throws from get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldLoop) {
			ItemStack _getstack = _mCldLoop.getSlots().get(sltid).getItem();
			if (_getstack != null) {
				return _getstack.getCount();
			}
		}
		return 0;
	}
}

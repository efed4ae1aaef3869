/*
 * Checks a player's open mod menu for one exact item arrangement and, on a match, consumes the
 * input slots and resets several per-player values. execute reads the player's containerMenu slots
 * again and again through the MenuAccessor cast, and getAmountInGUISlot supplies the stack counts.
 * If the entity is not a player or the menu is another type, every read yields an empty stack or
 * 0, so the slot-8 item test fails and nothing changes. On a match, any stack in slots 0–7 that
 * carries either of two enchantments is first copied into slots 10–17. Then slots 0–7 are emptied,
 * a scoreboard score is zeroed, player variables are reset and a brief effect is applied.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder: all work happens in the static execute, which keeps nothing between calls.
 */
public class Bienglungugufang2Procedure {
	/**
	 * world is used only to resolve the two enchantments from its registry access, and that lookup
	 * happens only after every slot test has passed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment or menu is read.
		if (entity == null)
			return;
		// Nothing happens while the player's LianGu attachment flag is true; this method only
		// reads that flag and never sets it.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Slot 8 must hold the BIENGLUNGUGUFANG item. Only the item type is compared, so any
			// count passes, and this slot is never cleared below.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BIENGLUNGUGUFANG.get()) {
				// Slots 0–2 each need a specific item with a count of exactly 1. For example, a
				// stack of two XUAN_FENG_LUN_GU in slot 0 makes getAmountInGUISlot return 2, which
				// stops the whole chain.
				if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 0) == 1) {
					// Slot 1 follows the same rule as slot 0: the QING_FENG_LUN_GU item and a
					// count of exactly 1.
					if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 1) == 1) {
						// Slot 2 needs exactly one CUN_GUANG_YIN_3; it is the last required input
						// before the empty-slot tests.
						if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get() && getAmountInGUISlot(entity, 2) == 1) {
							// Slots 3–7 must be empty. An empty stack reports the air item and a
							// count of 0, so both halves of each test hold only when nothing is
							// placed there.
							if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
								if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
									if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
										if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
											if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
												// For each input slot i, the stack is kept when
												// either the ben_ming_gu or the lian_gu_shi_bao_liu
												// enchantment has a nonzero level on it. Both keys
												// are resolved with getOrThrow on the world's
												// enchantment registry, so a missing entry throws
												// instead of counting as level 0.
												if ((0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) ? 1 : 0) == 1 || (0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) ? 1 : 0) == 1) {
													// The player and menu checks are repeated inside
													// each step, so a menu of another type skips the
													// copy without an exception.
													if (entity instanceof Player _player) {
														AbstractContainerMenu _containerMenu = _player.containerMenu;
														if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
															// The stack is copied first because slot 0 is
															// emptied further down. The copy keeps the
															// enchantment data and takes slot 0's count, which
															// the checks above fix at 1.
															ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 0));
															((Player) entity).getInventory().placeItemBackInInventory(_access.getSlots().get(10).getItem().copy());
															// Whatever slot 10 held was returned to the player's
															// inventory just before this overwrite, so it is not
															// lost. Slot i always maps to slot i + 10 in these
															// steps.
															_access.getSlots().get(10).set(_setstack);
															// broadcastChanges pushes the changed slots out to
															// the client's view of the menu after each
															// individual move.
															_player.containerMenu.broadcastChanges();
														}
													}
												}
												// This is the same step for slot 1: return the
												// contents of slot 11, then put the enchanted copy
												// there.
												if ((0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) ? 1 : 0) == 1 || (0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) ? 1 : 0) == 1) {
													if (entity instanceof Player _player) {
														AbstractContainerMenu _containerMenu = _player.containerMenu;
														if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
															ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 1));
															((Player) entity).getInventory().placeItemBackInInventory(_access.getSlots().get(11).getItem().copy());
															_access.getSlots().get(11).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
												}
												// Slot 2 is handled the same way and lands in slot
												// 12, with its count taken from slot 2.
												if ((0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) ? 1 : 0) == 1 || (0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) ? 1 : 0) == 1) {
													if (entity instanceof Player _player) {
														AbstractContainerMenu _containerMenu = _player.containerMenu;
														if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
															ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 2));
															((Player) entity).getInventory().placeItemBackInInventory(_access.getSlots().get(12).getItem().copy());
															_access.getSlots().get(12).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
												}
												// Slots 3–7 repeat the identical test and move into
												// slots 13–17, with the same return-then-overwrite
												// order.
												if ((0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) ? 1 : 0) == 1 || (0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) ? 1 : 0) == 1) {
													if (entity instanceof Player _player) {
														AbstractContainerMenu _containerMenu = _player.containerMenu;
														if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
															ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 3));
															((Player) entity).getInventory().placeItemBackInInventory(_access.getSlots().get(13).getItem().copy());
															_access.getSlots().get(13).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
												}
												// Slot 4 maps to slot 14.
												if ((0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) ? 1 : 0) == 1 || (0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) ? 1 : 0) == 1) {
													if (entity instanceof Player _player) {
														AbstractContainerMenu _containerMenu = _player.containerMenu;
														if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
															ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 4));
															((Player) entity).getInventory().placeItemBackInInventory(_access.getSlots().get(14).getItem().copy());
															_access.getSlots().get(14).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
												}
												// Slot 5 maps to slot 15.
												if ((0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) ? 1 : 0) == 1 || (0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) ? 1 : 0) == 1) {
													if (entity instanceof Player _player) {
														AbstractContainerMenu _containerMenu = _player.containerMenu;
														if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
															ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 5));
															((Player) entity).getInventory().placeItemBackInInventory(_access.getSlots().get(15).getItem().copy());
															_access.getSlots().get(15).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
												}
												// Slot 6 maps to slot 16.
												if ((0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) ? 1 : 0) == 1 || (0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) ? 1 : 0) == 1) {
													if (entity instanceof Player _player) {
														AbstractContainerMenu _containerMenu = _player.containerMenu;
														if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
															ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 6));
															((Player) entity).getInventory().placeItemBackInInventory(_access.getSlots().get(16).getItem().copy());
															_access.getSlots().get(16).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
												}
												// Slot 7 maps to slot 17, which is the last of the
												// preservation steps.
												if ((0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) ? 1 : 0) == 1 || (0 != (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) ? 1 : 0) == 1) {
													if (entity instanceof Player _player) {
														AbstractContainerMenu _containerMenu = _player.containerMenu;
														if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
															ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck ? _mCheck.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 7));
															((Player) entity).getInventory().placeItemBackInInventory(_access.getSlots().get(17).getItem().copy());
															_access.getSlots().get(17).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
												}
												// The inputs are removed only after every kept copy
												// has been placed, so each copy above still read the
												// original stack.
												if (entity instanceof Player _player) {
													AbstractContainerMenu _containerMenu = _player.containerMenu;
													if (_containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
														// Slots 0–7 are cleared by replacing their stacks
														// outright, with nothing returned to the inventory.
														// Slot 8 and slots 10–17 keep what they hold.
														_access.getSlots().get(0).set(ItemStack.EMPTY);
														_access.getSlots().get(1).set(ItemStack.EMPTY);
														_access.getSlots().get(2).set(ItemStack.EMPTY);
														_access.getSlots().get(3).set(ItemStack.EMPTY);
														_access.getSlots().get(4).set(ItemStack.EMPTY);
														_access.getSlots().get(5).set(ItemStack.EMPTY);
														_access.getSlots().get(6).set(ItemStack.EMPTY);
														_access.getSlots().get(7).set(ItemStack.EMPTY);
														// One broadcast after all eight clears sends the
														// emptied slots together.
														_player.containerMenu.broadcastChanges();
													}
												}
												{
													Entity _ent = entity;
													// The objective is looked up by its name and, when
													// absent, created as a dummy integer objective, so
													// the reset below also works when it did not exist
													// yet.
													Objective _obj = _ent.level().getScoreboard().getObjective(("中途加材料"));
													if (_obj == null)
														_obj = _ent.level().getScoreboard().addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score is keyed by the entity's scoreboard name
													// rather than by the entity object, and it is set to
													// 0 whatever its previous value.
													_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
												}
												{
													// The player attachment values are reset together:
													// LianGuJinDu and lg_ke go to 0, and GuFang is set
													// to 421.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.LianGuJinDu = 0;
													_vars.lg_ke = 0;
													_vars.GuFang = 421;
													// markSyncDirty is called once, after all three
													// writes, so the marked state covers every change.
													_vars.markSyncDirty();
												}
												// The effect is applied only on the server side.
												// LGKE runs for 2 ticks at amplifier 1, which is
												// level 2, and is neither ambient nor shows
												// particles.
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
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player, when the menu is another type, or when the slot yields
	 * null. An empty slot also gives 0, because an empty stack's count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack falls through to the default 0 rather than throwing.
			if (_stk != null)
				return _stk.getCount();
		}
		// The default 0 is what makes the empty-slot tests in execute pass for slots 3–7.
		return 0;
	}
}

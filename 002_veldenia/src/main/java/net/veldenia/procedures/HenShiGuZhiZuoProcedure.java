/*
 * Runs one crafting step on a custom container menu. It acts when the player's LianGu flag is off,
 * slot 8 holds the HEN_SHI_GU_GU_FANG item, slots 0–2 each hold exactly one of three fixed
 * ingredients, and slots 3–7 are empty; the ingredients are then consumed. Before slots 0–7 are
 * cleared, any input stack carrying either of two named enchantments is copied into the matching
 * slot 10–17. After that the step resets a scoreboard score and three player variables and applies
 * a brief LGKE effect. Every slot read goes through the open menu, so nothing happens unless the
 * entity is a player whose containerMenu implements MenuAccessor.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds no state of its own. Every call reads the live menu of the entity passed in, so repeated
 * calls act on whatever the slots hold at that moment.
 */
public class HenShiGuZhiZuoProcedure {
	/**
	 * The world argument is used only to reach the enchantment registry; all item data comes from
	 * the entity's open menu. If any check fails, the method returns without touching any slot,
	 * score or variable.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Gate: the LianGu player variable must not be true, and slot 8 must hold the
		// HEN_SHI_GU_GU_FANG item. A non-player, or a player with another menu open, reads
		// ItemStack.EMPTY, whose item is air, so the comparison fails and nothing runs.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) && (entity instanceof Player _getitem0x04 && _getitem0x04.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEN_SHI_GU_GU_FANG.get()) {
			// Slots 0–2 need both the exact item and a count of exactly 1. For example, two of the
			// right item in slot 0 fail this check, so the recipe never takes one item out of a
			// larger stack.
			if ((entity instanceof Player _getitem1x06 && _getitem1x06.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.Y_YIN_SHI_GU.get() && getAmountInGUISlot(entity, 0) == 1) {
				if ((entity instanceof Player _getitem2x08 && _getitem2x08.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_PI_GU.get() && getAmountInGUISlot(entity, 1) == 1) {
					if ((entity instanceof Player _getitem3x0a && _getitem3x0a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XU_YING_HUA.get().asItem() && getAmountInGUISlot(entity, 2) == 1) {
						// Slots 3–7 must be empty: the item must be air and the count must be 0.
						// Any extra material in these five slots blocks the whole step.
						if ((entity instanceof Player _getitem4x0c && _getitem4x0c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
							if ((entity instanceof Player _getitem5x0e && _getitem5x0e.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
								if ((entity instanceof Player _getitem6x10 && _getitem6x10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
									if ((entity instanceof Player _getitem7x12 && _getitem7x12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
										if ((entity instanceof Player _getitem8x14 && _getitem8x14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
											// Each of the eight blocks below tests one input slot
											// for a nonzero level of ben_ming_gu or
											// lian_gu_shi_bao_liu. The getOrThrow lookup throws if
											// the loaded registry lacks either key, so both
											// enchantments must exist for the step to finish.
											// Input slot i is copied to slot 10 + i: slot 0 goes
											// to 10, slot 7 goes to 17.
											if ((((entity instanceof Player _getitem9x16 && _getitem9x16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _getitem9x18 && _getitem9x18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
												// The player and menu test is repeated here so that
												// the block binds its own _player and _menu; a
												// different menu means nothing is copied.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													Slot _setxisting = _menu.getSlots().get(10);
													// The copy is taken from the live input stack, so it
													// keeps the item, its components and its
													// enchantments, and stays separate from the input
													// stack that is cleared later.
													ItemStack _setstack = (entity instanceof Player _getitem0x1a && _getitem0x1a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
													// The count is read back from the slot; the gate
													// fixed it at 1 for slots 0–2.
													_setstack.setCount(getAmountInGUISlot(entity, 0));
													// Whatever already sits in the output slot goes back
													// to the player's inventory first.
													// placeItemBackInInventory drops anything that does
													// not fit, so the overwrite on the next line loses
													// no item.
													_player.getInventory().placeItemBackInInventory(_setxisting.getItem().copy());
													// The output slot is overwritten, not merged, so a
													// matching stack already there is not stacked with
													// the new copy.
													_setxisting.set(_setstack);
													// Broadcasting here sends this output slot's change
													// to the client before the next input slot is
													// tested.
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _getitem0x1a && _getitem0x1a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _getitem0x1a && _getitem0x1a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													Slot _setxisting = _menu.getSlots().get(11);
													ItemStack _setstack = (entity instanceof Player _getitem0x1d && _getitem0x1d.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 1));
													_player.getInventory().placeItemBackInInventory(_setxisting.getItem().copy());
													_setxisting.set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _getitem0x1d && _getitem0x1d.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _getitem0x1d && _getitem0x1d.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													Slot _setxisting = _menu.getSlots().get(12);
													ItemStack _setstack = (entity instanceof Player _getitem0x20 && _getitem0x20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 2));
													_player.getInventory().placeItemBackInInventory(_setxisting.getItem().copy());
													_setxisting.set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _getitem0x20 && _getitem0x20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _getitem0x20 && _getitem0x20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													Slot _setxisting = _menu.getSlots().get(13);
													ItemStack _setstack = (entity instanceof Player _getitem0x23 && _getitem0x23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													_player.getInventory().placeItemBackInInventory(_setxisting.getItem().copy());
													_setxisting.set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _getitem0x23 && _getitem0x23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _getitem0x23 && _getitem0x23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													Slot _setxisting = _menu.getSlots().get(14);
													ItemStack _setstack = (entity instanceof Player _getitem0x26 && _getitem0x26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													_player.getInventory().placeItemBackInInventory(_setxisting.getItem().copy());
													_setxisting.set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _getitem0x26 && _getitem0x26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _getitem0x26 && _getitem0x26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													Slot _setxisting = _menu.getSlots().get(15);
													ItemStack _setstack = (entity instanceof Player _getitem0x29 && _getitem0x29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													_player.getInventory().placeItemBackInInventory(_setxisting.getItem().copy());
													_setxisting.set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _getitem0x29 && _getitem0x29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _getitem0x29 && _getitem0x29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													Slot _setxisting = _menu.getSlots().get(16);
													ItemStack _setstack = (entity instanceof Player _getitem0x2c && _getitem0x2c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													_player.getInventory().placeItemBackInInventory(_setxisting.getItem().copy());
													_setxisting.set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _getitem0x2c && _getitem0x2c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || (((entity instanceof Player _getitem0x2c && _getitem0x2c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													Slot _setxisting = _menu.getSlots().get(17);
													ItemStack _setstack = (entity instanceof Player _getitem0x2f && _getitem0x2f.containerMenu instanceof VeldeniaModMenus.MenuAccessor _self ? _self.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													_player.getInventory().placeItemBackInInventory(_setxisting.getItem().copy());
													_setxisting.set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// This must run after the copies to slots 10–17,
											// because those copies read the input stacks that are
											// cleared here. Only slots 0–7 are set to EMPTY, and
											// slot 8 keeps its stack.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												_menu.getSlots().get(0).set(ItemStack.EMPTY);
												{
													Slot _setxisting = _menu.getSlots().get(1);
													ItemStack _setstack = ItemStack.EMPTY;
													_setxisting.set(_setstack);
												}
												{
													Slot _setxisting = _menu.getSlots().get(2);
													ItemStack _setstack = ItemStack.EMPTY;
													_setxisting.set(_setstack);
												}
												{
													Slot _setxisting = _menu.getSlots().get(3);
													ItemStack _setstack = ItemStack.EMPTY;
													_setxisting.set(_setstack);
												}
												{
													Slot _setxisting = _menu.getSlots().get(4);
													ItemStack _setstack = ItemStack.EMPTY;
													_setxisting.set(_setstack);
												}
												{
													Slot _setxisting = _menu.getSlots().get(5);
													ItemStack _setstack = ItemStack.EMPTY;
													_setxisting.set(_setstack);
												}
												{
													Slot _setxisting = _menu.getSlots().get(6);
													ItemStack _setstack = ItemStack.EMPTY;
													_setxisting.set(_setstack);
												}
												{
													Slot _setxisting = _menu.getSlots().get(7);
													ItemStack _setstack = ItemStack.EMPTY;
													_setxisting.set(_setstack);
												}
												// One broadcast after all eight sets sends the
												// cleared slots to the client together.
												_player.containerMenu.broadcastChanges();
											}
											{
												// Resets the player's score on the named objective
												// to 0.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												// getObjective returns null for an unknown name, so
												// the objective is added only in that case. Adding a
												// name that already exists would make the scoreboard
												// throw.
												Objective _so = _sc.getObjective("中途加材料");
												if (_so == null)
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												// The score is keyed by the entity's scoreboard
												// name; getOrCreatePlayerScore adds an entry if
												// there is none, so the reset also works on the
												// first run.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											{
												// Each of the three variable blocks fetches the same
												// attached player data and calls markSyncDirty, so
												// the new values reach the client. This one and the
												// next set LianGuJinDu and lg_ke back to 0.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = 0.0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.lg_ke = 0.0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// GuFang is set to the fixed value 86, not cleared
												// to 0.
												_vars.GuFang = 86.0;
												_vars.markSyncDirty();
											}
											// The effect is added only on the server side. It
											// lasts 2 ticks (a tenth of a second at 20 ticks per
											// second) at amplifier 1, with ambient and visible
											// both false, so it shows no particles.
											if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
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
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a player, the
	 * open menu is not a MenuAccessor, or the slot's stack is null.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _itemstack = _menu.getSlots().get(sltid).getItem();
			// An empty stack gives 0 through getCount; the empty-slot checks for slots 3–7 depend
			// on this.
			if (_itemstack != null)
				return _itemstack.getCount();
		}
		// Returning 0 here lets a non-player or a foreign menu pass the count checks of the empty
		// slots. The item checks still fail for such an entity, so nothing is changed.
		return 0;
	}
}

/*
 * Takes one item carrying any of the veldenia:z1 to z5 tags out of an entity's inventory and drops
 * it at x, y, z, drawing random slots into tou the same way as the z1 to z4 version. Unlike that
 * version, a player loses the item from the drawn slot itself, through the handler. The drop is
 * also built from that slot's stack rather than found by a search.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Qianglian5DanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Same search as the tier 4 version, with veldenia:z5 added to the accepted tags. It still
	 * makes at most 64 draws.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z,Entity entity) {
		// A null entity returns before any draw, so tou is not touched.
		if (entity == null) return;
		// 随机抽取背包格子，直到找到带有 z1-z5 标签的物品，将其移除并掉落
		for(int index0 = 0;index0 < 64;index0++) {{entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou=Mth.nextInt(RandomSource.create(),1,36);
		// Stores the draw in tou and flags it for sync, then skips to the next draw unless the
		// slot's stack has at least one of the five tags.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();}if(!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))&&!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))&&!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))
		&&!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))&&!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z5"))))continue;
			{
				// A full copy of the slot; each branch below cuts it down to what actually leaves
				// the inventory.
				ItemStack _todrop = (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt0?_modHandlerEnt0.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY);
				// One item leaves the drawn slot, a player's or another entity's, and that one item drops.
				if(entity instanceof Player _player) {
					// This is a copy, so the slot changes only when the copy is written back: a
					// stack of 5 goes back as 4, and a stack of 1 goes back as empty.
					ItemStack _stktoremove = (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY);
					// Removes one item from the drawn slot.
					_stktoremove.shrink(1);
					if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt1)
						_modHandlerEnt1.setStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou), _stktoremove);
					// The drop is one item of the slot's original stack, with its components.
					_todrop = _todrop.copyWithCount(1);
				} else if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt2) {
					// With simulate false, extractItem really removes up to one item and returns
					// it, so the drop is exactly what came out, or empty if the slot gave nothing.
					_todrop = _modHandlerEnt2.extractItem((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou), 1, false);
				}
				// Without a ServerLevel the item is removed but nothing is spawned.
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, _todrop);
					// 60 ticks, three seconds, before the drop can be picked up.
					entityToSpawn.setPickUpDelay(60);
					_level.addFreshEntity(entityToSpawn);
				}
			}

			break;
		}
	}
}

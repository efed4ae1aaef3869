/*
 * Takes one item carrying veldenia:z1 or z2 out of an entity's inventory and drops it at x, y, z,
 * using up to 32 random draws of slots 1 to 36 stored in tou. A player loses one matching item
 * from anywhere in the inventory. Any other entity loses it from the drawn slot.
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

public class QianglianDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z,Entity entity) {
		// Accepts only veldenia:z1 or z2 tags and gives 32 draws, half of the higher tiers.
		if (entity == null) return;
		// 随机抽取背包格子，直到找到带有 z1-z2 标签的物品，将其移除并掉落
		for(int index0 = 0;index0 < 32;index0++) {{entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou=Mth.nextInt(RandomSource.create(),1,36);
		// A stack whose only tags are other than z1 and z2 counts as a miss, and the loop draws
		// again.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();}if(!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))&&!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z2"))))continue;
			{
				// The one-item copy is taken before removal, so the drop survives the slot
				// emptying.
				ItemStack _stkdrop = (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt3?_modHandlerEnt3.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copyWithCount(1):ItemStack.EMPTY);
				if(entity instanceof Player _player) {
					ItemStack _stktoremove = (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY);
					// Matches by Item alone, across the inventory and craft slots, so a stack of
					// the same Item elsewhere may be the one reduced.
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1,
							_player.inventoryMenu.getCraftSlots());
				} else if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt4) {
					_modHandlerEnt4.extractItem((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou), 1, false);
				}
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, _stkdrop);
					// 70 ticks, three and a half seconds, which is ten ticks longer than the z1 to
					// z4 and z1 to z5 versions.
					entityToSpawn.setPickUpDelay(70);
					_level.addFreshEntity(entityToSpawn);
				}
			}

			// The first hit ends the loop, so at most one item goes per call.
			break;
		}
	}
}

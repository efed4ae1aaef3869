/*
 * Takes one item carrying any of the veldenia:z1 to z4 item tags out of an entity's inventory and
 * drops it at x, y, z. Each draw picks a random slot, stores it in the entity's tou variable, and
 * reads that slot through the entity's item-handler capability. A draw that misses moves on to the
 * next one. The first hit removes one item, spawns the drop on a server level and ends the loop,
 * and tou keeps the last drawn slot after the call.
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

public class Qianglian4DanSheWuJiZhongShiTiShiProcedure {
    /**
     * Tries up to 64 random slots for an item tagged veldenia:z1 to z4. If every draw misses,
     * only tou changes.
     */
    public static void execute(LevelAccessor world,double x,double y,double z,Entity entity){if(entity==null)return;
        // 随机抽取背包格子，直到找到带有 z1-z4 标签的物品，将其移除并掉落
        for(int index0 = 0;index0 < 64;index0++) {
            {
                // Mth.nextInt is inclusive at both ends, so each draw lands on 1 to 36 and slot 0
                // is never drawn. Draws are independent, so the same slot can come up more than
                // once.
                double _setval = (double) Mth.nextInt(RandomSource.create(), 1, 36);
                // Every later read goes through tou, so the slot is stored before any check; the
                // (int) cast turns 17.0 back into slot 17.
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou = _setval;
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            }if(!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)
                    ?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))
                    &&!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)
                    ?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))
                    &&!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)
                    ?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))
                    &&!((entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt)
                    ?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z4"))))
                continue;{
                // A one-item copy is made before removal, so the drop keeps the item and its
                // components even if the slot empties. It is EMPTY when the entity has no
                // modifiable handler.
                ItemStack _stkdrop=(entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt0
                        ?_modHandlerEnt0.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copyWithCount(1):ItemStack.EMPTY);
                // A player loses one item of that type, another entity one item from the drawn slot.
                if(entity instanceof Player _player){ ItemStack _stktoremove=(entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt
                    ?_modHandlerEnt.getStackInSlot((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy():ItemStack.EMPTY);
                    // clearOrCountMatchingItems takes away at most one item with the same Item,
                    // searching the whole inventory and the craft slots. So the item may come from
                    // a different slot than the drawn one.
                    _player.getInventory().clearOrCountMatchingItems(p->_stktoremove.getItem()==p.getItem(),1,_player.inventoryMenu.getCraftSlots()); }
                else if(entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable _modHandlerEnt1){ _modHandlerEnt1.extractItem((int)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou),1,false); }
                // Outside a ServerLevel the item is still removed but nothing drops.
                if(world instanceof ServerLevel _level){ ItemEntity entityToSpawn=new ItemEntity(_level,x,y,z,_stkdrop);
                    // 60 ticks, three seconds at 20 ticks per second, before the drop can be
                    // picked up.
                    entityToSpawn.setPickUpDelay(60);
                    _level.addFreshEntity(entityToSpawn); }
                // Stops after the first hit, so a call takes at most one item.
                break;
            }
        }
    }
}

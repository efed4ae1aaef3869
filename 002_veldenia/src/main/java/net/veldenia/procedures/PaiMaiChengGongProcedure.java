/*
 * Settles an auction among nearby players and resets their auction state. It first copies the
 * caller's PaiMaiHang_PaiPin, then visits every entity in a 50-block cube around (x, y, z),
 * nearest first. A player whose PaiMaiHang_jiage1 equals a positive PaiMaiHang_jiage gets a
 * PAI_MAI_ZHENG_MING item, and the player whose display name equals JiPai gets a JI_PAI_ZHENG_MING
 * item. Every player's PaiMaiHang_PaiPin is then set to the auction item and their price fields
 * are zeroed, and every entity's chat strings are blanked.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class PaiMaiChengGongProcedure 
{
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String JiPai) 
    {
        if (entity == null || JiPai == null)
            return;
        Vec3 _center = new Vec3(x, y, z);
        // Taken once before the loop because the end of each iteration sets the caller's
        // PaiMaiHang_PaiPin to air, so reading it later would give air.
        ItemStack _auctionItem = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
        // inflate(25) on a zero-size box gives a 50-block cube centred on (x, y, z); the distance
        // sort only fixes the visiting order.
        for (Entity entityiterator :
                world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList())
        {
            if (entityiterator instanceof Player)
            {
                // Both values must agree and be positive: 120 and 120 passes, while 0 and 0, or
                // 120 and 150, do not. A player can pass both this check and the JiPai name check
                // and so receive both items.
                if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage1) > 0) &&
                        ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage1) == (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage)))  
                {
                    // Keeps the agreed price in persistent data, which outlives the zeroing of
                    // PaiMaiHang_jiage further down.
                    entityiterator.getPersistentData().putDouble("\u62cd\u5356\u4ef7\u683c", (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage));
                    if (entityiterator instanceof Player _player) 
                    {
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.PAI_MAI_ZHENG_MING.get()).copy();
                        // giveItemToPlayer drops the single item at the player when the inventory
                        // has no room.
                        _setstack.setCount(1);
                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Must run before the reset block below, which overwrites
                        // PaiMaiHang_PaiPin with the auction item.
                        _vars.PaiMaiHang_PaiPin1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
                        _vars.markSyncDirty();
                    }
                }
                // Exact, case-sensitive comparison of the display name string with JiPai.
                if (entityiterator.getDisplayName().getString().equals(JiPai)) 
                {
                    // Records the same PaiMaiHang_jiage under a second persistent-data key.
                    entityiterator.getPersistentData().putDouble("\u5bc4\u62cd\u4ef7\u683c", (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage));
                    if (entityiterator instanceof Player _player) 
                    {
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_PAI_ZHENG_MING.get()).copy();
                        _setstack.setCount(1);
                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.PaiMaiHang_PaiPin1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
                        _vars.markSyncDirty();
                    }
                }
                {
                    VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Runs for every player in range, whether or not they bid, and each player
                    // gets a separate copy.
                    _vars.PaiMaiHang_PaiPin = _auctionItem.copy();
                    _vars.PaiMaiHang_jiage = 0;
                    _vars.PaiMaiHang_JingJia = 0;
                    _vars.PaiMaiHang_jiage1 = 0;
                    _vars.markSyncDirty();
                }
            }
            {
                // Not limited to players: this runs for each entity in the box and clears all
                // fourteen PaiMaiHang_LiaoTian strings.
                VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.PaiMaiHang_LiaoTian1 = "";
                _vars.PaiMaiHang_LiaoTian2 = "";
                _vars.PaiMaiHang_LiaoTian3 = "";
                _vars.PaiMaiHang_LiaoTian4 = "";
                _vars.PaiMaiHang_LiaoTian5 = "";
                _vars.PaiMaiHang_LiaoTian6 = "";
                _vars.PaiMaiHang_LiaoTian7 = "";
                _vars.PaiMaiHang_LiaoTian8 = "";
                _vars.PaiMaiHang_LiaoTian9 = "";
                _vars.PaiMaiHang_LiaoTian10 = "";
                _vars.PaiMaiHang_LiaoTian11 = "";
                _vars.PaiMaiHang_LiaoTian12 = "";
                _vars.PaiMaiHang_LiaoTian13 = "";
                _vars.PaiMaiHang_LiaoTian14 = "";
                _vars.markSyncDirty();
            }
            {
                // Targets the caller, not the iterated entity, so it repeats once per entity found
                // with the same air result.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.PaiMaiHang_PaiPin = (new ItemStack((Blocks.AIR))).copy();
                _vars.markSyncDirty();
            }
        }
    }
}

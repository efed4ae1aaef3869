/*
 * Fills six display slots of a player's open menu from auction data held by nearby
 * PaiMaiHangDianYuanEntity instances. For each such entity in a 100-block cube around (x, y, z),
 * nearest first, it closes the player's container when PaiMaiHang_ShiJian is 0, then checks
 * PaiMaiHang_JiPai1 to PaiMaiHang_JiPai6 in turn. A non-air stored item goes into slot N-1 as one
 * item when PaiMaiHang_JiPaiN_1 equals the player's display name. Otherwise a JI_PAI_1 item is
 * shown there. Slots whose stored item is air are left as they are, and each write is synced with
 * broadcastChanges.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.PaiMaiHangDianYuanEntity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PaiMaiHangJiPaiDangGaiGUIDaKaiShiMeiKeFaShengProcedure 
{
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) 
    {
        if (entity == null)
            return;
        Vec3 _center = new Vec3(x, y, z);
        // inflate(50) gives a 100-block cube. If several PaiMaiHangDianYuanEntity are in range,
        // each writes in turn, so the farthest one's data stays in the slots it fills.
        for (Entity entityiterator :
                world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(100 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList())
        {
            // Auction data is read from this entity's PLAYER_VARIABLES attachment, not from the
            // player's, and all other entity types are skipped.
            if (entityiterator instanceof PaiMaiHangDianYuanEntity) 
            {
                // A PaiMaiHang_ShiJian of exactly 0 closes the player's container. The slot
                // updates below still run, but each needs the current menu to implement
                // MenuAccessor.
                if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian == 0 && entity instanceof Player _player)
                    _player.closeContainer();
                // Compares items, not stacks. ItemStack.EMPTY's item is air, so a stored air stack
                // skips this slot and whatever slot 0 already shows stays.
                if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1.getItem() == ItemStack.EMPTY.getItem()) == false)
                {
                    // Exact string match against the viewer's display name. If PaiMaiHang_JiPai1_1
                    // names another player, this viewer gets the JI_PAI_1 item instead of the
                    // stored one.
                    if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1_1.equals(entity.getDisplayName().getString())) 
                    {
                        // Requires the open menu to expose slots 0 to 5 through MenuAccessor; a
                        // player with any other menu open gets no update.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                        {
                            // The copy keeps setCount from changing the stack held in the
                            // attachment. For example, a stored stack of 16 still appears as a
                            // single item.
                            ItemStack _setstack = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1).copy();
                            _setstack.setCount(1);
                            (_menu.getSlots().get(0)).set(_setstack);
                            // Sends the changed slot contents to the player's client.
                            _player.containerMenu.broadcastChanges();
                        }
                    } 
                    else if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                    {
                        // Any viewer not named in PaiMaiHang_JiPai1_1 gets one JI_PAI_1 item in
                        // slot 0. Only the named player sees the stored item.
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_PAI_1.get()).copy();
                        _setstack.setCount(1);
                        (_menu.getSlots().get(0)).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Same rule for PaiMaiHang_JiPai2 and slot 1: the named player sees the stored
                // item, anyone else sees JI_PAI_1, and an air stack changes nothing.
                if (!(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2.getItem() == ItemStack.EMPTY.getItem()))
                {
                    if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2_1.equals(entity.getDisplayName().getString())) 
                    {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                        {
                            ItemStack _setstack = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2).copy();
                            _setstack.setCount(1);
                            (_menu.getSlots().get(1)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    } 
                    else if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                    {
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_PAI_1.get()).copy();
                        _setstack.setCount(1);
                        (_menu.getSlots().get(1)).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Slot 2 follows the rule with PaiMaiHang_JiPai3 and PaiMaiHang_JiPai3_1. For
                // example, a player named in PaiMaiHang_JiPai3_1 sees the stored stack there,
                // while another viewer sees JI_PAI_1.
                if (!(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3.getItem() == ItemStack.EMPTY.getItem()))
                {
                    if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3_1.equals(entity.getDisplayName().getString())) 
                    {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                        {
                            ItemStack _setstack = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3).copy();
                            _setstack.setCount(1);
                            (_menu.getSlots().get(2)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    } 
                    else if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                    {
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_PAI_1.get()).copy();
                        _setstack.setCount(1);
                        (_menu.getSlots().get(2)).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Slot 3 uses PaiMaiHang_JiPai4 and PaiMaiHang_JiPai4_1 in the same way.
                if (!(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4.getItem() == ItemStack.EMPTY.getItem()))
                {
                    if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4_1.equals(entity.getDisplayName().getString())) 
                    {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                        {
                            ItemStack _setstack = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4).copy();
                            _setstack.setCount(1);
                            (_menu.getSlots().get(3)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    } 
                    else if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                    {
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_PAI_1.get()).copy();
                        _setstack.setCount(1);
                        (_menu.getSlots().get(3)).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Slot 4 uses PaiMaiHang_JiPai5 and PaiMaiHang_JiPai5_1 in the same way.
                if (!(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5.getItem() == ItemStack.EMPTY.getItem())) 
                {
                    if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5_1.equals(entity.getDisplayName().getString())) 
                    {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                        {
                            ItemStack _setstack = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5).copy();
                            _setstack.setCount(1);
                            (_menu.getSlots().get(4)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    } 
                    else if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                    {
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_PAI_1.get()).copy();
                        _setstack.setCount(1);
                        (_menu.getSlots().get(4)).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Slot 5, the last one filled, uses PaiMaiHang_JiPai6 and PaiMaiHang_JiPai6_1. Its
                // fallback is written as a nested if but acts like the others.
                if (!(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6.getItem() == ItemStack.EMPTY.getItem()))
                {
                    if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6_1.equals(entity.getDisplayName().getString()))
                    {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                        {
                            ItemStack _setstack = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6).copy();
                            _setstack.setCount(1);
                            (_menu.getSlots().get(5)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    } 
                    else
                    {
                        // Fallback for slot 5: one JI_PAI_1 item for any viewer not named in
                        // PaiMaiHang_JiPai6_1.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) 
                        {
                            ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_PAI_1.get()).copy();
                            _setstack.setCount(1);
                            (_menu.getSlots().get(5)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
            }
        }
    }
}

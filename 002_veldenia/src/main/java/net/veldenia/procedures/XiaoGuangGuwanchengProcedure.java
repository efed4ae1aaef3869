/*
 * Runs one step of a timed crafting process for the entity while its LianGu flag is set, keeping
 * every piece of state in the PLAYER_VARIABLES attachment. Each call refreshes a short effect and
 * bumps the lg_ke counter; while GuFang is 21, every 20 counts become one point of LianGuJinDu.
 * When LianGuJinDu reaches 100, the process state is cleared and a random roll picks the outcome.
 * On success, one XIAOGUANGGU item goes to menu slot 9 and slots 10-17 are consumed. On failure,
 * the contents of slots 10-17 go back to the player, the entity is damaged and hunpo is lowered,
 * with getAmountInGUISlot supplying the stack sizes for the hand-back.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XiaoGuangGuwanchengProcedure {
    /**
     * Meant to be called repeatedly; a null entity returns at once, and nothing happens while
     * LianGu is false, so clearing LianGu is what stops the process.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // The effect lasts 10 ticks with amplifier 0 and shows no ambient flag or particles;
            // since it is reapplied on every call, it stays on only while calls keep coming. It is
            // applied on the server side only.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The counter rises on every call even when GuFang is not 21, so counts gathered
                // under another GuFang value carry over and can trigger a progress point on the
                // first call with GuFang 21.
                _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // Only GuFang 21 advances progress here; any other value just keeps counting lg_ke.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 21) {
                // This holds once lg_ke reaches 20. Since lg_ke resets
                // to 0 here, progress rises by one every 20 calls, starting from lg_ke 0.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        // Progress goes up by exactly one per threshold crossing, so from zero it
                        // takes 100 points × 20 counts = 2000 calls to finish.
                        _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                // The test is exact equality, which works because progress starts at 0 and only
                // ever rises in steps of one in this method.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Progress, GuFang and LianGu are reset before the roll, so the process
                        // ends whichever way the roll goes, and later calls do nothing until
                        // LianGu is set again.
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // The chance is 0.9 plus 0.005 per liupai_liandao and 0.01 per
                    // LianGuChengGongLv. For example, 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94. Once
                    // the bonuses add up to 0.1 or more, such as liupai_liandao 20, Math.random()
                    // is always below the bound and the roll always succeeds.
                    if (Math.random() < 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            // A fresh single-item stack of the product; the menu branch only runs
                            // when the open container is a MenuAccessor.
                            ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIAOGUANGGU.get())).copy();
                            _setstack.setCount(1);
                            // The product goes to slot 9, or to the player's inventory when slot 9
                            // still holds an earlier item.
                            if (_menu.getSlots().get(9).getItem().isEmpty())
                                _menu.getSlots().get(9).set(_setstack);
                            else
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            // Pushes the changed slot contents out to the client so the open
                            // screen shows the new item.
                            _player.containerMenu.broadcastChanges();
                        }
                        // Sent only on the server side, with false so the text goes to chat rather
                        // than the action bar.
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("炼制成功"), false);
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Each success raises liupai_liandao by one, adding 0.005 to the
                            // chance on later attempts.
                            _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 1;
                            _vars.markSyncDirty();
                        }
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            // The ingredients in slots 10-17 are consumed only after the product
                            // has been placed or given.
                            _menu.getSlots().get(10).set(ItemStack.EMPTY);
                            _menu.getSlots().get(11).set(ItemStack.EMPTY);
                            _menu.getSlots().get(12).set(ItemStack.EMPTY);
                            _menu.getSlots().get(13).set(ItemStack.EMPTY);
                            _menu.getSlots().get(14).set(ItemStack.EMPTY);
                            _menu.getSlots().get(15).set(ItemStack.EMPTY);
                            _menu.getSlots().get(16).set(ItemStack.EMPTY);
                            _menu.getSlots().get(17).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                    } else {
                        // Return the ingredients from slots 10-17 to the player
                        {
                            Entity _ent = entity;
                            if (_ent instanceof Player _player) {
                                // The slot's stack is copied because the slot is emptied further
                                // down. If the open container is not a MenuAccessor, the source is
                                // an empty stack and its count is 0, so nothing useful is given.
                                // The same pattern repeats for each of slots 10 through 17.
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                // The count is read again from the slot through
                                // getAmountInGUISlot, so the returned stack matches what the slot
                                // holds at this moment.
                                _setstack.setCount(getAmountInGUISlot(entity, 10));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                        }
                        {
                            Entity _ent = entity;
                            if (_ent instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 11));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                        }
                        {
                            Entity _ent = entity;
                            if (_ent instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 12));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                        }
                        {
                            Entity _ent = entity;
                            if (_ent instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 13));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                        }
                        {
                            Entity _ent = entity;
                            if (_ent instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 14));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                        }
                        {
                            Entity _ent = entity;
                            if (_ent instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 15));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                        }
                        {
                            Entity _ent = entity;
                            if (_ent instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 16));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                        }
                        {
                            Entity _ent = entity;
                            if (_ent instanceof Player _player) {
                                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                _setstack.setCount(getAmountInGUISlot(entity, 17));
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                        }
                        // Clearing must come after all eight hand-backs; doing it first would
                        // leave only empty stacks to copy and return.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                            _menu.getSlots().get(10).set(ItemStack.EMPTY);
                            _menu.getSlots().get(11).set(ItemStack.EMPTY);
                            _menu.getSlots().get(12).set(ItemStack.EMPTY);
                            _menu.getSlots().get(13).set(ItemStack.EMPTY);
                            _menu.getSlots().get(14).set(ItemStack.EMPTY);
                            _menu.getSlots().get(15).set(ItemStack.EMPTY);
                            _menu.getSlots().get(16).set(ItemStack.EMPTY);
                            _menu.getSlots().get(17).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                        // Generic damage scales with zhuanshu, five per point; for example,
                        // zhuanshu 3 deals 15.
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                                (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 5));
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // hunpo is set outright, not reduced from its current value:
                            // zuida_hunpo minus ten per zhuanshu. For example, zuida_hunpo 100 and
                            // zhuanshu 3 leave hunpo at 70, even if it was lower before.
                            _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
                            _vars.markSyncDirty();
                        }
                        // Like the success message, the failure message is shown only from the
                        // server side and goes to chat.
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("炼制失败"), false);
                    }
                }
            }
        }
    }

    /**
     * Returns the stack size in slot sltid of the player's open menu. It gives 0 when the entity
     * is not a player or the open container is not a MenuAccessor.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            // A null stack falls through to the 0 result instead of throwing.
            if (stack != null)
                return stack.getCount();
        }
        return 0;
    }
}

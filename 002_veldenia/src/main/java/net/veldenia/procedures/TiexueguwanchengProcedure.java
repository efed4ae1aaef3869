/*
 * Advances a per-player refining process stored in PLAYER_VARIABLES and settles it once progress
 * completes. While LianGu is true, each call refreshes a short LIAN_GU_ZHONG effect and counts
 * lg_ke up; with GuFang at 148, every 20 counts add one to LianGuJinDu. At 100 the process state
 * is reset and a random roll decides the outcome. Success places one TIEXUEGU in menu slot 9 and
 * raises liupai_liandao, while failure hands the contents of slots 10–17 back, deals damage and
 * sets hunpo. Either branch empties slots 10–17 and shows a chat message.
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

public class TiexueguwanchengProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
            // The effect lasts 10 ticks at amplifier 0 with no ambient flag or particles, so it
            // stays active only while calls keep renewing it. It is added only on the server side.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke counts up on every call while LianGu holds, whatever GuFang is, so it can
                // already be past 20 when GuFang becomes 148.
                _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
                _vars.markSyncDirty();
            }
            // Only GuFang 148 turns lg_ke into progress; any other value leaves lg_ke growing
            // without converting it.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 148) {
                // lg_ke / 20 >= 1 holds once lg_ke reaches 20, and lg_ke is then reset to 0. That
                // gives one progress point per 20 calls, so 100 points take 2000 calls from zero.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.lg_ke = 0;
                        _vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                        _vars.markSyncDirty();
                    }
                }
                 // The check uses exact equality and runs after the increment in the same call, so
                 // completion fires on the call that brings LianGuJinDu to 100.
                 if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    {
                        // State is cleared before the roll, so whichever branch follows, LianGu is
                        // false and later calls do nothing until it is set again.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.LianGuJinDu = 0;
                        _vars.GuFang = 0;
                        _vars.LianGu = false;
                        _vars.markSyncDirty();
                    }
                    // Success chance is 0.9 plus 0.005 per liupai_liandao and 0.01 per
                    // LianGuChengGongLv. For example, liupai_liandao 4 and LianGuChengGongLv 2
                    // give 0.9 + 0.02 + 0.02 = 0.94. Math.random() is always below 1, so a sum of
                    // 1 or more always succeeds, for example liupai_liandao 20 with
                    // LianGuChengGongLv 0.
                    if ((Math.random() < (0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01))) {
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponModMenu) {
                            {
                                // The product goes to slot 9, or to the player's inventory when
                                // slot 9 still holds an earlier item.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.TIEXUEGU.get()).copy();
                                _setstack.setCount(1);
                                if ((_weaponModMenu.getSlots().get(9)).getItem().isEmpty())
                                    (_weaponModMenu.getSlots().get(9)).set(_setstack);
                                else
                                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                // Syncs the updated slot 9 to the viewing client.
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Each success adds 1 to liupai_liandao, which raises the chance of
                            // the next roll by 0.005.
                            _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
                            _vars.markSyncDirty();
                        }
                        // On success, slots 10–17 are consumed by emptying them; nothing from them
                        // is returned on this branch.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponModMenu) {
                            (_weaponModMenu.getSlots().get(10)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(11)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(12)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(13)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(14)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(15)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(16)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(17)).set(ItemStack.EMPTY);
                            _player.containerMenu.broadcastChanges();
                        }
                    } else {
                        if (entity instanceof Player _player) {
                            // On failure, each of slots 10–17 is copied and handed back before the
                            // clearing below, since clearing first would leave nothing to return.
                            // The copy already carries the slot's count, and setCount writes that
                            // same value read through getAmountInGUISlot.
                            ItemStack _setstack = (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponMod8 ? ((_weaponMod8.getSlots().get(10)).getItem()) : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 10));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _player9 && _player9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponMod9 ? ((_weaponMod9.getSlots().get(11)).getItem()) : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 11));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _player10 && _player10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponMod10 ? ((_weaponMod10.getSlots().get(12)).getItem()) : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 12));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _player11 && _player11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponMod11 ? ((_weaponMod11.getSlots().get(13)).getItem()) : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 13));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _player12 && _player12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponMod12 ? ((_weaponMod12.getSlots().get(14)).getItem()) : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 14));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _player13 && _player13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponMod13 ? ((_weaponMod13.getSlots().get(15)).getItem()) : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 15));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _player14 && _player14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponMod14 ? ((_weaponMod14.getSlots().get(16)).getItem()) : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 16));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _player15 && _player15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponMod15 ? ((_weaponMod15.getSlots().get(17)).getItem()) : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 17));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        // Emptied only after all eight stacks have been given back.
                        if (entity instanceof Player _player16 && _player16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _weaponModMenu) {
                            (_weaponModMenu.getSlots().get(10)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(11)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(12)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(13)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(14)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(15)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(16)).set(ItemStack.EMPTY);
                            (_weaponModMenu.getSlots().get(17)).set(ItemStack.EMPTY);
                            _player16.containerMenu.broadcastChanges();
                        }
                        // Damage is zhuanshu × 5 from a generic damage source; for example,
                        // zhuanshu 3 deals 15.
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // hunpo is set, not reduced, to zuida_hunpo minus zhuanshu × 10,
                            // whatever it was before. For example, zuida_hunpo 100 and zhuanshu 3
                            // give 70.
                            _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                            _vars.markSyncDirty();
                        }
                        if (entity instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
                    }
                }
            }
        }
    }

    /**
     * Returns the stack size in the given slot of the player's open MenuAccessor menu, or 0 for a
     * non-player or another menu type. sltid must be a valid index into getSlots().
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack stack = (_menu.getSlots().get(sltid)).getItem();
            if (stack != null)
                return stack.getCount();
        }
        return 0;
    }

}

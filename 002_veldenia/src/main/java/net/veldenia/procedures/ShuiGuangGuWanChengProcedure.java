/*
 * Advances a per-player crafting process kept in PLAYER_VARIABLES on each call and then settles it
 * with a random success or failure. While LianGu is set, each call applies a short hidden
 * LIAN_GU_ZHONG effect and increments lg_ke. When GuFang is 54, every 20 counts become one point
 * of LianGuJinDu, and at 100 points the process is reset and resolved. On success the open menu
 * gets a SHUI_GUANG_GU in slot 9 and slots 10 to 17 are cleared; on failure those slots' contents
 * go back to the player, the slots are cleared, and the player takes damage and has hunpo set
 * lower.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuiGuangGuWanChengProcedure {
    /**
     * world is used only to look up the generic damage type on the failure path.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Nothing happens unless LianGu is true, and it is set false when the process resolves,
        // which stops further progress.
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
            if (entity instanceof LivingEntity _entity) {
                // The effect is added only on the logical server, for 10 ticks at amplifier 0 with
                // ambient and particles off, so it runs out within half a second unless a later
                // call renews it.
                if (!_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            }
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
            // Only a GuFang value of 54 drives progress; with any other value lg_ke keeps rising
            // and nothing else changes.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 54) {
                // lg_ke / 20 >= 1 holds once lg_ke reaches 20, so progress rises by one every 20
                // calls; from zero, 2000 calls bring LianGuJinDu to 100.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                }
                // Checked in the same call as the increment, so the 100th point resolves at once;
                // LianGu is cleared before the roll, so later calls cannot roll again.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                    // The success chance is 0.9 plus 0.005 per liupai_liandao and 0.01 per
                    // LianGuChengGongLv; for example, 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94. Once
                    // the sum reaches 1.0, the roll always succeeds because Math.random() stays
                    // below 1.
                    if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005
                            + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
                        // The output is produced only when the open menu is a MenuAccessor: it
                        // goes into slot 9 if that slot is empty and otherwise to the player's
                        // inventory.
                        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi21) {
                            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
                            _setstack.setCount(1);
                            if (_mi21.getSlots().get(9).getItem().isEmpty())
                                _mi21.getSlots().get(9).set(_setstack);
                            else
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            // Sends the changed slots to the client.
                            _player.containerMenu.broadcastChanges();
                        }
                        if (entity instanceof Player _player) {
                            if (!_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
                        }
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                        // Clears input slots 10 to 17 only after the output has been placed; on
                        // success they are not returned.
                        if (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi35) {
                            _mi35.getSlots().get(10).set(ItemStack.EMPTY);
                            _mi35.getSlots().get(11).set(ItemStack.EMPTY);
                            _mi35.getSlots().get(12).set(ItemStack.EMPTY);
                            _mi35.getSlots().get(13).set(ItemStack.EMPTY);
                            _mi35.getSlots().get(14).set(ItemStack.EMPTY);
                            _mi35.getSlots().get(15).set(ItemStack.EMPTY);
                            _mi35.getSlots().get(16).set(ItemStack.EMPTY);
                            _mi35.getSlots().get(17).set(ItemStack.EMPTY);
                            _plr35.containerMenu.broadcastChanges();
                        }
                    } else {
                        if (entity instanceof Player _player) {
                            // On failure, each of slots 10 to 17 is copied and given back before
                            // the slots are cleared below; clearing first would give back only
                            // empty stacks.
                            ItemStack _setstack = (entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi52
                                    ? _mi52.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                            // The count comes from the same slot as the copied item, so the
                            // returned stack matches what the slot held.
                            _setstack.setCount(getAmountInGUISlot(entity, 10));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi58
                                    ? _mi58.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 11));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi64
                                    ? _mi64.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 12));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi70
                                    ? _mi70.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 13));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi76
                                    ? _mi76.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 14));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi82
                                    ? _mi82.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 15));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _plr88 && _plr88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi88
                                    ? _mi88.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 16));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = (entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi94
                                    ? _mi94.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                            _setstack.setCount(getAmountInGUISlot(entity, 17));
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        // Clears slots 10 to 17 once all their copies have been handed back.
                        if (entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi99) {
                            _mi99.getSlots().get(10).set(ItemStack.EMPTY);
                            _mi99.getSlots().get(11).set(ItemStack.EMPTY);
                            _mi99.getSlots().get(12).set(ItemStack.EMPTY);
                            _mi99.getSlots().get(13).set(ItemStack.EMPTY);
                            _mi99.getSlots().get(14).set(ItemStack.EMPTY);
                            _mi99.getSlots().get(15).set(ItemStack.EMPTY);
                            _mi99.getSlots().get(16).set(ItemStack.EMPTY);
                            _mi99.getSlots().get(17).set(ItemStack.EMPTY);
                            _plr99.containerMenu.broadcastChanges();
                        }
                        // Generic damage equal to zhuanshu * 5, then hunpo is set, not reduced, to
                        // zuida_hunpo minus zhuanshu * 10; for example, zhuanshu 3 with
                        // zuida_hunpo 100 deals 15 damage and leaves hunpo at 70, whatever it was
                        // before.
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
                                - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
                        if (entity instanceof Player _player) {
                            if (!_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the stack count in slot sltid of the player's open MenuAccessor menu.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
            ItemStack _setstack = _mi.getSlots().get(sltid).getItem();
            if (_setstack != null)
                return _setstack.getCount();
        }
        // Non-players, other menus and null stacks all give 0.
        return 0;
    }
}

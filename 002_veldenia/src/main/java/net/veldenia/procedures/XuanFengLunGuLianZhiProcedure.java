/*
 * Consumes one fixed set of inputs in a player's open menu: when the LianGu variable is false,
 * slot 8 holds XUAN_FENG_LUN_GU_GU_FANG, slots 0-2 hold exactly 1 QING_FENG_LUN_GU, 15 MA_TI_CAO
 * and 15 LIU_SHEN_CAO, and slots 3-7 are empty. Each stack in slots 0-7 that carries ben_ming_gu
 * or lian_gu_shi_bao_liu is first copied to the slot ten higher, and only then are slots 0-7
 * cleared. Afterwards the 中途加材料 score is zeroed, LianGuJinDu and lg_ke are reset, GuFang is set to
 * 28.0, and on the server a two-tick LGKE effect is applied. Slot counts come from
 * getAmountInGUISlot or identical anonymous helpers.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has only static members, so callers run the step without creating an instance.
 */
public class XuanFengLunGuLianZhiProcedure {
	/**
	 * world is used only to look up the two enchantments in its registry; all slot, score and
	 * variable access goes through entity, which must be a Player whose open menu is a
	 * MenuAccessor for the slot checks to pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
    // A null entity returns at once, before getData is called on it in the condition below.
    if (entity == null) {
        return;
    }

    // All checks are joined with && and run left to right, so the first failing one skips the
    // whole step and leaves the menu untouched. !(LianGu != false) is true only when LianGu is
    // false. When the entity is not a Player or its open menu is not a MenuAccessor, each ternary
    // yields ItemStack.EMPTY, whose item is air, so the slot 8 comparison fails. Counts must match
    // exactly: 14 or 16 MA_TI_CAO in slot 1 makes 15 == count false and nothing happens.
    if (
        // 1. 检查是否未在炼蛊
        !(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) != false)

        // 2. 检查槽 8 是否放着 玄风轮蛊古方
        &&
        (((entity instanceof Player _plrSlotEmptyCheck0
            && _plrSlotEmptyCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck0
            ? _plrMenuCheck0.getSlots().get(8).getItem()
            : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU_GU_FANG.get()

            // 孔0 清蜂轮蛊 1
            &&
            (((entity instanceof Player _plrSlotEmptyCheck1
                && _plrSlotEmptyCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck1
                ? _plrMenuCheck1.getSlots().get(0).getItem()
                : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get() &&
                1 == XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 0))

            // 孔1 马蹄草 15
            &&
            (((entity instanceof Player _plrSlotEmptyCheck2
                && _plrSlotEmptyCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck2
                ? _plrMenuCheck2.getSlots().get(1).getItem()
                : ItemStack.EMPTY)).getItem() ==
                (VeldeniaModBlocks.MA_TI_CAO.get()).asItem() &&
                15 == (new Object() {
                    // Returns the count of slot sltid in the player's MenuAccessor menu, or 0 when
                    // the entity is not a Player or the menu is of another type, the same result
                    // as getAmountInGUISlot. Called with 1 here, so slot 1 must hold exactly 15
                    // items.
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _plr) {
                            AbstractContainerMenu _menu = _plr.containerMenu;
                            if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
                                ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
                                // The null guard makes a missing stack count as 0, the same as an
                                // empty slot.
                                return _stk != null ? _stk.getCount() : 0;
                            }
                            // Reached when the open menu is not a MenuAccessor; the resulting 0
                            // can never equal the 15 required for slots 1 and 2.
                            return 0;
                        }
                        return 0;
                    }
                }.getAmount(1)))

            // 孔2 六神草 15
            &&
            (((entity instanceof Player _plrSlotEmptyCheck3
                && _plrSlotEmptyCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck3
                ? _plrMenuCheck3.getSlots().get(2).getItem()
                : ItemStack.EMPTY)).getItem() ==
                (VeldeniaModBlocks.LIU_SHEN_CAO.get()).asItem() &&
                15 == (new Object() {
                    // Same count reader, called with 2: slot 2 must hold exactly 15 LIU_SHEN_CAO
                    // alongside the 15 MA_TI_CAO in slot 1.
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _plr) {
                            AbstractContainerMenu _menu = _plr.containerMenu;
                            if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
                                ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
                                return _stk != null ? _stk.getCount() : 0;
                            }
                            return 0;
                        }
                        return 0;
                    }
                }.getAmount(2)))

            // 以下孔3-7全部 Blocks.AIR 且数量 0
            &&
            (((entity instanceof Player _plrSlotEmptyCheck4
                && _plrSlotEmptyCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck4
                ? _plrMenuCheck4.getSlots().get(3).getItem()
                : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() &&
                0 == (new Object() {
                    // Called with 3. For slots 3-7 the item must be air and the count 0, which
                    // together mean the slot is empty; a single extra item in any of them fails
                    // the whole check.
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _plr) {
                            AbstractContainerMenu _menu = _plr.containerMenu;
                            if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
                                ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
                                return _stk != null ? _stk.getCount() : 0;
                            }
                            return 0;
                        }
                        return 0;
                    }
                }.getAmount(3)))

            &&
            (((entity instanceof Player _plrSlotEmptyCheck5
                && _plrSlotEmptyCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck5
                ? _plrMenuCheck5.getSlots().get(4).getItem()
                : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() &&
                0 == (new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _plr) {
                            AbstractContainerMenu _menu = _plr.containerMenu;
                            if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
                                ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
                                return _stk != null ? _stk.getCount() : 0;
                            }
                            return 0;
                        }
                        return 0;
                    }
                }.getAmount(4)))

            &&
            (((entity instanceof Player _plrSlotEmptyCheck6
                && _plrSlotEmptyCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck6
                ? _plrMenuCheck6.getSlots().get(5).getItem()
                : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() &&
                0 == (new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _plr) {
                            AbstractContainerMenu _menu = _plr.containerMenu;
                            if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
                                ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
                                return _stk != null ? _stk.getCount() : 0;
                            }
                            return 0;
                        }
                        return 0;
                    }
                }.getAmount(5)))

            &&
            (((entity instanceof Player _plrSlotEmptyCheck7
                && _plrSlotEmptyCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck7
                ? _plrMenuCheck7.getSlots().get(6).getItem()
                : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() &&
                0 == (new Object() {
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _plr) {
                            AbstractContainerMenu _menu = _plr.containerMenu;
                            if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
                                ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
                                return _stk != null ? _stk.getCount() : 0;
                            }
                            return 0;
                        }
                        return 0;
                    }
                }.getAmount(6)))

            &&
            (((entity instanceof Player _plrSlotEmptyCheck8
                && _plrSlotEmptyCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCheck8
                ? _plrMenuCheck8.getSlots().get(7).getItem()
                : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() &&
                0 == (new Object() {
                    // Slot 7 is the last input slot checked; slot 8 holds the recipe item, and
                    // slots 9 and above are not examined by this condition.
                    public int getAmount(int sltid) {
                        if (entity instanceof Player _plr) {
                            AbstractContainerMenu _menu = _plr.containerMenu;
                            if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
                                ItemStack _stk = _accessor.getSlots().get(sltid).getItem();
                                return _stk != null ? _stk.getCount() : 0;
                            }
                            return 0;
                        }
                        return 0;
                    }
                }.getAmount(7))))
    ) {

        // 3. 孔0-7中带 ben_ming_gu 或 lian_gu_shi_bao_liu 附魔的物品保留到孔10-17
        if ((((((entity instanceof Player _plrCurIdCheck9
    && _plrCurIdCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu9
        ? _plrCurIdMenu9.getSlots().get(0).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
        || ((((entity instanceof Player _plrCurIdCheck10
    && _plrCurIdCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu10
        ? _plrCurIdMenu10.getSlots().get(0).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
    // The stack is copied so that slot 10 gets its own instance, keeping the item and its
    // enchantments; slot 0 itself is set to ItemStack.EMPTY further down.
    ItemStack _stack = (((entity instanceof Player _plrCurIdCheck11
    && _plrCurIdCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu11
        ? _plrCurIdMenu11.getSlots().get(0).getItem()
        : ItemStack.EMPTY)
)
.copy());
    // setCount uses the live count of slot 0, so the copy holds exactly what the slot held; once
    // the outer check has passed, that is 1 QING_FENG_LUN_GU.
    _stack.setCount(XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 0));
    // Whatever slot 10 already held goes to the player's inventory, then is replaced.
    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
    // The old content of slot 10 has already been sent to the inventory, so replacing it here
    // loses nothing; doing set first would overwrite it and the inventory would receive a copy of
    // the new stack instead.
    _menu.getSlots().get(10).set(_stack);
    // Pushes the menu's changed slots to its listeners right after this move.
    _player.containerMenu.broadcastChanges();
}
// Same preserve step for slot 1 into slot 11. Each enchantment holder is fetched from the world's
// registry by key, and getOrThrow throws if that key is not registered. The lian_gu_shi_bao_liu
// lookup runs only when the ben_ming_gu level is 0, because || stops at its first true operand.
// Any nonzero level counts: level 1 and level 3 both give 1 == 1.
if ((((((entity instanceof Player _plrCurIdCheck12
    && _plrCurIdCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu12
        ? _plrCurIdMenu12.getSlots().get(1).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
        || ((((entity instanceof Player _plrCurIdCheck13
    && _plrCurIdCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu13
        ? _plrCurIdMenu13.getSlots().get(1).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
    // Slots 1 and 2 hold ingredients, so if such a stack carries either enchantment the whole
    // stack is kept instead of consumed.
    ItemStack _stack = (((entity instanceof Player _plrCurIdCheck14
    && _plrCurIdCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu14
        ? _plrCurIdMenu14.getSlots().get(1).getItem()
        : ItemStack.EMPTY)
)
.copy());
    // Once the outer check has passed this reads 15, so slot 11 ends up holding 15 items.
    _stack.setCount(XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 1));
    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
    _menu.getSlots().get(11).set(_stack);
    _player.containerMenu.broadcastChanges();
}
// Slot 2 maps to slot 12; across all eight preserve blocks the target is the source index plus 10.
if ((((((entity instanceof Player _plrCurIdCheck15
    && _plrCurIdCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu15
        ? _plrCurIdMenu15.getSlots().get(2).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
        || ((((entity instanceof Player _plrCurIdCheck16
    && _plrCurIdCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu16
        ? _plrCurIdMenu16.getSlots().get(2).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
    ItemStack _stack = (((entity instanceof Player _plrCurIdCheck17
    && _plrCurIdCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu17
        ? _plrCurIdMenu17.getSlots().get(2).getItem()
        : ItemStack.EMPTY)
)
.copy());
    _stack.setCount(XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 2));
    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
    _menu.getSlots().get(12).set(_stack);
    _player.containerMenu.broadcastChanges();
}
if ((((((entity instanceof Player _plrCurIdCheck18
    && _plrCurIdCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu18
        ? _plrCurIdMenu18.getSlots().get(3).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
        || ((((entity instanceof Player _plrCurIdCheck19
    && _plrCurIdCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu19
        ? _plrCurIdMenu19.getSlots().get(3).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
    ItemStack _stack = (((entity instanceof Player _plrCurIdCheck20
    && _plrCurIdCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu20
        ? _plrCurIdMenu20.getSlots().get(3).getItem()
        : ItemStack.EMPTY)
)
.copy());
    _stack.setCount(XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 3));
    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
    _menu.getSlots().get(13).set(_stack);
    _player.containerMenu.broadcastChanges();
}
if ((((((entity instanceof Player _plrCurIdCheck21
    && _plrCurIdCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu21
        ? _plrCurIdMenu21.getSlots().get(4).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
        || ((((entity instanceof Player _plrCurIdCheck22
    && _plrCurIdCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu22
        ? _plrCurIdMenu22.getSlots().get(4).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
    ItemStack _stack = (((entity instanceof Player _plrCurIdCheck23
    && _plrCurIdCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu23
        ? _plrCurIdMenu23.getSlots().get(4).getItem()
        : ItemStack.EMPTY)
)
.copy());
    _stack.setCount(XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 4));
    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
    _menu.getSlots().get(14).set(_stack);
    _player.containerMenu.broadcastChanges();
}
if ((((((entity instanceof Player _plrCurIdCheck24
    && _plrCurIdCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu24
        ? _plrCurIdMenu24.getSlots().get(5).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
        || ((((entity instanceof Player _plrCurIdCheck25
    && _plrCurIdCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu25
        ? _plrCurIdMenu25.getSlots().get(5).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
    ItemStack _stack = (((entity instanceof Player _plrCurIdCheck26
    && _plrCurIdCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu26
        ? _plrCurIdMenu26.getSlots().get(5).getItem()
        : ItemStack.EMPTY)
)
.copy());
    _stack.setCount(XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 5));
    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
    _menu.getSlots().get(15).set(_stack);
    _player.containerMenu.broadcastChanges();
}
if ((((((entity instanceof Player _plrCurIdCheck27
    && _plrCurIdCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu27
        ? _plrCurIdMenu27.getSlots().get(6).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
        || ((((entity instanceof Player _plrCurIdCheck28
    && _plrCurIdCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu28
        ? _plrCurIdMenu28.getSlots().get(6).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
    ItemStack _stack = (((entity instanceof Player _plrCurIdCheck29
    && _plrCurIdCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu29
        ? _plrCurIdMenu29.getSlots().get(6).getItem()
        : ItemStack.EMPTY)
)
.copy());
    _stack.setCount(XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 6));
    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
    _menu.getSlots().get(16).set(_stack);
    _player.containerMenu.broadcastChanges();
}
if ((((((entity instanceof Player _plrCurIdCheck30
    && _plrCurIdCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu30
        ? _plrCurIdMenu30.getSlots().get(7).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
        || ((((entity instanceof Player _plrCurIdCheck31
    && _plrCurIdCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu31
        ? _plrCurIdMenu31.getSlots().get(7).getItem()
        : ItemStack.EMPTY)
)
.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
        .lookupOrThrow(Registries.ENCHANTMENT)
        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1)
        && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
    // Last preserve block, slot 7 into slot 17. All eight blocks must run before the clearing
    // below, which empties slots 0-7 whether or not anything was copied.
    ItemStack _stack = (((entity instanceof Player _plrCurIdCheck32
    && _plrCurIdCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurIdMenu32
        ? _plrCurIdMenu32.getSlots().get(7).getItem()
        : ItemStack.EMPTY)
)
.copy());
    _stack.setCount(XuanFengLunGuLianZhiProcedure.getAmountInGUISlot(entity, 7));
    // Slot 17 is the highest index used, so a MenuAccessor menu with fewer than 18 slots makes
    // getSlots().get throw once this block runs.
    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
    _menu.getSlots().get(17).set(_stack);
    _player.containerMenu.broadcastChanges();
}

        // 4. 清空孔0-7
        if (entity instanceof Player _plr
    && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
    // 逐孔调用 set(...)，参数为空白 ItemStack
    menu.getSlots().get(0).set(ItemStack.EMPTY);
    // Clearing covers only slots 0-7: the recipe item in slot 8 and the copies in slots 10-17 stay
    // in place. Inputs without either enchantment are removed with no copy kept.
    menu.getSlots().get(1).set(ItemStack.EMPTY);
    menu.getSlots().get(2).set(ItemStack.EMPTY);
    menu.getSlots().get(3).set(ItemStack.EMPTY);
    menu.getSlots().get(4).set(ItemStack.EMPTY);
    menu.getSlots().get(5).set(ItemStack.EMPTY);
    menu.getSlots().get(6).set(ItemStack.EMPTY);
    menu.getSlots().get(7).set(ItemStack.EMPTY);

    // 触发客户端与服务端之间的槽位刷新
    _plr.containerMenu.broadcastChanges();
}


        // 5. 重置中途加材料计分
        double TYPE = 0;
        {
            // The score belongs to the scoreboard of the entity's level and is keyed by the
            // entity's scoreboard name.
            Entity _ent = entity;
            Scoreboard _sc = _ent.level().getScoreboard();
            // getObjective returns null when no objective of that name exists. It is then created
            // as a dummy objective, which changes only through code or commands, shown as an
            // integer, with display auto-update on and no number format.
            Objective _so = _sc.getObjective("中途加材料");
            if (_so == null) {
                _so = _sc.addObjective("中途加材料",
                        ObjectiveCriteria.DUMMY,
                        Component.literal("中途加材料"),
                        ObjectiveCriteria.RenderType.INTEGER,
                        true,
                        null);
            }
            // forNameOnly keys the score by the scoreboard name alone; TYPE is 0, so any previous
            // value, for example 3, becomes 0.
            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                    .set((int) TYPE);
        }

        // 6. 重置玩家炼蛊相关变量
        {
            // getData returns the player's PlayerVariables attachment, and the three fields are
            // written directly on that object; LianGu itself is not changed by this step.
            VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));

            _vars.LianGuJinDu  = 0.0;
            _vars.lg_ke = 0.0;
            // GuFang gets the fixed value 28.0, while the two fields above go back to 0.0.
            _vars.GuFang = 28.0;
            // Called once, after all three fields hold their new values.
            _vars.markSyncDirty();
        }

        // 7. 给玩家施加 2 刻的 LGKE 效果
        if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE,
                    2, 1, false, false));
    }
}



	/**
	 * Reads the count of slot sltid in the entity's open MenuAccessor menu, and gives 0 when the
	 * entity is not a Player or the open menu is another type. Used both in the outer check, where
	 * slot 0 must read 1, and to size each preserved copy.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stack = _menu.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return 0; an empty slot reports its own
			// count of 0.
			if (_stack != null) 
				return _stack.getCount();
		}
		return 0;
	}
}

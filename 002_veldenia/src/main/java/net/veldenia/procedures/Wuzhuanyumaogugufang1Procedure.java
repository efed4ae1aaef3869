/*
 * Runs one step of a crafting menu. When the player's open menu holds the WUZHUANYUMAOGUGUFANG
 * item in slot 8, single SIZHUANYUMAOGU, SANZHUANYUMAOGU and ERZHUANYUMAOGU items in slots 0-2,
 * and empty slots 3-7, and the LianGu flag is off, it consumes the inputs. Before clearing slots
 * 0-7, it copies each input that carries either of two mod enchantments into slot 10 plus that
 * input's index, and hands the previous occupant of that slot back to the player. It then zeroes
 * two per-player scoreboard objectives, resets player variables with GuFang set to 489, and
 * applies a short LGKE effect. All slot access goes through the menu's MenuAccessor, and the
 * private helper reads stack counts the same way.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; the static execute method is the entry point, and nothing is kept between calls.
 */
public class Wuzhuanyumaogugufang1Procedure {

/**
 * The level is used only for its registry access, to look up the two enchantments by id; an
 * unregistered id makes getOrThrow throw. The entity is the player whose open menu is read and
 * changed. If the entity is not a Player, or its open menu is not a MenuAccessor, every slot read
 * yields ItemStack.EMPTY, so the slot 8 check fails and nothing happens.
 */
public static void execute(LevelAccessor world, Entity entity) {
// A null entity would fail at the getData call that opens the guard, so it is rejected before
// anything is read.
if (entity == null)
return;
// Every check must hold: the LianGu flag is false, slot 8 holds the WUZHUANYUMAOGUGUFANG item in
// any count, and slots 0, 1 and 2 each hold exactly one SIZHUANYUMAOGU, SANZHUANYUMAOGU and
// ERZHUANYUMAOGU in that order. Slots 3 to 7 must be empty, checked as the air item with a count
// of 0. For example, a stack of two in slot 0, or any item in slot 5, makes the whole call do
// nothing.
if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _plrCldItem8 && _plrCldItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.WUZHUANYUMAOGUGUFANG.get())
&& (((entity instanceof Player _plrCldItem11 && _plrCldItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get()
&& (getAmountInGUISlot(entity, 0) == 1))
&& (((entity instanceof Player _plrCldItem16 && _plrCldItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get()
&& (getAmountInGUISlot(entity, 1) == 1))
&& (((entity instanceof Player _plrCldItem21 && _plrCldItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get()
&& (getAmountInGUISlot(entity, 2) == 1))
&& (((entity instanceof Player _plrCldItem26 && _plrCldItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
&& (getAmountInGUISlot(entity, 3) == 0))
&& (((entity instanceof Player _plrCldItem31 && _plrCldItem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
&& (getAmountInGUISlot(entity, 4) == 0))
&& (((entity instanceof Player _plrCldItem36 && _plrCldItem36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
&& (getAmountInGUISlot(entity, 5) == 0))
&& (((entity instanceof Player _plrCldItem41 && _plrCldItem41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
&& (getAmountInGUISlot(entity, 6) == 0))
&& (((entity instanceof Player _plrCldItem46 && _plrCldItem46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
&& (getAmountInGUISlot(entity, 7) == 0))) {
// Enchanted input items are kept by copying them into the matching slots 10-17
if ((((entity instanceof Player _plrCldItem58 && _plrCldItem58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
|| (((entity instanceof Player _plrCldItem60 && _plrCldItem60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
// These Player and MenuAccessor checks repeat the ones the condition already used; they bind
// _player and _mac again so the slots can be written.
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
// The stack is copied so that the one placed in slot 10 is separate from the one cleared from slot
// 0 further down. Its count is then set from the live slot, which the guard fixes at 1 here.
ItemStack _setstack = (_menu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 0));
((Player) entity).getInventory().placeItemBackInInventory(_mac.getSlots().get(10).getItem().copy());
_mac.getSlots().get(10).set(_setstack);
// Sends the changed slots to the client so the open screen shows the move.
_player.containerMenu.broadcastChanges();
}
}
}
// Same transfer from slot 1 into slot 11. For example, an enchanted SANZHUANYUMAOGU in slot 1 ends
// up as a one-item copy in slot 11, and slot 1 itself is cleared below.
if ((((entity instanceof Player _plrCldItem78 && _plrCldItem78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
|| (((entity instanceof Player _plrCldItem80 && _plrCldItem80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
ItemStack _setstack = (_menu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 1));
((Player) entity).getInventory().placeItemBackInInventory(_mac.getSlots().get(11).getItem().copy());
_mac.getSlots().get(11).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
}
// Same transfer from slot 2 into slot 12; the guard again fixes the copied count at 1.
if ((((entity instanceof Player _plrCldItem98 && _plrCldItem98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
|| (((entity instanceof Player _plrCldItem100 && _plrCldItem100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
ItemStack _setstack = (_menu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 2));
((Player) entity).getInventory().placeItemBackInInventory(_mac.getSlots().get(12).getItem().copy());
_mac.getSlots().get(12).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
}
// Slots 3 to 7 follow the same pattern into slots 13 to 17. Since the guard required those inputs
// to be empty, each of these checks reads an empty stack.
if ((((entity instanceof Player _plrCldItem118 && _plrCldItem118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
|| (((entity instanceof Player _plrCldItem120 && _plrCldItem120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
ItemStack _setstack = (_menu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 3));
((Player) entity).getInventory().placeItemBackInInventory(_mac.getSlots().get(13).getItem().copy());
_mac.getSlots().get(13).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
}
if ((((entity instanceof Player _plrCldItem138 && _plrCldItem138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
|| (((entity instanceof Player _plrCldItem140 && _plrCldItem140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
ItemStack _setstack = (_menu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 4));
((Player) entity).getInventory().placeItemBackInInventory(_mac.getSlots().get(14).getItem().copy());
_mac.getSlots().get(14).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
}
if ((((entity instanceof Player _plrCldItem158 && _plrCldItem158.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
|| (((entity instanceof Player _plrCldItem160 && _plrCldItem160.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
ItemStack _setstack = (_menu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 5));
((Player) entity).getInventory().placeItemBackInInventory(_mac.getSlots().get(15).getItem().copy());
_mac.getSlots().get(15).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
}
if ((((entity instanceof Player _plrCldItem178 && _plrCldItem178.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
|| (((entity instanceof Player _plrCldItem180 && _plrCldItem180.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
ItemStack _setstack = (_menu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 6));
((Player) entity).getInventory().placeItemBackInInventory(_mac.getSlots().get(16).getItem().copy());
_mac.getSlots().get(16).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
}
if ((((entity instanceof Player _plrCldItem198 && _plrCldItem198.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
|| (((entity instanceof Player _plrCldItem200 && _plrCldItem200.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
ItemStack _setstack = (_menu instanceof VeldeniaModMenus.MenuAccessor _mac0 ? _mac0.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 7));
((Player) entity).getInventory().placeItemBackInInventory(_mac.getSlots().get(17).getItem().copy());
_mac.getSlots().get(17).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
}
// Consume the input slots 0-7
if (entity instanceof Player _player) {
// This clearing must come after the copies above, because they read the input stacks from slots
// 0-7. Slot 8 is left untouched, so the WUZHUANYUMAOGUGUFANG item stays in the menu.
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
_mac.getSlots().get(0).set(ItemStack.EMPTY);
_mac.getSlots().get(1).set(ItemStack.EMPTY);
_mac.getSlots().get(2).set(ItemStack.EMPTY);
_mac.getSlots().get(3).set(ItemStack.EMPTY);
_mac.getSlots().get(4).set(ItemStack.EMPTY);
_mac.getSlots().get(5).set(ItemStack.EMPTY);
_mac.getSlots().get(6).set(ItemStack.EMPTY);
_mac.getSlots().get(7).set(ItemStack.EMPTY);
// A single sync after all eight writes sends the emptied inputs to the client.
_player.containerMenu.broadcastChanges();
}
}
{
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
// The objective is looked up by its exact name; getObjective returns null when no objective with
// that name exists yet.
Objective _so = _sc.getObjective("中途加材料1");
if (_so == null) {
// A missing objective is created as a dummy integer objective whose display name equals its name,
// so the reset below also works in a world that never had it.
_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
// The score is keyed by the entity's scoreboard name, so for a player it is the row under their
// name; the row is created if missing and then set to 0.
_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
}
{
// The second objective is reset the same way under its own name, and is also created on demand.
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective("中途加材料2");
if (_so == null) {
_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
}
{
// The player variables are changed in place on the entity's attachment, and markSyncDirty is
// called once after all three writes.
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.LianGuJinDu = 0;
_vars.lg_ke = 0;
// GuFang is written as the fixed value 489, while LianGuJinDu and lg_ke restart at 0.
_vars.GuFang = 489;
_vars.markSyncDirty();
}
// The effect is added only on the server side. The arguments give a duration of 2 ticks and
// amplifier 1, with ambient off and particles hidden.
if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
}
}

/**
 * Returns the count of the stack at the given index in the player's open menu, or 0 when the
 * entity is not a player or the menu is not a MenuAccessor. The index must be one the menu
 * provides.
 */
private static int getAmountInGUISlot(Entity entity, int sltid) {
if (entity instanceof Player _player) {
AbstractContainerMenu _menu = _player.containerMenu;
if (_menu instanceof VeldeniaModMenus.MenuAccessor _mac) {
ItemStack stack = _mac.getSlots().get(sltid).getItem();
// An empty slot holds an empty stack whose count is 0. The guard relies on this to treat slots 3-7
// as empty.
if (stack != null)
return stack.getCount();
}
}
// Fallback for entities that are not players, for other menu types, and for a null stack.
return 0;
}
}

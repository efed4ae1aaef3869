/*
 * Drives a timed refinement for one entity while its synced PlayerVariables attachment has LianGu
 * set, with recipe-specific work only when GuFang equals 316. Each call reapplies a short effect
 * and raises the counter lg_ke. Once the counter passes a threshold it resets and the progress
 * value LianGuJinDu rises by one. Two progress windows (20–40 and 50–70) each accept one exact set
 * of materials from slots 0–7 of the open menu and record this in a per-player scoreboard score;
 * reaching 40 or 70 without it ends the run with damage. At progress 100, with both scores set, a
 * weighted random roll either delivers YU_LING_GU_4 or returns slots 10–17 and damages the entity.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members, with no fields, so all state lives in the entity's PLAYER_VARIABLES
 * attachment, the level scoreboard and the open menu's slots.
 */
public class Sizhuanyulinggu2Procedure {
    /**
     * Steps the refinement once per call. Progress only advances across repeated calls, so the
     * caller must keep invoking it while a refinement is running. The world supplies the
     * damage-type holder and enchantment registry, and the entity supplies the variables,
     * scoreboard and menu.
     */
    public static void execute(LevelAccessor world, Entity entity) {
    // A null entity returns before any variable, score or slot is touched.
    if (entity == null) return;
// Every later step sits inside this check, so clearing LianGu stops all progress, material checks
// and failure handling from the next call onward.
if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
// Reapplied on each call with a 10-tick duration, amplifier 0, and ambient and visible both false.
// The effect lasts only while calls arrive less than 10 ticks apart. Only the server side applies
// it.
if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
{
// Each update reads the attachment, mutates a field, then calls markSyncDirty so the change is
// flagged for syncing. The same pattern repeats for every variable write below.
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
// The counter grows whenever LianGu is set, even when GuFang is not 316, so it can carry a count
// into a later run of this recipe.
_vars.lg_ke =((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1);
_vars.markSyncDirty();}
// All recipe-specific logic is gated on recipe id 316. Any other GuFang value leaves only the
// effect and counter update active.
if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 316) {
// Progress advances when lg_ke/20 reaches 1.5. If lg_ke is fractional this happens at 30 (30/20 =
// 1.5), so progress rises by one every 30 calls and 100 steps take 3000 calls.
if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
// The counter is reset before progress is bumped, so each step starts a fresh count toward the
// next one.
_vars.lg_ke = 0;
_vars.markSyncDirty();}
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
// Progress is raised here, before the window and end-of-window checks below, so those checks in
// the same call see the new value.
_vars.LianGuJinDu =((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1);
_vars.markSyncDirty();}
}
// The run ends at exactly 100. Because progress rises by one at a time from 0, the equality is
// reached rather than skipped.
if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
// Progress, GuFang and LianGu are cleared before the outcome is decided. The window checks later
// in this call then see progress 0 and do nothing. If either score is not 1, the run ends here
// with no product, damage or message.
_vars.LianGuJinDu = 0;
_vars.markSyncDirty();}
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.GuFang = 0;
_vars.markSyncDirty();}
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.LianGu = false;
_vars.markSyncDirty();}
// Both mid-way materials must have been accepted, meaning both scores equal 1. getEntityScore
// returns 0 for a missing objective, which counts as not accepted.
if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
// The product goes to slot 9, or to the player's inventory when slot 9 still holds an earlier item.
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
// A fresh single YU_LING_GU_4 stack is built for the product. It is placed only when the open menu
// is a MenuAccessor; otherwise no product is given.
ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_4.get()).copy();
_setstack.setCount(1);
if (_menu.getSlots().get(9).getItem().isEmpty())
_menu.getSlots().get(9).set(_setstack);
else
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
// Pushes the slot change to the client view of the menu.
_player.containerMenu.broadcastChanges();
}
// Sends a chat message, not an action-bar message because the flag is false, and only from the
// server side.
if (entity instanceof Player _player && !_player.level().isClientSide())
_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), (false));
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
// Each success raises liupai_liandao by 8, which adds 8*0.0005 = 0.004 to the next run's success
// chance.
_vars.liupai_liandao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8);
_vars.markSyncDirty();}
{
// Resets this player's first material score to 0 so a later run must supply the material again.
// The objective is created first if the scoreboard lacks it.
final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective(_objName);
// Adds a dummy integer objective on first use, so getOrCreatePlayerScore below always has an
// objective to attach to.
if (_so == null) {
_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
// Scores are keyed by the entity's scoreboard name, the same key getEntityScore reads.
ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
_sco.set(0);
}
{
final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective(_objName);
if (_so == null) {
_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
_sco.set(0);
}
// On success, slots 10–17 are emptied without being given back, so anything held there, including
// items moved there by the first material check, is used up by the product.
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
} else {
// Failure path. Each of slots 10–17 is copied and handed to the player, then all eight are cleared
// together below.
if (entity instanceof Player _player) {
// Outside a MenuAccessor menu the source is ItemStack.EMPTY, so the copy is empty and its count is
// set to 0.
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu41 ? _menu41.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
// The count comes from getAmountInGUISlot, which returns the same slot's stack size, so the copy
// matches the original stack.
_setstack.setCount(getAmountInGUISlot(entity, 10));
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
}
if (entity instanceof Player _player) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu44 ? _menu44.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 11));
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
}
if (entity instanceof Player _player) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? _menu47.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 12));
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
}
if (entity instanceof Player _player) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu50 ? _menu50.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 13));
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
}
if (entity instanceof Player _player) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53 ? _menu53.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 14));
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
}
if (entity instanceof Player _player) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 15));
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
}
if (entity instanceof Player _player) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 16));
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
}
if (entity instanceof Player _player) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62 ? _menu62.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 17));
ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
}
// Clearing happens only after all eight copies are handed out, so every returned stack is read
// before any slot is emptied.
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
// Failure damage is zhuanshu*10 as generic damage. For example, zhuanshu 3 gives 30.
entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
// hunpo is set, not reduced, to zuida_hunpo minus zhuanshu*10. With zuida_hunpo 100 and zhuanshu 3
// it becomes 70, whatever hunpo held before.
_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
_vars.markSyncDirty();}
if (entity instanceof Player _player && !_player.level().isClientSide())
_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), (false));
{
// Both material scores are zeroed on failure as well, so no accepted material carries over to the
// next run.
final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective(_objName);
if (_so == null) {
_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
_sco.set(0);
}
{
final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective(_objName);
if (_so == null) {
_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
_sco.set(0);
}
}
}
}
// first mid-way material check, accepted while progress is between 20 and 40
{
// _tf records whether every slot condition matched, so the score update and slot changes below run
// at most once per call.
boolean _tf = false;
// Skipped once accepted, so the same material cannot be taken twice in one run.
if (getEntityScore("中途加材料1", entity) != 1) {
// Inclusive window, so material placed at exactly progress 40 is still accepted, because this
// check runs before the progress-40 failure check.
if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
// Slots 0–2 must be empty. An empty stack reports the air item and a count of 0, and both are
// tested.
if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu65 ? _menu65.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
&& getAmountInGUISlot(entity, 0) == 0 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
&& getAmountInGUISlot(entity, 1) == 0 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu67 ? _menu67.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
// Slot 3 must hold exactly one YU_LING_GU_3.
if (getAmountInGUISlot(entity, 2) == 0 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LING_GU_3.get()) {
// Slot 4 needs exactly 64 GUCAIXIANXUE, and slot 5 must hold QIANSHOUWANGLINGROU.
if (getAmountInGUISlot(entity, 3) == 1 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu69 ? _menu69.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
&& getAmountInGUISlot(entity, 4) == 64 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGROU.get()) {
// Slot 5 needs exactly 10, slot 6 exactly 10 QIANSHOUWANGLINGYANGPI, and slot 7 exactly 10
// QIANSHOUWANGLINGYAN. Counts are exact, so 11 or 9 fails.
if (getAmountInGUISlot(entity, 5) == 10 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71 ? _menu71.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGYANGPI.get()
&& getAmountInGUISlot(entity, 6) == 10 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu72 ? _menu72.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGYAN.get()
&& getAmountInGUISlot(entity, 7) == 10) {
_tf = true;
}
}
}
}
}
}
// The score is set to 1 before the slots are changed, marking the first material as accepted for
// the later checks at progress 40 and 100.
if (_tf == true) {
{
final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective(_objName);
if (_so == null) {
_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
_sco.set(1);
}
// items carrying ben_ming_gu or lian_gu_shi_bao_liu are moved to slots 13-17 instead of being consumed
if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
// Copies slot 3 into slot 13, overwriting whatever slot 13 held. Slots 4–7 map to 14–17 in the
// same way below. getOrThrow throws if either enchantment key is missing from the registry.
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu84 ? _menu84.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
// Count is taken from the slot itself, so the whole stack is preserved, not one item.
_setstack.setCount(getAmountInGUISlot(entity, 3));
_menu.getSlots().get(13).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85 ? _menu85.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu86 ? _menu86.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu91 ? _menu91.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 4));
_menu.getSlots().get(14).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92 ? _menu92.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu93 ? _menu93.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu98 ? _menu98.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 5));
_menu.getSlots().get(15).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu99 ? _menu99.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu100 ? _menu100.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu105 ? _menu105.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 6));
_menu.getSlots().get(16).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106 ? _menu106.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu107 ? _menu107.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu112 ? _menu112.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
_setstack.setCount(getAmountInGUISlot(entity, 7));
_menu.getSlots().get(17).set(_setstack);
_player.containerMenu.broadcastChanges();
}
}
// All material slots 0–7 are then emptied. Only the items copied above survive, in slots 13–17.
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
_menu.getSlots().get(0).set(ItemStack.EMPTY);
_menu.getSlots().get(1).set(ItemStack.EMPTY);
_menu.getSlots().get(2).set(ItemStack.EMPTY);
_menu.getSlots().get(3).set(ItemStack.EMPTY);
_menu.getSlots().get(4).set(ItemStack.EMPTY);
_menu.getSlots().get(5).set(ItemStack.EMPTY);
_menu.getSlots().get(6).set(ItemStack.EMPTY);
_menu.getSlots().get(7).set(ItemStack.EMPTY);
_player.containerMenu.broadcastChanges();
}
}
}
// second mid-way material check, accepted while progress is between 50 and 70
{
// Second material window, built the same way as the first but with its own flag.
boolean _tf = false;
// Accepted at most once per run, tracked by the second score.
if (getEntityScore("中途加材料2", entity) != 1) {
// Inclusive window, checked before the progress-70 failure check, so material placed at exactly 70
// still counts.
if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
// Slots 0–2 must each hold a full 64 of GUCAIYUANSHI.
if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu120 ? _menu120.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
&& getAmountInGUISlot(entity, 0) == 64 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu121 ? _menu121.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
&& getAmountInGUISlot(entity, 1) == 64 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu122 ? _menu122.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
// Slot 3 must be empty. Its count is tested twice across this and the next condition, with the
// same result.
if (getAmountInGUISlot(entity, 2) == 64 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu123 ? _menu123.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
&& getAmountInGUISlot(entity, 3) == 0) {
// Slots 4 and 5 must be empty as well.
if (getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu124 ? _menu124.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
&& getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu125 ? _menu125.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
if (getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu126 ? _menu126.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
&& getAmountInGUISlot(entity, 6) == 0) {
if (getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu127 ? _menu127.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
&& getAmountInGUISlot(entity, 7) == 0) {
_tf = true;
}
}
}
}
}
}
}
// Marks the second material as accepted before the slots are cleared.
if (_tf == true) {
{
final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective(_objName);
if (_so == null) {
_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
_sco.set(1);
}
// Unlike the first window, nothing is kept: all of slots 0–7 are emptied.
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
_menu.getSlots().get(0).set(ItemStack.EMPTY);
_menu.getSlots().get(1).set(ItemStack.EMPTY);
_menu.getSlots().get(2).set(ItemStack.EMPTY);
_menu.getSlots().get(3).set(ItemStack.EMPTY);
_menu.getSlots().get(4).set(ItemStack.EMPTY);
_menu.getSlots().get(5).set(ItemStack.EMPTY);
_menu.getSlots().get(6).set(ItemStack.EMPTY);
_menu.getSlots().get(7).set(ItemStack.EMPTY);
_player.containerMenu.broadcastChanges();
}
}
}
// reaching the end of a material window without the material fails the refinement
if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
// The first material was never accepted in the 20–40 window, so the run fails.
if (getEntityScore("中途加材料1", entity) != 1) {
// Damage and the hunpo reset match the failure path of the final roll.
entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
_vars.markSyncDirty();}
if (entity instanceof Player _player && !_player.level().isClientSide())
_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), (false));
// Returns each of slots 10–17 to the player, then empties it. Copying before clearing keeps the
// handed-over stack independent of the slot.
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
    for (int _sl = 10; _sl <= 17; _sl++) {
        ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
        _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
    }
    _player.containerMenu.broadcastChanges();
}
{
// Zeroes this player's score under the objective named here, creating the objective first if it is
// absent.
final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective(_objName);
if (_so == null) {
_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
_sco.set(0);
}
{
// Clearing progress, GuFang and LianGu ends the run, so the check at 70 cannot also fire in this
// call.
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.LianGuJinDu = 0;
_vars.markSyncDirty();}
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.GuFang = 0;
_vars.markSyncDirty();}
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.LianGu = false;
_vars.markSyncDirty();}
}
}
// Same failure handling as at 40, for the second material window.
if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
// The second material was never accepted in the 50–70 window.
if (getEntityScore("中途加材料2", entity) != 1) {
entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
_vars.markSyncDirty();}
if (entity instanceof Player _player && !_player.level().isClientSide())
_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), (false));
// Slots 10–17 go back to the player before the run state is cleared.
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
    for (int _sl = 10; _sl <= 17; _sl++) {
        ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
        _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
    }
    _player.containerMenu.broadcastChanges();
}
{
// Zeroes this player's score under the named objective, creating it first if absent.
final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
Entity _ent = entity;
Scoreboard _sc = _ent.level().getScoreboard();
Objective _so = _sc.getObjective(_objName);
if (_so == null) {
_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
}
ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
_sco.set(0);
}
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.LianGuJinDu = 0;
_vars.markSyncDirty();}
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.GuFang = 0;
_vars.markSyncDirty();}
{
VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
_vars.LianGu = false;
_vars.markSyncDirty();}
}
}
}
}
}
/**
 * Reads an entity's score for the named objective.
 */
private static int getEntityScore(String score, Entity entity) {
Scoreboard scoreboard = entity.level().getScoreboard();
Objective scoreboardObjective = scoreboard.getObjective(score);
// A missing objective yields 0, so callers treat it as not accepted.
if (scoreboardObjective != null) {
// getOrCreatePlayerScore adds a score entry for the name if none exists, so a read can also
// register the entity under that objective.
return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
}
return 0;
}
/**
 * Returns the stack size in one slot of the entity's open menu.
 */
private static int getAmountInGUISlot(Entity entity, int sltid) {
// Only a Player whose open menu is a MenuAccessor is read. The menu must expose an entry for the
// given index, and every caller here uses 0–17.
if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
ItemStack _stk = _menu.getSlots().get(sltid).getItem();
if (_stk != null)
return _stk.getCount();
}
// Any other entity or menu reports 0, which matches the empty-slot tests in the material checks.
return 0;
}
}

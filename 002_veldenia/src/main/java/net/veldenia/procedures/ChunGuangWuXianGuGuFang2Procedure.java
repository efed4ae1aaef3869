/*
 * Runs one step of a timed refining recipe for recipe id 373. It keeps per-player run state in
 * PLAYER_VARIABLES and two scoreboard flags that record the mid-run material batches. Each call to
 * execute raises the call counter lg_ke and turns every 30 calls into one progress point in
 * LianGuJinDu. It also checks the open menu's slots for a first batch while progress is 20–40 and
 * a second while it is 50–70. A missing batch at progress 40 or 70 ends the run with damage and a
 * refund of slots 10–17. Reaching 100 with both flags set rolls for success: a win puts the
 * product in slot 9, a loss deals heavy damage and refunds. getEntityScore and getAmountInGUISlot
 * supply the flag and slot reads, and each yields 0 when there is no objective or no matching
 * menu.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers serve its
 * scoreboard and slot reads.
 */
public class ChunGuangWuXianGuGuFang2Procedure {
 /**
  * Advances the run by one call and applies whatever intake, failure or completion step the new
  * state calls for. Within one call the order is fixed: counter and progress first, then
  * completion at 100, then the two batch intakes, then the 40 and 70 failure checks. Because of
  * this order, an intake accepted on the call that reaches 40 or 70 is already seen by that call's
  * failure check. A null entity, or one whose LianGu is false, makes the call do nothing.
  */
 public static void execute(LevelAccessor world, Entity entity)
 {
  if (entity == null)
   return;
  // LianGu is the run-active switch. The completion and failure paths set it to false, so every
  // later call stops here until something else sets it again.
  if(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu))
  {
    // The effect lasts 10 ticks at amplifier 0, with ambient and visible both false, and is
    // re-added on every call. It and the lg_ke increment below run before the GuFang test, so they
    // apply whatever value GuFang holds.
    if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
    _livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG,10,0,false,false));
   {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.lg_ke=(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke+1.0;_vars.markSyncDirty();}
   // Only recipe 373 is handled here. For any other GuFang value the call ends after the counter
   // increment, and lg_ke keeps growing.
   if((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang==373.0)
   {
   // lg_ke / 20 ≥ 1.5 is the same as lg_ke ≥ 30. With one increment per call, progress rises by
   // one every 30 calls: the call that takes lg_ke from 29 to 30 bumps LianGuJinDu, and 100 points
   // take 3000 calls. Resetting lg_ke to 0, rather than subtracting 30, drops any excess carried
   // in.
   if((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke/20.0>=1.5)
   {
    {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.lg_ke=0.0;_vars.LianGuJinDu=(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu+1.0;_vars.markSyncDirty();}
   }
   // Progress starts at 0 and only ever rises by exactly 1.0, so the exact comparison with 100.0
   // holds on the call that reaches it. The run state is cleared first, so the outcome below is
   // decided once, and later calls stop at the LianGu test.
   if((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu==100.0)
   {
     {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.LianGuJinDu=0.0;_vars.GuFang=0.0;_vars.LianGu=false;_vars.markSyncDirty();}
    // Both mid-run flags must read 1. If either does not, the run ends with only the reset above:
    // no roll, no product and no refund of slots 10–17.
    if((getEntityScore("中途加材料1",entity )==1)&&(getEntityScore("中途加材料2",entity )==1))
    {
     // Success chance is 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv × 0.01, compared
     // against Math.random() in [0, 1). With liupai_liandao 400 and LianGuChengGongLv 10 it is 0.2
     // + 0.1 + 0.1 = 0.4. A total of 1.0 or more always succeeds. Each success adds 20 to
     // liupai_liandao, which raises later chances by 0.005.
     if((Math.random()<0.2+((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao*0.00025+(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv*0.01)))
     {
      {
       // The product goes to slot 9, or to the player's inventory when slot 9 still holds an
       // earlier item.
       ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()).copy();
       // The new stack is forced to a count of exactly one before it is placed or given.
       _setstack.setCount(1);
       // The product is handed out only while the player has a MenuAccessor menu open. Without one
       // nothing is delivered, though the success message and the liupai_liandao gain below still
       // apply.
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
           ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
       else
           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
       (_player.containerMenu).broadcastChanges();}
      }
      // The message is shown only when the player's level is server-side.
      if (entity instanceof Player _player && !_player.level().isClientSide())
      _player.displayClientMessage(Component.literal(("炼制成功")), false);
      {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.liupai_liandao=(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao+20.0;_vars.markSyncDirty();}
      {
       // Both flags go back to 0, so the next run must supply both batches again. The objective is
       // created with the DUMMY criterion and integer display if it does not exist yet, so the
       // reset never meets a null objective.
       Entity _ent = entity;
       Scoreboard _scoreboard = _ent.level().getScoreboard();
       Objective _scoreboardObjective = _scoreboard.getObjective("中途加材料1");
       if (_scoreboardObjective == null)
        _scoreboardObjective = _scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
       // getOrCreatePlayerScore adds an entry for a name that has none, so set(0) always has a
       // score to write to.
       _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
       _scoreboardObjective).set(0);}
      {
       // The second flag gets the same create-if-absent reset as the first.
       Entity _ent = entity;
       Scoreboard _scoreboard = _ent.level().getScoreboard();
       Objective _scoreboardObjective = _scoreboard.getObjective("中途加材料2");
       if (_scoreboardObjective == null)
        _scoreboardObjective = _scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
       _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
       _scoreboardObjective).set(0);}
     {
      // On success, the stacks parked in slots 10–17 by the first batch are consumed: each slot is
      // emptied and nothing is given back.
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }}
     else
     {
      // Failed refinement: hand the stored materials back to the player
      if (entity instanceof Player _player) {
       // Each storage slot is returned as a copy whose count is set to that slot's own count, so
       // the whole stack goes back. Without a MenuAccessor menu, the copy is of ItemStack.EMPTY
       // with count 0.
       ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
       _setstack.setCount(getAmountInGUISlot(entity, 10));
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      if (entity instanceof Player _player) {
       ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
       _setstack.setCount(getAmountInGUISlot(entity, 11));
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      if (entity instanceof Player _player) {
       ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
       _setstack.setCount(getAmountInGUISlot(entity, 12));
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      if (entity instanceof Player _player) {
       ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
       _setstack.setCount(getAmountInGUISlot(entity, 13));
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      if (entity instanceof Player _player) {
       ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
       _setstack.setCount(getAmountInGUISlot(entity, 14));
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      if (entity instanceof Player _player) {
       ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
       _setstack.setCount(getAmountInGUISlot(entity, 15));
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      if (entity instanceof Player _player) {
       ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
       _setstack.setCount(getAmountInGUISlot(entity, 16));
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      if (entity instanceof Player _player) {
       // Slot 17 is the last storage slot and pairs with input slot 7 from the first batch.
       ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
       _setstack.setCount(getAmountInGUISlot(entity, 17));
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      {
       // The storage slots are emptied only after all eight gives above. Emptying them first would
       // make every refund copy an empty stack.
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
        (_player.containerMenu).broadcastChanges();}
      }
      {
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
        (_player.containerMenu).broadcastChanges();}
      }
      {
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
        (_player.containerMenu).broadcastChanges();}
      }
      {
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
        (_player.containerMenu).broadcastChanges();}
      }
      {
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
        (_player.containerMenu).broadcastChanges();}
      }
      {
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
        (_player.containerMenu).broadcastChanges();}
      }
      {
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
        (_player.containerMenu).broadcastChanges();}
      }
      {
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
        (_player.containerMenu).broadcastChanges();}
      }
      // A failure at completion deals zhuanshu × 1000 generic damage, for example 2000 at zhuanshu
      // 2, a hundred times the penalty of a missed batch. hunpo is then set from zuida_hunpo, not
      // lowered from its current value: zuida_hunpo 100 and zhuanshu 2 give 80.
      entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu*1000));
      {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.hunpo=(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo-(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu*10;_vars.markSyncDirty();}
      if (entity instanceof Player _player && !_player.level().isClientSide())
      _player.displayClientMessage(Component.literal(("炼制失败")), false);
      {
       // Both flags are reset just as on success, so the next run starts with neither batch
       // recorded.
       Entity _ent = entity;
       Scoreboard _scoreboard = _ent.level().getScoreboard();
       Objective _scoreboardObjective = _scoreboard.getObjective("中途加材料1");
       if (_scoreboardObjective == null)
        _scoreboardObjective = _scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
       _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
       _scoreboardObjective).set(0);}
      {
       Entity _ent = entity;
       Scoreboard _scoreboard = _ent.level().getScoreboard();
       Objective _scoreboardObjective = _scoreboard.getObjective("中途加材料2");
       if (_scoreboardObjective == null)
        _scoreboardObjective = _scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
       _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
       _scoreboardObjective).set(0);}
     }
    }
   }
    // First mid-way material batch, accepted while progress is between 20 and 40
    if(((getEntityScore("中途加材料1",entity )!=1)&&((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu>=20.0)&&((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu<=40.0)&&((((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr76.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem()==Blocks.AIR.asItem())&&((getAmountInGUISlot(entity, 0))==0))
    &&((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr80.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem()==Blocks.AIR.asItem())&&((getAmountInGUISlot(entity, 1))==0))
    &&((((entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr84.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem()==Blocks.AIR.asItem())&&((getAmountInGUISlot(entity, 2))==0))
    &&((((entity instanceof Player _plr88 && _plr88.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr88.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem()==VeldeniaModItems.LVYAOGU.get())&&((getAmountInGUISlot(entity, 3))==1))
    &&((((entity instanceof Player _plr92 && _plr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr92.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem()==VeldeniaModItems.LVYAOGU.get())&&((getAmountInGUISlot(entity, 4))==1))
    &&((((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr96.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem()==VeldeniaModItems.WANSHOUWANGLINGROU.get())&&((getAmountInGUISlot(entity, 5))==20))
    &&((((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr100.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem()==VeldeniaModItems.WANSHOUWANGLINGROU.get())&&((getAmountInGUISlot(entity, 6))==20))
    &&((((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr104.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem()==VeldeniaModItems.SHOUHUANGLINGROU.get())&&((getAmountInGUISlot(entity, 7))==5)))==true)
    {
     {
      // Reached only with slots 0–2 empty, one LVYAOGU in each of slots 3 and 4, 20
      // WANSHOUWANGLINGROU in each of slots 5 and 6, and 5 SHOUHUANGLINGROU in slot 7. Counts must
      // match exactly, so 21 in slot 5 is rejected. Without a MenuAccessor menu every count reads
      // 0 and the test fails. Setting flag 1 to 1 keeps this intake from running twice and lets
      // the progress-40 check pass.
      Entity _ent = entity;
      Scoreboard _scoreboard = _ent.level().getScoreboard();
      Objective _scoreboardObjective = _scoreboard.getObjective("中途加材料1");
      if (_scoreboardObjective == null)
       _scoreboardObjective = _scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
      _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
      _scoreboardObjective).set(1);}
     // Items with either enchantment are kept in the storage slots instead of being consumed
     if((((entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr112.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))!=0)
     ||(((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr120.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))!=0))
     {
      {
       // Input slot i is copied to storage slot i + 10, so slot 3 goes to slot 13. The copy's
       // count is set from the slot's own count.
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ItemStack _setstack = (entity instanceof Player _plr126 && _plr126.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr126.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
        _setstack.setCount(getAmountInGUISlot(entity, 3));
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
        (_player.containerMenu).broadcastChanges();
       }
      }
     }
     if((((entity instanceof Player _plr134 && _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr134.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))!=0)
     ||(((entity instanceof Player _plr140 && _plr140.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr140.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))!=0))
     {
      {
       // Slot 4 goes to storage slot 14 by the same rule.
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ItemStack _setstack = (entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr144.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
        _setstack.setCount(getAmountInGUISlot(entity, 4));
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
        (_player.containerMenu).broadcastChanges();
       }
      }
     }
     if((((entity instanceof Player _plr148 && _plr148.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr148.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))!=0)
     ||(((entity instanceof Player _plr154 && _plr154.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr154.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))!=0))
     {
      {
       // Slot 5 goes to slot 15, which holds 20 items when the recipe matched.
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ItemStack _setstack = (entity instanceof Player _plr158 && _plr158.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr158.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
        _setstack.setCount(getAmountInGUISlot(entity, 5));
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
        (_player.containerMenu).broadcastChanges();
       }
      }
     }
     if((((entity instanceof Player _plr162 && _plr162.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr162.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))!=0)
     ||(((entity instanceof Player _plr168 && _plr168.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr168.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))!=0))
     {
      {
       // Slot 6 goes to slot 16 by the same rule.
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ItemStack _setstack = (entity instanceof Player _plr172 && _plr172.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr172.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
        _setstack.setCount(getAmountInGUISlot(entity, 6));
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
        (_player.containerMenu).broadcastChanges();
       }
      }
     }
     if((((entity instanceof Player _plr176 && _plr176.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr176.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))!=0)
     ||(((entity instanceof Player _plr182 && _plr182.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr182.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))!=0))
     {
      {
       // Slot 7 goes to slot 17, which holds 5 items when the recipe matched.
       if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
        ItemStack _setstack = (entity instanceof Player _plr186 && _plr186.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr186.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
        _setstack.setCount(getAmountInGUISlot(entity, 7));
        ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
        (_player.containerMenu).broadcastChanges();
       }
      }
     }
     {
      // Inputs 0–7 are emptied only after the storage copies above have read them; clearing first
      // would leave every copy empty. Items with neither enchantment are therefore consumed here.
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
    }
    // Second mid-way material batch, accepted while progress is between 50 and 70
    if(((getEntityScore("中途加材料2",entity )!=1)&&((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu>=50.0)&&((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu<=70.0)&&((((entity instanceof Player _plr208 && _plr208.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr208.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem()==VeldeniaModItems.LIAO_GUANG_GU.get())&&((getAmountInGUISlot(entity, 0))==1))
    &&((((entity instanceof Player _plr212 && _plr212.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr212.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem()==VeldeniaModItems.LIAO_GUANG_GU.get())&&((getAmountInGUISlot(entity, 1))==1))
    &&((((entity instanceof Player _plr216 && _plr216.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr216.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem()==VeldeniaModItems.LIAO_GUANG_GU.get())&&((getAmountInGUISlot(entity, 2))==1))
    &&((((entity instanceof Player _plr220 && _plr220.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr220.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem()==Blocks.AIR.asItem())&&((getAmountInGUISlot(entity, 3))==0))
    &&((((entity instanceof Player _plr224 && _plr224.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr224.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem()==Blocks.AIR.asItem())&&((getAmountInGUISlot(entity, 4))==0))
    &&((((entity instanceof Player _plr228 && _plr228.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr228.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem()==Blocks.AIR.asItem())&&((getAmountInGUISlot(entity, 5))==0))
    &&((((entity instanceof Player _plr232 && _plr232.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr232.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem()==Blocks.AIR.asItem())&&((getAmountInGUISlot(entity, 6))==0))
    &&((((entity instanceof Player _plr236 && _plr236.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr236.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem()==Blocks.AIR.asItem())&&((getAmountInGUISlot(entity, 7))==0)))==true)
    {
     {
      // Reached only with one LIAO_GUANG_GU in each of slots 0–2, slots 3–7 empty, and progress
      // between 50 and 70. Because slots 3–7 must be empty, nothing is moved to storage: flag 2 is
      // set to 1 and all eight inputs are cleared.
      Entity _ent = entity;
      Scoreboard _scoreboard = _ent.level().getScoreboard();
      Objective _scoreboardObjective = _scoreboard.getObjective("中途加材料2");
      if (_scoreboardObjective == null)
       _scoreboardObjective = _scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
      _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
      _scoreboardObjective).set(1);}
     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }

     {
      if(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor){
       ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
       (_player.containerMenu).broadcastChanges();}
     }
    }
    // Runs after the intake above within the same call, so a batch accepted on the call that
    // brings progress to 40 has already set flag 1 and this check passes. Otherwise it fires on
    // that one call and resets progress to 0. So the intake's upper bound of 40 can be met only on
    // that call.
    if((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu==40.0&&getEntityScore("中途加材料1",entity )!=1)
    {
     // A missed batch deals zhuanshu × 10 damage, which is 30 at zhuanshu 3. hunpo is set to
     // zuida_hunpo − zhuanshu × 10, as in the final failure. The stacks kept in slots 10–17 go
     // back to the player.
     entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)*10));
     {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.hunpo=(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo-(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu*10;_vars.markSyncDirty();}
     // Shown server-side only, like the other messages.
     if (entity instanceof Player _player && !_player.level().isClientSide())
     _player.displayClientMessage(Component.literal(("炼制失败")), false);
     // The loop gives each storage stack back whole, count included, then empties its slot. One
     // broadcastChanges after the loop sends all eight changes. Without a MenuAccessor menu,
     // nothing is returned or cleared.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx)
     {
      for (int _sl = 10; _sl <= 17; _sl++)
      {
       ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
       _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
      }
      _player.containerMenu.broadcastChanges();
     }
     {
      Entity _ent = entity;
      Scoreboard _scoreboard = _ent.level().getScoreboard();
      Objective _scoreboardObjective = _scoreboard.getObjective("中途加材料");
      if (_scoreboardObjective == null)
       _scoreboardObjective = _scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
      _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
      _scoreboardObjective).set(0);}
     {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.LianGuJinDu=0.0;_vars.GuFang=0.0;_vars.LianGu=false;_vars.markSyncDirty();}
    }
    // Same check for the second window. On the call that reaches 70, a flag 2 that is still unset
    // ends the run, after the intake above has had its chance on that same call.
    if((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu==70.0&&getEntityScore("中途加材料2",entity )!=1)
    {
     // Same penalty as the missed first batch: zhuanshu × 10 damage, 20 at zhuanshu 2, and hunpo
     // set to zuida_hunpo − zhuanshu × 10.
     entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)*10));
     {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.hunpo=(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo-(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu*10;_vars.markSyncDirty();}
     if (entity instanceof Player _player && !_player.level().isClientSide())
     _player.displayClientMessage(Component.literal(("炼制失败")), false);
     // Returns and clears slots 10–17 exactly as the progress-40 failure does.
     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx)
     {
      for (int _sl = 10; _sl <= 17; _sl++)
      {
       ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
       ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
       _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
      }
      _player.containerMenu.broadcastChanges();
     }
     {
      Entity _ent = entity;
      Scoreboard _scoreboard = _ent.level().getScoreboard();
      Objective _scoreboardObjective = _scoreboard.getObjective("中途加材料");
      if (_scoreboardObjective == null)
       _scoreboardObjective = _scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
      _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
      _scoreboardObjective).set(0);}
     {VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));_vars.LianGuJinDu=0.0;_vars.GuFang=0.0;_vars.LianGu=false;_vars.markSyncDirty();}
    }}
  }
 }
 /**
  * Returns the entity's value in the named objective, keyed by its scoreboard name. An absent
  * objective reads as 0, which the callers treat as an unset flag. When the objective exists,
  * getOrCreatePlayerScore adds a zero entry for a name that has none, so even a read can create a
  * score.
  */
 private static int getEntityScore(String score, Entity entity) {
  Scoreboard scoreboard = entity.level().getScoreboard();
  Objective scoreboardObjective = scoreboard.getObjective(score);
if (scoreboardObjective != null)
return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();return 0;
}
/**
 * Returns the item count in slot sltid of the player's open menu. It returns 0 when the entity is
 * not a player, the open menu is not a MenuAccessor, or the slot's stack is null. An empty stack
 * also reports 0, which the intake tests pair with their AIR item checks.
 */
private static int getAmountInGUISlot(Entity entity, int sltid) {
 if(entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor){
  ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
  if (stack!=null) return stack.getCount();
 }
 return 0;
}

}

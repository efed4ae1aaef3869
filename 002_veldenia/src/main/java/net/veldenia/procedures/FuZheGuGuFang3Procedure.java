/*
 * Drives a staged process stored in the entity's PLAYER_VARIABLES attachment, meant to be called
 * repeatedly while the LianGu flag is set. Each call adds to the lg_ke counter, and each full
 * batch of calls moves the progress value LianGuJinDu up by one. Between progress 50 and 70 the
 * player must place an exact set of materials in menu slots 3 to 7. That placement sets a score
 * flag, and enchanted stacks among those materials are kept aside in slots 13 to 17. Without the
 * flag, progress 70 ends the run with damage and returns slots 10 to 17; with it, progress 100
 * rolls a chance that either yields the product in slot 9 or applies the same penalty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

 /**
  * Holds no state: all progress lives in the entity's attachment data and one scoreboard
  * objective, so separate calls share only those.
  */
 public class FuZheGuGuFang3Procedure{
     /**
      * Changes take effect only while LianGu is true and GuFang is 517. The three blocks run in a
      * fixed order in one call: completion at 100, then the material check, then the check at 70.
      * The material check runs before the check at 70, so placing the materials on the very call
      * that reaches 70 still saves the run.
      */
     public static void execute(LevelAccessor world, Entity entity){
         if(entity == null)
             return;
         // The effect and the lg_ke increment happen on every call while LianGu is set, whatever
         // the GuFang value.
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
             // The effect lasts 10 ticks at amplifier 0 with no particles, so it has to be
             // reapplied by later calls to stay visible; it is added only on the server side.
             if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
                 _livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
             {
                 // The increment is written back through the same attachment object and marked
                 // dirty so the client copy is refreshed; every other state change in this method
                 // follows the same pattern.
                 VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                 _vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
                 _vars.markSyncDirty();
             }
             // Only GuFang value 517 is handled here; other values keep increasing lg_ke but never
             // advance the progress.
             if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 517) {
                 // lg_ke counts calls. Once lg_ke / 20 reaches 1.5, the counter restarts at 0 and
                 // progress rises by exactly one, so each progress step needs a whole batch of
                 // calls and not just one.
                 if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
                     {
                         VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                         _vars.lg_ke = 0;
                         _vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
                         _vars.markSyncDirty();
                     }
                 }
                 // Progress is compared with 100 for equality. It only ever rises by one and is
                 // reset to 0 in both end paths, so it cannot jump past 100.
                 if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
                     {
                         // The run state is cleared before the outcome is chosen. This also makes
                         // the later progress checks in this same call see 0, so the material
                         // window and the check at 70 cannot fire again after completion.
                         VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                         _vars.LianGuJinDu = 0;
                         _vars.GuFang = 0;
                         _vars.LianGu = false;
                         _vars.markSyncDirty();
                     }
                     // If the flag score is not 1 when progress hits 100, the state above is still
                     // cleared but neither branch below runs: no item is given, nothing is
                     // returned and no damage is done.
                     if (getEntityScore("中途加材料", entity) == 1) {
                         // The success chance starts at 0.7 and rises by 0.001 per liupai_liandao
                         // point and by 0.01 per LianGuChengGongLv point. For example, 50 and 5
                         // give 0.7 + 0.05 + 0.05 = 0.8. Since Math.random() is below 1, bonuses
                         // totalling 0.3 or more make success certain.
                         if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
                             {
                                 // A fresh stack of exactly one product item.
                                 ItemStack _setstack = (new ItemStack(VeldeniaModItems.FUZHEGU.get())).copy();
                                 _setstack.setCount(1);
                                 // The product goes to slot 9, or to the player's inventory when
                                 // slot 9 still holds an earlier item. With no MenuAccessor menu
                                 // open, no item is placed, yet the message, the liupai_liandao
                                 // gain and the score reset below still happen.
                                 if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                                     if (menuSlot.getSlots().get(9).getItem().isEmpty())
                                         menuSlot.getSlots().get(9).set(_setstack);
                                     else
                                         ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                                     _player.containerMenu.broadcastChanges();
                                 }
                             }
                             // The message is sent only on the server side, so the player does not
                             // see it twice.
                             if (entity instanceof Player _player && !_player.level().isClientSide())
                                 _player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
                             {
                                 // A success adds 3 to liupai_liandao, which raises the chance on
                                 // later runs by 0.003.
                                 VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                 _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
                                 _vars.markSyncDirty();
                             }
                             {
                                 // Resetting the flag score to 0 means the next run must place the
                                 // materials again. The objective is created on demand if it is
                                 // missing, so the write cannot fail on a missing objective.
                                 Entity _ent = (entity);
                                 Scoreboard _sc = _ent.level().getScoreboard();
                                 Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                                 if (_so == null)
                                     _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                 _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                             }
                             // On success, the kept stacks in slots 10 to 17 are discarded and not
                             // returned, because they count as used up by the product.
                             if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                                 menuSlot.getSlots().get(10).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(11).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(12).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(13).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(14).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(15).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(16).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(17).set(ItemStack.EMPTY);
                                 _player.containerMenu.broadcastChanges();
                             }
                         } else {
                             // On failure, each of slots 10 to 17 is copied with its current count
                             // and handed to the player. An item that does not fit in the
                             // inventory is handled by ItemHandlerHelper. Slots that are empty
                             // give an empty copy.
                             if (entity instanceof Player _player) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 10));
                                 ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             }
                             if (entity instanceof Player _player) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 11));
                                 ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             }
                             if (entity instanceof Player _player) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 12));
                                 ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             }
                             if (entity instanceof Player _player) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 13));
                                 ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             }
                             if (entity instanceof Player _player) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 14));
                                 ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             }
                             if (entity instanceof Player _player) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 15));
                                 ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             }
                             if (entity instanceof Player _player) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 16));
                                 ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             }
                             if (entity instanceof Player _player) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 17));
                                 ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             }
                             // The slots are cleared only after all eight copies are made, so
                             // nothing is lost between reading and giving.
                             if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                                 menuSlot.getSlots().get(10).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(11).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(12).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(13).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(14).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(15).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(16).set(ItemStack.EMPTY);
                                 menuSlot.getSlots().get(17).set(ItemStack.EMPTY);
                                 _player.containerMenu.broadcastChanges();
                             }
                             // The failure penalty is generic damage equal to zhuanshu times 10.
                             // For example, zhuanshu 2 gives 20 damage.
                             entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                             {
                                 VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                 // hunpo is set to the maximum minus the same penalty, not reduced
                                 // from its current value. With zuida_hunpo 100 and zhuanshu 2 it
                                 // becomes 80, whatever it was before.
                                 _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                                 _vars.markSyncDirty();
                             }
                             // Failure message, shown only on the server side, the same way as the
                             // success message.
                             if (entity instanceof Player _player && !_player.level().isClientSide())
                                 _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                             {
                                 // The flag is cleared on failure too, so every end of a run
                                 // leaves the score at 0.
                                 Entity _ent = (entity);
                                 Scoreboard _sc = _ent.level().getScoreboard();
                                 Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                                 if (_so == null)
                                     _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                 _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                             }
                         }
                     }
                 }
                 // The material window is checked only while the flag is not yet set, so the
                 // materials are taken at most once per run.
                 if (getEntityScore("中途加材料", entity) != 1) {
                     // All of these must hold: progress is between 50 and 70 inclusive, slots 3
                     // and 5 each hold exactly 15 SHIKEJUN, slots 4 and 6 each hold exactly 10
                     // SHE_DU_3, and slot 7 is empty (air with count 0). A count of 16 or 9 fails
                     // the match. A non-player or a menu that is not a MenuAccessor reads every
                     // slot as an empty stack and never matches.
                     if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((entity instanceof Player && (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()) && (getAmountInGUISlot(entity, 3) == 15) && ((((entity instanceof Player && (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_DU_3.get()) && (getAmountInGUISlot(entity, 4) == 10)) && (((entity instanceof Player && (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()) && (getAmountInGUISlot(entity, 5) == 15)) && ((((entity instanceof Player && (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_DU_3.get()) && (getAmountInGUISlot(entity, 6) == 10)) && (((entity instanceof Player && (entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)))) ? 1 : 0) == 1) {
                         {
                             Entity _ent = (entity);
                             Scoreboard _sc = _ent.level().getScoreboard();
                             Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                             if (_so == null)
                                 _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                             // Setting the score to 1 is what later lets progress pass 70 without
                             // failing and lets the chance at 100 be rolled.
                             _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                         }
                         // Both enchantments are looked up from the world's registry with
                         // getOrThrow, which throws if either key is not registered. A stack
                         // carrying either enchantment at any level is treated as kept.
                         if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                             if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                                 // The kept stack is copied with its full count. Source slots 3 to
                                 // 7 map to slots 13 to 17, so slot 3 goes to 13 and slot 7 goes
                                 // to 17; slots 10 to 12 are not written here.
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu) ? _itemMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 3));
                                 menuSlot.getSlots().get(13).set(_setstack);
                                 _player.containerMenu.broadcastChanges();
                             }
                         }
                         // Same rule for slot 4, whose kept stack goes to slot 14.
                         if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                             if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu) ? _itemMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 4));
                                 menuSlot.getSlots().get(14).set(_setstack);
                                 _player.containerMenu.broadcastChanges();
                             }
                         }
                         // Same rule for slot 5, whose kept stack goes to slot 15.
                         if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                             if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu) ? _itemMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 5));
                                 menuSlot.getSlots().get(15).set(_setstack);
                                 _player.containerMenu.broadcastChanges();
                             }
                         }
                         // Same rule for slot 6, whose kept stack goes to slot 16.
                         if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                             if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu) ? _itemMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 6));
                                 menuSlot.getSlots().get(16).set(_setstack);
                                 _player.containerMenu.broadcastChanges();
                             }
                         }
                         // Same rule for slot 7, whose kept stack goes to slot 17. Because the
                         // match above requires slot 7 to be empty, this test finds no enchantment
                         // when this block is reached.
                         if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) ? menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                 .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
                             if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                                 ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu) ? _itemMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                                 _setstack.setCount(getAmountInGUISlot(entity, 7));
                                 menuSlot.getSlots().get(17).set(_setstack);
                                 _player.containerMenu.broadcastChanges();
                             }
                         }
                         // All five material slots are emptied whether or not they were kept, so
                         // materials without either enchantment are used up here.
                         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                             menuSlot.getSlots().get(3).set(ItemStack.EMPTY);
                             menuSlot.getSlots().get(4).set(ItemStack.EMPTY);
                             menuSlot.getSlots().get(5).set(ItemStack.EMPTY);
                             menuSlot.getSlots().get(6).set(ItemStack.EMPTY);
                             menuSlot.getSlots().get(7).set(ItemStack.EMPTY);
                             _player.containerMenu.broadcastChanges();
                         }
                     }
                 }
                 // This is the deadline check: reaching 70 without the flag ends the run as a
                 // failure. It fires once per run, because the block resets progress to 0.
                 if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
                     // Same penalty as the failure at 100: damage equal to zhuanshu times 10, and
                     // hunpo recalculated from zuida_hunpo.
                     entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
                     {VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                         _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
                         _vars.markSyncDirty();}
                     if (entity instanceof Player _player && !_player.level().isClientSide())
                         _player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
                     // The loop returns and clears slots 10 to 17 in one pass. Each stack is
                     // copied before its slot is emptied, so the player receives the original
                     // count.
                     if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                         for (int _sl = 10; _sl <= 17; _sl++) {
                             ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                             ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                             _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                         }
                         _player.containerMenu.broadcastChanges();
                     }
                     {Entity _ent = (entity);
                         Scoreboard _sc = _ent.level().getScoreboard();
                         // The objective is created if missing, then the player's flag score is
                         // set to 0 for the next run.
                         Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                         if (_so == null)
                             _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, net.minecraft.network.chat.Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                         _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);}
                     {VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                         // The run state is cleared just as at completion, so the next run starts
                         // again from progress 0 with LianGu off.
                         _vars.LianGuJinDu = 0;
                         _vars.GuFang = 0;
                         _vars.LianGu = false;
                         _vars.markSyncDirty();}
                 }
             }
         }
     }

    /**
     * Reads an entity's score in the named objective, keyed by its scoreboard name. When the
     * objective does not exist, it returns 0 without creating it, so code that checks for 1 treats
     * a missing objective as unset.
     */
    private static int getEntityScore(String score, Entity _ent) {
            Scoreboard _sc = _ent.level().getScoreboard();
            Objective _so = _sc.getObjective(score);

            if (_so != null) {
                // getOrCreatePlayerScore adds an entry for this holder when none exists, so
                // reading a score can register the holder in the objective.
                return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
            }

            // A missing objective reads as 0, the same value as an explicit reset.
            return 0;
        }



    /**
     * Gives the stack count in one slot of the player's open MenuAccessor menu. It returns 0 for
     * non-players, for any other kind of open menu, and for an empty slot, so callers cannot tell
     * those cases apart.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuSlot) {
                ItemStack _stk = menuSlot.getSlots().get(sltid).getItem();
                // The null check only guards the count read; an empty stack still reaches getCount
                // and reports its own count.
                if (_stk != null)
                    return _stk.getCount();
            }

            // This fallback is also what makes the material check in execute fail when no matching
            // menu is open, since 0 never equals 15 or 10.
            return 0;
        }





    }

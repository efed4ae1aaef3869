/*
 * Advances a player's refinement run by one step per call and settles its outcome when the run
 * ends. State lives in the player's attached variables: LianGu marks a run as active, lg_ke counts
 * calls, LianGuJinDu is progress, and GuFang selects the recipe, with only value 97 handled here.
 * A per-player scoreboard score named "中途加材料" carries between calls whether the mid-run materials
 * were added. The open MenuAccessor menu supplies materials in slots 3-7, keeps stacks in slots
 * 10-17 and receives the product in slot 9. Each call advances progress, then settles completion,
 * then takes materials, then checks for failure at 70.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds one static entry point, execute, plus two private helpers that read a scoreboard score and
 * a slot count.
 */
public class XieKuangZhenFengGuWanChengProcedure {
   /**
    * A null entity returns at once; every other path reads and writes that entity's
    * PLAYER_VARIABLES attachment.
    */
   public static void execute(LevelAccessor world, Entity entity) {
      if (entity == null) {
         return;
      } else {
         // Only an active run proceeds. Both the completion branch and the failure branch clear
         // LianGu, so once a run ends, later calls do nothing until LianGu is set again.
         if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // The effect lasts 10 ticks at amplifier 0, with the ambient and visible flags both
            // false. It is reapplied on every call while a run is active, and only on the server
            // side.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
               _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
            }

            // lg_ke rises on every call of an active run, whatever the recipe. It is reset only by
            // the 30-call threshold inside the GuFang 97 branch, so under any other GuFang value
            // it just keeps growing.
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0;
            _vars.markSyncDirty();
            // This is an exact double comparison, so only a recipe value of exactly 97.0 enters;
            // any other value leaves the run active with no progress.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 97.0) {
               // Every 30 ticks the refinement progress advances by one
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20.0 >= 1.5) {
                  // Worked numbers: at lg_ke 29 the ratio is 1.45, which is below 1.5, so nothing
                  // happens; at lg_ke 30 it reaches 1.5, lg_ke drops to 0 and progress rises by 1.
                  // Reaching progress 100 therefore takes 3000 calls.
                  VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars1.lg_ke = 0.0;
                  _vars1.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1.0;
                  _vars1.markSyncDirty();
               }

               // Refinement finished; the result is only rolled if the extra materials were added midway
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100.0) {
                  // The run is reset before the roll, so it ends whatever the result. Because
                  // progress is now 0, the 50-70 material check and the 70 failure check later in
                  // this same call cannot fire.
                  VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars1.LianGuJinDu = 0.0;
                  _vars1.GuFang = 0.0;
                  _vars1.LianGu = false;
                  _vars1.markSyncDirty();
                  // When the score is not 1, the run has already been reset above and nothing else
                  // happens: no product, no message, no damage, and kept slots 10-17 are left as
                  // they are.
                  if (getEntityScore("中途加材料", entity) == 1) {
                     // Math.random() falls in [0, 1), so the chance is the sum on the right.
                     // Worked example: with liupai_liandao 50 and LianGuChengGongLv 5, that sum is
                     // 0.7 + 0.05 + 0.05 = 0.8. A sum of 1 or more makes the roll always succeed.
                     if (Math.random()
                           < 0.7
                              + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001
                              + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                        // The product goes to slot 9, or to the player's inventory when slot 9
                        // still holds an earlier item. With no MenuAccessor menu open, no item is
                        // produced, though the message and the liupai_liandao gain below still
                        // apply.
                        if (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           // Exactly one product item is built, whatever was in the input slots.
                           ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get()).copy();
                           _setstack.setCount(1);
                           // An empty slot 9 takes the product directly; otherwise slot 9 is left
                           // untouched and the item goes to the player instead.
                           if (_menu.getSlots().get(9).getItem().isEmpty())
                               _menu.getSlots().get(9).set(_setstack);
                           else
                               ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
                           _ent.containerMenu.broadcastChanges();
                        }

                        // The message is sent only on the server side; on the client this is
                        // skipped.
                        if (entity instanceof Player _player && !_player.level().isClientSide()) {
                           _player.displayClientMessage(Component.literal("炼制成功"), false);
                        }

                        // Each success adds 3 to liupai_liandao. In the roll above this raises the
                        // next success chance by 3 × 0.001 = 0.003.
                        VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars2.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao
                           + 3.0;
                        _vars2.markSyncDirty();
                        Entity _entity = entity;
                        // The objective is created on first use as a dummy integer objective, then
                        // this player's score is set to 0. That reset means the next run must add
                        // the materials again before it can succeed.
                        Scoreboard _sc = _entity.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料");
                        if (_so == null) {
                           _so = _sc.addObjective(
                              "中途加材料",
                              ObjectiveCriteria.DUMMY,
                              Component.literal("中途加材料"),
                              ObjectiveCriteria.RenderType.INTEGER,
                              true,
                              null
                           );
                        }

                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
                        // On success the stacks kept in slots 10-17 are cleared without being
                        // returned, so they are consumed.
                        if (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           _menu.getSlots().get(10).set(ItemStack.EMPTY);
                           _menu.getSlots().get(11).set(ItemStack.EMPTY);
                           _menu.getSlots().get(12).set(ItemStack.EMPTY);
                           _menu.getSlots().get(13).set(ItemStack.EMPTY);
                           _menu.getSlots().get(14).set(ItemStack.EMPTY);
                           _menu.getSlots().get(15).set(ItemStack.EMPTY);
                           _menu.getSlots().get(16).set(ItemStack.EMPTY);
                           _menu.getSlots().get(17).set(ItemStack.EMPTY);
                           _ent.containerMenu.broadcastChanges();
                        }
                     } else {
                        // On failure the kept materials in slots 10-17 are returned to the player
                        if (entity instanceof Player _player) {
                           // Each of the eight blocks that follow does the same thing for slots 10
                           // through 17 in turn. It copies the slot's stack, sets the copy's count
                           // from the same slot, and gives the copy to the player. With no
                           // MenuAccessor menu open, the stack copied is an empty one.
                           ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(10).getItem()
                                 : ItemStack.EMPTY)
                              .copy();
                           // The count is read from the slot again, and getAmountInGUISlot returns
                           // 0 when no MenuAccessor menu is open.
                           _setstack.setCount(getAmountInGUISlot(entity, 10));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player _player) {
                           ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(11).getItem()
                                 : ItemStack.EMPTY)
                              .copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 11));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player _player) {
                           ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(12).getItem()
                                 : ItemStack.EMPTY)
                              .copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 12));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player _player) {
                           ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(13).getItem()
                                 : ItemStack.EMPTY)
                              .copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 13));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player _player) {
                           ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(14).getItem()
                                 : ItemStack.EMPTY)
                              .copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 14));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player _player) {
                           ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(15).getItem()
                                 : ItemStack.EMPTY)
                              .copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 15));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player _player) {
                           ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(16).getItem()
                                 : ItemStack.EMPTY)
                              .copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 16));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player _player) {
                           ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(17).getItem()
                                 : ItemStack.EMPTY)
                              .copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 17));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        // The slots are cleared only after all eight copies have been handed out.
                        // Clearing them first would leave the copies above reading empty slots.
                        if (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           _menu.getSlots().get(10).set(ItemStack.EMPTY);
                           _menu.getSlots().get(11).set(ItemStack.EMPTY);
                           _menu.getSlots().get(12).set(ItemStack.EMPTY);
                           _menu.getSlots().get(13).set(ItemStack.EMPTY);
                           _menu.getSlots().get(14).set(ItemStack.EMPTY);
                           _menu.getSlots().get(15).set(ItemStack.EMPTY);
                           _menu.getSlots().get(16).set(ItemStack.EMPTY);
                           _menu.getSlots().get(17).set(ItemStack.EMPTY);
                           _ent.containerMenu.broadcastChanges();
                        }

                        // Failure costs the player zhuanshu × 10 as generic damage; for example,
                        // zhuanshu 2 deals 20.
                        entity.hurt(
                           new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                           (float)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10.0)
                        );
                        // hunpo is set from zuida_hunpo, not reduced from its current value. With
                        // zuida_hunpo 100 and zhuanshu 2 it becomes 80, whatever hunpo held
                        // before.
                        VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars2.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
                           - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10.0;
                        _vars2.markSyncDirty();
                        if (entity instanceof Player _player && !_player.level().isClientSide()) {
                           _player.displayClientMessage(Component.literal("炼制失败"), false);
                        }

                        // The score is reset to 0 here as well, so a failed run also leaves no
                        // stored material flag.
                        Entity _entity = entity;
                        Scoreboard _sc = _entity.level().getScoreboard();
                        Objective _so = _sc.getObjective("中途加材料");
                        if (_so == null) {
                           _so = _sc.addObjective(
                              "中途加材料",
                              ObjectiveCriteria.DUMMY,
                              Component.literal("中途加材料"),
                              ObjectiveCriteria.RenderType.INTEGER,
                              true,
                              null
                           );
                        }

                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
                     }
                  }
               }

               // The extra materials count only when placed while progress is between 50 and 70
               boolean materialsReady;
               // The labelled block makes materialsReady definitely assigned. The full match sets
               // it to true and breaks out; every other path falls through and sets it to false.
               materialCheck: {
                  // Requiring the score to be other than 1 means the materials are taken at most
                  // once per run. The progress bounds are inclusive, so calls at 50 and at 70 both
                  // qualify.
                  if (getEntityScore("中途加材料", entity) != 1
                     && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50.0
                     && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70.0) {
                     // Each of the five slots must hold its exact item at an exact count: slot 3
                     // holds 50, slot 4 holds 10, slot 5 holds 10, slot 6 holds 1 and slot 7 holds
                     // 50. A count of 51 in slot 3, for example, does not match, and with no
                     // MenuAccessor menu every check sees an empty stack and fails.
                     if ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                              ? _plrSlotMenu.getSlots().get(3).getItem()
                              : ItemStack.EMPTY)
                           .getItem()
                        == VeldeniaModItems.GUCAIYUANSHI.get()
                        && getAmountInGUISlot(entity, 3) == 50
                        && (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                              ? _plrSlotMenu.getSlots().get(4).getItem()
                              : ItemStack.EMPTY)
                              .getItem()
                           == VeldeniaModItems.GUCAIXIANXUE.get()
                        && getAmountInGUISlot(entity, 4) == 10
                        && (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                              ? _plrSlotMenu.getSlots().get(5).getItem()
                              : ItemStack.EMPTY)
                              .getItem()
                           == VeldeniaModBlocks.XIE_DU_TANG.get().asItem()
                        && getAmountInGUISlot(entity, 5) == 10
                        && (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                              ? _plrSlotMenu.getSlots().get(6).getItem()
                              : ItemStack.EMPTY)
                              .getItem()
                           == VeldeniaModItems.SUAN_SHUI_GU.get()
                        && getAmountInGUISlot(entity, 6) == 1
                        && (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                              ? _plrSlotMenu.getSlots().get(7).getItem()
                              : ItemStack.EMPTY)
                              .getItem()
                           == VeldeniaModItems.GUCAIYUANSHI.get()
                        && getAmountInGUISlot(entity, 7) == 50) {
                        // The break skips the false assignment below.
                        materialsReady = true;
                        break materialCheck;
                     }
                  }

                  // Reached when the score is already 1, when progress is outside 50-70, or when
                  // any slot check fails.
                  materialsReady = false;
               }

               // The flag is copied once, so the decision made above does not change while the
               // slots are being rewritten below.
               boolean addMaterials = materialsReady;
               if (addMaterials) {
                  // This objective is created if missing, in the same way as in the completion
                  // branch.
                  Entity _entity = entity;
                  Scoreboard _sc = _entity.level().getScoreboard();
                  Objective _so = _sc.getObjective("中途加材料");
                  if (_so == null) {
                     _so = _sc.addObjective(
                        "中途加材料",
                        ObjectiveCriteria.DUMMY,
                        Component.literal("中途加材料"),
                        ObjectiveCriteria.RenderType.INTEGER,
                        true,
                        null
                     );
                  }

                  // A score of 1 records that the materials were added. The completion roll
                  // requires this value, and the progress-70 failure check below is skipped
                  // because of it.
                  _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);
                  // Materials carrying ben_ming_gu or lian_gu_shi_bao_liu are copied into slots 13-17
                  if ((((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                    ? _plrSlotMenu.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY)
                                 .getEnchantmentLevel(
                                    (Holder<Enchantment>)world.registryAccess()
                                       .lookupOrThrow(Registries.ENCHANTMENT)
                                       .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                                 )
                                 != 0
                              ? 1
                              : 0)
                           == 1
                        || ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(3).getItem()
                                 : ItemStack.EMPTY)
                              .getEnchantmentLevel(
                                 (Holder<Enchantment>)world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                              )
                              != 0
                           ? 1
                           : 0)
                        == 1)
                     && entity instanceof Player _ent
                     && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                     // A matching stack is copied whole, at its full count, into the slot numbered
                     // ten higher: slot 3 goes to slot 13.
                     ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                           ? _plrSlotMenu.getSlots().get(3).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                     _setstack.setCount(getAmountInGUISlot(entity, 3));
                     _menu.getSlots().get(13).set(_setstack);
                     _ent.containerMenu.broadcastChanges();
                  }

                  // The same rule applies to slot 4, whose qualifying stack goes to slot 14.
                  if ((((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                    ? _plrSlotMenu.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY)
                                 .getEnchantmentLevel(
                                    (Holder<Enchantment>)world.registryAccess()
                                       .lookupOrThrow(Registries.ENCHANTMENT)
                                       .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                                 )
                                 != 0
                              ? 1
                              : 0)
                           == 1
                        || ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(4).getItem()
                                 : ItemStack.EMPTY)
                              .getEnchantmentLevel(
                                 (Holder<Enchantment>)world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                              )
                              != 0
                           ? 1
                           : 0)
                        == 1)
                     && entity instanceof Player _ent
                     && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                     ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                           ? _plrSlotMenu.getSlots().get(4).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                     _setstack.setCount(getAmountInGUISlot(entity, 4));
                     _menu.getSlots().get(14).set(_setstack);
                     _ent.containerMenu.broadcastChanges();
                  }

                  // The same rule applies to slot 5, whose qualifying stack goes to slot 15.
                  if ((((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                    ? _plrSlotMenu.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY)
                                 .getEnchantmentLevel(
                                    (Holder<Enchantment>)world.registryAccess()
                                       .lookupOrThrow(Registries.ENCHANTMENT)
                                       .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                                 )
                                 != 0
                              ? 1
                              : 0)
                           == 1
                        || ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(5).getItem()
                                 : ItemStack.EMPTY)
                              .getEnchantmentLevel(
                                 (Holder<Enchantment>)world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                              )
                              != 0
                           ? 1
                           : 0)
                        == 1)
                     && entity instanceof Player _ent
                     && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                     ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                           ? _plrSlotMenu.getSlots().get(5).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                     _setstack.setCount(getAmountInGUISlot(entity, 5));
                     _menu.getSlots().get(15).set(_setstack);
                     _ent.containerMenu.broadcastChanges();
                  }

                  // The same rule applies to slot 6, whose qualifying stack goes to slot 16.
                  if ((((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                    ? _plrSlotMenu.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY)
                                 .getEnchantmentLevel(
                                    (Holder<Enchantment>)world.registryAccess()
                                       .lookupOrThrow(Registries.ENCHANTMENT)
                                       .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                                 )
                                 != 0
                              ? 1
                              : 0)
                           == 1
                        || ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(6).getItem()
                                 : ItemStack.EMPTY)
                              .getEnchantmentLevel(
                                 (Holder<Enchantment>)world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                              )
                              != 0
                           ? 1
                           : 0)
                        == 1)
                     && entity instanceof Player _ent
                     && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                     ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                           ? _plrSlotMenu.getSlots().get(6).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                     _setstack.setCount(getAmountInGUISlot(entity, 6));
                     _menu.getSlots().get(16).set(_setstack);
                     _ent.containerMenu.broadcastChanges();
                  }

                  // The same rule applies to slot 7, whose qualifying stack goes to slot 17.
                  if ((((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                    ? _plrSlotMenu.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY)
                                 .getEnchantmentLevel(
                                    (Holder<Enchantment>)world.registryAccess()
                                       .lookupOrThrow(Registries.ENCHANTMENT)
                                       .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))
                                 )
                                 != 0
                              ? 1
                              : 0)
                           == 1
                        || ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                                 ? _plrSlotMenu.getSlots().get(7).getItem()
                                 : ItemStack.EMPTY)
                              .getEnchantmentLevel(
                                 (Holder<Enchantment>)world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))
                              )
                              != 0
                           ? 1
                           : 0)
                        == 1)
                     && entity instanceof Player _ent
                     && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                     ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotMenu
                           ? _plrSlotMenu.getSlots().get(7).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                     _setstack.setCount(getAmountInGUISlot(entity, 7));
                     _menu.getSlots().get(17).set(_setstack);
                     _ent.containerMenu.broadcastChanges();
                  }

                  // Slots 3-7 are cleared whether or not their stacks were copied, so stacks
                  // without either enchantment are consumed. Clearing must come after the copies
                  // above, which read these same slots.
                  if (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                     _menu.getSlots().get(3).set(ItemStack.EMPTY);
                     _menu.getSlots().get(4).set(ItemStack.EMPTY);
                     _menu.getSlots().get(5).set(ItemStack.EMPTY);
                     _menu.getSlots().get(6).set(ItemStack.EMPTY);
                     _menu.getSlots().get(7).set(ItemStack.EMPTY);
                     _ent.containerMenu.broadcastChanges();
                  }
               }

               // Reaching 70 without the extra materials fails the refinement
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70.0
                  && getEntityScore("中途加材料", entity) != 1) {
                  // As with the failure after the roll, the stacks kept in slots 10-17 go back
                  // to the player.
                  entity.hurt(
                     new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                     (float)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10.0)
                  );
                  // The damage and the hunpo rule match the failure after the roll: zuida_hunpo
                  // minus zhuanshu × 10.
                  VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars2.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
                     - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10.0;
                  _vars2.markSyncDirty();
                  if (entity instanceof Player _player && !_player.level().isClientSide()) {
                     _player.displayClientMessage(Component.literal("炼制失败"), false);
                  }
                  // Unlike the eight separate blocks in the roll failure, this loop gives each
                  // slot's stack at its own count and clears that slot before moving on to the
                  // next.
                  if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                     for (int _sl = 10; _sl <= 17; _sl++) {
                        ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                     }
                     _player.containerMenu.broadcastChanges();
                  }

                  // The score reset mirrors the other endings.
                  Entity _entity = entity;
                  Scoreboard _sc = _entity.level().getScoreboard();
                  Objective _so = _sc.getObjective("中途加材料");
                  if (_so == null) {
                     _so = _sc.addObjective(
                        "中途加材料",
                        ObjectiveCriteria.DUMMY,
                        Component.literal("中途加材料"),
                        ObjectiveCriteria.RenderType.INTEGER,
                        true,
                        null
                     );
                  }

                  _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
                  // Clearing LianGu ends the run, so the next call stops at the LianGu check near
                  // the top. Progress 0 also keeps this check from firing again.
                  VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars1.LianGuJinDu = 0.0;
                  _vars1.GuFang = 0.0;
                  _vars1.LianGu = false;
                  _vars1.markSyncDirty();
               }
            }
         }
      }
   }

   /**
    * Reads an integer score for the entity's scoreboard name, returning 0 when the objective does
    * not exist.
    */
   private static int getEntityScore(String score, Entity entity) {
      Scoreboard _sc = entity.level().getScoreboard();
      Objective _so = _sc.getObjective(score);
      // getOrCreatePlayerScore is used even for a read, so an entry for the name is added to an
      // existing objective when it is missing.
      return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
   }

   /**
    * Returns the count in the given slot of the player's open MenuAccessor menu. It returns 0 for
    * a non-player or when another menu is open.
    */
   private static int getAmountInGUISlot(Entity entity, int sltid) {
      if (entity instanceof Player _plrEntity && _plrEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu) {
         ItemStack _st = _plrMenu.getSlots().get(sltid).getItem();
         // A null stack also gives 0, through the fall-through return below.
         if (_st != null) {
            return _st.getCount();
         }
      }

      return 0;
   }
}

/*
 * Opens a one-shot reward block at the given position on behalf of an entity whose player
 * variables it reads and changes. When the block entity's kaiqi number is 0, the block is flagged
 * as opened, switched to animation state 1 when it has that property, given the conduit activation
 * sound, and queued to be replaced by air. One loot tier is then rolled, with odds shifted by the
 * entity's qiyun, and qiyun is charged or refunded according to the tier. The two private helpers
 * read the block entity's stored number and the item in a slot of its item handler, and both main
 * branches go through them.
 */
package net.veldenia.procedures;

import java.util.Locale;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.network.VeldeniaModVariables.PlayerVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only static members, so it keeps no state of its own between calls; everything it reads or
 * writes lives on the entity, its attachment and the block entity at the position.
 */
public class Dicanghua3DangYouJiFangKuaiShiProcedure {
   /**
    * The coordinates are turned into a block position with BlockPos.containing on each use, so
    * fractional values such as 10.7 refer to block 10. A null entity makes the call do nothing at
    * all.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         // Inside veldenia:yijixukong the loot is written into the block's slot 0. Everywhere
         // else it is dropped as an item entity from the dushi tags. ResourceKey.create interns
         // keys, which is why == compares dimensions here.
         if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"))) {
            // Only whole values 0 to 45 of benminggu set 流派id. Any other value leaves whatever id
            // is already stored in the entity's persistent data. Each id must name an item tag
            // under the veldenia namespace, because the loop below builds the tag from it.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 0.0D) {
               // Each comparison calls getData again rather than caching it, and the compared
               // values are all different, so at most one of these writes runs. A value such as
               // 2.5 or -1 matches none of them.
               entity.getPersistentData().putString("流派id", "guchong");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 1.0D) {
               entity.getPersistentData().putString("流派id", "yu_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 2.0D) {
               entity.getPersistentData().putString("流派id", "zhou_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 3.0D) {
               entity.getPersistentData().putString("流派id", "ren_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 4.0D) {
               entity.getPersistentData().putString("流派id", "tian_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 5.0D) {
               entity.getPersistentData().putString("流派id", "qi_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 6.0D) {
               entity.getPersistentData().putString("流派id", "nu_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 7.0D) {
               entity.getPersistentData().putString("流派id", "zhi_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 8.0D) {
               entity.getPersistentData().putString("流派id", "xing_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 9.0D) {
               entity.getPersistentData().putString("流派id", "zhen_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 10.0D) {
               entity.getPersistentData().putString("流派id", "lian_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 11.0D) {
               entity.getPersistentData().putString("流派id", "jin_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 12.0D) {
               entity.getPersistentData().putString("流派id", "mu_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 13.0D) {
               entity.getPersistentData().putString("流派id", "shui_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 14.0D) {
               entity.getPersistentData().putString("流派id", "huo_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 15.0D) {
               entity.getPersistentData().putString("流派id", "tu_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 16.0D) {
               entity.getPersistentData().putString("流派id", "feng_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 17.0D) {
               entity.getPersistentData().putString("流派id", "guang_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 18.0D) {
               entity.getPersistentData().putString("流派id", "an_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 19.0D) {
               entity.getPersistentData().putString("流派id", "ying_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 20.0D) {
               entity.getPersistentData().putString("流派id", "lv_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 21.0D) {
               entity.getPersistentData().putString("流派id", "li_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 22.0D) {
               entity.getPersistentData().putString("流派id", "shi_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 23.0D) {
               entity.getPersistentData().putString("流派id", "hua_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 24.0D) {
               entity.getPersistentData().putString("流派id", "tou_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 25.0D) {
               entity.getPersistentData().putString("流派id", "yun_dao1");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 26.0D) {
               entity.getPersistentData().putString("流派id", "yun_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 27.0D) {
               entity.getPersistentData().putString("流派id", "leidao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 28.0D) {
               entity.getPersistentData().putString("流派id", "xin_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 29.0D) {
               entity.getPersistentData().putString("流派id", "yin_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 30.0D) {
               entity.getPersistentData().putString("流派id", "gu_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 31.0D) {
               entity.getPersistentData().putString("流派id", "xu_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 32.0D) {
               entity.getPersistentData().putString("流派id", "jin_dao1");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 33.0D) {
               entity.getPersistentData().putString("流派id", "hun_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 34.0D) {
               entity.getPersistentData().putString("流派id", "jiandao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 35.0D) {
               entity.getPersistentData().putString("流派id", "daodao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 36.0D) {
               entity.getPersistentData().putString("流派id", "dan_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 37.0D) {
               entity.getPersistentData().putString("流派id", "xue_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 38.0D) {
               entity.getPersistentData().putString("流派id", "du_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 39.0D) {
               entity.getPersistentData().putString("流派id", "huan_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 40.0D) {
               entity.getPersistentData().putString("流派id", "yue_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 41.0D) {
               entity.getPersistentData().putString("流派id", "meng_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 42.0D) {
               entity.getPersistentData().putString("流派id", "bing_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 43.0D) {
               entity.getPersistentData().putString("流派id", "bianha_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 44.0D) {
               entity.getPersistentData().putString("流派id", "bing_xue_dao");
            }

            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 45.0D) {
               entity.getPersistentData().putString("流派id", "qingmei_dao");
            }

            // getBlockNBTNumber returns -1 when no block entity exists, so only a block entity
            // whose kaiqi is missing (read as 0) or stored as 0 lets the block open. After this
            // call it holds 1, so later calls skip the whole branch.
            if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "kaiqi") == 0.0D) {
               if (!world.isClientSide()) {
                  // The flag is written on the server side only. sendBlockUpdated with flag 3 then
                  // pushes the unchanged state to clients so they refresh the block.
                  BlockPos _bp = BlockPos.containing(x, y, z);
                  BlockEntity _blockEntity = world.getBlockEntity(_bp);
                  BlockState _bs = world.getBlockState(_bp);
                  if (_blockEntity != null) {
                     _blockEntity.getPersistentData().putDouble("kaiqi", 1.0D);
                  }

                  if (world instanceof Level _level) {
                     _level.sendBlockUpdated(_bp, _bs, _bs, 3);
                  }
               }

               int _setval = 1;
               BlockPos _pos = BlockPos.containing(x, y, z);
               BlockState _state = world.getBlockState(_pos);
               // The state is changed only when the block declares an integer property named
               // animation whose allowed values include 1. Any other block keeps its state
               // unchanged.
               if (_state.getBlock().getStateDefinition().getProperty("animation") instanceof IntegerProperty _integerProp && _integerProp.getPossibleValues().contains(_setval)) {
                  world.setBlock(_pos, _state.setValue(_integerProp, _setval), 3);
               }

               // Each branch rerolls slot 0 until it holds an item of the chosen tier tag
               if (Math.random() <= 0.1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun * 0.01) {
                  {
                     // With qiyun 0 the four tiers come out as 10% z4, 0.9 × 0.1 = 9% z2, 0.81 ×
                     // 0.05 = 4.05% z1 and 76.95% z3, because each else-if draws a fresh
                     // Math.random(). With qiyun 10 the second threshold is 0.0 and the third is
                     // -0.05, so almost every miss of the 20% first roll lands in z3.
                     PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                     // The top tier costs 10 qiyun, which lowers this roll's odds on later calls.
                     // For example qiyun 12 drops to 2, so the first threshold falls from 0.22 to
                     // 0.12.
                     _vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun - 10.0D;
                     _vars.markSyncDirty();
                  }

                  // The loop ends only once slot 0 holds an item tagged veldenia:z4. Each pass
                  // draws from the player's 流派id tag, so that tag must share items with z4. An
                  // empty or missing 流派id tag yields air, which never carries z4.
                  while (!itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))) {
                     // Each pass asks the level for the block's item handler again, and it writes
                     // the slot only when that handler is modifiable.
                     if (world instanceof ILevelExtension _ext) {
                        IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
                        if (_itemHandler instanceof IItemHandlerModifiable _modHandler) {
                           // Each draw creates a new RandomSource. The tag name is built from 流派id
                           // and lower-cased with Locale.ENGLISH, so a stored id such as Yu_Dao
                           // reads the tag veldenia:yu_dao.
                           ItemStack _setstack = new ItemStack(
                              (ItemLike)((Holder)BuiltInRegistries.ITEM
                                    .getOrCreateTag(ItemTags.create(ResourceLocation.parse(("veldenia:" + entity.getPersistentData().getString("流派id")).toLowerCase(Locale.ENGLISH))))
                                    .getRandomElement(RandomSource.create())
                                    .orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()
                           ).copy();
                           // The stack is forced to count 1, so slot 0 always receives one item
                           // per draw, whatever the item's default count.
                           _setstack.setCount(1);
                           // This replaces whatever slot 0 held before rather than adding to it,
                           // so the loop condition only ever sees the latest draw.
                           _modHandler.setStackInSlot(0, _setstack);
                        }
                     }
                  }
               } else if (Math.random() <= 0.1 - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun * 0.01) {
                  {
                     // The z2 tier refunds 1 qiyun. Its threshold is 0.1 - qiyun × 0.01, so
                     // negative qiyun raises it: qiyun -5 gives 0.15.
                     PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                     _vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun + 1.0D;
                     _vars.markSyncDirty();
                  }

                  // This uses the same reroll as the z4 branch, except that it stops at the first
                  // draw carrying the veldenia:z2 tag.
                  while (!itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))) {
                     if (world instanceof ILevelExtension _ext) {
                        IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
                        if (_itemHandler instanceof IItemHandlerModifiable _modHandler) {
                           ItemStack _setstack = new ItemStack(
                              (ItemLike)((Holder)BuiltInRegistries.ITEM
                                    .getOrCreateTag(ItemTags.create(ResourceLocation.parse(("veldenia:" + entity.getPersistentData().getString("流派id")).toLowerCase(Locale.ENGLISH))))
                                    .getRandomElement(RandomSource.create())
                                    .orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()
                           ).copy();
                           _setstack.setCount(1);
                           _modHandler.setStackInSlot(0, _setstack);
                        }
                     }
                  }
               } else if (Math.random() <= 0.05 - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun * 0.01) {
                  {
                     // The z1 tier refunds 0.5 qiyun. Its threshold 0.05 - qiyun × 0.01 is 0 when
                     // qiyun is 5 and below 0 when it is higher, so this tier is then effectively
                     // never chosen.
                     PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                     _vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun + 0.5D;
                     _vars.markSyncDirty();
                  }

                  // This reroll stops at the first draw tagged veldenia:z1.
                  while (!itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))) {
                     if (world instanceof ILevelExtension _ext) {
                        IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
                        if (_itemHandler instanceof IItemHandlerModifiable _modHandler) {
                           ItemStack _setstack = new ItemStack(
                              (ItemLike)((Holder)BuiltInRegistries.ITEM
                                    .getOrCreateTag(ItemTags.create(ResourceLocation.parse(("veldenia:" + entity.getPersistentData().getString("流派id")).toLowerCase(Locale.ENGLISH))))
                                    .getRandomElement(RandomSource.create())
                                    .orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()
                           ).copy();
                           _setstack.setCount(1);
                           _modHandler.setStackInSlot(0, _setstack);
                        }
                     }
                  }
               } else {
                  // The fallback tier changes no qiyun. It rerolls until slot 0 carries
                  // veldenia:z3.
                  while (!itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))) {
                     if (world instanceof ILevelExtension _ext) {
                        IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
                        if (_itemHandler instanceof IItemHandlerModifiable _modHandler) {
                           ItemStack _setstack = new ItemStack(
                              (ItemLike)((Holder)BuiltInRegistries.ITEM
                                    .getOrCreateTag(ItemTags.create(ResourceLocation.parse(("veldenia:" + entity.getPersistentData().getString("流派id")).toLowerCase(Locale.ENGLISH))))
                                    .getRandomElement(RandomSource.create())
                                    .orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()
                           ).copy();
                           _setstack.setCount(1);
                           _modHandler.setStackInSlot(0, _setstack);
                        }
                     }
                  }
               }

               // The replacement with air is queued with a delay of 60 rather than done now, so
               // the animation state and the item in slot 0 stay in place until the queued task
               // runs.
               VeldeniaMod.queueServerWork(60, () -> world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3));
               if (world instanceof Level _level) {
                  if (!_level.isClientSide()) {
                     // A null player in the server call plays the sound for every nearby client,
                     // including the one who triggered it.
                     _level.playSound(
                        null,
                        BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.conduit.activate")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F
                     );
                  } else {
                     // On the client side, only the local player hears the sound, because
                     // playLocalSound sends nothing to other players.
                     _level.playLocalSound(
                        x,
                        y,
                        z,
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.conduit.activate")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
                  }
               }
            }
         } else if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "kaiqi") == 0.0D) {
            // Outside yijixukong the same opening steps run, but in a different order: animation,
            // queued removal and sound come first, and the kaiqi flag is written only after them.
            int _setval = 1;
            BlockPos _pos = BlockPos.containing(x, y, z);
            BlockState _state = world.getBlockState(_pos);
            if (_state.getBlock().getStateDefinition().getProperty("animation") instanceof IntegerProperty _integerProp && _integerProp.getPossibleValues().contains(_setval)) {
               world.setBlock(_pos, _state.setValue(_integerProp, _setval), 3);
            }

            // The delay and the air replacement are the same as in the yijixukong branch.
            VeldeniaMod.queueServerWork(60, () -> world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3));
            if (world instanceof Level _level) {
               if (!_level.isClientSide()) {
                  _level.playSound(
                     null,
                     BlockPos.containing(x, y, z),
                     BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.conduit.activate")),
                     SoundSource.NEUTRAL,
                     1.0F,
                     1.0F
                  );
               } else {
                  _level.playLocalSound(
                     x,
                     y,
                     z,
                     BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.conduit.activate")),
                     SoundSource.NEUTRAL,
                     1.0F,
                     1.0F,
                     false
                  );
               }
            }

            // As in the other branch, only the server writes kaiqi = 1, which stops a later call
            // from rolling loot again at this position.
            if (!world.isClientSide()) {
               BlockPos _bp = BlockPos.containing(x, y, z);
               BlockEntity _blockEntity = world.getBlockEntity(_bp);
               BlockState _bs = world.getBlockState(_bp);
               if (_blockEntity != null) {
                  _blockEntity.getPersistentData().putDouble("kaiqi", 1.0D);
               }

               if (world instanceof Level _level) {
                  _level.sendBlockUpdated(_bp, _bs, _bs, 3);
               }
            }

            // The thresholds match the yijixukong branch, but here the item is dropped from the
            // dushi4, dushi2, dushi and dushi3 tags instead of being placed in slot 0.
            if (Math.random() <= 0.1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun * 0.01) {
               {
                  PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun - 10.0D;
                  _vars.markSyncDirty();
               }

               // The drop spawns only on a ServerLevel at the raw x, y, z. A tag with no entries
               // produces an air stack.
               if (world instanceof ServerLevel _level) {
                  ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike)((Holder)BuiltInRegistries.ITEM
                     .getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:dushi4")))
                     .getRandomElement(RandomSource.create())
                     .orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()));
                  // setPickUpDelay(10) makes the dropped item wait 10 ticks before anyone can pick
                  // it up.
                  entityToSpawn.setPickUpDelay(10);
                  _level.addFreshEntity(entityToSpawn);
               }
            } else if (Math.random() <= 0.1 - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun * 0.01) {
               {
                  // The dushi2 tier refunds 1 qiyun, like the z2 tier in the slot branch.
                  PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun + 1.0D;
                  _vars.markSyncDirty();
               }

               // A single item is drawn from veldenia:dushi2 using a freshly created RandomSource.
               if (world instanceof ServerLevel _level) {
                  ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike)((Holder)BuiltInRegistries.ITEM
                     .getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:dushi2")))
                     .getRandomElement(RandomSource.create())
                     .orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()));
                  entityToSpawn.setPickUpDelay(10);
                  _level.addFreshEntity(entityToSpawn);
               }
            } else if (Math.random() <= 0.05 - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun * 0.01) {
               // In this tier the item is spawned first and the 0.5 qiyun refund follows. Neither
               // step reads the other's result, so their order does not change the outcome.
               if (world instanceof ServerLevel _level) {
                  ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike)((Holder)BuiltInRegistries.ITEM
                     .getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:dushi")))
                     .getRandomElement(RandomSource.create())
                     .orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()));
                  entityToSpawn.setPickUpDelay(10);
                  _level.addFreshEntity(entityToSpawn);
               }

               {
                  // The refund is written through the attachment and marked sync-dirty, like every
                  // other qiyun change in this method.
                  PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun + 0.5D;
                  _vars.markSyncDirty();
               }
            } else if (world instanceof ServerLevel _level) {
               // The fallback dushi3 drop is joined to the ServerLevel check, so on a client none
               // of the four tier branches does anything.
               ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike)((Holder)BuiltInRegistries.ITEM
                  .getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:dushi3")))
                  .getRandomElement(RandomSource.create())
                  .orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()));
               entityToSpawn.setPickUpDelay(10);
               _level.addFreshEntity(entityToSpawn);
            }

            // This roll is independent of the tier roll above and can add a second item. With
            // qiyun 0 the chance is 0.5%, with qiyun 50 it is 0.005 + 0.005 = 1%, and at qiyun -50
            // or lower it is effectively 0.
            if (Math.random() <= 0.005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun * 0.0001) {
               {
                  // The bonus costs 40 qiyun. It is deducted before the spawn check, so a
                  // non-server level still loses the qiyun but gets no item.
                  PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.qiyun = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun - 40.0D;
                  _vars.markSyncDirty();
               }

               if (world instanceof ServerLevel _level) {
                  // Unlike the tier drops, the bonus is a fixed item from VeldeniaModItems rather
                  // than a tag draw.
                  ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHI_NIAN_SHOU_GU.get()));
                  entityToSpawn.setPickUpDelay(10);
                  _level.addFreshEntity(entityToSpawn);
               }
            }
         }
      }
   }

   /**
    * The method returns -1 as a sentinel when the position has no block entity. When the entity
    * exists but lacks the key, CompoundTag.getDouble yields 0, so callers see -1 for "no block
    * entity" and 0 for "never opened".
    */
   private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
      BlockEntity blockEntity = world.getBlockEntity(pos);
      // The value comes from the block entity's persistent data, not from its block state, so it
      // survives the animation state change made in execute.
      return blockEntity != null ? blockEntity.getPersistentData().getDouble(tag) : -1.0D;
   }

   /**
    * The returned stack is the handler's own slot content, which is why the callers take a copy
    * before testing its tag.
    */
   private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int index) {
      if (world instanceof ILevelExtension _ext) {
         IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
         // A level with no item handler at the position gives an empty stack, and an empty stack
         // carries none of the z tags.
         if (_itemHandler != null) {
            return _itemHandler.getStackInSlot(index);
         }
      }

      // ItemStack.EMPTY is also the result when the level does not implement ILevelExtension.
      return ItemStack.EMPTY;
   }
}

/*
 * Runs one interaction with a quest giver, picking one of four outcomes from the caller's main
 * hand and the per-player fields renwu1 to renwu5 and rwdh, all read from the PLAYER_VARIABLES
 * attachment. If the player holds exactly one GU_CAI_TIAN_LONG_ZHU, that item is handed in for
 * rewards, the first slot holding 3 is reset to 0, and nearby Renwunpc3Entity instances are
 * discarded. Otherwise, when no slot holds 3, the call either raises rwdh or claims the first free
 * slot and stores the player's position in scoreboard objectives. When a slot already holds 3, the
 * player only gets a chat message.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.Renwunpc3Entity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Rw3Procedure {
   /**
    * The entity is the interacting player, and x, y, z are the spot where the sound plays and
    * around which NPCs are removed. The branches are tried in order and exactly one runs. A stack
    * of two or more GU_CAI_TIAN_LONG_ZHU fails the first test and falls through to the slot
    * checks, so it is never handed in.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      // Every later branch reads the attachment from entity, so a null caller has to stop here
      // before any of them runs.
      if (entity == null) {
         return;
      }

      // The main-hand stack is fetched twice, once for the item type and once for the count. A
      // non-living entity is treated as holding ItemStack.EMPTY, which never matches.
      if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get() && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getCount() == 1) {
         if (entity instanceof Player _player) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get());
            // Removes at most one matching item, searching the inventory and also the 2x2 crafting
            // grid passed as the third argument.
            _player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
         }

         if (entity instanceof Player _player) {
            // Each reward stack is created and sized on its own, then given through
            // giveItemToPlayer, which drops whatever does not fit in the inventory. The four
            // grants run before any slot check, so rewards are handed out even when no renwu slot
            // holds 3.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDELIANDAOZHUNDASHIWEICANWU.get()).copy();
            _setstack.setCount(2);
            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
         }

         if (entity instanceof Player _player) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU_2.get()).copy();
            _setstack.setCount(1);
            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
         }

         if (entity instanceof Player _player) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRAN_GU.get()).copy();
            _setstack.setCount(1);
            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
         }

         if (entity instanceof Player _player) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.YOULONGGUGUFANG.get()).copy();
            _setstack.setCount(1);
            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
         }

         // Chat messages are sent only from the logical server (the false argument means chat, not
         // the action bar), so a call made on both sides does not show each message twice.
         if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal((("\u5DF2\u5B8C\u6210\u4EFB\u52A1\uFF1A" + "\u70BC\u9053\u96BE\u4FEE.") + "\u5176\u4E00")), false);

         // On the server, playSound with a null player sends the sound to every nearby client, the
         // triggering player included. On the client, playLocalSound plays it only there, with no
         // distance delay.
         if (world instanceof Level _level) {
            if (!_level.isClientSide()) {
               _level.playSound(null, BlockPos.containing(x, y, z),
                     BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, (float) 1, (float) 1);
            } else {
               _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, (float) 1, (float) 1,
                     false);
            }
         }

         // Only the first slot in order 1 to 5 that holds 3 is cleared. For example, with renwu2 =
         // 3 and renwu4 = 3, only renwu2 becomes 0 and renwu4 stays active. If no slot holds 3,
         // nothing changes here.
         if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 3.0) {
            {
               // The attachment object is changed in place, and markSyncDirty is called after each
               // write.
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.renwu1 = 0;
               _vars.markSyncDirty();
            }
         } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 3.0) {
            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.renwu2 = 0;
               _vars.markSyncDirty();
            }
         } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 3.0) {
            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.renwu3 = 0;
               _vars.markSyncDirty();
            }
         } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 3.0) {
            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.renwu4 = 0;
               _vars.markSyncDirty();
            }
         } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 3.0) {
            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.renwu5 = 0;
               _vars.markSyncDirty();
            }
         }

         // Closes any open menu so the quest screen that may have started this call goes away
         // after the hand-in.
         if (entity instanceof Player _player)
            _player.closeContainer();

         if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal((("\u70BC\u9053\u4FEE\u58EB:" + "\u611F\u6FC0") + "\u4E0D\u5C3D!")), false);

         // new AABB(center, center).inflate(2) is a 4-block cube around the given point. With x =
         // 10, it spans 8 to 12 on that axis, and likewise on y and z.
         Vec3 _center = new Vec3(x, y, z);
         // The results are sorted nearest first, but each match is discarded on its own, so the
         // order does not change which entities are removed.
         for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
               .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
            // Entities whose display name text equals the player's are skipped, and the comparison
            // uses the rendered name string.
            if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
               // Only Renwunpc3Entity instances are removed, and only on the server, where the
               // removal is authoritative.
               if ((entityiterator instanceof Renwunpc3Entity) && !entityiterator.level().isClientSide())
                  entityiterator.discard();
            }
         }
      } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 3.0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 3.0
            && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 3.0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 3.0
            && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 3.0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh >= 1) {
         // Reached only when no slot holds 3 and rwdh is at least 1, meaning the player has
         // interacted before and has no active entry.
         if (entity instanceof Player _player)
            _player.closeContainer();

         // The first slot holding 0 is claimed. A slot holding any value other than 0 or 3 is
         // skipped, and if all five are like that the final else sends the full message instead.
         if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 0.0) {
            if (entity instanceof Player _player && !_player.level().isClientSide())
               _player.displayClientMessage(Component.literal((("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A" + "\u70BC\u9053\u96BE\u4FEE.") + "\u5176\u4E00")), false);

            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               // Setting the slot to 3 marks it active. From then on, calls that do not hand in
               // the item land in the last branch until the item-return branch resets it.
               _vars.renwu1 = 3;
               _vars.markSyncDirty();
            }

            // The three blocks below record the player's position as scoreboard scores under
            // objectives whose names carry this slot's number and an X, Y or Z suffix. Each
            // objective is created on first use as a dummy integer objective with auto-updating
            // display.
            Entity _otherobj = entity;
            Scoreboard scoreboard = _otherobj.level().getScoreboard();
            // getObjective returns null when the objective is missing, and the addObjective call
            // below creates it so the score write has a target.
            Objective objective1 = scoreboard.getObjective("\u4EFB\u52A11\u5750\u6807X");
            if (objective1 == null) {
               objective1 = scoreboard.addObjective("\u4EFB\u52A11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            // Scores are keyed by the entity's scoreboard name. The (int) cast truncates toward
            // zero, so x = 45.9 stores 45 and x = -12.7 stores -12, not -13.
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective1).set((int) entity.getX());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective2 = scoreboard.getObjective("\u4EFB\u52A11\u5750\u6807Y");
            if (objective2 == null) {
               objective2 = scoreboard.addObjective("\u4EFB\u52A11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective2).set((int) entity.getY());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective3 = scoreboard.getObjective("\u4EFB\u52A11\u5750\u6807Z");
            if (objective3 == null) {
               objective3 = scoreboard.addObjective("\u4EFB\u52A11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            // Z is the last of the three writes. The slot 2 to 5 branches repeat this pattern with
            // their own slot number in the objective names.
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective3).set((int) entity.getZ());
         } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 0.0) {
            if (entity instanceof Player _player && !_player.level().isClientSide())
               _player.displayClientMessage(Component.literal((("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A" + "\u70BC\u9053\u96BE\u4FEE.") + "\u5176\u4E00")), false);

            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               // The same claim as slot 1, reached only when renwu1 is non-zero. Here renwu2
               // becomes active and the slot 2 objectives receive the coordinates.
               _vars.renwu2 = 3;
               _vars.markSyncDirty();
            }

            Entity _otherobj = entity;
            Scoreboard scoreboard = _otherobj.level().getScoreboard();
            // The objective name differs from slot 1 only in the slot digit, so each slot keeps
            // its own saved coordinates.
            Objective objective1 = scoreboard.getObjective("\u4EFB\u52A12\u5750\u6807X");
            if (objective1 == null) {
               objective1 = scoreboard.addObjective("\u4EFB\u52A12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective1).set((int) entity.getX());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective2 = scoreboard.getObjective("\u4EFB\u52A12\u5750\u6807Y");
            if (objective2 == null) {
               objective2 = scoreboard.addObjective("\u4EFB\u52A12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective2).set((int) entity.getY());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective3 = scoreboard.getObjective("\u4EFB\u52A12\u5750\u6807Z");
            if (objective3 == null) {
               objective3 = scoreboard.addObjective("\u4EFB\u52A12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective3).set((int) entity.getZ());
         } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 0.0) {
            if (entity instanceof Player _player && !_player.level().isClientSide())
               _player.displayClientMessage(Component.literal((("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A" + "\u70BC\u9053\u96BE\u4FEE.") + "\u5176\u4E00")), false);

            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               // renwu3 is claimed only when renwu1 and renwu2 are both non-zero, so slots always
               // fill in order 1 to 5.
               _vars.renwu3 = 3;
               _vars.markSyncDirty();
            }

            Entity _otherobj = entity;
            Scoreboard scoreboard = _otherobj.level().getScoreboard();
            // Objectives are looked up and created per slot, so the first claim of slot 3 creates
            // its three objectives even if slots 1 and 2 already have theirs.
            Objective objective1 = scoreboard.getObjective("\u4EFB\u52A13\u5750\u6807X");
            if (objective1 == null) {
               objective1 = scoreboard.addObjective("\u4EFB\u52A13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective1).set((int) entity.getX());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective2 = scoreboard.getObjective("\u4EFB\u52A13\u5750\u6807Y");
            if (objective2 == null) {
               objective2 = scoreboard.addObjective("\u4EFB\u52A13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective2).set((int) entity.getY());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective3 = scoreboard.getObjective("\u4EFB\u52A13\u5750\u6807Z");
            if (objective3 == null) {
               objective3 = scoreboard.addObjective("\u4EFB\u52A13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective3).set((int) entity.getZ());
         } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 0.0) {
            if (entity instanceof Player _player && !_player.level().isClientSide())
               _player.displayClientMessage(Component.literal((("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A" + "\u70BC\u9053\u96BE\u4FEE.") + "\u5176\u4E00")), false);

            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               // The fourth slot is claimed once the first three all hold non-zero values.
               _vars.renwu4 = 3;
               _vars.markSyncDirty();
            }

            Entity _otherobj = entity;
            Scoreboard scoreboard = _otherobj.level().getScoreboard();
            Objective objective1 = scoreboard.getObjective("\u4EFB\u52A14\u5750\u6807X");
            if (objective1 == null) {
               objective1 = scoreboard.addObjective("\u4EFB\u52A14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective1).set((int) entity.getX());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective2 = scoreboard.getObjective("\u4EFB\u52A14\u5750\u6807Y");
            if (objective2 == null) {
               objective2 = scoreboard.addObjective("\u4EFB\u52A14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective2).set((int) entity.getY());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective3 = scoreboard.getObjective("\u4EFB\u52A14\u5750\u6807Z");
            if (objective3 == null) {
               objective3 = scoreboard.addObjective("\u4EFB\u52A14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective3).set((int) entity.getZ());
         } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 0.0) {
            if (entity instanceof Player _player && !_player.level().isClientSide())
               _player.displayClientMessage(Component.literal((("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A" + "\u70BC\u9053\u96BE\u4FEE.") + "\u5176\u4E00")), false);

            {
               // The last free slot. After this, the next call with no hand-in and no active slot
               // reaches the final else below.
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.renwu5 = 3;
               _vars.markSyncDirty();
            }

            Entity _otherobj = entity;
            Scoreboard scoreboard = _otherobj.level().getScoreboard();
            Objective objective1 = scoreboard.getObjective("\u4EFB\u52A15\u5750\u6807X");
            if (objective1 == null) {
               objective1 = scoreboard.addObjective("\u4EFB\u52A15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            // Stores the player's X for slot 5 using the same truncating cast as the other slots.
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective1).set((int) entity.getX());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective2 = scoreboard.getObjective("\u4EFB\u52A15\u5750\u6807Y");
            if (objective2 == null) {
               objective2 = scoreboard.addObjective("\u4EFB\u52A15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective2).set((int) entity.getY());

            _otherobj = entity;
            scoreboard = _otherobj.level().getScoreboard();
            Objective objective3 = scoreboard.getObjective("\u4EFB\u52A15\u5750\u6807Z");
            if (objective3 == null) {
               objective3 = scoreboard.addObjective("\u4EFB\u52A15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
                     true, null);
            }
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_otherobj.getScoreboardName()), objective3).set((int) entity.getZ());
         } else {
            // Every slot holds a value other than 0 and 3, so nothing is claimed and the player is
            // only told.
            if (entity instanceof Player _player && !_player.level().isClientSide())
               _player.displayClientMessage(Component.literal((("\u4EFB\u52A1" + "\u5DF2") + "\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01")), false);
         }
      } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 3.0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 3.0
            && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 3.0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 3.0
            && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 3.0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh <= 1) {
         {
            // Runs when no slot holds 3 and rwdh is below 1, because rwdh >= 1 was already taken
            // by the previous branch. For example, rwdh 0 becomes 1, so the first call only counts
            // and the next call claims a slot. This method only ever increases rwdh. If this
            // branch is also skipped, some slot holds 3, and the last else-if sends a message
            // telling the player to finish the quest already taken.
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.rwdh = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh + 1;
            _vars.markSyncDirty();
         }
      } else if (entity instanceof Player _player && !_player.level().isClientSide())
         _player.displayClientMessage(Component.literal((("\u4F60\u5DF2" + "\u63A5\u53D6") + "\u6B64\u4EFB\u52A1\uFF01\u8BF7\u5148\u5B8C\u6210\uFF01")), false);
   }
}

/*
 * Handles one use of an item stack. An iron ingot in the off hand repairs the stack. Otherwise the
 * stack is worn down and the use is counted in the entity's sjlg scoreboard score. When that count
 * reaches 20 and the zhenyuan, cost and score checks pass, a gain is granted: sjlg resets, the
 * 十斤力蛊 and gjl scores rise, the lidao variables grow and zhenyuan is spent. Scores live on the
 * world scoreboard under the entity's scoreboard name, so they persist between calls, and
 * getEntityScore reads them as 0 when an objective is missing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ShiJinLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {

   /**
    * The entity may be null, but itemstack is used with no null check.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity == null)
         return;
      // An iron ingot in the off hand repairs the item by 10 and is consumed
      if (((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT ? 1 : 0) == 1) {
         // Lowers the damage value by 10, the same amount the other branch takes per use.
         itemstack.setDamageValue(itemstack.getDamageValue() - 10);
         (entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(1);
         if (world instanceof Level _level) {
            // On the server, a null player makes the sound play for everyone nearby. On the client
            // it is only played locally.
            if (!_level.isClientSide()) {
               _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
            } else {
               _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
            }
         }
      }
      else if (((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT ? 1 : 0) == 0) {
         // Wear and counting stop at 20. From then on this branch does nothing and the count stays
         // at 20 until a gain resets it, so a failed gain check is simply tried again on every
         // later use.
         if (getEntityScore("sjlg", entity) < 20) {
            // hurtAndBreak needs a ServerLevel, so a client-side call wears nothing but still
            // increments the score.
            if (world instanceof ServerLevel _level)
               itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
               });
            Entity _ent = entity;
            Scoreboard _scoreboard = _ent.level().getScoreboard();
            Objective _so = _scoreboard.getObjective("sjlg");
            {
               // The objective is created on first use, and getOrCreatePlayerScore starts a
               // missing entry at 0, so the first use stores 1.
               if (_so == null)
                  _so = _scoreboard.addObjective("sjlg", ObjectiveCriteria.DUMMY, Component.literal("sjlg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
               _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("sjlg", entity) + 1);
            }
         }
		 // After 20 uses, with enough zhenyuan and at most 10 previous gains, grant strength progress
		 if ( getEntityScore("sjlg", entity) >= 20
		      && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1200 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))
			  && getEntityScore("十斤力蛊", entity) <=10) {
			// The cost is 1200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
			// doubles through Math.pow. With jieduan 1 and zhuanshu 1: 2^5 = 32, and 32*1*3/96 =
			// 1, so the cost is 1200. With jieduan 0 the divisor is 0.5 and the cost is 2400. A
			// zhuanshu of 0 makes the divisor 0.0 and the cost infinite, so no finite zhenyuan
			// passes.
			GuChongCDProcedure.execute(entity, itemstack, 1200);
			   if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						 _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						 _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1, false);
					}
			   }
			   Entity _ent = entity;
				Scoreboard _scoreboard = _ent.level().getScoreboard();
				Objective _so = _scoreboard.getObjective("sjlg");
				{
					 if (_so == null)
							_so = _scoreboard.addObjective("sjlg", ObjectiveCriteria.DUMMY, Component.literal("sjlg"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					 // Resetting sjlg to 0 starts the next round of 20 uses.
					 _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				Entity _entp = entity;
				Scoreboard _scoreboard1 = _entp.level().getScoreboard();
				Objective _objsc = _scoreboard1.getObjective("十斤力蛊");
				{
					 if ( _objsc == null)
							_objsc = _scoreboard1.addObjective("十斤力蛊", ObjectiveCriteria.DUMMY, Component.literal("十斤力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					 // Combined with the <= 10 check, gains happen while this score is 0 to 10,
					 // which allows eleven gains in all.
					 _scoreboard1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entp.getScoreboardName()), _objsc).set(getEntityScore("十斤力蛊", entity) + 1);
				}
			   {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao + 5;
					 _vars.markSyncDirty();
				}
				if (( entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.2;
					 _vars.markSyncDirty();
				}
				Entity _ent2 = entity;
				Scoreboard _scoreboard2 = _ent2.level().getScoreboard();
				Objective _so2 = _scoreboard2.getObjective("gjl");
				{
					 if (_so2 == null)
							_so2 = _scoreboard2.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					 _scoreboard2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set(getEntityScore("gjl", entity) + 1);
				}
				{
					 Entity entity1 = entity;
					// The command runs only on the server, with permission level 4 and
					// CommandSource.NULL, so it is allowed and sends no feedback. It spawns 30
					// small white dust particles around the entity.
					if (!entity1.level().isClientSide() && entity1.getServer() != null)
					entity1.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity1.position(), entity1.getRotationVector(), entity1.level() instanceof ServerLevel _level ? _level : null, 4, entity1.getName().getString(), entity1.getDisplayName(), entity1.level().getServer(), entity1), ("particle minecraft:dust{color: [1.0, 1.0, 1.0], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30"));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost is recomputed here, and it matches the checked amount because
					// nothing in between changes jieduan or zhuanshu.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (1200 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
					 _vars.markSyncDirty();
				}
			}
		}
   }
   
	   /**
	    * Reading an objective that exists also creates a zero entry for the entity if it has none.
	    */
	   private static int getEntityScore(String score, Entity entity) {
		  Entity _ent = entity;
		  Scoreboard _scoreboard = _ent.level().getScoreboard();
		  Objective _so = _scoreboard.getObjective(score);
		  if (_so != null)
			 return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		  return 0;
	   }
}

/*
 * Runs one use of a held item, keyed on scoreboard objectives and the entity's PLAYER_VARIABLES
 * attachment, and does nothing unless the 冰肌玉骨蛊sy score is 0. A gold nugget in the offhand takes
 * the repair path. Otherwise the item takes 8 damage and the 金肺蛊 score counts up to 20. At 20,
 * with enough zhenyuan and 金肺蛊sy at most 10, the procedure starts a cooldown, resets the count,
 * raises 金肺蛊sy, charges zhenyuan, and adds to daohen_jindao and the smz score.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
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

public class JinfeiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public JinfeiguYouJiKongQiShiShiTiDeWeiZhiProcedure() {
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getEntityScore yields 0 for a missing objective, so an entity that has never had a
		// 冰肌玉骨蛊sy score also passes this gate.
		if (getEntityScore("冰肌玉骨蛊sy", entity) == 0) {
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.GOLD_NUGGET) == true) {
				// a gold nugget in the offhand repairs the item
				itemstack.setDamageValue(itemstack.getDamageValue() - 8);
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// The server broadcasts the sound with no excluded player, while a client call
				// plays it only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.GOLD_NUGGET) == false) {
				// The count only grows while below 20. The test below runs in the same call, so a
				// count of 19 becomes 20 here and can trigger at once.
				if (getEntityScore("金肺蛊", entity) < 20) {
					// Damage is applied only on a ServerLevel, with no owning entity and an empty
					// break callback.
					if (world instanceof ServerLevel _level) {
						itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
						});
					}
					{
						// The objective is created on first write so the set has somewhere to
						// store the value.
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("金肺蛊");
						if (_so == null)
							_so = _sc.addObjective("金肺蛊", ObjectiveCriteria.DUMMY, Component.literal("金肺蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((getEntityScore("金肺蛊", entity) + 1));
					}
				}
				// The cost is 36000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan
				// 1 and zhuanshu 1 the divisor is 32·1·3/96 = 1, so the cost is 36000. At jieduan
				// 2 the divisor is 2, giving 18000. The same expression is subtracted below.
				if (getEntityScore("金肺蛊", entity) >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 36000
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
						&& getEntityScore("金肺蛊sy", entity) <= 10) {
					GuChongCDProcedure.execute(entity, itemstack, 1200);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					{
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("金肺蛊");
						if (_so == null)
							_so = _sc.addObjective("金肺蛊", ObjectiveCriteria.DUMMY, Component.literal("金肺蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Resetting to 0 means 20 more non-nugget uses are needed before the next
						// trigger.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					}
					{
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("金肺蛊sy");
						if (_so == null)
							_so = _sc.addObjective("金肺蛊sy", ObjectiveCriteria.DUMMY, Component.literal("金肺蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Values 0 through 10 pass the check above, so from a fresh start this
						// allows 11 triggers.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((getEntityScore("金肺蛊sy", entity) + 1));
					}
					{
						// Each field reads its own old value before it is written, and
						// markSyncDirty flags the change for syncing.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + 5;
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 36000
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					{
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("smz");
						if (_so == null)
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 60));
					}
				}
			}
		}
	}

	/**
	 * Returns 0 for a missing objective without creating it. When the objective exists,
	 * getOrCreatePlayerScore adds an entry for the holder if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}

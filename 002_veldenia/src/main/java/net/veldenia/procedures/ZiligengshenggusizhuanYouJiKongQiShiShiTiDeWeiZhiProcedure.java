/*
 * Handles one use of the item when the user's zhenyuan covers a cost worked out from jieduan and
 * zhuanshu. In that case it heals the user and passes the item with 500 to GuChongCDProcedure. It
 * then plays an animation and a sound, wears the item, and deducts the same cost. Every effect
 * sits under that one zhenyuan check, so a user who is short gets nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Use handler for ZILIGENGSHENGGUSIZHUAN (rank 4): heals the user for zhenyuan in the form of
 * ZiLiGengShengGu3DangYouJiKongQiShiShiTiDeWeiZhiProcedure, its nearest original sibling (rank 3),
 * with that sibling's cost base 75000, cooldown 500, wear 5 and heal (none of its own is stated
 * anywhere).
 */
public class ZiligengshenggusizhuanYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Cost example: with jieduan 1 and zhuanshu 4, 2^(1 + 16) = 131072, and times 4 times 3 over
	 * 96 gives 16384, so the cost is 75000 / 16384 ≈ 4.58. Math.pow makes the whole expression a
	 * double. At zhuanshu 0 the divisor is 0 and the cost is infinite, so the check fails.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Use needs zhenyuan of at least 75000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96).
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 75000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// The heal is ((gjl score * 2 + 1) + daohen_lidao * 0.001) * (WEI_LI_FAN_BEI amplifier + 1),
			// as ZiLiGengShengGu3 heals.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) (_entity.getHealth() + ((getEntityScore("gjl", entity) * 2 + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao * 0.001)
						* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)));
			// The heal above has already run, and setHealth caps it at maximum health. For
			// example, gjl score 3, daohen_lidao 500 and a WEI_LI_FAN_BEI amplifier of 1 add (7 +
			// 0.5) * 2 = 15 points. The item stack and 500 go to GuChongCDProcedure next.
			GuChongCDProcedure.execute(entity, itemstack, 500);
			// On the client the animation plays locally. On the server a message goes to every
			// player in the user's dimension. The Player checks skip both for non-player users.
			if (world.isClientSide() && entity instanceof Player _player)
				SetupAnimationsProcedure.setAnimationClientside(_player, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// On the server, playSound with a null player sends the sound to everyone nearby,
			// while on the client it is played only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Durability drops by 5 only on the server, and the empty callback means nothing extra
			// runs when the item breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
				});
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is recomputed from jieduan and zhuanshu, which nothing above changes,
				// so exactly the amount that was checked is deducted.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 75000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, or 0 when that objective does not exist.
	 * getOrCreatePlayerScore adds a 0 entry for the holder if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		int result = 0;
		Scoreboard _sco = entity.level().getScoreboard();
		Objective _obj = _sco.getObjective(score);
		if (_obj != null)
			result = _sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).get();
		return result;
	}
}

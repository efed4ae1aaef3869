/*
 * Spends zhenyuan to use the held item. The cost shrinks as jieduan and zhuanshu grow. When the
 * entity can pay, the code deducts the cost, puts the item on cooldown and removes one matching
 * item. It also plays an animation, a sound and particles, and raises stored progress values. The
 * cost expression appears twice, once in the test and once in the subtraction, so the two must
 * stay identical. A per-player scoreboard objective, read through getEntityScore, caps the
 * dahen_zhidao reward.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class LeXueGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 51200 divided by 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96. For jieduan 1 and
		// zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 51200. For jieduan 2 and zhuanshu
		// 2 it is 1024·6/96 = 64, giving 800.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (double) (2048000 / 40) / (Math.pow(2,
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / (double) 96)) {
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (double) (2048000 / 40) / (Math.pow(2,
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / (double) 96);
			// Marks the attachment so the lowered zhenyuan is synced to the client.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 2000);
			// The client starts the animation locally, while the server broadcasts it to every
			// player in the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", (entity.getId()), false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Removes at most one item of the used stack's type, searching the inventory and
				// the crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				// On the server, a null player means everyone nearby hears the sound, the user
				// included; the client branch only plays it locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, (float) 1, (float) 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
				}
			}
			// Particles are only sent from the server side.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// Each use made while the score is below 20 adds 15 dahen_zhidao and raises the score
			// by one, so this bonus stops after twenty uses per scoreboard name.
			if (getEntityScore("乐学蛊", entity) < 20) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao + 15;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("乐学蛊");
				// The objective is created on first use so that the score can be stored.
				if (_so == null)
					_so = _sc.addObjective("乐学蛊", ObjectiveCriteria.DUMMY, Component.literal("乐学蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("乐学蛊", entity) + 1);
			}
			// This bonus has no cap and is granted on every use while zhuanshu is exactly 3.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.3;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist; otherwise it fetches the holder's score,
	 * creating the entry if it is missing.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}
}

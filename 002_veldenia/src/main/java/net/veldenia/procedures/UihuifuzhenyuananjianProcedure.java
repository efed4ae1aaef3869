/*
 * Starts a restore action, gated on player state and effects, that applies timed effects and
 * closes the open screen. It runs only when zhongzu is 0, LianGu is false, and the entity has
 * neither the CHENMO effect nor the ZHEN_YUAN_HUI_FU_LENG_QUE effect. When it runs, it turns the
 * "dazuo" animation off, grants a restore effect with slowness, and starts that same cooldown
 * effect, which blocks the next call until it expires.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class UihuifuzhenyuananjianProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The cooldown effect added below is part of this condition, so repeated calls do nothing
		// for as long as it lasts.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0 ? true : false)
				&& !entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))
						&& !(entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.ZHEN_YUAN_HUI_FU_LENG_QUE)))) {
			{
				// The animation flag is set to false on both sides: the client updates it locally,
				// and the server sends a message to every player in the entity's dimension.
				boolean _setval = false;
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "dazuo", _setval);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("dazuo", entity.getId(), _setval));
			}
			// The effect level comes from zhuanshu cast to int, so a fractional value is
			// truncated; the effect lasts 200 ticks, and the two false flags mark it as
			// non-ambient with hidden particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHUIFUZHENYUAN, 200, (int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu, false, false));
			// Slowness with amplifier 100 for the same 200 ticks pins the entity in place while
			// the restore effect runs.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 100, false, false));
			// The cooldown is added last and lasts 10000 ticks; adding it is what makes the gate
			// at the top fail on later calls.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHEN_YUAN_HUI_FU_LENG_QUE, 10000, 0, false, false));
			// Closing the container dismisses the screen the action was triggered from.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}

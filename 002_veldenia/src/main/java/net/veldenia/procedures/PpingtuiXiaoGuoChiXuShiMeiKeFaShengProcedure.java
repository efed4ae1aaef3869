/*
 * Re-applies short effects and an animation each time it is called. On the server a living entity
 * gets Slowness and CHENMO for 5 ticks each. For players, the client starts the "pingtui"
 * animation locally, while the server sends it to every player in the entity's dimension.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class PpingtuiXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
			_livEnt.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 10, false, false));
		if (world.isClientSide() && entity instanceof Player)
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "pingtui", false);
		if (!world.isClientSide() && entity instanceof Player) {
			PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("pingtui", entity.getId(), false));
		}
		if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
			_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 5, 0, false, false));
	}
}

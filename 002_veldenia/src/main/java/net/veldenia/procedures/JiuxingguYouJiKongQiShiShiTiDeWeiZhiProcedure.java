/*
 * Runs an item's use action in one of two ways, chosen by the entity's offhand item. With
 * XINGXINGSHI in the offhand, one is consumed to repair 8 damage and an eating sound plays.
 * Otherwise, if zhenyuan covers the cost, it is spent and the stack takes 8 damage. Healing and a
 * second effect are then applied, with durations scaled by missing health, and particles and an
 * animation are sent out. GuChongCDProcedure then runs with 100000. A zhuanshu of exactly 3 also
 * raises liupai_xingdao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class JiuxingguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// For a non-living entity the lookup falls back to an empty stack, which never matches
		// XINGXINGSHI.
		if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get()) {
			// The repair comes before the offhand stack is shrunk, and both changes are made
			// directly on the stacks themselves.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level) {
				// On the server the sound is played with no excluded player, so nearby players
				// hear it. On the client it plays only locally.
				if (!world.isClientSide()) {
					((Level) world).playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					((Level) world).playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
		}
		// This runs only when no XINGXINGSHI was used above, so using the last one does not also
		// run this branch. An active HEAL also blocks it. The cost uses the same scaling with
		// 60000: jieduan 1 and zhuanshu 1 cost 60000, and zhuanshu 0 makes the cost infinite.
		else if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.HEAL))
				|| ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get())) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 60000.0
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same cost that the check just compared against, then marks the
				// variables for syncing.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 60000.0
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The stack is damaged only on the server, and the break callback does nothing here.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkbrk -> {
				});
			// The duration in ticks is missing health times (1 + daohen_jindao * 0.001) times each
			// amplifier plus one, cast to int. For max health 20, health 12, daohen_jindao 0 and
			// neither effect, it comes to 8. LIANG_XING_HUI_YING at amplifier 1 doubles that to
			// 16. At full health the duration is 0. HEAL is added with amplifier 1.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEAL,
						(int) (1 * ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
								* (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao * 0.001)
								* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LIANG_XING_HUI_YING) ? _livEnt.getEffect(VeldeniaModMobEffects.LIANG_XING_HUI_YING).getAmplifier() : 0) + 1)
								* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)),
						1, false, false));
			// Uses the same duration formula, computed again from the health at this point, with
			// amplifier 0.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JJINFENGSONGSHUANGBUFF,
						(int) (1 * ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
								* (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao * 0.001)
								* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LIANG_XING_HUI_YING) ? _livEnt.getEffect(VeldeniaModMobEffects.LIANG_XING_HUI_YING).getAmplifier() : 0) + 1)
								* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)),
						0, false, false));
			// Sends five XINGXIU particles spread up to 3 blocks on each axis around the position,
			// with speed 0.1.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.XINGXIU.get(), x, y, z, 5, 3, 3, 3, 0.1);
			GuChongCDProcedure.execute(entity, itemstack, 100000);
			// The client plays the animation locally with the entity treated as a Player. The
			// server sends the animation message to all players in the entity's dimension, but
			// only when the entity is a Player.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide()) {
				if (entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			// This sits inside the zhenyuan branch, so using XINGXINGSHI never raises
			// liupai_xingdao. Any zhuanshu other than 3 leaves it unchanged.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_xingdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xingdao + 0.3;
				_vars.markSyncDirty();
			}
		}
	}
}

/*
 * Runs at most one of two actions for the given stack, and neither while the entity has the CHENMO
 * effect. With GUCAIXIANXUE in the offhand, one of it is used up to lower the stack's damage value
 * by 5. Otherwise the stack may activate, which starts a 400 cooldown through GuChongCDProcedure
 * and triggers an animation, 5 damage to the stack, sound and particles. It also takes the
 * zhenyuan cost, queues a XUEYIGUBUFF, removes 15 daode, deals half the user's maximum health as
 * damage and, at zhuanshu 2, adds 0.2 liupai_xuedao.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class XueyiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false)) {
			if (((entity instanceof LivingEntity _livEnt33 ? _livEnt33.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == true) {
				// Feeding lowers the same damage value that the activation branch limits to 100,
				// so feeding makes a worn stack usable again.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when nothing was fed above, so feeding the last GUCAIXIANXUE does not
			// also activate. Activation also needs damage of at most 100 and zhenyuan of 4400 over
			// the shared divisor. For zhuanshu 2 and jieduan 1 the divisor is 512*2*3/96 = 32,
			// giving a cost of 137.5.
			else if ((((entity instanceof LivingEntity _livEnt57 ? _livEnt57.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == false) && itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 4400 / ((Math
							.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))
							* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3)
							/ 96)) {
				GuChongCDProcedure.execute(entity, itemstack, 400);
				// On the client the animation is set directly on this entity, cast to Player. On
				// the server a message goes to every player in the entity's dimension so that
				// their clients play it too.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				if (world instanceof ServerLevel _level) {
					// The stack takes 5 damage only on a server level, with no player passed and a
					// break callback that does nothing.
					itemstack.hurtAndBreak(5, _level,
							null, _stkprov -> {
							});
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Particles are sent only from the server, and the two calls use different types,
				// counts and spreads.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 4400
									/ ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))
											* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3)
											/ 96);
					_vars.markSyncDirty();
				}
				// The buff is queued with a delay argument of 20 and is added only on the server
				// side. Its duration is read when the task runs: 400 * zhoudao_shijian_baifenbi *
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
				// ZHOUDAOSHIJIANBUFF amplifier * 10, cast to int, where an absent buff counts as
				// amplifier 0. With baifenbi 1.5, no buffs and zhoudao_shijian 20, that is
				// 400*1.5*1 + 20 + 0 = 620.
				VeldeniaMod.queueServerWork(20, () -> {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XUEYIGUBUFF, (int) (400
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt106 && _livEnt106.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt106.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((((entity instanceof LivingEntity _livEnt118 && _livEnt118.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt118.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10))),
								0, false, false));
				});
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 15;
					_vars.markSyncDirty();
				}
				// The user takes half their maximum health as FELL_OUT_OF_WORLD damage, after the
				// daode loss and after the buff is queued.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)),
						(float) (((entity instanceof LivingEntity _livEnt145 ? _livEnt145.getMaxHealth() : -1) * 0.5)));
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.2d;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

}

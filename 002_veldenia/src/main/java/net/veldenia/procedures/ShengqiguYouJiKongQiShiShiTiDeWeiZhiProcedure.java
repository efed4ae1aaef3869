/*
 * Handles one use of an item stack by an entity that lacks the CHENMO effect. If an offhand
 * WUZHUANSHENGQI is present, one is spent to lower the stack's damage by 5 and the strider eating
 * sound plays. Otherwise, while damage is at most 100, several things happen. The cooldown
 * procedure runs and the stack is damaged. The "qidaoshifadonghua2" animation plays for the user
 * and other players. Regeneration and two healing effects are granted, with durations scaled by
 * the player's zhoudao_shijian values and buffs. For zhuanshu 5 the use also counts toward
 * liupai_qidao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class ShengqiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only living entities can carry the effect, so a non-living entity counts as lacking
		// CHENMO and continues.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == true)) {
			// Wuzhuan Shengqi in the offhand is consumed to restore durability
			if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.WUZHUANSHENGQI.get()) == true) {
				// The offhand match is by Item identity only, so any offhand WUZHUANSHENGQI stack
				// works regardless of its data.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				if (entity instanceof LivingEntity _livingEntity) {
					ItemStack _setstack = _livingEntity.getOffhandItem();
					// getOffhandItem returns the live slot stack, so shrinking it here spends one
					// item from the offhand.
					_setstack.shrink(1);
				}
				if (world instanceof Level _level) {
					// The server plays the sound to nearby players without excluding anyone, and
					// the client plays it only for itself, so the sound is heard whichever side
					// runs this.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(
										ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(
										ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when nothing was used above, so using the last item does not also run
			// this branch. A use is refused once damage is above 100, and each use adds 15 damage
			// on the server.
			else if ((((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.WUZHUANSHENGQI.get()) == false)
					&& ((itemstack).getDamageValue() <= 100)) {
				GuChongCDProcedure.execute(entity, itemstack, 200);
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(15, _level, null, item -> {
					});
				// The client starts the animation locally, while the server sends the same message
				// to every player in the entity's dimension; a non-player entity gets no message.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua2", false);
				if (!world.isClientSide() && (entity instanceof Player)) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua2",
									entity.getId(), false));
				}
				// Duration is (int)(600 * zhoudao_shijian_baifenbi * (buff amplifier + 1) +
				// zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier). For example, baifenbi 1.0
				// with a baifenbi buff at amplifier 1 gives 600*1*2 = 1200; adding zhoudao_shijian
				// 20 and a ZHOUDAOSHIJIANBUFF at amplifier 2 gives 1200+20+20 = 1240 ticks. With
				// no buffs and zhoudao_shijian 0, it is 600. The effect is REGENERATION at
				// amplifier 15, ambient and visible.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, (int) (600 * entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
							* (((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEnt
													.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													.getAmplifier()
											: 0)
									+ 1)
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + 10
									* ((entity instanceof LivingEntity _livEnt
											&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															.getAmplifier()
													: 0)),
							15, true, true));
				// Same duration formula with base 40; this is HEAL at amplifier 15, added only on
				// the server.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, (int) (40 * entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
							* (((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEnt
													.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													.getAmplifier()
											: 0)
									+ 1)
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + 10
									* ((entity instanceof LivingEntity _livEnt
											&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															.getAmplifier()
													: 0)),
							15, true, true));
				// Base 1000 with amplifier 1. This second HEAL is added while the amplifier-15 one
				// is active, so LivingEntity.addEffect decides how the two combine.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, (int) (1000 * entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
							* (((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEnt
													.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													.getAmplifier()
											: 0)
									+ 1)
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + 10
									* ((entity instanceof LivingEntity _livEnt
											&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															.getAmplifier()
													: 0)),
							1, true, true));
				// Only zhuanshu 5 counts the use. liupai_qidao rises by 1 each time, and
				// markSyncDirty is then called on the same player data.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 1);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}
}

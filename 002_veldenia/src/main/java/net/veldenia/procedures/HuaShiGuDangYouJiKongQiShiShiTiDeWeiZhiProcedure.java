/*
 * Lets a living entity use the item stack passed in, which is either repaired with a porkchop or
 * activated. A porkchop in the offhand takes priority: one is eaten and the stack's damage drops
 * by 10. Otherwise the stack activates when four things hold: its damage is at most 100, the
 * entity has enough zhenyuan, HUA_SHI_GU_1 is not active, and the entity has player variables.
 * Activation adds 10 damage, applies HUA_SHI_GU_1 and Strength for a shared computed duration,
 * deducts the zhenyuan cost, and plays sound, particles and the cuidongguchong2 animation.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuaShiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both offhand reads return the same held stack, so shrink(1) removes one porkchop from
		// the entity's actual offhand. Repair lowers the damage value, which is the opposite of
		// the +10 from hurtAndBreak on activation.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.PORKCHOP ? true : false) {
			itemstack.setDamageValue((itemstack.getDamageValue() - 10));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server a null player means every nearby client hears the sound,
					// including the user. On the client only the local player hears it.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
		}
		// This runs only when no porkchop was eaten above, so eating the last one does not also
		// activate.
		else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.PORKCHOP ? false : true) {
			// Each activation adds 10 damage, so repeated activations without repair stop once the
			// damage value passes 100.
			if (itemstack.getDamageValue() <= 100) {
				// The cost is 150 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double
				// arithmetic. Example: jieduan 1 and zhuanshu 1 give 2^5 = 32, then 32·1·3/96 = 1,
				// so the cost is 150 zhenyuan.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 150
						/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
					// While HUA_SHI_GU_1 is already active, nothing in this branch runs, so
					// activation cannot stack or refresh.
					if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HUA_SHI_GU_1)) ? false : true) {
						// Damage is applied only on the server. No entity is passed, and the break
						// callback does nothing.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(10, _level, null, item -> {});
						GuChongCDProcedure.execute(entity, itemstack, 100);
						// The duration in ticks is (int)(200 · zhoudao_shijian_baifenbi ·
						// (amplifier of ZHOUDAOSHIJIANBAIFENBIBUFF + 1) + zhoudao_shijian + 10 ·
						// amplifier of ZHOUDAOSHIJIANBUFF), and a missing buff counts as 0.
						// Example: baifenbi 1, shijian 0 and no buffs give 200 ticks.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUA_SHI_GU_1, ((int) (200
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
									* (((entity instanceof LivingEntity _livEntEff26 && _livEntEff26.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEntEff26.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1)
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
									+ 10 * ((entity instanceof LivingEntity _livEntEff31 && _livEntEff31.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
											? _livEntEff31.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0))), 0, false, false));
						// Strength uses the same duration formula, so both effects end together.
						// Its amplifier is (int)(2 · (daohen_lidao · 0.001 + 1)). Example: lidao 0
						// gives amplifier 2, and lidao 500 gives (int)3.0 = 3.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, ((int) (200
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
									* (((entity instanceof LivingEntity _livEntEff35 && _livEntEff35.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEntEff35.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1)
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
									+ 10 * ((entity instanceof LivingEntity _livEntEff40 && _livEntEff40.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
											? _livEntEff40.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0))), (int) (2 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao * 0.001 + 1)), false, false));
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
										1, false);
							}
						}
						// sendParticles exists only on ServerLevel and forwards the particles to
						// clients, so client calls of this method show none.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The cost here must stay identical to the check above. Otherwise the
							// check and the deduction could disagree and zhenyuan could go below
							// the amount that was tested.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 150
									/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
											+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
							_vars.markSyncDirty();
						}
						// The client starts the animation locally, while the server broadcasts it
						// to every player in the entity's dimension, so each side runs one path.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false),
									new CustomPacketPayload[0]);
						// Only entities whose zhuanshu is exactly 1 gain 0.1 liupai_lidao per
						// activation.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.1);
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}

/*
 * Handles a use of itemstack by an entity that does not have the CHENMO effect, in one of two
 * ways. If the offhand holds GUCAIXIANXUE, one of it is eaten to repair the stack by 5. If not,
 * the stack's damage is at most 100 and zhenyuan covers a cost built from jieduan and zhuanshu,
 * the code does the following. It starts a cooldown, plays the cuidongguchong2 animation, a sound
 * and particles, and damages the stack by 5. It then pays the cost, grants ZXUEZOU for a computed
 * time, deals 10 damage and changes player variables.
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

public class XieZouGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity can never have the effect, so it passes this gate. An entity under
		// CHENMO does nothing at all.
		if (((entity instanceof LivingEntity _livEnt141 && _livEnt141.hasEffect(VeldeniaModMobEffects.CHENMO)) == false)) {
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == true) {
				// Lowering the damage value repairs the stack by 5 points, and one offhand item is
				// then used up.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// The server plays the sound with no excluded player, so players nearby hear it. A
				// client-side call plays it only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT
										.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT
										.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when nothing was fed above, so a call that feeds never also activates,
			// even with the last item.
			else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == false) {
				// Only stacks with a damage value of 100 or less can activate. Any higher damage
				// skips the whole branch.
				if (itemstack.getDamageValue() <= 100) {
					// The cost is 41400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed
					// in double because of Math.pow. With jieduan 1 and zhuanshu 1: 2^5 = 32,
					// 32*1*3/96 = 1, so the cost is 41400. With jieduan 2 and zhuanshu 2: 2^10 =
					// 1024, 1024*2*3/96 = 64, so the cost is 646.875. With zhuanshu 0 the divisor
					// is 0.0, the cost is infinite and the check fails for any finite zhenyuan.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 41400 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
						GuChongCDProcedure.execute(entity, itemstack, 450);
						// The animation is set directly on the client. On the server it is sent as
						// a message to every player in the entity's dimension.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
						}
						{
							ItemStack itemstackToDamage = itemstack;
							// Damage is applied only on the server. hurtAndBreak, given a null
							// entity and an empty callback, adds 5 damage and can break the stack.
							if (world instanceof ServerLevel serverLevel2) {
								itemstackToDamage.hurtAndBreak(5, serverLevel2, null, _stkprov -> {
								});
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT
												.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT
												.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This subtracts the same cost expression as the check above, so
							// zhenyuan drops by the amount that was tested.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
									- 41400 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
							_vars.markSyncDirty();
						}
						// Duration in ticks is (int)(350 * zhoudao_shijian_baifenbi * (A + 1) +
						// zhoudao_shijian + B * 10). A and B are the amplifiers of
						// ZHOUDAOSHIJIANBAIFENBIBUFF and ZHOUDAOSHIJIANBUFF, or 0 when absent.
						// With baifenbi 1, shijian 0, A = 1 and B = 2: 350*1*2 + 0 + 20 = 720.
						// Amplifier 0 of either buff gives the same result as not having it.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZXUEZOU,
									(int) (350 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
											* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
													+ (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0)
													* 10),
									0, false, false));
						// Deals 10 damage of the fell_out_of_world type, whose holder is looked up
						// from the world's registries.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 10);
						// Only zhuanshu 3 gains 0.3 liupai_xuedao on each activation.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao) + 0.3;
								_vars.markSyncDirty();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// daode drops by 3 on every activation, whatever the zhuanshu.
							_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode) - 3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

/*
 * Handles one use of an item stack, and does nothing while the entity has the CHENMO effect.
 * Sneaking with a bookshelf in the offhand spends that bookshelf to take 8 off the stack's damage.
 * Not sneaking, with no offhand bookshelf and damage at most 100, spends zhenyuan from the
 * entity's PLAYER_VARIABLES to put the item on cooldown, damage it by 8 and grant NIANTOUHUIFU,
 * with an animation, sound and particles.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class JizhiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Every branch below reads the entity's effects, offhand or data, so a null entity returns
		// at once.
		if (entity == null)
			return;
		if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)))) {
			// The sneaking repair path ignores zhenyuan, the cooldown and the damage limit of the
			// other path.
			if (entity.isShiftKeyDown()) {
				if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).getItem() == Blocks.BOOKSHELF.asItem())) {
					(itemstack).setDamageValue(((itemstack).getDamageValue() - 8));
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).shrink(1);
					// The server plays the sound for nearby players, while a client-side call
					// plays it only locally, so the sound is heard whichever side runs this.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else if (!(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.OFFHAND) : ItemStack.EMPTY).getItem() == Blocks.BOOKSHELF.asItem()))
					&& (itemstack).getDamageValue() <= 100) {
				// The cost is 43240 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
				// arithmetic. For example, jieduan 1 and zhuanshu 1 give 32 * 3 / 96 = 1, so the
				// cost is 43240, and jieduan 2 gives 21620. A zhuanshu of 0 makes the divisor 0,
				// so the cost is infinite and the check fails for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 43240
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The cost expression is written out again here, so it must stay identical
						// to the check above.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- 43240
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
						_vars.markSyncDirty();
					}
					// 2000 ticks is 100 seconds at the normal 20 ticks per second.
					if (entity instanceof Player _player)
						_player.getCooldowns().addCooldown(itemstack.getItem(), 2000);
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					// The client call above reaches only the local client, so the server sends the
					// animation to every player in the entity's dimension.
					if (!world.isClientSide() && entity instanceof Player) {
						{
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
						}
					}
					// The 8 damage, applied only on the server, equals what one bookshelf restores
					// on the repair path, and the break callback is empty.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
						});
					if (entity instanceof LivingEntity _entity) {
						// The duration in ticks is (int)(1500 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
						// ZHOUDAOSHIJIANBUFF amplifier), where a missing buff counts as 0. For
						// example, baifenbi 1 with zhoudao_shijian 100 gives 1600, or 3100 with a
						// baifenbi buff of amplifier 1.
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.NIANTOUHUIFU, (int) ((25) * 60 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
									* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
											+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)) * 10)),
									25, (true), (true)));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// Only a zhuanshu of exactly 3 adds 0.3 to liupai_zhidao on each successful
					// use.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

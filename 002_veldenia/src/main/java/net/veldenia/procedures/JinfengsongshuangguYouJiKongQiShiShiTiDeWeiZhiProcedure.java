/*
 * Runs the use action for an item stack held by an entity, and the sneak state picks one of two
 * paths. While sneaking with a golden apple in the offhand, the apple is eaten to repair the
 * stack. Otherwise, if several gates pass, zhenyuan is spent, a 15000-tick cooldown starts and the
 * stack takes 8 damage. The entity then plays an animation, gets a JJINFENGSONGSHUANGBUFF effect
 * and a heal effect, and sounds and particles play at x, y, z. The entity's attached player
 * variables are read and written throughout, and each write is followed by markSyncDirty.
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class JinfengsongshuangguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			// Only the offhand is checked, and a non-living entity counts as holding nothing here,
			// so the repair never runs for it.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == Items.GOLDEN_APPLE ? true : false) == true) {
				// Lowering the damage value repairs the stack by 8 points, and one apple is
				// consumed for each repair.
				itemstack.setDamageValue((itemstack.getDamageValue() - 8));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server plays the sound for nearby players and the client plays it
						// locally, so the sound is heard whichever side calls this.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
								1, false);
					}
				}
			}
		} else {
			// Every gate must hold: no golden apple in the offhand (so a sneak-less use with an
			// apple does nothing), no CHENMO effect, damage at most 100, enough zhenyuan, and
			// JJINFENGSONGSHUANGBUFF not already active.
			if ((((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == Items.GOLDEN_APPLE ? true : false) == false)
					&& (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false) == false)
					&& (itemstack.getDamageValue() <= 100)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1536000
							/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
									/ 96d)))
					&& (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.JJINFENGSONGSHUANGBUFF)) ? true : false) == false)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The same formula as the gate is subtracted here, so the amount deducted
					// matches the amount just checked.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- (1536000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
									/ 96d));
					_vars.markSyncDirty();
				}
				// A non-player entity gets no vanilla cooldown, but GuChongCDProcedure is still
				// called with the same 15000 ticks.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 15000);
				GuChongCDProcedure.execute(entity, itemstack, (15000));
				// The damage is applied only on the server, with a callback that does nothing.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				// The client starts the animation locally, and the server sends it to every player
				// in the entity's dimension.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				}
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Duration in ticks is 15000 · zhoudao_shijian_baifenbi · (1 + amplifier of
				// ZHOUDAOSHIJIANBAIFENBIBUFF) + zhoudao_shijian + 10 · amplifier of
				// ZHOUDAOSHIJIANBUFF, truncated to int. For example, baifenbi 1, no buffs and
				// zhoudao_shijian 0 gives 15000 ticks, and a ZHOUDAOSHIJIANBAIFENBIBUFF amplifier
				// of 1 doubles it to 30000.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JJINFENGSONGSHUANGBUFF, (int) (15000
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * (1 + (((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0))
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian) + 10 * (((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt
											.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)))),
							1, false, false));
				// Uses the same scaling as the buff above but a base of 120, so the defaults give
				// 120 ticks of heal at amplifier 10.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, (int) (120
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * (1 + (((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0))
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian) + 10 * (((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt
											.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)))),
							10, false, false));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Particles are sent only from the server, so a client-side call shows none.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// Only a zhuanshu of exactly 4 also raises liupai_jindao by 0.8 on each successful
				// use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao) + 0.8;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

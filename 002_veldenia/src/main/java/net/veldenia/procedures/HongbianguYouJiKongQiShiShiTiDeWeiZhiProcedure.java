/*
 * Runs the use action of a durability-based item. Sneaking with SHAN_GUANG_GU in the offhand eats
 * one of them to repair the item by 5. A normal use, allowed only at damage 100 or less, spends
 * zhenyuan from the user's PLAYER_VARIABLES, wears the item by 5 and grants a 20-tick
 * HONGBIANGUBUFF effect. The zhenyuan cost is one formula of jieduan and zhuanshu, written out
 * twice: once for the affordability check and once for the deduction. Sounds, particles, the
 * effect and the wear follow only when that check passes, and an entity under CHENMO gets nothing.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HongbianguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities count as not having CHENMO, so they pass this guard; the offhand
		// lookups below then see an empty stack, which never matches SHAN_GUANG_GU.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) )) {
			if (entity.isShiftKeyDown()) {
				if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())) {
					// Each call repairs by 5 and takes exactly one offhand SHAN_GUANG_GU, however
					// many are held.
					itemstack.setDamageValue((itemstack.getDamageValue() - 5));
					(entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						// The server plays the sound for nearby players, while the client branch
						// plays it only locally, so it is heard whichever side runs this.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())) {
			} else if (itemstack.getDamageValue() <= 100) {
				// Reached only when not sneaking, with no SHAN_GUANG_GU in the offhand (that case
				// does nothing), and at damage 100 or less. Cost = 1536000 / (2^(jieduan +
				// 4·zhuanshu) · zhuanshu · 3 / 96). For example, jieduan 2 and zhuanshu 2 give
				// 2^10 = 1024, then 1024·2·3/96 = 64, so the cost is 24000. With zhuanshu 0 the
				// divisor is 0.0, the cost is infinite and the check fails for any finite
				// zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1536000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
					GuChongCDProcedure.execute(entity, itemstack, 60);
					// Wear of 5 is applied on the server only, and the break callback adds no
					// extra action.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkOnBrk -> {
						});
					// Amplifier = (int)(base · (1 + daohen_guangdao · 0.001) · (WEI_LI_FAN_BEI
					// amplifier + 1)), with base 2 by day and 1 otherwise, including when world is
					// not a Level. For example, day, daohen_guangdao 500 and WEI_LI_FAN_BEI
					// amplifier 1 give 2 · 1.5 · 2 = 6. The effect is neither ambient nor visible.
					if (world instanceof Level && ((Level) world).isDay()) {
						if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
							_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HONGBIANGUBUFF, 20,
									(int) ((2 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao) * 0.001)) * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)),
									false, false));
					} else {
						if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
							_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HONGBIANGUBUFF, 20,
									(int) ((1 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao) * 0.001)) * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)),
									false, false));
					}
					// This sound is queued through VeldeniaMod.queueServerWork with a delay of 5,
					// so it comes after the immediate sound below.
					VeldeniaMod.queueServerWork(5, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Particles are sent only from a ServerLevel, so a client-side call shows
					// none.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						// Subtracts the same cost the check used, recomputed from the current
						// values; the two formulas must change together or the deduction will no
						// longer match what was checked.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (1536000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// Only at zhuanshu exactly 4 does each successful use also add 0.8 to
					// liupai_guangdao.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao) + 0.8;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
		}
	}
}

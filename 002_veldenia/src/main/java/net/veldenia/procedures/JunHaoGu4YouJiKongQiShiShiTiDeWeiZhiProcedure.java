/*
 * Handles one use of a held item by a living entity that does not have the CHENMO effect. If its
 * offhand holds WANSHOUWANGLINGYANGJIAO, that item is eaten to repair the used item. Otherwise,
 * when zhenyuan covers a cost derived from jieduan and zhuanshu and JUNHAOGUBUFF is absent,
 * activation grants a fixed JUNHAOGUBUFF, calls GuChongCDProcedure, damages the item, plays
 * animation, sound and particles, and buffs the user's tagged creatures nearby. Zhenyuan is
 * deducted last. Effects, durability loss and particles are applied only on the server side.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JunHaoGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities cannot carry CHENMO and so pass; a living user with CHENMO gets no
		// effect at all.
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO) ? 1 : 0) == 0) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGJIAO.get() ? 1 : 0) == 1) {
				// Refuel lowers the damage by 2 and consumes one offhand item, with no zhenyuan
				// check.
				itemstack.setDamageValue(itemstack.getDamageValue() - 2);
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGJIAO.get() ? 1 : 0) == 0) {
				// Cost = 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For example,
				// jieduan 1 and zhuanshu 4 give 2^17 = 131072, 131072*4*3/96 = 16384, so the cost
				// is 93.75. With zhuanshu 0 the divisor is 0 and the cost is infinite.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.536E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96) && !((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.JUNHAOGUBUFF) : false))) {
					// Unlike the Strength buff below, this duration is a fixed 64000 ticks at
					// amplifier 1, independent of any zhoudao values.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JUNHAOGUBUFF, 64000, 1));
					{
						// Passes 40*15*4 = 2400 along with the user and the item.
						GuChongCDProcedure.execute(entity, itemstack, (40 * 15 * 4));
					}
					// Costs 2 durability, on the server only.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(2, _level, null, e -> {});
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					// The server sends the animation to the players in the user's dimension only
					// when the user is a Player.
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.goat_horn.sound.0")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.goat_horn.sound.0")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					Vec3 _center = new Vec3(x, y, z);
					// The box reaches 50 * (WEI_LI_FAN_BEI amplifier + 1) / 2 blocks each way: 25
					// without the effect, 50 at amplifier 1. It is sorted nearest first.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center)
							.inflate((50 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1) / 2d)),
									e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// Only veldenia:shengwu entities whose nudaozhuren equals the user's
						// display-name text are buffed.
						if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))
								&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals((entity.getDisplayName().getString()))) {
							// Duration = 3600 * zhoudao_shijian_baifenbi *
							// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
							// ZHOUDAOSHIJIANBUFF amplifier, read from the user. The amplifier is 9
							// * (WEI_LI_FAN_BEI amplifier + 1), which is 9 without the effect and
							// 18 at amplifier 1.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST,
										(int) (3600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt
												&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
												+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt22 && _livEnt22.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
														? _livEnt22.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0) * 10),
										9 * ((entity instanceof LivingEntity _livEnt44 && _livEnt44.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
												? _livEnt44.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
												: 0) + 1),
										true, true));
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Recomputes the gate's cost and subtracts it, e.g. 93.75 for jieduan 1
						// and zhuanshu 4.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1.536E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96);
						_vars.markSyncDirty();
					}
					// Only users with zhuanshu exactly 4 gain 0.4 liupai_shuidao.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.4;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

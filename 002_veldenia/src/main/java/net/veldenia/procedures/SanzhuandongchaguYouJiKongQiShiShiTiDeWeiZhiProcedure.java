/*
 * Runs an item ability for an entity that is not under CHENMO. If the offhand holds BAISHOUBAOYAN,
 * one is spent to lower the used item's damage value by 50, with an eating sound. Otherwise, if
 * zhenyuan covers a cost that shrinks as jieduan and zhuanshu rise, the cost is paid. An
 * animation, particles and a sound then play, and living entities within a 45-block cube around x,
 * y, z whose display name differs from the user's get GLOWING and DONGCHABUFF. Finally the item
 * loses one durability, zhuanshu 3 users gain liupai_yudao, and KONGJIANWENDINGCHENGDU stacks on
 * the user; each player-variable change is flagged with markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class SanzhuandongchaguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities count as lacking CHENMO, so only a living entity under that effect
		// is blocked from using the ability.
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0) {
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUBAOYAN.get()) ? 1 : 0) == 1) {
				{
					// Repair path: the item is not worn and no zhenyuan is spent, because the scan
					// branch below is skipped.
					ItemStack _ist = itemstack;
					(_ist).setDamageValue(((_ist).getDamageValue() - (50)));
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				{
					// On the server the sound is broadcast to nearby players (null source player);
					// on the client it plays only locally, so the call works from either side.
					Level _level = world instanceof Level _l ? _l : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
			// This runs only when no BAISHOUBAOYAN was used above, so using the last one does not
			// also run the scan branch.
			else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUBAOYAN.get()) ? 1 : 0) == 0) {
				// The cost is 12000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), evaluated in
				// double arithmetic. Example: zhuanshu 3, jieduan 1 gives 2^13 = 8192, then
				// 8192*3*3/96 = 768, so the cost is 12000/768 = 15.625. With zhuanshu 0 the
				// divisor is 0.0, the cost becomes infinity, and no finite zhenyuan passes.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (12000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						// Recomputes the same cost, so the formula here must stay identical to the
						// check above or the deduction will not match it.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (12000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)));
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = _setval;
						_vars.markSyncDirty();
					}
					// The client starts the animation for itself, while the server sends it to
					// every player in the dimension, so others see it too.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					// Called only after the cost is paid, passing the used item and 250.
					GuChongCDProcedure.execute(entity, itemstack, 250);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						Level _level = world instanceof Level _l ? _l : null;
						if (_level != null) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
					{
						final Vec3 _center = new Vec3(x, y, z);
						// inflate(22.5) around a zero-size box gives a 45-block cube centred on x,
						// y, z. The sort by squared distance only sets the order in which effects
						// are applied.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(45 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							// Entities are skipped by display-name text, not identity, so the user
							// is skipped, and so is any other entity that shows the same name.
							if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
								// Duration in ticks is (int)(200 * zhoudao_shijian_baifenbi *
								// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
								// ZHOUDAOSHIJIANBUFF amplifier * 10). For example, baifenbi 1 with
								// no buffs and zhoudao_shijian 0 gives 200 ticks. The amplifier is
								// 21, and ambient and visible are false.
								if (entityiterator instanceof LivingEntity _entity)
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
												(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
														+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10))),
												21, false, false));
								// Uses the same duration formula as GLOWING, so both effects end
								// together.
								if (entityiterator instanceof LivingEntity _entity)
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DONGCHABUFF,
												(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
														+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10))),
												21, false, false));
							}
						}
					}
					// Durability loss happens on the server only, and the break callback does
					// nothing.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
						});
					// Only a zhuanshu 3 user gains 0.3 liupai_yudao per successful use.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.3;
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_yudao = _setval;
							_vars.markSyncDirty();
						}
					}
					// The new amplifier is 2 plus the current one, so repeated uses stack. The
					// first gives amplifier 2, and a use while it lasts gives 4. Each use resets
					// the duration to 80 ticks.
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80, 2 + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0)), true, true));
				}
			}
		}
	}
}

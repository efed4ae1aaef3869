/*
 * Runs one use of an ice item for an entity. With Han Bing Cao in the off hand, it eats one herb
 * to repair the item. Otherwise, unless the entity has CHENMO_0 or CHENMO, it wears the item.
 * Then, when zhenyuan covers a cost built from jieduan and zhuanshu, it pays that cost and chills
 * living entities nearby. Player variables read through getData are shared state, and each change
 * here is followed by markSyncDirty so it gets synced. Sounds and animation check the side
 * themselves, so the method works when called on either side.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class BingBaoGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Han Bing Cao in the off hand is eaten to repair the item
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem() ? 1 : 0) == 1)) {
			// Damage value drops by 5 and one herb is used up; this branch replaces the attack
			// entirely, so no wear, cost or cooldown applies.
			itemstack.setDamageValue(itemstack.getDamageValue() - 5);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server broadcasts the sound to nearby players; the client only plays it
					// locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
					 BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
					 SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z,  BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
					 SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		} else {
			if (!(entity instanceof LivingEntity _livEntity280 && _livEntity280.hasEffect(VeldeniaModMobEffects.CHENMO_0))) {
				if (!(entity instanceof LivingEntity _livEntity281 && _livEntity281.hasEffect(VeldeniaModMobEffects.CHENMO))) {
					// The wear of 8 comes before the zhenyuan check, so it applies even when the
					// cost below cannot be paid.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
						});
					// Cost = 76800 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
					// arithmetic. With jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the
					// cost is 76800; with zhuanshu 2 it is 512*2*3/96 = 32, giving 2400. With
					// zhuanshu 0 the divisor is 0 and the cost is infinite.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (768 * 100) / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						GuChongCDProcedure.execute(entity, itemstack, 56 * 10);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The cost is recomputed here and must stay identical to the
							// expression in the check above.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- (768 * 100) / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// A zero-size box inflated by 25 covers a 50-block cube centred on the
							// position, with the hits sorted nearest first.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The caster is excluded by comparing display-name text, so other
								// entities showing the same name are skipped too; dropped items
								// and arrows are skipped as well.
								if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !((entityiterator instanceof ItemEntity) || (entityiterator instanceof Arrow))) {
									if (entityiterator instanceof LivingEntity _entity) {
										// Amplifier = 10 × the target's HHANLENG amplifier × the
										// caster's WEI_LI_FAN_BEI amplifier, each 0 when missing;
										// amplifiers 1 and 2 give 20. The effect lasts 40 ticks.
										if (!_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI, 40, 10 * ((entityiterator instanceof LivingEntity _entLivingEntity281 && _entLivingEntity281.hasEffect(VeldeniaModMobEffects.HHANLENG)) ? _entLivingEntity281.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) * ((entity instanceof LivingEntity _entLivingEntity284 && _entLivingEntity284.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _entLivingEntity284.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0), true, false));
									}
								}
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 50, 1, 2, 1, 0.1);
						// This second sound plays 5 ticks after the cast.
						VeldeniaMod.queueServerWork(5, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
									 BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
									 SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,  BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
									 SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						});
						// The server sends the animation to every player in the dimension, only
						// when the entity is a Player.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						if (!world.isClientSide() && (entity instanceof Player _pl))
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
								 BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								 SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,  BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								 SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Only zhuanshu exactly 3 gains 0.3 liupai_bingxuedao per paid cast.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao + 0.3;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}

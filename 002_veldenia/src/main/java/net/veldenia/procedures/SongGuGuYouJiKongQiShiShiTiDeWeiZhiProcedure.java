/*
 * Handles the use of a held item for an entity that lacks the CHENMO effect. With SHOUHANGHUGU in
 * the off hand, it consumes one of them and lowers the stack's damage by one. Otherwise, if the
 * entity's zhenyuan covers a cost derived from jieduan and zhuanshu, it wears the stack, plays an
 * animation, a sound and particles, applies SONGGU to nearby living entities and deducts the cost.
 * All values read and written come from the entity's PLAYER_VARIABLES attachment, and each write
 * calls markSyncDirty.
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
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class SongGuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This compares item types, not stack identity, so any main-hand stack of the same item
		// passes.
		if (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0
				&& (entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			if ((((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOUHANGHUGU.get()) ? 1 : 0) == 1) {
				// This branch repairs one damage point for each SHOUHANGHUGU consumed and never
				// checks zhenyuan.
				itemstack.setDamageValue((itemstack.getDamageValue() - 1));
				(entity instanceof LivingEntity _livEnt12 ? _livEnt12.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					// On the server the sound is broadcast with no excluded player; on the client
					// it is only played locally.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOUHANGHUGU.get()) == false
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.418e8
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// The cost is 1.418e8 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). With
				// jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 1.418e8.
				// With jieduan 1 and zhuanshu 2 it is 512*6/96 = 32, so the cost is 4,431,250.
				// With zhuanshu 0 the divisor is 0, the cost is positive infinity, and no finite
				// zhenyuan reaches this line.
				GuChongCDProcedure.execute(entity, itemstack, 2000);
				// Adds 99 damage, and only on a server level; no player is passed to the call.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(99, _level, null, _stkprov -> {
					});
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
				// The server sends the animation to every player in the entity's dimension, while
				// the client branch above starts it locally.
				if (!world.isClientSide())
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false),
								new CustomPacketPayload[0]);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Collects every entity in a 50-block cube centred on (x, y, z), which reaches
					// 25 blocks each way, sorted nearest first; the sort only sets the order in
					// which effects are applied.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// Entities whose type carries the veldenia:texiao tag are skipped.
						if ((entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:texiao")))) == false) {
							// Entities are excluded by display-name text, which skips the caster
							// and also any other entity whose name reads the same.
							if ((entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) == false) {
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
									// Duration is (int)(200 * zhoudao_shijian_baifenbi * (buff
									// amplifier + 1) + zhoudao_shijian + other buff amplifier *
									// 10). For example, baifenbi 1, zhoudao_shijian 0 and no buffs
									// give 200 ticks. Amplifier is (int)((1 + daohen_gudao *
									// 0.001) * (WEI_LI_FAN_BEI amplifier + 1)): daohen_gudao 1000
									// gives 2, while 999 gives 1.999, truncated to 1. The effect
									// is applied as non-ambient and without visible particles.
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SONGGU,
											(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt85 && _livEnt85.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt85.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ ((entity instanceof LivingEntity _livEnt88 && _livEnt88.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt88.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
											(int) (1 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao * 0.001) * (((entity instanceof LivingEntity _livEnt99 && _livEnt99.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
													? _livEnt99.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
													: 0) + 1)),
											false, false));
								}
							}
						}
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the cost formula checked on entry to this branch, worked out again
					// from the attachment's current values.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1.418e8
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Only when zhuanshu is exactly 5 does each use also add 1 to Liupai_gudao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

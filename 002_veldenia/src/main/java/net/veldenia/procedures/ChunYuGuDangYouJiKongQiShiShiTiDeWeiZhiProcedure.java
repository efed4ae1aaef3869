/*
 * Handles one use of an item stack by an entity at a point and picks one of two actions, unless
 * the entity has the CHENMO effect. If the entity is sneaking with a DUANLANGHUA in the off hand,
 * the stack's damage drops by 5 and one flower is used up. Otherwise the cast needs three things:
 * no DUANLANGHUA in the off hand, damage of at most 100 and enough zhenyuan. A cast pays zhenyuan,
 * deals 5 damage to the stack, plays an animation, sound and particles, and gives Regeneration to
 * every living entity near the point. Values in the entity's PLAYER_VARIABLES attachment set the
 * cost and the effect length, and each write to them is followed by markSyncDirty.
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
import net.minecraft.core.particles.ParticleTypes;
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

public class ChunYuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A CHENMO effect blocks both actions. Entities that are not living can never have it, so
		// they always pass this check.
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			if (entity.isShiftKeyDown()) {
				// Off-hand DUANLANGHUA acts as repair material. Each use takes one from the
				// off-hand stack and lowers the held stack's damage by 5, the same amount a cast
				// adds.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()) == true) {
					itemstack.setDamageValue(itemstack.getDamageValue() - 5);
					(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server a null source player means the sound reaches every
							// nearby player. On the client it plays only locally.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
			else {
				// For a cast, the off hand must not hold DUANLANGHUA and damage must be at most
				// 100 before this use adds 5. Zhenyuan must cover a cost of 54000 / (2^(jieduan +
				// 4 * zhuanshu) * zhuanshu * 3 / 96), worked out in double. For jieduan 1 and
				// zhuanshu 1 the divisor is 32 * 1 * 3 / 96 = 1, so the cost is 54000. Each extra
				// jieduan halves the cost, so jieduan 2 gives 27000.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()) == false && itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (54000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Subtracts the same cost the gate just checked, so zhenyuan ends at or
						// above zero.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (54000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)));
						_vars.markSyncDirty();
					}
					// Passes the stack and 20 * 7 = 140 to GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 20 * 7);
					// The client starts the cuidongguchong animation locally. The server sends it,
					// keyed by entity id, to every player in the entity's dimension, so both sides
					// show it.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					// Damage is applied only on the server, and the break callback does nothing.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Collects every entity in a box reaching 4 blocks each way from the
						// point, an 8-wide cube, sorted nearest first. The user is included when
						// inside the box.
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true)
								.stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof LivingEntity _livEnt) {
								if (!_livEnt.level().isClientSide()) {
									// Gives Regeneration at amplifier 4, not ambient and with
									// hidden particles. Its length is (int)(340 *
									// zhoudao_shijian_baifenbi * (A + 1) + zhoudao_shijian + B *
									// 10), where A and B are the user's ZHOUDAOSHIJIANBAIFENBIBUFF
									// and ZHOUDAOSHIJIANBUFF amplifiers, or 0 when absent. With
									// baifenbi 1.0, zhoudao_shijian 0 and neither buff, the length
									// is 340. A = 1 doubles the first term to 680.
									_livEnt.addEffect(new MobEffectInstance(MobEffects.REGENERATION, (int) (340 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt8.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 4, false, false));
								}
							}
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.RAIN, x, y, z, 2000, 8, 8, 8, 0.05);
					// A second, identical burst is queued through VeldeniaMod.queueServerWork with
					// a delay of 10. The lambda checks the level type again because it runs later.
					VeldeniaMod.queueServerWork(10, () -> {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.RAIN, x, y, z, 2000, 8, 8, 8, 0.05);
					});
					// Only when zhuanshu is exactly 3 does a cast add 0.3 to liupai_shuidao.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.3);
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

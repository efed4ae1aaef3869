/*
 * Casts a fire area skill for an entity after a chain of gates: the entity must lack the CHENMO
 * effect, hold at least 60 niantou, afford a zhenyuan cost that scales with jieduan and zhuanshu,
 * pass a random roll, and hold the required item layout in one of its four ShaZhao slot sets
 * unless its type is tagged veldenia:gushi. A successful cast pays the cost, sets sanzhao_CD,
 * plays an animation, buffs the caster, and passes each nearby eligible entity to
 * ShangHaiLiuCheng1Procedure before setting it alight and applying YEHUO. It also sends three
 * particle bursts at the cast point. A failed roll still charges zhenyuan and hurts the caster.
 * All numbers are read from and written to the PLAYER_VARIABLES attachment through getData.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.DaoGuangJianYingEntity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class Yehuo2Procedure {
	/**
	 * x, y, z is the centre for the message radius, the damage radius and the particles, and
	 * entity is the caster whose variables pay for and scale the cast.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step reads the caster's attachment, so a null caster ends the call before
		// any of it runs.
		if (entity == null)
			return;
		// The empty branch is the silent refusal: a caster under CHENMO or with under 60 niantou
		// gets no message, pays nothing and loses no niantou.
		if (((entity instanceof LivingEntity _living4) && _living4.hasEffect(VeldeniaModMobEffects.CHENMO)) || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou < 60)) {
		
		} else {
			// The cost is 2510400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
			// double and left to right. For zhuanshu 2 and jieduan 1 that is 512 * 2 * 3 / 96 =
			// 32, so the cost is 78450. With zhuanshu 0 the divisor is 0.0 and the cost is
			// positive infinity, so this check fails for any finite zhenyuan.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2510400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
					* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
				// Math.random() is below 1.0, so any liupai_yandao of 1 or more makes the
				// threshold at least 1.0 and the roll always passes. At 0 the roll passes 90% of
				// the time.
				if (Math.random() <= (0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao * 0.1)) {
					// && binds tighter than ||, so each block is one group. The cast succeeds if
					// any of the four ShaZhao slot sets matches this exact ten-slot layout, with
					// slots 5, 6, 8 and 10 empty (air). Entity types tagged veldenia:gushi skip
					// the layout check entirely.
					if (
					// 栈1
					((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.FEN_SHEN_GU.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5).getItem() == Blocks.AIR.asItem() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6).getItem() == Blocks.AIR.asItem() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.HUO_YAN_GU.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8).getItem() == Blocks.AIR.asItem() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10).getItem() == Blocks.AIR.asItem() ? true : false) == true
							// 栈2
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.FEN_SHEN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.HUO_YAN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10).getItem() == Blocks.AIR.asItem() ? true : false) == true
							// 栈3
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.FEN_SHEN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.HUO_YAN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10).getItem() == Blocks.AIR.asItem() ? true : false) == true
							// 栈4
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.FEN_SHEN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.HUO_YAN_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).getItem() == Blocks.AIR.asItem() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).getItem() == Blocks.AIR.asItem() ? true : false) == true
							|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
						{
							// The deduction repeats the exact formula from the check above, so
							// zhenyuan cannot drop below zero here. Each write in this method is
							// followed by markSyncDirty.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 2510400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
							// The cooldown shrinks as liupai_yandao grows: 0 gives 50, and 500
							// gives 50 / 1.5, about 33.3.
							_vars.sanzhao_CD = 50 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao * 0.001 + 1));
							_vars.markSyncDirty();
						}
						// On the client the animation starts locally. On the server a message
						// carries the entity id so every player in the caster's dimension plays it
						// too.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
						}
						{
							final Vec3 _center = new Vec3(x, y, z);
							// The box is the centre inflated by 25 on every axis, a cube 50 blocks
							// wide. It is sorted nearest first, and only server-side players in it
							// get the chat line (false selects chat, not the action bar).
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal(("\u51E1\u9053\u6740\u62DB-\u4E1A\u706B!")), false);
							}
						}
						// Duration is 1000 * (1 + daohen_yandao * 0.001) * (WEI_LI_FAN_BEI
						// amplifier + 1) and the amplifier is 2 times the same factors, both
						// truncated to int. With daohen_yandao 0 and WEI_LI_FAN_BEI at amplifier 1
						// that gives 2000 ticks at amplifier 4. Both flags are false, so the
						// effect is neither ambient nor shows particles.
						if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
							_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FENSHENGUYAOSHUI,
									(int) (1000 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao * 0.001) * (((entity instanceof LivingEntity _livingEntity5 && _livingEntity5.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
											? _livingEntity5.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
											: 0) + 1)),
									(int) (2 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao * 0.001) * (((entity instanceof LivingEntity _livingEntity8 && _livingEntity8.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
											? _livingEntity8.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
											: 0) + 1)),
									false, false));
						{
							final Vec3 _center = new Vec3(x, y, z);
							// The half-width is 50 * (WEI_LI_FAN_BEI amplifier + 1) / 2d, so 25
							// without the effect and 50 at amplifier 1. The 2d keeps the division
							// in double, since integer division would turn 1/2 into 0 and empty
							// the box.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center)
									.inflate(50 * ((((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livingEntity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
											: 0) + 1) / 2d)),
									e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Matching on display name string skips the caster, and also any
								// other entity that shares its name. The DaoGuangJianYingEntity,
								// item and arrow checks leave those entity kinds out of the hit
								// list.
								if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !(entityiterator instanceof DaoGuangJianYingEntity) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									// Passes the caster's and the target's own daohen_yandao, the
									// value 100 and the key "YanDao". Targets are handled nearest
									// first because of the sort above.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao, 100, "YanDao");
									// Burn time in seconds is 15 * (1 + daohen_yandao * 0.001) *
									// (WEI_LI_FAN_BEI amplifier + 1), truncated. For example
									// daohen_yandao 1000 with no buff gives 30.
									entityiterator.igniteForSeconds((int) (15 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao * 0.001) * (((entity instanceof LivingEntity _livingEntity
											&& _livingEntity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livingEntity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)));
									// YEHUO lasts zhoudao_shijian_baifenbi * 1000 *
									// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian
									// + 10 * ZHOUDAOSHIJIANBUFF amplifier, at amplifier 2. The 10
									// multiplies only the last term. With baifenbi 1, shijian 20
									// and ZHOUDAOSHIJIANBUFF amplifier 2, that is 1000 + 20 + 20 =
									// 1040.
									if ((entityiterator instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide()))
										_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YEHUO, (int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * 1000
												* (((entity instanceof LivingEntity _livingEntity2 && _livingEntity2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livingEntity2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
												+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + 10
														* ((entity instanceof LivingEntity _livingEntity3 && _livingEntity3.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livingEntity3.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)),
												2, false, false));
								}
							}
						}
						// Each burst is 1000 particles spread 9 blocks on each axis. The lava
						// speed is 0.01 and the smoke speed is 0.1.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.LAVA, x, y, z, 1000, 9, 9, 9, 0.01);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 1000, 9, 9, 9, 0.1);
						// The queued bursts capture world and the original x, y, z, so they repeat
						// at the cast point even if the caster has moved. The delays are 10 and
						// 20.
						VeldeniaMod.queueServerWork(10, () -> {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.LAVA, x, y, z, 1000, 9, 9, 9, 0.01);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 1000, 9, 9, 9, 0.1);
						});
						// Same burst as the two before it, queued with delay 20 so the three are
						// evenly spaced.
						VeldeniaMod.queueServerWork(20, () -> {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.LAVA, x, y, z, 1000, 9, 9, 9, 0.01);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 1000, 9, 9, 9, 0.1);
						});
						// The bonus applies only at zhuanshu 3. The cap is tested before adding,
						// so a value of 499 ends at 509.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao < 500) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_yandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao + 10;
								_vars.markSyncDirty();
							}
						}
					} else {
						// Missing slots cost no zhenyuan, but the niantou deduction below still
						// applies, because it sits outside this if/else.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u86CA\u866B\u7F3A\u5C11!\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!")), false);
					}
				} else {
					// A failed roll still pays the full zhenyuan cost and costs 60 niantou as
					// well, so it is strictly worse than not casting.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u6740\u62DB\u50AC\u52A8\u5931\u8D25")), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Uses the same formula and the same passed check as the success path, so
						// the result stays at or above zero.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 2510400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// The failed roll also deals 20 damage, typed as falling out of the world and
					// resolved through the level's damage type registry.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 20);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60;
					_vars.markSyncDirty();
				}
			} else {
				// When zhenyuan is short, only the message is sent, and neither zhenyuan nor
				// niantou is deducted.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u771F\u5143\u4E0D\u8DB3\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!!!")), false);
			}
		}
	}
}

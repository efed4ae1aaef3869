/*
 * Casts a kill move for an entity on both client and server, reading and writing its stats in the
 * PLAYER_VARIABLES attachment; each write is followed by markSyncDirty. The cast passes three
 * gates in order. The first is a silent gate on the CHENMO effect and niantou. The second is a
 * zhenyuan check against a cost that scales with jieduan and zhuanshu. The third is a random
 * success roll, and if it succeeds, a check of the gu layout. A successful cast pays the cost,
 * then strikes every other entity within 7.5 blocks with damage, effects and niantou loss, drains
 * hunpo from struck players and adds hunpo to the caster. A failed roll still charges zhenyuan and
 * deals 40 damage, and any cast that clears the zhenyuan check spends 60 niantou.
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
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no state; all data travels through the execute arguments and the entity attachments.
 */
public class ShexindunhunshazhaoProcedure {
	/**
	 * Calls that branch on isClientSide decide which side sends messages, sounds, animation and
	 * effects. The stat arithmetic itself runs on whichever side calls this method.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Returns without any message or cost when the caster carries CHENMO or has under 60
		// niantou. Because this cast gives CHENMO to its targets, a struck caster cannot cast
		// until that effect ends.
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) || !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 60)) {
			return;
		}

		// Threshold is 2736800 / (2^(jieduan + zhuanshu*4) * zhuanshu*3/96). With jieduan 1 and
		// zhuanshu 4 the divisor is 131072*12/96 = 16384, so about 167.04 zhenyuan is needed. With
		// zhuanshu 0 the divisor is 0, the threshold is infinite and this check fails.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2736800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// Success chance is 0.8 plus 0.005 per point of liupai_zhidao plus liupai_hundao. With
			// both at 0 the chance is 80%. A sum of 40 gives 1.0, and since Math.random() is below
			// 1 the roll then always passes.
			if (Math.random() <= 0.8 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao) * 0.005) {
				// The required Gu layout in any of the four kill-move slots, or an entity tagged veldenia:gushi
				if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.SHEXINGUSIZHUAN.get() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.HE_HUN_GU.get() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.GUILIANGU.get() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.GUIJIAOGU.get() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.SHEXINGUSIZHUAN.get() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.HE_HUN_GU.get() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.GUILIANGU.get() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.GUIJIAOGU.get() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.SHEXINGUSIZHUAN.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.HE_HUN_GU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.GUILIANGU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.GUIJIAOGU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.SHEXINGUSIZHUAN.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.HE_HUN_GU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.GUILIANGU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.GUIJIAOGU.get() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0)) == 1
						|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
					{
						// The zhenyuan cost is paid only after the gu check passes, so a missing
						// gu layout costs nothing but the 60 niantou taken further down.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Cost uses the same divisor and numerator as the check. With the divisor
						// 16384 from the example above, that is about 167.04 zhenyuan.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 2736800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// Plays the animation locally on the client, and on the server broadcasts the
					// same animation message to every player in the caster's dimension. The client
					// call casts the entity to Player, so it expects a player caster there.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
					if (!world.isClientSide() && entity instanceof Player _player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
					{
						Vec3 _center = new Vec3(x, y, z);
						// The box is inflated by 10 in each direction, a 20-block cube around the
						// cast point. Every player inside it gets the kill-move name as a chat
						// message; the distance sort only changes the order of sending.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("凡道杀招-摄心夺魂!"), false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Passing null as the player makes the server send the sound to all
							// nearby players, caster included. The client branch plays it only
							// locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					{
						Vec3 _center = new Vec3(x, y, z);
						// Targets are all entities in a 15-block cube (7.5 each way) around the
						// cast point, handled nearest first, so damage and effects land in
						// distance order.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							// Excludes any entity whose display name text equals the caster's,
							// which removes the caster and any other entity with the same name.
							// Dropped items and arrows are also skipped.
							if ((!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && (!(entityiterator instanceof ItemEntity)) && (!(entityiterator instanceof Arrow))) {
								// First damage pass, passing the caster's and target's
								// dahen_zhidao, the base value 850 and the ZhiDao tag. Every
								// remaining target gets this pass, players and non-players alike.
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao, 850, "ZhiDao");
								if (entityiterator instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
									// Duration in ticks is 400 * zhoudao_shijian_baifenbi *
									// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian
									// + ZHOUDAOSHIJIANBUFF amplifier * 10, truncated to int.
									// Example: baifenbi 1.5, BAIFENBI amplifier 1, shijian 20 and
									// SHIJIAN amplifier 2 gives 1200 + 20 + 20 = 1240. Each
									// missing buff counts as amplifier 0. The confusion amplifier
									// is 11.
									livingEntity.addEffect(new MobEffectInstance(MobEffects.CONFUSION,
											(int) (400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
															? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0)
															+ 1)
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt1
															&& _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																	? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																	: 0)
											* 10),
											11, true, true));
								}
								if (entityiterator instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
									// Darkness uses the same duration formula with base 400 and
									// amplifier 21. With baifenbi 1 and no buffs or shijian, that
									// is 400 ticks.
									livingEntity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, (int) (400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
													+ 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt1
													&& _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
											* 10), 21, true, true));
								}
								if (entityiterator instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
									// CHENMO uses base 200 and amplifier 14. A target that is also
									// a caster of this move is blocked by the opening gate while
									// it lasts.
									livingEntity.addEffect(
											new MobEffectInstance(VeldeniaModMobEffects.CHENMO,
													(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																	? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																	: 0)
																	+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt1
																	&& _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
													* 10),
													14, true, true));
								}
								if (entityiterator instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
									// CHENMO_2 uses base 100 and amplifier 23 in the same duration
									// formula.
									livingEntity.addEffect(
											new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2,
													(int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																	? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																	: 0)
																	+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt1
																	&& _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
													* 10),
													23, true, true));
								}
								if (entityiterator instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
									// Weakness uses base 100 and amplifier 13. Like the four
									// effects above, it is only applied on the server.
									livingEntity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
													+ 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt1
													&& _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
											* 10), 13, true, true));
								}
								{
									// Subtracts 350 niantou from every target, non-players
									// included, through the target's own attachment. The value is
									// not clamped, so it can go below zero.
									VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.niantou = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 350;
									_vars.markSyncDirty();
								}
								if (entityiterator instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
									// A 10-tick GGUIYAN with amplifier 0 and both flags false, so
									// it is neither ambient nor visible.
									livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
								}
								// Non-players take a second damage pass with daohen_hundao and
								// base 1850. Players instead lose hunpo directly and take a token
								// hit.
								if (!(entityiterator instanceof Player)) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao,
											(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao, 1850, "HunDao");
								} else {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// Drain is 750 * (1 + caster daohen_hundao * 0.001) *
										// (WEI_LI_FAN_BEI amplifier + 1) * (1 - hunpo_kangxing /
										// 100), where hunpo_kangxing is the struck player's.
										// Example: daohen 1000, no buff, kangxing 0 gives 750 * 2
										// = 1500.
										_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo
												- 750 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao * 0.001)
														* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																: 0)
																+ 1)
														* (1 - (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing / 100);
										_vars.markSyncDirty();
									}
									// A 0.1 generic hit after the hunpo drain. It is the only
									// direct damage struck players get beyond the ZhiDao pass.
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 0.1f);
									// For each struck player, spawns 50 GUIYAN_2 particles at the
									// cast point rather than at the target.
									if (world instanceof ServerLevel _level)
										_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z, 50, 0.1, 1, 0.1, 1);
								}
							}
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Adds hunpo to the caster once per cast, however many targets were hit,
						// even if none were. Gain is 250 * (1 + daohen_hundao * 0.001) *
						// (WEI_LI_FAN_BEI amplifier + 1). Example: daohen_hundao 1000 and no buff
						// gives 250 * 2 = 500.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo + 250 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao * 0.001)
								* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
										+ 1);
						_vars.markSyncDirty();
					}
					// Spawns a burst of 1000 GUIYAN_2 particles at the cast point, once per
					// successful cast. This only happens on the server.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z, 1000, -10, 2, -10, 0.01);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Follows the burst with the ghast hurt sound, split by side like the
							// earlier cast sound.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ghast.hurt")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Only at zhuanshu 4, and only while both liupai values are under 1000, each
					// rises by 10. Values of 995 therefore end at 1005 and stop growing. Each such
					// cast adds 20 to the sum used in the success roll, which is 0.1 more chance.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao < 1000
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao < 1000) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao + 10;
							_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 10;
							_vars.markSyncDirty();
						}
					}
				} else {
					// Gu check failed. Only a message is sent here; no zhenyuan is spent and no
					// effects are applied.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
				}
			} else {
				// Roll failed. The message is sent server-side, and the penalties below still run
				// on both sides.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("杀招催动失败"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The failed roll still costs the full zhenyuan amount. It is finite here,
					// because this branch is reached only after the zhenyuan check passed.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 2736800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Penalty of 40 damage of the FELL_OUT_OF_WORLD type to the caster.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 40);
			}
			{
				// Runs after the success branch, the missing-gu branch and the failed-roll branch
				// alike. It does not run when zhenyuan was too low.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 60;
				_vars.markSyncDirty();
			}
		} else {
			// Zhenyuan was below the cost, or zhuanshu was 0 and made the cost infinite. Nothing
			// is deducted here, niantou included.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
		}
	}
}

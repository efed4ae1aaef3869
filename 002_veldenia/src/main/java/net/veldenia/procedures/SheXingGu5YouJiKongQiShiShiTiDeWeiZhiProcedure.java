/*
 * Runs an item action for an entity holding itemstack, and does nothing while that entity has the
 * CHENMO effect. Sneaking with an enchanted book in the offhand uses up one book to take 4 off the
 * stack's damage value. Not sneaking, and with no book in the offhand, damage at most 100 and
 * enough zhenyuan, the entity spends zhenyuan, damages the stack and fires a beam. The beam walks
 * a point 64 steps along the look direction and applies effects to entities near each step. The
 * moving point lives in the caster's synced ax/ay/az player variables, so those fields are
 * overwritten on every cast.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class SheXingGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			if (entity.isShiftKeyDown()) {
				// The repair path only runs with an enchanted book in the offhand; sneaking with
				// anything else there does nothing at all.
				if ((entity instanceof LivingEntity _plrCldItem ? _plrCldItem.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ENCHANTED_BOOK) {
					{
						final int _amount = 4;
						// Lowering the damage value repairs the stack, e.g. damage 30 becomes 26,
						// and it costs exactly one book from the offhand stack.
						itemstack.setDamageValue(itemstack.getDamageValue() - _amount);
					}
					(entity instanceof LivingEntity _hasEquipment ? _hasEquipment.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					// On the server, playSound with a null player sends the sound to everyone
					// nearby; on the client, playLocalSound plays it only for that client.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// The cost is 7.68E7 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
				// jieduan 1 and zhuanshu 1: 2^5 = 32, then 32*1*3/96 = 1, so the cost is 7.68E7.
				// With jieduan 3 and zhuanshu 2: 2^11 = 2048, then 2048*2*3/96 = 128, so the cost
				// is 600000. Math.pow makes this double arithmetic, so zhuanshu 0 divides by 0.0,
				// the cost becomes Infinity and the check fails for any finite zhenyuan.
				if (!((entity instanceof LivingEntity _plrCldItem ? _plrCldItem.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ENCHANTED_BOOK) && itemstack.getDamageValue() <= 100
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 7.68E7 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
					// GuChongCDProcedure receives the stack and the value 4000 before any sound,
					// particle or effect of the cast.
					GuChongCDProcedure.execute(entity, itemstack, 4000);
					// The client starts the animation locally. The server separately broadcasts an
					// animation message to all players in the caster's dimension, so other clients
					// see it too.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					// Durability loss of 6 is applied only on a server level, so it is not applied
					// twice.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(6, _level, null, item -> {
						});
					// This second sound is queued through VeldeniaMod.queueServerWork with a delay
					// of 5, so it plays after the immediate cast sound below.
					VeldeniaMod.queueServerWork(5, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						// The amount taken here must match the cost checked in the condition
						// above; otherwise the check and the charge would disagree.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- 7.68E7 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
										* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The ray reaches only 1 block from the eyes. It yields either the first
						// block outline it hits or, on a miss, the block holding the ray's end.
						// The three blocks repeat the same ray so that ax, ay and az start at one
						// block corner.
						_vars.ax = entity.level().clip(
								new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
								.getBlockPos().getX();
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ay = entity.level().clip(
								new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
								.getBlockPos().getY();
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.az = entity.level().clip(
								new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
								.getBlockPos().getZ();
						_vars.markSyncDirty();
					}
					// getLookAngle is a unit vector, so the 64 steps move the point about one
					// block each and the beam covers about 64 blocks. The look is read again at
					// each step.
					for (int index0 = 0; index0 < 64; index0++) {
						Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay),
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az));
						// The search box is a 2.5-block cube around the point. Sorting by distance
						// only sets the order of hits within one step.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.25), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Targets are skipped when their display name string equals the
							// caster's, which also skips the caster. Dropped items and arrows are
							// skipped as well. Because the box is wider than the one-block step,
							// an entity can be found at two or three consecutive steps and is hit
							// again each time.
							if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
								// Each duration is (int)(base * zhoudao_shijian_baifenbi * (A + 1)
								// + zhoudao_shijian + 10 * B). A and B are the amplifiers of the
								// caster's own ZHOUDAOSHIJIANBAIFENBIBUFF and ZHOUDAOSHIJIANBUFF,
								// or 0 if absent. Example: base 400, baifenbi 1.0, A = 1,
								// zhoudao_shijian 20, B = 2 gives 800 + 20 + 20 = 840. Every
								// effect uses amplifier 42 and is ambient and visible.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (400 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											+ 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
											+ 10 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)),
											42, true, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, (int) (400 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											+ 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
											+ 10 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)),
											42, true, true));
								// The two CHENMO effects use a base of 200, half the base used for
								// confusion and darkness.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, (int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											+ 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
											+ 10 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)),
											42, true, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, (int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											+ 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
											+ 10 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)),
											42, true, true));
								// Weakness uses the smallest base, 100, so it ends first when all
								// other inputs are equal.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, (int) (100 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											+ 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
											+ 10 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)),
											42, true, true));
								{
									// The niantou loss is outside the LivingEntity checks, so any
									// entity that passes the filter loses 512 per step in which it
									// is found.
									VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.niantou = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 16 * 32);
									_vars.markSyncDirty();
								}
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The point moves after the entity search, so the first search is
							// centred on the block from the ray itself.
							_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax + entity.getLookAngle().x);
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay + entity.getLookAngle().y);
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az + entity.getLookAngle().z);
							_vars.markSyncDirty();
						}
					}
					// Only a caster whose zhuanshu is exactly 5 gains one liupai_zhidao per
					// completed cast, whether or not anything was hit.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 1);
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

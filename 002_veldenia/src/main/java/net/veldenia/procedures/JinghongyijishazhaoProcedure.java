/*
 * Runs one kill move for an entity, with all state read from and written to its PLAYER_VARIABLES
 * attachment. The move is gated, in order, by the CHENMO effect and niantou, then zhenyuan against
 * a threshold scaled by jieduan and zhuanshu, then a random roll, then the gu layout check. A full
 * success pays the zhenyuan cost, plays an animation, announces the move to nearby players and
 * applies JJINGHONGYIJI for 60 ticks. A failed roll still pays the zhenyuan cost and adds 60
 * damage. Every attempt that passes the zhenyuan check costs 60 niantou, whatever happens after
 * it.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JinghongyijishazhaoProcedure {
	/**
	 * The x, y and z arguments only set the centre of the announcement search. All other reads and
	 * writes go through the entity itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity passes the CHENMO part of the test. If this test
		// fails, nothing is changed and no message is sent.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 60)) {
			// The threshold is 8510400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For
			// zhuanshu 1 and jieduan 1: 2^5 * 1 * 3 / 96 = 1, so the threshold is 8510400. If
			// zhuanshu is 0, the divisor is 0 and the threshold is Infinity, so the check never
			// passes.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 8510400
					/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
				// Math.random() is in [0, 1), so the chance is 0.8 + liupai_guangdao * 0.01. For
				// example, liupai_guangdao 10 gives 0.9, and a value of 20 or more makes the roll
				// always succeed.
				if (Math.random() <= 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao * 0.01) {
					// One of the four kill-move slots must hold exactly this gu layout, unless the entity is a gushi
					if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.HONGBIANGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.JINXIAGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.YANCHIGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.JINLVYIGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.HONGBIANGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.JINXIAGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.YANCHIGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.JINLVYIGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.HONGBIANGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.JINXIAGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.YANCHIGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.JINLVYIGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.HONGBIANGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.JINXIAGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.YANCHIGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.JINLVYIGU.get()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem() == Blocks.AIR.asItem()) ? 1 : 0) == 1))
							|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
						{
							// This is reached only after the zhenyuan check above has passed, so
							// with the same variables the result is not negative. The four slot
							// layouts require slots 5, 7, 9 and 10 to hold the air item, meaning
							// empty. Entities tagged veldenia:gushi skip the slot check entirely
							// but still pay the cost.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This uses the same divisor and 8510400 as the check. For
							// zhuanshu 2 and jieduan 0: 2^8 * 2 * 3 / 96 = 16, so the cost is
							// 531900.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 8510400
									/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
							// Each write to the attachment in this method is followed by this
							// call.
							_vars.markSyncDirty();
						}
						// The animation is started locally on the client side. On the server it is
						// broadcast instead, and only when the entity is a Player.
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
						}
						if (!world.isClientSide() && entity instanceof Player) {
							// The packet goes to every player in the entity's dimension, not just
							// those near it.
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// inflate(25) on a zero-size box gives a 50-block cube centred on (x,
							// y, z). Sorting by squared distance makes nearer players receive the
							// message first.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only players get the announcement, and only on the server side.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-惊鸿一击!"), false);
							}
						}
						// If world is not a Level, the day test cannot run and the else branch's
						// base of 1 is used.
						if (world instanceof Level _lvl && _lvl.isDay()) {
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
								// The amplifier is (int)(base * (1 + liupai_guangdao * 0.001) *
								// (WEI_LI_FAN_BEI amplifier + 1)), with a base of 2 by day. For
								// example, liupai_guangdao 500 and WEI_LI_FAN_BEI amplifier 1 give
								// 2 * 1.5 * 2 = 6. The two false arguments make the effect
								// non-ambient and hide its particles.
								_entity.addEffect(
										new MobEffectInstance(VeldeniaModMobEffects.JJINGHONGYIJI, 60, (int) (2 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao * 0.001) * (((entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
												? _entGetEffect.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
												: 0) + 1)),
										false, false));
							}
						} else {
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
								// Same formula at night with base 1. With liupai_guangdao 0 and no
								// WEI_LI_FAN_BEI this is 1 * 1 * 1 = 1, and the int cast truncates
								// partial products.
								_entity.addEffect(
										new MobEffectInstance(VeldeniaModMobEffects.JJINGHONGYIJI, 60, (int) (1 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao * 0.001) * (((entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
												? _entGetEffect.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
												: 0) + 1)),
										false, false));
							}
						}
						// Only a fully successful cast at zhuanshu 4 raises liupai_guangdao. The
						// cap is checked before adding 20, so 990 becomes 1010.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao < 1000)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// A higher liupai_guangdao later improves both the success chance
								// and the effect amplifier.
								_vars.liupai_guangdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao + 20;
								_vars.markSyncDirty();
							}
						}
					} else {
						// A wrong layout costs no zhenyuan and gives no effect, but the 60 niantou
						// below is still deducted.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// A failed roll sends a message, pays the full zhenyuan cost and then applies
					// damage. No effect or animation is given.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This uses the same cost expression as the success branch, so a failed
						// roll loses exactly what a success would.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 8510400
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					{
						// The damage source is built from the FELL_OUT_OF_WORLD damage type, which
						// is looked up from the world's registry holder.
						DamageSource _dsrc = new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD));
						// The damage is a fixed 60 and does not scale with jieduan, zhuanshu or
						// liupai_guangdao.
						entity.hurt(_dsrc, 60);
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// This sits outside the roll and layout branches, so success, failed roll and
					// wrong layout all cost 60. The earlier niantou >= 60 check keeps it from
					// going negative.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60);
					_vars.markSyncDirty();
				}
			} else {
				// Too little zhenyuan sends only a message. Niantou and zhenyuan are left
				// unchanged.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}

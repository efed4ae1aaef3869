/*
 * Runs a frost kill move for one entity when it lacks the CHENMO effect and has at least 30
 * niantou. It checks zhenyuan against a cost that shrinks as jieduan and zhuanshu rise, then rolls
 * for success, then requires at least one of the four ShaZhao slots to match the Gu layout; each
 * slot's ten && tests bind before the ||s between slots. On success it spends half that cost,
 * plays the cuidongguchong4 animation, tells nearby players and applies BING_SHUANG_LING_YI. A
 * failed roll spends the full cost and deals 20 damage. Every change to PLAYER_VARIABLES is
 * followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class BingShuangLingYi2Procedure {
	/**
	 * Here x, y, z only set the centre of the announcement box; world drives the client/server
	 * checks, the entity search and the damage-type lookup.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A CHENMO effect or fewer than 30 niantou ends the call with no message and no cost.
		if (!(entity instanceof LivingEntity _livEnt39 && _livEnt39.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 30) {
			// Math.pow returns a double, so the divisions are floating point. For jieduan 1 and
			// zhuanshu 2: 2^9 = 512, 512*2*3/96 = 32, threshold 736800/32 = 23025. If zhuanshu is
			// 0 the divisor is 0.0, the threshold becomes positive infinity and only the
			// insufficiency message is sent.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 736800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// Math.random() is in [0, 1), so liupai_bingxuedao 0 gives a 90% chance and any
				// value of 1 or more always passes. Either way the niantou cost below is paid.
				if (Math.random() <= 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao * 0.1) {
					// one of the four kill-move slots must hold exactly this Gu layout
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.SHUANG_XI_GU
							.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.BING_ZHUI_GU.get() ? 1 : 0) == 1
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.SHUANG_XI_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.BING_ZHUI_GU.get() ? 1 : 0) == 1
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.SHUANG_XI_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.BING_ZHUI_GU.get() ? 1 : 0) == 1
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.SHUANG_XI_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.BING_ZHUI_GU.get() ? 1 : 0) == 1) {
						{
							// The success cost uses 368400, half the threshold checked above; in
							// the example it deducts 11512.5 of the 23025 required.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 368400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// The client plays the animation itself, while the server sends it to
						// every player in the dimension, so each side shows it once. The client
						// branch casts entity to Player.
						if (world.isClientSide())
							net.veldenia.procedures.SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
						// The server message carries the entity id so receivers can tell which
						// entity should animate.
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", (entity.getId()), false));
						}
						{
							// inflate(25) on a zero-size box gives a 50-block cube around x, y, z,
							// not a sphere. Sorting by squared distance only orders the messages,
							// nearest player first.
							final Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The message is only sent from the server side.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-冰霜领域!"), false);
							}
						}
						// Duration in ticks is 1200 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
						// ZHOUDAOSHIJIANBUFF amplifier * 10, truncated to int. An absent buff
						// counts as amplifier 0. Example: baifenbi 1, baifenbi buff amplifier 1,
						// zhoudao_shijian 0, time buff amplifier 2 gives 1200*1*2 + 0 + 20 = 2420.
						// The effect has amplifier 1 and is not ambient, with particles hidden.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BING_SHUANG_LING_YI,
									(int) (1200
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* (((entity instanceof LivingEntity _livEnt103 && _livEnt103.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
													? _livEnt103.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
											+ ((entity instanceof LivingEntity _livEnt107 && _livEnt107.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _livEnt107.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)
													* 10),
									1, false, false));
						// Only at zhuanshu 3 does a success raise liupai_bingxuedao, which feeds
						// the roll above. Because the cap tests the value before adding 10, 495
						// becomes 505 and then stops.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao < 500) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao + 10;
								_vars.markSyncDirty();
							}
						}
					} else {
						// When no slot matches, the zhenyuan is not spent but the 30 niantou below
						// still are.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// A failed roll costs the full threshold amount, twice the success cost.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 736800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// FELL_OUT_OF_WORLD is looked up from the level's damage-type registry; 20
					// damage is applied whether or not the entity is a player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 20f);
				}
				{
					// This runs after all three outcomes: success, missing Gu and failed roll.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 30;
					_vars.markSyncDirty();
				}
			} else {
				// This is the only branch past the CHENMO and niantou gate that leaves niantou
				// untouched.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}

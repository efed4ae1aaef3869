/*
 * Lets an entity spend zhenyuan and niantou to trigger a combo. The combo gives the caster night
 * vision, makes nearby living entities glow and sends a message to nearby players. The steps form
 * a chain of gates: a silent return on CHENMO or low niantou, a zhenyuan cost check, a random
 * success roll, then a check that one of four ShaZhao slot sets holds the required items. All
 * state lives in the entity's PLAYER_VARIABLES attachment, which is read again on every access,
 * and each write is followed by markSyncDirty. The caster's WEI_LI_FAN_BEI amplifier scales the
 * durations and the search radius throughout.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FandaoshazhaohuoyanjinjingProcedure {
	/**
	 * x, y, z give the centre for both entity searches, and entity is the caster whose variables
	 * are read and charged.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Leaves with no message and no cost when the caster has CHENMO or niantou is below 10; a
		// non-living entity skips the effect test and is gated on niantou alone.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
				|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < 10)) {
			return;
		}
		// Cost is 368400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double. For
		// example, jieduan 1 and zhuanshu 1 give 32*3/96 = 1 and a cost of 368400, while jieduan 2
		// halves it to 184200. With zhuanshu 0 the divisor is 0 and the cost is infinite, so this
		// test fails for any finite zhenyuan. The same expression appears at both deductions, so
		// change all three together.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 368400 / (Math.pow(2,
				((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// Success chance is 0.9 plus 0.05 per point of liupai_jindao plus liupai_yandao; a sum
			// of 1 gives 0.95, and since Math.random() stays below 1, a sum of 2 or more always
			// succeeds.
			if (Math.random() <= 0.9 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao) * 0.05) {
				// Passes if any one of the four ShaZhao slot sets holds HUO_YAN_GU, JIN_JING_GU
				// and HEN_SHI_GU in slots 1 to 3, in that order, with the air item in slots 4 to
				// 10. An extra item in any later slot fails that set.
				if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.HUO_YAN_GU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.JIN_JING_GU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.HEN_SHI_GU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.HUO_YAN_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.JIN_JING_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.HEN_SHI_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.HUO_YAN_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.JIN_JING_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.HEN_SHI_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.HUO_YAN_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.JIN_JING_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.HEN_SHI_GU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// On success the cost is taken only here, after the slot check, so a
						// missing-item result spends no zhenyuan.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 368400 / (Math.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// Night vision lasts 300 ticks times (WEI_LI_FAN_BEI amplifier + 1), using
					// amplifier 0 when the effect is absent, so amplifier 1 gives 600 ticks.
					// Effects and messages are applied only on the server side.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity
								.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 300 * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) : false) ? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) : 0) + 1), 0, false, false));
					{
						Vec3 _center = new Vec3(x, y, z);
						// The box is the centre inflated by 10 each way, a 20-block cube. The
						// filter accepts every entity and the Player check below picks the
						// recipients; the distance sort only makes nearer players get the message
						// first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u51E1\u9053\u6740\u62DB-\u706B\u773C\u91D1\u775B!"), false);
						}
					}
					{
						Vec3 _center = new Vec3(x, y, z);
						// The search half-width is 100 * (WEI_LI_FAN_BEI amplifier + 1) / 2, so 50
						// blocks without the effect and 100 at amplifier 1.
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class,
										new AABB(_center, _center).inflate(100 * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) : false) ? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
												: 0) : 0) + 1) / 2D),
										e -> true)
								.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Targets are excluded by comparing display-name strings, which skips
							// the caster and also any other entity whose display name matches it.
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())) {
								// Glowing lasts (150 * zhoudao_shijian_baifenbi *
								// (ZHOUDAOSHIJIANBAIFENBIBUFF amp + 1) + zhoudao_shijian +
								// ZHOUDAOSHIJIANBUFF amp * 10) * (WEI_LI_FAN_BEI amp + 1) ticks,
								// truncated to int. Every value read is the caster's, not the
								// target's. For example, baifenbi 1, zhoudao_shijian 20 and no
								// buffs give 170 ticks. The ZHOUDAOSHIJIANBUFF term has no +1, so
								// amplifier 0 adds nothing.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity
											.addEffect(
													new MobEffectInstance(MobEffects.GLOWING,
															(int) ((150 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) : false)
																	? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
																	: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) : false)
																	? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)
																	: 0) * 10) * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) : false)
																			? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
																			: 0) + 1)),
															0, false, false));
							}
						}
					}
					// When zhuanshu is exactly 3 and both liupai values are below 500, each grows
					// by 5 per successful use. The test runs before the add, so 499 can end at
					// 504.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao < 500 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao < 500) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 5;
							_vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 5;
							_vars.markSyncDirty();
						}
					}
				} else {
					// A missing item only sends a message, with no zhenyuan spent and no damage
					// dealt, but niantou is still reduced below.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u86CA\u866B\u7F3A\u5C11!\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!"), false);
				}
			} else {
				// A failed roll spends the full zhenyuan cost and deals 20 damage of the
				// FELL_OUT_OF_WORLD type to the caster.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u6740\u62DB\u50AC\u52A8\u5931\u8D25"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 368400 / (Math.pow(2,
							((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 20);
				}
			}
			{
				// Runs for every outcome once the zhenyuan check passes: success, failed roll or
				// missing items. Because of the earlier niantou >= 10 gate, niantou does not drop
				// below 0 here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10;
				_vars.markSyncDirty();
			}
		} else {
			// With too little zhenyuan only a message is sent and niantou is left untouched.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u771F\u5143\u4E0D\u8DB3\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!!!"), false);
		}
	}
}

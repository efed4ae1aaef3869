/*
 * Attempts one fixed combination technique for an entity at a given position, using the entity's
 * PLAYER_VARIABLES attachment as its only shared state. Three effects block the attempt outright.
 * Past that, niantou and then zhenyuan are gated in that order, and a random roll decides success
 * or failure. Success needs one of four ten-slot ShaZhao groups to hold an exact item layout; it
 * then grants SI_BI_FENG_WANG_6, emits flash and dust particles and an explosion sound, spends
 * zhenyuan and messages every player near the spot. A failed roll instead costs a smaller zhenyuan
 * amount plus 800 damage, and every attempt that clears the zhenyuan gate spends 160 niantou.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Has no fields, so separate calls share nothing except the entity's attachment and the world.
 */
public class SiBiFengWang5Procedure {
	/**
	 * x, y and z set where the particles, sound and message radius go; the entity's own position
	 * is never read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any attachment is read.
		if (entity == null)
			return;
		// Holding any one of these three effects cancels the attempt silently, with no cost,
		// message or effect applied.
		if ((entity instanceof LivingEntity _livEnt52 && _livEnt52.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6)) || (entity instanceof LivingEntity _livEnt53 && _livEnt53.hasEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6))
				|| (entity instanceof LivingEntity _livEnt54 && _livEnt54.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			return;
		} else {
			// After the effect guard, the chain requires niantou of at least 160; below that the
			// method ends with no message and no change.
			if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SI_BI_FENG_WANG_6);
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 160) {
				// The zhenyuan cost is 139342000 divided by 2^(jieduan + 4*zhuanshu) * zhuanshu *
				// 3 / 96.0. For example, jieduan 1 and zhuanshu 1 give 32 * 3 / 96.0 = 1.0, so the
				// cost is 139342000; jieduan 2 halves it to 69671000. With zhuanshu 0 the divisor
				// is 0.0, the cost is Infinity, and any finite zhenyuan fails the check.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 139342000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0)) {
					// Math.random() returns a value in [0, 1), so the success chance is 0.7 +
					// liupai_lidao/1000. For example, liupai_lidao 100 gives 0.8, and 300 or more
					// always succeeds.
					if (Math.random() <= 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao * 0.001) {
						// Because && binds tighter than ||, this passes when any one of the four
						// ShaZhao groups matches exactly. Slots 5, 7 and 9 must be empty (air),
						// and the other seven must each hold the listed item.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.JIE_LI_GU.get() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.XU_LI_GU.get() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == Blocks.AIR.asItem() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? true : false) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.DALIGU.get() ? true : false) == true
								|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.JIE_LI_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.XU_LI_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.DALIGU.get() ? true : false) == true
								|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.JIE_LI_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.XU_LI_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.DALIGU.get() ? true : false) == true
								|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.JIE_LI_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.XU_LI_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? true : false) == true
										&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.DALIGU.get() ? true : false) == true) {
							// Duration in ticks is 6000 * zhoudao_shijian_baifenbi *
							// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
							// ZHOUDAOSHIJIANBUFF amplifier, truncated to int. For example,
							// baifenbi 1.0, no first buff, shijian 200 and a second-buff amplifier
							// of 2 give 6000 + 200 + 20 = 6220. The effect uses amplifier 60 and
							// hides its particles.
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SI_BI_FENG_WANG_6, (int) (6000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
												? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
										60, false, false));
							// Sends 100 flash particles spread up to one block on each axis around
							// the cast point.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.FLASH, x, y, z, 100, 1, 1, 1, 0.005);
							// Runs a particle command from a silent source with permission level 4
							// located at the cast point, so the "~ ~ ~" in the command resolves to
							// x, y, z.
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minecraft:dust{color: [1.0, 1.0, 1.0], scale: 2.0} ~ ~ ~ 1 1 1 0.5 1500");
							// On the server the sound goes to nearby players with no excluded
							// player; on the client it plays only locally.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								// The write happens only after the effect, particles and sound, so
								// it is skipped if an earlier step throws.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Subtracts the same cost the gate above checked, computed again
								// from the current jieduan and zhuanshu.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 139342000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0);
								_vars.markSyncDirty();
							}
							{
								Vec3 position = new Vec3(x, y, z);
								// A zero-size box at the cast point, inflated by 25, gives a
								// 50-block cube centred on it.
								AABB box = new AABB(position, position);
								// nearest entities first
								List<Entity> entitiesInBox = world.getEntitiesOfClass(Entity.class, box.inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(position))).toList();
								// The list is sorted by squared distance, so players receive the
								// message nearest first.
								for (Entity entityiterator : entitiesInBox) {
									// Client-side copies are skipped so each player gets the chat
									// line once from the server; the false argument sends it to
									// chat, not the action bar.
									if (entityiterator instanceof Player && !(entityiterator.level().isClientSide()))
										((Player) entityiterator).displayClientMessage(Component.literal(("\u51E1\u9053\u6740\u62DB-\u56DB\u81C2\u98CE\u738B!")), false);
								}
							}
						} else {
							// A wrong slot layout only messages the caster and spends no zhenyuan,
							// but the 160 niantou below is still taken.
							if (entity instanceof Player && !(entity.level().isClientSide()))
								((Player) entity).displayClientMessage(Component.literal(("\u86CA\u866B\u7F3A\u5C11!\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!")), false);
						}
					} else {
						// A failed roll messages the caster, then takes zhenyuan and health.
						if (entity instanceof Player && !(entity.level().isClientSide()))
							((Player) entity).displayClientMessage(Component.literal(("\u6740\u62DB\u50AC\u52A8\u5931\u8D25")), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Uses the same divisor as the success cost with 15736800 as the
							// numerator, about 0.113 of it. For jieduan 1 and zhuanshu 1 this is
							// 15736800. For positive zhuanshu the gate already demanded the larger
							// amount, so zhenyuan covers it.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 15736800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0);
							_vars.markSyncDirty();
						}
						// Deals 800 damage typed as falling out of the world, after the zhenyuan
						// deduction.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 800);
					}
					{
						// Reached after a success, a wrong layout or a failed roll, so every
						// attempt past the zhenyuan gate costs 160 niantou.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The niantou gate required at least 160, so the result stays at or above
						// zero.
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 160;
						_vars.markSyncDirty();
					}
				} else {
					// Too little zhenyuan only messages the caster; neither niantou nor zhenyuan
					// is spent.
					if (entity instanceof Player && !(entity.level().isClientSide()))
						((Player) entity).displayClientMessage(Component.literal(("\u771F\u5143\u4E0D\u8DB3\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!!!")), false);
				}
			}
		}
	}
}

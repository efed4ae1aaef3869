/*
 * Runs one cast of a combat technique for an entity and applies its costs and results. Gates first
 * on the CHENMO effect and on niantou, then makes a random success roll, checks the equipped
 * loadout, and checks a zhenyuan cost that depends on jieduan and zhuanshu. A successful cast
 * plays sounds, starts an animation, announces itself to nearby players, grants a timed
 * BAILIANBUFF and may raise liupai_liandao. All state is read and written through the
 * PLAYER_VARIABLES attachment, with markSyncDirty after each write. Every attempt that passes the
 * first gate costs 60 niantou, whether or not it succeeds.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Stateless holder for the single static cast routine.
 */
public class Bailianshazhao5Procedure {
	/**
	 * Works on both logical sides: the server side does the sounds, the broadcasts, the effect and
	 * the messages, while the client side plays local sounds and its own animation.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A caster under CHENMO, or with less than 60 niantou, gets no effect and pays nothing.
		// The 60 threshold matches the deduction at the end, so this routine never takes niantou
		// below zero.
		if ((!(entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou) >= 60) {
			// Success chance is 0.9 plus 1% per point of liupai_liandao. Math.random() is below 1,
			// so with liupai_liandao of 10 or more the roll cannot fail; for example, 5 points
			// gives 0.95.
			if (Math.random() <= 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.01) {
				// The caster needs one of the four ShaZhao loadouts with this exact ten-slot
				// layout, where slots 5, 6, 8 and 9 must hold air. Because && binds tighter than
				// ||, each loadout is checked as its own group. Entity types in the
				// veldenia:gushi tag skip the loadout check entirely.
				if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.SHENGLIAN_GU_3.get() ? 1 : 0)
						== 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get() ? 1 : 0)
								== 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.FULIAN_GU_3.get() ? 1 : 0)
								== 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.FULIAN_GU_2.get() ? 1 : 0)
								== 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.HUPEI_GU.get() ? 1 : 0)
								== 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10).getItem() == VeldeniaModItems.FULIAN_GU_2.get() ? 1 : 0)
								== 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.SHENGLIAN_GU_3.get()
								? 1
								: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.FULIAN_GU_3.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.FULIAN_GU_2.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.HUPEI_GU.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10).getItem() == VeldeniaModItems.FULIAN_GU_2.get()
										? 1
										: 0) == 1
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.SHENGLIAN_GU_3.get()
								? 1
								: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.FULIAN_GU_3.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.FULIAN_GU_2.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.HUPEI_GU.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10).getItem() == VeldeniaModItems.FULIAN_GU_2.get()
										? 1
										: 0) == 1
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.SHENGLIAN_GU_3.get()
								? 1
								: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.FULIAN_GU_3.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.FULIAN_GU_2.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.HUPEI_GU.get()
										? 1
										: 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10).getItem() == VeldeniaModItems.FULIAN_GU_2.get()
										? 1
										: 0) == 1
						|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
					// Cost is 682300 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), in double
					// arithmetic. For jieduan 1 and zhuanshu 1, the divisor is 32·3/96 = 1, so the
					// cost is 682300. For jieduan 2 and zhuanshu 2, it is 1024·6/96 = 64, giving
					// 10660.9375. With zhuanshu 0 the divisor is 0, the cost is infinite, and the
					// shortage branch runs.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 682300 / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Recomputes the same cost as the check above; no field it uses has
							// changed in between, so exactly the checked amount is removed.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 682300 / (Math.pow(2,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							// Marks the attachment so the new zhenyuan is synced.
							_vars.markSyncDirty();
						}
						// On the server a null player makes the sound reach everyone nearby; the
						// client branch only plays it locally.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Client-side animation start; the cast to Player assumes the client only
						// runs this for a player.
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua2", false);
						}
						// The server sends the animation message to every player in the caster's
						// dimension, so other clients play it too.
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua2", entity.getId(), false));
						}
						// Second sound, the vanilla bell resonance, layered after the first.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.resonate")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.resonate")), SoundSource.NEUTRAL, 1,
										1, false);
							}
						}
						{
							// Searches a 50-block cube centred on the cast point, since
							// inflate(25) extends each side by 25.
							final Vec3 _center = new Vec3(x, y, z);
							// The list is sorted nearest first, which only affects the order in
							// which the messages below are sent.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							// Only players get the announcement, and only from the server side, so
							// each one sees it once.
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-百炼!"), false);
							}
						}
						// Duration in ticks is 3000 · zhoudao_shijian_baifenbi ·
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
						// ZHOUDAOSHIJIANBUFF amplifier · 10, truncated to int. For example, 1.2
						// with amplifier 1 gives 7200; adding zhoudao_shijian 100 and a time-buff
						// amplifier of 2 gives 7320. A missing buff counts as amplifier 0. The
						// effect has amplifier 20, is not ambient, and shows no particles.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BAILIANBUFF,
									(int) (3000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* (((entity instanceof LivingEntity _livEnt
													&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
															? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0)
											+ 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
											+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0))
													* 10),
									20, false, false));
						// Only casters with zhuanshu exactly 3 gain 10 liupai_liandao per
						// successful cast. Gains stop once the value reaches 500, so it can end
						// between 500 and 509 depending on where it started.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao < 500.0D)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 10;
								_vars.markSyncDirty();
							}
						}
					} else {
						// The caster passed every check but lacked zhenyuan; nothing is spent
						// except the niantou deducted below.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
					}
				} else {
					// No listed loadout matched and the entity type is not in veldenia:gushi; only
					// the niantou cost applies.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
				}
			} else {
				// Failed roll: the player is told the cast failed, and below they take damage as
				// well.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("杀招催动失败"), false);
				// Deals 100 damage of the fell-out-of-world type, which applies even to non-player
				// entities, since only the message is limited to players.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 100);
			}
			{
				// Runs after every branch above, so failed rolls, missing loadouts and zhenyuan
				// shortages all still cost 60 niantou.
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 60.0D;
				_vars.markSyncDirty();
			}
		}
	}
}

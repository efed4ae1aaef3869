/*
 * Runs one kill-move activation for an entity, with every stat read from and written to its
 * PLAYER_VARIABLES attachment. It checks three gates in order: no CHENMO effect and at least 70
 * niantou, then enough zhenyuan for a cost derived from jieduan and zhuanshu, then a random
 * success roll. A successful roll with a matching gu layout, or a gushi-tagged entity, pays the
 * cost, plays effects, announces the move to nearby players and may raise liupai_liandao. A failed
 * roll still pays the cost and deals 120 damage. All three outcomes past the cost check spend 70
 * niantou.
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
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class Liudeqiangshanshazhao5Procedure {
	/**
	 * x, y, z are used as the origin of the sounds, the particles and the player search,
	 * separately from the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If CHENMO is present or niantou is below 70, the method does nothing and shows no
		// message; a non-living entity passes the effect check. The 70 threshold matches the
		// amount spent at the end, so niantou cannot go below zero here.
		if (!(entity instanceof net.minecraft.world.entity.LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 70) {
			// The cost is 1.57368E7 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For example,
			// jieduan 1 and zhuanshu 4 give 2^17 · 4 · 3 / 96 = 16384, so the cost is about 960.5.
			// With zhuanshu 0 the divisor is 0.0, the cost becomes Infinity and this check fails
			// for any finite zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.57368E7
					/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// The success chance is (70 + liupai_liandao)%. At 0 that is 70%, and from 30
				// upward it is certain, because Math.random() is always below 1.
				if (Math.random() <= (70 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * 0.01) {
					// One of the four kill-move slots must hold the required gu set, unless the entity is a gu master
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.QINGSHANZAIGU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.SHENGLIAN_GU_4.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == Blocks.AIR.asItem()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.CUNYUAN_GU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.HUPEI_GU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.FULIAN_GU.get())
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.QINGSHANZAIGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.SHENGLIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.CUNYUAN_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.HUPEI_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.FULIAN_GU.get())
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.QINGSHANZAIGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.SHENGLIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.CUNYUAN_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.HUPEI_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.FULIAN_GU.get())
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.QINGSHANZAIGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.SHENGLIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.CUNYUAN_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.HUPEI_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.FULIAN_GU.get())
							|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
						{
							// This recomputes the same cost as the check above, because jieduan
							// and zhuanshu have not changed. Since zhenyuan was at least that
							// cost, the result stays at zero or above.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1.57368E7
									/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							// Every write to _vars in this method is followed by markSyncDirty,
							// and any new field write should follow the same pattern.
							_vars.markSyncDirty();
						}
						// Only a main-hand item in one of the tags z1 to z5 gets the enchantment,
						// animation, first sound and particles. The announcement and second sound
						// below run whether or not this branch is taken.
						if ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))
								|| (entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))
								|| (entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))
								|| (entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))
								|| (entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z5")))) {
							(entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).enchant(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))), 1);
							// The procedure may run on either side. The client starts the
							// animation locally, while the server sends it by entity id to every
							// player in the entity's dimension.
							if (world.isClientSide())
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
							}
							// On the server, playSound with a null player is heard by players
							// nearby. On the client, playLocalSound is heard only by that client,
							// so each side plays the sound once.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// Eight bursts of 25 particles each are sent, alternating spreads of
							// (1,1,1) and (0.5,1,0.5), all at speed 0.5. They are sent only when
							// the world is a ServerLevel.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						{
							// Inflating a zero-size box by 25 gives a 50-block cube centred on x,
							// y, z, not a sphere.
							Vec3 _center = new Vec3(x, y, z);
							// The predicate accepts every entity. Sorting by squared distance only
							// fixes the order in which the nearest players get the message, and
							// that includes the caster if it is a player.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The announcement is sent from the server only and goes to chat
								// rather than the action bar, since the flag is false.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-留的青山!"), false);
							}
						}
						// This second sound plays on every successful activation, unlike the first
						// sound, which depends on the held item.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1,
										1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Only entities with zhuanshu 4 gain 20 liupai_liandao per success. The
						// gain is checked before adding, so the value can overshoot, for example
						// 990 becomes 1010, and it then stops at up to 1019. Raising
						// liupai_liandao also raises the success chance checked above.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao < 1000) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
						}
					} else {
						// When the gu layout is missing, no zhenyuan is spent, but the 70 niantou
						// below is still deducted.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// On a failed roll the full cost is paid as on success, and the entity also
					// takes damage.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					{
						// This uses the same cost formula and the same non-negative result as the
						// success branch.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1.57368E7
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// The 120 damage uses the vanilla fell-out-of-world damage type, built from
					// the world's registry holder.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 120);
				}
				{
					// This runs after the success, missing-gu and failed-roll paths alike, so each
					// attempt past the cost check spends 70 niantou.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					_vars.markSyncDirty();
				}
			} else {
				// With too little zhenyuan, nothing is spent, neither zhenyuan nor niantou, and
				// only the server sends the message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}

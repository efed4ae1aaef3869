/*
 * Runs one use of a held item for an entity at a given position, reading and writing the entity's
 * PLAYER_VARIABLES data throughout. If the off hand holds H_HAN_BING_CAO, one is eaten and the
 * used stack loses 5 damage. Otherwise, when the entity lacks CHENMO and has enough zhenyuan, it
 * casts. The cast damages the stack, starts a cooldown, pays zhenyuan and sends two particle
 * bursts plus a sound. It then damages every other entity in a 6-block cube and adds HHANLENG to
 * each living one.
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShuangXiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity yields ItemStack.EMPTY here, so it never matches and falls through
		// to the cast branch.
		if (((entity instanceof LivingEntity livingEntityEquip
				? livingEntityEquip.getItemInHand(InteractionHand.OFF_HAND)
				: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem()) == true) {
			// Lowering the damage value repairs the used stack by 5, and the following shrink
			// removes one H_HAN_BING_CAO from the live off-hand stack.
			itemstack.setDamageValue((itemstack.getDamageValue() - 5));
			((entity instanceof LivingEntity livingEntityEquip
					? livingEntityEquip.getItemInHand(InteractionHand.OFF_HAND)
					: ItemStack.EMPTY)).shrink(1);
			// On the server a null player sends the sound to everyone nearby; on the client
			// playLocalSound plays it only for this client. This keeps it audible on whichever
			// side runs the procedure.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
							.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
							.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no H_HAN_BING_CAO was used above, so using up the last one does not
		// also cast. The cost is 28900 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
		// jieduan 1 and zhuanshu 1 that is 28900 / 1 = 28900; with jieduan 1 and zhuanshu 2 it is
		// 28900 / 32 = 903.125. At zhuanshu 0 the divisor is 0, so the cost is infinite and the
		// check fails.
		else if (((((entity instanceof LivingEntity livingEntityEquip
				? livingEntityEquip.getItemInHand(InteractionHand.OFF_HAND)
				: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem()) == false)
				&& (((entity instanceof LivingEntity livingEntity
						&& livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)) == true) == false
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 289 * 100.0
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))))) {
			// Durability loss only happens on a ServerLevel, and the break callback given here
			// does nothing.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			// Starts the cooldown with 140 before the cost is paid.
			GuChongCDProcedure.execute(entity, itemstack, 140);
			{
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same expression the condition checked, read from the current
				// jieduan and zhuanshu. With jieduan 1 and zhuanshu 2, zhenyuan 1000 becomes
				// 96.875.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 289 * 100.0
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				// Flags the changed variables so the data is synced.
				_vars.markSyncDirty();
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 500, 6,
						3, 6, 0.01);
			// Queues a second burst of the same 500 particles, spread 6, 3, 6, with a delay of 10.
			// The lambda keeps world and the coordinates from this call.
			VeldeniaMod.queueServerWork(10, () -> {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 500, 6,
							3, 6, 0.01);
			});
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
							.get(ResourceLocation.parse("veldenia:hanfeng")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
							.get(ResourceLocation.parse("veldenia:hanfeng")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// A zero-size box around the point, inflated by 3 on each side, gives a 6×6×6 cube.
			// Sorting by squared distance handles the nearest targets first.
			Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world
					.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6 / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The caster is skipped by comparing display names, so any entity that shows the
				// same name is skipped as well. Dropped items and arrows are never hit.
				if ((!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
						&& !(entityiterator instanceof ItemEntity))
						&& !(entityiterator instanceof Arrow)) {
					// Passes both sides' daohen_bingxuedao, the value 170 and the tag "BingXueDao"
					// to the shared damage procedure.
					ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao,
							(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao, 170,
							"BingXueDao");
					// Duration is 100 × (1 + daohen_bingxuedao × 0.001), so a daohen of 500 gives
					// 150. The amplifier is the current HHANLENG amplifier plus 18: 18 on a fresh
					// target, 36 on one already at 18. The effect is ambient and has no visible
					// particles.
					if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
								(int) (100 * (1
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao
												* 0.001)),
								(((entityiterator instanceof LivingEntity livingEntityEffect
										&& livingEntityEffect.hasEffect(VeldeniaModMobEffects.HHANLENG))
												? livingEntityEffect.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier()
												: 0)
										+ 18),
								true, false));
				}
			}
			// Only an entity with zhuanshu exactly 3 gains 0.3 liupai_bingxuedao per cast.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

/*
 * Handles one use of an item stack by an entity at a given position, with two outcomes. With
 * BAOYAN in the offhand, one BAOYAN is eaten and the stack's damage drops by 8. Otherwise, if
 * zhenyuan covers a cost derived from jieduan and zhuanshu, the cost is paid. The use then plays
 * an animation, calls GuChongCDProcedure, shows particles and a sound, makes nearby living
 * entities glow, damages the stack and applies a stacking KONGJIANWENDINGCHENGDU effect. Player
 * variables are changed in place and flagged with markSyncDirty.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class DongchaguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOYAN.get()) ? 1 : 0) == 1) {
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// The server broadcasts the sound to nearby players with no source player, while a
			// client plays it only for itself.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// Runs only when no BAOYAN was eaten above in this call, even if the offhand is now
		// empty.
		else if ((((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOYAN.get()) ? 1 : 0) == 0
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				// The cost is 2000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
				// double because of Math.pow. For example, jieduan 1 and zhuanshu 2 give 512 * 2 *
				// 3 / 96 = 32, so 62.5 is checked and then subtracted. With zhuanshu 0 the divisor
				// is 0 and the cost is infinite, so the check fails for any finite zhenyuan.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 2000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The client starts the animation directly, while the server sends an animation
			// message to every player in the entity's dimension.
			if (world.isClientSide()) {
				{
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, ("cuidongguchong2"), false);
				}
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new net.veldenia.procedures.SetupAnimationsProcedure.VeldeniaModAnimationMessage(("cuidongguchong2"), entity.getId(), false));
			}
			GuChongCDProcedure.execute(entity, itemstack, 200);
			if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			}
			if (world instanceof ServerLevel _level) {
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				// The box reaches 22.5 blocks from the position along each axis, a 45-block cube,
				// and the results are ordered nearest first.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(22.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Entities are skipped when their display name matches, so the user and any
					// entity showing the same name get no effect. Only server-side living entities
					// are affected.
					if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())) {
						// The glow length in ticks is 100 * zhoudao_shijian_baifenbi *
						// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
						// ZHOUDAOSHIJIANBUFF amplifier * 10, truncated to int. For example, 0.5
						// with no first buff, 20, and an amplifier of 2 give 50 + 20 + 20 = 90.
						_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
								(int) (100 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt69 && _livEnt69.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
										? _livEnt69.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt73 && _livEnt73.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
												? _livEnt73.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
								5, false, false));
					}
				}
			}
			// The 8 damage is applied only when the world is a ServerLevel, and the break callback
			// does nothing.
			if (world instanceof ServerLevel _l)
				itemstack.hurtAndBreak(8, _l, null, _stkprov -> {
				});
			// Only at zhuanshu 2 does each use add 0.2 to liupai_yudao.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 0.2;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				// The amplifier is one more than the current one: a first use gives 1, a second
				// use within the 60-tick duration gives 2, and so on.
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
						1 + ((entity instanceof LivingEntity _livEnt97 && _livEnt97.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
								? _livEnt97.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
								: 0),
						true, true));
			}
		}
	}
}

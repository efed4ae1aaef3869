/*
 * Spends one item and some of the caster's zhenyuan to strip harmful effects from matching
 * entities nearby. When the caster lacks CHENMO and has at least the computed cost, it hands the
 * item to GuChongCDProcedure, plays the cuidongguchong animation, a sound and particles, removes
 * one matching item, then scans entities within 32 blocks. Each entity tagged veldenia:shengwu
 * whose nudaozhuren equals the caster's display name loses any effect from a fixed list whose
 * amplifier is 10 or below. Only after that is the cost taken from zhenyuan, and casters with
 * zhuanshu 2 also gain 0.2 liupai_shuidao.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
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

public class ShouXieQingYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Does nothing for a null entity or when the gate below fails. All of zhenyuan, jieduan,
	 * zhuanshu and liupai_shuidao are read from and written to the caster's PLAYER_VARIABLES
	 * attachment.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double
		// because Math.pow returns double. For jieduan 1 and zhuanshu 1: 2^5 = 32, and 32*1*3/96 =
		// 1, so the cost is 200. For jieduan 2 and zhuanshu 2: 2^10 = 1024, and 1024*2*3/96 = 64,
		// so the cost is 3.125. With zhuanshu 0 the divisor is 0.0 and the cost is positive
		// infinity, so the check fails for any finite zhenyuan. A non-living entity passes the
		// CHENMO part of the test.
		if (!(entity instanceof LivingEntity _entGetArmor19 && _entGetArmor19.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 200 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			GuChongCDProcedure.execute(entity, itemstack, 50);
			// The client plays the animation for its own view straight away. The server branch
			// below sends the same message to every player in the caster's dimension, so other
			// clients see it too.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Removes at most one item whose Item equals the used stack's Item, searching the
				// inventory and the player's crafting grid. The count can come from any stack of
				// that item, not necessarily the one passed in.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (world instanceof Level _level) {
				// On the server a null player excludes no listener, so everyone nearby hears the
				// sound. On the client the sound is played locally only.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// sendParticles exists only on ServerLevel, so no particles are spawned here on the
			// client. The server sends 25 Y_ZHUANLIZII with spread 0.5, 1, 0.5 and 10 ZY with
			// spread 1 on each axis, both at speed 0.1.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			final Vec3 _center = new Vec3(x, y, z);
			// A zero-size box at the position, inflated by 32, gives a 64-block cube rather than a
			// sphere, so its corners reach about 55 blocks away. The list is sorted nearest first,
			// but each entity is handled on its own, so the order does not change the outcome.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32), e -> true).stream().sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Only entities tagged veldenia:shengwu are affected, and only those whose
				// nudaozhuren string equals the caster's current display name text. Matching is by
				// name, not by id.
				if (entityiterator.getType().is(TagKey.create(net.minecraft.core.registries.Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))
						&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren).equals(entity.getDisplayName().getString())) {
					// Each check reads the effect's amplifier, treating an absent effect as 0, and
					// removes the effect only at amplifier 10 or below. For an absent effect,
					// removeEffect has nothing to remove. Example: Slowness at amplifier 10 is
					// cleared, while Slowness at amplifier 11 stays.
					if ((entityiterator instanceof LivingEntity _entGetEffect26 && _entGetEffect26.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _entGetEffect26.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
					if ((entityiterator instanceof LivingEntity _entGetEffect30 && _entGetEffect30.hasEffect(MobEffects.DIG_SLOWDOWN) ? _entGetEffect30.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.DIG_SLOWDOWN);
					if ((entityiterator instanceof LivingEntity _entGetEffect34 && _entGetEffect34.hasEffect(MobEffects.HARM) ? _entGetEffect34.getEffect(MobEffects.HARM).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.HARM);
					if ((entityiterator instanceof LivingEntity _entGetEffect38 && _entGetEffect38.hasEffect(MobEffects.CONFUSION) ? _entGetEffect38.getEffect(MobEffects.CONFUSION).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.CONFUSION);
					if ((entityiterator instanceof LivingEntity _entGetEffect42 && _entGetEffect42.hasEffect(MobEffects.BLINDNESS) ? _entGetEffect42.getEffect(MobEffects.BLINDNESS).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.BLINDNESS);
					if ((entityiterator instanceof LivingEntity _entGetEffect46 && _entGetEffect46.hasEffect(MobEffects.HUNGER) ? _entGetEffect46.getEffect(MobEffects.HUNGER).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.HUNGER);
					if ((entityiterator instanceof LivingEntity _entGetEffect50 && _entGetEffect50.hasEffect(MobEffects.WEAKNESS) ? _entGetEffect50.getEffect(MobEffects.WEAKNESS).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAKNESS);
					if ((entityiterator instanceof LivingEntity _entGetEffect54 && _entGetEffect54.hasEffect(MobEffects.POISON) ? _entGetEffect54.getEffect(MobEffects.POISON).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.POISON);
					if ((entityiterator instanceof LivingEntity _entGetEffect58 && _entGetEffect58.hasEffect(MobEffects.WITHER) ? _entGetEffect58.getEffect(MobEffects.WITHER).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WITHER);
					if ((entityiterator instanceof LivingEntity _entGetEffect62 && _entGetEffect62.hasEffect(MobEffects.LEVITATION) ? _entGetEffect62.getEffect(MobEffects.LEVITATION).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.LEVITATION);
					if ((entityiterator instanceof LivingEntity _entGetEffect66 && _entGetEffect66.hasEffect(MobEffects.DARKNESS) ? _entGetEffect66.getEffect(MobEffects.DARKNESS).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.DARKNESS);
					if ((entityiterator instanceof LivingEntity _entGetEffect70 && _entGetEffect70.hasEffect(MobEffects.WIND_CHARGED) ? _entGetEffect70.getEffect(MobEffects.WIND_CHARGED).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WIND_CHARGED);
					if ((entityiterator instanceof LivingEntity _entGetEffect74 && _entGetEffect74.hasEffect(MobEffects.WEAVING) ? _entGetEffect74.getEffect(MobEffects.WEAVING).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAVING);
					if ((entityiterator instanceof LivingEntity _entGetEffect78 && _entGetEffect78.hasEffect(MobEffects.OOZING) ? _entGetEffect78.getEffect(MobEffects.OOZING).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.OOZING);
					if ((entityiterator instanceof LivingEntity _entGetEffect82 && _entGetEffect82.hasEffect(MobEffects.INFESTED) ? _entGetEffect82.getEffect(MobEffects.INFESTED).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.INFESTED);
					// From here the list repeats the same rule for the mod's own effects. To add
					// another effect, copy one block and keep the threshold of 10.
					if ((entityiterator instanceof LivingEntity _entGetEffect86 && _entGetEffect86.hasEffect(VeldeniaModMobEffects.AI_BIE_CHI_1) ? _entGetEffect86.getEffect(VeldeniaModMobEffects.AI_BIE_CHI_1).getAmplifier() : 0) <= 10 && entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.AI_BIE_CHI_1);
					if ((entityiterator instanceof LivingEntity _entGetEffect90 && _entGetEffect90.hasEffect(VeldeniaModMobEffects.BAONAOGUBUFF) ? _entGetEffect90.getEffect(VeldeniaModMobEffects.BAONAOGUBUFF).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.BAONAOGUBUFF);
					if ((entityiterator instanceof LivingEntity _entGetEffect94 && _entGetEffect94.hasEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI) ? _entGetEffect94.getEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI);
					if ((entityiterator instanceof LivingEntity _entGetEffect98 && _entGetEffect98.hasEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI) ? _entGetEffect98.getEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI);
					if ((entityiterator instanceof LivingEntity _entGetEffect102 && _entGetEffect102.hasEffect(VeldeniaModMobEffects.FUDICHOUXIN) ? _entGetEffect102.getEffect(VeldeniaModMobEffects.FUDICHOUXIN).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.FUDICHOUXIN);
					if ((entityiterator instanceof LivingEntity _entGetEffect106 && _entGetEffect106.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _entGetEffect106.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
					if ((entityiterator instanceof LivingEntity _entGetEffect110 && _entGetEffect110.hasEffect(VeldeniaModMobEffects.MABI) ? _entGetEffect110.getEffect(VeldeniaModMobEffects.MABI).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.MABI);
					if ((entityiterator instanceof LivingEntity _entGetEffect114 && _entGetEffect114.hasEffect(VeldeniaModMobEffects.DUXIEYAOSHUI) ? _entGetEffect114.getEffect(VeldeniaModMobEffects.DUXIEYAOSHUI).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.DUXIEYAOSHUI);
					if ((entityiterator instanceof LivingEntity _entGetEffect118 && _entGetEffect118.hasEffect(VeldeniaModMobEffects.SHUI_LIAN) ? _entGetEffect118.getEffect(VeldeniaModMobEffects.SHUI_LIAN).getAmplifier() : 0) <= 10
							&& entityiterator instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SHUI_LIAN);
				}
			}
			{
				// Subtracts the same cost formula used in the gate, after every listed effect has
				// been handled. For example, zhenyuan 250 with jieduan 1 and zhuanshu 1 drops to
				// 50.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 200 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// Only casters with zhuanshu exactly 2 gain 0.2 liupai_shuidao per cast, so five casts
			// add about 1.0.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.2);
					_vars.markSyncDirty();
				}
			}
		}
	}
}

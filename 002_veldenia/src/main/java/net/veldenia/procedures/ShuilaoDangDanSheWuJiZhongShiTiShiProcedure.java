/*
 * Floods the hit point and applies debuffs when the shot lands on an entity. Eleven blocks are
 * replaced with water: a five-block plus shape at the hit height, the same plus one block higher,
 * and a single block two above the centre. If the struck entity is not the source,
 * ShangHaiLiuCheng1Procedure.execute is called with each side's daohen_shuidao value. After that
 * call the target gets mining fatigue, weakness and slowness. All three share one duration,
 * computed from the source's stored zhoudao values and two of its effect amplifiers.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class ShuilaoDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Both entities are read through getData further down, so a null on either side returns
		// before any block is touched and no water is placed.
		if (entity == null || sourceentity == null)
			return;
		// Place water around the hit point, carrying over matching block state properties
		{
			// The single block two above the hit point; it is written first, before the two
			// five-block layers below it.
			BlockPos _pos = BlockPos.containing(x, y + 2, z);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			// Only properties whose name also exists on water are carried over, so most old blocks
			// contribute nothing and the result is plain default water; a value water's property
			// rejects throws inside setValue and is silently dropped, leaving that property at its
			// default.
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			// Flag 3 combines the neighbour-update and client-sync bits; whatever block sits here,
			// solid or not, is overwritten unconditionally.
			world.setBlock(_pos, _bs, 3);
		}
		{
			// Start of the hit-height layer: the four horizontal neighbours (z-1, z+1, x-1, x+1)
			// and then the centre block itself.
			BlockPos _pos = BlockPos.containing(x, y, z - 1);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			BlockPos _pos = BlockPos.containing(x, y, z + 1);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			BlockPos _pos = BlockPos.containing(x - 1, y, z);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			BlockPos _pos = BlockPos.containing(x + 1, y, z);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			BlockPos _pos = BlockPos.containing(x, y, z);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			// Start of the second layer, one block up: centre first, then the same four horizontal
			// neighbours in the order z-1, z+1, x+1, x-1.
			BlockPos _pos = BlockPos.containing(x, y + 1, z);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			BlockPos _pos = BlockPos.containing(x, y + 1, z - 1);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			BlockPos _pos = BlockPos.containing(x, y + 1, z + 1);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			BlockPos _pos = BlockPos.containing(x + 1, y + 1, z);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		{
			BlockPos _pos = BlockPos.containing(x - 1, y + 1, z);
			BlockState _bs = Blocks.WATER.defaultBlockState();
			BlockState _bso = world.getBlockState(_pos);
			for (Property<?> _propertyOld : _bso.getProperties()) {
				Property _property = _bs.getBlock().getStateDefinition().getProperty(_propertyOld.getName());
				if (_property != null && _bs.getValue(_property) != null)
					try {
						_bs = _bs.setValue(_property, _bso.getValue(_propertyOld));
					} catch (Exception e) {
					}
			}
			world.setBlock(_pos, _bs, 3);
		}
		// The water is placed even when the entity hit is the source itself; only the damage call
		// and the debuffs are skipped in that case.
		if (entity != sourceentity) {
			// The source's daohen_shuidao goes first and the target's second, followed by the
			// constant 120 and the tag "ShuiDao"; swapping the two entity arguments would swap
			// these values too.
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity,
					(sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao, 120,
					"ShuiDao");
			// Duration in ticks is the int of 600 × zhoudao_shijian_baifenbi ×
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1), plus zhoudao_shijian, plus 10 × the
			// ZHOUDAOSHIJIANBUFF amplifier, where a missing effect or a non-living source counts
			// as amplifier 0. Example: baifenbi 0.5 with amplifier 1 gives 600 × 0.5 × 2 = 600,
			// zhoudao_shijian 40 adds 40, amplifier 2 on the second buff adds 20, so 660 ticks.
			// Amplifier 5 is level VI, and the false/false arguments mark the effect as not
			// ambient and hide its particles. The client-side check keeps effect application on
			// the server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN,
						(int) ((600) * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((sourceentity instanceof LivingEntity livingEntity ? livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0 : 0) + 1)
								+ (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((sourceentity instanceof LivingEntity livingEntity ? livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0 : 0) * 10)),
						5, false, false));
			// Weakness uses exactly the same duration expression and amplifier 5, so changing the
			// formula means editing all three copies.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
						(int) ((600) * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((sourceentity instanceof LivingEntity livingEntity ? livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0 : 0) + 1)
								+ (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((sourceentity instanceof LivingEntity livingEntity ? livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0 : 0) * 10)),
						5, false, false));
			// Slowness reuses the duration but with amplifier 25, far above the other two effects.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
						(int) ((600) * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((sourceentity instanceof LivingEntity livingEntity ? livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0 : 0) + 1)
								+ (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((sourceentity instanceof LivingEntity livingEntity ? livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0 : 0) * 10)),
						25, false, false));
		}
	}
}

/*
 * Runs one step of the LLIUXUE effect on an entity, counting steps in its persistent data and
 * applying a bleed once the count reaches 40. A bleed deals INDIRECT_MAGIC damage, drains jingli
 * when it is positive, shows red dust particles at the given position and sometimes drops a
 * GUCAIXIANXUE item. On every step it also strips regeneration and instant health whose amplifier
 * is not above twice the bleeding amplifier.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class LliuxueXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The counter is stored in the entity's persistent data as a double under this key, so it
		// carries across calls until the reset below.
		entity.getPersistentData().putDouble("流血药水ke", (entity.getPersistentData().getDouble("流血药水ke") + 1));
		// bleeding triggers once the counter reaches 40
		if (entity.getPersistentData().getDouble("流血药水ke") >= 40) {
			// Damage is the amplifier squared plus one: amplifier 0 deals 1 and amplifier 2 deals
			// 5; without the effect, the amplifier reads as 0.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.INDIRECT_MAGIC)),
					(float) (Math.pow((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? _livEnt.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0), 2) + 1));
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli > 0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Only a positive jingli is checked, so a value of 10 becomes -10 after
					// subtracting 20.
					_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 20;
					_vars.markSyncDirty();
				}
			}
			if (world instanceof ServerLevel _level) {
				// The particle command runs as a silent server-side source at permission level 4,
				// centred on x, y, z.
				_level.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"particle minecraft:dust{color: [1.0,0,0], scale: 2.0} ~ ~ ~ 0.1 0.1 0.1 1 3");
			}
			// nextInt includes both bounds, so a roll of 1 comes up with probability 1/3.
			if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()));
					entityToSpawn.setPickUpDelay(10);
					_level.addFreshEntity(entityToSpawn);
				}
			}
			// Resetting to 0 means the next bleed comes 40 calls later.
			entity.getPersistentData().putDouble("流血药水ke", 0);
		}
		// healing effects up to twice the bleeding amplifier are removed
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.REGENERATION) ? _livEnt.getEffect(MobEffects.REGENERATION).getAmplifier() : 0)
				<= ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? _livEnt.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0) * 2)) {
			// With no regeneration the left side reads 0, so removeEffect is still called on an
			// absent effect; for example, bleeding amplifier 1 removes regeneration amplifiers 0
			// to 2 but keeps 3.
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.REGENERATION);
		}
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.HEAL) ? _livEnt.getEffect(MobEffects.HEAL).getAmplifier() : 0)
				<= ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? _livEnt.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0) * 2)) {
			// The same rule applies to instant health, checked independently of the regeneration
			// step.
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.HEAL);
		}
	}
}

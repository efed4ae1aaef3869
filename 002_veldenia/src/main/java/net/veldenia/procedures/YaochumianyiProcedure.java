/*
 * Applies a set of per-call adjustments to one entity, using the entity's persistent NBT together
 * with its attached player variables. First it removes any of eight harmful effects whose
 * amplifier does not exceed a cap derived from "zhuanshu". Then it scales the attack-damage base
 * value while Strength is active and restores it afterwards, tracking the phase in the "stcd" and
 * "ad" NBT keys. Next it damages boats near the given position. Finally it rewrites daohen_zong as
 * the total of the per-path counters and flags the variables for syncing.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static procedure; its effect on an entity carries over between calls through
 * persistent NBT keys and player variables.
 */
public class YaochumianyiProcedure {
	/**
	 * Returns at once for a null entity. The coordinates are used only as the centre of the boat
	 * search; every other step reads and writes the entity itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// First check per effect: the amplifier, or 0 if the effect is absent, must be at most
		// (NBT zhuanshu - 2) * 10. With NBT zhuanshu 3 the cap is 10, so amplifier 10 is removed
		// and 11 stays. A missing key reads as 0, giving a cap of -20 that no amplifier meets.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livEnt.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0 : 0) <= (entity.getPersistentData().getDouble("zhuanshu") - 2) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
		// Second check per effect, using the player-variable zhuanshu minus 1 times 10. Either
		// check alone removes the effect. With zhuanshu 1 the cap is 0, which clears effects with
		// amplifier 0 only. An absent effect also counts as 0, so a removal call can be made for
		// an effect the entity does not have.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livEnt.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0 : 0) <= ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
		// The same pair of checks repeats for each effect in turn: Slowness, CHENMO_2, CHENMO_0,
		// CHENMO, MABI, LLIUXUE, HHANLENG and Poison. Each effect is tested independently, so one
		// call can clear several of them.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) ? _livEnt.getEffect(VeldeniaModMobEffects.CHENMO_2).getAmplifier() : 0 : 0) <= (entity.getPersistentData().getDouble("zhuanshu") - 2) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.CHENMO_2);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) ? _livEnt.getEffect(VeldeniaModMobEffects.CHENMO_2).getAmplifier() : 0 : 0) <= ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.CHENMO_2);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_0) ? _livEnt.getEffect(VeldeniaModMobEffects.CHENMO_0).getAmplifier() : 0 : 0) <= (entity.getPersistentData().getDouble("zhuanshu") - 2) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.CHENMO_0);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_0) ? _livEnt.getEffect(VeldeniaModMobEffects.CHENMO_0).getAmplifier() : 0 : 0) <= ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.CHENMO_0);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) ? _livEnt.getEffect(VeldeniaModMobEffects.CHENMO).getAmplifier() : 0 : 0) <= (entity.getPersistentData().getDouble("zhuanshu") - 2) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.CHENMO);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) ? _livEnt.getEffect(VeldeniaModMobEffects.CHENMO).getAmplifier() : 0 : 0) <= ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.CHENMO);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.MABI) ? _livEnt.getEffect(VeldeniaModMobEffects.MABI).getAmplifier() : 0 : 0) <= (entity.getPersistentData().getDouble("zhuanshu") - 2) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.MABI);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.MABI) ? _livEnt.getEffect(VeldeniaModMobEffects.MABI).getAmplifier() : 0 : 0) <= ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.MABI);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? _livEnt.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0 : 0) <= (entity.getPersistentData().getDouble("zhuanshu") - 2) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? _livEnt.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0 : 0) <= ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0 : 0) <= (entity.getPersistentData().getDouble("zhuanshu") - 2) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0 : 0) <= ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
		// Poison is the last effect checked. Later removals in the same call read the amplifier
		// again, so an effect already removed by an earlier check reads as 0.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MobEffects.POISON) ? _livEnt.getEffect(MobEffects.POISON).getAmplifier() : 0 : 0) <= (entity.getPersistentData().getDouble("zhuanshu") - 2) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(MobEffects.POISON);
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MobEffects.POISON) ? _livEnt.getEffect(MobEffects.POISON).getAmplifier() : 0 : 0) <= ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 10 && entity instanceof LivingEntity _entity)
			_entity.removeEffect(MobEffects.POISON);
		// Strength drives a two-phase cycle on "stcd": 0 means the unscaled base has not been
		// captured yet, and 1 means "ad" holds it.
		if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.hasEffect(MobEffects.DAMAGE_BOOST) : false) == true) {
			// On the first call with Strength, only the base value is captured. Scaling starts on
			// the next call, which keeps "ad" from ever recording an already scaled value.
			if (entity.getPersistentData().getDouble("stcd") == 0) {
				// An entity without an attack-damage attribute stores 0.0 here.
				entity.getPersistentData().putDouble("ad", (entity instanceof LivingEntity _livEnt ? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0.0 : 0.0));
				// Moving to phase 1 stops later calls from overwriting "ad" while Strength lasts.
				entity.getPersistentData().putDouble("stcd", 1);
			} else if (entity.getPersistentData().getDouble("stcd") == 1) {
				// The new base is always computed from the stored "ad", not the current value, so
				// repeated calls do not compound. The amplifier is an int divided by the int 10,
				// so the factor is whole-numbered: "ad" 4 with amplifier 20 gives 4 * 2 = 8.
				if ((entity instanceof LivingEntity _ent) && _ent.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					_ent.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((entity.getPersistentData().getDouble("ad") * ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MobEffects.DAMAGE_BOOST) ? _livEnt.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier() : 0 : 0) / 10) * 1.0));
			}
		} else if (true) {
			// Without Strength the base value stored in "ad" is put back and the flag drops back
			// to 0, so the next Strength period stores the base value again before scaling.
			if (entity.getPersistentData().getDouble("stcd") == 1 && (entity instanceof LivingEntity _ent) && _ent.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_ent.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(entity.getPersistentData().getDouble("ad"));
			// Runs on every call without Strength, even when the flag is already 0.
			entity.getPersistentData().putDouble("stcd", 0);
		}
		// The search box is the centre point grown by 2.5 on each side, a cube 5 blocks across.
		Vec3 center = new Vec3(x, y, z);
		// Candidates are visited nearest first by squared distance to the centre. Every entity in
		// the box is fetched, and the filtering happens in the loop.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center))).toList()) {
			// Only boats are hit. A boat whose display name text equals the entity's own name is
			// skipped.
			if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && (entityiterator instanceof Boat && !(entityiterator instanceof ItemEntity))) {
				// Deals 20 damage typed as a player attack. The damage source is built without an
				// attacking entity.
				entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)), 20);
			}
		}
		{
			// _vars is the same attachment that each later getData call reads, so the sum below is
			// written back into it.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Adds every daohen_ and dahen_ counter into daohen_zong, overwriting any previous
			// total rather than adding to it. A change to the set of counters must be mirrored
			// here, or the total will skip it.
			_vars.daohen_zong = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_tiandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao;
			// Marks the variables so the recomputed total is synced to the client. Without it, the
			// new value may stay server-side until another change triggers a sync.
			_vars.markSyncDirty();
		}
	}
}

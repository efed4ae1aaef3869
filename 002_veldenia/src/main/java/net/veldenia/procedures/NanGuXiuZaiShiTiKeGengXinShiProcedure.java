/*
 * Runs a set of upkeep and combat steps on one entity for each call, reading and writing both its
 * PLAYER_VARIABLES attachment and keys in its persistent data, so every value carries over to the
 * next call. The stat part first runs two other procedures, then raises armor, regrows zhenyuan,
 * jingli, niantou, hunpo and hunpo_kangxing toward their caps, and recomputes daohen_zong; each
 * write to the attachment calls markSyncDirty. The combat part, skipped while the CHENMO effect is
 * on, counts cooldowns down and then fires GuShiGuChong1Procedure slots and GuShiShaZhaoProcedure.
 * It also uses the "近战" flag to choose between closing in on the mob's target and backing away
 * from it.
 */
package net.veldenia.procedures;

import net.veldenia.entity.NanGuXiuEntity;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class NanGuXiuZaiShiTiKeGengXinShiProcedure {
	/**
	 * Returns at once on a null entity; x, y and z are only passed on to the two procedures below
	 * and to GuShiShaZhaoProcedure.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double cd2 = 0;
		double cd1 = 0;
		// These run before any value here is read, so whatever they change in the attachment is
		// already seen by the checks that follow.
		Daode1Procedure.execute(world, x, y, z, entity);
		YaochumianyiProcedure.execute(world, x, y, z, entity);
		// Armor base is only ever raised here, never lowered: with zhuanshu 3 a base of 18 becomes
		// 30, while a base of 40 stays 40. A non-living entity reads as armor 0, but the inner
		// check keeps it from being written.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getAttributes().hasAttribute(Attributes.ARMOR) ? _livEnt.getAttribute(Attributes.ARMOR).getBaseValue() : 0 : 0) < 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) {
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu);
		}
		// Regrowth per call depends on the band of zuida_zhenyuan: 0.005 in [200,400), 0.025 in
		// [400,600), 0.075 in [600,800) and 0.15 in [800,999]. Below 200 or above 999 there is
		// none. The test comes before the add, so zhenyuan can end one step past its cap: a cap of
		// 500 and a value of 499.99 give 500.015.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan >= 200 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan < 400) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan + 0.005;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan >= 400 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan < 600) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan + 0.025;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan >= 600 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan < 800) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan + 0.075;
					_vars.markSyncDirty();
				}
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan >= 800 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan <= 999) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan + 0.15;
					_vars.markSyncDirty();
				}
			}
		}
		// Same pattern without bands: add 0.05 while below zuida_jingli, with the same overshoot
		// of at most one step.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_jingli) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli + 0.05;
				_vars.markSyncDirty();
			}
		}
		// niantou climbs by 0.1 per call while below niantou_zhida.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou_zhida) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou + 0.1;
				_vars.markSyncDirty();
			}
		}
		// Clamps hunpo down to zuida_hunpo, for example after the cap was lowered elsewhere.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo > (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo;
				_vars.markSyncDirty();
			}
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The cap for hunpo_kangxing is recomputed on every call as a tenth of zuida_hunpo, so
			// zuida_hunpo 100 gives 10 and a changed cap takes effect at once.
			_vars.hunpo_kangxing_shangxian = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo * 0.1;
			_vars.markSyncDirty();
		}
		// A negative value is first reset to 0, so the growth below starts from zero rather than
		// from a deficit.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing < 0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo_kangxing = 0;
				_vars.markSyncDirty();
			}
		}
		// Adds 0.1 while under the cap, so the value can end up to 0.1 above it. With a cap of 10
		// and a value of 9.95 it becomes 10.05.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing_shangxian) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo_kangxing = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing + 0.1;
				_vars.markSyncDirty();
			}
		}
		// hunpo only regrows while hunpo_kangxing is strictly above its cap, which the overshoot
		// above can bring about in the same call. Since hunpo was already clamped to zuida_hunpo,
		// the inner test holds, and hunpo may sit 0.01 over the cap until the next call clamps it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing > (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing_shangxian) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo - 0.01 < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo + 0.01;
					_vars.markSyncDirty();
				}
			}
		}
		// On the server the entity is discarded, which removes it rather than killing it. hunpo is
		// then refilled on both sides so the test does not fire again on the next call.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo <= 0) {
			if (!entity.level().isClientSide())
				entity.discard();
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo;
				_vars.markSyncDirty();
			}
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Rebuilt from scratch on every call as the sum of these fields, so a field left out
			// of this expression never counts toward daohen_zong.
			_vars.daohen_zong = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_tiandao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao;
			_vars.markSyncDirty();
		}
		// "近战CD" counts up only while the "近战" flag is off; once it reaches 60, the stance check
		// further down may turn the flag on.
		if (!entity.getPersistentData().getBoolean("近战")) {
			entity.getPersistentData().putDouble("近战CD", entity.getPersistentData().getDouble("近战CD") + 1);
		}
		// While the CHENMO effect is present, nothing below runs: cooldowns freeze, and no slot,
		// heal or movement step happens. A non-living entity counts as not having the effect.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// Each cooldown drops by one per call and may go below zero; every check uses <= 0,
			// except slot 6, which uses <= 20. A key never written reads as 0 here, so a fresh
			// entity starts at -1 with everything ready.
			entity.getPersistentData().putDouble("蛊虫CD", entity.getPersistentData().getDouble("蛊虫CD") - 1);
			entity.getPersistentData().putDouble("治疗蛊虫CD", entity.getPersistentData().getDouble("治疗蛊虫CD") - 1);
			entity.getPersistentData().putDouble("蛊虫1CD", entity.getPersistentData().getDouble("蛊虫1CD") - 1);
			entity.getPersistentData().putDouble("蛊虫2CD", entity.getPersistentData().getDouble("蛊虫2CD") - 1);
			entity.getPersistentData().putDouble("蛊虫3CD", entity.getPersistentData().getDouble("蛊虫3CD") - 1);
			entity.getPersistentData().putDouble("蛊虫4CD", entity.getPersistentData().getDouble("蛊虫4CD") - 1);
			entity.getPersistentData().putDouble("蛊虫5CD", entity.getPersistentData().getDouble("蛊虫5CD") - 1);
			entity.getPersistentData().putDouble("蛊虫6CD", entity.getPersistentData().getDouble("蛊虫6CD") - 1);
			entity.getPersistentData().putDouble("杀招CD", entity.getPersistentData().getDouble("杀招CD") - 1);
			// Attack slots need a target and at least one of slots 1 to 4 ready. Entering this
			// branch also clears "近战", which puts the entity in the backing-away mode below.
			if ((entity.getPersistentData().getDouble("蛊虫1CD") <= 0 || entity.getPersistentData().getDouble("蛊虫2CD") <= 0 || entity.getPersistentData().getDouble("蛊虫3CD") <= 0 || entity.getPersistentData().getDouble("蛊虫4CD") <= 0)
					&& !((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) && ((entity instanceof Mob _mobT ? _mobT.getTarget() : null) != null)) {
				entity.getPersistentData().putBoolean("近战", false);
				// "蛊虫CD" is a shared gate, so at most one of slots 1 to 4 fires per call, in
				// priority 1, 2, 3, 4. Setting the gate to 20 afterwards makes the next slot wait
				// at least 20 calls even if it is already ready.
				if (entity.getPersistentData().getDouble("蛊虫CD") <= 0) {
					if (entity.getPersistentData().getDouble("蛊虫1CD") <= 0) {
						// Faces a point one block above the target's feet before firing; the
						// target is non-null because the branch condition required it.
						entity.lookAt(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _entity ? _entity.getTarget() : null).getX(), (entity instanceof Mob _entity ? _entity.getTarget() : null).getY() + 1, (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ()));
						// Slot index 0 belongs to key "蛊虫1CD", and indices 1, 2 and 3 follow for
						// keys 2, 3 and 4. The slot then gets a fresh random cooldown between 200
						// and 1000 from a newly created RandomSource.
						GuShiGuChong1Procedure.execute(entity, 0);
						entity.getPersistentData().putDouble("蛊虫1CD", Mth.nextInt(RandomSource.create(), 200, 1000));
						entity.getPersistentData().putDouble("蛊虫CD", 20);
						if (entity instanceof NanGuXiuEntity animatable)
							animatable.setAnimation("cuidongguchong");
					} else if (entity.getPersistentData().getDouble("蛊虫2CD") <= 0) {
						entity.lookAt(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _entity ? _entity.getTarget() : null).getX(), (entity instanceof Mob _entity ? _entity.getTarget() : null).getY() + 1, (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ()));
						GuShiGuChong1Procedure.execute(entity, 1);
						entity.getPersistentData().putDouble("蛊虫2CD", Mth.nextInt(RandomSource.create(), 200, 1000));
						entity.getPersistentData().putDouble("蛊虫CD", 20);
						if (entity instanceof NanGuXiuEntity animatable)
							animatable.setAnimation("cuidongguchong");
					} else if (entity.getPersistentData().getDouble("蛊虫3CD") <= 0) {
						entity.lookAt(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _entity ? _entity.getTarget() : null).getX(), (entity instanceof Mob _entity ? _entity.getTarget() : null).getY() + 1, (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ()));
						GuShiGuChong1Procedure.execute(entity, 2);
						entity.getPersistentData().putDouble("蛊虫3CD", Mth.nextInt(RandomSource.create(), 200, 1000));
						entity.getPersistentData().putDouble("蛊虫CD", 20);
						if (entity instanceof NanGuXiuEntity animatable)
							animatable.setAnimation("cuidongguchong");
					} else if (entity.getPersistentData().getDouble("蛊虫4CD") <= 0) {
						entity.lookAt(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _entity ? _entity.getTarget() : null).getX(), (entity instanceof Mob _entity ? _entity.getTarget() : null).getY() + 1, (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ()));
						GuShiGuChong1Procedure.execute(entity, 3);
						entity.getPersistentData().putDouble("蛊虫4CD", Mth.nextInt(RandomSource.create(), 200, 1000));
						entity.getPersistentData().putDouble("蛊虫CD", 20);
						if (entity instanceof NanGuXiuEntity animatable)
							animatable.setAnimation("cuidongguchong");
					}
				}
				// Not behind the shared gate, so this can fire in the same call as a slot, but
				// only while this target branch is taken; it then rests for 1500 to 1800 calls.
				if (entity.getPersistentData().getDouble("杀招CD") <= 0) {
					GuShiShaZhaoProcedure.execute(world, x, y, z, entity);
					entity.getPersistentData().putDouble("杀招CD", Mth.nextInt(RandomSource.create(), 1500, 1800));
					if (entity instanceof NanGuXiuEntity animatable)
						animatable.setAnimation("cuidongguchong");
				}
			}
			// The heal chance per call is the fraction of health missing: 15 of 20 health gives
			// |0.75 - 1| = 0.25, so 25%. At full health it is zero in effect. No target is needed,
			// but health must be above zero.
			if ((entity.getPersistentData().getDouble("治疗蛊虫CD") <= 0) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 0) && (Math
					.random() <= Math.abs((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) - 1))
					&& !((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
				// Slot index 4 waits on "蛊虫5CD" reaching zero or less. Either heal slot resets the
				// shared "治疗蛊虫CD" to 100 and its own cooldown to 2000 to 3000.
				if (entity.getPersistentData().getDouble("蛊虫5CD") <= 0) {
					GuShiGuChong1Procedure.execute(entity, 4);
					entity.getPersistentData().putDouble("蛊虫5CD", Mth.nextInt(RandomSource.create(), 2000, 3000));
					entity.getPersistentData().putDouble("治疗蛊虫CD", 100);
					if (entity instanceof NanGuXiuEntity animatable)
						animatable.setAnimation("cuidongguchong2");
				}
				// Slot index 5 already fires once "蛊虫6CD" is at 20 or less, and it can fire in the
				// same call as index 4.
				if (entity.getPersistentData().getDouble("蛊虫6CD") <= 20) {
					GuShiGuChong1Procedure.execute(entity, 5);
					entity.getPersistentData().putDouble("蛊虫6CD", Mth.nextInt(RandomSource.create(), 2000, 3000));
					entity.getPersistentData().putDouble("治疗蛊虫CD", 100);
					if (entity instanceof NanGuXiuEntity animatable)
						animatable.setAnimation("cuidongguchong2");
				}
			}
			// Stance is chosen only while all four attack slots are cooling down. At half health
			// or more, "近战" turns on once "近战CD" has reached 60, and that counter restarts at 0.
			// Below half it turns off: max 20 with health 9 gives off.
			if (entity.getPersistentData().getDouble("蛊虫1CD") > 0 && entity.getPersistentData().getDouble("蛊虫2CD") > 0 && entity.getPersistentData().getDouble("蛊虫3CD") > 0 && entity.getPersistentData().getDouble("蛊虫4CD") > 0) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) >= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.5) {
					if (entity.getPersistentData().getDouble("近战CD") >= 60) {
						entity.getPersistentData().putBoolean("近战", true);
						entity.getPersistentData().putDouble("近战CD", 0);
					}
				} else {
					entity.getPersistentData().putBoolean("近战", false);
				}
			}
			if (entity.getPersistentData().getBoolean("近战")) {
				if (!((entity instanceof Mob _mobT ? _mobT.getTarget() : null) == null)) {
					// close in on the target while it is more than 2 blocks away on any axis
					if ((entity instanceof Mob _entity ? _entity.getTarget() : null).getX() - entity.getX() > 2 || (entity instanceof Mob _entity ? _entity.getTarget() : null).getX() - entity.getX() < -2
							|| (entity instanceof Mob _entity ? _entity.getTarget() : null).getY() - entity.getY() > 2 || (entity instanceof Mob _entity ? _entity.getTarget() : null).getY() - entity.getY() < -2
							|| (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ() - entity.getZ() > 2 || (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ() - entity.getZ() < -2) {
						// Sets velocity to 5% of the horizontal offset with a fixed -0.1 downward:
						// a target 10 blocks east gives 0.5 on x. A gap only in height still
						// triggers this, but with a near-zero horizontal push.
						entity.setDeltaMovement(new Vec3((((entity instanceof Mob _entity ? _entity.getTarget() : null).getX() - entity.getX()) * 0.05), (-0.1), ((entity instanceof Mob _entity ? _entity.getTarget() : null).getZ() - entity.getZ()) * 0.05));
					}
				}
			} else if (!entity.getPersistentData().getBoolean("近战") && ((entity instanceof Mob _mobT ? _mobT.getTarget() : null) != null)) {
				// back away from a target that comes within 8 blocks
				if ((entity instanceof Mob _entity ? _entity.getTarget() : null).getX() - entity.getX() < 8 && (entity instanceof Mob _entity ? _entity.getTarget() : null).getX() - entity.getX() > -8
						&& (entity instanceof Mob _entity ? _entity.getTarget() : null).getY() - entity.getY() < 8 && (entity instanceof Mob _entity ? _entity.getTarget() : null).getY() - entity.getY() > -8
						&& (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ() - entity.getZ() < 8 && (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ() - entity.getZ() > -8) {
					// Reverses the offset to push away while the target is inside the 8-block
					// cube: a target 4 blocks east gives -0.2 on x. Vertical speed is again -0.1.
					entity.setDeltaMovement(new Vec3(((entity.getX() - (entity instanceof Mob _entity ? _entity.getTarget() : null).getX()) * 0.05), (-0.1), ((entity.getZ() - (entity instanceof Mob _entity ? _entity.getTarget() : null).getZ()) * 0.05)));
				}
			}
		}
	}
}

/*
 * Runs an upkeep pass over one entity's PLAYER_VARIABLES attachment, reading and writing it
 * through getData and calling markSyncDirty after each write. In order, it kills an entity of
 * zhongzu 1 or 2 whose shouyuan has run out, recomputes the gushi_xiulian_jindu ceiling from
 * jieduan, zhuanshu and the JIU_CHONG_JIN_LIAN_ZHEN_YUAN effect, and clamps jieduan. It then
 * derives kongqiao from zuida_zhenyuan, caps gushi_xiulian_dangqian and hunpo, grants the
 * advancement tied to zhuanshu and rebuilds renqi. It ends by queuing a short hidden ADDKE_5
 * effect. Later blocks read values that earlier ones wrote, so their order matters; for example
 * the dangqian cap uses the ceiling written earlier in the same call.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class KE3Procedure {
	/**
	 * The world is used only to look up the damage type for the kill, and every other value is
	 * read from the entity. Nothing is returned: results are left in the attachment, in effects
	 * and in advancement progress.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity leaves everything untouched, since every later step dereferences it.
		if (entity == null)
			return;
		// zhongzu 1 and 2 get the same treatment: when shouyuan is zero or below, a hit of one
		// billion with the vanilla void damage type is applied, far beyond any normal health pool.
		// Any other zhongzu never takes this hit, whatever its shouyuan.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 1) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1000000000);
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 2) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1000000000);
			}
		}
		// The ceiling is a base chosen by jieduan, times zhuanshu raised to itself. With the
		// effect, the table is shifted up one stage, so jieduan 2, 3, 4 and 5 give bases 400, 600,
		// 800 and 1200. A jieduan outside the table leaves gushi_xiulian_jindu as it was.
		if ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN))) {
			if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 2) {
					{
						// Every write in this method follows one pattern: fetch the attachment,
						// set one field, then call markSyncDirty so the change is flagged for
						// syncing.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Worked example: zhuanshu 2 gives 2^2 = 4, so base 400 becomes 1600, and
						// zhuanshu 3 gives 27, so 400 becomes 10800. With zhuanshu 0, Math.pow(0,
						// 0) is 1 and the base is used as is.
						_vars.gushi_xiulian_jindu = 400 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu,
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
						_vars.markSyncDirty();
					}
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.gushi_xiulian_jindu = 600 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu,
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
						_vars.markSyncDirty();
					}
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.gushi_xiulian_jindu = 800 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu,
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
						_vars.markSyncDirty();
					}
				} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.gushi_xiulian_jindu = 1200 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu,
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
						_vars.markSyncDirty();
					}
				}
			}
		} else {
			// Without the effect, the same four bases start one stage earlier, so jieduan 3 gives
			// 800 here where it gave 600 with the effect; zhuanshu 2 with jieduan 3 gives 800 × 4
			// = 3200.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.gushi_xiulian_jindu = 400 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu,
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.gushi_xiulian_jindu = 600 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu,
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.gushi_xiulian_jindu = 800 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu,
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
					_vars.markSyncDirty();
				}
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.gushi_xiulian_jindu = 1200 * Math.pow(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu,
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu);
					_vars.markSyncDirty();
				}
			}
		}
		// Clamps jieduan into the range the table above covers for the current effect state: 1 to
		// 4 without the effect, 2 to 5 with it. This runs after the ceiling was computed, so a
		// stage pulled back into range changes gushi_xiulian_jindu only on the next call. With
		// zhuanshu below 1, no clamping happens at all.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 1) {
			if (!((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)))) {
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan > 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jieduan = 4;
						_vars.markSyncDirty();
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jieduan = 1;
						_vars.markSyncDirty();
					}
				}
			} else {
				// With the effect, the floor is 2, so a jieduan of 1 is raised to 2 and the upper
				// limit rises to 5.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan > 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jieduan = 5;
						_vars.markSyncDirty();
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan < 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jieduan = 2;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// A kongqiao of 3 is never overwritten here. Otherwise zuida_zhenyuan picks it from three
		// disjoint bands: 800 to 999 gives 2, 600 to 799 gives 1 and 400 to 599 gives 5, so 650
		// gives 1. Values outside those bands keep the current kongqiao.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao != 3) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 800 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 999) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.kongqiao = 2;
					_vars.markSyncDirty();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 600 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 799) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.kongqiao = 1;
					_vars.markSyncDirty();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 400 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan <= 599) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.kongqiao = 5;
					_vars.markSyncDirty();
				}
			}
		}
		// Caps current progress at the ceiling computed earlier in this call, so a dangqian of
		// 5000 against a jindu of 3200 becomes 3200. A value at or below the ceiling is untouched.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian > entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.gushi_xiulian_dangqian = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu;
				_vars.markSyncDirty();
			}
		}
		// Each zhuanshu from 2 to 5 maps to one advancement, granted by awarding every criterion
		// not yet met. Only server-side players qualify. An id the server does not know, or an
		// advancement already done, is skipped, so repeat calls add nothing. A zhuanshu of 1, or
		// one above 5, grants nothing here.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cheng_jiu_er_zhuan"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						// Awarding each remaining criterion completes the advancement however many
						// criteria it defines.
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cheng_jiu_san_zhuan"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cheng_jiu_si_zhuan"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cheng_jiu_wu_zhuan"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		{
			// renqi is recomputed from scratch each call as the sum of the liupai fields plus 1.
			// With all of them at zero it is 1, and with yudao 3 and the rest zero it is 4.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.renqi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_rendao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tiandao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xingdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhendao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qingmeidao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_andao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yingdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lvdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_huadao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_toudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yundao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yundao2
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xindao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yindao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao2
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dandao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_huandao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mengdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingdao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao
					+ 0 + 1;
			// This flag is set on every call, even when the sum has not changed.
			_vars.markSyncDirty();
		}
		// Holds hunpo at or below zuida_hunpo; for instance, 120 against a maximum of 100 becomes
		// 100, while values at or under the maximum stay as they are.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo > entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
		}
		// The effect goes through the server work queue with a delay of 1 instead of being added
		// directly. The client-side test runs when the task fires, so nothing is added on the
		// client. The instance lasts 100 ticks at amplifier 0, with ambient and visible both
		// false, so it shows no particles.
		VeldeniaMod.queueServerWork(1, () -> {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ADDKE_5, 100, 0, false, false));
		});
	}
}

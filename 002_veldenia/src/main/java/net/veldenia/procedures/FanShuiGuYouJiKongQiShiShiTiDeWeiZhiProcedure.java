/*
 * Handles one use of an item by an entity. The use is skipped entirely while the entity has the
 * CHENMO effect, and otherwise only goes ahead when its zhenyuan covers a cost worked out from
 * jieduan and zhuanshu. A use then pays that cost, adds one to a scoreboard counter, passes the
 * item and 1800 to GuChongCDProcedure, and takes one matching item from a player. It also shows
 * water particles and a sound at x, y, z and strips a fixed list of effects. execute drives the
 * whole sequence; getEntityScore only reads the counter before it is incremented. Every change to
 * the PLAYER_VARIABLES attachment is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder; every piece of state it touches lives on the entity's data attachment, the
 * level's scoreboard or the player's inventory.
 */
public class FanShuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z place the particles, the particle command and the sound, not the entity. itemstack
	 * picks which item type is removed and is passed on unchanged. A null entity ends the call
	 * before anything changes.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Entities that are not LivingEntity count as not having CHENMO, so they reach the cost
		// check too.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// 消耗真元，数值随转数与阶段变化
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1 * 120 * 128 * 100) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
				// The cost is recomputed with exactly the guard's expression, evaluated in double
				// as 1,536,000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For example,
				// zhuanshu 1 and jieduan 1 give 2^5 = 32, and 32*1*3/96 = 1, so the cost is
				// 1,536,000. zhuanshu 4 and jieduan 1 give 2^17 = 131072, and 131072*4*3/96 =
				// 16384, so the cost is 93.75. With zhuanshu 0 the divisor is 0.0 and the cost is
				// Infinity, so the guard fails for any finite zhenyuan.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= ((1 * 120 * 128 * 100) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				// Flags the attachment as changed right after zhenyuan is lowered. Without this
				// call the new value is only altered in place.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The counter objective is looked up by its escaped name and created on first
					// use. It is created as a dummy objective shown as an integer, so only this
					// code moves it.
					Objective _so = _sc.getObjective("\u53CD\u6C34\u86CA\u6B21\u6570");
					if (_so == null)
						_so = _sc.addObjective("\u53CD\u6C34\u86CA\u6B21\u6570", ObjectiveCriteria.DUMMY, Component.literal("\u53CD\u6C34\u86CA\u6B21\u6570"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name. getEntityScore runs
					// after the objective is guaranteed to exist, so the first use takes the count
					// from 0 to 1.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u53CD\u6C34\u86CA\u6B21\u6570", entity) + 1));
				}
				// Runs after the cost is paid and the count is raised, so GuChongCDProcedure sees
				// the entity in its post-payment state.
				GuChongCDProcedure.execute(entity, itemstack, 1800);
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = itemstack;
					// Removes at most one item, matched only by Item type, so stacks with other
					// data also qualify; the player's crafting grid is included in the search.
					// Non-player entities keep their item.
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				// 喷水
				if (world instanceof ServerLevel _level) {
					// The command source sits at x, y, z with permission level 4 and suppressed
					// output, so "~ ~1 ~" resolves to one block above that point. It spawns 300
					// blue dust particles with a 0.3 spread.
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("particle minecraft:dust{color: [0.0, 0.0, 1.0], scale: 1.0} ~ ~1 ~ 0.3 0.3 0.3 1 300"));
				}
				// 喷水泡
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.BUBBLE, x, y + 1, z, 300, 0.3, 0.3, 0.3, 1);
				// sendParticles exists only on ServerLevel, so on a client these bursts are
				// skipped. Each burst is 300 particles centred one block up, with spread 0.3 and
				// speed 1.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SHUIDI.get(), x, y + 1, z, 300, 0.3, 0.3, 0.3, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SHUILIANLZ.get(), x, y + 1, z, 300, 0.3, 0.3, 0.3, 1);
				// On a server, the sound is played to nearby players, since the null player
				// excludes nobody. On a client, playLocalSound plays it only for that client. Both
				// paths resolve the same sound id through the registry.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// These two smaller bursts are centred at y itself, not y + 1, and spread wider
				// than the water bursts above.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// 清除负面效果
				if ((entity instanceof LivingEntity _livingEntity54 ? _livingEntity54.hasEffect(VeldeniaModMobEffects.NING_XIE) ? _livingEntity54.getEffect(VeldeniaModMobEffects.NING_XIE).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.NING_XIE);
				}
				if ((entity instanceof LivingEntity _livingEntity57 ? _livingEntity57.hasEffect(VeldeniaModMobEffects.XIE_DONG) ? _livingEntity57.getEffect(VeldeniaModMobEffects.XIE_DONG).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.XIE_DONG);
				}
				if ((entity instanceof LivingEntity _livingEntity60 ? _livingEntity60.hasEffect(VeldeniaModMobEffects.XIE_WANG_1) ? _livingEntity60.getEffect(VeldeniaModMobEffects.XIE_WANG_1).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.XIE_WANG_1);
				}
				if ((entity instanceof LivingEntity _livingEntity63 ? _livingEntity63.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livingEntity63.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
				}
				if ((entity instanceof LivingEntity _livingEntity66 ? _livingEntity66.hasEffect(MobEffects.DIG_SLOWDOWN) ? _livingEntity66.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.DIG_SLOWDOWN);
				}
				// HARM uses a limit of 0 instead of 40, so only an amplifier-0 instance is
				// removed; amplifier 1 or higher stays.
				if ((entity instanceof LivingEntity _livingEntity69 ? _livingEntity69.hasEffect(MobEffects.HARM) ? _livingEntity69.getEffect(MobEffects.HARM).getAmplifier() : 0 : 0) <= 0) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.HARM);
				}
				if ((entity instanceof LivingEntity _livingEntity72 ? _livingEntity72.hasEffect(MobEffects.CONFUSION) ? _livingEntity72.getEffect(MobEffects.CONFUSION).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.CONFUSION);
				}
				if ((entity instanceof LivingEntity _livingEntity75 ? _livingEntity75.hasEffect(MobEffects.BLINDNESS) ? _livingEntity75.getEffect(MobEffects.BLINDNESS).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.BLINDNESS);
				}
				if ((entity instanceof LivingEntity _livingEntity78 ? _livingEntity78.hasEffect(MobEffects.HUNGER) ? _livingEntity78.getEffect(MobEffects.HUNGER).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.HUNGER);
				}
				if ((entity instanceof LivingEntity _livingEntity81 ? _livingEntity81.hasEffect(MobEffects.WEAKNESS) ? _livingEntity81.getEffect(MobEffects.WEAKNESS).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAKNESS);
				}
				if ((entity instanceof LivingEntity _livingEntity84 ? _livingEntity84.hasEffect(MobEffects.POISON) ? _livingEntity84.getEffect(MobEffects.POISON).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.POISON);
				}
				if ((entity instanceof LivingEntity _livingEntity87 ? _livingEntity87.hasEffect(MobEffects.WITHER) ? _livingEntity87.getEffect(MobEffects.WITHER).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WITHER);
				}
				if ((entity instanceof LivingEntity _livingEntity90 ? _livingEntity90.hasEffect(MobEffects.LEVITATION) ? _livingEntity90.getEffect(MobEffects.LEVITATION).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.LEVITATION);
				}
				if ((entity instanceof LivingEntity _livingEntity93 ? _livingEntity93.hasEffect(MobEffects.DARKNESS) ? _livingEntity93.getEffect(MobEffects.DARKNESS).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.DARKNESS);
				}
				if ((entity instanceof LivingEntity _livingEntity96 ? _livingEntity96.hasEffect(MobEffects.WIND_CHARGED) ? _livingEntity96.getEffect(MobEffects.WIND_CHARGED).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WIND_CHARGED);
				}
				if ((entity instanceof LivingEntity _livingEntity99 ? _livingEntity99.hasEffect(MobEffects.WEAVING) ? _livingEntity99.getEffect(MobEffects.WEAVING).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAVING);
				}
				if ((entity instanceof LivingEntity _livingEntity102 ? _livingEntity102.hasEffect(MobEffects.OOZING) ? _livingEntity102.getEffect(MobEffects.OOZING).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.OOZING);
				}
				if ((entity instanceof LivingEntity _livingEntity105 ? _livingEntity105.hasEffect(MobEffects.INFESTED) ? _livingEntity105.getEffect(MobEffects.INFESTED).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.INFESTED);
				}
				// The mod's own effects follow the same rule: removed unless their amplifier
				// exceeds 40.
				if ((entity instanceof LivingEntity _livingEntity108 ? _livingEntity108.hasEffect(VeldeniaModMobEffects.AI_BIE_CHI_1) ? _livingEntity108.getEffect(VeldeniaModMobEffects.AI_BIE_CHI_1).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.AI_BIE_CHI_1);
				}
				if ((entity instanceof LivingEntity _livingEntity111 ? _livingEntity111.hasEffect(VeldeniaModMobEffects.BAONAOGUBUFF) ? _livingEntity111.getEffect(VeldeniaModMobEffects.BAONAOGUBUFF).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.BAONAOGUBUFF);
				}
				if ((entity instanceof LivingEntity _livingEntity114 ? _livingEntity114.hasEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI) ? _livingEntity114.getEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI);
				}
				if ((entity instanceof LivingEntity _livingEntity117 ? _livingEntity117.hasEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI) ? _livingEntity117.getEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI);
				}
				if ((entity instanceof LivingEntity _livingEntity120 ? _livingEntity120.hasEffect(VeldeniaModMobEffects.FUDICHOUXIN) ? _livingEntity120.getEffect(VeldeniaModMobEffects.FUDICHOUXIN).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.FUDICHOUXIN);
				}
				if ((entity instanceof LivingEntity _livingEntity123 ? _livingEntity123.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livingEntity123.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
				}
				if ((entity instanceof LivingEntity _livingEntity126 ? _livingEntity126.hasEffect(VeldeniaModMobEffects.MABI) ? _livingEntity126.getEffect(VeldeniaModMobEffects.MABI).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.MABI);
				}
				if ((entity instanceof LivingEntity _livingEntity129 ? _livingEntity129.hasEffect(VeldeniaModMobEffects.DUXIEYAOSHUI) ? _livingEntity129.getEffect(VeldeniaModMobEffects.DUXIEYAOSHUI).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.DUXIEYAOSHUI);
				}
				if ((entity instanceof LivingEntity _livingEntity132 ? _livingEntity132.hasEffect(VeldeniaModMobEffects.SHUI_LIAN) ? _livingEntity132.getEffect(VeldeniaModMobEffects.SHUI_LIAN).getAmplifier() : 0 : 0) <= 40) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SHUI_LIAN);
				}
				// Only a zhuanshu of exactly 4 earns the 0.8 liupai_shuidao gain; 3 or 5 gain
				// nothing. The second markSyncDirty covers this later change.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) + 0.8;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads through
	 * getOrCreatePlayerScore, so a holder without an entry gets one created instead of failing.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}

/*
 * Handles a use of the item by an entity at a position, with the mode chosen by sneaking. Sneaking
 * with GUCAIXIANXUE in the off hand consumes one of them and lowers the stack's damage by 1.
 * Standing is allowed only without GUCAIXIANXUE in the off hand, without CHENMO, at damage 100 or
 * less and with enough zhenyuan. It then spends zhenyuan, wears the stack by 3, and plays an
 * animation, sound and particles. It also lowers daode and rolls for a one-time reward of an
 * effect plus score changes, or else 20 self-inflicted damage. State is shared through the
 * entity's PLAYER_VARIABLES and scoreboard objectives.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class NuMuXieYanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			if (((entity instanceof LivingEntity _livGetArmor ? _livGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) == true) {
				// Each off-hand item fed this way mends the stack by one damage point.
				itemstack.setDamageValue((itemstack.getDamageValue() - 1));
				(entity instanceof LivingEntity _livGetArmor ? _livGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server the sound goes out with no excluded listener. On the
						// client it plays only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else if ((((entity instanceof LivingEntity _livGetArmor ? _livGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE
				.get()) == false
				&& ((entity instanceof LivingEntity _livEfc ? _livEfc.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false
						// zhenyuan cost depends on jieduan and zhuanshu
						&& (itemstack.getDamageValue() <= 100 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (36000
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))))))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 36000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), worked out
				// in double because of Math.pow, with the same formula used in the gate above.
				// Example: jieduan 1 and zhuanshu 1 give 32·1·3/96 = 1, so the cost is 36000;
				// jieduan 2 gives a divisor of 2 and a cost of 18000. With zhuanshu 0 the divisor
				// is 0.0 and the cost is infinite, so the gate fails for any finite zhenyuan.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (36000
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// The wear of 3 is applied only on the server, with no owning player, and the break
			// callback does nothing.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(3, _level, null, _stkprov -> {
				});
			// The client starts cuidongguchong2 itself, while the server sends it to every player
			// in the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// Math.random() lies in [0, 1), so this branch is taken about 10% of the time. The
			// other 90% deals 20 generic damage to the entity, credited to itself.
			if (Math.random() <= 0.1) {
				// A 怒目血眼 score of 1 works as a once-only marker: after it is set, a later winning
				// roll changes nothing.
				if (getEntityScore("怒目血眼", entity) != 1) {
					// The effect, lasting Integer.MAX_VALUE ticks at amplifier 0 and not visible,
					// is added only on the server. The persistent-data value and the scores below
					// are written on whichever side this runs.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.NU_MU_XIE_YAN_GU_1, Integer.MAX_VALUE, 0, false, false));
					entity.getPersistentData().putDouble("怒目血眼", 1);
					{
						Scoreboard _sc;
						Objective _so;
						Entity _ent2;
						_sc = (_ent2 = entity).level().getScoreboard();
						_so = _sc.getObjective("怒目血眼");
						// Objectives are created on first use as dummy integer objectives, so
						// later reads through getEntityScore find them.
						if (_so == null)
							_so = _sc.addObjective("怒目血眼", ObjectiveCriteria.DUMMY, Component.literal("怒目血眼"), ObjectiveCriteria.RenderType.INTEGER,
									true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set(1);
					}
					{
						Scoreboard _sc;
						Objective _so;
						Entity _ent2;
						_sc = (_ent2 = entity).level().getScoreboard();
						_so = _sc.getObjective("gjl");
						if (_so == null)
							_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						// The objective exists by this point, so getEntityScore reads the current
						// value (0 for a new entry) and gjl rises by 100.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set((getEntityScore("gjl", entity) + 100));
					}
					{
						Scoreboard _sc;
						Objective _so;
						Entity _ent2;
						_sc = (_ent2 = entity).level().getScoreboard();
						_so = _sc.getObjective("smz");
						if (_so == null)
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						// Integer division halves smz and rounds down, so 15 becomes 7.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set((getEntityScore("smz", entity) / 2));
					}
				}
			} else {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), 20);
			}
			if (world instanceof Level) {
				Level _level = (Level) world;
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Only the server sends particles: 25, 10 and 525 of three types, spread 0.5/1/0.5, 1
			// and 3 blocks around the position, at speed 0.1.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.XUEYULIZI.get(), x, y, z, 525, 3, 3, 3, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// daode drops by 8 on every standing use that passed the gate, whatever the roll
				// gave.
				_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 8;
				_vars.markSyncDirty();
			}
			// liupai_xuedao grows by 0.8 per use only when zhuanshu is exactly 4.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.8;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Looks a score up by the entity's scoreboard name and returns 0 when the objective is absent.
	 * If the objective exists but the entity has no entry, a zero entry is created.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}
}

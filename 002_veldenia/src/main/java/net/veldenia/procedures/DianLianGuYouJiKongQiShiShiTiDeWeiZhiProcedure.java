/*
 * Handles one use of a gu item by an entity that is not under the CHENMO effect. If
 * GU_CAI_LEI_JI_MU is in the offhand, the item is fed: one offhand item is consumed and the used
 * item's damage drops by 5. Otherwise the item activates if its damage is at most 100 and the
 * player's zhenyuan covers a cost that shrinks as jieduan and zhuanshu grow. On activation it
 * takes 10 damage, plays an animation, a sound and particles, deducts the cost and raises
 * cultivation values. Two scoreboard objectives cap how often daohen_leidao is raised.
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

public class DianLianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// The offhand is read through a LivingEntity check, so any other entity reads as the
			// empty stack and never feeds.
			if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GU_CAI_LEI_JI_MU.get())) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 5);
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server a null player makes the sound reach every nearby player,
						// the user included; the client branch plays it only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, (float) 1, (float) 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, (float) 1, (float) 1, false);
					}
				}
			}
			// This runs only when nothing was fed above, so feeding the last item does not also
			// activate. Cost example: jieduan 1, zhuanshu 1 gives 2^5 * 1 * 3 / 96 = 1, so 304000
			// zhenyuan.
			else if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GU_CAI_LEI_JI_MU.get()) == false)
					&& itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (304000) / (Math.pow(2,
							((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
									+ (4 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))))
							* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * 3.0 / 96.0))) {
				GuChongCDProcedure.execute(entity, itemstack, 100);
				// The client plays the animation itself while the server broadcasts it to every
				// player in the dimension, so both sides of a use show it.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
				if (world instanceof ServerLevel _level) {
					// Damage is applied on the server only; the empty callback means nothing extra
					// runs if the item breaks.
					itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
					});
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
								SoundSource.NEUTRAL, (float) 1, (float) 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
								SoundSource.NEUTRAL, (float) 1, (float) 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.LEI_DIAN.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// The "电炼蛊cs" counter climbs from 1 to 30, and reaching 30 sets the "电炼蛊" flag.
				// This means daohen_leidao gains 5 on at most 30 uses, 150 in total, unless these
				// scores are changed elsewhere.
				if (getEntityScore("电炼蛊", (entity)) != 1 && (getEntityScore("电炼蛊cs", (entity)) <= 30)) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao) + 5;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("电炼蛊cs");
						if (_so == null)
							_so = _sc.addObjective("电炼蛊cs", ObjectiveCriteria.DUMMY, Component.literal("电炼蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Reads the score only after the objective exists, so a first use writes 0
						// + 1 = 1.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("电炼蛊cs", (entity)) + 1));
					}
					if (getEntityScore("电炼蛊cs", (entity)) == 30) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("电炼蛊");
							if (_so == null)
								_so = _sc.addObjective("电炼蛊", ObjectiveCriteria.DUMMY, Component.literal("电炼蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
					}
				}
				{
					// This gain and the cost below apply on every activation, regardless of the
					// scoreboard cap.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian) + 150;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// With zhuanshu 0 the divisor is 0 and the cost is Infinity, so the check
					// above fails for any finite zhenyuan. For jieduan 1 and zhuanshu 3, 2^13 * 3
					// * 3 / 96 = 768, so 304000 / 768 ≈ 395.83 is taken.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- ((304000) / (Math.pow(2,
									((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
											+ (4 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))))
									* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * 3.0 / 96.0));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Only zhuanshu 3 gains liupai_leidao, 0.3 per activation.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao) + 0.3;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist; when it does, the lookup creates a zero score
	 * for an entity that has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _s = entity.level().getScoreboard();
		Objective _o = _s.getObjective(score);
		if (_o != null) {
			return _s.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _o).get();
		} else {
			return 0;
		}
	}
}

/*
 * Switches an entity's xingbie from 0 to 1 by spending zhenyuan. The switch only happens when the
 * entity's YinYanZhuanShenGu is free or bound to this item's custom-data stamp. The whole
 * procedure is gated on the entity lacking the CHENMO effect and having zhuanshu of at most 4. On
 * success it binds the stamp, plays a sound and timed particle bursts, and removes one YIN_GU
 * item. It then refills health, adjusts several player variables, zeroes two scoreboard scores and
 * clears a set of effects after a delay. The animation at the end runs whenever the first gate
 * passes, even if the zhenyuan check fails.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class YinGUYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu <= 4) {
			// The cost is 38400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
			// double. For jieduan 2 and zhuanshu 2: 2^10 = 1024, and 1024*2*3/96 = 64, so the cost
			// is 600. With zhuanshu 0 the divisor is 0, the cost is Infinity, and the check fails
			// for any finite zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 38400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// A nonzero zhongzu is cleared to 0, together with the MAO_JIANG_HUA effect,
				// before the switch is attempted.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu != 0) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.MAO_JIANG_HUA);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhongzu = 0.0;
						_vars.markSyncDirty();
					}
				}
				// This must run before the check below. A player value equal to this item's stamp
				// is reset to 0, so the check then passes through its zero branch. A different
				// nonzero value stays and blocks the switch.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).YinYanZhuanShenGu == itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u9634\u9633\u8f6c\u8eab\u86ca")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.YinYanZhuanShenGu = 0;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).xingbie == 0
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).YinYanZhuanShenGu == itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u9634\u9633\u8f6c\u8eab\u86ca") || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).YinYanZhuanShenGu == 0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Binds the player to this item's stamp. A missing key reads as 0.
						_vars.YinYanZhuanShenGu = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u9634\u9633\u8f6c\u8eab\u86ca");
						_vars.markSyncDirty();
					}
					if (world instanceof Level _level) {
						// The server plays the sound with a null player, so it reaches nearby
						// players including this entity. The client plays it locally only.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					// Three more particle bursts follow. Each is queued with a delay of 10 from
					// inside the previous one, so they fall at cumulative delays of 10, 20 and 30.
					VeldeniaMod.queueServerWork(10, () -> {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
						VeldeniaMod.queueServerWork(10, () -> {
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
							VeldeniaMod.queueServerWork(10, () -> {
								world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
							});
						});
					});
					if (entity instanceof Player) {
						// Removes at most one YIN_GU item from the player's inventory, including
						// the crafting grid slots. Matching is by item type only.
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YIN_GU.get());
						((Player) entity).getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, ((Player) entity).inventoryMenu.getCraftSlots());
					}
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getMaxHealth() : -1));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.xingbie = 1;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Each switch permanently lowers zuida_zhenyuan by 100 and raises
						// daohen_bianhuadao by 20.
						_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan - 100;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Deducts the same cost that was checked above. Neither jieduan nor
						// zhuanshu changes in between, so the result stays at least 0. For jieduan
						// 2 and zhuanshu 2, 600 is removed.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 38400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao + 20;
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entity;
						// Creates the objective on first use, then sets the entity's score on it
						// to 0 by scoreboard name. The next block does the same for a second
						// objective.
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u50f5\u5316");
						if (_so == null)
							_so = _sc.addObjective("\u50f5\u5316", ObjectiveCriteria.DUMMY, Component.literal("\u50f5\u5316"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u98de\u50f5");
						if (_so == null)
							_so = _sc.addObjective("\u98de\u50f5", ObjectiveCriteria.DUMMY, Component.literal("\u98de\u50f5"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// These effects are removed after a delay of 20 rather than immediately.
					VeldeniaMod.queueServerWork(20, () -> {
						if (entity instanceof LivingEntity _entity) {
							_entity.removeEffect(VeldeniaModMobEffects.MENGYANSHIBUFF);
						}
						if (entity instanceof LivingEntity _entity) {
							_entity.removeEffect(VeldeniaModMobEffects.XUEGUISHIBUFF);
						}
						if (entity instanceof LivingEntity _entity) {
							_entity.removeEffect(VeldeniaModMobEffects.TIANMOSHIBUFF);
						}
						if (entity instanceof LivingEntity _entity) {
							_entity.removeEffect(VeldeniaModMobEffects.TIANMOSHIBUFF);
						}
						if (entity instanceof LivingEntity _entity) {
							_entity.removeEffect(VeldeniaModMobEffects.BINGWENSHIGUBUFF);
						}
						if (entity instanceof LivingEntity _entity) {
							_entity.removeEffect(VeldeniaModMobEffects.XIULUOSHIBUFF);
						}
					});
				}
			}
			// The client starts the animation locally. The server sends it to every player in the
			// entity's dimension instead.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false), new CustomPacketPayload[] {

				});
			}
		}
	}
}

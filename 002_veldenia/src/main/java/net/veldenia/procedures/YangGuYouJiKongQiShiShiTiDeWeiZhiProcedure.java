/*
 * Runs an effect at the given coordinates for an entity and the item stack it uses. It does
 * anything at all only when the entity does not have the CHENMO effect and its zhuanshu is at most
 * 4. Further checks on zhenyuan, xingbie and the stack's custom data then decide whether it spends
 * zhenyuan, records the stack's value, removes one YANG_GU item, heals the entity, plays sound and
 * particles, clears effects after a delay and zeroes two scoreboard scores. All player state lives
 * in the PLAYER_VARIABLES attachment, and every write is followed by markSyncDirty.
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

public class YangGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This is the outer gate for everything below, including the closing animation. A
		// non-living entity counts as not having CHENMO.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) <= 4) {
			// The cost is 38400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96.0). With jieduan 1
			// and zhuanshu 1, 2^5 = 32 and 32*1*3/96 = 1, so the cost is 38400; each extra jieduan
			// halves it. With zhuanshu 0 the divisor is 0.0, the cost is infinite and a finite
			// zhenyuan never passes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (38400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96.0))
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).xingbie) == 1) {
				// A non-zero zhongzu is cleared along with MAO_JIANG_HUA before the custom-data
				// check, so this reset still applies if that check fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu) != 0) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.MAO_JIANG_HUA);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhongzu = 0.0;
						_vars.markSyncDirty();
					}
				}
				// getDouble yields 0.0 when the stack has no custom data or no such key. Clearing
				// a matching stored value here makes the next check pass through its zero branch.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).YinYanZhuanShenGu) == (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("阴阳转身蛊"))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.YinYanZhuanShenGu = 0.0;
						_vars.markSyncDirty();
					}
				}
				// The rest runs only when the stored value matches this stack's value or is 0. A
				// different non-zero value recorded earlier blocks it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).YinYanZhuanShenGu) == (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("阴阳转身蛊"))
						|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).YinYanZhuanShenGu) == 0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.YinYanZhuanShenGu = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("阴阳转身蛊"));
						_vars.markSyncDirty();
					}
					// On the server the sound is sent to nearby players with none excluded; on the
					// client it plays only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					// Each queueServerWork call is made inside the previous one, so the delays add
					// up: after the immediate burst, more bursts follow at 10, 20 and 30.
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
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YANG_GU.get());
						// This removes at most one YANG_GU item, matched by item type only, and
						// the search includes the player's crafting grid.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					// The -1 fallback is never used, because this branch already requires a
					// LivingEntity.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// xingbie goes from 1 to 0, so the xingbie check fails on later calls
						// until it is set back to 1.
						_vars.xingbie = 0.0;
						_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) - 100;
						// This subtracts the same cost that was checked, with jieduan and zhuanshu
						// unchanged, so zhenyuan stays at or above zero here.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (38400
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96.0));
						_vars.daohen_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao) + 20;
						_vars.markSyncDirty();
					}
					// Runs once, 20 after this call, which is earlier than the last particle burst
					// at 30.
					VeldeniaMod.queueServerWork(20, () -> {
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.MENGYANSHIBUFF);
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.XUEGUISHIBUFF);
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.TIANMOSHIBUFF);
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.TIANMOSHIBUFF);
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.BINGWENSHIGUBUFF);
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.XIULUOSHIBUFF);
					});
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// Creates the dummy objective if it is missing, then sets this entity's
						// score, keyed by its scoreboard name, to 0.
						Objective _so = _sc.getObjective("\u50F5\u5316");
						if (_so == null)
							_so = _sc.addObjective("\u50F5\u5316", ObjectiveCriteria.DUMMY, Component.literal("\u50F5\u5316"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// Same steps for a second objective: create it if missing, then reset the
						// score to 0.
						Objective _so = _sc.getObjective("\u98DE\u50F5");
						if (_so == null)
							_so = _sc.addObjective("\u98DE\u50F5", ObjectiveCriteria.DUMMY, Component.literal("\u98DE\u50F5"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
				}
			}
			// Reached whenever the outer gate passes, even when the zhenyuan or custom-data checks
			// failed, so the animation can play with no effect applied.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				// The server sends the animation, keyed by entity id, to every player in the
				// entity's dimension.
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
		}
	}
}

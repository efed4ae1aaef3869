/*
 * Spends zhenyuan to consume one CHI_TIE_SHE_LI_GU item and, for zhuanshu 2 entities whose zhongzu
 * is not 1, to raise jieduan by one stage. While the CHENMO effect is active, only the advancement
 * step runs. Otherwise at most one of two mirrored branches applies. With
 * JIU_CHONG_JIN_LIAN_ZHEN_YUAN the stage rises while jieduan is below 5; without it, while jieduan
 * is below 4, and only that second branch adds liupai_rendao. Each branch plays a sound and a
 * chain of particle bursts, then removes the item before charging the cost. A server player then
 * completes the chitesheligu advancement when it is registered.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChiTieSheLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The animation below is also inside this check, so it plays even when zhenyuan is too low
		// for either branch.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == true)) {
			// With the effect active the stage cap is higher
			if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) == true)
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1200 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96)) {
				// Worked cost: jieduan 1, zhuanshu 2 gives 2^9*6/96 = 32, so 1200/32 = 37.5; at
				// jieduan 3 it falls to 9.375.
				double _cost = 1200 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96);
				// Only zhongzu other than 1 at zhuanshu 2 gains a stage. Other entities still pay
				// the cost, get the effects and lose the item.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan < 5) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 1;
								_vars.markSyncDirty();
							}
						}
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL,
								(float) 1, (float) 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
					}
				}
				// addParticle draws FLASH only on a client-side level. sendParticles on a
				// ServerLevel broadcasts 100 EZ particles with spread 1 and speed 0.05.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
				// Three more bursts follow, each queued 10 after the previous one by nesting; the
				// first delayed burst has no FLASH. The lambdas capture world and x, y, z, so
				// later bursts appear where the call happened even if the entity moves.
				VeldeniaMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					VeldeniaMod.queueServerWork(10, () -> {
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
						VeldeniaMod.queueServerWork(10, () -> {
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
						});
					});
				});
				// Only players lose an item: at most one item of CHI_TIE_SHE_LI_GU is removed from
				// the inventory or the menu's craft slots. Matching is by item alone, and the
				// default instance is built only to obtain that item.
				if (entity instanceof Player _player) {
					ItemStack _setstack = (VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).getDefaultInstance();
					_setstack.setCount(1);
					ItemStack stackToRemove = new ItemStack(_setstack.getItem());
					_player.getInventory().clearOrCountMatchingItems(p -> stackToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Charged after the stage raise, but the cost was taken from the old jieduan, so
					// it equals what the guard tested.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - _cost;
					_vars.markSyncDirty();
				}
			}
			// The client starts the animation locally, while the server sends an animation message
			// for this entity id to all players in its dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			// Mirrors the first branch for entities without JIU_CHONG_JIN_LIAN_ZHEN_YUAN. The
			// first branch never changes that effect, so both branches never run in one call.
			if (!(entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) == true) {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1200 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96)) {
					double _cost = 1200 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu != 1) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
							// The cap here is one stage lower, so jieduan stops at 4.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan < 4) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 1;
									_vars.markSyncDirty();
								}
							}
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL,
									(float) 1, (float) 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
						}
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
					VeldeniaMod.queueServerWork(10, () -> {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
						VeldeniaMod.queueServerWork(10, () -> {
							world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
							VeldeniaMod.queueServerWork(10, () -> {
								world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 100, 1, 1, 1, 0.05);
							});
						});
					});
					if (entity instanceof Player _player) {
						ItemStack _setstack = (VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).getDefaultInstance();
						_setstack.setCount(1);
						ItemStack stackToRemove = new ItemStack(_setstack.getItem());
						_player.getInventory().clearOrCountMatchingItems(p -> stackToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - _cost;
						_vars.markSyncDirty();
					}
					// Only this branch grants liupai_rendao: 0.2 per paid use at zhuanshu 2,
					// whether or not the stage rose.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_rendao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_rendao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// Sits outside the CHENMO check, so a server player gets the advancement even when no cost
		// was paid. All remaining criteria are awarded at once, and an unregistered advancement id
		// is skipped.
		if (entity instanceof ServerPlayer _player && _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:chitesheligu")) != null) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:chitesheligu"));
			AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					_player.getAdvancements().award(_adv, criteria);
			}
		}
	}
}

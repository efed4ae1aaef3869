/*
 * Handles one use of an item held by an entity. Unless the entity has the CHENMO effect, an
 * offhand SHIKEJUN is fed into the item to lower its damage. Otherwise, if the item's damage is at
 * most 100 and the entity's zhenyuan covers a cost, the ability activates. Activation starts a
 * cooldown, plays an animation, a sound and particles, and strips three effects from nearby living
 * entities. It then charges the cost from the PLAYER_VARIABLES attachment. The cost formula
 * appears in both the check and the deduction, so the two must change together.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShunxianzhuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z are where sounds and particles play and the centre of the entity scan. itemstack is
	 * the item whose damage value meters the ability, and entity must carry the PLAYER_VARIABLES
	 * attachment.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity under CHENMO gets no effect at all. A non-living entity can never have the
		// effect, so it falls through to the checks below.
		if (!(entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Feeding consumes one offhand SHIKEJUN and lowers the item's damage by 10. Activation
			// below is its else, so feeding the last one does not also activate.
			if ((((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()) == true) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 10));
				((entity instanceof LivingEntity _livEnt11 ? _livEnt11.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
				// The server plays the sound for nearby players, while the client plays it only
				// locally, so the call works on either side.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
					}
				}
			}
			else if (((((entity instanceof LivingEntity _livEnt20 ? _livEnt20.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()) == false)
					&& (itemstack).getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 50000 / (((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3) / 96)))) {
				// The cost is 50000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With jieduan
				// 1 and zhuanshu 1 the divisor is 32·3/96 = 1, giving 50000, and each extra
				// jieduan halves it. With zhuanshu 0 the divisor is 0.0, so the double division
				// gives Infinity and no finite zhenyuan passes.
				GuChongCDProcedure.execute(entity, itemstack, 200);
				// The client starts its own animation directly.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				}
				// The server broadcasts the same animation to every player in the entity's
				// dimension, so others see it.
				if (!world.isClientSide() && (entity instanceof Player)) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				// This asks for 10 damage, the same amount a feeding removes. At damage 100, one
				// activation reaches 110, and no further activation passes the 100 check until the
				// item is fed.
				if (world instanceof ServerLevel _level) {
					itemstack.hurtAndBreak(10, _level, null, stack -> {
					});
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1.5")), SoundSource.NEUTRAL, (float) 1, (float) 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1.5")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
					}
				}
				// Three particle bursts of 125, 25 and 10 particles, each with its own spread,
				// appear at the point.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					Vec3 _center = new Vec3(x, y, z);
					// The box is the point widened by 25 on every axis, a cube 50 blocks across.
					// Sorting by squared distance handles the nearest entities first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Matching by display-name string skips the entity itself and any other
						// entity showing the same name. Dropped items and arrows are also skipped.
						if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) || entityiterator instanceof ItemEntity || entityiterator instanceof Arrow)) {
							// Each removal is gated by the entity's own amplifier of that same
							// effect, where an absent effect counts as 0. An entity without the
							// effect always strips it from others, while at amplifier 25 or more
							// it leaves others' effect in place.
							if (((entity instanceof LivingEntity _livEnt80 && _livEnt80.hasEffect(MobEffects.INVISIBILITY) ? (entity instanceof LivingEntity _entGetEff ? _entGetEff.getEffect(MobEffects.INVISIBILITY).getAmplifier() : 0) : 0) < 25 && entityiterator instanceof LivingEntity _livEnt))
								_livEnt.removeEffect(MobEffects.INVISIBILITY);
							if (((entity instanceof LivingEntity _livEnt83 && _livEnt83.hasEffect(VeldeniaModMobEffects.YINLIGUYAOSHUI) ? (entity instanceof LivingEntity _entGetEff ? _entGetEff.getEffect(VeldeniaModMobEffects.YINLIGUYAOSHUI).getAmplifier() : 0) : 0) < 25
									&& (entityiterator instanceof LivingEntity _livEnt)))
								_livEnt.removeEffect(VeldeniaModMobEffects.YINLIGUYAOSHUI);
							if (((entity instanceof LivingEntity _livEnt86 && _livEnt86.hasEffect(VeldeniaModMobEffects.YOUYINGSUIXING) ? (entity instanceof LivingEntity _entGetEff ? _entGetEff.getEffect(VeldeniaModMobEffects.YOUYINGSUIXING).getAmplifier() : 0) : 0) < 25
									&& (entityiterator instanceof LivingEntity _livEnt)))
								_livEnt.removeEffect(VeldeniaModMobEffects.YOUYINGSUIXING);
						}
					}
				}
				{
					// This uses the same formula as the activation check, so zhenyuan cannot drop
					// below zero here. markSyncDirty flags the change for syncing.
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (50000 / (((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// liupai_zhoudao grows by 0.3 per activation, but only while zhuanshu is 3 or
				// less.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu <= 3) {
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao + 0.3;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}
}

/*
 * Handles a use of the held blade item, with two separate paths. When sneaking, it swaps the
 * matching stack in the main hand, or failing that the off hand, for a fresh BA_DAO_ZHAN_GU that
 * keeps the old damage. Otherwise it checks zhenyuan against a cost that depends on the caster's
 * jieduan and zhuanshu. If the check passes, it starts the cooldown, damages the item, plays the
 * animation, pushes the caster and deducts the cost at once. Later, queued work sets the item
 * animation, plays sound and particles, spawns a BA_DAO_ZHAN_1 and damages nearby entities.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.BaDaoZhan1Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.item.BaDaoZhanItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class BaDaoZhanYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			// Only the item type is compared, so any stack of the same item qualifies. The main
			// hand wins if both hands match.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				if (entity instanceof LivingEntity _setstack) {
					ItemStack _setstacktemp = (new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU.get()).copy());
					_setstacktemp.setCount(1);
					_setstack.setItemInHand(InteractionHand.MAIN_HAND, _setstacktemp);
					if (_setstack instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				if (entity instanceof LivingEntity _setstack) {
					ItemStack _setstacktemp = (new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU.get()).copy());
					_setstacktemp.setCount(1);
					_setstack.setItemInHand(InteractionHand.OFF_HAND, _setstacktemp);
					if (_setstack instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
			}
		} else {
			// The cost is 52000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked out in
			// double arithmetic because of Math.pow. With jieduan 1 and zhuanshu 1: 2^5 = 32, then
			// 32*1*3/96 = 1, so the cost is 52000. With jieduan 1 and zhuanshu 2: 2^9*2*3/96 = 32,
			// so the cost is 1625. With zhuanshu 0 the divisor is 0 and the cost is positive
			// infinity, so any finite zhenyuan fails the check.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 52000 / (Math.pow(2,
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
				GuChongCDProcedure.execute(entity, itemstack, 260);
				// Durability loss applies only on the server. The break callback is empty, so
				// nothing extra happens if the item breaks.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
					});
				// The client plays the animation locally. The server branch below sends it to
				// every player in the caster's dimension.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "badaozhan", false);
				}
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("badaozhan", entity.getId(), false));
				}
				// The push follows the look direction on every axis.
				entity.setDeltaMovement(new Vec3((entity.getLookAngle()).x, (entity.getLookAngle()).y, (entity.getLookAngle()).z));
				// Everything in this block runs after a delay of 10 through queueServerWork. It
				// uses the x, y, z passed in, not where the caster ends up after the push.
				VeldeniaMod.queueServerWork(10, () -> {
					if (itemstack.getItem() instanceof BaDaoZhanItem) {
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("geckoAnim", "tangdao");
						});
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					if (world instanceof ServerLevel _serverLevel) {
						// The spawned entity is a BaDaoZhan1Entity, and the damage loop below
						// skips that type, so this entity is never hit by the strike.
						VeldeniaModEntities.BA_DAO_ZHAN_1.get().spawn(_serverLevel, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
					Vec3 _center = new Vec3(x, y, z);
					// The box spans 5 in every direction around the given point. Targets are
					// handled nearest first by squared distance, so the nearest entity is
					// processed first.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// The caster, dropped item entities and BaDaoZhan1Entity instances are all
						// excluded. Every other entity in the box is passed to
						// ShangHaiLiuCheng1Procedure with the caster's and the target's
						// daohen_daodao, 420 and "DaoDao".
						if (!(entityiterator == entity)) {
							if (!(entityiterator instanceof ItemEntity)) {
								if (!(entityiterator instanceof BaDaoZhan1Entity)) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao,
											entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao, 420, "DaoDao");
								}
							}
						}
					}
				});
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost is deducted at once, before the delayed effects run. It uses the
					// same formula as the check, recomputed from the stored values.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- 52000 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					// Marking the variables dirty flags the changed zhenyuan for sync. The same is
					// done below after liupai_daodao changes.
					_vars.markSyncDirty();
				}
				// Only casters at exactly zhuanshu 3 gain 0.3 liupai_daodao per successful cast.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_daodao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

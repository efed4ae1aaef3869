/*
 * Either swaps a held copy of the item for BA_DAO_ZHAN_GU_5 while keeping its damage, when the
 * entity is sneaking, or spends zhenyuan on a dash and a delayed area strike. The cost check and
 * the deduction use the same formula on jieduan and zhuanshu. The strike is queued 10 ticks ahead
 * through VeldeniaMod.queueServerWork. The zhenyuan cost, the sync marks and the liupai_daodao
 * gain are applied at once in this call. The strike is centred on the x, y, z passed in, not on
 * where the entity ends up after its push.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.BaDaoZhan3Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.item.BaDaoZhan5Item;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class BaDaoZhan5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			// Hands are matched by item type only, and the main hand is checked first, so with the
			// item in both hands only the main hand is swapped.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				// The new stack is placed first and then given the damage read from the itemstack
				// argument, which keeps its value after the hand slot is replaced.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_5.get()).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).setDamageValue((itemstack.getDamageValue()));
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_5.get()).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).setDamageValue((itemstack.getDamageValue()));
			}
		} else {
			// The cost is 7.68E7 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). Example: with
			// jieduan 1 and zhuanshu 5, 2^21 = 2097152, times 15 and divided by 96 gives 327680,
			// so the cost is 234.375. With zhuanshu 0 the divisor is 0.0, the cost is infinite,
			// and no finite zhenyuan passes.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= 7.68E7 / (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)) {
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 100);
				// One point of durability is taken, on the server only, and the empty callback
				// means nothing extra happens if the stack breaks.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				// The client starts the animation locally, while the server sends it to every
				// player in the entity's dimension, so both sides show it.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "badaozhan", false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("badaozhan", entity.getId(), false));
				}
				// The push follows each look component, so the entity is launched along its view.
				entity.setDeltaMovement(new Vec3(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z));
				// The delayed work keeps itemstack, entity and the original x, y, z from this
				// call.
				VeldeniaMod.queueServerWork(10, () -> {
					// The geckoAnim value is written only if the stack still holds a
					// BaDaoZhan5Item when the work runs 10 ticks later.
					if (itemstack.getItem() instanceof BaDaoZhan5Item) {
						{
							String _setval = "tangdao";
							net.minecraft.world.item.component.CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("geckoAnim", _setval));
						}
					}
					// The server plays the sound to nearby players with no source player, and a
					// client-side level plays it only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianwu")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					if (world instanceof ServerLevel _level) {
						VeldeniaModEntities.BA_DAO_ZHAN_3.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The box is the centre point widened by 10 in every direction, a cube 20
						// blocks wide, and hits are sorted nearest first so damage is applied in
						// order of distance.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if ((entityiterator == entity) == false) {
								// The user, dropped items and every BaDaoZhan3Entity, including
								// the one just spawned, are skipped. Every other entity in the
								// box, living or not, is passed on with both sides' daohen_daodao,
								// 24500 and "DaoDao".
								if (!(entityiterator instanceof ItemEntity) && (!(entityiterator instanceof BaDaoZhan3Entity))) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao,
											(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao, 24500, "DaoDao");
								}
							}
						}
					}
				});
				// The cost is deducted now, before the delayed strike, using the same formula as
				// the check, so the example above removes 234.375.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 7.68E7 / (Math.pow(2,
						(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Only when zhuanshu is exactly 5 does each cast add 0.5 to liupai_daodao.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao + 0.5;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}

/*
 * Runs one use of a held item in two modes. If the offhand holds a star stone, one stone is used
 * up to repair the item by 8. Otherwise, if the user has enough zhenyuan, the user pays it, the
 * item takes 8 damage, and an animation, a sound, particles and a motionless Yunxing entity appear
 * at the given point. After a queued delay of 100, nearby entities are damaged, an explosion goes
 * off, and closer entities are damaged again and pushed. The queued task captures the original
 * coordinates, so the impact lands where the skill was used even if the user has moved.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.YunxingEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class LiuxingtianzhuiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A star stone held in the offhand is consumed to repair the item
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get()) == true) {
			// Damage goes down by 8 before the offhand stone is shrunk. Both the repair and the
			// shrink happen on whichever side calls this.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server plays the sound to nearby players. The client branch plays it
					// only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no star stone was used above, so using up the last one does not also
		// activate.
		else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get()) == false)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 160000 / (Math.pow(2,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same formula is evaluated again here, so the amount deducted always equals
				// the amount checked.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 160000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
								/ 96);
				_vars.markSyncDirty();
			}
			// Item wear is applied only on the server level.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			GuChongCDProcedure.execute(entity, itemstack, 3100);
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside(((Player) entity), "cuidongguchong", false);
			if (!world.isClientSide() && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			if (world instanceof ServerLevel _level) {
				// The spawned Yunxing has its motion zeroed. Both damage passes below skip Yunxing
				// entities, so it is never hit by its own impact.
				Entity entityToSpawn = VeldeniaModEntities.YUNXING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			// Delayed impact: damage nearby entities, explode, then damage and knock back the closer ones
			VeldeniaMod.queueServerWork(100, () -> {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Gathers entities in a 4.5-block box around the impact point, nearest first.
					// Entities whose display name matches the caster's are skipped, which also
					// excludes the caster.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if ((!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())))) {
							if (((!(entityiterator instanceof ItemEntity)) && (!(entityiterator instanceof Arrow)) && (!(entityiterator instanceof YunxingEntity)))) {
								// The outer pass deals 500 with the "XingDao" tag. It passes both
								// the caster's and the target's dahen_xingdao values.
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao,
										500, "XingDao");
							}
						}
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide())
						_level.explode(null, x, y, z, (float) 4, Level.ExplosionInteraction.TNT);
				}
				{
					Vec3 _center = new Vec3(x, y, z);
					// The inner pass uses a 3-block box and deals 400, so entities close to the
					// impact are hit by both passes.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())))) {
							if (((!(entityiterator instanceof ItemEntity)) && (!(entityiterator instanceof Arrow)) && (!(entityiterator instanceof YunxingEntity)))) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao,
										400, "XingDao");
								if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 3) {
									// The push points from the caster's position at impact time
									// toward the target and is half that offset. Example: a target
									// 4 blocks east of the caster gets a velocity of 2 east.
									// Targets with zhuanshu 3 or more are not pushed.
									entityiterator.setDeltaMovement(new Vec3((-1 * (entity.getX() - entityiterator.getX()) * 0.5), (-1 * (entity.getY() - entityiterator.getY()) * 0.5), (-1 * (entity.getZ() - entityiterator.getZ()) * 0.5)));
								}
							}
						}
					}
				}
			});
			// This bonus is added immediately when the skill is cast, not when the delayed impact
			// lands. Only casters at exactly zhuanshu 3 gain the 0.3.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xingdao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

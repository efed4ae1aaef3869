/*
 * When the entity is not under the CHENMO effect, it either eats one offhand YUZHANGHUA to repair
 * the held stack, or pays zhenyuan to use a space ability that moves nearby entities. The ability
 * path reads and writes the entity's PLAYER_VARIABLES attachment and calls markSyncDirty after
 * each write. It plays an animation, starts a 25-tick cooldown through GuChongCDProcedure, shows
 * particles and sound, moves entities in a 25-block box, and costs the stack 2 durability. The
 * KONGJIANWENDINGCHENGDU amplifier chooses between pull and push, and each use raises it by 2.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChikongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Entities that are not living can't carry the effect, so they always pass this check.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem())) {
				// Lowering the damage value repairs the stack, so damage 100 becomes 52.
				itemstack.setDamageValue(itemstack.getDamageValue() - 48);
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// With a null player the server sends the sound to everyone nearby, while
						// the client branch plays it only for this client.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
			// This runs only when no YUZHANGHUA was eaten above, so eating the last one does not
			// also fire the ability. The cost is 12000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 /
			// 96), in double arithmetic. With jieduan 1 and zhuanshu 1 that is 12000 / (32*3/96) =
			// 12000. With jieduan 1 and zhuanshu 2 it is 12000 / (512*6/96) = 375. With zhuanshu 0
			// the cost is Infinity, so the check always fails.
			else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() != VeldeniaModBlocks.YUZHANGHUA.get().asItem())
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 12000 / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost expression is evaluated again here and must stay identical to the
					// one in the check above, or the player could be charged a different amount
					// than was tested.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 12000 / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// The client starts the animation locally, and the server broadcasts it to every
				// player in the dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player _player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				GuChongCDProcedure.execute(entity, itemstack, 25);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
				// This reads the amplifier before the effect is renewed further down. Entities
				// without the effect count as 0, so they push.
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
						? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
						: 0) >= 51) {
					{
						Vec3 _center = new Vec3(x, y, z);
						// Inflating by 12.5 gives a 25-block cube centred on x, y, z, and that
						// cube includes the user.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// The user is skipped by comparing display names, so any other entity
							// that shows the same name is also left alone.
							if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
								// Entities whose zhuanshu is 5 or more are not moved.
								if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 5) {
									// The velocity is half the offset toward the user. For
									// example, a target 10 blocks east of the user gets an x
									// velocity of -5.
									entityiterator.setDeltaMovement(new Vec3(((entity.getX() - entityiterator.getX()) * 0.5),
											((entity.getY() - entityiterator.getY()) * 0.5), ((entity.getZ() - entityiterator.getZ()) * 0.5)));
								}
							}
						}
					}
				} else {
					{
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
								if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 5) {
									// This negates the pull vector, so the target is pushed away
									// at half its offset.
									entityiterator.setDeltaMovement(new Vec3(-1 * ((entity.getX() - entityiterator.getX()) * 0.5),
											-1 * ((entity.getY() - entityiterator.getY()) * 0.5), -1 * ((entity.getZ() - entityiterator.getZ()) * 0.5)));
								}
							}
						}
					}
				}
				// This deals 2 durability damage and runs only on the server.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
					});
				// Only a zhuanshu of exactly 3 gains 0.3 liupai_yudao per use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.3;
						_vars.markSyncDirty();
					}
				}
				// The new amplifier is 2 plus the current one, so successive uses reach 2, 4, 6
				// and so on. Once it reaches 52, after 26 uses, the next use pulls, as long as no
				// 80-tick effect expires in between.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80,
							2 + (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
									? _livEnt2.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
									: 0),
							true, true));
			}
		}
	}
}

/*
 * Handles one use of a held item. If the matching item is in the offhand, it consumes one of them
 * and restores a point of durability to the held item. Otherwise it spends zhenyuan on a water
 * beam. The beam path charges a cost derived from jieduan and zhuanshu and applies cooldown, item
 * wear, an animation, sounds and particles. It then steps along the user's look direction,
 * clearing blocks and hitting entities. Every player value it changes is read from and written
 * back to the PLAYER_VARIABLES attachment, with markSyncDirty after each write.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChuanShuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack itemstack) {
		if (entity == null)
			return;
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		// A user under the CHENMO effect cannot use the item at all, and nothing is consumed.
		if (entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.CHENMO)) {
			return;
		}
		// Only continues when the passed stack's item is the one in the main hand; a non-living
		// entity compares against the empty stack and so returns here.
		if (!(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY))
				.getItem() == itemstack.getItem())) {
			return;
		}
		// The offhand item chooses between refilling and firing, so a single call never does both.
		if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.SHUI_ZUAN_GU.get())) {
			// Lowering the damage value restores one point of durability for each offhand item
			// consumed.
			itemstack.setDamageValue((itemstack.getDamageValue() - 1));
			((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY))
					.shrink(1);
			{
				// On the server the sound is played for nearby players, while a client plays it
				// only locally; the same pattern repeats for each sound below.
				Level _level = world instanceof Level ? (Level) world : null;
				if (_level != null) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(
								ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, (float) 1, (float) 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(
								ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, (float) 1, (float) 1, false);
					}
				}
			}
		} else if (!(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.SHUI_ZUAN_GU.get())) {
			// The cost is evaluated left to right as 1.536E8 / 2^(jieduan + 4*zhuanshu) * zhuanshu
			// * 3 / 96. For jieduan 1 and zhuanshu 1 that is 1.536E8 / 32 = 4.8E6, times 3 =
			// 1.44E7, divided by 96 = 150000. With zhuanshu 0 the cost is 0. Without enough
			// zhenyuan the call does nothing.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.536E8
					/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
							+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)
					* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))) {
				// Puts 200 ticks of cooldown on the item, ten seconds at the normal tick rate.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 200);
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				// The client starts the cuidongguchong animation itself, while the server forwards
				// it to every player in the user's dimension.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
				}
				if (!world.isClientSide()) {
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
				}
				{
					Level _level = world instanceof Level ? (Level) world : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(
									ResourceLocation.parse("veldenia:guchong_cuidong_1")),
									SoundSource.NEUTRAL, (float) 1, (float) 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(
									ResourceLocation.parse("veldenia:guchong_cuidong_1")),
									SoundSource.NEUTRAL, (float) 1, (float) 1, false);
						}
					}
				}
				// Two particle bursts at the use position: 25 WZ particles in a narrow, tall
				// spread and 10 ZY particles in a wider one.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(),
							x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(),
							x, y, z, 10, 1, 1, 1, 0.1);
				{
					// Subtracts the same cost the condition tested, recomputed from jieduan and
					// zhuanshu, which have not changed in between, so zhenyuan ends no lower than
					// zero if it started there.
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 1.536E8
									/ (Math.pow(
											2,
											((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
													+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)
									* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
					_vars.markSyncDirty();
				}
				// Only at zhuanshu 5 does each cast also add 0.5 to liupai_shuidao.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.5;
						_vars.markSyncDirty();
					}
				}
				{
					Level _level = world instanceof Level ? (Level) world : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(
									ResourceLocation.parse("ambient.underwater.enter")),
									SoundSource.NEUTRAL, (float) 1, (float) 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(
									ResourceLocation.parse("ambient.underwater.enter")),
									SoundSource.NEUTRAL, (float) 1, (float) 1, false);
						}
					}
				}
				// walk along the look direction, breaking blocks and hitting entities until an unbreakable block
				while (CS < 120) {
					// The step size is fixed at 0.2, so CS runs 0, 0.2, 0.4 and so on, and the
					// loop samples about 600 points out to roughly 120 blocks.
					Bian_Chang = 0.2;
					X = entity.getX() + entity.getLookAngle().x * (Bian_Chang + CS);
					// Samples start from 80% of the user's bounding-box height rather than its
					// feet; for a box 1.8 high that is 1.44 above getY.
					Y = entity.getY() + (entity.getBbHeight()) * 0.8 + entity.getLookAngle().y * (Bian_Chang + CS);
					Z = entity.getZ() + entity.getLookAngle().z * (Bian_Chang + CS);
					// A point continues the beam if it is air or its destroy speed is between 0
					// and 50 inclusive. Blocks harder than 50, or with a negative destroy speed as
					// unbreakable blocks have, stop it.
					if ((world.getBlockState(BlockPos.containing(X, Y, Z))).getBlock() == Blocks.AIR
							|| (!((world.getBlockState(BlockPos.containing(X, Y, Z))).getBlock() == Blocks.AIR)
									&& world.getBlockState(BlockPos.containing(X, Y, Z))
											.getDestroySpeed(world, BlockPos.containing(X, Y, Z)) <= 50
									&& world.getBlockState(BlockPos.containing(X, Y, Z))
											.getDestroySpeed(world, BlockPos.containing(X, Y, Z)) >= 0)) {
						// Blocks are removed without dropping items.
						world.destroyBlock(BlockPos.containing(X, Y, Z), false);
						if (world instanceof ServerLevel _level) {
							// Particles are spawned by a silenced, permission-level-4 command run
							// at the sample point, so ~ ~ ~ resolves to X, Y, Z.
							_level.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(X, Y, Z),
													Vec2.ZERO, _level, 4, "", Component.literal(""),
													_level.getServer(), null).withSuppressedOutput(),
											"/particle minecraft:dripping_water ~ ~ ~ 0.05 0.05 0.05 0 20 force");
						}
						final Vec3 _center = new Vec3(X, Y, Z);
						// Entities are searched in a box extending 0.1 each way around the point.
						// Consecutive points are 0.2 apart, so an entity whose box covers several
						// points is handled once per point.
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(Bian_Chang / 2), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Skipping the user means the beam never damages or pushes its caster.
							if (!(entityiterator == entity)) {
								// Damage is delegated, passing the daohen_shuidao values of both
								// sides, the amount 50000 and the ShuiDao tag.
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao, 50000, "ShuiDao");
								// Velocity is half the offset from user to target, pointing away
								// from the user. A target 6 blocks east gets an eastward speed of
								// 3, so farther targets are thrown harder.
								entityiterator.setDeltaMovement(new Vec3(
										-1 * ((entity.getX() - entityiterator.getX()) * 0.5),
										-1 * ((entity.getY() - entityiterator.getY()) * 0.5),
										-1 * ((entity.getZ() - entityiterator.getZ()) * 0.5)));
							}
						}
					} else {
						// The first blocking point ends the beam, so nothing beyond it is broken
						// or hit.
						break;
					}
					CS = CS + Bian_Chang;
				}
			}
		}
	}
}

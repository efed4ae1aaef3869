/*
 * Runs one use of the held item stack, unless the entity has either the CHENMO_0 or CHENMO effect.
 * Sneaking with SHUI_GUANG_GU in the offhand repairs the stack. Otherwise, with the offhand free
 * of it, the use spends zhenyuan and damages the stack by 5. It then drops random falling blocks
 * over a grid above the entity and plays sound, animation and particles. The grid walk keeps its
 * counters in the entity's persistent data under three keys, reset at the start of every use.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShuiShengHuaGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity counts as having neither effect, so it passes both
		// of these checks.
		if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_0)) ? 1 : 0) == 1)) {
			if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 1)) {
				if (entity.isShiftKeyDown()) {
					// Only this sneaking case does anything; sneaking without SHUI_GUANG_GU in the
					// offhand ends the call, because the else-if below runs only when not
					// sneaking.
					if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1) {
						// The damage is lowered before the offhand item is consumed, and nothing
						// stops this when the damage is already low.
						itemstack.setDamageValue(itemstack.getDamageValue() - 5);
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
				} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 0) {
					// Each successful use adds 5 damage through hurtAndBreak below, so the stack
					// can fire only while its damage stays at 100 or less.
					if (itemstack.getDamageValue() <= 100) {
						// The cost is 54000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96); for
						// example, jieduan 1 and zhuanshu 1 give 32*3/96 = 1, so the cost is
						// 54000, while jieduan 2 gives a cost of 27000. With zhuanshu 0 the
						// divisor is 0 and the cost is infinite, so the check fails for any finite
						// zhenyuan.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 54000
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Subtracts the same cost that was just checked, so a passing
								// check leaves zhenyuan at zero or above.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 54000
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								_vars.markSyncDirty();
							}
							GuChongCDProcedure.execute(entity, itemstack, 160);
							// The client plays the animation locally, and the server sends it to
							// every player in the entity's dimension.
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false), new CustomPacketPayload[0]);
							}
							// Uses a null entity and an empty break callback, so only the stack
							// takes the 5 damage.
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
								});
							// The counter starts at 0 and the X and Z offsets start at -10.
							entity.getPersistentData().putDouble("水生花蛊次数", 0);
							entity.getPersistentData().putDouble("水生花蛊X", -10);
							entity.getPersistentData().putDouble("水生花蛊Z", -10);
							// Walk a grid above the entity row by row, dropping a random flower (or nothing) into each cell
							while (entity.getPersistentData().getDouble("水生花蛊次数") < 800) {
								// X is raised before the position is built, so each row covers
								// offsets -9 to 20, which is 30 cells, always 5 blocks above the
								// entity.
								if (entity.getPersistentData().getDouble("水生花蛊X") < 20) {
									entity.getPersistentData().putDouble("水生花蛊次数", (entity.getPersistentData().getDouble("水生花蛊次数") + 1));
									entity.getPersistentData().putDouble("水生花蛊X", (entity.getPersistentData().getDouble("水生花蛊X") + 1));
									BlockPos _cellPos = BlockPos.containing((entity.getX() + entity.getPersistentData().getDouble("水生花蛊X")), (entity.getY() + 5),
											(entity.getZ() + entity.getPersistentData().getDouble("水生花蛊Z")));
									// A draw of 1 in 15 picks a flower; otherwise the cell gets a
									// falling air block. Within the flower case, SHANGYOUHUA wins
									// with 1/4 + 3/4 * 1/2 = 5/8 and HUI_CHAO_HUA with 3/8.
									// Nothing spawns unless the cell is empty on a ServerLevel.
									if (!(Mth.nextInt(RandomSource.create(), 1, 15) == 1)) {
										if (world instanceof ServerLevel falling && falling.isEmptyBlock(_cellPos))
											FallingBlockEntity.fall(falling, BlockPos.containing(
													(entity.getX() + entity.getPersistentData().getDouble("水生花蛊X")),
													(entity.getY() + 5), (entity.getZ() + entity.getPersistentData().getDouble("水生花蛊Z"))),
													Blocks.AIR.defaultBlockState());
									} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
										if (world instanceof ServerLevel falling && falling.isEmptyBlock(_cellPos))
											FallingBlockEntity.fall(falling, BlockPos.containing(
													(entity.getX() + entity.getPersistentData().getDouble("水生花蛊X")),
													(entity.getY() + 5), (entity.getZ() + entity.getPersistentData().getDouble("水生花蛊Z"))),
													VeldeniaModBlocks.SHANGYOUHUA.get().defaultBlockState());
									} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
										if (world instanceof ServerLevel falling && falling.isEmptyBlock(_cellPos))
											FallingBlockEntity.fall(falling, BlockPos.containing(
													(entity.getX() + entity.getPersistentData().getDouble("水生花蛊X")),
													(entity.getY() + 5), (entity.getZ() + entity.getPersistentData().getDouble("水生花蛊Z"))),
													VeldeniaModBlocks.SHANGYOUHUA.get().defaultBlockState());
									} else {
										if (world instanceof ServerLevel falling && falling.isEmptyBlock(_cellPos))
											FallingBlockEntity.fall(falling, BlockPos.containing(
													(entity.getX() + entity.getPersistentData().getDouble("水生花蛊X")),
													(entity.getY() + 5), (entity.getZ() + entity.getPersistentData().getDouble("水生花蛊Z"))),
													VeldeniaModBlocks.HUI_CHAO_HUA.get().defaultBlockState());
									}
								}
								// Once a row ends at X = 20, the walk resets X and moves one step
								// in Z. The 800 cells give 26 full rows, from Z -10 to 15, and 20
								// cells of a row at Z 16.
								if (entity.getPersistentData().getDouble("水生花蛊X") == 20) {
									entity.getPersistentData().putDouble("水生花蛊X", -10);
									entity.getPersistentData().putDouble("水生花蛊Z", (entity.getPersistentData().getDouble("水生花蛊Z") + 1));
								}
							}
							// The server broadcasts the sound with no excluded player, while the
							// client plays it only for itself.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
											false);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
							// The rain burst is spread over 8 blocks on each axis.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.RAIN, x, y, z, 2000, 8, 8, 8, 0.05);
							// The delayed task captures the same world and coordinates, so the
							// rain repeats at the use position after the queued delay of 10.
							VeldeniaMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.RAIN, x, y, z, 2000, 8, 8, 8, 0.05);
							});
							// Only zhuanshu exactly 3 gains 0.3 liupai_shuidao per use.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3 ? true : false) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.3;
									_vars.markSyncDirty();
								}
							}
						}
					}
				}
			}
		}
	}
}

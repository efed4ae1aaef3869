/*
 * Handles one use of the item at the given position, in two modes. Sneaking with at least 64
 * DUANLANGHUA in the off hand consumes them, lowers the item's damage by 10 and plays an eating
 * sound. Otherwise, if every gate passes and the nine positions around the point are water, it
 * removes that water and spends zhenyuan. It then raises player variables and two scoreboard
 * scores, calls GuChongCDProcedure, damages the item by 20, and emits particles and sounds.
 * getEntityScore supplies the score reads for both the gate and the increments.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class QuanYongMingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Sneaking without the required off-hand stack does nothing. Non-sneaking use needs all of
		// these: an off hand that is not DUANLANGHUA, no CHENMO effect, damage at most 100, a
		// 泉涌命蛊次数 score below 20, and enough zhenyuan. Failing any of them is silent; only a failed
		// water check sends a message, and only on the server.
		if (entity.isShiftKeyDown()) {
			// Feeding a full stack of the off-hand block repairs the item
			if ((((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getCount() >= 64)
					&& ((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()))) {
				// Each repair removes 10 damage for exactly the 64 off-hand items the condition
				// demands.
				itemstack.setDamageValue(itemstack.getDamageValue() - 10);
				(entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(64);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server the sound is sent to nearby players with no one excluded;
						// on the client it plays only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else if (((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY)
				.getItem() != VeldeniaModBlocks.DUANLANGHUA.get().asItem() ? true : false)
				&& (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false) != true)
				&& itemstack.getDamageValue() <= 100 && (getEntityScore("泉涌命蛊次数", entity) < 20)
				// zhenyuan cost depends on the player's stage and rank
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (256 * 6) * 1000
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			// Requires standing in the centre of a 3x3 water area
			if (((world.getFluidState(BlockPos.containing(x + 0, y + 0, z + 0)).createLegacyBlock())
					.getBlock() == Blocks.WATER
					&& (world.getFluidState(BlockPos.containing(x + 1, y + 0, z + 0)).createLegacyBlock()).getBlock() == Blocks.WATER
					&& (world.getFluidState(BlockPos.containing(x - 1, y + 0, z + 0)).createLegacyBlock()).getBlock() == Blocks.WATER
					&& (world.getFluidState(BlockPos.containing(x + 0, y + 0, z + 1)).createLegacyBlock()).getBlock() == Blocks.WATER
					&& (world.getFluidState(BlockPos.containing(x + 0, y + 0, z - 1)).createLegacyBlock()).getBlock() == Blocks.WATER
					&& (world.getFluidState(BlockPos.containing(x + 1, y + 0, z + 1)).createLegacyBlock()).getBlock() == Blocks.WATER
					&& (world.getFluidState(BlockPos.containing(x - 1, y + 0, z + 1)).createLegacyBlock()).getBlock() == Blocks.WATER
					&& (world.getFluidState(BlockPos.containing(x - 1, y + 0, z - 1)).createLegacyBlock()).getBlock() == Blocks.WATER
					&& (world.getFluidState(BlockPos.containing(x + 1, y + 0, z - 1)).createLegacyBlock()).getBlock() == Blocks.WATER)) {
				// Source and flowing water both pass the check because createLegacyBlock maps
				// either to the water block. A waterlogged block also passes and is itself
				// replaced by air here. Flag 3 updates neighbours and sends the change to clients.
				world.setBlock(BlockPos.containing(x + 0, y + 0, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 0, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 0, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 0, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 0, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 0, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 0, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 0, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 0, z - 1), Blocks.AIR.defaultBlockState(), 3);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same cost the gate tested, in double arithmetic: 1536000 /
					// (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With jieduan 1 and zhuanshu
					// 1, the divisor is 32·1·3/96 = 1, so the cost is 1536000; jieduan 2 halves it
					// to 768000. With zhuanshu 0 the divisor is 0.0 and the cost is positive
					// infinity, so the gate cannot pass.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (256 * 6) * 1000
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// A flat 15 is added per successful use, independent of jieduan and zhuanshu.
					_vars.daohen_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao + 15;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("泉涌命蛊次数");
					if (_so == null) {
						// On first use the objective is created as a dummy integer objective, so
						// the increment below also works on a world where it never existed.
						_so = _sc.addObjective("泉涌命蛊次数", ObjectiveCriteria.DUMMY, Component.literal("泉涌命蛊次数"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					// This is the count the gate requires to be below 20, so successful uses stop
					// once it reaches 20.
					_sa.set(getEntityScore("泉涌命蛊次数", entity) + 1);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("smz");
					if (_so == null) {
						// Same create-if-missing pattern for smz, which rises by a fixed 120 per
						// use.
						_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_sa.set(getEntityScore("smz", entity) + 120);
				}
				GuChongCDProcedure.execute(entity, itemstack, 2300);
				// Damage is applied only on a ServerLevel, with a null entity and an empty break
				// callback. Since the gate allows damage up to 100, one use adds 20 on top of a
				// value of at most 100.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
					});
				// Blue dust is spawned by running a particle command at permission level 4 from
				// the use position with its output suppressed; "~ ~1 ~" places it one block above
				// that position.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands()
							.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"particle minecraft:dust{color: [0.0, 0.0, 1.0], scale: 1.0} ~ ~1 ~ 0.3 0.3 0.3 1 300");
				// 300 particles each of bubble, falling water and splash are spread 0.3 around a
				// point one block above the position.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.BUBBLE, x, (y + 1), z, 300, 0.3, 0.3, 0.3, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.FALLING_WATER, x, (y + 1), z, 300, 0.3, 0.3, 0.3, 1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.SPLASH, x, (y + 1), z, 300, 0.3, 0.3, 0.3, 1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shuipu")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shuipu")), SoundSource.NEUTRAL,
								1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// Only when zhuanshu is exactly 4 does liupai_shuidao also gain 0.8 per use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.8;
						_vars.markSyncDirty();
					}
				}
			} else if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("请浸泡在3x3的水源中心"), false);
		}
	}

	/**
	 * Returns the entity's score under its scoreboard name, or 0 when the objective does not
	 * exist. If the objective exists but the entity has no entry yet, getOrCreatePlayerScore
	 * creates one as a side effect.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = _scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}

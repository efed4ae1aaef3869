// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): what a level offers to the mods' procedures.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
	boolean isClientSide();

	@Nullable
	MinecraftServer getServer();

	List<? extends Player> players();

	RegistryAccess registryAccess();

	default <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
		return registryAccess().holderOrThrow(key);
	}

	RandomSource getRandom();

	LevelData getLevelData();

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	boolean destroyBlock(BlockPos pos, boolean drop);

	default boolean removeBlock(BlockPos pos, boolean isMoving) {
		// Leaves air even where the block held water, and isMoving is ignored; Minecraft puts the
		// fluid's block back.
		return destroyBlock(pos, false);
	}

	default boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	default boolean hasChunkAt(BlockPos pos) {
		// Always true; Minecraft checks that the chunk is loaded.
		return true;
	}

	boolean addFreshEntity(Entity entity);

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter);

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		return getEntitiesOfClass(type, area, e -> true);
	}

	Holder<Biome> getBiome(BlockPos pos);

	void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

	void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	void levelEvent(int type, BlockPos pos, int data);

	void scheduleTick(BlockPos pos, Block block, int delay);

	default long dayTime() {
		return getLevelData().getDayTime();
	}
}

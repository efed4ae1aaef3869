// Stand-in for NeoForge 21.1 (the host, not rebuilt): the providers that RegisterCapabilitiesEvent registered, by block.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
	private final ResourceLocation name;
	final Map<Block, IBlockCapabilityProvider<T, C>> providers = new HashMap<>();
	final List<IBlockCapabilityProvider<T, C>> blockEntityProviders = new ArrayList<>();

	private BlockCapability(ResourceLocation name) {
		this.name = name;
	}

	/**
	 * Each call makes a new capability with its own providers, ignoring both classes; NeoForge
	 * gives back one instance per name, type and context.
	 */
	public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) {
		return new BlockCapability<>(name);
	}

	public ResourceLocation name() {
		return name;
	}

	@Nullable
	public T getCapability(Level level, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, @Nullable C context) {
		IBlockCapabilityProvider<T, C> provider = providers.get(state.getBlock());
		if (provider != null)
			return provider.getCapability(level, pos, state, blockEntity, context);
		for (IBlockCapabilityProvider<T, C> p : blockEntityProviders) {
			T found = p.getCapability(level, pos, state, blockEntity, context);
			if (found != null)
				return found;
		}
		return null;
	}
}

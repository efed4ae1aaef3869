// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): blocks keep their states; no drawing or physics.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;

public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_NEIGHBORS = 1;
	public static final int UPDATE_CLIENTS = 2;
	public static final int UPDATE_ALL = 3;
	/** Every state a block has handed out, numbered as the host numbers them. */
	private static final List<BlockState> STATE_IDS = new ArrayList<>();
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		createBlockStateDefinition(builder);
		stateDefinition = builder.create();
		Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (var p : stateDefinition.getProperties())
			values.put(p, (Comparable<?>) p.getPossibleValues().iterator().next());
		defaultState = new BlockState(this, values);
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void registerDefaultState(BlockState state) {
		defaultState = state;
	}

	public final BlockState defaultBlockState() {
		return defaultState;
	}

	public StateDefinition<Block, BlockState> getStateDefinition() {
		return stateDefinition;
	}

	@Override
	public Item asItem() {
		return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
	}

	/**
	 * Numbers a state by when this method first sees it, adding it to the list then, so ids depend
	 * on call order. The host numbers every state once at start-up and gives -1 for a state it
	 * doesn't know.
	 */
	public static int getId(BlockState state) {
		int id = STATE_IDS.indexOf(state);
		if (id < 0) {
			STATE_IDS.add(state);
			id = STATE_IDS.size() - 1;
		}
		return id;
	}

	/** Drops nothing: loot tables are not rebuilt. */
	public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos) {
	}

	public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, net.minecraft.world.level.block.entity.BlockEntity blockEntity) {
	}

	/** The fluid a state of this block holds: none, for the blocks of this stand-in. */
	public FluidState fluidStateOf(BlockState state) {
		return FluidState.EMPTY;
	}

	/** An entity stands on the block. */
	public void stepOn(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.Entity entity) {
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
		return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath();
	}

	/**
	 * Gives the bare id, where the host's Block wraps it as Block{id}; BlockState.toString adds
	 * that wrapping itself.
	 */
	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
		return id == null ? "unregistered_block" : id.toString();
	}
}

// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

/** A block with the values of its properties; states are values, equal when block and values are. */
public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean is(net.minecraft.tags.TagKey<Block> tag) {
		return net.minecraft.core.registries.BuiltInRegistries.BLOCK.wrapAsHolder(block).is(tag);
	}

	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public Collection<Property<?>> getProperties() {
		return values.keySet();
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	/**
	 * Gives null for a property the state lacks, where the host throws IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		return (T) values.get(property);
	}

	/**
	 * Adds any property and value without a check and returns a new object. The host throws
	 * IllegalArgumentException for a property the block lacks or a value it doesn't allow, and
	 * returns one shared instance per state.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
		copy.put(property, value);
		return new BlockState(block, copy);
	}

	// the host's calls into the block's hooks

	public void tick(net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
		block.tick(this, level, pos, random);
	}

	public void entityInside(net.minecraft.world.level.Level level, BlockPos pos, net.minecraft.world.entity.Entity entity) {
		block.entityInside(this, level, pos, entity);
	}

	public void onPlace(net.minecraft.world.level.Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		block.onPlace(this, level, pos, oldState, movedByPiston);
	}

	public void onRemove(net.minecraft.world.level.Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		block.onRemove(this, level, pos, newState, movedByPiston);
	}

	public net.minecraft.world.ItemInteractionResult useItemOn(net.minecraft.world.item.ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
		return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}

	public net.minecraft.world.InteractionResult useWithoutItem(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.phys.BlockHitResult hit) {
		return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	public net.minecraft.world.level.block.RenderShape getRenderShape() {
		return block.getRenderShape(this);
	}

	public float getDestroySpeed(BlockGetter level, BlockPos pos) {
		return block.destroyTime;
	}

	public FluidState getFluidState() {
		return block.fluidStateOf(this);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockState s && s.block == block && s.values.equals(values);
	}

	@Override
	public int hashCode() {
		return block.hashCode() * 31 + values.hashCode();
	}

	@Override
	public String toString() {
		return "Block{" + block + "}" + (values.isEmpty() ? "" : values);
	}
}

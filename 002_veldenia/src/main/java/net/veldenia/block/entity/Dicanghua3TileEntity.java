/*
 * Keeps a one-slot item inventory that is saved with the block, and drives one GeckoLib animation
 * from the block state's ANIMATION value. A change to any slot calls setChanged, so the save step
 * picks up edits. Save and load both use the "inventory" key. The single controller asks
 * procedurePredicate which animation to play, so other code starts or stops an animation only by
 * changing the block state.
 */
package net.veldenia.block.entity;

import net.veldenia.block.Dicanghua3Block;
import net.veldenia.init.VeldeniaModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Dicanghua3TileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	// Slot 0 receives the loot; procedures reach it through Capabilities.ItemHandler.BLOCK.
	private final ItemStackHandler inventory = new ItemStackHandler(1) {
		@Override
		protected void onContentsChanged(int slot) {
			// This marks the block entity as changed after any slot edit. Without it, an inserted
			// or removed item might not be written when the chunk saves.
			setChanged();
		}
	};

	public Dicanghua3TileEntity(BlockPos pos, BlockState state) {
		super(VeldeniaModBlockEntities.DICANGHUA_3.get(), pos, state);
	}

	public ItemStackHandler getItemHandler() {
		return this.inventory;
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		// getCompound returns an empty compound when the key is absent, so a block entity saved
		// before it held items still loads.
		this.inventory.deserializeNBT(registries, tag.getCompound("inventory"));
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.put("inventory", this.inventory.serializeNBT(registries));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// A transition length of 0 switches to a new animation at once, without blending from the
		// previous pose.
		controllers.add(new AnimationController<>(this, "procedurecontroller", 0, this::procedurePredicate));
	}

	// Plays the animation named by the block's animation property while it is not 0.
	private PlayState procedurePredicate(AnimationState<Dicanghua3TileEntity> event) {
		int animation = this.getBlockState().getValue(Dicanghua3Block.ANIMATION);
		if (animation == 0)
			return PlayState.STOP;
		// The numeric value becomes the animation name. For example, a value of 3 plays "3" once
		// and holds its last frame until the state changes.
		return event.setAndContinue(RawAnimation.begin().thenPlayAndHold(String.valueOf(animation)));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}

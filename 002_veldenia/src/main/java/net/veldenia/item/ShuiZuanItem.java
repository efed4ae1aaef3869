/*
 * Right-clicking hands the player, the player's position and the used stack to a procedure.
 * Meanwhile a single GeckoLib controller plays whatever animation name the stack's custom data
 * holds under "geckoAnim", and stops when there is none.
 */
package net.veldenia.item;

import net.veldenia.procedures.ShuiZuanDangYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * GeckoLib-animated item.
 */
public class ShuiZuanItem extends Item implements GeoItem {
	/**
	 * One cache for this item instance; GeckoLib reads it back through getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public ShuiZuanItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		ShuiZuanDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// A transition length of 0 switches animations with no blending; the predicate decides
		// what plays each time the controller is processed.
		controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	// Plays the animation that procedures write into the stack's "geckoAnim" tag.
	private PlayState predicate(AnimationState<ShuiZuanItem> state) {
		ItemStack itemstack = state.getData(DataTickets.ITEMSTACK);
		// A missing stack, missing custom data or a missing key each yield an empty string,
		// because getString returns empty for absent keys; copyTag works on a copy, so reading
		// leaves the stack untouched.
		String animation = itemstack == null ? "" : itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("geckoAnim");
		// An empty name stops the controller instead of building an animation with no name.
		if (animation.isEmpty())
			return PlayState.STOP;
		// thenPlay queues the named animation to run once, and setAndContinue keeps the controller
		// running with it.
		return state.setAndContinue(RawAnimation.begin().thenPlay(animation));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}

/*
 * Defines a four-piece armour set whose pieces are GeckoLib animatables using the vanilla leather
 * material. GeckoLib calls registerControllers to attach one controller. On each animation frame,
 * that controller calls predicate, which reads an animation name from the rendered stack's custom
 * data and plays it, or stops the controller when the name is empty. The nested Helmet,
 * Chestplate, Leggings and Boots classes only choose the equipment slot and cap stacks at one.
 */
package net.veldenia.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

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
 * GeckoLib-animated armour; procedures equip its pieces and set their animation.
 */
public abstract class BingwenshiidleItem extends ArmorItem implements GeoItem {
	/**
	 * Final and created once per item object, so getAnimatableInstanceCache always gives GeckoLib
	 * the same cache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public BingwenshiidleItem(ArmorItem.Type type, Item.Properties properties) {
		// Every piece uses the vanilla leather material for defence, durability multiplier and
		// repair ingredient.
		super(ArmorMaterials.LEATHER, type, properties);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// A transition length of 0 ticks switches to a new stored name immediately, with no
		// blending.
		controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	// Plays the animation that procedures write into the stack's "geckoAnim" tag.
	private PlayState predicate(AnimationState<BingwenshiidleItem> state) {
		// This is null when no stack accompanies the render, which is why the next line checks for
		// null first.
		ItemStack itemstack = state.getData(DataTickets.ITEMSTACK);
		// A null stack, missing custom data or a missing key all end up as "", since getString
		// returns an empty string for an absent key. The tag is copied on every frame.
		String animation = itemstack == null ? "" : itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("geckoAnim");
		if (animation.isEmpty())
			return PlayState.STOP;
		// thenPlay runs the named animation once, not in a loop, and setAndContinue keeps the
		// controller going.
		return state.setAndContinue(RawAnimation.begin().thenPlay(animation));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	public static class Helmet extends BingwenshiidleItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1));
		}
	}

	public static class Chestplate extends BingwenshiidleItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1));
		}
	}

	public static class Leggings extends BingwenshiidleItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1));
		}
	}

	public static class Boots extends BingwenshiidleItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1));
		}
	}
}

/*
 * Builds the qy fluid type: no fall damage, puts out fire, carries boats, can hydrate, pushes
 * entities with a 0.007 motion scale, and plays the bucket and extinguish sounds.
 */
package net.veldenia.fluid.types;

import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.FluidType;
import net.minecraft.sounds.SoundEvents;

public class QyFluidType extends FluidType {
	public QyFluidType() {
		super(FluidType.Properties.create().fallDistanceModifier(0F).canExtinguish(true).supportsBoating(true).canHydrate(true).motionScale(0.007D)
				.sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL).sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY).sound(SoundActions.FLUID_VAPORIZE, SoundEvents.FIRE_EXTINGUISH));
	}
}

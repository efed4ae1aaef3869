/*
 * Gives a DonghainvgushiEntity one of ten texture variants at random, then hands the entity to
 * NanGuXiuShiTiChuShiShengChengShiProcedure. Variants 1 to 9 are each tried with a separate 20%
 * roll, in order, and variant 10 is used when every roll fails.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DonghainvgushiEntity;
import net.minecraft.world.entity.Entity;

public class DonghainvgushiShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A chain of independent rolls makes later variants rarer: variant 1 is 20%, 2 is 16%, 9
		// about 3.4%, and the fallback 10 gets 0.8^9 ≈ 13.4%.
		if (Math.random() <= 0.2) {
			if (entity instanceof DonghainvgushiEntity animatable)
				animatable.setTexture("donghainvgushi1");
		} else {
			if (Math.random() <= 0.2) {
				if (entity instanceof DonghainvgushiEntity animatable)
					animatable.setTexture("donghainvgushi2");
			} else {
				if (Math.random() <= 0.2) {
					if (entity instanceof DonghainvgushiEntity animatable)
						animatable.setTexture("donghainvgushi3");
				} else {
					if (Math.random() <= 0.2) {
						if (entity instanceof DonghainvgushiEntity animatable)
							animatable.setTexture("donghainvgushi4");
					} else {
						if (Math.random() <= 0.2) {
							if (entity instanceof DonghainvgushiEntity animatable)
								animatable.setTexture("donghainvgushi5");
						} else {
							if (Math.random() <= 0.2) {
								if (entity instanceof DonghainvgushiEntity animatable)
									animatable.setTexture("donghainvgushi6");
							} else {
								if (Math.random() <= 0.2) {
									if (entity instanceof DonghainvgushiEntity animatable)
										animatable.setTexture("donghainvgushi7");
								} else {
									if (Math.random() <= 0.2) {
										if (entity instanceof DonghainvgushiEntity animatable)
											animatable.setTexture("donghainvgushi8");
									} else {
										if (Math.random() <= 0.2) {
											if (entity instanceof DonghainvgushiEntity animatable)
												animatable.setTexture("donghainvgushi9");
										} else {
											if (entity instanceof DonghainvgushiEntity animatable)
												animatable.setTexture("donghainvgushi10");
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Called whatever texture was picked, and also for entities of another type that skipped
		// every setTexture.
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}

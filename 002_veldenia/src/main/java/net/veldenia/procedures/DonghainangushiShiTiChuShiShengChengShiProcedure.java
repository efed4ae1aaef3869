/*
 * Gives a DonghainangushiEntity one of ten texture variants at random, then runs
 * NanGuXiuShiTiChuShiShengChengShiProcedure on the same entity. Variants 1 to 9 are tried in turn,
 * each with a fresh 20% roll, and variant 10 is the fallback when all nine rolls fail.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DonghainangushiEntity;
import net.minecraft.world.entity.Entity;

public class DonghainangushiShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each failed roll falls through to the next, so variant k has chance 0.2 × 0.8^(k−1): 20%
		// for 1, 16% for 2, 12.8% for 3, down to about 3.4% for 9, while 10 gets the rest, 0.8^9 ≈
		// 13.4%.
		if (Math.random() <= 0.2) {
			if (entity instanceof DonghainangushiEntity animatable)
				animatable.setTexture("donghainangushi1");
		} else {
			if (Math.random() <= 0.2) {
				if (entity instanceof DonghainangushiEntity animatable)
					animatable.setTexture("donghainangushi2");
			} else {
				if (Math.random() <= 0.2) {
					if (entity instanceof DonghainangushiEntity animatable)
						animatable.setTexture("donghainangushi3");
				} else {
					if (Math.random() <= 0.2) {
						if (entity instanceof DonghainangushiEntity animatable)
							animatable.setTexture("donghainangushi4");
					} else {
						if (Math.random() <= 0.2) {
							if (entity instanceof DonghainangushiEntity animatable)
								animatable.setTexture("donghainangushi5");
						} else {
							if (Math.random() <= 0.2) {
								if (entity instanceof DonghainangushiEntity animatable)
									animatable.setTexture("donghainangushi6");
							} else {
								if (Math.random() <= 0.2) {
									if (entity instanceof DonghainangushiEntity animatable)
										animatable.setTexture("donghainangushi7");
								} else {
									if (Math.random() <= 0.2) {
										if (entity instanceof DonghainangushiEntity animatable)
											animatable.setTexture("donghainangushi8");
									} else {
										if (Math.random() <= 0.2) {
											if (entity instanceof DonghainangushiEntity animatable)
												animatable.setTexture("donghainangushi9");
										} else {
											if (entity instanceof DonghainangushiEntity animatable)
												animatable.setTexture("donghainangushi10");
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Runs for every non-null entity, including ones that are not DonghainangushiEntity and so
		// had no texture set.
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}

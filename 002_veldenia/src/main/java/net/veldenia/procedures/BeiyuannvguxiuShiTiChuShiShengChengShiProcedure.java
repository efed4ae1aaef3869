/*
 * Assigns one of ten beiyuannvgushi textures at random, then runs
 * NanGuXiuShiTiChuShiShengChengShiProcedure on the same entity. Every check draws a new random
 * number, so variant 1 has chance 0.2, variant 3 has 0.8^2*0.2 = 0.128, and variant 10 is the
 * leftover 0.8^9, about 0.134. The texture is only set when the entity is a BeiyuannvguxiuEntity.
 */
package net.veldenia.procedures;

import net.veldenia.entity.BeiyuannvguxiuEntity;
import net.minecraft.world.entity.Entity;

public class BeiyuannvguxiuShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Draws happen in order and stop at the first value at or below 0.2, so later variants are
		// reached only after every earlier draw failed.
		if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi1");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi2");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi3");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi4");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi5");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi6");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi7");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi8");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi9");
		} else {
			if (entity instanceof BeiyuannvguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannvgushi10");
		}
		// The shared setup runs last, after the texture is chosen.
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}

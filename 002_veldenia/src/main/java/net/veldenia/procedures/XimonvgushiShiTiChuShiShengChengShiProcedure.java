/*
 * Gives the entity one of ten ximonvgushi texture names through the same chain of 20% draws as the
 * Ximonangushi procedure, then calls NanGuXiuShiTiChuShiShengChengShiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.entity.XimonvgushiEntity;
import net.minecraft.world.entity.Entity;

public class XimonvgushiShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		// Null returns early, skipping both the texture pick and the follow-up call.
		if (entity == null)
			return;
		// The draws are independent, so the first name comes up 20% of the time and each later one
		// 0.8 times as often as the one before. That leaves about 13.4% for ximonvgushi10.
		if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi2");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi3");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi4");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi5");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi6");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi7");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi8");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi9");
		} else {
			if (entity instanceof XimonvgushiEntity animatable)
				animatable.setTexture("ximonvgushi10");
		}
 NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}

/*
 * Gives a new entity one of ten texture variants at random, then passes it to
 * NanGuXiuShiTiChuShiShengChengShiProcedure. Each branch draws a fresh random number, so the
 * chances fall off geometrically. Variant 1 gets 0.2 and variant 2 gets 0.8*0.2 = 0.16. Variant 9
 * gets 0.8^8*0.2, about 0.034, and the final else takes the rest, 0.8^9, about 0.134.
 */
package net.veldenia.procedures;

import net.veldenia.entity.BeiyuannanguxiuEntity;
import net.minecraft.world.entity.Entity;

public class BeiyuannanguxiuShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() <= 0.2) {
			// Only a BeiyuannanguxiuEntity gets a texture; any other entity still goes through the
			// draws but keeps its texture.
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi1");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi2");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi3");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi4");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi5");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi6");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi7");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi8");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi9");
		} else {
			if (entity instanceof BeiyuannanguxiuEntity _datEntSetS)
				_datEntSetS.setTexture("beiyuannangushi10");
		}
		// Runs after the texture choice for every non-null entity, whatever branch was taken.
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}

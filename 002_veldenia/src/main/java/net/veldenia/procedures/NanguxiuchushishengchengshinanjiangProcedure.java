/*
 * Sets up a newly spawned entity by first running NanGuXiuShiTiChuShiShengChengShiProcedure. It
 * then picks one of ten textures, trying them from njnanguxiu10 down to njnanguxiu1.
 */
package net.veldenia.procedures;

import net.veldenia.entity.NanjiangnanjuminEntity;
import net.minecraft.world.entity.Entity;

public class NanguxiuchushishengchengshinanjiangProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
		// Each branch draws a fresh Math.random(), so the chances fall geometrically: 0.2 for
		// njnanguxiu10, 0.8 × 0.2 = 0.16 for njnanguxiu9, 0.128 for njnanguxiu8, and so on.
		if (Math.random() <= 0.2) {
			// Entities of any other type still use up the draws but keep their texture.
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu10");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu9");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu8");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu7");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu6");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu5");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu4");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu3");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu2");
			}
		} else {
			// Reached after nine misses, with chance 0.8^9 ≈ 0.134. That makes njnanguxiu1 more
			// likely than every texture except njnanguxiu10 and njnanguxiu9.
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu1");
			}
		}
	}
}

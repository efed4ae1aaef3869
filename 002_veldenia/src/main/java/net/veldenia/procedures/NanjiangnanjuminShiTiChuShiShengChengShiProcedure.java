/*
 * Picks one of ten textures for a spawned NanjiangnanjuminEntity through a chain of separate 20%
 * draws. It tries njnanguxiu1 first, counts upward, and falls back to njnanguxiu10.
 */
package net.veldenia.procedures;

import net.veldenia.entity.NanjiangnanjuminEntity;
import net.minecraft.world.entity.Entity;

public class NanjiangnanjuminShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch draws again, so njnanguxiu1 has chance 0.2, njnanguxiu2 0.16 and njnanguxiu3
		// 0.128, each step 0.8 times the last.
		if (Math.random() <= 0.2) {
			// Other entity types still run through the draws but keep their texture.
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu1");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu2");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu3");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu4");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu5");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu6");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu7");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu8");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu9");
			}
		} else {
			// Reached with chance 0.8^9 ≈ 0.134 after nine misses, which makes njnanguxiu10
			// likelier than every texture from njnanguxiu3 onward.
			if (entity instanceof NanjiangnanjuminEntity) {
				((NanjiangnanjuminEntity) entity).setTexture("njnanguxiu10");
			}
		}
	}
}

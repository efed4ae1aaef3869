/*
 * Picks one of ten njnvguxiu textures for a spawned NvGuXiuEntity. It tries njnvguxiu1 through
 * njnvguxiu9 with a fresh 20% draw each and falls back to njnvguxiu10.
 */
package net.veldenia.procedures;

import net.veldenia.entity.NvGuXiuEntity;
import net.minecraft.world.entity.Entity;

public class NanjiangnvjuminShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Every branch draws a new number, so njnvguxiu1 has chance 0.2 and njnvguxiu2 has 0.8 ×
		// 0.2 = 0.16.
		if (Math.random() <= 0.2) {
			// An entity that is not a NvGuXiuEntity falls through every check unchanged.
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu1");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu2");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu3");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu4");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu5");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu6");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu7");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu8");
			}
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu9");
			}
		} else {
			// The fallback njnvguxiu10 takes the remaining 0.8^9 ≈ 0.134 of spawns.
			if (entity instanceof NvGuXiuEntity) {
				((NvGuXiuEntity) entity).setTexture("njnvguxiu10");
			}
		}
	}
}

/*
 * Gives an NvGuXiuEntity one of ten textures at random, then hands the entity on to
 * NanGuXiuShiTiChuShiShengChengShiProcedure. That call runs for any non-null entity, whether it is
 * an NvGuXiuEntity or not.
 */
package net.veldenia.procedures;

import net.veldenia.entity.NvGuXiuEntity;
import net.minecraft.world.entity.Entity;

public class NvGuXiuShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch draws a fresh Math.random(), so the odds fall off: njnvguxiu1 20%,
		// njnvguxiu2 0.8×0.2 = 16%, njnvguxiu3 12.8%, down to njnvguxiu9 at about 3.4%. The
		// fallback njnvguxiu10 takes 0.8^9, about 13.4%.
		if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu1");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu2");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu3");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu4");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu5");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu6");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu7");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu8");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu9");
		} else {
			if (entity instanceof NvGuXiuEntity _datEntSetStr)
				_datEntSetStr.setTexture("njnvguxiu10");
		}
		NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
	}
}

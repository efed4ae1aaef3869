/*
 * Picks one of ten texture names for the given entity through a chain of independent 20% draws,
 * then passes the entity on to NanGuXiuShiTiChuShiShengChengShiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.entity.XimonangushiEntity;
import net.minecraft.world.entity.Entity;

public class XimonangushiShiTiChuShiShengChengShiProcedure {
    public static void execute(Entity entity) {
        // A null entity ends the call before any draw, so the follow-up procedure is skipped as
        // well.
        if (entity == null)
            return;
		/* 依次以20%概率选择纹理，均未命中时使用最后一种 */
        if (Math.random() <= 0.2) {
            // Each else-if makes a fresh Math.random() call, so the odds fall off down the chain.
            // The first name wins 20%, the second 0.8 × 0.2 = 16%, the third 12.8% and the ninth
            // about 3.4%, leaving about 13.4% (0.8^9) for the final else.
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi");
        } else if (Math.random() <= 0.2) {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi2");
        } else if (Math.random() <= 0.2) {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi3");
        } else if (Math.random() <= 0.2) {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi4");
        } else if (Math.random() <= 0.2) {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi5");
        } else if (Math.random() <= 0.2) {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi6");
        } else if (Math.random() <= 0.2) {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi7");
        } else if (Math.random() <= 0.2) {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi8");
        } else if (Math.random() <= 0.2) {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi9");
        } else {
            if (entity instanceof XimonangushiEntity animatable)
                animatable.setTexture("ximonangushi10");
        }
        // Runs even when the entity is not a XimonangushiEntity and received no texture.
        NanGuXiuShiTiChuShiShengChengShiProcedure.execute(entity);
    }
}

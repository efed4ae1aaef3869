/*
 * Sets the "cuidongguchong" animation on an entity of type NanGuXiuEntity, NanGuXiu1Entity,
 * NvGuXiuEntity or NvGuXiu1Entity; null returns at once and any other entity is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.entity.NanGuXiu1Entity;
import net.veldenia.entity.NanGuXiuEntity;
import net.veldenia.entity.NvGuXiu1Entity;
import net.veldenia.entity.NvGuXiuEntity;
import net.minecraft.world.entity.Entity;

public class GuxinggengduodonghuaProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The four type checks are not chained with else, so each one that matches calls
		// setAnimation.
		if (entity instanceof NanGuXiuEntity _animatable)
			_animatable.setAnimation("cuidongguchong");
		if (entity instanceof NanGuXiu1Entity _animatable)
			_animatable.setAnimation("cuidongguchong");
		if (entity instanceof NvGuXiuEntity _animatable)
			_animatable.setAnimation("cuidongguchong");
		if (entity instanceof NvGuXiu1Entity _animatable)
			_animatable.setAnimation("cuidongguchong");
	}
}

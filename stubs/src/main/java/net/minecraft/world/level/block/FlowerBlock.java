// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FlowerBlock extends Block {
	private final Holder<MobEffect> suspiciousStewEffect;

	/**
	 * The seconds argument is ignored; the host turns it into the stew effect's duration.
	 */
	public FlowerBlock(Holder<MobEffect> effect, float seconds, BlockBehaviour.Properties properties) {
		super(properties);
		this.suspiciousStewEffect = effect;
	}
}

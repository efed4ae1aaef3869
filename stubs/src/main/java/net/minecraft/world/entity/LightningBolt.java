// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a bolt that strikes nothing and goes after one tick.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	/**
	 * This does nothing here; in the host it stops the bolt from setting fires or dealing damage.
	 */
	public void setVisualOnly(boolean visualOnly) {
	}

	@Override
	public void tick() {
		super.tick();
		discard();
	}
}

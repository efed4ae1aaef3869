// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent {
	private final Entity target;
	private final boolean vanillaCritical;
	private boolean critical;
	private float damageMultiplier;

	public CriticalHitEvent(Player player, Entity target, float damageMultiplier, boolean vanillaCritical) {
		super(player);
		this.target = target;
		this.damageMultiplier = damageMultiplier;
		this.vanillaCritical = vanillaCritical;
		this.critical = vanillaCritical;
	}

	public Entity getTarget() {
		return target;
	}

	public boolean isVanillaCritical() {
		return vanillaCritical;
	}

	public boolean isCriticalHit() {
		return critical;
	}

	public void setCriticalHit(boolean critical) {
		this.critical = critical;
	}

	public float getDamageMultiplier() {
		return damageMultiplier;
	}

	public void setDamageMultiplier(float damageMultiplier) {
		this.damageMultiplier = damageMultiplier;
	}
}

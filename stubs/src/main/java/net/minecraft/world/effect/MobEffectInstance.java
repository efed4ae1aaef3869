// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;
	private final boolean ambient;
	private final boolean visible;

	public MobEffectInstance(Holder<MobEffect> effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	/**
	 * showIcon is dropped; the host keeps it.
	 */
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean isAmbient() {
		return ambient;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isInfiniteDuration() {
		return duration == INFINITE_DURATION;
	}

	public boolean endsWithin(int ticks) {
		return !isInfiniteDuration() && duration <= ticks;
	}

	/** Takes a new instance of the same effect as the host does: a higher amplifier, or a longer duration at the same one. */
	public boolean update(MobEffectInstance other) {
		// Unlike the host, keeps no hidden weaker effect and never takes the other's ambient or
		// visible flags.
		boolean changed = false;
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && (other.isInfiniteDuration() || !isInfiniteDuration() && other.duration > duration)) {
			duration = other.duration;
			changed = true;
		}
		return changed;
	}

	/** One tick of the effect: applies it when due and counts down; false once it has run out. */
	public boolean tick(LivingEntity entity, Runnable onUpdate) {
		// Never runs onUpdate, and an infinite effect passes -1 where the host passes the entity's
		// tickCount.
		if (isInfiniteDuration() || duration > 0) {
			if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.value().applyEffectTick(entity, amplifier))
				return false;
			if (!isInfiniteDuration())
				duration--;
		}
		return isInfiniteDuration() || duration > 0;
	}

	@Override
	public String toString() {
		return effect.unwrapKey().map(k -> k.location().toString()).orElse("effect") + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}

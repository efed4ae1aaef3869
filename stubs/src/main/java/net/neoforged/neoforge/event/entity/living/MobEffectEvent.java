// Stand-in for NeoForge 21.1 (the host, not rebuilt): the host's effect events.
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class MobEffectEvent extends LivingEvent {
	@Nullable
	protected final MobEffectInstance effectInstance;

	protected MobEffectEvent(LivingEntity entity, @Nullable MobEffectInstance effectInstance) {
		super(entity);
		this.effectInstance = effectInstance;
	}

	@Nullable
	public MobEffectInstance getEffectInstance() {
		return effectInstance;
	}

	/** Before an effect is removed; cancelling keeps it. */
	public static class Remove extends MobEffectEvent implements ICancellableEvent {
		private final Holder<MobEffect> effect;

		public Remove(LivingEntity entity, Holder<MobEffect> effect) {
			super(entity, entity.getEffect(effect));
			this.effect = effect;
		}

		public Holder<MobEffect> getEffect() {
			return effect;
		}
	}

	/** Whether an effect may be applied; DO_NOT_APPLY refuses it. */
	public static class Applicable extends MobEffectEvent {
		private Result result = Result.DEFAULT;

		/**
		 * The source is dropped in this stub; NeoForge's Applicable keeps it for getEffectSource.
		 */
		public Applicable(LivingEntity entity, MobEffectInstance effectInstance, @Nullable Entity source) {
			super(entity, effectInstance);
		}

		public void setResult(Result result) {
			this.result = result;
		}

		public Result getResult() {
			return result;
		}

		/**
		 * DEFAULT counts as applicable here; NeoForge then falls back to the entity's
		 * canBeAffected check.
		 */
		public boolean getApplicationResult() {
			return result != Result.DO_NOT_APPLY;
		}

		public enum Result {
			APPLY, DEFAULT, DO_NOT_APPLY
		}
	}

	/** An effect is added, or an existing one is updated. */
	public static class Added extends MobEffectEvent {
		@Nullable
		private final MobEffectInstance oldEffectInstance;
		@Nullable
		private final Entity source;

		public Added(LivingEntity entity, @Nullable MobEffectInstance oldEffectInstance, MobEffectInstance newEffectInstance, @Nullable Entity source) {
			super(entity, newEffectInstance);
			this.oldEffectInstance = oldEffectInstance;
			this.source = source;
		}

		@Nullable
		public MobEffectInstance getOldEffectInstance() {
			return oldEffectInstance;
		}

		@Nullable
		public Entity getEffectSource() {
			return source;
		}
	}

	/** An effect ran out; cancelling keeps it. */
	public static class Expired extends MobEffectEvent implements ICancellableEvent {
		public Expired(LivingEntity entity, MobEffectInstance effectInstance) {
			super(entity, effectInstance);
		}
	}
}

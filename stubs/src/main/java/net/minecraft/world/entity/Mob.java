// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no AI runs; goals are kept, targets and spawn hooks are real.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected PathNavigation navigation = new PathNavigation(this);
	@Nullable
	private LivingEntity target;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	protected void registerGoals() {
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_KNOCKBACK);
	}

	/** Called by the host when the mob first spawns. */
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
		// The host also adds a random follow-range bonus and may make the mob left-handed; here
		// the data is only passed back.
		return spawnGroupData;
	}

	@Nullable
	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		// The host posts LivingChangeTargetEvent here; this stub sets the target directly.
		this.target = target;
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	public boolean isPersistenceRequired() {
		return persistenceRequired;
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	/** A player's right click on the mob reaches mobInteract, as in the host. */
	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Override
	protected net.minecraft.world.entity.ai.attributes.AttributeSupplier defaultAttributes() {
		return createMobAttributes().build();
	}
}

/*
 * A tamable animal drawn through GeckoLib, with a synced texture name that is saved to NBT and a
 * synced animation name that is not. Procedures hook three moments, each receiving the level,
 * position and this entity: once after spawn setup, before each damage is applied, and after this
 * entity is credited with a kill. It cannot breed, since no item counts as food and no offspring
 * is made. The animation controller plays the synced name once, then writes "undefined" back and
 * resets itself, so the same name can be asked for again.
 */
package net.veldenia.entity;

import net.veldenia.procedures.ZiyaojiexingbaoGaiShiTiShaSiLingGeShiTiShiProcedure;
import net.veldenia.procedures.ZiyaojiexingbaoShiTiChuShiShengChengShiProcedure;
import net.veldenia.procedures.ZiyaojiexingbaoShiTiShouShangShiProcedure;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

import javax.annotation.Nullable;

public class ZiyaojiexingbaoEntity extends TamableAnimal implements GeoEntity {
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(ZiyaojiexingbaoEntity.class, EntityDataSerializers.STRING);
	/**
	 * Synced animation name; "undefined" stops the controller, and predicate sets it back to that
	 * value after a finished play.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(ZiyaojiexingbaoEntity.class, EntityDataSerializers.STRING);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public ZiyaojiexingbaoEntity(EntityType<ZiyaojiexingbaoEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Both accessors must get their slots here before any get or set; the texture default is
		// what the entity keeps when no saved texture is loaded.
		builder.define(TEXTURE, "ziyaojiexingbao");
		builder.define(ANIMATION, "undefined");
	}

	public void setTexture(String texture) {
		this.entityData.set(TEXTURE, texture);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	// Played once by the controller below; "undefined" plays nothing.
	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, "undefined");
		this.entityData.set(ANIMATION, animation);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Texture", this.getTexture());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A missing "Texture" key leaves the default "ziyaojiexingbao" in place.
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		ZiyaojiexingbaoShiTiChuShiShengChengShiProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		ZiyaojiexingbaoShiTiShouShangShiProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
		return super.hurt(damagesource, amount);
	}

	@Override
	public void awardKillScore(Entity entity, int score, DamageSource damageSource) {
		super.awardKillScore(entity, score, damageSource);
		ZiyaojiexingbaoGaiShiTiShaSiLingGeShiTiShiProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return false;
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 20).add(Attributes.ARMOR, 0).add(Attributes.ATTACK_DAMAGE, 3)
				.add(Attributes.FOLLOW_RANGE, 16);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>(this, "controller", 4, this::predicate));
	}

	/**
	 * Returns STOP for "undefined", otherwise it requests one play of the named animation. When
	 * the controller reports that play finished, it writes "undefined" and forces a reset so a
	 * later request for the same name starts fresh. The PlayState is taken before the clear, so
	 * this evaluation still continues.
	 */
	private PlayState predicate(AnimationState<ZiyaojiexingbaoEntity> state) {
		String animation = this.entityData.get(ANIMATION);
		if (animation.equals("undefined"))
			return PlayState.STOP;
		PlayState result = state.setAndContinue(RawAnimation.begin().thenPlay(animation));
		if (state.getController().hasAnimationFinished()) {
			this.entityData.set(ANIMATION, "undefined");
			state.getController().forceAnimationReset();
		}
		return result;
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}

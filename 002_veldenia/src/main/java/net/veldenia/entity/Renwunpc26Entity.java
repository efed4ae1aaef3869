/*
 * Defines a GeckoLib-animated NPC mob for quest 26. Its dialog menu is picked per player from two
 * scoreboard objectives, a stage and a branch. Texture and animation names live in synced entity
 * data, and only the texture is saved to NBT. A spawn procedure runs after default spawn setup,
 * and a second procedure runs on every hurt call. The animation controller plays a requested
 * animation once, then clears the name and resets itself so the same animation can be requested
 * again.
 */
package net.veldenia.entity;

import io.netty.buffer.Unpooled;

import net.veldenia.procedures.Renwunpc26ShiTiChuShiShengChengShiProcedure;
import net.veldenia.procedures.Renwunpc26ShiTiShouShangShiProcedure;
import net.veldenia.world.inventory.Renwuduihuajiemian26Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26b1Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26b2Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26c1Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26c2Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26d1Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26d2Menu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

import javax.annotation.Nullable;

public class Renwunpc26Entity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced texture name; defaults to renwunpc_26 and is persisted under the "Texture" key.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(Renwunpc26Entity.class, EntityDataSerializers.STRING);
	/**
	 * Synced animation name. "undefined" means nothing to play, and the predicate writes it back
	 * once an animation finishes.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(Renwunpc26Entity.class, EntityDataSerializers.STRING);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public Renwunpc26Entity(EntityType<Renwunpc26Entity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// Parent keys first; each key here needs a default or later reads would fail.
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "renwunpc_26");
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
		// Synced data only registers a change when the value differs. Passing through "undefined"
		// first makes the next line count as a change even when the same name is requested twice
		// in a row.
		this.entityData.set(ANIMATION, "undefined");
		this.entityData.set(ANIMATION, animation);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// ANIMATION is not saved, so a reloaded entity starts at "undefined".
		compound.putString("Texture", this.getTexture());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Without the key, the default texture from defineSynchedData stays in place.
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Default spawn setup runs first, then the procedure. The group data is returned
		// unchanged, and loading from disk does not take this path.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		Renwunpc26ShiTiChuShiShengChengShiProcedure.execute(this);
		return retval;
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// The procedure runs before the damage is applied and regardless of whether the parent
		// then accepts or rejects it, so it fires on every hurt call.
		Renwunpc26ShiTiShouShangShiProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
		return super.hurt(damagesource, amount);
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		// Fixed result: SUCCESS on the client, CONSUME on the server; the parent's result is not
		// used.
		InteractionResult retval = InteractionResult.sidedSuccess(this.level().isClientSide());
		super.mobInteract(sourceentity, hand);
		if (sourceentity instanceof ServerPlayer _ent) {
			// The entity's position floored to a block, e.g. (-0.5, 70.9, 3.0) becomes (-1, 70,
			// 3).
			BlockPos _bpos = BlockPos.containing(this.getX(), this.getY(), this.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Renwuduihuajiemian26");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The dialog of quest 26's stage, the objective 石擎天, and branch, 石擎天分支 (0 the first, else the
					// second), as the quest log's detail lines read them (Renwuxiangqing2/3): part three asks the first branch for
					// the item Rw26c1 takes, the second for Rw26c2's; part four for Rw26d1's / Rw26d2's. Both c set 3, both d 4.
					FriendlyByteBuf _buf = new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos);
					// Stage is read per player when the menu is built, so two players talking to
					// the same NPC can see different dialogs.
					int _stage = getEntityScore("石擎天", player);
					// Any nonzero branch score selects the second variant. For example, stage 2
					// with branch 5 opens Renwuduihuajiemian26c2Menu.
					boolean _first = getEntityScore("石擎天分支", player) == 0;
					if (_stage == 1)
						return _first ? new Renwuduihuajiemian26b1Menu(id, inventory, _buf) : new Renwuduihuajiemian26b2Menu(id, inventory, _buf);
					if (_stage == 2)
						return _first ? new Renwuduihuajiemian26c1Menu(id, inventory, _buf) : new Renwuduihuajiemian26c2Menu(id, inventory, _buf);
					if (_stage == 3)
						return _first ? new Renwuduihuajiemian26d1Menu(id, inventory, _buf) : new Renwuduihuajiemian26d2Menu(id, inventory, _buf);
					// Stage 0, a negative stage or any stage above 3 falls through to the opening
					// dialog.
					return new Renwuduihuajiemian26Menu(id, inventory, _buf);
				}
			}, buf -> buf.writeBlockPos(_bpos));
		}
		return retval;
	}

	// The player's score in the named objective, 0 when there is none, as the quest procedures read it.
	private static int getEntityScore(String score, Player entity) {
		// If the objective does not exist, the scoreboard is left untouched. If it exists,
		// getOrCreatePlayerScore adds a zero entry for a player who has none before reading it.
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base mob attributes plus 0.3 speed, 20 health, no armor, 3 attack damage and a 16-block
		// follow range.
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 20).add(Attributes.ARMOR, 0).add(Attributes.ATTACK_DAMAGE, 3)
				.add(Attributes.FOLLOW_RANGE, 16);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// One controller with a 4-tick transition, driven by predicate.
		controllers.add(new AnimationController<>(this, "controller", 4, this::predicate));
	}

	private PlayState predicate(AnimationState<Renwunpc26Entity> state) {
		String animation = this.entityData.get(ANIMATION);
		// Stops the controller while no animation is requested.
		if (animation.equals("undefined"))
			return PlayState.STOP;
		PlayState result = state.setAndContinue(RawAnimation.begin().thenPlay(animation));
		// Once the single play has ended, the name goes back to "undefined" and the controller is
		// reset. The next evaluation then stops, and a later request of the same name starts from
		// its first frame.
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

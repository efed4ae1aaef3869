/*
 * A pathfinding NPC whose texture name and animation name are synched entity data. The texture is
 * persisted under "Texture", while the animation name is lost on reload and falls back to
 * "undefined". Interacting with it on the server opens a menu whose data carries the NPC's block
 * position to both sides. One GeckoLib controller polls the animation name to stop or play.
 */
package net.veldenia.entity;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.RenwuduihuajiemianMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RenWuNpc2Entity extends PathfinderMob implements GeoEntity {
	/**
	 * Registered against this class. Both ids need defaults in defineSynchedData before get or
	 * set.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(RenWuNpc2Entity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(RenWuNpc2Entity.class, EntityDataSerializers.STRING);
	/**
	 * GeckoLib state for this entity, created once and handed back by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public RenWuNpc2Entity(EntityType<RenWuNpc2Entity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// The default texture name "ren_wu_npc_2" holds until a loaded "Texture" tag overrides it.
		builder.define(TEXTURE, "ren_wu_npc_2");
		// The predicate reads this "undefined" default as "no animation".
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
		this.entityData.set(ANIMATION, animation);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Only the texture is persisted. A set animation name is gone after reload.
		compound.putString("Texture", this.getTexture());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A missing key leaves the texture name defined in defineSynchedData.
		if (compound.contains("Texture"))
			this.setTexture(compound.getString("Texture"));
	}

	// Opens quest 2's dialog, Renwuduihuajiemian, whose display conditions are Rw2dy2–4 (a slot holds 2).
	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		// Decided up front as SUCCESS on the client and CONSUME on the server. The value returned
		// by super.mobInteract is discarded.
		InteractionResult retval = InteractionResult.sidedSuccess(this.level().isClientSide());
		super.mobInteract(sourceentity, hand);
		// Only a server-side player gets a menu. The client call just returns the success result.
		if (sourceentity instanceof ServerPlayer _ent) {
			// The position is floored to block coordinates. For example, (-0.5, 70.9, 3.0) gives
			// (-1, 70, 3).
			BlockPos _bpos = BlockPos.containing(this.getX(), this.getY(), this.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Renwuduihuajiemian");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// Builds the server menu from a new buffer holding the position. The open
					// call's lambda writes the same position into the data sent to the client, so
					// the menu on each side sees the same block.
					return new RenwuduihuajiemianMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, buf -> buf.writeBlockPos(_bpos));
		}
		// Returned even when no menu was opened, so the interaction counts as handled on both
		// sides.
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adds movement speed 0.3, max health 20, armour 0, attack damage 3 and follow range 16 to
		// the base mob attributes.
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 20).add(Attributes.ARMOR, 0).add(Attributes.ATTACK_DAMAGE, 3)
				.add(Attributes.FOLLOW_RANGE, 16);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// One controller, "controller", with a 4-tick transition, controlled by predicate.
		controllers.add(new AnimationController<>(this, "controller", 4, this::predicate));
	}

	private PlayState predicate(AnimationState<RenWuNpc2Entity> state) {
		String animation = this.entityData.get(ANIMATION);
		if (animation.equals("undefined"))
			return PlayState.STOP;
		// Any other name plays once, and CONTINUE keeps the controller active. For example, "talk"
		// set on the server arrives on the client, and this returns CONTINUE with "talk".
		return state.setAndContinue(RawAnimation.begin().thenPlay(animation));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		// Always the cache made for this entity, so its animation state carries across frames.
		return this.cache;
	}
}

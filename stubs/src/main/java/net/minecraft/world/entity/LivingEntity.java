// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): health, attributes, equipment, effects and the item in use are kept; the host's events are posted.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final AttributeMap attributes;
	private final NonNullList<ItemStack> handItems = NonNullList.withSize(2, ItemStack.EMPTY);
	private final NonNullList<ItemStack> armorItems = NonNullList.withSize(4, ItemStack.EMPTY);
	private float health;
	private float absorption;
	private boolean dead;
	public int invulnerableTime;
	public int hurtTime;
	protected float lastHurt;
	public float yBodyRot;
	public float yHeadRot;
	public float yHeadRotO;
	@Nullable
	private LivingEntity lastHurtByMob;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;
	private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
		attributes = new AttributeMap(supplier != null ? supplier : defaultAttributes());
		health = getMaxHealth();
	}

	/** The attributes of a type that registered none. */
	protected AttributeSupplier defaultAttributes() {
		return createLivingAttributes().build();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		// The host's list is longer, with scale, jump strength, safe fall distance and max
		// absorption among others, so asking this map for one of those throws.
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS)
				.add(Attributes.STEP_HEIGHT).add(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).add(Attributes.GRAVITY);
	}

	// attributes and health

	public AttributeMap getAttributes() {
		return attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public double getAttributeBaseValue(Holder<Attribute> attribute) {
		return attributes.getBaseValue(attribute);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public void heal(float amount) {
		// The host posts LivingHealEvent first, which may change or cancel the amount; this stub
		// posts nothing.
		if (health > 0)
			setHealth(health + amount);
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public float getAbsorptionAmount() {
		return absorption;
	}

	public void setAbsorptionAmount(float amount) {
		// The host also caps absorption at the MAX_ABSORPTION attribute.
		absorption = Math.max(0, amount);
	}

	public int getArmorValue() {
		AttributeInstance armor = getAttribute(Attributes.ARMOR);
		return armor == null ? 0 : (int) armor.getValue();
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && !isDeadOrDying();
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	/**
	 * Damage as the host deals it, without armour or effects: LivingIncomingDamageEvent first (it may cancel or change the
	 * amount), the short invulnerability after a hit, absorption, then health; at zero the entity dies.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isRemoved() || isDeadOrDying() || level().isClientSide())
			return false;
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled())
			return false;
		amount = event.getAmount();
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			float extra = amount - lastHurt;
			lastHurt = amount;
			amount = extra;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
			hurtTime = 10;
		}
		if (source.getEntity() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		float absorbed = Math.min(absorption, amount);
		absorption -= absorbed;
		setHealth(health - (amount - absorbed));
		if (isDeadOrDying())
			die(source);
		return true;
	}

	/** Posts LivingDeathEvent; when not cancelled the entity dies and leaves the level (players stay, dead, until they respawn). */
	public void die(DamageSource source) {
		if (dead || isRemoved())
			return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) {
			if (health <= 0)
				health = 1;
			return;
		}
		dead = true;
		if (source.getEntity() != null)
			source.getEntity().awardKillScore(this, 0, source);
		if (!(this instanceof net.minecraft.world.entity.player.Player))
			discard();
	}

	@Override
	public void kill() {
		hurt(new DamageSource(level().registryAccess().holderOrThrow(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD)), Float.MAX_VALUE);
	}

	// equipment

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot.getType()) {
			case HAND -> handItems.get(slot.getIndex());
			case HUMANOID_ARMOR -> armorItems.get(slot.getIndex());
			// Animal armour in the BODY slot is never stored here, though the host's Mob keeps it.
			default -> ItemStack.EMPTY;
		};
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot.getType()) {
			case HAND -> handItems.set(slot.getIndex(), stack);
			case HUMANOID_ARMOR -> armorItems.set(slot.getIndex(), stack);
			default -> {
			}
		}
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public Iterable<ItemStack> getArmorSlots() {
		return armorItems;
	}

	public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
	}

	/** Swinging calls the held item's onEntitySwing, as the host does; there is no arm to draw. */
	public void swing(InteractionHand hand, boolean updateSelf) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty())
			stack.getItem().onEntitySwing(stack, this, hand);
	}

	public void swing(InteractionHand hand) {
		swing(hand, false);
	}

	// using an item over time (eating, drinking)

	/** Starts using the item in the hand for its use duration, unless LivingEntityUseItemEvent.Start is cancelled. */
	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem())
			return;
		LivingEntityUseItemEvent.Start event = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack, stack.getItem().getUseDuration(stack, this)));
		if (event.isCanceled())
			return;
		useItem = stack;
		useItemRemaining = event.getDuration();
		usedItemHand = hand;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public int getUseItemRemainingTicks() {
		return isUsingItem() ? useItemRemaining : 0;
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	/**
	 * One tick of the use: it stops when the hand no longer holds the item; else LivingEntityUseItemEvent.Tick, and at 0 ticks
	 * left (on the server) the item's finishUsingItem, LivingEntityUseItemEvent.Finish, and its result goes in the hand.
	 */
	protected void updatingUsingItem() {
		if (!isUsingItem())
			return;
		ItemStack held = getItemInHand(usedItemHand);
		if (held.isEmpty() || held.getItem() != useItem.getItem()) {
			stopUsingItem();
			return;
		}
		useItem = held;
		LivingEntityUseItemEvent.Tick event = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Tick(this, useItem, useItemRemaining));
		if (event.isCanceled()) {
			stopUsingItem();
			return;
		}
		useItemRemaining = event.getDuration();
		// Unlike the host, this does not hold back items that act on release, such as bows, and
		// there is no per-tick onUseTick call.
		if (--useItemRemaining == 0 && !level().isClientSide()) {
			ItemStack used = useItem;
			ItemStack before = used.copy();
			ItemStack result = used.getItem().finishUsingItem(used, level(), this);
			result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, before, useItemRemaining, result)).getResultStack();
			if (result != used)
				setItemInHand(usedItemHand, result);
			stopUsingItem();
		}
	}

	public boolean isSleeping() {
		// This is fixed at false; the host reports true while the entity has a sleeping position.
		return false;
	}

	public boolean isBlocking() {
		// This is fixed at false; the host reports true while a shield-type item is in use past
		// its warm-up.
		return false;
	}

	@Override
	public void setYBodyRot(float rot) {
		yBodyRot = rot;
	}

	@Override
	public void setYHeadRot(float rot) {
		yHeadRot = rot;
	}

	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}

	// effects

	public boolean canBeAffected(MobEffectInstance instance) {
		MobEffectEvent.Applicable event = NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(this, instance, null));
		return event.getApplicationResult();
	}

	public boolean addEffect(MobEffectInstance instance) {
		return addEffect(instance, null);
	}

	/** Adds or updates an effect as the host does, posting MobEffectEvent.Applicable and MobEffectEvent.Added. */
	public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
		if (!canBeAffected(instance))
			return false;
		MobEffectInstance old = activeEffects.get(instance.getEffect());
		NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, source));
		if (old == null) {
			activeEffects.put(instance.getEffect(), instance);
			instance.getEffect().value().onEffectAdded(this, instance.getAmplifier());
			instance.getEffect().value().addAttributeModifiers(getAttributes(), instance.getAmplifier());
			instance.getEffect().value().onEffectStarted(this, instance.getAmplifier());
			return true;
		}
		// The host re-applies the effect's attribute modifiers when an update succeeds; here they
		// keep the old amplifier.
		return old.update(instance);
	}

	public void forceAddEffect(MobEffectInstance instance, @Nullable Entity source) {
		// Unlike the host, this skips canBeAffected and never applies attribute modifiers or the
		// added and started hooks.
		activeEffects.put(instance.getEffect(), instance);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() {
		return activeEffects;
	}

	/** Removes an effect unless MobEffectEvent.Remove is cancelled. */
	public boolean removeEffect(Holder<MobEffect> effect) {
		if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)).isCanceled())
			return false;
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed != null)
			onEffectRemoved(removed);
		return removed != null;
	}

	public boolean removeAllEffects() {
		boolean any = false;
		for (Holder<MobEffect> effect : new ArrayList<>(activeEffects.keySet()))
			any |= removeEffect(effect);
		return any;
	}

	protected void onEffectRemoved(MobEffectInstance instance) {
		instance.getEffect().value().removeAttributeModifiers(getAttributes());
	}

	/** Counts every active effect down by one tick; one that runs out posts MobEffectEvent.Expired and goes. */
	protected void tickEffects() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (activeEffects.get(instance.getEffect()) != instance)
				continue;
			if (!instance.tick(this, () -> {
			})) {
				if (!NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance)).isCanceled()) {
					activeEffects.remove(instance.getEffect());
					onEffectRemoved(instance);
				}
			}
		}
	}

	@Override
	public void tick() {
		super.tick();
		updatingUsingItem();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (hurtTime > 0)
			hurtTime--;
		if (!level().isClientSide())
			tickEffects();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// The host also saves absorption, active effects and attributes, and reads health back
		// through setHealth.
		tag.putFloat("Health", health);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health"))
			health = tag.getFloat("Health");
	}
}

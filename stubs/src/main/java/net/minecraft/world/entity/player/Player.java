// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final GameProfile gameProfile;
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.gameProfile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		this.containerMenu = inventoryMenu;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.ENTITY_INTERACTION_RANGE);
	}

	@Override
	protected AttributeSupplier defaultAttributes() {
		return createAttributes().build();
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	@Override
	public UUID getUUID() {
		return gameProfile.getId();
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	@Override
	public String getScoreboardName() {
		return gameProfile.getName();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public void onUpdateAbilities() {
	}

	public FoodData getFoodData() {
		return foodData;
	}

	/**
	 * Read from instabuild here; the host asks the player's game mode.
	 */
	public boolean isCreative() {
		return abilities.instabuild;
	}

	public boolean isSpectator() {
		return false;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			case BODY -> ItemStack.EMPTY;
			default -> inventory.armor.get(slot.getIndex());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			case BODY -> {
			}
			default -> inventory.armor.set(slot.getIndex(), stack);
		}
	}

	/** Drops the stack in front of the player as an item entity. */
	public net.minecraft.world.entity.item.ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		// includeThrowerName is ignored and the item gets no throw motion here; the host sets the
		// thrower when asked and tosses the item forward.
		if (stack.isEmpty())
			return null;
		net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setPickUpDelay(40);
		level().addFreshEntity(item);
		return item;
	}

	/** A right click on an entity, as the server runs it: the entity's interact (a mob's mobInteract), else the held item's interactLivingEntity. */
	public net.minecraft.world.InteractionResult interactOn(net.minecraft.world.entity.Entity entity, InteractionHand hand) {
		// No NeoForge EntityInteract event is posted here, and a creative player's used-up stack
		// is not restored as the host does.
		ItemStack stack = getItemInHand(hand);
		net.minecraft.world.InteractionResult result = entity.interact(this, hand);
		if (result.consumesAction())
			return result;
		if (!stack.isEmpty() && entity instanceof LivingEntity living) {
			result = stack.interactLivingEntity(this, living, hand);
			if (result.consumesAction()) {
				if (stack.isEmpty())
					setItemInHand(hand, ItemStack.EMPTY);
				return result;
			}
		}
		return net.minecraft.world.InteractionResult.PASS;
	}

	/**
	 * A melee hit, as the host deals it without knockback, sweeps or enchantments: the attack damage attribute, CriticalHitEvent
	 * on every hit (critical as vanilla decides it: falling, i.e. fallDistance above 0 and not on the ground, and neither in water,
	 * blind, riding nor sprinting, at a living target; the event may change that and the 1.5 multiplier), hurt with a
	 * player-attack damage source, then on a hit the main-hand item's hurtEnemy and, when that answers true, its postHurtEnemy.
	 */
	public void attack(net.minecraft.world.entity.Entity target) {
		// The attack strength cooldown doesn't scale this damage here, and NeoForge's
		// AttackEntityEvent is not posted before the hit.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		if (damage <= 0)
			return;
		boolean vanillaCritical = fallDistance > 0 && !onGround() && !isInWater() && !hasEffect(net.minecraft.world.effect.MobEffects.BLINDNESS) && !isPassenger() && !isSprinting()
				&& target instanceof LivingEntity;
		net.neoforged.neoforge.event.entity.player.CriticalHitEvent crit = NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.CriticalHitEvent(this, target, vanillaCritical ? 1.5f : 1, vanillaCritical));
		if (crit.isCriticalHit())
			damage *= crit.getDamageMultiplier();
		ItemStack stack = getMainHandItem();
		net.minecraft.world.damagesource.DamageSource source = new net.minecraft.world.damagesource.DamageSource(level().registryAccess().holderOrThrow(net.minecraft.world.damagesource.DamageTypes.PLAYER_ATTACK), this);
		if (!target.hurt(source, damage) || !(target instanceof LivingEntity living) || level().isClientSide())
			return;
		if (stack.hurtEnemy(living, this) && !stack.isEmpty())
			stack.postHurtEnemy(living, this);
		if (stack.isEmpty() && stack == getMainHandItem())
			setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		// actionBar is ignored here, so an action-bar message arrives as an ordinary system
		// message.
		sendSystemMessage(message);
	}

	// menus

	/** Opens a menu; the server's player does it (see ServerPlayer). */
	public OptionalInt openMenu(MenuProvider provider) {
		return OptionalInt.empty();
	}

	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		return OptionalInt.empty();
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/** Closes the open menu and goes back to the inventory menu. */
	public void closeContainer() {
		doCloseContainer();
	}

	/** The server's side of the close-container packet that the client sends. */
	public void doCloseContainerFromClient() {
		doCloseContainer();
	}

	protected void doCloseContainer() {
		if (containerMenu != inventoryMenu)
			containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}

	/** A player's tick: PlayerTickEvent.Pre, the entity's tick, the inventory's item hooks, the open menu, PlayerTickEvent.Post. */
	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		cooldowns.tick();
		inventory.tick();
		if (!level().isClientSide() && containerMenu != null) {
			if (!containerMenu.stillValid(this))
				closeContainer();
			else
				containerMenu.broadcastChanges();
		}
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.put("Inventory", inventory.save(new ListTag()));
		tag.putInt("SelectedItemSlot", inventory.selected);
	}
}

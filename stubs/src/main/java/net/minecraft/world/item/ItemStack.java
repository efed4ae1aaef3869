// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a stack really keeps its count and components.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.ItemCapability;

public final class ItemStack implements DataComponentMap {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public ItemStack(Holder<Item> item) {
		this(item.value(), 1);
	}

	public ItemStack(Holder<Item> item, int count) {
		this(item.value(), count);
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(TagKey<Item> tag) {
		return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag);
	}

	public boolean is(Holder<Item> holder) {
		return getItem() == holder.value();
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public int getMaxStackSize() {
		return getItem().getDefaultMaxStackSize();
	}

	public boolean isStackable() {
		// Any damageable item counts as unstackable here; the host's refuses only a damaged one.
		return getMaxStackSize() > 1 && !isDamageableItem();
	}

	// components

	@Override
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		// Only components set on this stack; the host's also yields the item's defaults, such as
		// max damage.
		return (T) components.get(type);
	}

	@Override
	public Set<DataComponentType<?>> keySet() {
		return components.keySet();
	}

	public DataComponentMap getComponents() {
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
		if (this == EMPTY)
			return null;
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) {
		return (T) components.remove(type);
	}

	public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> updater) {
		return set(type, updater.apply(getOrDefault(type, fallback)));
	}

	// damage

	public int getDamageValue() {
		return Math.max(0, getOrDefault(DataComponents.DAMAGE, 0));
	}

	public void setDamageValue(int damage) {
		set(DataComponents.DAMAGE, Math.max(0, damage));
	}

	public int getMaxDamage() {
		return getItem().getMaxDamage();
	}

	public boolean isDamageableItem() {
		return getMaxDamage() > 0;
	}

	public boolean isDamaged() {
		return isDamageableItem() && getDamageValue() > 0;
	}

	/** Damages the stack; once its damage reaches its durability it breaks: the stack shrinks and onBreak hears of it. */
	public void hurtAndBreak(int amount, ServerLevel level, @Nullable ServerPlayer player, Consumer<Item> onBreak) {
		if (!isDamageableItem() || amount <= 0)
			return;
		// Amount unchanged here; the host first runs it through enchantments and spares players
		// with infinite materials.
		int damage = getDamageValue() + amount;
		setDamageValue(damage);
		if (damage >= getMaxDamage()) {
			Item broken = getItem();
			shrink(1);
			onBreak.accept(broken);
			// The host leaves the damage value as it is after a break.
			setDamageValue(0);
		}
	}

	public void hurtAndBreak(int amount, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.EquipmentSlot slot) {
		// Runs on any level and never passes a player, unlike the host, which acts only on a
		// ServerLevel and passes the entity when it is a ServerPlayer.
		hurtAndBreak(amount, entity.level() instanceof ServerLevel s ? s : null, null, i -> entity.onEquippedItemBroken(i, slot));
	}

	// enchantments

	public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
		return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
	}

	public ItemEnchantments getTagEnchantments() {
		return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
	}

	public void enchant(Holder<Enchantment> enchantment, int level) {
		EnchantmentHelper.updateEnchantments(this, m -> m.upgrade(enchantment, level));
	}

	public boolean isEnchanted() {
		return !getTagEnchantments().isEmpty();
	}

	// NeoForge capabilities

	public <T, C> T getCapability(ItemCapability<T, C> capability, @Nullable C context) {
		return capability.getCapability(this, context);
	}

	public <T> T getCapability(ItemCapability<T, Void> capability) {
		return capability.getCapability(this, null);
	}

	// the item's hooks, as the host reaches them through the stack

	public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
		return getItem().useOn(context);
	}

	public boolean hurtEnemy(net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.player.Player attacker) {
		return getItem().hurtEnemy(this, target, attacker);
	}

	public void postHurtEnemy(net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.player.Player attacker) {
		getItem().postHurtEnemy(this, target, attacker);
	}

	public net.minecraft.world.InteractionResult interactLivingEntity(net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.InteractionHand hand) {
		return getItem().interactLivingEntity(this, player, target, hand);
	}

	// copies and names

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = copy();
		copy.setCount(count);
		return copy;
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.is(b.getItem());
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	public Component getHoverName() {
		Component custom = get(DataComponents.CUSTOM_NAME);
		return custom != null ? custom : getItem().getName(this);
	}

	public Component getDisplayName() {
		return Component.literal("[").append(getHoverName()).append("]");
	}

	// saving

	/** Saves the stack as the host does: id, count and the components that differ from the item's. */
	public Tag save(HolderLookup.Provider registries) {
		// An empty stack still gets a tag here, with count 0; the host refuses to encode an empty
		// stack.
		CompoundTag tag = new CompoundTag();
		tag.putString("id", getItem().toString());
		tag.putInt("count", getCount());
		// Only these five components are saved; the host saves the whole patch through its codec,
		// with names as JSON text.
		CompoundTag saved = new CompoundTag();
		CustomData custom = get(DataComponents.CUSTOM_DATA);
		if (custom != null)
			saved.put("minecraft:custom_data", custom.copyTag());
		if (has(DataComponents.DAMAGE) && getDamageValue() > 0)
			saved.putInt("minecraft:damage", getDamageValue());
		Component name = get(DataComponents.CUSTOM_NAME);
		if (name != null)
			saved.putString("minecraft:custom_name", name.getString());
		ItemEnchantments enchantments = get(DataComponents.ENCHANTMENTS);
		if (enchantments != null && !enchantments.isEmpty()) {
			CompoundTag levels = new CompoundTag();
			for (Map.Entry<Holder<Enchantment>, Integer> e : enchantments.entrySet())
				levels.putInt(e.getKey().getRegisteredName(), e.getValue());
			CompoundTag ench = new CompoundTag();
			ench.put("levels", levels);
			saved.put("minecraft:enchantments", ench);
		}
		net.minecraft.world.item.component.ItemContainerContents contents = get(DataComponents.CONTAINER);
		if (contents != null && contents.getSlots() > 0) {
			net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
			for (int i = 0; i < contents.getSlots(); i++) {
				ItemStack held = contents.getStackInSlot(i);
				if (held.isEmpty())
					continue;
				CompoundTag entry = new CompoundTag();
				entry.putInt("slot", i);
				entry.put("item", held.save(registries));
				list.add(entry);
			}
			saved.put("minecraft:container", list);
		}
		if (!saved.isEmpty())
			tag.put("components", saved);
		return tag;
	}

	public Tag saveOptional(HolderLookup.Provider registries) {
		return isEmpty() ? new CompoundTag() : save(registries);
	}

	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
		if (!(tag instanceof CompoundTag c) || !c.contains("id"))
			return Optional.empty();
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(c.getString("id")));
		if (item == null)
			return Optional.empty();
		ItemStack stack = new ItemStack(item, c.contains("count") ? c.getInt("count") : 1);
		CompoundTag saved = c.getCompound("components");
		if (saved.contains("minecraft:custom_data"))
			stack.set(DataComponents.CUSTOM_DATA, CustomData.of(saved.getCompound("minecraft:custom_data")));
		if (saved.contains("minecraft:damage"))
			stack.setDamageValue(saved.getInt("minecraft:damage"));
		if (saved.contains("minecraft:custom_name"))
			stack.set(DataComponents.CUSTOM_NAME, Component.literal(saved.getString("minecraft:custom_name")));
		if (saved.contains("minecraft:container")) {
			net.minecraft.nbt.ListTag list = saved.getList("minecraft:container", Tag.TAG_COMPOUND);
			java.util.List<ItemStack> held = new java.util.ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				CompoundTag entry = list.getCompound(i);
				while (held.size() <= entry.getInt("slot"))
					held.add(ItemStack.EMPTY);
				held.set(entry.getInt("slot"), parse(registries, entry.getCompound("item")).orElse(ItemStack.EMPTY));
			}
			stack.set(DataComponents.CONTAINER, net.minecraft.world.item.component.ItemContainerContents.fromItems(held));
		}
		if (saved.contains("minecraft:enchantments") && registries != null) {
			CompoundTag levels = saved.getCompound("minecraft:enchantments").getCompound("levels");
			for (String id : levels.getAllKeys()) {
				var holder = registries.lookupOrThrow(Registries.ENCHANTMENT).getHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id)));
				holder.ifPresent(h -> stack.enchant(h, levels.getInt(id)));
			}
		}
		return Optional.of(stack);
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}

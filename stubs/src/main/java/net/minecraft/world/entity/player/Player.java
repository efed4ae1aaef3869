// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final String name;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getMainHandItem() {
		return inventory.getSelected();
	}

	public ItemStack getOffhandItem() {
		return inventory.offhand.get(0);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.items.set(inventory.selected, stack);
		else
			inventory.offhand.set(0, stack);
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		sendSystemMessage(message);
	}

	@Override
	public void tick() {
		super.tick();
		inventory.tick();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.put("Inventory", inventory.save(new ListTag()));
		tag.putInt("SelectedItemSlot", inventory.selected);
	}
}

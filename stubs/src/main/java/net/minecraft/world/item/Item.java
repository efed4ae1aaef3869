// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	/** The item of each block, as the block items register themselves. */
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final int maxStackSize;
	private final int maxDamage;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public int getDefaultMaxStackSize() {
		return maxStackSize;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	/** Called every tick that the stack sits in an entity's inventory; selected when it is the held slot. */
	public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	/** How the item looks while in use. */
	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.NONE;
	}

	/** How many ticks a use of the item lasts (see LivingEntity.startUsingItem). */
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 0;
	}

	/** Called when a use of the item has lasted its duration; the stack returned goes back in the hand. */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		return stack;
	}

	/** Called when the player right-clicks a block with the item. */
	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	/** Called when the item hits a living entity. */
	public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	/** Called after a hit for which hurtEnemy answered true. */
	public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
	}

	/** Called when a player right-clicks a living entity with the item and the entity itself takes no action. */
	public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Called when an entity swings the item; true cancels the swing. */
	public boolean onEntitySwing(ItemStack stack, LivingEntity entity, InteractionHand hand) {
		return false;
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
	}

	public boolean isFoil(ItemStack stack) {
		// Always false here; the host's glints for enchanted stacks.
		return false;
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
	}

	public Component getName(ItemStack stack) {
		return Component.translatable(getDescriptionId());
	}

	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		return id == null ? "unregistered_item" : id.toString();
	}

	/** What a tooltip may look things up in. */
	public interface TooltipContext {
		TooltipContext EMPTY = () -> null;

		HolderLookup.Provider registries();

		static TooltipContext of(Level level) {
			return level == null ? EMPTY : level::registryAccess;
		}
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}
	}
}

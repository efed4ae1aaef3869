/*
 * Copies the held stack's stored stone count into the player's variables and recomputes the
 * operation amount from two persistent-data values. It closes the screen when the main hand no
 * longer holds an item tagged yuanlaogu. When slot 0 of the open menu holds GUCAIYUANSHI, it moves
 * that whole stack into the held item's stored count if the sum stays within the stored capacity;
 * otherwise it messages the player. getAmountInGUISlot supplies the slot counts and returns 0 when
 * no such menu is open.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class YuanLaoGuGuiDangGaiGUIDaKaiShiMeiKeFaShengProcedure {


	public static void execute(Entity entity) {
		if (entity == null)
			return;
		VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		// An empty or untagged main hand yields 0, since getDouble returns 0 for a missing key.
		_vars.yuanshishuliang = ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY)
				.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量"));
		_vars.markSyncDirty();
		// This is the product of the two values that YuanLaoGuGuiGaiGUIDaKaiShiProcedure sets to 0
		// and 100; for example, a number of 3 with a unit of 100 gives 300.
		entity.getPersistentData().putDouble("操作元石数量", (entity.getPersistentData().getDouble("操作元石数量-数字")) * (entity.getPersistentData().getDouble("操作元石数量-单位")));
		// Close the screen once the main hand no longer holds a yuanlaogu
		if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("veldenia:yuanlaogu")))) {
		} else {
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		}
		// Deposit the stones from slot 0 into the held gu if they fit under its capacity
		if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker2
				? (_slotTracker2.getSlots().get(0)).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// For example, a stored 99999990 plus 20 stones exceeds a capacity of 100000000, so
			// nothing moves and the message is shown. If the capacity key is missing, the limit
			// reads as 0.
			if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量"))
					+ (getAmountInGUISlot(entity, 0)) <= ((entity instanceof LivingEntity _livingEntity
							? _livingEntity.getMainHandItem()
							: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量上限"))) {
				{
					// The sum is taken while slot 0 still holds the stones. Removal must come
					// after it, because getAmountInGUISlot would otherwise return the reduced
					// count.
					double _setval = ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量"))
							+ (getAmountInGUISlot(entity, 0));
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY),
							tag -> tag.putDouble("元老蛊内元石数量", _setval));
				}
				{
					Entity _entity = entity;
					if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Removes the full count read from the slot, and broadcastChanges sends
						// the new slot contents to the client.
						_menu.getSlots().get(0).remove(getAmountInGUISlot(entity, 0));
						_player.containerMenu.broadcastChanges();
					}
				}
				(entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).set(DataComponents.CUSTOM_NAME, Component.literal("\u5143\u8001\u86CA (\u5143\u77F3\u6570\u91CF:***)"
						.replace("***", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY)
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")))));
				(((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker31
						? (_slotTracker31.getSlots().get(0)).getItem()
						: ItemStack.EMPTY))).set(DataComponents.CUSTOM_NAME, Component.literal("\u5143\u8001\u86CA (\u5143\u77F3\u6570\u91CF:***)".replace("***",
								new DecimalFormat("##.##").format(((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker43
										? (_slotTracker43.getSlots().get(0)).getItem()
										: ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")))));
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5B58\u5165\u5143\u77F3\u5DF2\u8FBE\u6B64\u86CA\u4E0A\u9650"), false);
			}
		}
	}

	/**
	 * Returns the stack size in the given slot of the open menu. It returns 0 when the entity is
	 * not a player or has no MenuAccessor menu open, and an empty slot also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

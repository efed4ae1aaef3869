/*
 * Turns priced items placed in a player's open mod menu into a stored balance on a second item.
 * Slot 1 holds the receiving item, which must be in the veldenia:yuanshi tag, and slot 0 holds the
 * payment. Each veldenia price tag, from 1 up to 5000, is tested against slot 0 in turn. A match
 * takes one item from slot 0 and adds that tag's amount to a double kept in slot 1's custom data
 * under the key 元老蛊内元石数量. The same slot 1 stack is read and written throughout, and its display
 * name is then rebuilt from the stored total.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only the static execute entry point and keeps no fields, so all state lives on the stacks
 * in the player's open menu.
 */
public class ShouGouGuiDangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	/**
	 * Does nothing for a null entity. For anything other than a player whose open menu is a
	 * VeldeniaModMenus.MenuAccessor, each slot lookup gives ItemStack.EMPTY, which is in no tag,
	 * so nothing is credited. The menu must expose at least two slots, since indexes 0 and 1 are
	 * read directly. The last statement sits outside the yuanshi check, so it renames the slot 1
	 * item on every call. It formats the stored count with "##.##", which has no grouping: 1234.5
	 * shows as "1234.5", 5.0 as "5", and an item with no stored count as "0".
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Credit is only given when the slot 1 item is in the veldenia:yuanshi tag. Otherwise
		// slot 0 is left untouched.
		if (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
				.is(ItemTags.create(ResourceLocation.parse("veldenia:yuanshi"))))) {
			// The price checks are separate ifs, not an else-if chain, and each one re-reads slot
			// 0 after any earlier removal. An item in exactly one price tag is therefore credited
			// once per call. An item in several price tags is taken and credited once for each tag
			// it matches, for as long as the stack lasts. A stack of three items in both jiage_1
			// and jiage_5 loses two items and adds 6. A stack of one is emptied at the jiage_1
			// check, and the empty slot then matches nothing.
			if (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_1"))))) {
				// Slot.remove(1) takes at most one item from the stack. The stack it returns is
				// dropped, so that item is simply gone. Only one item is taken per matching tag,
				// whatever the stack size, so a stack of 20 single-tag items needs 20 calls to be
				// spent fully.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					// This sync runs before the custom data write below, so the change to slot 1's
					// data in this block is made after it.
					_player.containerMenu.broadcastChanges();
				}
				// Each block declares its own key and total because the lambda passed to
				// CustomData.update captures them, and Java only lets a lambda capture locals that
				// are effectively final.
				String _tagName = "元老蛊内元石数量";
				// The total is read from a copy of slot 1's custom data. A stack with no custom
				// data, or without this key, reads as 0.0, so the first jiage_1 credit stores 1.0.
				// The read comes before the write, so the sum builds on the value as it stood when
				// this block started.
				double _tagValue = ((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 1;
				// CustomData.update copies the stack's current data, runs the lambda on the copy
				// and sets the result back on the same slot 1 stack. Any other keys the stack
				// carries are kept, and only this key is overwritten.
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			// Same steps as the jiage_1 block with an amount of 5. A stored 12 becomes 17, and
			// slot 0 loses one item.
			if (((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_5"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 5;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			// Totals are doubles, so sums of whole numbers stay exact up to 2^53 (about 9.0e15).
			// The credits in this chain are all whole numbers, and the largest is 5000.
			if (((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_10"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 10;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			// Worked case: slot 1 holds a stored 120 and slot 0 holds four items tagged only
			// jiage_50. One call leaves three in slot 0, stores 170, and renames slot 1 to 元老蛊
			// (元石数量:170).
			if (((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_50"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr146 && _plr146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 50;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr156 && _plr156.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			if (((entity instanceof Player _plr158 && _plr158.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_100"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr184 && _plr184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 100;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr194 && _plr194.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			if (((entity instanceof Player _plr196 && _plr196.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_200"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr222 && _plr222.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 200;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr232 && _plr232.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			// Like every block here, this one needs the slot 1 item to stay in place between its
			// read and its write. Both go through the player's current containerMenu, so they
			// touch the same stack within one call.
			if (((entity instanceof Player _plr234 && _plr234.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_400"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr260 && _plr260.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 400;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr270 && _plr270.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			if (((entity instanceof Player _plr272 && _plr272.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_600"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr298 && _plr298.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 600;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr308 && _plr308.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			if (((entity instanceof Player _plr310 && _plr310.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_800"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr336 && _plr336.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 800;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr346 && _plr346.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			// If slot 0 is empty, or holds an item in none of the price tags, every check fails
			// and slot 1's data is left as it was. Its name is still rewritten after the chain.
			if (((entity instanceof Player _plr348 && _plr348.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_1000"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr374 && _plr374.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 1000;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr384 && _plr384.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			// The amounts checked are, in order, 1, 5, 10, 50, 100, 200, 400, 600, 800, 1000,
			// 1200, 1500 and 5000. A new price needs another block of the same shape, using the
			// same key string so that the rename at the end reads it.
			if (((entity instanceof Player _plr386 && _plr386.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_1200"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr412 && _plr412.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 1200;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr422 && _plr422.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			// The order of the blocks matters only for items in more than one price tag. For
			// those, the lower amounts are tried first, so a single remaining item is credited at
			// the smallest tag it carries.
			if (((entity instanceof Player _plr424 && _plr424.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiage_1500"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr450 && _plr450.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 1500;
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr460 && _plr460.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
			// Credits 5000 per item. The id checked is veldenia:jiiage_5000, so only items
			// carrying that exact tag match here.
			if (((entity instanceof Player _plr462 && _plr462.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:jiiage_5000"))))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).remove(1);
					_player.containerMenu.broadcastChanges();
				}
				// This key literal must match, character for character, the one read when the name
				// is built after the chain. Otherwise the display would show 0 while the balance
				// grows under a different key.
				String _tagName = "元老蛊内元石数量";
				double _tagValue = ((entity instanceof Player _plr488 && _plr488.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble(_tagName) + 5000;
				// This is the last write to slot 1's data. The rename that follows reads the total
				// back from it, so the name reflects every credit added in this call.
				net.minecraft.world.item.component.CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plr498 && _plr498.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY),
						_newtag -> _newtag.putDouble(_tagName, _tagValue));
			}
		}
		(entity instanceof Player _plr500 && _plr500.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY).set(DataComponents.CUSTOM_NAME, (Component.literal(
				("元老蛊 (元石数量:***)").replace("***", new DecimalFormat("##.##").format(((entity instanceof Player _plr511 && _plr511.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量"))))));
	}
}

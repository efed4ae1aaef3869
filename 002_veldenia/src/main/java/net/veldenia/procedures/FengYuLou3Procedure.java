/*
 * Hands out quest rewards when an entity turns in a quest by holding a quest token in the main
 * hand and an item tagged veldenia:yuanlaogu in the off hand. The quest number is read from the
 * token's custom data, and each value from 1 to 12 has its own check. Quest 1 only looks at a
 * completion flag on the token. Quests 2 to 12 scan the entity's item handler for the required
 * items, call FengYuLouRenWuJiangLiProcedure.execute for the reward, and then remove the delivered
 * items from a player's inventory. No state is kept here: everything comes from the held token and
 * the inventory at the time of the call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Stateless holder for one static entry point; every check in it reads live data from the entity.
 */
public class FengYuLou3Procedure {
	/**
	 * Only acts when the off hand holds an item tagged veldenia:yuanlaogu and the main hand holds
	 * the quest token; in every other case nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null check must come first, because the hand reads and getCapability below
		// dereference the entity.
		if (entity == null)
			return;
		// The quest id is stored on the held token; delivery quests also take the required items from the inventory
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("veldenia:yuanlaogu")))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.REN_WU_LING_PAI.get()) {
			// The quest id is re-read from a fresh copy of the main-hand token's custom data
			// before each branch. A token with no custom data falls back to CustomData.EMPTY, and
			// getDouble returns 0 for a missing key, so such a token matches none of the twelve
			// branches.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 1
					&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("任务完成")) {
				// Quest 1 takes no items: the boolean flag on the token alone decides the reward,
				// and a missing flag reads as false.
				FengYuLouRenWuJiangLiProcedure.execute(entity);
			}
			// Quests 2 to 7 need the entity to expose a modifiable item handler through the entity
			// capability (no side context, hence null); without one the branch is skipped even if
			// the id matches.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 2
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				// The slots are visited in index order, and each one is read again from the live
				// handler, so items removed earlier in the loop are seen by later slots.
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					// The copy is only used for the item and count checks; removal below goes
					// through the player's inventory, not through this stack.
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					// The count is checked per slot, not summed. With 6 and 6 in two slots nothing
					// qualifies, even though the total is 12. A single slot of 64 qualifies once,
					// and 10 are taken, leaving 54.
					if (itemstackiterator.getItem() == VeldeniaModItems.WANSHANGWANGLANGPI.get() && itemstackiterator.getCount() >= 10) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						// Items are removed only when the entity is a Player; the reward call
						// above runs for any entity that reached this point.
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHANGWANGLANGPI.get());
							// Removes up to 10 items whose item type matches from the main
							// inventory and the player's crafting grid. Matching is by item type
							// only, so the 10 may come from any slot holding that item, not just
							// the one that passed the check. With two slots of 10 each, the first
							// slot triggers a reward and loses its 10, and the loop then reaches
							// the second slot, which still holds 10.
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 10, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			// Same delivery pattern as quest 2: ten of one item, found in a single slot.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 3
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					if (itemstackiterator.getItem() == VeldeniaModItems.WAN_SHOUWANGXIONGPI.get() && itemstackiterator.getCount() >= 10) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get());
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 10, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 4
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					if (itemstackiterator.getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI.get() && itemstackiterator.getCount() >= 10) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGLINGYANGPI.get());
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 10, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 5
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					if (itemstackiterator.getItem() == VeldeniaModItems.WAN_SHOUQUANPI.get() && itemstackiterator.getCount() >= 10) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOUQUANPI.get());
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 10, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 6
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					if (itemstackiterator.getItem() == VeldeniaModItems.WANSHOUWANGHUPI.get() && itemstackiterator.getCount() >= 10) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUPI.get());
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 10, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 7
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					// Quest 7 lowers the threshold to one item, so any slot holding this item
					// qualifies.
					if (itemstackiterator.getItem() == VeldeniaModItems.SIZHUANHUNPO.get() && itemstackiterator.getCount() >= 1) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get());
							// Exactly one item of this type is removed per qualifying slot
							// visited.
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 8
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					// For quests 8 to 12 the required item is not fixed; it is whatever stack in
					// the slot carries both tags.
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					// Quests 8 to 12 accept any item that carries both its element tag and the
					// veldenia:z4 tag.
					if (itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:jin_dao"))) && itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))
							&& itemstackiterator.getCount() >= 1) {
						// The reward comes before the removal, so the tag check was made on the
						// slot's stack as it was before anything was taken.
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							// The final local gives the lambda an effectively final reference to
							// the slot copy, whose item type becomes the removal filter.
							final ItemStack _setstack = itemstackiterator;
							// Removal matches only on the item type of the tagged stack, not on
							// its tags or components. One item of that type is taken from
							// whichever slot the inventory scan reaches first, which may differ
							// from the slot that matched.
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 9
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					if (itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:mu_dao"))) && itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))
							&& itemstackiterator.getCount() >= 1) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							final ItemStack _setstack = itemstackiterator;
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 10
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					if (itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:shui_dao"))) && itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))
							&& itemstackiterator.getCount() >= 1) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							final ItemStack _setstack = itemstackiterator;
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 11
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					if (itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:huo_dao"))) && itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))
							&& itemstackiterator.getCount() >= 1) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							final ItemStack _setstack = itemstackiterator;
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
			// Quest 12 is the last id handled; any other id on the token, such as 0 or 13, leaves
			// the inventory untouched and grants nothing.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("任务") == 12
					&& entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modItemHandlerEnt) {
				for (int _idx = 0; _idx < _modItemHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modItemHandlerEnt.getStackInSlot(_idx).copy();
					if (itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:tu_dao"))) && itemstackiterator.is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))
							&& itemstackiterator.getCount() >= 1) {
						FengYuLouRenWuJiangLiProcedure.execute(entity);
						if (entity instanceof Player _player) {
							final ItemStack _setstack = itemstackiterator;
							// As in quests 8 to 11, one matching item is taken for each qualifying
							// slot found during the scan.
							_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
					}
				}
			}
		}
	}
}

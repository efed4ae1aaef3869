/*
 * Checks the player's open menu against one fixed slot layout. On a match, it takes the materials
 * out of the grid and resets the player's crafting state. execute reads slots through the menu's
 * MenuAccessor, and getAmountInGUISlot reads stack counts the same way. The changes after a match
 * happen in a fixed order: enchanted inputs are copied out to slots 10-17, slots 0-7 are emptied,
 * a scoreboard score and three synced player variables are reset, and a brief server-side effect
 * is added last. Displaced items from slots 10-17 go back to the player's inventory, and slot 8 is
 * read but never written.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * The class has no fields, so each call works only on the entity passed in and whatever menu that
 * player has open at that moment.
 */
public class ShuangXiGuZhiZuoProcedure {
	/**
	 * Runs only when LianGu is false and the grid matches the recipe exactly. On a match it keeps
	 * enchanted materials in slots 10-17, clears slots 0-7, resets the refining counters, sets
	 * GuFang and applies the LGKE effect. Any other state leaves everything untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity exits here. A non-player, or a player whose open menu is not a
		// MenuAccessor, gets past this guard but fails the slot 8 test below. The fallback
		// ItemStack.EMPTY reports air as its item, so it can never equal the recipe item.
		if (entity == null)
			return;
		// 配方：槽位8放蛊方，槽位0~2各放一只材料蛊，槽位3~7为空
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessor ? slotsAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHUANG_XI_GU_GU_FANG.get())
				&& (((entity instanceof Player playerItemHolder
						&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) == true)
				&& (getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player playerItemHolder
						&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BING_REN_GU.get()) == true)
				&& (getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player playerItemHolder
						&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()) == true)
				&& (getAmountInGUISlot(entity, 2) == 1)
				&& (((entity instanceof Player playerItemHolder
						&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == (Blocks.AIR).asItem()) == true)
				&& (getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player playerItemHolder
						&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == (Blocks.AIR).asItem()) == true)
				&& (getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player playerItemHolder
						&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == (Blocks.AIR).asItem()) == true)
				&& (getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player playerItemHolder
						&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == (Blocks.AIR).asItem()) == true)
				&& (getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player playerItemHolder
						&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == (Blocks.AIR).asItem()) == true)
				&& (getAmountInGUISlot(entity, 7) == 0)) {
			// 带本命蛊或炼蛊时保留附魔的材料，复制到对应的槽位10~17
			if (((((((entity instanceof Player playerItemHolder
					&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0)
					 == 1) || ((((entity instanceof Player playerItemHolder
							&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// The stack is copied before slots 0-7 are cleared further down. Without copy()
				// the kept item would share the stack object still held in the source slot.
				ItemStack _setstack = (entity instanceof Player playerItemHolder && playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder
						? slotsAccessorItemHolder.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count is read back from the slot through getAmountInGUISlot, so it equals
				// the source stack's size. Under this recipe, slots 0-2 each hold exactly 1, so
				// the kept copy has 1 item.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is handed to the player's inventory before the
				// slot is overwritten, so it is not simply lost. For example, if slot 10 holds 3
				// items and slot 0 holds one enchanted item, the 3 go to the inventory and slot 10
				// ends up with the single enchanted copy. If slot 10 is empty, an empty copy is
				// passed and nothing is added.
				_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
				// The slot is replaced outright, with no merging into its old contents, which were
				// already moved out on the previous step.
				menuAccessor.getSlots().get(10).set(_setstack);
				// Sends the changed slot to the client right away, rather than leaving it for the
				// menu's next routine sync.
				_player.containerMenu.broadcastChanges();
			}
			// Same rule for slot 1 into slot 11: keep it if it carries either enchantment. If
			// veldenia:ben_ming_gu is not registered, getOrThrow throws before the second
			// enchantment is checked.
			if (((((((entity instanceof Player playerItemHolder
					&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0)
					 == 1) || ((((entity instanceof Player playerItemHolder
							&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Reads slot 1 again inside the block, rather than reusing the stack from the
				// condition, and copies it so that clearing slot 1 later cannot affect the kept
				// item.
				ItemStack _setstack = (entity instanceof Player playerItemHolder && playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder
						? slotsAccessorItemHolder.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// Slot 1 passed the recipe check with a count of exactly 1, so the copy placed in
				// slot 11 has 1 item.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// As with slot 10, slot 11's old contents go to the inventory first, so the set
				// call below never silently discards an item the player had there.
				_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
				menuAccessor.getSlots().get(11).set(_setstack);
				// Each kept item is broadcast on its own, so the client sees slots 10, 11 and 12
				// update one after another within this call.
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 into slot 12 uses the same test: either enchantment at a nonzero level.
			// Nothing since the recipe check has touched slot 2, so its count here is still the 1
			// the check required.
			if (((((((entity instanceof Player playerItemHolder
					&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0)
					 == 1) || ((((entity instanceof Player playerItemHolder
							&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = (entity instanceof Player playerItemHolder && playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder
						? slotsAccessorItemHolder.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from the live slot, not from the recipe, so if this rule is ever
				// applied to a larger stack, the whole stack size is carried over.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
				// Target index is source index plus ten, which keeps each material paired with its
				// own output slot.
				menuAccessor.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 into slots 13 to 17 repeat the same rule with the same plus-ten
			// pairing, each reading its source slot twice: once for the test and once for the
			// copy.
			if (((((((entity instanceof Player playerItemHolder
					&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0)
					 == 1) || ((((entity instanceof Player playerItemHolder
							&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = (entity instanceof Player playerItemHolder && playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder
						? slotsAccessorItemHolder.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				// The copy's size is set to the live count read from slot 3, exactly as for slots
				// 0 to 2.
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
				// Writes into slot 13 only after its previous contents were returned to the
				// inventory.
				menuAccessor.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player playerItemHolder
					&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0)
					 == 1) || ((((entity instanceof Player playerItemHolder
							&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = (entity instanceof Player playerItemHolder && playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder
						? slotsAccessorItemHolder.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
				menuAccessor.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player playerItemHolder
					&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0)
					 == 1) || ((((entity instanceof Player playerItemHolder
							&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = (entity instanceof Player playerItemHolder && playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder
						? slotsAccessorItemHolder.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
				menuAccessor.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player playerItemHolder
					&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0)
					 == 1) || ((((entity instanceof Player playerItemHolder
							&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = (entity instanceof Player playerItemHolder && playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder
						? slotsAccessorItemHolder.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
				menuAccessor.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player playerItemHolder
					&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0)
					 == 1) || ((((entity instanceof Player playerItemHolder
							&& playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder ? slotsAccessorItemHolder.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				ItemStack _setstack = (entity instanceof Player playerItemHolder && playerItemHolder.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotsAccessorItemHolder
						? slotsAccessorItemHolder.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
				menuAccessor.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This must run after all the copies into slots 10-17, because they read slots 0-7
			// first. Only slots 0-7 are cleared; the recipe in slot 8 is left in
			// place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Setting ItemStack.EMPTY removes the consumed materials, including the originals
				// of any stacks copied out above. Afterwards each kept item exists only in its
				// slot among 10-17, not twice.
				menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight writes sends the emptied grid to the client
				// in one pass.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets the player's score in a named dummy objective, creating that objective
				// the first time it is needed so the lookup succeeds on later calls.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks the objective up by its internal name; the result is null when no
				// objective with that name exists on this scoreboard yet.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// Created with dummy criteria, so ordinary game events do not change it; only
					// commands or code like this set its value. The display name is the same text
					// as the internal name, shown as an integer.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name rather than the entity
				// object. It is created if missing and set to 0 either way, so a previous value
				// never carries over.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu is zeroed on the entity's attached PlayerVariables, and
				// markSyncDirty flags the object as changed after the write.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is also set to 0, on the same attached PlayerVariables fetched again from
				// the entity.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is a double field. This recipe writes the fixed value 108.0 into it, only
				// after the grid has been cleared and the counters zeroed.
				_vars.GuFang = 108.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side of the level. The arguments are a
			// duration of 2 ticks, amplifier 1 (displayed as level II), not ambient, and no
			// particles shown.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the stack size in the given slot of the open menu. It returns 0 when the entity is
	 * not a player or the open menu is not a MenuAccessor, and an empty slot also reports 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
			// Reads the slot's current stack, so the count reflects any writes made earlier in the
			// same execute call.
			ItemStack _stk = _mem.getSlots().get(sltid).getItem();
			// The null test covers a slot that hands back null. An ItemStack.EMPTY slot needs no
			// special case, since its count is already 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// Every fallback path lands here with 0. The recipe check treats this 0 the same as a real
		// empty slot.
		return 0;
	}
}

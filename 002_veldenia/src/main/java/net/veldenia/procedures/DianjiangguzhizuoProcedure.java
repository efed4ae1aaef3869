/*
 * Runs a crafting step in the player's open mod menu. When the player's LianGu flag is off and the
 * grid matches one fixed recipe, ingredients carrying either of two enchantments are copied to
 * output slots, the grid is emptied, and the crafting state is reset. Slots are read through the
 * MenuAccessor view of the player's containerMenu, and getAmountInGUISlot gives each stack's
 * count, or 0 when the entity is not a player in such a menu. Grid slots 0-7 map one-to-one onto
 * slots 10-17, and each group of writes is followed by broadcastChanges. After the grid is
 * cleared, a scoreboard score and three player variables are reset and a short effect is applied
 * on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its count
 * helper.
 */
public class DianjiangguzhizuoProcedure {
	/**
	 * Anything happens only when the entity is a player with a MenuAccessor menu open. For any
	 * other entity, each slot read yields ItemStack.EMPTY, whose item is air, so the slot 8 test
	 * fails and the method returns with no changes. world is used only to look up the two
	 * enchantments in its registry, and lookupOrThrow and getOrThrow throw if a registry or key is
	 * absent.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any player variable is read.
		if (entity == null)
			return;
		// While LianGu is true the whole body is skipped, so the menu, the scoreboard and the
		// variables stay as they are.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Recipe: slot 8 holds the recipe item, slots 0-2 hold exactly one ingredient each, slots 3-7 are empty
			if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? (_menu0.getSlots().get(8)).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.DIANJIANGGUGUFANG.get())
					&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(0)).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.DIANLIUGU.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? (_menu5.getSlots().get(1)).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.DIANLIUGU.get()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? (_menu8.getSlots().get(2)).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get()
							&& getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? (_menu11.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? (_menu14.getSlots().get(4)).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? (_menu17.getSlots().get(5)).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? (_menu20.getSlots().get(6)).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? (_menu23.getSlots().get(7)).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// Ingredients enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching slot 10-17
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? (_menu26.getSlots().get(0)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? (_menu28.getSlots().get(0)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					// The player and menu check is repeated so that _menu is bound for the writes.
					// Inside the recipe branch this test holds, because the recipe check already
					// passed for a player in such a menu.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The grid stack is copied rather than moved, because slot 0 is only
						// cleared later by the block that empties the grid. The copy keeps the
						// item's enchantments and other data.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
								? (_menu31.getSlots().get(0)).getItem() : ItemStack.EMPTY).copy();
						// The count comes from the slot's current count. The recipe check forces
						// it to 1 here, so a single item lands in slot 10.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held is first handed back to the player's inventory, so
						// the overwrite on the next line does not destroy it. A copy is passed
						// because the slot's own stack is replaced right after.
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(10)).getItem().copy());
						(_menu.getSlots().get(10)).set(_setstack);
						// Sends the changed output slot to the client of this menu before the next
						// slot is examined.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 1 is copied to slot 11 by the same rule. As with slot 0, the recipe makes
				// its count exactly 1.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? (_menu33.getSlots().get(1)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? (_menu35.getSlots().get(1)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The stack is read again through a fresh pattern binding, so this reads
						// slot 1 as it stands after slot 10 was written.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
								? (_menu38.getSlots().get(1)).getItem() : ItemStack.EMPTY).copy();
						// For example, one DIANLIUGU enchanted with ben_ming_gu in slot 1 gives a
						// one-item stack in slot 11.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Slot 11's previous contents go back to the inventory before being
						// replaced, just as for slot 10.
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(11)).getItem().copy());
						(_menu.getSlots().get(11)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2, which the recipe requires to hold one GU_CAI_LEI_JI_MU, is copied to
				// slot 12 when it carries either enchantment.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? (_menu40.getSlots().get(2)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? (_menu42.getSlots().get(2)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45
								? (_menu45.getSlots().get(2)).getItem() : ItemStack.EMPTY).copy();
						// The recipe fixes this count at 1, so slot 12 receives exactly one item.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(12)).getItem().copy());
						(_menu.getSlots().get(12)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3-7 get the same test and copy into slots 13-17, keeping the fixed offset
				// of 10 between a grid slot and its output slot.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? (_menu47.getSlots().get(3)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49 ? (_menu49.getSlots().get(3)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52
								? (_menu52.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy();
						// The count copied is whatever slot 3 holds at this moment, read again
						// through getAmountInGUISlot.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(13)).getItem().copy());
						(_menu.getSlots().get(13)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Grid slot 4 maps to output slot 14 under the same enchantment test.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? (_menu54.getSlots().get(4)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? (_menu56.getSlots().get(4)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59
								? (_menu59.getSlots().get(4)).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// The old stack in slot 14 is returned to the inventory before the new one
						// is written.
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(14)).getItem().copy());
						(_menu.getSlots().get(14)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Grid slot 5 maps to output slot 15.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? (_menu61.getSlots().get(5)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? (_menu63.getSlots().get(5)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66
								? (_menu66.getSlots().get(5)).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(15)).getItem().copy());
						(_menu.getSlots().get(15)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Grid slot 6 maps to output slot 16.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? (_menu68.getSlots().get(6)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? (_menu70.getSlots().get(6)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73
								? (_menu73.getSlots().get(6)).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(16)).getItem().copy());
						(_menu.getSlots().get(16)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Grid slot 7 is the last grid slot and maps to output slot 17, the highest output
				// index used.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? (_menu75.getSlots().get(7)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? (_menu77.getSlots().get(7)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80
								? (_menu80.getSlots().get(7)).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Slot 17's old contents are returned to the inventory first, as with
						// every other output slot.
						_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(17)).getItem().copy());
						(_menu.getSlots().get(17)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This must run after all the copies above, because they read slots 0-7. Clearing
				// first would leave them copying empty stacks. Slot 8, the recipe, stays in place.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
					(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
					// One broadcast after all eight clears sends the emptied grid to the client.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Resets the entity's score on the 中途加材料 objective. The score is keyed by the
					// entity's scoreboard name.
					Entity _ent = entity;
					// The scoreboard comes from the entity's own level, so the objective lives in
					// that level's scoreboard.
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					// On first use the objective is created as a dummy objective with integer
					// rendering, so setting the score cannot fail for lack of an objective.
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore adds an entry if none exists, then the value is set
					// to 0 whatever it was before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The three writes below change the entity's attached PLAYER_VARIABLES object
					// in place.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The two counters are zeroed together, so the next crafting run starts from 0
					// for both.
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 134;
					// markSyncDirty is called once, after all three fields have changed, so all
					// three writes are flagged together.
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// with ambient and visible both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * player, when its open menu is not a MenuAccessor, or when the slot yields null. An empty
	 * slot gives ItemStack.EMPTY, whose count is 0, so the recipe's == 0 tests match empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrGetItem && _plrGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetItem) {
			// The slot is looked up by the index passed in, so callers must use an index the
			// menu's slot collection contains.
			ItemStack stk = (_menuGetItem.getSlots().get(sltid)).getItem();
			// The null test guards the stack read. A non-null stack returns its count as is.
			if (stk != null)
				return stk.getCount();
		}
		// This is also the result for any non-player entity, which makes every "count is 1" test
		// in the recipe fail for it.
		return 0;
	}
}

/*
 * Runs one crafting attempt against the player's open mod menu, reading slots 0-8 and writing
 * slots 0-7 and 10-17. When the player flag LianGu is off and the slot pattern matches, each
 * ingredient carrying one of two named enchantments is moved into the output slot ten places
 * higher, and whatever that slot held is handed back to the player's inventory. It then clears
 * slots 0-7, zeroes the player's score on the 中途加材料 objective, rewrites three player variables and
 * adds a short LGKE effect. All slot reads and counts go through the player's current
 * containerMenu, so the menu open when execute is called is the one inspected and changed.
 * getAmountInGUISlot is the shared counting helper used by both the recipe check and the copies.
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
 * Crafting step for one GUI recipe. If the player's open menu holds the recipe item in slot 8 and
 * exactly one of each of three ingredients in slots 0-2, with slots 3-7 empty, this copies
 * enchanted ingredients to slots 10-17, empties slots 0-7 and resets the player's crafting
 * counters.
 */
public class XingdunguzhizuoProcedure {
	/**
	 * Returns with no change on a null entity. A non-player entity, or a player whose open menu is
	 * not a VeldeniaModMenus.MenuAccessor, sees every slot as ItemStack.EMPTY with count 0. The
	 * empty stack's item is air, so the slot-8 test fails and nothing else runs.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A true LianGu flag skips the whole step. The recipe is then never checked, and no slot,
		// score, variable or effect is touched.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Recipe check: recipe item in slot 8, one of each ingredient in slots 0-2, slots 3-7 empty
			if (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck8 ? _menuCheck8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModItems.XINGDUNGUGUFANG.get())
					&& ((((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck0 ? _menuCheck0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem())) == (VeldeniaModItems.XINGGUANGGU.get()) && (getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck1 ? _menuCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModItems.XING_BAN_DIAN_GU.get()) && (getAmountInGUISlot(entity, 1) == 1))
					&& ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck2 ? _menuCheck2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem())) == (VeldeniaModItems.XINGXINGSHI.get()) && (getAmountInGUISlot(entity, 2) == 1))
					&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck3 ? _menuCheck3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem())) == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
					&& ((((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck4 ? _menuCheck4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem())) == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
					&& ((((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck5 ? _menuCheck5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem())) == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
					&& ((((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck6 ? _menuCheck6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem())) == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
					&& ((((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCheck7 ? _menuCheck7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem())) == (Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
				// Ingredients carrying either enchantment are kept: copied from slot i into slot 10 + i
				if (((((entity instanceof Player _plrCldSlt0 && _plrCldSlt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt0 ? _menuSlt0.getSlots().get(0).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrCldSlt00 && _plrCldSlt00.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt00 ? _menuSlt00.getSlots().get(0).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu0) {
						// The copy is read while slot 0 still holds the ingredient, before slots
						// 0-7 are cleared further down. Clearing first would leave only empty
						// stacks to copy. The enchantment lookups in the condition above throw if
						// either key is not registered, which aborts the step before any slot is
						// written.
						ItemStack _setstack = (entity instanceof Player _plrCldCslt0 && _plrCldCslt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCslt0 ? _menuCslt0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The copy takes the slot's live count, which the recipe check fixed at 1
						// for slots 0-2. For example, one enchanted item in slot 0 becomes a
						// one-item stack bound for slot 10.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 already held is given to the player's inventory as a
						// copy before it is overwritten. An earlier output, say a stack of 3, goes
						// to the player rather than being replaced outright.
						_player.getInventory().placeItemBackInInventory(_guiMenu0.getSlots().get(10).getItem().copy());
						// The new stack is written only after the old content has been handed
						// back. Swapping these two lines would hand back the new stack instead of
						// the old one.
						_guiMenu0.getSlots().get(10).set(_setstack);
						// Sends the slot change to the client at once. Each of the eight copy
						// blocks broadcasts on its own, separate from the broadcast after the
						// clearing.
						_player.containerMenu.broadcastChanges();
					}
				if (((((entity instanceof Player _plrCldSlt1 && _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt1 ? _menuSlt1.getSlots().get(1).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrCldSlt11 && _plrCldSlt11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt11 ? _menuSlt11.getSlots().get(1).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu1) {
						// Same move as the slot 0 block, here from slot 1 into slot 11. Across all
						// eight blocks the target index is always the source index plus ten.
						ItemStack _setstack = (entity instanceof Player _plrCldCslt1 && _plrCldCslt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCslt1 ? _menuCslt1.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// The previous contents of slot 11 go back to the player before the
						// overwrite, as for slot 10.
						_player.getInventory().placeItemBackInInventory(_guiMenu1.getSlots().get(11).getItem().copy());
						_guiMenu1.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if (((((entity instanceof Player _plrCldSlt2 && _plrCldSlt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt2 ? _menuSlt2.getSlots().get(2).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrCldSlt22 && _plrCldSlt22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt22 ? _menuSlt22.getSlots().get(2).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu2) {
						// Slot 2 follows the same pattern into slot 12, taking its count from the
						// live slot.
						ItemStack _setstack = (entity instanceof Player _plrCldCslt2 && _plrCldCslt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCslt2 ? _menuCslt2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_guiMenu2.getSlots().get(12).getItem().copy());
						_guiMenu2.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if (((((entity instanceof Player _plrCldSlt3 && _plrCldSlt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt3 ? _menuSlt3.getSlots().get(3).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrCldSlt33 && _plrCldSlt33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt33 ? _menuSlt33.getSlots().get(3).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu3) {
						// Slots 3-7 use the same enchantment test and copy as slots 0-2. Their
						// count comes from getAmountInGUISlot like the others.
						ItemStack _setstack = (entity instanceof Player _plrCldCslt3 && _plrCldCslt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCslt3 ? _menuCslt3.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Slot 13's old content is returned to the inventory before the overwrite,
						// as in every block.
						_player.getInventory().placeItemBackInInventory(_guiMenu3.getSlots().get(13).getItem().copy());
						_guiMenu3.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if (((((entity instanceof Player _plrCldSlt4 && _plrCldSlt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt4 ? _menuSlt4.getSlots().get(4).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrCldSlt44 && _plrCldSlt44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt44 ? _menuSlt44.getSlots().get(4).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu4) {
						ItemStack _setstack = (entity instanceof Player _plrCldCslt4 && _plrCldCslt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCslt4 ? _menuCslt4.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_guiMenu4.getSlots().get(14).getItem().copy());
						_guiMenu4.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if (((((entity instanceof Player _plrCldSlt5 && _plrCldSlt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt5 ? _menuSlt5.getSlots().get(5).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrCldSlt55 && _plrCldSlt55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt55 ? _menuSlt55.getSlots().get(5).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu5) {
						// Slot 5 copies into slot 15 with the same hand-back-then-set order.
						ItemStack _setstack = (entity instanceof Player _plrCldCslt5 && _plrCldCslt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCslt5 ? _menuCslt5.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_guiMenu5.getSlots().get(15).getItem().copy());
						_guiMenu5.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if (((((entity instanceof Player _plrCldSlt6 && _plrCldSlt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt6 ? _menuSlt6.getSlots().get(6).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrCldSlt66 && _plrCldSlt66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt66 ? _menuSlt66.getSlots().get(6).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu6) {
						ItemStack _setstack = (entity instanceof Player _plrCldCslt6 && _plrCldCslt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCslt6 ? _menuCslt6.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_guiMenu6.getSlots().get(16).getItem().copy());
						_guiMenu6.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if (((((entity instanceof Player _plrCldSlt7 && _plrCldSlt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt7 ? _menuSlt7.getSlots().get(7).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrCldSlt77 && _plrCldSlt77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt77 ? _menuSlt77.getSlots().get(7).getItem() : ItemStack.EMPTY))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu7) {
						// Slot 7 is the last source slot, and slot 17 is the highest output slot
						// this method writes.
						ItemStack _setstack = (entity instanceof Player _plrCldCslt7 && _plrCldCslt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCslt7 ? _menuCslt7.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// As in every block, the old stack in the output slot goes to the
						// inventory first.
						_player.getInventory().placeItemBackInInventory(_guiMenu7.getSlots().get(17).getItem().copy());
						_guiMenu7.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Only slots 0-7 are emptied here. The recipe item in slot 8 is left
				// as it is. A single broadcast follows all eight writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSetCsltNull) {
					// Each set puts ItemStack.EMPTY into the slot, so it reads as air with count
					// 0. Those are the exact values the recipe check requires for slots 3-7.
					_guiSetCsltNull.getSlots().get(0).set(ItemStack.EMPTY);
					{
						Slot _setSlot = _guiSetCsltNull.getSlots().get(1);
						_setSlot.set(ItemStack.EMPTY);
					}
					{
						Slot _setSlot = _guiSetCsltNull.getSlots().get(2);
						_setSlot.set(ItemStack.EMPTY);
					}
					{
						Slot _setSlot = _guiSetCsltNull.getSlots().get(3);
						_setSlot.set(ItemStack.EMPTY);
					}
					{
						Slot _setSlot = _guiSetCsltNull.getSlots().get(4);
						_setSlot.set(ItemStack.EMPTY);
					}
					{
						Slot _setSlot = _guiSetCsltNull.getSlots().get(5);
						_setSlot.set(ItemStack.EMPTY);
					}
					{
						Slot _setSlot = _guiSetCsltNull.getSlots().get(6);
						_setSlot.set(ItemStack.EMPTY);
					}
					{
						Slot _setSlot = _guiSetCsltNull.getSlots().get(7);
						_setSlot.set(ItemStack.EMPTY);
					}
					_player.containerMenu.broadcastChanges();
				}
				{
					// The scoreboard comes from the entity's own level, not from the world
					// argument. The world argument is used only for the enchantment registry
					// lookups.
					Scoreboard _sc = entity.level().getScoreboard();
					// getObjective returns null when no objective has that name yet. The null
					// branch below handles that first-use case.
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null) {
						// Creates a dummy objective that shows as an integer, using the same
						// string for its name and its display text. Later runs find it and skip
						// this branch.
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name and set to 0.
					// getOrCreatePlayerScore makes the entry if it is missing, so the result is 0
					// either way.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
				}
				{
					// getData returns the player's attached variables object, and the fields below
					// are written on it directly.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					// GuFang is set to the fixed value 141, unlike the two fields above, which are
					// cleared to 0.
					_vars.GuFang = 141;
					// Called once, after all three field writes.
					_vars.markSyncDirty();
				}
				// The effect is added only when the entity's level is not client side, so a
				// client-side call changes nothing here. The instance lasts 2 ticks at amplifier
				// 1, with the ambient and visible flags both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. The result is 0 when
	 * the entity is not a player, when the menu is not a MenuAccessor, or when the slot gives
	 * null. An empty stack also reports 0, which the recipe check relies on for slots 3-7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// Reads the live stack in the slot, not a copy, so the count reflects any writes made
			// earlier in execute.
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		// Fallback for every case that did not reach a non-null stack.
		return 0;
	}
}

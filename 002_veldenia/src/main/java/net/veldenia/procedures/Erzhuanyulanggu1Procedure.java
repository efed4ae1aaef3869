/*
 * Checks whether a player's open menu holds an exact arrangement of items and, if so, consumes
 * them and resets several pieces of per-player state. execute reads slots 0 to 8 of the player's
 * MenuAccessor menu through repeated pattern-matching ternaries, using getAmountInGUISlot for
 * stack counts. When every slot matches, each input slot 0 to 7 whose stack carries either of two
 * enchantments is copied into its paired slot 10 to 17, and only then are slots 0 to 7 emptied.
 * The method then zeroes a scoreboard score, resets LianGuJinDu and lg_ke, sets GuFang to 281 and
 * applies the LGKE effect on the server. The copy must run before the clear, because it reads the
 * input slots that the clear empties.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields, so nothing carries over between calls; all work happens inside the static execute
 * call.
 */
public class Erzhuanyulanggu1Procedure {
	/**
	 * The world argument is used only to reach the enchantment registry. For a non-player entity,
	 * or a player whose open menu is not a MenuAccessor, every slot read gives ItemStack.EMPTY, so
	 * the slot 8 item test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call on the next line from running on a null entity.
		if (entity == null)
			return;
		// All of the work happens only while the LianGu flag is false, and nothing in this method
		// sets that flag. So if nothing else changes it, the same layout can be processed again on
		// a later call.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Recipe in slot 8; exact ingredient counts in slots 0-2, slots 3-7 empty
			if (((entity instanceof Player _playerHasItem0 ? _playerHasItem0.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYULANGGUGUFANG.get()
					&& (((entity instanceof Player _playerHasItem1 ? _playerHasItem1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU.get()
							&& (getAmountInGUISlot(entity, 0) == 1)
							&& ((entity instanceof Player _playerHasItem2 ? _playerHasItem2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
							&& (getAmountInGUISlot(entity, 1) == 20)
							&& ((entity instanceof Player _playerHasItem3 ? _playerHasItem3.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& (getAmountInGUISlot(entity, 2) == 50)
							&& ((entity instanceof Player _playerHasItem4 ? _playerHasItem4.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 3) == 0)
							&& ((entity instanceof Player _playerHasItem5 ? _playerHasItem5.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 4) == 0)
							&& ((entity instanceof Player _playerHasItem6 ? _playerHasItem6.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 5) == 0)
							&& ((entity instanceof Player _playerHasItem7 ? _playerHasItem7.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 6) == 0)
							&& ((entity instanceof Player _playerHasItem8 ? _playerHasItem8.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 7) == 0))) {
				// Input slots 0-7 holding a preserved item are copied to output slots 10-17
				{
					// Slot 0 is copied out when either of the two enchantment levels is non-zero.
					// Both keys are resolved with getOrThrow, so if either id is missing from the
					// world's enchantment registry the call throws instead of skipping the slot.
					if ((((entity instanceof Player _playerHasItem9 ? _playerHasItem9.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _playerHasItem10 ? _playerHasItem10.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						// Re-checks the player and menu patterns so that the write below has typed
						// references to both.
						if (entity instanceof Player player) {
							if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// A copy is taken so that the stack placed in slot 10 is a
								// separate object from the one in slot 0, which is cleared further
								// down.
								ItemStack _setstack = ((entity instanceof Player _playerHasItem11 ? _playerHasItem11.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuItem
										? menuItem.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
								// The count is set from the live slot count. The recipe check
								// already required slot 0 to hold exactly 1, so the output stack
								// holds 1 as well.
								_setstack.setCount(getAmountInGUISlot(entity, 0));
								// The stack that was already in slot 10 is copied into the
								// player's inventory before being overwritten, so the earlier
								// output goes back to the player instead of being replaced in the
								// slot.
								player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
								menu.getSlots().get(10).set(_setstack);
								// Sends the changed slot contents to the client; without this, the
								// screen could show stale output slots.
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				{
					// Same rule for slot 1, which pairs with output slot 11. Slot 1 must hold
					// exactly 20, so a kept stack arrives in slot 11 with a count of 20.
					if ((((entity instanceof Player _playerHasItem12 ? _playerHasItem12.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _playerHasItem13 ? _playerHasItem13.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player) {
							if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _playerHasItem14 ? _playerHasItem14.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuItem
										? menuItem.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
								// Because the check required slot 1 to hold 20, the output here is
								// always set to 20 items.
								_setstack.setCount(getAmountInGUISlot(entity, 1));
								// Whatever was in slot 11 goes back to the player's inventory
								// first, mirroring the slot 10 step.
								player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
								menu.getSlots().get(11).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				{
					// Slot 2 pairs with output slot 12. The check requires exactly 50 items, so a
					// kept stack lands in slot 12 with 50.
					if ((((entity instanceof Player _playerHasItem15 ? _playerHasItem15.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _playerHasItem16 ? _playerHasItem16.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player) {
							if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _playerHasItem17 ? _playerHasItem17.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuItem
										? menuItem.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
								// Count taken from slot 2 at this moment, which is 50 after the
								// check passed.
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								// Returns the earlier content of slot 12 to the inventory before
								// the overwrite.
								player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
								menu.getSlots().get(12).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				{
					// Slot 3 pairs with slot 13. The recipe check required this slot to be empty,
					// so the branch only copies if that empty stack reports a non-zero level.
					if ((((entity instanceof Player _playerHasItem18 ? _playerHasItem18.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _playerHasItem19 ? _playerHasItem19.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player) {
							if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// Copies slot 3 and uses its current count from
								// getAmountInGUISlot, which the check required to be 0.
								ItemStack _setstack = ((entity instanceof Player _playerHasItem20 ? _playerHasItem20.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuItem
										? menuItem.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
								menu.getSlots().get(13).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				{
					// Slot 4 pairs with output slot 14, using the same two-enchantment test as the
					// other slots.
					if ((((entity instanceof Player _playerHasItem21 ? _playerHasItem21.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _playerHasItem22 ? _playerHasItem22.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player) {
							if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// Copies slot 4 and takes its current count.
								ItemStack _setstack = ((entity instanceof Player _playerHasItem23 ? _playerHasItem23.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuItem
										? menuItem.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
								menu.getSlots().get(14).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				{
					// Slot 5 pairs with output slot 15, using the same test.
					if ((((entity instanceof Player _playerHasItem24 ? _playerHasItem24.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _playerHasItem25 ? _playerHasItem25.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player) {
							if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// Copies slot 5 and takes its current count.
								ItemStack _setstack = ((entity instanceof Player _playerHasItem26 ? _playerHasItem26.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuItem
										? menuItem.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
								menu.getSlots().get(15).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				{
					// Slot 6 pairs with output slot 16, using the same test.
					if ((((entity instanceof Player _playerHasItem27 ? _playerHasItem27.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _playerHasItem28 ? _playerHasItem28.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player) {
							if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// Copies slot 6 and takes its current count.
								ItemStack _setstack = ((entity instanceof Player _playerHasItem29 ? _playerHasItem29.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuItem
										? menuItem.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
								menu.getSlots().get(16).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				{
					// Slot 7 pairs with output slot 17; this is the last input-to-output pair, an
					// offset of 10 each time.
					if ((((entity instanceof Player _playerHasItem30 ? _playerHasItem30.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _playerHasItem31 ? _playerHasItem31.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player) {
							if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// Copies slot 7 and takes its current count.
								ItemStack _setstack = ((entity instanceof Player _playerHasItem32 ? _playerHasItem32.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuItem
										? menuItem.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
								menu.getSlots().get(17).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Runs only after all eight copy blocks, so the kept stacks were read from the
				// input slots before they are emptied here.
				if (entity instanceof Player player) {
					// Clears slots 0 to 7 only; slot 8 keeps its stack.
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Slots are set to ItemStack.EMPTY rather than having their counts
						// lowered, so the whole stack is used up even where an output copy was
						// made.
						menu.getSlots().get(0).set(ItemStack.EMPTY);
						menu.getSlots().get(1).set(ItemStack.EMPTY);
						menu.getSlots().get(2).set(ItemStack.EMPTY);
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						// One broadcast after all eight writes sends the cleared slots to the
						// client together.
						player.containerMenu.broadcastChanges();
					}
				}
				{
					// Looks up a scoreboard objective by its escaped name and creates it on first
					// use, so the score write below always has an objective to target.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					// A missing objective is added as a dummy integer objective with the same
					// escaped string as its display name. The true argument is the auto-update
					// flag, and null means no custom number format.
					if (_so == null)
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name rather than by the entity
					// object, and is created if absent before being set to 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable change fetches the attachment again and marks it dirty, so its
					// new value is flagged for synchronisation.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Resets LianGuJinDu to zero for this player.
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Resets lg_ke to zero for this player.
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 281 when this layout matches.
					_vars.GuFang = 281;
					_vars.markSyncDirty();
				}
				// Effects are only added on the server side. The instance lasts 2 ticks with
				// amplifier 1, and the two false flags mean it is not ambient and shows no
				// particles.
				if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor menu, or 0 when
	 * the entity is not a player or the menu is of another type. An index beyond the menu's slot
	 * list makes the get call throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// An empty slot yields ItemStack.EMPTY, whose count is 0, which is what lets the
			// recipe check test slots 3 to 7 against 0.
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// This fallback 0 is also what the count tests see for non-player entities, so in that
		// case every equality test against 1, 20 or 50 fails.
		return 0;
	}
}

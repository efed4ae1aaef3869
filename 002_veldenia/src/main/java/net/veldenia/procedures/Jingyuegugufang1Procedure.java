/*
 * Checks the player's open container menu for a fixed recipe layout and, when it matches, runs a
 * one-shot conversion on that player. execute reads the slots through
 * VeldeniaModMenus.MenuAccessor and gets counts from getAmountInGUISlot. Slot 8 must hold a
 * JINGYUEGUGUFANG item, slots 0 to 2 must hold exact item and count pairs, and slots 3 to 7 must
 * be empty. On a match, each of slots 0 to 7 whose stack carries one of two mod enchantments is
 * copied to the slot ten places higher, and then slots 0 to 7 are cleared. Finally two scoreboard
 * scores and three player variables are written and a short LGKE effect is applied, all gated on
 * the player variable LianGu being false.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields, so nothing is shared between calls; each call to execute reads the current menu
 * and player data afresh.
 */
public class Jingyuegugufang1Procedure {
	/**
	 * Does nothing for a null entity, for an entity that is not a Player, or when the open
	 * container is not a VeldeniaModMenus.MenuAccessor. In those cases every slot read below
	 * yields ItemStack.EMPTY or 0, so no check can pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call on the next line, which needs a non-null entity to read the
		// attached player variables from.
		if (entity == null)
			return;
		// The whole procedure runs only while LianGu is false. Nothing in this method sets it, so
		// every call that reaches here repeats the full recipe check.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Slot 8 is the key slot: it must hold JINGYUEGUGUFANG at any count. Unlike slots 0 to
			// 7 it is never cleared below, so the item stays in the menu after a successful run.
			if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGYUEGUGUFANG.get()) {
				// Slot 0 needs exactly one YUEYINGGU. A stack of 2 fails the == 1 test and stops
				// the procedure with no change to the menu or the player.
				if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEYINGGU.get()) && (getAmountInGUISlot(entity, 0) == 1)) {
					// Slot 1 needs a stack of exactly 64 blue dye. 63 or fewer fails, and so would
					// any other item.
					if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == Items.BLUE_DYE) && (getAmountInGUISlot(entity, 1) == 64)) {
						// Slot 2 likewise needs exactly 64 YUE_LAN_HUA_BAN. Item and count are
						// both checked, so the right item at the wrong count still blocks the run.
						if (((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_LAN_HUA_BAN.get()) && (getAmountInGUISlot(entity, 2) == 64)) {
							// Slots 3 to 7 must each be empty, tested both by item (air) and by
							// count 0. Any leftover item in them blocks the run, so the recipe
							// uses exactly slots 0 to 2 plus the key in slot 8.
							if (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)) {
								if (((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)) {
									if (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)) {
										if (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)) {
											if (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
													? _menu.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
												// Preservation rule for slot 0. The stack qualifies
												// if it has a nonzero level of either
												// veldenia:ben_ming_gu or
												// veldenia:lian_gu_shi_bao_liu. Both keys are looked
												// up with getOrThrow on every call that reaches
												// here, so both enchantments must exist in the
												// world's registry or this line throws.
												if ((((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(0).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(0).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
													// This repeats the menu check only to bind _player
													// and _menu for the writes below; the nested checks
													// above have already required this menu type.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														// Takes a copy of slot 0's stack, enchantments
														// included, so that clearing slot 0 later does not
														// also empty the preserved item.
														ItemStack _setstack = (entity instanceof Player _plrCldCheck12
																&& _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
																		? _slotMenu.getSlots().get(0).getItem()
																		: ItemStack.EMPTY)
																.copy();
														// The count is read from the slot again. Since slot
														// 0 was required to hold one item, the copy ends up
														// with count 1.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in target slot 10 is handed
														// back to the player's inventory before it is
														// overwritten, so that stack is not lost.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														// The destination is always the source index plus
														// 10: 0 goes to 10, 1 to 11, and so on up to 7 going
														// to 17.
														_menu.getSlots().get(10).set(_setstack);
														// Pushes the changed slots out so the client screen
														// matches the server state before the next slot is
														// handled.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same preservation rule for slot 1, which goes to
												// slot 11. An enchanted stack of 64 blue dye is
												// copied with count 64.
												if ((((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(1).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(1).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldCheck15
																&& _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
																		? _slotMenu.getSlots().get(1).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// The earlier contents of slot 11 go back to the
														// inventory first, just as for slot 10.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same rule for slot 2, which goes to slot 12. Its
												// copy keeps the required count of 64.
												if ((((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(2).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(2).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldCheck18
																&& _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
																		? _slotMenu.getSlots().get(2).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slots 3 to 7 were required to be empty above, but
												// they still go through the same rule, to slots 13
												// to 17, so the eight blocks stay uniform.
												if ((((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(3).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(3).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldCheck21
																&& _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
																		? _slotMenu.getSlots().get(3).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 4 goes to slot 14 under the same enchantment
												// test.
												if ((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(4).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(4).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldCheck24
																&& _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
																		? _slotMenu.getSlots().get(4).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 5 goes to slot 15 under the same enchantment
												// test.
												if ((((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(5).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(5).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldCheck27
																&& _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
																		? _slotMenu.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 6 goes to slot 16 under the same enchantment
												// test.
												if ((((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(6).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(6).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldCheck30
																&& _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
																		? _slotMenu.getSlots().get(6).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 7 goes to slot 17, the last of the eight
												// preservation blocks.
												if ((((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(7).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(7).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrCldCheck33
																&& _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
																		? _slotMenu.getSlots().get(7).getItem()
																		: ItemStack.EMPTY)
																.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Consumes the inputs by clearing slots 0 to 7. This
												// must come after every copy above; moved earlier,
												// the copies would be taken from empty slots and the
												// preserved stacks would be lost. Slot 8 is left
												// untouched.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(0).set(ItemStack.EMPTY);
													_menu.getSlots().get(1).set(ItemStack.EMPTY);
													_menu.getSlots().get(2).set(ItemStack.EMPTY);
													_menu.getSlots().get(3).set(ItemStack.EMPTY);
													_menu.getSlots().get(4).set(ItemStack.EMPTY);
													_menu.getSlots().get(5).set(ItemStack.EMPTY);
													_menu.getSlots().get(6).set(ItemStack.EMPTY);
													_menu.getSlots().get(7).set(ItemStack.EMPTY);
													// A single sync after all eight slots are cleared is
													// enough, since no slot is read again in between.
													_player.containerMenu.broadcastChanges();
												}
												{
													// Resets the player's score in the first of two
													// named objectives to 0. The score is keyed by the
													// entity's scoreboard name, not by the entity
													// object.
													Entity _entity = entity;
													Scoreboard _sc = _entity.level().getScoreboard();
													Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
													// The objective is created on first use with the
													// dummy criterion, so only commands and code change
													// its scores. It uses integer display, display
													// auto-update on, and no number format.
													if (_so == null) {
														_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
																ObjectiveCriteria.RenderType.INTEGER, true, null);
													}
													// getOrCreatePlayerScore adds an entry when the
													// player has none, so after this line the score
													// exists and is 0 in either case.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
												}
												{
													// Same create-if-missing and reset to 0, for the
													// second named objective.
													Entity _entity = entity;
													Scoreboard _sc = _entity.level().getScoreboard();
													Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
													if (_so == null) {
														_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
																ObjectiveCriteria.RenderType.INTEGER, true, null);
													}
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
												}
												// Writes the progress variables: LianGuJinDu and
												// lg_ke go back to 0, and GuFang is set to the fixed
												// value 418.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = 0;
												_vars.lg_ke = 0;
												_vars.GuFang = 418;
												// Called once, after all three writes, so a single
												// sync flag covers every changed value.
												_vars.markSyncDirty();
												// Applies LGKE only on the server side, for 2 ticks
												// at amplifier 1 (level 2), with the ambient and
												// visible particle flags both off.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or the open menu is another type. For example, 64 blue dye
	 * in slot 1 gives 64, and an empty slot gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return, so it also counts as 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// Every case that does not read a real stack ends here, which lets the count tests in
		// execute treat "no menu" the same as an empty slot.
		return 0;
	}
}

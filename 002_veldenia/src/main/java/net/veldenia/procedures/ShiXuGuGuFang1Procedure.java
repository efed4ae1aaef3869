/*
 * Consumes a fixed recipe from the player's open menu and starts a new run by resetting the
 * player's progress data. execute only acts when the player's LianGu flag is false. Slot 8 must
 * hold GUI_HEN_GU_GU_FANG, slot 0 exactly one YANSHANGGU, slots 1 and 2 exactly one JISHIGU each,
 * and slots 3-7 must be empty. It then copies marked input stacks into slots 10-17, clears slots
 * 0-7, zeroes two scoreboard objectives, resets three player variables, sets GuFang, and applies a
 * short LGKE effect on the server. getAmountInGUISlot supplies every slot count the checks and
 * copies use. The copying must come before the clearing, because the copies read the input slots.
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
 * Holds no state of its own. Everything it reads or changes lives in the player's open menu, the
 * player's attached variables and the world scoreboard.
 */
public class ShiXuGuGuFang1Procedure {
	/**
	 * The entity is normally a player with a VeldeniaModMenus.MenuAccessor menu open. For any
	 * other entity, each slot read yields ItemStack.EMPTY, the slot 8 item test fails, and no
	 * state is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no menu, data or scoreboard name, so the method stops here before any
		// of them are touched.
		if (entity == null)
			return;
		// Nothing in this method sets LianGu, so whether the recipe can fire at all depends on
		// code elsewhere clearing that flag.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == false) {
			// Every condition is joined with &&, so one mismatch skips the whole block and nothing
			// is consumed. Slots 0-2 need both the right item and a count of exactly 1. For
			// example, two JISHIGU stacked in slot 1 give a count of 2, and the recipe does not
			// fire. Slots 3-7 pass only when empty, meaning the air item with count 0. Slot 8 is
			// checked by item only, at any count, and is never cleared later, so it is not
			// consumed.
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((8)).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.GUI_HEN_GU_GU_FANG.get())
					&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((0)).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YANSHANGGU.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((1)).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JISHIGU.get())
							&& (getAmountInGUISlot(entity, 1) == 1)
							&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((2)).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.JISHIGU.get())
									&& (getAmountInGUISlot(entity, 2) == 1)
									&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((3)).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot(entity, 3) == 0)
											&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((4)).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem())
													&& (getAmountInGUISlot(entity, 4) == 0)
													&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((5)).getItem() : ItemStack.EMPTY)
															.getItem() == Blocks.AIR.asItem())
															&& (getAmountInGUISlot(entity, 5) == 0)
															&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((6)).getItem() : ItemStack.EMPTY)
																	.getItem() == Blocks.AIR.asItem())
																	&& (getAmountInGUISlot(entity, 6) == 0)
																	&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((7)).getItem() : ItemStack.EMPTY)
																			.getItem() == Blocks.AIR.asItem())
																			&& (getAmountInGUISlot(entity, 7) == 0))))))))) {
				// Each input slot i (0-7) is mirrored into slot 10+i only if its stack carries a
				// nonzero level of veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Either
				// enchantment is enough. Unmarked stacks are simply lost when slots 0-7 are
				// cleared below. Both lookups throw if the enchantment is not registered in the
				// world's registry.
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((0)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get((0)).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					// The copy into slot 10 only runs for a player whose open menu is still a
					// MenuAccessor. For anyone else the marked stack is cleared with the rest and
					// not copied.
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
							// A copy is taken so that slot 10 gets its own ItemStack instance
							// rather than sharing the object that sits in slot 0.
							ItemStack _mccStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get((0)).getItem()
									: ItemStack.EMPTY).copy();
							// The count comes from the helper reading the same slot. Because the
							// recipe demanded exactly one item in slot 0, this sets the copy to 1.
							_mccStack.setCount(getAmountInGUISlot(entity, 0));
							int _slotId = 10;
							// Whatever slot 10 already held is given to the player's inventory
							// first, so overwriting the slot does not destroy an earlier copy.
							_player.getInventory().placeItemBackInInventory(_mccSlotFlush.getSlots().get(_slotId).getItem().copy());
							_mccSlotFlush.getSlots().get(_slotId).set(_mccStack);
							// Sends the changed slot to the client so the open screen shows the
							// copy straight away.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((1)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get((1)).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					// Same copy step for slot 1 into slot 11. Its enchantment test above uses the
					// same two enchantment keys as slot 0.
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
							ItemStack _mccStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get((1)).getItem()
									: ItemStack.EMPTY).copy();
							// The recipe check required one JISHIGU here, so the copied stack ends
							// up with a count of 1.
							_mccStack.setCount(getAmountInGUISlot(entity, 1));
							int _slotId = 11;
							// Any stack already in slot 11 is returned to the player's inventory
							// before the new copy replaces it.
							_player.getInventory().placeItemBackInInventory(_mccSlotFlush.getSlots().get(_slotId).getItem().copy());
							_mccSlotFlush.getSlots().get(_slotId).set(_mccStack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((2)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get((2)).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					// Same copy step for slot 2 into slot 12, the second JISHIGU position.
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
							ItemStack _mccStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get((2)).getItem()
									: ItemStack.EMPTY).copy();
							// The count again comes from the helper, which returns 1 here because
							// of the recipe's exact-count rule.
							_mccStack.setCount(getAmountInGUISlot(entity, 2));
							int _slotId = 12;
							_player.getInventory().placeItemBackInInventory(_mccSlotFlush.getSlots().get(_slotId).getItem().copy());
							_mccSlotFlush.getSlots().get(_slotId).set(_mccStack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Slots 3-7 were required to be empty, and nothing between that check and here
				// fills them. Their stacks therefore carry no enchantment, and this block and the
				// four like it normally copy nothing. The registry lookups still run, though, so
				// they still throw if an enchantment key is missing.
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((3)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get((3)).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
							ItemStack _mccStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get((3)).getItem()
									: ItemStack.EMPTY).copy();
							// If this copy did run, setCount would take the helper's count for
							// slot 3, which the recipe check fixed at 0.
							_mccStack.setCount(getAmountInGUISlot(entity, 3));
							int _slotId = 13;
							_player.getInventory().placeItemBackInInventory(_mccSlotFlush.getSlots().get(_slotId).getItem().copy());
							_mccSlotFlush.getSlots().get(_slotId).set(_mccStack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Copy step for slot 4 into slot 14. It only fires if slot 4 holds a stack with
				// either enchantment.
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((4)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get((4)).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
							ItemStack _mccStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get((4)).getItem()
									: ItemStack.EMPTY).copy();
							_mccStack.setCount(getAmountInGUISlot(entity, 4));
							int _slotId = 14;
							_player.getInventory().placeItemBackInInventory(_mccSlotFlush.getSlots().get(_slotId).getItem().copy());
							_mccSlotFlush.getSlots().get(_slotId).set(_mccStack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Copy step for slot 5 into slot 15, under the same either-enchantment rule.
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((5)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get((5)).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
							ItemStack _mccStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get((5)).getItem()
									: ItemStack.EMPTY).copy();
							_mccStack.setCount(getAmountInGUISlot(entity, 5));
							int _slotId = 15;
							_player.getInventory().placeItemBackInInventory(_mccSlotFlush.getSlots().get(_slotId).getItem().copy());
							_mccSlotFlush.getSlots().get(_slotId).set(_mccStack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Copy step for slot 6 into slot 16, under the same either-enchantment rule.
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((6)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get((6)).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
							ItemStack _mccStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get((6)).getItem()
									: ItemStack.EMPTY).copy();
							_mccStack.setCount(getAmountInGUISlot(entity, 6));
							int _slotId = 16;
							_player.getInventory().placeItemBackInInventory(_mccSlotFlush.getSlots().get(_slotId).getItem().copy());
							_mccSlotFlush.getSlots().get(_slotId).set(_mccStack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Copy step for slot 7 into slot 17, the last input-to-copy pairing.
				if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get((7)).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get((7)).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
							ItemStack _mccStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get((7)).getItem()
									: ItemStack.EMPTY).copy();
							_mccStack.setCount(getAmountInGUISlot(entity, 7));
							int _slotId = 17;
							// Any stack already in slot 17 goes back to the player's inventory
							// before the copy overwrites it.
							_player.getInventory().placeItemBackInInventory(_mccSlotFlush.getSlots().get(_slotId).getItem().copy());
							_mccSlotFlush.getSlots().get(_slotId).set(_mccStack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Clearing runs only after all eight copy steps, because they read these slots;
				// clearing first would leave nothing to copy. The ingredients are set to empty
				// without being returned to the player, so this is where the recipe is consumed.
				// Slot 8 is left in place.
				if (entity instanceof Player _player) {
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mccSlotFlush) {
						int _slotId = 0;
						_mccSlotFlush.getSlots().get(_slotId).set(ItemStack.EMPTY);
						_slotId = 1;
						_mccSlotFlush.getSlots().get(_slotId).set(ItemStack.EMPTY);
						_slotId = 2;
						_mccSlotFlush.getSlots().get(_slotId).set(ItemStack.EMPTY);
						_slotId = 3;
						_mccSlotFlush.getSlots().get(_slotId).set(ItemStack.EMPTY);
						_slotId = 4;
						_mccSlotFlush.getSlots().get(_slotId).set(ItemStack.EMPTY);
						_slotId = 5;
						_mccSlotFlush.getSlots().get(_slotId).set(ItemStack.EMPTY);
						_slotId = 6;
						_mccSlotFlush.getSlots().get(_slotId).set(ItemStack.EMPTY);
						_slotId = 7;
						_mccSlotFlush.getSlots().get(_slotId).set(ItemStack.EMPTY);
						// A single broadcast after all eight slots are emptied sends the cleared
						// inputs to the client together.
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					// The objective name string is used both to look up and to create the
					// objective, and also as its display name.
					Entity _ent = entity;
					Scoreboard _scoreboard = _ent.level().getScoreboard();
					Objective _sc = _scoreboard.getObjective("中途加材料1");
					// If the objective does not exist yet, it is created as a dummy objective
					// shown as integers. The score can then be set even on the first run.
					if (_sc == null) {
						_sc = _scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name, so it lands on the same
					// entry that other scoreboard code reads for this player. Setting 0 overwrites
					// any earlier value.
					_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(0);
				}
				{
					// Same lookup, create-if-missing and reset-to-0 sequence as above, for the
					// second objective.
					Entity _ent = entity;
					Scoreboard _scoreboard = _ent.level().getScoreboard();
					Objective _sc = _scoreboard.getObjective("中途加材料2");
					if (_sc == null) {
						_sc = _scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(0);
				}
				{
					// Each variable block fetches the same PLAYER_VARIABLES attachment.
					// markSyncDirty flags the change so the updated values are sent on.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu restarts from 0 for the new run.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is also reset to 0.0 along with the other progress values.
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to a fixed 525.0 rather than computed from the slots. This is
					// the one value here that is not reset to zero.
					_vars.GuFang = 525.0;
					_vars.markSyncDirty();
				}
				// The effect is applied only on the server side. It lasts 2 ticks with amplifier
				// 1, and the two false flags make it non-ambient and hide its particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot. If the entity is not a player or the
	 * open menu is not a MenuAccessor, it returns 0. An empty slot also yields 0, which is what
	 * the recipe's "count == 0" checks for slots 3-7 depend on. An index outside the menu's slot
	 * list throws from the list lookup instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return, so callers get 0 rather than an
			// exception.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

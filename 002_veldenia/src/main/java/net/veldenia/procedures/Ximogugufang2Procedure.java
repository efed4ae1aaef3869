/*
 * Checks the player's open mod menu for one exact set of inputs and, while the player's LianGu
 * flag is false, moves qualifying stacks to output slots and resets progress state. execute reads
 * slot 8 and slots 0-7 through the player's containerMenu, and getAmountInGUISlot supplies the
 * stack counts for the exact-amount tests. When the gate passes, eight copy blocks move stacks
 * carrying either of two enchantments from slots 0-7 into slots 10-17. Inputs 0-7 are then
 * cleared, a scoreboard score and two player variables are reset to 0, GuFang is set to 461 and a
 * short LGKE effect is applied. The copy blocks must read the inputs before the clearing step
 * runs.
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
 * Holds two static methods and no fields, so there is no state between calls; each call of execute
 * works only from the entity's data and open menu.
 */
public class Ximogugufang2Procedure {
	/**
	 * world is used only to reach the enchantment registry; every slot read and write goes through
	 * the entity's containerMenu, and the scoreboard comes from the entity's own level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// getData is called on the entity next, so a null entity must return here before any
		// player data is read.
		if (entity == null)
			return;
		// Nothing happens while LianGu is true; every later step sits inside this branch.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == false) {
			// Each test reads its slot through a fresh instanceof chain. If the entity is not a
			// Player or its open menu is not a MenuAccessor, the chain yields ItemStack.EMPTY,
			// whose item is air, so the slot 8 test fails and the whole gate rejects. Counts must
			// match exactly: slots 0 and 1 need one item each and slot 2 exactly 50, so 49 or 51
			// in slot 2 rejects everything. Slots 3-7 must be empty, tested as air with a count of
			// 0.
			if (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.XIMOGUGUFANG.get())
					&& (((entity instanceof Player _plrCldCheck20
							&& _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21
									.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.KONGSUOGU.get()
							&& Ximogugufang2Procedure.getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _plrCldCheck22
							&& _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23
									.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YU_PI_GU.get()
							&& Ximogugufang2Procedure.getAmountInGUISlot(entity, 1) == 1))
					&& (((entity instanceof Player _plrCldCheck24
							&& _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25 ? _menu25
									.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& Ximogugufang2Procedure.getAmountInGUISlot(entity, 2) == 50))
					&& (((entity instanceof Player _plrCldCheck26
							&& _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27
									.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& Ximogugufang2Procedure.getAmountInGUISlot(entity, 3) == 0))
					&& (((entity instanceof Player _plrCldCheck28
							&& _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29 ? _menu29
									.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& Ximogugufang2Procedure.getAmountInGUISlot(entity, 4) == 0))
					&& (((entity instanceof Player _plrCldCheck30
							&& _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31
									.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& Ximogugufang2Procedure.getAmountInGUISlot(entity, 5) == 0))
					&& (((entity instanceof Player _plrCldCheck32
							&& _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33
									.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& Ximogugufang2Procedure.getAmountInGUISlot(entity, 6) == 0))
					&& (((entity instanceof Player _plrCldCheck34
							&& _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? _menu35
									.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& Ximogugufang2Procedure.getAmountInGUISlot(entity, 7) == 0))) {
				// Input slots 0-7 holding enchanted gu are copied to output slots 10-17
				if ((((entity instanceof Player _plrCldCheck36
						&& _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37 ? _menu37
								.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck38
								&& _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39
										? _menu39.getSlots().get(0).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
												.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation
																		.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1))) {
					// The copy runs only while the player still has a MenuAccessor open; _menu is
					// the same menu the tests above read from.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// copy() gives the output slot its own ItemStack, so slots 0 and 10
							// never share one object while both hold the item.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck40
									&& _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu41
											? _menu41.getSlots().get(0).getItem()
											: ItemStack.EMPTY)
									.copy();
							// The count set here equals the source count already; slot 0 passed
							// the gate with 1 item, so slot 10 receives a stack of 1.
							_setstack.setCount(Ximogugufang2Procedure.getAmountInGUISlot(entity, 0));
							// Whatever slot 10 held before is copied into the player's inventory
							// first, so an earlier result is handed back instead of being lost
							// when the set below replaces it.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
							// set replaces the output slot's stack outright rather than merging
							// with it.
							_menu.getSlots().get(10).set(_setstack);
						}
						// Pushes the changed slots to the client so the screen shows the new
						// output straight away.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Like the slot 0 test above, a stack qualifies when veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu has a nonzero level on it. Both keys are resolved
				// with getOrThrow, so an enchantment missing from the registry throws an exception
				// instead of reading as level 0.
				if ((((entity instanceof Player _plrCldCheck42
						&& _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43 ? _menu43
								.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck44
								&& _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45
										? _menu45.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
												.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation
																		.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1))) {
					// Same open-menu guard as for slot 0; slot 1's stack goes to slot 11.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// The stack is copied from input slot 1 so the output keeps its own
							// object.
							ItemStack _setstack = (entity instanceof Player _plrCldCheck46
									&& _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47
											? _menu47.getSlots().get(1).getItem()
											: ItemStack.EMPTY)
									.copy();
							// Slot 1 passed the gate with exactly one YU_PI_GU, so slot 11
							// receives a single item.
							_setstack.setCount(Ximogugufang2Procedure.getAmountInGUISlot(entity, 1));
							// A previous stack in slot 11 is returned to the player's inventory
							// before it is replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
							_menu.getSlots().get(11).set(_setstack);
						}
						// Each copy block broadcasts on its own, so every moved pair reaches the
						// client even when other pairs are skipped.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 uses the same two-enchantment test; a qualifying stack goes to slot 12.
				if ((((entity instanceof Player _plrCldCheck48
						&& _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49 ? _menu49
								.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck50
								&& _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu51
										? _menu51.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
												.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation
																		.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1))) {
					// The guard is checked again because each copy block stands alone and does not
					// reuse the bindings of the blocks before it.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck52
									&& _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53
											? _menu53.getSlots().get(2).getItem()
											: ItemStack.EMPTY)
									.copy();
							// Slot 2 held exactly 50 items at the gate, so the stack placed in
							// slot 12 has a count of 50.
							_setstack.setCount(Ximogugufang2Procedure.getAmountInGUISlot(entity, 2));
							// Slot 12's previous contents go back to the player before the
							// 50-count stack is placed.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
							_menu.getSlots().get(12).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3-7 repeat the same test-and-copy pattern, pairing input i with output
				// i+10, for example input 3 with output 13.
				if ((((entity instanceof Player _plrCldCheck54
						&& _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu55 ? _menu55
								.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck56
								&& _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu57
										? _menu57.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
												.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation
																		.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1))) {
					// Input 3 pairs with output 13; this block reads and writes no slot used by
					// the other pairs.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck58
									&& _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59
											? _menu59.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
									.copy();
							// The count comes from getAmountInGUISlot for slot 3, the same slot
							// that is copied.
							_setstack.setCount(Ximogugufang2Procedure.getAmountInGUISlot(entity, 3));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
							_menu.getSlots().get(13).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input 4 is tested the same way and pairs with output 14.
				if ((((entity instanceof Player _plrCldCheck60
						&& _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61
								.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck62
								&& _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63
										? _menu63.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
												.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation
																		.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1))) {
					// The copy for input 4 goes to slot 14, whose old stack is handed back first.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck64
									&& _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu65
											? _menu65.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Ximogugufang2Procedure.getAmountInGUISlot(entity, 4));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
							_menu.getSlots().get(14).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input 5 is tested the same way and pairs with output 15.
				if ((((entity instanceof Player _plrCldCheck66
						&& _plrCldCheck66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu67 ? _menu67
								.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck68
								&& _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu69
										? _menu69.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
												.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation
																		.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1))) {
					// The copy for input 5 goes to slot 15, whose old stack is handed back first.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck70
									&& _plrCldCheck70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71
											? _menu71.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Ximogugufang2Procedure.getAmountInGUISlot(entity, 5));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
							_menu.getSlots().get(15).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input 6 is tested the same way and pairs with output 16.
				if ((((entity instanceof Player _plrCldCheck72
						&& _plrCldCheck72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73
								.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck74
								&& _plrCldCheck74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75
										? _menu75.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
												.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation
																		.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1))) {
					// The copy for input 6 goes to slot 16, whose old stack is handed back first.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck76
									&& _plrCldCheck76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77
											? _menu77.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Ximogugufang2Procedure.getAmountInGUISlot(entity, 6));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
							_menu.getSlots().get(16).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input 7 pairs with output 17, the last step of the i to i+10 pattern shared by
				// all eight blocks.
				if ((((entity instanceof Player _plrCldCheck78
						&& _plrCldCheck78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu79 ? _menu79
								.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck80
								&& _plrCldCheck80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu81
										? _menu81.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
												.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
														ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation
																		.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1))) {
					// The copy for input 7 goes to slot 17, whose old stack is handed back first.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plrCldCheck82
									&& _plrCldCheck82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83
											? _menu83.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(Ximogugufang2Procedure.getAmountInGUISlot(entity, 7));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
							_menu.getSlots().get(17).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
				// This must run after all eight copy blocks. If inputs were cleared first, the
				// copies would read empty stacks. Only slots 0-7 are emptied here; slot 8
				// keeps its item.
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Setting ItemStack.EMPTY consumes each input, including stacks that did not
					// qualify for copying, such as an unenchanted 50-count stack in slot 2.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast sends all eight cleared slots to the client.
					_player.containerMenu.broadcastChanges();
				}
				{
					// The scoreboard is taken from the entity's own level, not from the world
					// argument.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by its exact name, 中途加材料.
					Objective _so = _sc.getObjective("中途加材料");
					// If the objective does not exist yet, it is created as a DUMMY objective
					// rendered as an integer, so the score update below never works on null.
					if (_so == null) {
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
								Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name and set to 0;
					// getOrCreatePlayerScore adds the entry if it is absent.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable block fetches the attachment and then calls markSyncDirty,
					// which flags the change so the player variables are synced.
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu is reset to 0, together with lg_ke in the next block.
					_vars.LianGuJinDu = (double) 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is cleared in the same pass, so both counters restart from 0 after a
					// successful run.
					_vars.lg_ke = (double) 0;
					_vars.markSyncDirty();
				}
				VeldeniaModVariables.PlayerVariables _vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang takes the fixed value 461 for any input set that passes the gate, whether
				// or not any stack was copied.
				_vars.GuFang = (double) 461;
				_vars.markSyncDirty();
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// with the ambient and visible flags both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player or the menu is another type, and an empty slot
	 * also gives 0, which is how the gate's == 0 tests check that slots 3-7 are empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// The null check guards the slot's getItem result before its count is read.
			if (_stk != null)
				return _stk.getCount();
		}
		// Returning 0 as the fallback makes every exact-count test against 1 or 50 fail when no
		// matching menu is open.
		return 0;
	}
}

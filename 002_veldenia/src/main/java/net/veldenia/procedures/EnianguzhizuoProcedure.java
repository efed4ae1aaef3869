/*
 * Gates a one-shot recipe on a player's open menu and, on a match, moves or consumes the inputs
 * and resets several pieces of per-player state. Every slot read and write goes through the
 * player's containerMenu cast to VeldeniaModMenus.MenuAccessor and uses fixed indices, so that
 * menu has to expose at least 18 slots (0 to 17). Control runs down a chain of nested checks, and
 * the first one that fails ends the call with nothing changed. The order of the writes matters:
 * the copies into slots 10-17 happen first, then slots 0-7 are emptied, and only then are the
 * scoreboard, player variables and effect touched. getAmountInGUISlot provides every count the
 * checks use.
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
 * Crafting step for one menu: when slot 8 holds the recipe item and slots 0-7 match an exact
 * layout, slots 0-7 are cleared, protected inputs are copied to slots 10-17, and the crafting
 * progress values are reset.
 */
public class EnianguzhizuoProcedure {
	/**
	 * The world is used only to look up the two enchantment holders through its registry access,
	 * and the entity supplies the player variables, the open menu and the scoreboard. For an
	 * entity that is not a Player, every slot read falls back to ItemStack.EMPTY, so the slot 8
	 * test fails and nothing else runs after the variable lookup.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before getData is called, because getData would otherwise be
		// called on null.
		if (entity == null)
			return;
		// The whole recipe applies only while the LianGu player variable is false. When it is
		// true, the call returns without reading the menu.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Slot 8 holds the recipe, slots 0-2 the ingredients, slots 3-7 must be empty
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ENIANGUGUFANG.get())) {
				// The item must match and the count must be exactly 1. For example, a stack of two
				// ERZHUANSHEXINGU in slot 0 fails here, as does one of any other item. Only the
				// item type is compared, so any components on the stack do not affect the match.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get()) && (getAmountInGUISlot(entity, 0) == 1)) {
					// Slot 1 must hold the same item as slot 0, also as a stack of exactly one.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get()) && (getAmountInGUISlot(entity, 1) == 1)) {
						// Slot 2 takes a different ingredient, SHEXINGU, and again must hold
						// exactly one.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGU.get()) && (getAmountInGUISlot(entity, 2) == 1)) {
							// An empty stack reports AIR as its item and a count of 0, so together
							// the two tests require the slot to be truly empty. The same pair of
							// tests is repeated for slots 4 to 7 below.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)) {
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)) {
									if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)) {
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)) {
											// Past this point the layout has matched in full. The
											// copy blocks below read slots 0-7 before the clearing
											// blocks empty them; if the order were reversed, every
											// copy would read an empty stack.
											if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
												// Input items carrying a protecting enchantment are copied to the matching slot 10-17
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
																!= 0))
														&& entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														// The stack is copied so that slot 10 gets its own
														// ItemStack object rather than sharing the instance
														// held in slot 0. This matters because slot 0 is set
														// to EMPTY a few steps later.
														ItemStack _setstack = (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem()
																: ItemStack.EMPTY).copy();
														// The count is set from the slot's current count.
														// Given the check above, that is 1 for slot 0, so
														// the copy in slot 10 ends up as a single item.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever slot 10 held before is given back to the
														// player's inventory before being overwritten, so an
														// earlier result in that slot is not lost. If slot
														// 10 was empty, the copy is empty and nothing is
														// added.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														// Worked example: slot 0 holds one ERZHUANSHEXINGU
														// with a ben_ming_gu level of 1. The level is not 0,
														// so the test passes, the old slot 10 content goes
														// to the inventory, and slot 10 now holds one
														// ERZHUANSHEXINGU carrying the same enchantment.
														_menu.getSlots().get(10).set(_setstack);
														// broadcastChanges pushes the modified slots to the
														// client's view of the menu after each individual
														// write.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same rule as for slot 0, mapping slot 1 to slot
												// 11. Either enchantment at any nonzero level is
												// enough. Each getOrThrow throws if the named
												// enchantment key is missing from the registry.
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
																!= 0))
														&& entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// Slot 11's previous content goes back to the
														// player's inventory before slot 11 is replaced.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 maps to slot 12 using the same
												// two-enchantment test.
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
																!= 0))
														&& entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 3 maps to slot 13. Slots 4 to 7 below follow
												// the same pattern, so each destination is always
												// the input index plus ten.
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
																!= 0))
														&& entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
																!= 0))
														&& entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
																!= 0))
														&& entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
																!= 0))
														&& entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
																!= 0))
														&& entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Clearing starts only after all eight copy blocks
												// have run. The input stacks are then removed
												// whether or not they were copied, so an input
												// without either enchantment is consumed outright.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														// Slots 0-7 are overwritten with ItemStack.EMPTY
														// even when a copy of their stack was just placed in
														// slot 10-17.
														_menu.getSlots().get(0).set(ItemStack.EMPTY);
														_menu.getSlots().get(1).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														// Each remaining input slot is emptied in its own
														// block, and each write is broadcast separately.
														_menu.getSlots().get(2).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														_menu.getSlots().get(3).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														_menu.getSlots().get(4).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														_menu.getSlots().get(5).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														_menu.getSlots().get(6).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													if (true) {
														// Slot 7 is the last input cleared. Slot 8, the
														// recipe slot, is never written, so the recipe item
														// stays in place for later uses.
														_menu.getSlots().get(7).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
													}
												}
												{
													// Gets the scoreboard objective named by the escaped
													// string literal, creating it if needed, and sets
													// this entity's score in it to 0.
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
													// getObjective returns null when no objective with
													// that name exists yet. In that case it is created
													// here, so the first successful craft on a world
													// sets up the objective.
													if (_so == null) {
														// The objective is created as DUMMY criteria, which
														// only changes when commands or code set it. It is
														// shown as a plain integer, the true argument lets
														// its display update automatically, and the null
														// number format leaves the default formatting.
														_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													}
													// The score holder is built from the scoreboard name
													// alone, so the score is stored under the entity's
													// name rather than tied to the entity object.
													// getOrCreatePlayerScore adds the entry if it is
													// missing before the value is set to 0.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													// Each of the three blocks fetches the attached
													// PlayerVariables object, changes one field and
													// calls markSyncDirty on that same object.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// LianGuJinDu goes back to 0 after a successful
													// craft.
													_vars.LianGuJinDu = 0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// lg_ke is likewise reset to 0.
													_vars.lg_ke = 0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// GuFang is assigned the fixed value 168 rather than
													// reset to 0.
													_vars.GuFang = 168;
													_vars.markSyncDirty();
												}
												// The effect is added only on the server side, so a
												// client-side call skips it. The instance lasts 2
												// ticks with amplifier 1, and both flags are false,
												// which makes it non-ambient and hides its
												// particles.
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
	 * Returns the stack count in slot sltid of the player's open menu. The result is 0 when the
	 * entity is not a Player or when the menu does not implement MenuAccessor. An out-of-range
	 * index makes the List.get call throw instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack _setstack;
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			if (true) {
				// getItem returns the live stack in the slot, so the count read here is current
				// and not a snapshot.
				_setstack = _menu.getSlots().get(sltid).getItem();
				// An empty stack reports a count of 0, which is why the empty-slot checks in
				// execute can compare against 0 directly.
				if (_setstack != null)
					return _setstack.getCount();
			}
		}
		// This fallback also covers a null stack, so callers always receive a number and never an
		// exception for a missing menu.
		return 0;
	}
}

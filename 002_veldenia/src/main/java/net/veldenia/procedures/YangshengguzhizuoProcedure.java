/*
 * Checks a fixed ingredient layout in the player's open mod menu and, when it matches, consumes
 * the inputs and resets the crafting state. execute reads every slot through the menu accessor:
 * the player variable LianGu must be false, slot 8 must hold YANGSHENGGUGUFANG, slots 0-2 must
 * each hold exactly one of three set items, and slots 3-7 must be empty. On a match, any input
 * carrying either of two mod enchantments is copied into slot 10 plus its index, and the previous
 * occupant of that slot goes to the player's inventory. Slots 0-7 are then cleared, a scoreboard
 * score and three player variables are reset, and a brief hidden effect is applied.
 * getAmountInGUISlot is the shared count reader and returns 0 whenever no accessor menu is open.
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
 * Holds no state; both members are static, and execute is the only entry point.
 */
public class YangshengguzhizuoProcedure {
	/**
	 * Runs all checks before any write, so a mismatch at any level leaves the menu, scoreboard and
	 * variables unchanged. A non-player entity reads as ItemStack.EMPTY in every slot, so it fails
	 * the slot-8 test and nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData is called, since that call needs a real entity.
		if (entity == null)
			return;
		// recipe in slot 8, one of each ingredient in slots 0-2, slots 3-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANGSHENGGUGUFANG.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANFENGGU.get())
				&& getAmountInGUISlot(entity, 0) == 1) {
			// Each nested if adds one more slot to the required layout; if any level fails, every
			// later block is skipped.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FAN_DAI_CAO_GU.get())
					&& getAmountInGUISlot(entity, 1) == 1) {
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIU_NANG_HUA_GU.get())
						&& getAmountInGUISlot(entity, 2) == 1) {
					// An empty slot must pass two tests: its item is air and its count is 0. An
					// empty ItemStack reports both, so any real item placed in slot 3 fails here.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& getAmountInGUISlot(entity, 3) == 0) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& getAmountInGUISlot(entity, 4) == 0) {
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& getAmountInGUISlot(entity, 5) == 0) {
								if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& getAmountInGUISlot(entity, 6) == 0) {
									// Last gate. Past it, the steps run in a fixed order:
									// keep-copies, clearing, scoreboard reset, variable reset,
									// effect.
									if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& getAmountInGUISlot(entity, 7) == 0) {
										// materials with one of these enchantments are kept: copied to slots 10-17
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
												|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
											// The copy runs only inside a fresh menu check because
											// _player and _guiSlots have to be bound here; the
											// menu read is the same one the gate just tested.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
														.copy();
												// The count comes from the live slot. The gate
												// required exactly 1 in slots 0-2, so a kept
												// ingredient from those slots arrives as a single
												// item.
												_setstack.setCount(getAmountInGUISlot(entity, 0));
												// Whatever already sits in slot 10 is handed to the
												// player's inventory before being overwritten, so it
												// is not destroyed. If slot 10 is empty, only an
												// empty copy is passed.
												_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(10).getItem().copy());
												// Writes the kept copy, not the original stack, so
												// the clearing of slot 0 further down cannot affect
												// it.
												_guiSlots.getSlots().get(10).set(_setstack);
												// Pushes the changed slot contents to the client
												// side of the open menu.
												_player.containerMenu.broadcastChanges();
											}
										}
										// This is the same keep test, applied to slot 1. Each
										// enchantment level is turned into 1 or 0 and compared
										// with 1, so any level of either enchantment keeps the
										// item. getOrThrow throws if a key is not registered; that
										// would stop the method after the earlier slots were
										// already copied.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
												|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
											// Input slot i always maps to output slot 10 + i: slot
											// 1 goes to 11, slot 2 to 12, and so on up to slot 7
											// going to 17.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
														.copy();
												_setstack.setCount(getAmountInGUISlot(entity, 1));
												_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(11).getItem().copy());
												_guiSlots.getSlots().get(11).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
												|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
											// Slot 2 uses the same replace-and-return step as
											// slots 0 and 1, targeting slot 12.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
														.copy();
												_setstack.setCount(getAmountInGUISlot(entity, 2));
												_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(12).getItem().copy());
												_guiSlots.getSlots().get(12).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
												|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
											// Slot 3 follows the same pattern, with slot 13 as the
											// keep target.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.copy();
												_setstack.setCount(getAmountInGUISlot(entity, 3));
												_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(13).getItem().copy());
												_guiSlots.getSlots().get(13).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
												|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
														.copy();
												_setstack.setCount(getAmountInGUISlot(entity, 4));
												_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(14).getItem().copy());
												_guiSlots.getSlots().get(14).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
												|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.copy();
												_setstack.setCount(getAmountInGUISlot(entity, 5));
												_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(15).getItem().copy());
												_guiSlots.getSlots().get(15).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
												|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.copy();
												_setstack.setCount(getAmountInGUISlot(entity, 6));
												_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(16).getItem().copy());
												_guiSlots.getSlots().get(16).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
												|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																? 1
																: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
												ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.copy();
												_setstack.setCount(getAmountInGUISlot(entity, 7));
												_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(17).getItem().copy());
												_guiSlots.getSlots().get(17).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										// This clearing must come after the keep-copies above,
										// because they read the slots it empties. The
										// recipe in slot 8 is not touched here.
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
											// Inputs 0-7 are emptied whether or not they were
											// kept. Slot 8 and slots 10-17 are left as they are,
											// so the recipe item remains for another run.
											_guiSlots.getSlots().get(0).set(ItemStack.EMPTY);
											_guiSlots.getSlots().get(1).set(ItemStack.EMPTY);
											_guiSlots.getSlots().get(2).set(ItemStack.EMPTY);
											_guiSlots.getSlots().get(3).set(ItemStack.EMPTY);
											_guiSlots.getSlots().get(4).set(ItemStack.EMPTY);
											_guiSlots.getSlots().get(5).set(ItemStack.EMPTY);
											_guiSlots.getSlots().get(6).set(ItemStack.EMPTY);
											_guiSlots.getSlots().get(7).set(ItemStack.EMPTY);
											// A single broadcast after all eight writes sends the
											// cleared slots to the client together.
											_player.containerMenu.broadcastChanges();
										}
										{
											// The score lives on the scoreboard of the entity's
											// own level and is keyed by its scoreboard name.
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											// Looks up the objective by its literal name. The null
											// check below creates it the first time this runs in a
											// world.
											Objective _so = _sc.getObjective("中途加材料");
											// The objective is created with the dummy criterion,
											// so only code or commands change it. Its display name
											// is its own name, it renders as an integer,
											// auto-update is on, and the number format is null.
											if (_so == null)
												_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											// Creates the entry if it is missing and overwrites
											// any earlier value with 0. For example, a player
											// holding 3 ends at 0.
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
										}
										{
											// getData returns the attached variables object, and
											// the three fields are changed in place on it.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.LianGuJinDu = 0;
											_vars.lg_ke = 0;
											// GuFang is set to the fixed value 237; LianGuJinDu
											// and lg_ke above are both reset to 0.
											_vars.GuFang = 237;
											// Called once after all three writes, so one call
											// covers every changed field.
											_vars.markSyncDirty();
										}
										// Applied only on the server side. The effect is LGKE with
										// a duration of 2 ticks (one tenth of a second at 20 ticks
										// per second) and amplifier 1, so level II. Ambient is
										// false and particles are hidden.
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

	/**
	 * Returns how many items are in slot sltid of the player's open accessor menu. The gate in
	 * execute relies on it for the exact-count checks: 1 for slots 0-2 and 0 for slots 3-7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// Reads the slot once and returns its count. An empty stack gives 0 because getCount
			// reports 0 for empty stacks.
			return stack != null ? stack.getCount() : 0;
		}
		// Returns 0 when the entity is not a player or the open menu is not an accessor. execute's
		// count-1 checks on slots 0-2 then fail, so nothing is consumed.
		return 0;
	}
}

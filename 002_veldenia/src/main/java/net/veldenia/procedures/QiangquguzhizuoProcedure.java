/*
 * Checks a player's open custom menu for one exact layout and, only when it matches and the
 * player's LianGu flag is false, consumes the inputs and resets several counters. The layout is
 * the QIANGQUGUGUFANG item in slot 8, exactly one each of three set items in slots 0 to 2, and
 * slots 3 to 7 empty. Each input stack carrying either of two named enchantments is copied into
 * the output slot ten higher, after that output slot's old contents go back to the player's
 * inventory. All eight input slots are then emptied, a scoreboard score is zeroed, three player
 * variables are written and a short effect is applied on the server. getAmountInGUISlot supplies
 * every stack count, and returns 0 when the entity is not a player with a MenuAccessor menu, which
 * makes the guard fail for such entities.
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
 * Holds only static members: execute does all the work and getAmountInGUISlot is its private count
 * helper, so no instance state exists.
 */
public class QiangquguzhizuoProcedure {
	/**
	 * Acts on whatever menu the player has in containerMenu, and only while that menu implements
	 * MenuAccessor. The world argument is used only to reach the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any getData call or slot read.
		if (entity == null)
			return;
		// All conditions are joined with short-circuit and, so the flag is read first and the slot
		// reads stop at the first mismatch. Slots 0 to 2 need a count of exactly 1, so two items
		// in slot 1 fail the test. Slots 3 to 7 must hold air with count 0, that is, be empty. A
		// non-player, or a menu that is not a MenuAccessor, reads here as an empty stack, and
		// getAmountInGUISlot returns 0 for it, so the count test on slot 0 fails and nothing
		// changes.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc1 ? _menuAcc1.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIANGQUGUGUFANG.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc2 ? _menuAcc2.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.E_YUANLAOGURZHUAN.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc3 ? _menuAcc3.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DI_YU_GU.get()
				&& getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc4 ? _menuAcc4.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get()
				&& getAmountInGUISlot(entity, 2) == 1
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc5 ? _menuAcc5.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc6 ? _menuAcc6.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc7 ? _menuAcc7.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc8 ? _menuAcc8.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc9 ? _menuAcc9.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Input slots carrying a kept enchantment are copied into the matching output slot (input + 10)
			if (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc10 ? _menuAcc10.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc15 ? _menuAcc15.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The pattern test is repeated because the bindings in the condition above are out
				// of scope here. If the menu is not a MenuAccessor at this point, the copy is
				// skipped without error.
				if (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc20) {
					// The anonymous object only re-reads slot 0. copy() gives the output slot its
					// own stack, so clearing slot 0 further down does not also empty the output.
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack() {
							if (entity instanceof Player _plrSlotEnt && _plrSlotEnt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) {
								return _menuAccSlot.getSlots().get(0).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack().copy();
					// Sets the output count to the input count, which the guard has already fixed
					// at 1 for slots 0 to 2.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The old output contents are returned to the player's inventory before the
					// slot is overwritten. Swapping this line with the next would lose that stack.
					// A copy is handed over so that the stack object still in the slot is not the
					// one given back.
					_plr20.getInventory().placeItemBackInInventory(_menuAcc20.getSlots().get(10).getItem().copy());
					// Replaces the output slot contents outright rather than merging with what was
					// there; the line above has already moved that stack out.
					_menuAcc20.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents to the menu's listeners so the client sees
					// the copy.
					_plr20.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test and copy for input slot 1, written into output slot 11.
			if (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc6 ? _menuAcc6.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc11 ? _menuAcc11.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc16) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack() {
							if (entity instanceof Player _plrSlotEnt && _plrSlotEnt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) {
								return _menuAccSlot.getSlots().get(1).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack().copy();
					// The count is again 1, because the guard required exactly one item in slot 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr16.getInventory().placeItemBackInInventory(_menuAcc16.getSlots().get(11).getItem().copy());
					_menuAcc16.getSlots().get(11).set(_setstack);
					_plr16.containerMenu.broadcastChanges();
				}
			}
			// Same test and copy for input slot 2, written into output slot 12.
			if (((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc17 ? _menuAcc17.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc21 ? _menuAcc21.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc26) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack() {
							if (entity instanceof Player _plrSlotEnt && _plrSlotEnt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) {
								return _menuAccSlot.getSlots().get(2).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr26.getInventory().placeItemBackInInventory(_menuAcc26.getSlots().get(12).getItem().copy());
					_menuAcc26.getSlots().get(12).set(_setstack);
					_plr26.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 passed the guard only as empty stacks, so this block and the four after
			// it read empty stacks. Each maps input n to output n + 10, from 3 to 13 through 7 to
			// 17.
			if (((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc22 ? _menuAcc22.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc27 ? _menuAcc27.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc32) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack() {
							if (entity instanceof Player _plrSlotEnt && _plrSlotEnt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) {
								return _menuAccSlot.getSlots().get(3).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack().copy();
					// If this branch ran, the count from getAmountInGUISlot would be 0, the value
					// the guard required for slot 3.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr32.getInventory().placeItemBackInInventory(_menuAcc32.getSlots().get(13).getItem().copy());
					_menuAcc32.getSlots().get(13).set(_setstack);
					_plr32.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc28 ? _menuAcc28.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc33 ? _menuAcc33.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc38) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack() {
							if (entity instanceof Player _plrSlotEnt && _plrSlotEnt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) {
								return _menuAccSlot.getSlots().get(4).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr38.getInventory().placeItemBackInInventory(_menuAcc38.getSlots().get(14).getItem().copy());
					_menuAcc38.getSlots().get(14).set(_setstack);
					_plr38.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc34 ? _menuAcc34.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc39 ? _menuAcc39.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc44) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack() {
							if (entity instanceof Player _plrSlotEnt && _plrSlotEnt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) {
								return _menuAccSlot.getSlots().get(5).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr44.getInventory().placeItemBackInInventory(_menuAcc44.getSlots().get(15).getItem().copy());
					_menuAcc44.getSlots().get(15).set(_setstack);
					_plr44.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc40 ? _menuAcc40.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc45 ? _menuAcc45.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc50) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack() {
							if (entity instanceof Player _plrSlotEnt && _plrSlotEnt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) {
								return _menuAccSlot.getSlots().get(6).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr50.getInventory().placeItemBackInInventory(_menuAcc50.getSlots().get(16).getItem().copy());
					_menuAcc50.getSlots().get(16).set(_setstack);
					_plr50.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc46 ? _menuAcc46.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc51 ? _menuAcc51.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc56) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack() {
							if (entity instanceof Player _plrSlotEnt && _plrSlotEnt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) {
								return _menuAccSlot.getSlots().get(7).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr56.getInventory().placeItemBackInInventory(_menuAcc56.getSlots().get(17).getItem().copy());
					_menuAcc56.getSlots().get(17).set(_setstack);
					_plr56.containerMenu.broadcastChanges();
				}
			}
			// Inputs are cleared only after every output copy above, because the copies read these
			// slots. The recipe in slot 8 is not cleared here.
			if (entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc60) {
				// Setting each slot to EMPTY discards the inputs. Inputs with a kept enchantment
				// survive only as the copies placed in slots 10 to 17 above.
				_menuAcc60.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAcc60.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAcc60.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAcc60.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAcc60.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAcc60.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAcc60.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAcc60.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots, sent after the last of them is
				// set.
				_plr60.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard comes from the entity's own level, so the score changes on
				// whichever side runs this code.
				Scoreboard _sc = _ent.level().getScoreboard();
				// The same escaped string is the lookup key and, if the objective has to be
				// created below, also its display text.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
				// Create the objective on first use
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through a name-only holder.
				// It is created if absent and set to 0 either way.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Each of the three blocks fetches the attachment, writes one field and then calls
				// markSyncDirty on it.
				_vars.LianGuJinDu = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed just before the LGKE effect below is applied.
				_vars.lg_ke = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 171 rather than reset to 0 like the two fields
				// above.
				_vars.GuFang = (double) 171;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server, while the slot, scoreboard and
			// variable changes above run on whichever side calls execute. The arguments are a
			// duration of 2 ticks, amplifier 1, not ambient, and particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the stack count in slotid of the player's open MenuAccessor menu, or 0 for anything
	 * else. The guard uses it to tell exactly one item from more, and the copy blocks use it as
	 * the output count.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(slotid).getItem();
			// A null stack counts as 0, as does an empty stack, since its count is 0.
			return stack != null ? stack.getCount() : 0;
		}
		// Non-player entities and menus that are not a MenuAccessor return 0 here, so no slot is
		// read.
		return 0;
	}
}

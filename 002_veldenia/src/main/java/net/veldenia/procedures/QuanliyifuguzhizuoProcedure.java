/*
 * Checks a custom container menu for one exact arrangement of inputs and, when it matches,
 * consumes the inputs and resets the player's state. execute reads every slot through the player's
 * open MenuAccessor menu and uses getAmountInGUISlot for stack sizes. A non-player, or a player
 * with a different menu open, sees every slot as an empty stack, so the arrangement cannot match.
 * On a match, each input in slots 0 to 7 that carries either of two enchantments is first copied
 * into the slot ten higher, and then all eight inputs are cleared, so the copies must come before
 * the clear. It then zeroes a scoreboard score, resets three fields of the player's attached
 * variables, marks them for sync and, on the server only, applies a short hidden effect.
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
 * Holds no state of its own; every call re-reads the open menu and the attached player variables,
 * so the outcome depends only on what they hold at the moment of the call.
 */
public class QuanliyifuguzhizuoProcedure {
	/**
	 * world is used only to resolve enchantments by id through its registry access; entity must be
	 * a Player with a MenuAccessor menu open for any slot to be read as non-empty.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any slot, scoreboard or attached data is touched, so
		// nothing changes.
		if (entity == null)
			return;
		// LianGu must be false; slot 8 must hold QUANLIYIFUGUGUFANG in any count; slots 0 and 1
		// must each hold exactly one GONGBEIGU; slot 2 must hold exactly ten GUCAIKONGQIAO; slots
		// 3 to 7 must be empty (air with count 0). The counts are exact: two GONGBEIGU in slot 0,
		// or nine GUCAIKONGQIAO in slot 2, fails the whole test, and nothing is consumed or reset.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp9) ? _mwp9.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QUANLIYIFUGUGUFANG.get()) && ((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp13) ? _mwp13.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()) && getAmountInGUISlot(entity, 0) == 1) && ((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp21) ? _mwp21.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()) && getAmountInGUISlot(entity, 1) == 1)
				&& ((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp33) ? _mwp33.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()) && getAmountInGUISlot(entity, 2) == 10) && ((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp45) ? _mwp45.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0) && ((
						(((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp57) ? _mwp57.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0) && ((((entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp69) ? _mwp69.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0) && (((
								(entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp81) ? _mwp81.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0) && ((((entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp93) ? _mwp93.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0))) {
			// Input gu that are bound or kept on refinement failure are copied into the matching output slots
			if (((((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp107) ? _mwp107.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp113) ? _mwp113.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp124) {
				// The copy is taken while slot 0 still holds its stack. The input slots are
				// emptied only after all eight copy steps, so moving the clear earlier would make
				// every copy empty.
				ItemStack _setstack125 = (((entity instanceof Player _plr119 && _plr119.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp122) ? _mwp122.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
				// The count is read back from the same input slot, so the copy matches the input.
				// Under the guard, slot 0 holds one GONGBEIGU, so output slot 10 receives one.
				_setstack125.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in the output slot is returned to the player's inventory
				// before it is replaced, so it is not silently overwritten. The vanilla Inventory
				// method drops any part that does not fit near the player.
				_playerHasItem.getInventory().placeItemBackInInventory(_mwp124.getSlots().get(10).getItem().copy());
				// Each output slot index is the input index plus ten: 0 goes to 10, 1 to 11, and
				// so on up to 7 to 17.
				_mwp124.getSlots().get(10).set(_setstack125);
				// Pushes this one output change to the client immediately; each of the eight copy
				// steps does its own sync.
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Slot 1 gets the same test as slot 0: any nonzero level of either enchantment counts.
			// Each enchantment is looked up by id on every evaluation, and getOrThrow throws if
			// the id is not registered rather than treating the enchantment as absent.
			if (((((entity instanceof Player _plr145 && _plr145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp148) ? _mwp148.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr153 && _plr153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp156) ? _mwp156.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp167) {
				// The copy is taken from input slot 1 before the clear further down; under the
				// guard it is one GONGBEIGU.
				ItemStack _setstack168 = (((entity instanceof Player _plr162 && _plr162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp165) ? _mwp165.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
				_setstack168.setCount(getAmountInGUISlot(entity, 1));
				// Any stack already in output slot 11 is moved to the inventory first, so two
				// stacks never compete for that slot.
				_playerHasItem.getInventory().placeItemBackInInventory(_mwp167.getSlots().get(11).getItem().copy());
				// Slot 11 now holds an exact copy of input slot 1, which is about to be emptied.
				_mwp167.getSlots().get(11).set(_setstack168);
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Slot 2 uses the same enchantment test; when it passes, output slot 12 receives the
			// whole stack.
			if (((((entity instanceof Player _plr188 && _plr188.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp191) ? _mwp191.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr196 && _plr196.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp199) ? _mwp199.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp210) {
				ItemStack _setstack211 = (((entity instanceof Player _plr205 && _plr205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp208) ? _mwp208.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
				// Under the guard this count is always 10, so the copy placed in slot 12 is a
				// stack of ten GUCAIKONGQIAO.
				_setstack211.setCount(getAmountInGUISlot(entity, 2));
				// Example: if slot 12 held three items, those three go back to the inventory
				// before the ten are placed.
				_playerHasItem.getInventory().placeItemBackInInventory(_mwp210.getSlots().get(12).getItem().copy());
				_mwp210.getSlots().get(12).set(_setstack211);
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Slot 3 maps to output slot 13. The blocks for slots 4 to 7 repeat the same pattern
			// with outputs 14 to 17.
			if (((((entity instanceof Player _plr231 && _plr231.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp234) ? _mwp234.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr239 && _plr239.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp242) ? _mwp242.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp253) {
				ItemStack _setstack254 = (((entity instanceof Player _plr248 && _plr248.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp251) ? _mwp251.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
				// The count is taken from input slot 3 at the time of the copy.
				_setstack254.setCount(getAmountInGUISlot(entity, 3));
				_playerHasItem.getInventory().placeItemBackInInventory(_mwp253.getSlots().get(13).getItem().copy());
				_mwp253.getSlots().get(13).set(_setstack254);
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Input slot 4 maps to output slot 14, using the same two-enchantment test.
			if (((((entity instanceof Player _plr274 && _plr274.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp277) ? _mwp277.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr282 && _plr282.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp285) ? _mwp285.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp296) {
				ItemStack _setstack297 = (((entity instanceof Player _plr291 && _plr291.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp294) ? _mwp294.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
				_setstack297.setCount(getAmountInGUISlot(entity, 4));
				_playerHasItem.getInventory().placeItemBackInInventory(_mwp296.getSlots().get(14).getItem().copy());
				_mwp296.getSlots().get(14).set(_setstack297);
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Input slot 5 maps to output slot 15, using the same two-enchantment test.
			if (((((entity instanceof Player _plr317 && _plr317.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp320) ? _mwp320.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr325 && _plr325.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp328) ? _mwp328.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp339) {
				ItemStack _setstack340 = (((entity instanceof Player _plr334 && _plr334.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp337) ? _mwp337.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
				_setstack340.setCount(getAmountInGUISlot(entity, 5));
				_playerHasItem.getInventory().placeItemBackInInventory(_mwp339.getSlots().get(15).getItem().copy());
				_mwp339.getSlots().get(15).set(_setstack340);
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Input slot 6 maps to output slot 16, using the same two-enchantment test.
			if (((((entity instanceof Player _plr360 && _plr360.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp363) ? _mwp363.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr368 && _plr368.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp371) ? _mwp371.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp382) {
				ItemStack _setstack383 = (((entity instanceof Player _plr377 && _plr377.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp380) ? _mwp380.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
				_setstack383.setCount(getAmountInGUISlot(entity, 6));
				_playerHasItem.getInventory().placeItemBackInInventory(_mwp382.getSlots().get(16).getItem().copy());
				_mwp382.getSlots().get(16).set(_setstack383);
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Input slot 7 maps to output slot 17; this is the last copy step before the inputs
			// are cleared.
			if (((((entity instanceof Player _plr403 && _plr403.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp406) ? _mwp406.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr411 && _plr411.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp414) ? _mwp414.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp425) {
				ItemStack _setstack426 = (((entity instanceof Player _plr420 && _plr420.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp423) ? _mwp423.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
				_setstack426.setCount(getAmountInGUISlot(entity, 7));
				_playerHasItem.getInventory().placeItemBackInInventory(_mwp425.getSlots().get(17).getItem().copy());
				_mwp425.getSlots().get(17).set(_setstack426);
				_playerHasItem.containerMenu.broadcastChanges();
			}
			// Runs only after all eight copy steps. Slot 8 and outputs 10 to 17 are left as they
			// are, so the QUANLIYIFUGUGUFANG in slot 8 is not consumed.
			if (entity instanceof Player _player95 && _player95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp95) {
				// Setting an empty stack discards the input outright, so an input without either
				// enchantment leaves nothing behind anywhere.
				_mwp95.getSlots().get(0).set(ItemStack.EMPTY);
				_mwp95.getSlots().get(1).set(ItemStack.EMPTY);
				_mwp95.getSlots().get(2).set(ItemStack.EMPTY);
				_mwp95.getSlots().get(3).set(ItemStack.EMPTY);
				_mwp95.getSlots().get(4).set(ItemStack.EMPTY);
				_mwp95.getSlots().get(5).set(ItemStack.EMPTY);
				_mwp95.getSlots().get(6).set(ItemStack.EMPTY);
				_mwp95.getSlots().get(7).set(ItemStack.EMPTY);
				// Sends the cleared input slots to the client in one sync after all eight changes.
				_player95.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name on the scoreboard of its
				// current level.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its id string, which is also used as its display
				// name below.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// The objective is created on first use with dummy criteria, so the game
					// itself never changes the score; only commands or code like this do. It
					// renders as an integer and uses no custom number format.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is created if missing and set to 0 either way. forNameOnly keys it by
				// name alone, so it is tied to the name rather than to an entity reference.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// All three fields are written on the object getData returns. markSyncDirty is
				// called once after the last write, so a single sync carries all three values.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// GuFang is set to a fixed 224 whatever its previous value.
				_vars.GuFang = 224;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1 (level
			// II), with ambient and visible both false, so it shows no particles and no icon.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. For example,
	 * slot 2 holding ten items gives 10, and an empty slot gives 0 because an empty stack has
	 * count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp && _mp.getSlots().get(sltid).getItem() != null)
			return _mp.getSlots().get(sltid).getItem().getCount();
		// This fallback of 0 also covers a non-player or a foreign menu. In that case the guard's
		// count-zero tests on slots 3 to 7 pass, but its item test on slot 8 fails, so execute
		// still does nothing.
		return 0;
	}
}

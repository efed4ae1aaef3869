/*
 * Checks whether a player's open mod menu holds one fixed arrangement of items and, if it does,
 * consumes that arrangement. The arrangement is one SANZHUANSHEXINGU in slot 8, exactly one
 * ERZHUANSHEXINGU in each of slots 0 to 2, slots 3 to 7 empty, and the player's LianGu flag false.
 * When it holds, each stack in slots 0 to 7 that carries the ben_ming_gu or lian_gu_shi_bao_liu
 * enchantment is copied into the matching slot 10 to 17, and slots 0 to 7 are then cleared. It
 * then resets a scoreboard score and two player variables, sets GuFang, and applies a brief LGKE
 * effect on the server. getAmountInGUISlot supplies the slot counts for both the gate and the
 * copies.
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
 * Holds only static members and keeps no state of its own; all state it reads or writes lives in
 * the open menu, the level's scoreboard and the player's variable attachment.
 */
public class SanzhuanshexinguzhizuoProcedure {
	/**
	 * Every slot read goes through the entity's containerMenu, so the procedure only acts while a
	 * player has a menu implementing MenuAccessor open. For any other entity or menu, each slot
	 * read yields ItemStack.EMPTY, whose item is air, so the item checks in the gate fail and
	 * nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any slot or variable is read.
		if (entity == null)
			return;
		// Every term is joined by &&, so the deep nesting of parentheses does not change the
		// meaning, and evaluation stops at the first false term. The gate passes only if LianGu is
		// false, slot 8 holds SANZHUANSHEXINGU, slots 0, 1 and 2 each hold exactly one
		// ERZHUANSHEXINGU, and slots 3 to 7 hold air with count 0. For example, two
		// ERZHUANSHEXINGU stacked in slot 0 give a count of 2 and block the whole procedure, as
		// does any item left in slot 5.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& ((entity instanceof Player _plrCldSlt11 && _plrCldSlt11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt0
						? _menuSlt0.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANSHEXINGU.get()
						&& (entity instanceof Player _plrCldSlt12 && _plrCldSlt12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt2
								? _menuSlt2.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get()
								&& (getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldSlt13 && _plrCldSlt13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt5
						? _menuSlt5.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get()
				&& (getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldSlt14 && _plrCldSlt14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt8
						? _menuSlt8.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get()
				&& (getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldSlt15 && _plrCldSlt15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt11
						? _menuSlt11.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
				&& (getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldSlt16 && _plrCldSlt16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt14
						? _menuSlt14.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
				&& (getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldSlt17 && _plrCldSlt17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt17
						? _menuSlt17.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
				&& (getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldSlt18 && _plrCldSlt18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt20
						? _menuSlt20.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
				&& (getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldSlt19 && _plrCldSlt19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt23
						? _menuSlt23.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
				&& (getAmountInGUISlot(entity, 7) == 0)))))))))) {
			// Keeps slot 0's stack only if it carries either enchantment at a nonzero level; the
			// "!= 0 ? 1 : 0) == 1" form is just a boolean test. Each enchantment is found by id in
			// the world's registry access, and getOrThrow throws if that id is not registered, so
			// both enchantments must exist in the loaded data or this line fails.
			if (((entity instanceof Player _plrCldSlt110 && _plrCldSlt110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt26
					? _menuSlt26.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldSlt113 && _plrCldSlt113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt28
							? _menuSlt28.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				// Repeats the player and menu match so that both are bound for the writes below;
				// the gate has already required it to hold.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw29) {
					// Copies the stack so that slot 10 receives its own instance, independent of
					// slot 0, which is emptied further down.
					ItemStack _csColW29 = (entity instanceof Player _plrCldSlt1
							&& _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt31
									? _menuSlt31.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
					// For slot 0 the gate fixed this count at 1, so output slot 10 receives a
					// single item.
					_csColW29.setCount(getAmountInGUISlot(entity, 0));
					// Whatever sat in slot 10 is handed back to the player's inventory before it
					// is overwritten; without this step that stack would be lost. An empty slot 10
					// hands back an empty copy, which adds nothing.
					_player.getInventory().placeItemBackInInventory(_menuCOw29.getSlots().get(10).getItem().copy());
					// Places the copy into output slot 10, replacing the stack that was just
					// handed back.
					_menuCOw29.getSlots().get(10).set(_csColW29);
					// Sends the changed slots to the client so the open screen shows the new
					// contents.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep-and-move step as for slot 0, pairing input slot 1 with output slot 11;
			// each input slot i from 0 to 7 maps to output slot i + 10.
			if (((entity instanceof Player _plrCldSlt115 && _plrCldSlt115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt33
					? _menuSlt33.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldSlt118 && _plrCldSlt118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt35
							? _menuSlt35.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw37) {
					ItemStack _csColW37 = (entity instanceof Player _plrCldSlt1
							&& _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt38
									? _menuSlt38.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
					_csColW37.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menuCOw37.getSlots().get(11).getItem().copy());
					_menuCOw37.getSlots().get(11).set(_csColW37);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 to output slot 12, following the same pattern.
			if (((entity instanceof Player _plrCldSlt120 && _plrCldSlt120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt40
					? _menuSlt40.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldSlt123 && _plrCldSlt123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt42
							? _menuSlt42.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw44) {
					ItemStack _csColW44 = (entity instanceof Player _plrCldSlt1
							&& _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt45
									? _menuSlt45.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
					_csColW44.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menuCOw44.getSlots().get(12).getItem().copy());
					_menuCOw44.getSlots().get(12).set(_csColW44);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the same enchantment test and move into output slots 13 to 17;
			// the gate required these inputs to be empty when it passed.
			if (((entity instanceof Player _plrCldSlt125 && _plrCldSlt125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt47
					? _menuSlt47.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldSlt128 && _plrCldSlt128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt49
							? _menuSlt49.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw51) {
					ItemStack _csColW51 = (entity instanceof Player _plrCldSlt1
							&& _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt52
									? _menuSlt52.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
					_csColW51.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menuCOw51.getSlots().get(13).getItem().copy());
					_menuCOw51.getSlots().get(13).set(_csColW51);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldSlt130 && _plrCldSlt130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt54
					? _menuSlt54.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldSlt133 && _plrCldSlt133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt56
							? _menuSlt56.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw58) {
					ItemStack _csColW58 = (entity instanceof Player _plrCldSlt1
							&& _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt59
									? _menuSlt59.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
					_csColW58.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menuCOw58.getSlots().get(14).getItem().copy());
					_menuCOw58.getSlots().get(14).set(_csColW58);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldSlt135 && _plrCldSlt135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt61
					? _menuSlt61.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldSlt138 && _plrCldSlt138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt63
							? _menuSlt63.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw65) {
					ItemStack _csColW65 = (entity instanceof Player _plrCldSlt1
							&& _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt66
									? _menuSlt66.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
					_csColW65.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menuCOw65.getSlots().get(15).getItem().copy());
					_menuCOw65.getSlots().get(15).set(_csColW65);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldSlt140 && _plrCldSlt140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt68
					? _menuSlt68.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldSlt143 && _plrCldSlt143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt70
							? _menuSlt70.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw72) {
					ItemStack _csColW72 = (entity instanceof Player _plrCldSlt1
							&& _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt73
									? _menuSlt73.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
					_csColW72.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menuCOw72.getSlots().get(16).getItem().copy());
					_menuCOw72.getSlots().get(16).set(_csColW72);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Last of the eight blocks, moving slot 7 to slot 17; after it, each output slot whose
			// input carried either enchantment has been filled.
			if (((entity instanceof Player _plrCldSlt145 && _plrCldSlt145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt75
					? _menuSlt75.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldSlt148 && _plrCldSlt148.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt77
							? _menuSlt77.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world
									.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw79) {
					ItemStack _csColW79 = (entity instanceof Player _plrCldSlt1
							&& _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt80
									? _menuSlt80.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
					_csColW79.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menuCOw79.getSlots().get(17).getItem().copy());
					_menuCOw79.getSlots().get(17).set(_csColW79);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after the copies above, or the enchanted stacks would already be
			// gone when copied. Slot 8 is not touched here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCOw82) {
				_menuCOw82.getSlots().get(0).set(ItemStack.EMPTY);
				_menuCOw82.getSlots().get(1).set(ItemStack.EMPTY);
				_menuCOw82.getSlots().get(2).set(ItemStack.EMPTY);
				_menuCOw82.getSlots().get(3).set(ItemStack.EMPTY);
				_menuCOw82.getSlots().get(4).set(ItemStack.EMPTY);
				_menuCOw82.getSlots().get(5).set(ItemStack.EMPTY);
				_menuCOw82.getSlots().get(6).set(ItemStack.EMPTY);
				_menuCOw82.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight clears sends the emptied inputs to the
				// client.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// Uses the scoreboard of the entity's own level.
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// Creates the objective on first use as a dummy integer objective with the same
				// display name, so later calls find it by name and reuse it instead of adding a
				// duplicate.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than by the entity
				// itself, and is created if absent; either way it ends at 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
						.set(0);
			}
			{
				// Each variable change fetches the player's variable attachment and marks it dirty
				// so the new value is synced; the two blocks below follow the same pattern.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is assigned the fixed value 166, whereas the two variables before it are
				// reset to 0.
				_vars.GuFang = (double) 166;
				_vars.markSyncDirty();
			}
			// Effects are only added on the logical server, so on the client this call is skipped.
			// The instance lasts 2 ticks at amplifier 1 (level II), with both the ambient and the
			// visible flag false, so it shows no particles.
			if (entity instanceof LivingEntity _livingEntity2 && !_livingEntity2.level().isClientSide())
				_livingEntity2.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, the menu is not a MenuAccessor, or the stack is
	 * null. An empty slot also yields 0 from getCount, and the gate's "== 0" checks for slots 3 to
	 * 7 rely on that.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack _stk = _mnu.getSlots().get(sltid).getItem();
			// Guards against a null stack; in that case control falls through and the method
			// returns 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

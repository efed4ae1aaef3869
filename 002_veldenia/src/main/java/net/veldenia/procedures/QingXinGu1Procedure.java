/*
 * Runs one fixed crafting step on the player's open mod menu. It fires when the LianGu player
 * variable is false, slot 8 holds QING_XIN_GU_GU_FANG, slots 0 and 2 each hold exactly one
 * E_NIAN_GU, slot 1 holds exactly one SIZHUANENIANGU, and slots 3-7 are empty. execute does all
 * the matching and side effects, and getAmountInGUISlot supplies each slot count it tests. The
 * steps run in a fixed order: enchanted inputs are copied into slots 10-17, then slots 0-7 are
 * emptied, then two scoreboard objectives and three player variables are reset, and finally a
 * short LGKE effect is applied on the server. Slot 8 is only read and keeps its item.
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
 * Has only static members; all state it changes lives in the player's open menu, the level
 * scoreboard and the PLAYER_VARIABLES data attachment.
 */
public class QingXinGu1Procedure {
	/**
	 * world is used only to look up the two enchantments in the registry; entity supplies the
	 * menu, the scoreboard name and the player data. After one success, slots 0-2 are empty, so an
	 * immediate second call fails the guard and cannot consume anything twice.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is rejected before getData is called on it below.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a Player or its open
		// menu is not a MenuAccessor, and getAmountInGUISlot then returns 0. Counts in slots 0-2
		// must be exactly 1, so a stack of two E_NIAN_GU in slot 0 fails the match. Slots 3-7 must
		// be both air and count 0. The && chain short-circuits, so the slot reads happen only
		// while LianGu is false. A menu with fewer than nine slots makes get(8) throw.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_XIN_GU_GU_FANG.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_NIAN_GU.get() && getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANENIANGU.get() && getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_NIAN_GU.get() && getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))) {
			// Ingredients carrying either enchantment are copied to the matching slot 10-17 before the inputs are cleared
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				// Reached when slot 0 has either enchantment at a non-zero level. Both keys go
				// through lookupOrThrow and getOrThrow, so an enchantment absent from the registry
				// throws instead of skipping the copy. The second lookup runs only when the first
				// level is 0.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					// Slot 0 must be read here, before the clearing block further down; in the
					// reverse order it would already be empty and nothing would be kept. The copy
					// is independent of the stack that gets cleared, and its count is then set to
					// the slot's current count, which the guard fixed at 1.
					ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa2 ? _moa2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 is handed to the player's inventory before
					// being overwritten, so it is not simply replaced. Example: with an older
					// stack in slot 10 and an enchanted single E_NIAN_GU in slot 0, the older
					// stack goes to the inventory and slot 10 receives a one-item copy.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(10).getItem().copy());
					_moa.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client so the open screen shows the new
					// contents at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 1 kept in slot 11: each input slot n maps to slot n + 10, and
			// each check repeats the two registry lookups.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa2 ? _moa2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// As with slot 10, the previous contents of slot 11 return to the player's
					// inventory before the copy is placed.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(11).getItem().copy());
					_moa.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12 under the same enchantment test.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa2 ? _moa2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The old slot 12 contents go back to the inventory first, then the copy of
					// slot 2 takes its place.
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(12).getItem().copy());
					_moa.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern toward slots 13 to 17, with the same lookups
			// and the same return of the old target contents.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa2 ? _moa2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(13).getItem().copy());
					_moa.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa2 ? _moa2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(14).getItem().copy());
					_moa.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa2 ? _moa2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(15).getItem().copy());
					_moa.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa2 ? _moa2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(16).getItem().copy());
					_moa.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17, the last target; slots 10-17 are written only by these
			// blocks and are not cleared in this method.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
					ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa2 ? _moa2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_moa.getSlots().get(17).getItem().copy());
					_moa.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Runs only after all eight copy checks, because each check reads the input slots that
			// this block empties. The copies in slots 10-17 stay in place, and slot 8 is left
			// holding its item.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
				_moa.getSlots().get(0).set(ItemStack.EMPTY);
				_moa.getSlots().get(1).set(ItemStack.EMPTY);
				_moa.getSlots().get(2).set(ItemStack.EMPTY);
				_moa.getSlots().get(3).set(ItemStack.EMPTY);
				_moa.getSlots().get(4).set(ItemStack.EMPTY);
				_moa.getSlots().get(5).set(ItemStack.EMPTY);
				_moa.getSlots().get(6).set(ItemStack.EMPTY);
				_moa.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after the eight set calls pushes all the cleared slots to the
				// client together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Sets this entity's score on the objective 中途加材料1 to 0, first creating the
				// objective if the level's scoreboard does not have it yet.
				Object _ent = entity;
				int _score = 0;
				Scoreboard _sc = ((Entity) _ent).level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null) {
					// Created as a dummy objective, rendered as an integer, with a display name
					// equal to its name, display auto-update on and no number format. Later runs
					// find it and skip creation.
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score holder is built from the entity's scoreboard name, so the entry is
				// tied to that name rather than to the entity object itself.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((Entity) _ent).getScoreboardName()), _so).set(_score);
			}
			{
				// Same zero reset and on-demand creation for the second objective, 中途加材料2.
				Object _ent = entity;
				int _score = 0;
				Scoreboard _sc = ((Entity) _ent).level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((Entity) _ent).getScoreboardName()), _so).set(_score);
			}
			{
				// Each of the three blocks fetches the same PLAYER_VARIABLES attachment, changes
				// one field and calls markSyncDirty so the change is flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Unlike the two fields above, which go to 0, GuFang is set to 550.
				_vars.GuFang = 550;
				_vars.markSyncDirty();
			}
			// Applied only on the logical server. The instance lasts 2 ticks at amplifier 1 (level
			// II), with ambient and particle flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * when the entity is not a Player or a different menu is open. sltid must be a valid index
	 * into that menu's slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
			ItemStack _stk = (_moa.getSlots().get(sltid)).getItem();
			// An empty slot yields an empty stack whose count is 0; the guard's == 0 tests on
			// slots 3-7 rely on that.
			if (_stk != null)
				return _stk.getCount();
		}
		// Non-player entities and other menus end here, so every count check in the guard sees 0
		// for them.
		return 0;
	}
}

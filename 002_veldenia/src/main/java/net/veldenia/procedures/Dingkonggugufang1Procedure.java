/*
 * Runs one crafting step in a custom container screen. It checks that the player's LianGu flag is
 * false and that the open menu holds the exact slot layout. If so, it moves marked inputs aside,
 * clears the eight input slots and resets progress state. Slots are read through the player's
 * containerMenu cast to VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies counts for
 * those same slots. Inputs with either of two custom enchantments are copied into paired slots ten
 * positions higher, and this copying must run before the clear. Afterwards two scoreboard scores
 * and three player variables are set, and a short effect is applied on the server.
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
 * Holds only static members and no state, so callers invoke execute directly.
 */
public class Dingkonggugufang1Procedure {
	/**
	 * Makes no changes unless every slot check passes. The world argument is used only to look up
	 * enchantment holders through its registry access, while the scoreboard comes from the
	 * entity's own level. If the entity is not a player with a MenuAccessor menu, slot 8 reads as
	 * ItemStack.EMPTY, whose item is not the recipe item, so nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData or any slot access would dereference it.
		if (entity == null)
			return;
		// recipe item in slot 8, exactly one of each ingredient in slots 0-2, slots 3-7 empty
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == (false)) && (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
				? _mnu.getSlots().get(8).getItem()
				: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.DINGKONGGUGUFANG.get()) && (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.SIZHUANYUMAOGU.get()) && ((getAmountInGUISlot(entity, 0)) == (1))
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.SANZHUANYUMAOGU.get()) && ((getAmountInGUISlot(entity, 1)) == (1))
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.ERZHUANYUMAOGU.get()) && ((getAmountInGUISlot(entity, 2)) == (1))
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 3)) == (0))
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 4)) == (0))
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 5)) == (0))
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 6)) == (0))
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem()) == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 7)) == (0))) {
			// inputs enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept: copied into slots 10-17
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
					? _mnu0.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
							? _mnu0.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) && entity instanceof Player _playerHasItem3 && _playerHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem3) {
				// The copy is taken while slot 0 still holds its item; the clear further down
				// empties slot 0, so moving this block after it would copy an empty stack.
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from getAmountInGUISlot on the same slot, and the outer check
				// already forced it to 1, so a single ingredient in slot 0 becomes a one-item
				// stack in slot 10.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is copied back into the player's inventory
				// first, so the overwrite on the next line does not discard it.
				_playerHasItem3.getInventory().placeItemBackInInventory(_menuHasItem3.getSlots().get(10).getItem().copy());
				// Slot.set stores the prepared copy in slot 10; slot 0 itself is left untouched
				// until the clear below.
				_menuHasItem3.getSlots().get(10).set(_setstack);
				// broadcastChanges sends the updated contents of the open menu to the client right
				// after this slot changes.
				_playerHasItem3.containerMenu.broadcastChanges();
			}
			// Same two-enchantment test as for slot 0, now on slot 1; a nonzero level of either
			// enchantment is enough, whatever the exact level. getOrThrow throws if either
			// enchantment key is absent from the world's registry, so both ids must be registered
			// for this method to run at all.
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
					? _mnu0.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
							? _mnu0.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) && entity instanceof Player _playerHasItem8 && _playerHasItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem8) {
				// As with slot 0, the copy from slot 1 is built before the clear further down
				// removes the source item.
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's previous content returns to the inventory before the slot 1 copy
				// replaces it, in the same return-then-overwrite order used for slot 10.
				_playerHasItem8.getInventory().placeItemBackInInventory(_menuHasItem8.getSlots().get(11).getItem().copy());
				_menuHasItem8.getSlots().get(11).set(_setstack);
				_playerHasItem8.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
					? _mnu0.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
							? _mnu0.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) && entity instanceof Player _playerHasItem13 && _playerHasItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem13) {
				// Slot 2 maps to slot 12, and this offset of ten between source and target holds
				// for each of the eight blocks, from slot 0 to 10 through slot 7 to 17.
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// Slot 12's old item is returned to the inventory before the slot 2 copy is
				// stored, so no existing item is lost.
				_playerHasItem13.getInventory().placeItemBackInInventory(_menuHasItem13.getSlots().get(12).getItem().copy());
				_menuHasItem13.getSlots().get(12).set(_setstack);
				_playerHasItem13.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
					? _mnu0.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
							? _mnu0.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) && entity instanceof Player _playerHasItem18 && _playerHasItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem18) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// Slot 13 is handled like slot 10: its old content goes back to the inventory
				// before the copy from slot 3 is stored.
				_playerHasItem18.getInventory().placeItemBackInInventory(_menuHasItem18.getSlots().get(13).getItem().copy());
				_menuHasItem18.getSlots().get(13).set(_setstack);
				_playerHasItem18.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
					? _mnu0.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
							? _mnu0.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) && entity instanceof Player _playerHasItem23 && _playerHasItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem23) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_playerHasItem23.getInventory().placeItemBackInInventory(_menuHasItem23.getSlots().get(14).getItem().copy());
				_menuHasItem23.getSlots().get(14).set(_setstack);
				_playerHasItem23.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
					? _mnu0.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
							? _mnu0.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) && entity instanceof Player _playerHasItem28 && _playerHasItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem28) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_playerHasItem28.getInventory().placeItemBackInInventory(_menuHasItem28.getSlots().get(15).getItem().copy());
				_menuHasItem28.getSlots().get(15).set(_setstack);
				_playerHasItem28.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
					? _mnu0.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
							? _mnu0.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) && entity instanceof Player _playerHasItem33 && _playerHasItem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem33) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_playerHasItem33.getInventory().placeItemBackInInventory(_menuHasItem33.getSlots().get(16).getItem().copy());
				_menuHasItem33.getSlots().get(16).set(_setstack);
				_playerHasItem33.containerMenu.broadcastChanges();
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
					? _mnu0.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu0
							? _mnu0.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) && entity instanceof Player _playerHasItem38 && _playerHasItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem38) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// The last pair, slot 7 to slot 17, follows the same order, and its broadcast
				// finishes the copy phase before any input slot is cleared.
				_playerHasItem38.getInventory().placeItemBackInInventory(_menuHasItem38.getSlots().get(17).getItem().copy());
				_menuHasItem38.getSlots().get(17).set(_setstack);
				_playerHasItem38.containerMenu.broadcastChanges();
			}
			// consume the inputs
			if (entity instanceof Player _playerClearSlots && _playerClearSlots.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuClearSlots) {
				// Each input slot 0 to 7 is set to ItemStack.EMPTY, while slot 8 with the recipe
				// item and the copies in slots 10 to 17 stay in place.
				_mnuClearSlots.getSlots().get(0).set(ItemStack.EMPTY);
				_mnuClearSlots.getSlots().get(1).set(ItemStack.EMPTY);
				_mnuClearSlots.getSlots().get(2).set(ItemStack.EMPTY);
				_mnuClearSlots.getSlots().get(3).set(ItemStack.EMPTY);
				_mnuClearSlots.getSlots().get(4).set(ItemStack.EMPTY);
				_mnuClearSlots.getSlots().get(5).set(ItemStack.EMPTY);
				_mnuClearSlots.getSlots().get(6).set(ItemStack.EMPTY);
				_mnuClearSlots.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied slots to the client
				// together.
				_playerClearSlots.containerMenu.broadcastChanges();
			}
			{
				// Objectives are looked up by name on the entity's level scoreboard and created on
				// first use, so the reset below never targets a missing objective.
				Scoreboard scoreboard = entity.level().getScoreboard();
				Objective objective = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				if (objective == null) {
					// A missing objective is added with the DUMMY criterion, integer rendering,
					// display auto-update on and no number format, so only commands or code change
					// its scores.
					objective = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER,
							true, null);
				}
				// The score is keyed by the entity's scoreboard name rather than the entity
				// object, and it is created if absent before being set to 0.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).set(0);
			}
			{
				// The second objective goes through the same find-or-create step as the first, and
				// this entity's score in it also ends at 0.
				Scoreboard scoreboard = entity.level().getScoreboard();
				Objective objective = scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (objective == null) {
					objective = scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER,
							true, null);
				}
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).set(0);
			}
			{
				// getData returns the entity's attached PlayerVariables instance, so the three
				// separate fetches below all write to one object.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				// LianGuJinDu is reset to 0 and flagged with markSyncDirty before the next
				// variable is touched.
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is also reset to 0 here, just before the LGKE effect is applied at the
				// end.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 483, whatever its previous value was.
				_vars.GuFang = 483;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side of a living entity. The
			// MobEffectInstance uses a duration of 2 ticks, amplifier 1 (level II), and false for
			// both the ambient and visible flags.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor. An empty slot also yields 0,
	 * because ItemStack.EMPTY reports count 0. sltid must be a valid index into getSlots(), since
	 * List.get throws otherwise.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack stack = _mnu.getSlots().get(sltid).getItem();
			// A null stack is treated as count 0, the same as an empty slot.
			return (stack != null ? stack.getCount() : 0);
		}
		return 0;
	}
}

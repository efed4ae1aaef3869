/*
 * Runs one step of a refining recipe in a custom menu: when the player's LianGu flag is false,
 * slot 8 holds the SIZHUANQIANGLIANGU_GU_FANG item and slots 0-7 hold exactly the required inputs,
 * the inputs are consumed. Before slots 0-7 are emptied, any input carrying either of two
 * enchantments is copied into the output slot ten places higher, and that output slot's previous
 * contents go back to the player's inventory. After that, two scoreboard objectives are zeroed for
 * the entity, two player variables are reset, GuFang is set to 596 and a short LGKE effect is
 * applied on the server. Each slot read goes through the player's open container and falls back to
 * an empty stack, so a non-player, or a player with another menu open, changes nothing.
 * getAmountInGUISlot supplies the slot counts for both the guard and the copies.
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
 * Procedure for the menu behind VeldeniaModMenus.MenuAccessor. Input slots are 0-7, slot 8 holds
 * the SIZHUANQIANGLIANGU_GU_FANG item, and slots 10-17 receive copies.
 */
public class SizhuanqianglianguGuFang1Procedure {
	/**
	 * Needs a world whose registry access holds both veldenia enchantments. Once the guard passes,
	 * lookupOrThrow and getOrThrow throw instead of returning nothing if either is missing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any player data or menu is touched.
		if (entity == null)
			return;
		// Conditions short-circuit from left to right, so a true LianGu flag stops evaluation
		// before any slot is read. Slots 0 and 1 must each hold exactly one QIANGLIAN_GU_3, slot 2
		// exactly one QIANGLIAN_GU, and slots 3-7 must be air with count 0. For example, two
		// QIANGLIAN_GU_3 in slot 0 give a count of 2, which fails the == 1 test, so every slot
		// stays as it was. Without the expected menu, slot 8 reads ItemStack.EMPTY, whose item is
		// air, so the whole test is false.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANQIANGLIANGU_GU_FANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIANGLIAN_GU_3.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem()
						: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.QIANGLIAN_GU_3.get()
						&& getAmountInGUISlot(entity, 1) == 1
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem()
						: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.QIANGLIAN_GU.get()
						&& getAmountInGUISlot(entity, 2) == 1
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem()
						: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem()
						: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem()
						: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem()
						: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem()
						: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Input Gu carrying ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to output slots 10-17
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
				// Re-binds the menu as _menu so its slots can be written. The guard only passes
				// when this same instanceof test holds, so the branch is entered whenever the
				// enchantment check matched.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A copy is taken because slot 0 is emptied later at the clearing step, and
					// the output needs its own stack.
					ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy();
					// The count comes from the same slot, so it equals the copied stack's own
					// count. Under the guard, slot 0 holds 1, so the output gets a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// before being overwritten, so an earlier result is not lost.
					// placeItemBackInInventory drops anything that does not fit.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Slot.set replaces the output slot's contents outright, so this must come
					// after the old contents were returned on the line above.
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots to the client right after each copy.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test as for slot 0, applied to slot 1. A match is copied into slot
			// 11, keeping the rule that output index equals input index plus ten.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
				// Slot 1's copy follows the same order as slot 0: copy, set count, return the old
				// slot 11 contents, overwrite, broadcast.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2's block: an enchanted QIANGLIAN_GU here is mirrored into slot 12.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 through 7 follow the identical pattern, mapping to output slots 13 through
			// 17.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing runs after all eight copy blocks because each copy reads its input slot;
			// clearing first would copy empty stacks. Slot 8, holding the recipe item, is not part
			// of this clearing.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight sets sends the emptied input slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			// Both objectives are keyed by the entity's scoreboard name, which for a player is the
			// player name.
			Entity ent = entity;
			Scoreboard scoreboard = ent.level().getScoreboard();
			// getObjective returns null when no objective of that name exists. The branch below
			// then creates it on first use with the DUMMY criterion, integer rendering and a
			// display name equal to its internal name.
			Objective objective = scoreboard.getObjective("中途加材料1");
			if (objective == null) {
				objective = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// forNameOnly keys the score by name alone, and getOrCreatePlayerScore adds an entry
			// if none exists. The value becomes 0 whatever it was before.
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
			// The second objective is handled exactly like the first: created if absent, then its
			// score is set to 0 for this entity.
			Entity ent1 = entity;
			Scoreboard scoreboard1 = ent1.level().getScoreboard();
			Objective objective1 = scoreboard1.getObjective("中途加材料2");
			if (objective1 == null) {
				objective1 = scoreboard1.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			scoreboard1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent1.getScoreboardName()), objective1).set(0);
			// The player variables are read from the entity's attached data; the three fields
			// below are doubles.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGuJinDu = 0.0;
			_vars.lg_ke = 0.0;
			// GuFang is set to the fixed value 596.0 each time the recipe succeeds, regardless of
			// its previous value.
			_vars.GuFang = 596.0;
			// Called once, after all three writes, to flag the changed data for synchronization.
			_vars.markSyncDirty();
			// The effect lasts 2 ticks at amplifier 1, with ambient off and particles hidden. It
			// is added only when the level is not client side, and only for living entities.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor, or 0 for a
	 * non-player or any other menu. An empty slot holds ItemStack.EMPTY, whose count is 0, which
	 * is how the guard checks slots 3-7 with == 0. sltid must be a valid index into getSlots(),
	 * otherwise get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// This is the same menu test execute uses, so both always agree on whether the slots are
		// readable.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// Null guard on the stack before getCount; a non-null empty stack still reports 0.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// Fallback when the entity is not a player or the open menu is of another type.
		return 0;
	}
}

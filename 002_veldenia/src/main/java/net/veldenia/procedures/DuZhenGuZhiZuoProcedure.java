/*
 * Consumes ingredients in a slotted menu once it holds a valid recipe. The player's LianGu flag
 * must be off. Slot 8 must hold the recipe item, slots 0 to 2 exactly one each of three named
 * items, and slots 3 to 7 nothing. Before the inputs are cleared, each input stack that carries
 * either of two named enchantments is copied into the output slot ten higher, and whatever that
 * output held is first returned to the player's inventory. The step then zeroes a scoreboard score
 * and two player variables, sets GuFang to 47, marks each change for sync and applies a short LGKE
 * effect.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own: all input comes through execute's arguments and the player's open
 * menu, so callers need no setup or call order.
 */
public class DuZhenGuZhiZuoProcedure {
	/**
	 * Reads the menu through the entity cast to Player, and uses world only to look up the two
	 * enchantments by registry key. Every check and write reads containerMenu again, so they all
	 * act on whatever menu is open at call time.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing, since every later step dereferences entity.
		if (entity == null)
			return;
		// The whole recipe check is one expression. The flag must be false, slot 8 must hold the
		// recipe item, slots 0 to 2 must each hold exactly one of their named items, and slots 3
		// to 7 must be air with a count of 0. A non-player, or a player with some other menu,
		// reads ItemStack.EMPTY, whose item is air, so the slot 8 test fails and nothing happens.
		// For example, two honeycombs in slot 2 give a count of 2, not 1, and the step is skipped.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU_GU_FANG.get()
						&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHOU_PI_FEI_CHONG.get() && getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHOU_PI_GU.get() && getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == Items.HONEYCOMB && getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Slot 0 qualifies if either veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is
			// at a nonzero level. The || skips the second lookup when the first already matches.
			// Each getOrThrow throws if its key is absent from the enchantment registry.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
				// The outer check already required a player with this menu type, so this pattern
				// test serves to bind _player and _mawp for the writes below.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
					ItemStack copyresult = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The copy keeps the stack's enchantments and other components. The count is
					// set from the same slot, so it stays as it was, which the outer check fixed
					// at 1 for slot 0.
					copyresult.setCount(getAmountInGUISlot(entity, 0));
					// Whatever output slot 10 held goes back to the player's inventory before the
					// slot is overwritten on the next line, so it is not discarded. By the
					// library's usual behaviour, anything that does not fit is dropped at the
					// player.
					_player.getInventory().placeItemBackInInventory(_mawp.getSlots().get(10).getItem().copy());
					// Input slot i maps to output slot i + 10, so slot 0 feeds slot 10 and slot 7
					// feeds slot 17.
					_mawp.getSlots().get(10).set(copyresult);
					// Sends the changed slots to the client. Each copy block broadcasts on its
					// own, and the clearing step broadcasts once more afterwards.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test and copy as for slot 0, here from input slot 1 into output
			// slot 11, with the count again fixed at 1 by the outer check.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
					ItemStack copyresult = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					copyresult.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_mawp.getSlots().get(11).getItem().copy());
					_mawp.getSlots().get(11).set(copyresult);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 feeds output slot 12 by the same test. Its honeycomb carries over only
			// if it has one of the two enchantments.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
					ItemStack copyresult = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					copyresult.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mawp.getSlots().get(12).getItem().copy());
					_mawp.getSlots().get(12).set(copyresult);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slots 3 to 7 feed output slots 13 to 17 by the same pattern. The outer check
			// already required these inputs to be empty by both item and count.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
					ItemStack copyresult = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					copyresult.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mawp.getSlots().get(13).getItem().copy());
					_mawp.getSlots().get(13).set(copyresult);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 into slot 14, same pattern.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
					ItemStack copyresult = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					copyresult.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mawp.getSlots().get(14).getItem().copy());
					_mawp.getSlots().get(14).set(copyresult);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 into slot 15, same pattern.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
					ItemStack copyresult = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					copyresult.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mawp.getSlots().get(15).getItem().copy());
					_mawp.getSlots().get(15).set(copyresult);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 into slot 16, same pattern.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
					ItemStack copyresult = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					copyresult.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mawp.getSlots().get(16).getItem().copy());
					_mawp.getSlots().get(16).set(copyresult);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 into slot 17, the last of the eight copy blocks, which run in slot order
			// before any input is cleared.
			if (((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
					ItemStack copyresult = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					copyresult.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mawp.getSlots().get(17).getItem().copy());
					_mawp.getSlots().get(17).set(copyresult);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears slots 0 to 7. The recipe in slot 8 is left in place. Any
			// enchanted copies were written to slots 10 to 17 before this step.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
				_mawp.getSlots().get(0).set(ItemStack.EMPTY);
				_mawp.getSlots().get(1).set(ItemStack.EMPTY);
				_mawp.getSlots().get(2).set(ItemStack.EMPTY);
				_mawp.getSlots().get(3).set(ItemStack.EMPTY);
				_mawp.getSlots().get(4).set(ItemStack.EMPTY);
				_mawp.getSlots().get(5).set(ItemStack.EMPTY);
				_mawp.getSlots().get(6).set(ItemStack.EMPTY);
				_mawp.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			// Reached only by the player from the outer check. The scoreboard comes from the
			// entity's own level rather than from the world argument.
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料");
			// On first use the objective is created as a dummy criterion with integer display and
			// the same text as its display name, so later calls find it by name.
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
						true, null);
			// The score is keyed by the entity's scoreboard name alone and set to 0 each time the
			// step runs, whatever it held before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			{
				// Each of the three blocks fetches the player's attachment, changes one field and
				// marks it dirty so the new value is synced to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Unlike the two fields above, which are reset to 0.0, GuFang is set to the fixed
				// value 47.0.
				_vars.GuFang = 47.0;
				_vars.markSyncDirty();
			}
			// The effect is applied only on the server side, for 2 ticks at amplifier 1 (shown as
			// level II), not ambient and with no particles.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the open menu, or 0 when the entity is not a
	 * player with this menu type. An empty slot also gives 0, which is how the recipe check tests
	 * slots 3 to 7. An index past the end of the slot list throws from List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mawp) {
			ItemStack _stack = _mawp.getSlots().get(sltid).getItem();
			// A null stack falls through to the same 0 as a missing menu.
			if (_stack != null)
				return _stack.getCount();
		}
		return 0;
	}
}

/*
 * Checks the player's open menu for one exact arrangement of items and, when it matches, consumes
 * the inputs and resets several pieces of per-player progress. execute reads every slot through
 * VeldeniaModMenus.MenuAccessor and takes stack counts from getAmountInGUISlot, so both see the
 * same menu. A match needs the LianGu player variable to be false, XUEBAOGUGUFANG in slot 8,
 * BING_BAO_GU x1, XUEQIGU x1 and GUCAIXIANXUE x64 in slots 0-2, and slots 3-7 empty. On a match it
 * mirrors some inputs into slots 10-17, clears slots 0-7, zeroes two scoreboard objectives, resets
 * player variables and applies the LGKE effect, in that order.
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
 * Holds only static members, so callers use execute directly and keep no instance or state between
 * calls.
 */
public class XuebaoguzhizuoProcedure {
	/**
	 * Any entity may be passed in, but only a Player whose containerMenu implements MenuAccessor
	 * can match. For any other entity every slot read falls back to ItemStack.EMPTY, whose item is
	 * never XUEBAOGUGUFANG, so nothing changes. world is used only to look up the two enchantments
	 * in its registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any slot, scoreboard or variable is touched.
		if (entity == null)
			return;
		// Every clause must hold and && stops at the first failure, so later slots are not read
		// once one fails. Counts must be exact: slot 2 holding 63 or a stack above 64 GUCAIXIANXUE
		// fails, as does 2 BING_BAO_GU in slot 0. Slots 3-7 must show the air item and a count of
		// 0 together. Slot 8 is checked only for its item, never for its count, and it is not
		// cleared later, so it is kept after the craft. If LianGu is true, the whole craft is
		// skipped.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
				? _ma.getSlots().get(8).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUEBAOGUGUFANG.get()
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.BING_BAO_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.XUEQIGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
						&& getAmountInGUISlot(entity, 2) == 64)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Input items enchanted as ben ming gu or marked to be kept are copied to output slots 10-17
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				// The pattern test runs again here because pattern variables from the outer
				// condition are not in scope. If the menu changed in between, the copy is skipped.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					// The stack is copied so that the later clearing of slot 0 does not also empty
					// the stack now placed in slot 10.
					ItemStack _setstack = (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy());
					// The count is set from getAmountInGUISlot, which reads the same slot. For
					// slot 0 that is 1, given the check above.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held goes back into the player's inventory before
					// the slot is overwritten. Without this step, an earlier output left in slot
					// 10 would be lost.
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
					// Writes straight into the slot rather than merging, so slot 10 ends up
					// holding exactly the copied input.
					_ma.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client so the screen shows the moved stack at
					// once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 is mirrored into slot 11 by the same steps: test for either enchantment,
			// copy, return the old slot 11 contents, then overwrite.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns any earlier output in slot 11 to the player before the slot is
					// replaced.
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
					_ma.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 follows the same rule into slot 12. Given the recipe check, the copy carries
			// all 64 GUCAIXIANXUE if the stack has either enchantment.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The old contents of slot 12 go to the inventory first, so a full output slot
					// is not lost.
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
					_ma.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3-7 passed the empty check above, so these blocks test stacks that showed the
			// air item with a count of 0. They keep the same slot-to-output mapping, input n to
			// slot n+10.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Any stack in slot 13 is handed back before the overwrite, as in the blocks
					// above.
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
					_ma.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14 under the same enchantment test.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
					_ma.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15 under the same enchantment test.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
					_ma.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16 under the same enchantment test.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
					_ma.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17, the last output slot this method writes.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					ItemStack _setstack = (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
					_ma.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// The inputs are cleared only after all eight mirror steps. Clearing first would
				// make every copy above read an empty stack. Slot 8 and outputs 10-17 are left as
				// they are.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
					_ma.getSlots().get(0).set(ItemStack.EMPTY);
					_ma.getSlots().get(1).set(ItemStack.EMPTY);
					_ma.getSlots().get(2).set(ItemStack.EMPTY);
					_ma.getSlots().get(3).set(ItemStack.EMPTY);
					_ma.getSlots().get(4).set(ItemStack.EMPTY);
					_ma.getSlots().get(5).set(ItemStack.EMPTY);
					_ma.getSlots().get(6).set(ItemStack.EMPTY);
					_ma.getSlots().get(7).set(ItemStack.EMPTY);
					// A single sync covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// The objective is looked up by name and created on first use as a dummy,
				// integer-rendered objective, so this step works on a fresh world.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name, not the entity itself, and
				// forced to 0 whatever its earlier value.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective gets the same create-if-missing and zeroing steps under its
				// own name.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Resets this player's entry to 0, as done for the first objective.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The variables are changed in place on the entity's attached data and then
				// flagged, so markSyncDirty must follow the writes for the client copy to update.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both restart at 0.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 261 on every successful craft.
				_vars.GuFang = 261;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. A client-side call leaves the entity
			// without it, while scores and variables above are still changed.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. Any
	 * other entity or menu gives 0, so a slot check against 0 passes for such callers, while the
	 * checks against 1 and 64 fail.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			// sltid indexes straight into getSlots(), so callers pass only slot numbers the menu
			// has. This method handles values 0-7.
			ItemStack stk = _ma.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// Also reached when the slot returns null, which counts as 0 items.
		return 0;
	}
}

/*
 * Checks the player's open menu for one fixed recipe layout and, if it matches while the player's
 * LianGu flag is false, uses up the inputs and resets the player's crafting state. Every slot read
 * goes through the player's current containerMenu cast to VeldeniaModMenus.MenuAccessor. For a
 * non-player, or a player with another menu open, every slot reads as an empty stack, so the slot
 * 8 test fails and nothing happens. On a match, inputs in slots 0-7 that carry either of two
 * veldenia enchantments are first moved to slots 10-17. Then slots 0-7 are cleared, a scoreboard
 * score and two player variables are set to 0, GuFang is set to 336, and a short LGKE effect is
 * applied on the server. getAmountInGUISlot supplies the stack counts that both the recipe check
 * and the copies rely on.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its helper.
 */
public class Sanzhuanjunhaogu2Procedure {
	/**
	 * Returns nothing. world is used only for registry access to resolve the two enchantment keys,
	 * while every value read or written belongs to entity, its open menu or its attached
	 * variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity leaves everything unchanged; the getData call in the condition below would
		// otherwise fail on it.
		if (entity == null)
			return;
		// Recipe: formula in slot 8, one JUN_HAO_GU_2 each in slots 0-2, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((((entity instanceof Player _pfp6 && _pfp6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6)
						? _mp6.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANJUNHAOGUGUFANG.get())) && ((((entity instanceof Player _pfp10 && _pfp10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp10)
								? _mp10.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.JUN_HAO_GU_2.get())) && ((Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 0)) == 1)
				&& (((((entity instanceof Player _pfp17 && _pfp17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp17)
						? _mp17.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JUN_HAO_GU_2.get())) && ((Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 1)) == 1))
				&& (((((entity instanceof Player _pfp24 && _pfp24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp24)
						? _mp24.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JUN_HAO_GU_2.get())) && ((Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 2)) == 1))
				&& (((((entity instanceof Player _pfp31 && _pfp31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp31)
						? _mp31.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) && ((Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 3)) == 0))
				&& (((((entity instanceof Player _pfp38 && _pfp38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp38)
						? _mp38.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) && ((Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 4)) == 0))
				&& (((((entity instanceof Player _pfp45 && _pfp45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp45)
						? _mp45.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) && ((Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 5)) == 0))
				&& (((((entity instanceof Player _pfp52 && _pfp52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp52)
						? _mp52.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) && ((Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 6)) == 0))
				&& (((((entity instanceof Player _pfp59 && _pfp59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp59)
						? _mp59.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) && ((Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 7)) == 0))) {
			// Inputs that are bound or marked to be kept are copied to the matching slot 10-17 before clearing
			if (((((entity instanceof Player _pfp68 && _pfp68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp68)
					? _mp68.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pfp73 && _pfp73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp73)
							? _mp73.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				// The enchantment lookups above use getOrThrow, so if either veldenia enchantment
				// is missing from the registry, the call throws before any slot is changed. This
				// copy has to run before slots 0-7 are cleared further down; in the other order it
				// would copy an empty stack.
				if (entity instanceof Player _plrCldSwpnEnch6 && _plrCldSwpnEnch6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots6) {
					// The copy keeps the stack's components, including the enchantment that opened
					// this branch, so the stack placed in slot 10 still carries it.
					ItemStack itemstack = _slots6.getSlots().get(0).getItem().copy();
					// The count is read back from slot 0 through getAmountInGUISlot. The recipe
					// check required exactly 1 there, so a kept input arrives in slot 10 as a
					// single item.
					itemstack.setCount(Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 0));
					// The stack already in slot 10 goes back to the player's inventory before the
					// set on the next line, so it is not overwritten and lost. Vanilla
					// placeItemBackInInventory drops whatever does not fit.
					_plrCldSwpnEnch6.getInventory().placeItemBackInInventory(_slots6.getSlots().get(10).getItem().copy());
					_slots6.getSlots().get(10).set(itemstack);
					// Sends the changed slots to the client at once. Each keep branch broadcasts
					// on its own, whether or not the others run.
					_plrCldSwpnEnch6.containerMenu.broadcastChanges();
				}
			}
			// Same keep test for slot 1, with its target at slot 11. The kept slot is always the
			// input slot plus 10.
			if (((((entity instanceof Player _pfp88 && _pfp88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp88)
					? _mp88.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pfp93 && _pfp93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp93)
							? _mp93.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plrCldSwpnEnch10 && _plrCldSwpnEnch10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots10) {
					ItemStack itemstack = _slots10.getSlots().get(1).getItem().copy();
					// Count comes from slot 1, which the recipe check fixed at 1.
					itemstack.setCount(Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 1));
					// The old stack in slot 11 is returned to the inventory first, as for slot 10.
					_plrCldSwpnEnch10.getInventory().placeItemBackInInventory(_slots10.getSlots().get(11).getItem().copy());
					_slots10.getSlots().get(11).set(itemstack);
					_plrCldSwpnEnch10.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 is kept into slot 12 under the same two enchantment tests.
			if (((((entity instanceof Player _pfp108 && _pfp108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp108)
					? _mp108.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pfp113 && _pfp113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp113)
							? _mp113.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plrCldSwpnEnch14 && _plrCldSwpnEnch14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots14) {
					ItemStack itemstack = _slots14.getSlots().get(2).getItem().copy();
					itemstack.setCount(Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 2));
					// Returns slot 12's previous stack to the inventory before replacing it.
					_plrCldSwpnEnch14.getInventory().placeItemBackInInventory(_slots14.getSlots().get(12).getItem().copy());
					_slots14.getSlots().get(12).set(itemstack);
					_plrCldSwpnEnch14.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 is tested in the same way, with its target at slot 13.
			if (((((entity instanceof Player _pfp128 && _pfp128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp128)
					? _mp128.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pfp133 && _pfp133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp133)
							? _mp133.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plrCldSwpnEnch18 && _plrCldSwpnEnch18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots18) {
					ItemStack itemstack = _slots18.getSlots().get(3).getItem().copy();
					itemstack.setCount(Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 3));
					// The previous stack in slot 13 goes back to the inventory before the set.
					_plrCldSwpnEnch18.getInventory().placeItemBackInInventory(_slots18.getSlots().get(13).getItem().copy());
					_slots18.getSlots().get(13).set(itemstack);
					_plrCldSwpnEnch18.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 is tested in the same way, with its target at slot 14.
			if (((((entity instanceof Player _pfp148 && _pfp148.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp148)
					? _mp148.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pfp153 && _pfp153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp153)
							? _mp153.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plrCldSwpnEnch22 && _plrCldSwpnEnch22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots22) {
					ItemStack itemstack = _slots22.getSlots().get(4).getItem().copy();
					itemstack.setCount(Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 4));
					_plrCldSwpnEnch22.getInventory().placeItemBackInInventory(_slots22.getSlots().get(14).getItem().copy());
					_slots22.getSlots().get(14).set(itemstack);
					_plrCldSwpnEnch22.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 is tested in the same way, with its target at slot 15.
			if (((((entity instanceof Player _pfp168 && _pfp168.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp168)
					? _mp168.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pfp173 && _pfp173.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp173)
							? _mp173.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plrCldSwpnEnch26 && _plrCldSwpnEnch26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots26) {
					ItemStack itemstack = _slots26.getSlots().get(5).getItem().copy();
					itemstack.setCount(Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 5));
					_plrCldSwpnEnch26.getInventory().placeItemBackInInventory(_slots26.getSlots().get(15).getItem().copy());
					_slots26.getSlots().get(15).set(itemstack);
					_plrCldSwpnEnch26.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 is tested in the same way, with its target at slot 16.
			if (((((entity instanceof Player _pfp188 && _pfp188.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp188)
					? _mp188.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pfp193 && _pfp193.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp193)
							? _mp193.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plrCldSwpnEnch30 && _plrCldSwpnEnch30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots30) {
					ItemStack itemstack = _slots30.getSlots().get(6).getItem().copy();
					itemstack.setCount(Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 6));
					_plrCldSwpnEnch30.getInventory().placeItemBackInInventory(_slots30.getSlots().get(16).getItem().copy());
					_slots30.getSlots().get(16).set(itemstack);
					_plrCldSwpnEnch30.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 is tested in the same way, with its target at slot 17, the last of the kept
			// range.
			if (((((entity instanceof Player _pfp208 && _pfp208.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp208)
					? _mp208.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pfp213 && _pfp213.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp213)
							? _mp213.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plrCldSwpnEnch34 && _plrCldSwpnEnch34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots34) {
					ItemStack itemstack = _slots34.getSlots().get(7).getItem().copy();
					itemstack.setCount(Sanzhuanjunhaogu2Procedure.getAmountInGUISlot(entity, 7));
					_plrCldSwpnEnch34.getInventory().placeItemBackInInventory(_slots34.getSlots().get(17).getItem().copy());
					_slots34.getSlots().get(17).set(itemstack);
					_plrCldSwpnEnch34.containerMenu.broadcastChanges();
				}
			}
			// Clearing runs only after all eight keep checks, so a kept input survives only as its
			// copy in slots 10-17 and every other input is consumed. Slot 8, which holds the
			// SANZHUANJUNHAOGUGUFANG item, is not touched here and stays in the menu.
			if (entity instanceof Player _plrCldItem38 && _plrCldItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots38) {
				ItemStack itemstack = ItemStack.EMPTY;
				_slots38.getSlots().get(0).set(itemstack);
				ItemStack itemstack38 = ItemStack.EMPTY;
				_slots38.getSlots().get(1).set(itemstack38);
				ItemStack itemstack39 = ItemStack.EMPTY;
				_slots38.getSlots().get(2).set(itemstack39);
				ItemStack itemstack40 = ItemStack.EMPTY;
				_slots38.getSlots().get(3).set(itemstack40);
				ItemStack itemstack41 = ItemStack.EMPTY;
				_slots38.getSlots().get(4).set(itemstack41);
				ItemStack itemstack42 = ItemStack.EMPTY;
				_slots38.getSlots().get(5).set(itemstack42);
				ItemStack itemstack43 = ItemStack.EMPTY;
				_slots38.getSlots().get(6).set(itemstack43);
				ItemStack itemstack44 = ItemStack.EMPTY;
				_slots38.getSlots().get(7).set(itemstack44);
				// One broadcast after all eight sets sends the emptied input slots to the client
				// together.
				_plrCldItem38.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard comes from the entity's own level, so the score written here
				// belongs to that level's scoreboard.
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// Creates the dummy objective on first use. Without it, getOrCreatePlayerScore
				// below would get a null objective on a world where the objective does not exist
				// yet.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, not by the entity object,
				// and is reset to 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable change is followed by markSyncDirty so the attachment's new value
				// is flagged for syncing. Skipping that call would leave the client holding the
				// old value.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 in the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				// GuFang receives the fixed value 336, held as a double, unlike the two zero
				// resets above.
				double _setval = 336;
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = _setval;
				_vars.markSyncDirty();
			}
			// The effect is added only when the living entity's level is not client side. On a
			// client-side call the slots and variables above still change, but no effect is
			// applied.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide()) {
				// Duration is 2 ticks and amplifier is 1, which shows in game as level II. Ambient
				// and visible are both false, so the effect shows no particles.
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a player or
	 * its open menu is not a MenuAccessor. An empty stack also reports 0, which is why the recipe
	 * check pairs each air test with a count of 0. For example, a slot holding three items returns
	 * 3, and the recipe check then fails its test for exactly 1.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _pl) {
			AbstractContainerMenu _mnu = _pl.containerMenu;
			if (_mnu instanceof VeldeniaModMenus.MenuAccessor _extAcc) {
				// Reads the slot live from the current menu on every call, so two calls can differ
				// if the slot changed in between.
				ItemStack stk = _extAcc.getSlots().get(sltid).getItem();
				// The null test covers a slot that hands back null. Any real stack, including
				// ItemStack.EMPTY, reports its own count.
				return stk == null ? 0 : stk.getCount();
			}
		}
		// This fallback is the same 0 an empty slot gives, so a caller cannot tell "no matching
		// menu" apart from "empty slot".
		return 0;
	}
}

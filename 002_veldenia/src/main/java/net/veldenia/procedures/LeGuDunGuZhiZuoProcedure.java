/*
 * Runs a fixed crafting check on the player's open custom menu and, when it passes, moves marked
 * inputs to output slots, empties the input grid and resets several per-player values. execute
 * first requires the player variable LianGu to be false, slot 8 to hold LE_GU_DUN_GU_GU_FANG,
 * slots 0 to 2 to each hold exactly one specific item, and slots 3 to 7 to be empty. Each input
 * slot i from 0 to 7 whose stack carries either of two mod enchantments is then copied into output
 * slot i + 10. Slots 0 to 7 are cleared only after all eight copy checks have run. The scoreboard,
 * player variables and a status effect are set last, and getAmountInGUISlot supplies every stack
 * count read along the way.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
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
 * Holds only static methods and keeps no state between calls; execute is the entry point.
 */
public class LeGuDunGuZhiZuoProcedure {
	/**
	 * Does nothing for a null entity. For any entity that is not a Player with a MenuAccessor menu
	 * open, every slot read falls back to ItemStack.EMPTY, whose item is air, so the slot 8 test
	 * fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All ten tests are joined with &&, so evaluation stops at the first failure and no slot
		// changes unless every test holds. An empty slot passes the slot 3 to 7 tests because an
		// empty stack reports the air item and a count of 0. Example: if slot 0 holds two
		// YU_GU_GU, the count is 2, the == 1 test fails and the whole method does nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LE_GU_DUN_GU_GU_FANG.get()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_GU_GU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YU_GU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.PAN_SHI_GU.get() && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// A stack counts as marked when getEnchantmentLevel returns a nonzero level for
			// veldenia:ben_ming_gu or for veldenia:lian_gu_shi_bao_liu; because of ||, the second
			// lookup runs only when the first level is 0. lookupOrThrow and getOrThrow throw
			// rather than return a default when the registry or either enchantment key is absent
			// from the world's registry access. The trailing pattern match binds player and menu
			// for use in the body.
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? true
					: false) == true
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? true
							: false) == true) && (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu)) {
				// The copy must be taken before slots 0 to 7 are cleared below. Otherwise the copy
				// would be of an empty stack.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The count comes from getAmountInGUISlot rather than a constant. After the gate,
				// slots 0 to 2 each hold exactly 1, so a copy taken from one of those slots has
				// count 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sat in output slot 10 is handed back to the player's inventory
				// before it is overwritten, so a marked stack from an earlier run is not erased.
				// The vanilla method drops anything that does not fit, and an empty output slot
				// hands back only an empty copy.
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
				// Input slot i always goes to output slot i + 10, so slot 0 maps to 10 and slot 7
				// maps to 17.
				menu.getSlots().get(10).set(_setstack);
				// Sends the changed slots to the client right away, once for each marked input.
				player.containerMenu.broadcastChanges();
			}
			// Same marked-stack test as for slot 0, now read from slot 1; each slot gets its own
			// pair of registry lookups.
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? true
					: false) == true
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? true
							: false) == true) && (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu)) {
				// Same steps as for slot 0: copy the input, return the old output, then set the
				// new output, with input slot 1 going to output slot 11.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
				menu.getSlots().get(11).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? true
					: false) == true
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? true
							: false) == true) && (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu)) {
				// Input slot 2 goes to output slot 12, in the same copy, return and set order.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
				menu.getSlots().get(12).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? true
					: false) == true
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? true
							: false) == true) && (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu)) {
				// Input slot 3 goes to output slot 13; the count set below is whatever
				// getAmountInGUISlot reports for slot 3.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
				menu.getSlots().get(13).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? true
					: false) == true
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? true
							: false) == true) && (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu)) {
				// Input slot 4 goes to output slot 14, following the same order as the blocks
				// above.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
				menu.getSlots().get(14).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? true
					: false) == true
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? true
							: false) == true) && (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu)) {
				// Input slot 5 goes to output slot 15, following the same order as the blocks
				// above.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
				menu.getSlots().get(15).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? true
					: false) == true
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? true
							: false) == true) && (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu)) {
				// Input slot 6 goes to output slot 16, following the same order as the blocks
				// above.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
				menu.getSlots().get(16).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? true
					: false) == true
					|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? true
							: false) == true) && (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu)) {
				// Input slot 7 goes to output slot 17, the last of the eight input-to-output
				// pairs.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
				menu.getSlots().get(17).set(_setstack);
				player.containerMenu.broadcastChanges();
			}
			// Clearing starts at slot 0 and runs through slot 7. The recipe slot 8 is
			// not set here.
			if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu) {
				// Slots 0 and 1 share one pattern-matched block, while each later slot gets its
				// own block; the effect is the same either way.
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu) {
				menu.getSlots().get(2).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu) {
				menu.getSlots().get(3).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu) {
				menu.getSlots().get(4).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu) {
				menu.getSlots().get(5).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu) {
				menu.getSlots().get(6).set(ItemStack.EMPTY);
			}
			// One broadcastChanges after the last clear sends all eight emptied slots together.
			if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menu) {
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				player.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name taken from this entity.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its exact name string. If none exists, one is
				// created with the dummy criterion and shown as an integer, so the set below never
				// meets a null objective.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Resets this entity's score in that objective to 0, creating the score entry
				// first when it does not exist yet.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable is written on the object returned by getData and then followed by
				// markSyncDirty, which flags that attachment for syncing after the change.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is zeroed on every successful run, whatever value it held before.
				_vars.LianGuJinDu = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed the same way, with its own fetch and its own sync flag.
				_vars.lg_ke = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 117 on every successful run, regardless of its
				// previous value.
				_vars.GuFang = (double) 117;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server side. It lasts 2 ticks at amplifier
			// 1, is not ambient, and has visible set to false, so no particles show.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player, for any other kind of menu and for a null stack. An empty stack
	 * also yields 0, which the slot 3 to 7 tests rely on. Example: a slot holding three items
	 * gives 3, so the == 1 test in execute fails for it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor accessor) {
			var stack = accessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

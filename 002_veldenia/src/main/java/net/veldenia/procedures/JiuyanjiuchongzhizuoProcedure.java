/*
 * Checks a fixed crafting layout in the player's open mod menu and, when it matches and the
 * player's LianGu flag is false, uses up the inputs and resets progress state. execute reads slots
 * 0-8 through the menu accessor, and the private helper getAmountInGUISlot supplies each slot's
 * stack count. On a match, input stacks carrying one of two mod enchantments are first copied into
 * output slots 10-17. Then input slots 0-7 are emptied, two scoreboard scores and three player
 * variables are reset, and a short mob effect is applied. The order matters: the copies must be
 * taken while the inputs still hold their items, so they have to run before the clearing step.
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
 * Holds no state of its own; everything it reads or writes lives in the player's open menu, the
 * world scoreboard and the player's attached variables.
 */
public class JiuyanjiuchongzhizuoProcedure {
	/**
	 * Runs the whole check-and-consume step in one call; the world argument is used only to reach
	 * the enchantment registry. Nothing happens unless the player's LianGu flag is false and every
	 * slot condition below holds. For a non-Player entity, or a menu that is not a MenuAccessor,
	 * each slot reads as ItemStack.EMPTY and each count as 0. Slot 8 then cannot hold the required
	 * recipe item, so the call ends without changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guard placed before getData and the slot reads, which all dereference the entity.
		if (entity == null)
			return;
		// Recipe: slot 8 holds the recipe, slots 0-2 one ingredient each, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plrSlotAt0 && _plrSlotAt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna0 ? mna0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIUYANJIUCHONGGUFANG.get())
				&& ((entity instanceof Player _plrSlotAt1 && _plrSlotAt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna1 ? mna1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QI_XIANG_JIU_CHONG.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrSlotAt1 && _plrSlotAt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna1 ? mna1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QI_XIANG_JIU_CHONG.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrSlotAt2 && _plrSlotAt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna2 ? mna2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WAWANSHOUWANGLANGYAN.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrSlotAt3 && _plrSlotAt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna3 ? mna3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrSlotAt4 && _plrSlotAt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna4 ? mna4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrSlotAt5 && _plrSlotAt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna5 ? mna5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrSlotAt6 && _plrSlotAt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna6 ? mna6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrSlotAt7 && _plrSlotAt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna7 ? mna7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Input items carrying either enchantment are copied to the matching slot 10-17 before the inputs are cleared
			if (((((entity instanceof Player _plrSlotAt0 && _plrSlotAt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna0 ? mna0.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotAt1 && _plrSlotAt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna1 ? mna1.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					// Takes a copy of input slot 0 because slot 0 is set to EMPTY further down,
					// and the output slot must not share the input's stack object.
					ItemStack _setstack = (entity instanceof Player _plrSlotAt2 && _plrSlotAt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna2 ? mna2.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.copy();
					// Count read back through the helper; the recipe check requires exactly one
					// item in slots 0-2, so this is 1. For example, one enchanted ingredient in
					// slot 0 becomes a one-item stack in slot 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever output slot 10 already held is handed back to the player's
					// inventory first, so the set on the next line does not destroy an item kept
					// from an earlier run.
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
					// set replaces the slot content outright rather than merging it with what was
					// there.
					menuAccessor.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client's view of the menu after each
					// copy.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 1 into output slot 11. Each enchantment holder is looked up
			// afresh with getOrThrow, which throws if the key is missing from the registry.
			// Because of the short-circuit OR, the second lookup runs only when the first
			// enchantment's level is zero.
			if (((((entity instanceof Player _plrSlotAt1 && _plrSlotAt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna1 ? mna1.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotAt2 && _plrSlotAt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna2 ? mna2.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					// Copy of input slot 1, taken before the inputs are cleared, for the same
					// reason as the slot 0 block.
					ItemStack _setstack = (entity instanceof Player _plrSlotAt3 && _plrSlotAt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna3 ? mna3.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
					menuAccessor.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2, the single WAWANSHOUWANGLANGYAN ingredient, goes to output slot 12
			// when it carries either enchantment.
			if (((((entity instanceof Player _plrSlotAt2 && _plrSlotAt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna2 ? mna2.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotAt3 && _plrSlotAt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna3 ? mna3.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotAt4 && _plrSlotAt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna4 ? mna4.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
					menuAccessor.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3-7 follow the same pattern, mapping input slot n to output slot n+10. The
			// recipe check above required these inputs to be empty.
			if (((((entity instanceof Player _plrSlotAt3 && _plrSlotAt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna3 ? mna3.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotAt4 && _plrSlotAt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna4 ? mna4.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotAt5 && _plrSlotAt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna5 ? mna5.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
					menuAccessor.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 4 to output slot 14, with the old content of slot 14 returned to the
			// inventory first.
			if (((((entity instanceof Player _plrSlotAt4 && _plrSlotAt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna4 ? mna4.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotAt5 && _plrSlotAt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna5 ? mna5.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotAt6 && _plrSlotAt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna6 ? mna6.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
					menuAccessor.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 5 to output slot 15, tested against the same two enchantments.
			if (((((entity instanceof Player _plrSlotAt5 && _plrSlotAt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna5 ? mna5.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotAt6 && _plrSlotAt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna6 ? mna6.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotAt7 && _plrSlotAt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna7 ? mna7.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
					menuAccessor.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 6 to output slot 16.
			if (((((entity instanceof Player _plrSlotAt6 && _plrSlotAt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna6 ? mna6.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotAt7 && _plrSlotAt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna7 ? mna7.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotAt8 && _plrSlotAt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna8 ? mna8.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
					menuAccessor.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Last copy block, input slot 7 to output slot 17. It and every block above must
			// finish before the clearing below, or they would copy empty stacks.
			if (((((entity instanceof Player _plrSlotAt7 && _plrSlotAt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna7 ? mna7.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotAt8 && _plrSlotAt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna8 ? mna8.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (entity instanceof Player _plrSlotAt9 && _plrSlotAt9.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna9 ? mna9.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
					menuAccessor.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears inputs 0-7 only after all the copies are done. Slot 8 is not touched, so the
			// recipe item stays in place, and outputs 10-17 keep what was copied into them.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight sets sends the cleared inputs to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The first of two blocks that reset a per-player scoreboard score; the second
				// block does the same for the second objective name.
				Entity entityToModify = entity;
				Scoreboard _sc = entityToModify.level().getScoreboard();
				// Looks up the objective by name and, on first use, creates it as a dummy integer
				// objective whose display name equals its name.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than the entity
				// object, and is set to 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entityToModify.getScoreboardName()), _so).set(0);
			}
			{
				Entity entityToModify = entity;
				Scoreboard _sc = entityToModify.level().getScoreboard();
				// Second objective, created and zeroed the same way as the first.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entityToModify.getScoreboardName()), _so).set(0);
			}
			{
				// getData returns the player's attached variables object, and its fields are
				// changed in place.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Progress and lg_ke go back to 0; GuFang is set to 231.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 231;
				// Called once after all three writes, so a single mark covers the whole batch.
				_vars.markSyncDirty();
			}
			// Skipped on the client, so the effect is added only to the server-side entity. It
			// lasts 2 ticks with amplifier 1, is not ambient, and its false visibility flag hides
			// the particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a Player, when the menu is not a MenuAccessor, or when the slot's stack is
	 * null. An empty slot gives 0 from getCount, which the empty-slot checks in execute rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Same Player and MenuAccessor test used for every slot read in execute, so counts and
		// items always come from the same menu.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
			ItemStack stack = mna.getSlots().get(sltid).getItem();
			// Null guard on the slot's stack; a null stack falls through to the final return.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for every case that is not a Player with a MenuAccessor menu or that has no
		// stack, so callers comparing with 0 treat it as empty.
		return 0;
	}
}

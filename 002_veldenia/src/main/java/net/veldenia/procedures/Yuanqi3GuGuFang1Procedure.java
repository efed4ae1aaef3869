/*
 * Consumes a fixed set of inputs from the player's open mod menu and resets several progress
 * values. The inputs are only taken when the player's LianGu flag is false, slot 8 holds
 * YUANQI_3_GU_GU_FANG, slots 0 and 1 each hold exactly one HU_GU_3, slot 2 holds exactly one
 * ZHAOQI_GU, and slots 3 to 7 are empty. Before slots 0 to 7 are cleared, any input with either of
 * two enchantments is copied into slot index plus ten, and that slot's old stack is first handed
 * to the player's inventory. Afterwards it zeroes two scoreboard scores and two player variables,
 * sets GuFang, and applies a short LGKE effect on the server.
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
 * Holds no state of its own. Every read and write goes through the player's current containerMenu
 * and the PLAYER_VARIABLES attachment, so the results depend on whichever menu is open when
 * execute runs.
 */
public class Yuanqi3GuGuFang1Procedure {
	/**
	 * Reads each slot again from the live menu on every check instead of caching it. Because of
	 * this, the order of the steps below decides which contents each step sees.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Leaves early on null, because every later branch calls methods on entity.
		if (entity == null)
			return;
		// For an entity that is not a player, or a player whose menu is not a MenuAccessor, every
		// slot reads as ItemStack.EMPTY. An empty slot 8 never matches the recipe item, so nothing
		// happens. Empty slots compare equal to Blocks.AIR.asItem() and count 0, which is how
		// slots 3 to 7 are tested. Example: two HU_GU_3 in slot 0 fail the check, because
		// getAmountInGUISlot(entity, 0) returns 2, not 1.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(8)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_3_GU_GU_FANG.get()) && ((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(0)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3.get()
				&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(1)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(2)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHAOQI_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 4) == 0)
										&& ((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 5) == 0)
												&& ((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																&& getAmountInGUISlot(entity, 6) == 0)
														&& ((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																		&& getAmountInGUISlot(entity, 7) == 0)) {
			// Inputs carrying ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to the matching slot 10-17
			if ((((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(0)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(0)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Pattern-matches the menu again, because the bindings from the outer condition
				// are not in scope here. The copy and swap below need direct access to the slots.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack so that slot 10 gets its own instance. Slot 0 is emptied
					// later, and the two slots must not share one stack.
					ItemStack _setstack = (entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(0)).getItem() : ItemStack.EMPTY).copy();
					// Sets the copy's count to slot 0's current count. The outer check has already
					// fixed that count at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Hands slot 10's previous stack to the player's inventory before it is
					// overwritten. Without this, whatever sat in slot 10 would be lost when set
					// replaces it.
					_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(10)).getItem().copy());
					(_menu.getSlots().get(10)).set(_setstack);
					// Sends the changed slot contents to the client so the open screen shows the
					// new slot 10 at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Applies the same two-enchantment test to slot 1 and pairs it with slot 11. Here the
			// player-and-menu match is part of the condition itself, not a nested if.
			if (((((entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(1)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(1)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Builds a separate copy of slot 1's stack, with slot 1's count, so that clearing
				// slot 1 later leaves slot 11 untouched.
				ItemStack _setstack = (entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(1)).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Moves the old slot 11 content into the inventory first, for the same reason as
				// slot 10.
				_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(11)).getItem().copy());
				(_menu.getSlots().get(11)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Tests slot 2, the ZHAOQI_GU input, and pairs it with slot 12.
			if (((((entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(2)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(2)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copies slot 2's stack, whose count the outer check has fixed at 1.
				ItemStack _setstack = (entity instanceof Player _plr119 && _plr119.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(2)).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// Gives the previous slot 12 stack back to the player before it is replaced.
				_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(12)).getItem().copy());
				(_menu.getSlots().get(12)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Tests slot 3 and pairs it with slot 13, following the same index-plus-ten mapping.
			if (((((entity instanceof Player _plr129 && _plr129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr130 && _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copies slot 3 for slot 13, using slot 3's own count.
				ItemStack _setstack = (entity instanceof Player _plr142 && _plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// The old slot 13 stack goes to the inventory before slot 13 is set.
				_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(13)).getItem().copy());
				(_menu.getSlots().get(13)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Tests slot 4 and pairs it with slot 14.
			if (((((entity instanceof Player _plr152 && _plr152.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr153 && _plr153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copies slot 4 for slot 14.
				ItemStack _setstack = (entity instanceof Player _plr165 && _plr165.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(4)).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				// Returns the previous slot 14 stack to the player before it is overwritten.
				_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(14)).getItem().copy());
				(_menu.getSlots().get(14)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Tests slot 5 and pairs it with slot 15.
			if (((((entity instanceof Player _plr175 && _plr175.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr176 && _plr176.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copies slot 5 for slot 15.
				ItemStack _setstack = (entity instanceof Player _plr188 && _plr188.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(5)).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				// Returns the previous slot 15 stack to the player before it is overwritten.
				_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(15)).getItem().copy());
				(_menu.getSlots().get(15)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Tests slot 6 and pairs it with slot 16.
			if (((((entity instanceof Player _plr198 && _plr198.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr199 && _plr199.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copies slot 6 for slot 16.
				ItemStack _setstack = (entity instanceof Player _plr211 && _plr211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(6)).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				// Returns the previous slot 16 stack to the player before it is overwritten.
				_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(16)).getItem().copy());
				(_menu.getSlots().get(16)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Tests slot 7 and pairs it with slot 17. This is the last input slot the outer
			// condition covers.
			if (((((entity instanceof Player _plr221 && _plr221.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr222 && _plr222.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copies slot 7 for slot 17.
				ItemStack _setstack = (entity instanceof Player _plr234 && _plr234.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? (_menu2.getSlots().get(7)).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// Returns the previous slot 17 stack to the player before it is overwritten.
				_player.getInventory().placeItemBackInInventory((_menu.getSlots().get(17)).getItem().copy());
				(_menu.getSlots().get(17)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Clears the eight input slots, which consumes the ingredients. This must run after
			// all the copy blocks above, since they read slots 0 to 7. Slot 8, which holds the
			// recipe item, is left in place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
				(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
				// Syncs the cleared slots to the client in one broadcast after all eight writes.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Looks up an objective on the entity's level scoreboard by its escaped name.
				Entity _ent = entity;
				// Uses the scoreboard of the level the entity is in.
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective of that name exists yet, which is
				// why the check below is needed.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
				// Creates the objective when it is missing. It is a dummy criterion with integer
				// rendering, and its display name equals its internal name. This ensures the score
				// write below has an objective to target.
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Keys the score by the entity's scoreboard name through ScoreHolder.forNameOnly
				// and sets it to 0, creating the entry if it does not exist.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Repeats the same lookup, create and reset steps for a second objective whose
				// name differs only in its last character.
				Entity _ent = entity;
				// Uses the same level scoreboard as the first objective.
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the second objective, which may also be absent.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
				// Creates the second objective with the same settings as the first if it is
				// missing.
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Resets this player's score on the second objective to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Fetches the player's attached variables. The same attachment supplied the LianGu
				// flag in the entry condition.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0.0.
				_vars.LianGuJinDu = 0.0;
				// markSyncDirty flags the attachment so the changed values are sent to the client.
				// Each of the three variable blocks calls it after writing.
				_vars.markSyncDirty();
			}
			{
				// Fetches the attachment again for the next write.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets lg_ke to 0.0.
				_vars.lg_ke = 0.0;
				// Marks the attachment for sync after the lg_ke change.
				_vars.markSyncDirty();
			}
			{
				// Fetches the attachment for the GuFang write.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Stores the fixed value 568.0 in GuFang.
				_vars.GuFang = 568.0;
				// Marks the attachment for sync after the GuFang change.
				_vars.markSyncDirty();
			}
			// Adds the effect only on the server side, for 2 ticks at amplifier 1 (level 2), not
			// ambient and without visible particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * for any other entity or menu type. sltid must be a valid index into the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Uses the same player-and-menu match as execute, so both methods agree on which menu they
		// read.
		if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// Reads the slot's current stack. An empty slot yields ItemStack.EMPTY, whose count is
			// 0.
			ItemStack stack = (_menu.getSlots().get(sltid)).getItem();
			// Returns the count only when getItem gave a non-null stack.
			if (stack != null)
				return stack.getCount();
		}
		// Falls back to 0 for non-players, other menu types and null stacks. As a result, all of
		// these count the same as an empty slot.
		return 0;
	}
}

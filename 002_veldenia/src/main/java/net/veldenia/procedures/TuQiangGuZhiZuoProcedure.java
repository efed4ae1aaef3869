/*
 * Checks a fixed set of ingredients in the player's open custom menu and, on a match, consumes
 * them and resets the player's progress state. execute reads slot 8 as a required item and slots 0
 * to 7 as ingredient slots, taking each count from getAmountInGUISlot. Every slot read goes
 * through the player's current containerMenu, so the procedure acts only while that menu is open.
 * On a match it first copies any ingredient carrying either of two named enchantments into slots
 * 10 to 17, then clears slots 0 to 7, then zeroes a scoreboard score, sets three player variables
 * and applies a short mob effect. Each slot write is followed by broadcastChanges so clients see
 * the new contents.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members: execute is the entry point and getAmountInGUISlot supplies the slot
 * counts it compares.
 */
public class TuQiangGuZhiZuoProcedure {
	/**
	 * Does nothing unless the entity is a Player whose open container is a
	 * VeldeniaModMenus.MenuAccessor. For any other entity, every slot read falls back to
	 * ItemStack.EMPTY and no branch fires. The menu must expose at least 18 slots (indices 0 to
	 * 17), or the slot lookups throw.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData or any menu access could throw on it.
		if (entity == null)
			return;
		// Gate: the LianGu player flag must be false and slot 8 must hold TU_QIANG_GU_GU_FANG.
		// This method only reads LianGu and never sets it. A non-player entity gets
		// ItemStack.EMPTY here, whose item is air, so it fails this test.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TU_QIANG_GU_GU_FANG.get()) {
			// Requires exactly slot 0 = one PAN_SHI_GU, slots 1 and 2 = one SHI_PI_GU each, and
			// slots 3 to 7 empty. An empty stack's item is air and its count is 0, so an empty
			// slot passes both of its checks. Example: if slot 1 holds two SHI_PI_GU,
			// getAmountInGUISlot returns 2, the test fails and nothing in the menu changes.
			if ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.PAN_SHI_GU.get() && getAmountInGUISlot(entity, 0) == 1
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_PI_GU.get() && getAmountInGUISlot(entity, 1) == 1
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_PI_GU.get() && getAmountInGUISlot(entity, 2) == 1
					&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
				// Slot 0 qualifies for copying when either enchantment has a nonzero level on it.
				// getOrThrow throws if the world's enchantment registry lacks either key. Because
				// this lookup runs before the clearing steps, a missing key aborts the procedure
				// with all ingredients still in place.
				if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
										: false) == true) {
					// Rebinds the player and the menu under new names so the slot writes below can
					// use them directly.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy gives slot 10 its own stack object instead of the same one
						// still held by slot 0.
						ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// Sets the copy's count to slot 0's live count, which the ingredient check
						// above fixes at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held is copied and handed back to the player's
						// inventory first. Without this, the set on the next line would overwrite
						// it and the item would be lost.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Ingredient slot i always maps to slot i + 10, so slot 0 lands in 10 and
						// slot 7 in 17.
						_menu.getSlots().get(10).set(_setstack);
						// Pushes the changed slot contents to the client, once per transfer.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same enchantment test for slot 1, with the same registry lookups repeated for
				// each slot.
				if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
										: false) == true) {
					// Transfers slot 1 into slot 11, returning slot 11's previous contents to the
					// player first.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test for slot 2, whose match leads to a transfer into slot 12.
				if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
										: false) == true) {
					// Returns slot 12's old contents to the player, then writes a copy of slot 2
					// sized to its live count.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 go through the same test and transfer, targeting slots 13 to 17 in
				// order.
				if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
										: false) == true) {
					// Slot 3 goes to slot 13, after slot 13's old contents are returned to the
					// inventory.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test for slot 4, whose match fills slot 14.
				if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
										: false) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test for slot 5, whose match fills slot 15.
				if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
										: false) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test for slot 6, whose match fills slot 16.
				if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
										: false) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test for slot 7, the last ingredient slot, whose match fills slot 17.
				if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
						|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true
										: false) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						// Slot 17 is the highest index this procedure writes.
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Ingredients are cleared only after all the copies above. Doing it earlier would
				// make those copies read empty stacks. Slots 0 to 7 are cleared here, and slot 8
				// is not written by this procedure.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Setting ItemStack.EMPTY replaces the slot contents, so the separate copies
					// already placed in slots 10 to 17 stay intact. Slots 0 and 1 share one
					// broadcast and each later slot gets its own.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					// Makes the clearing of slots 0 and 1 visible to the client.
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Slots 3 to 7 passed the check only when empty, and they are still set to
					// EMPTY so all eight ingredient slots end cleared.
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// After this broadcast, slots 0 to 7 are empty on both the server and the
					// client.
					_player.containerMenu.broadcastChanges();
				}
				Entity _ent = entity;
				// The scoreboard comes from the entity's own level, so the score is stored per
				// world.
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective has this name. On the first
				// successful run the objective is therefore created below.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// Creates the objective with dummy criteria, so game events never change it
					// and only commands or code do. Its display name is the same text, rendered as
					// an integer.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score entry is keyed by the entity's scoreboard name. getOrCreatePlayerScore
				// adds the entry if it is missing, so the score is 0 after every match, whether or
				// not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				{
					// Each block fetches the entity's player-variables attachment again and
					// changes a single field.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu goes back to 0.
					_vars.LianGuJinDu = 0;
					// markSyncDirty flags the attachment so the changed value is synced to the
					// client.
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is also reset to 0.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 107, not cleared to 0 like the two fields
					// above.
					_vars.GuFang = 107;
					_vars.markSyncDirty();
				}
				// The effect is added only when the level is not client-side, so the server alone
				// applies it. It lasts 2 ticks at amplifier 1, which is level 2, and is neither
				// ambient nor shown with particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open custom menu. The index must exist
	 * in the menu's slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// getItem reads the live stack, so a second call after a set sees the new contents.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The null check keeps a slot that reports no stack from throwing. An empty stack is
			// not null and reports count 0.
			if (stack != null)
				return stack.getCount();
		}
		// Returns 0 for a non-player entity or any other open menu. For such entities the three
		// ingredient slots that need a count of 1 fail in execute.
		return 0;
	}
}

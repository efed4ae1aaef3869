/*
 * Starts a crafting step in one of the mod's menus when that menu holds an exact arrangement of
 * items, and does nothing otherwise. execute reads every slot through getAmountInGUISlot and the
 * same menu lookup. Any ingredient in slots 0 to 7 that carries either of two enchantments is
 * moved to the matching slot 10 to 17, and only after that are slots 0 to 7 emptied. It then
 * resets a scoreboard score and several player variables, and applies a short effect on the
 * server. Each slot write is followed by broadcastChanges, so the client sees the new menu
 * contents.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no state of its own: everything it reads or writes lives in the entity's open menu, its
 * PLAYER_VARIABLES attachment or the level's scoreboard.
 */
public class ErhzuanBSSRgu1Procedure {
	/**
	 * Has an effect only for a Player whose containerMenu is a MenuAccessor. For any other entity,
	 * every slot read gives ItemStack.EMPTY, so the slot 8 item check cannot pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or level() could be called on it.
		if (entity == null)
			return;
		// Every clause is joined by &&, so the LianGu flag is tested first, and the first failing
		// clause stops the rest, including any further slot reads. Counts must match exactly. For
		// example, 20 of GUCAIXIANXUE in slot 1 passes, while 19 or 21 fails the whole call. Slots
		// 3 to 7 must hold air with count 0. Slot 8 only has to hold the right item, so its count
		// is never checked.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUAN_BSS_RGUGUFANG.get()
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONG_SHOU_YIN_XIE_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
						&& getAmountInGUISlot(entity, 1) == 20)
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 50)
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Ingredients in slots 0-7 carrying a kept enchantment are copied to slots 10-17
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
							|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				// These copies must run before slots 0 to 7 are cleared further down; reordering
				// them would copy empty stacks and lose the kept ingredients. getOrThrow throws if
				// either enchantment key is missing from the world's registry, which would abort
				// the call before any slot is changed.
				if (entity instanceof Player) {
					// The player and menu are matched again here, even though the outer condition
					// already required them, because these pattern variables are scoped to this
					// block.
					Player _player = (Player) entity;
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// copy() makes sure the stack placed in slot 10 is a separate object
							// from the one still in slot 0, which is emptied further down.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
							// Sets the copy's count to the live count of slot 0. Since the outer
							// check required a count of 1, the copy holds 1 item.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever slot 10 already held is copied and handed to the player's
							// inventory before set() overwrites it, so earlier contents of slot 10
							// are not simply replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
							_menu.getSlots().get(10).set(_setstack);
						}
						// Sends the changed slot to the client right after this single move,
						// rather than once at the end.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test as for slot 0, applied to slot 1. A match moves its 20 items
			// to slot 11.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
							|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				// The move for slot 1 follows the same steps as for slot 0, with the target slot
				// moved by ten (1 to 11).
				if (entity instanceof Player) {
					Player _player = (Player) entity;
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
							// The outer check guarantees 20 here, so slot 11 receives a stack of
							// 20.
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							// Any previous occupant of slot 11 goes back to the player's inventory
							// first.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
							_menu.getSlots().get(11).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 2. A match sends its 50 items to slot 12.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
							|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				// Slot 2 maps to slot 12, keeping the offset of ten.
				if (entity instanceof Player) {
					Player _player = (Player) entity;
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
							// The count copied here is the 50 that the outer condition required.
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							// Returns the current contents of slot 12 to the inventory before
							// replacing them.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
							_menu.getSlots().get(12).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 3, whose target is slot 13.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
							|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				// Slot 3 maps to slot 13, so the offset of ten holds for every pair from 0/10 to
				// 7/17.
				if (entity instanceof Player) {
					Player _player = (Player) entity;
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							// The count passed here is whatever getAmountInGUISlot reports for
							// slot 3 at this moment.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
							_menu.getSlots().get(13).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 4, with slot 14 as the target.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
							|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player) {
					Player _player = (Player) entity;
					// Slot 4's stack is copied into slot 14 by the same steps used for slot 0.
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							// Gives back the old contents of slot 14 before overwriting them.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
							_menu.getSlots().get(14).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 5, with slot 15 as the target.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
							|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player) {
					Player _player = (Player) entity;
					// Copies slot 5 into slot 15 with the count read from slot 5.
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							// Whatever slot 15 held is returned to the inventory first.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
							_menu.getSlots().get(15).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 6, with slot 16 as the target.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
							|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player) {
					Player _player = (Player) entity;
					// Copies slot 6 into slot 16 following the same pattern.
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							// Slot 16's earlier stack goes to the inventory before being replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
							_menu.getSlots().get(16).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Last enchantment test, for slot 7, with slot 17 as the target.
			if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
							|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player) {
					Player _player = (Player) entity;
					// Copies slot 7 into slot 17, the highest index written in this method.
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
									? menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							// Hands back the previous contents of slot 17 before overwriting them.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
							_menu.getSlots().get(17).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Consumes the ingredients in slots 0 to 7. The recipe in slot 8 is left
			// as it is.
			if (entity instanceof Player) {
				// Runs for every passing call, whether or not any stack was copied above.
				Player _player = (Player) entity;
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// Slots are cleared by setting ItemStack.EMPTY, so their items are removed
						// rather than returned to the player.
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
					}
					{
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
					}
					{
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
					}
					{
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
					}
					{
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
					}
					{
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
					}
					{
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
					}
					// Sends all eight cleared slots to the client in one broadcast.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Resets the score, under this player's scoreboard name, for the objective named
				// "中途加材料".
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its exact name string, so the lookup, the creation
				// and the display name must all use the same text.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// Creates the objective the first time it is missing, using the dummy
					// criterion, which the game never changes by itself, integer rendering and
					// display auto-update. The final null leaves the number format unset.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				// ScoreHolder.forNameOnly keys the score by the scoreboard name only, and
				// getOrCreatePlayerScore adds an entry when none exists, so set(0) always has a
				// target.
				ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_sa.set(0);
			}
			{
				// Each variable write is followed by markSyncDirty, so the new value of the
				// attachment is flagged to be synced to the client.
				double _setval = 0;
				// LianGuJinDu starts again from 0 each time this step succeeds.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 0;
				// lg_ke is also reset to 0.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang receives the fixed value 322, stored as a double like the other
				// variables.
				double _setval = 322;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only when the level is not client side, so only the server
			// applies it.
			if (entity instanceof LivingEntity _livingEntity2 && !_livingEntity2.level().isClientSide())
				_livingEntity2.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. For
	 * example, a slot holding 50 items returns 50. sltid must be a valid index into getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Any entity that is not a Player, or a player with some other menu open, falls through to
		// 0, so count checks against 1, 20 or 50 fail for such entities.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// Guards against a null stack. An empty slot normally holds ItemStack.EMPTY, whose
			// count is 0, so slots 3 to 7 pass their "== 0" checks.
			if (_stk != null)
				return _stk.getCount();
		}
		// 0 is also the result when no stack could be read, the same value an empty slot gives.
		return 0;
	}
}

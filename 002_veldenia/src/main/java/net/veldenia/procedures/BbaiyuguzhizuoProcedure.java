/*
 * Tests a fixed layout of items in the player's open mod menu and, on a match, turns that layout
 * into one finished crafting step. Every slot read in execute uses the same guard: the entity must
 * be a Player whose containerMenu is a VeldeniaModMenus.MenuAccessor, or the read falls back to
 * ItemStack.EMPTY, and getAmountInGUISlot reads stack counts the same way. Shared state lives
 * outside the class: the open menu's slots, the entity's PLAYER_VARIABLES attachment and the
 * level's scoreboard. Within a successful run the order is fixed: per-slot transfers to slots
 * 10-17, then clearing of slots 0-7, then the scoreboard reset, variable writes and a short LGKE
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and no fields, so every call works purely on the entity, its open menu
 * and the world it is passed.
 */
public class BbaiyuguzhizuoProcedure {
	/**
	 * Runs one crafting step on the player's open mod menu. It only acts when LianGu is false and
	 * the slot layout matches the recipe. On a match it copies inputs with either preserving
	 * enchantment to slots 10-17, empties slots 0-7, resets the progress variables and sets
	 * GuFang. An entity that is not a player, or a player whose open menu is not a MenuAccessor,
	 * sees every slot as ItemStack.EMPTY. Its slot 8 test then fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// getData is called on the entity straight after this, so a null entity has to leave
		// first; the world argument is only used later to resolve enchantment holders.
		if (entity == null)
			return;
		// Recipe in slot 8, one ingredient each in slots 0-2, slots 3-7 empty
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? ((_mnu.getSlots()).get(8)).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.BBAIYUGUGUFANG.get())
						&& ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? ((_mnu.getSlots()).get(0)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_PI_GU.get()
								&& (getAmountInGUISlot(entity, 0) == 1))
						&& ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? ((_mnu.getSlots()).get(1)).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.BAI_YU_GU.get()
								&& (getAmountInGUISlot(entity, 1) == 1))
						&& ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? ((_mnu.getSlots()).get(2)).getItem()
										: ItemStack.EMPTY).getItem() == Items.FEATHER
								&& (getAmountInGUISlot(entity, 2) == 1))
						&& ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? ((_mnu.getSlots()).get(3)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 3) == 0))
						&& ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? ((_mnu.getSlots()).get(4)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? ((_mnu.getSlots()).get(5)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? ((_mnu.getSlots()).get(6)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
										? ((_mnu.getSlots()).get(7)).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Inputs carrying either preserving enchantment are copied to the matching slot 10-17
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(0))
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								// Anonymous helper that resolves an enchantment key through the
								// level's registry access. lookupOrThrow and getOrThrow throw when
								// the registry or key is absent, so an unregistered enchantment
								// ends the call with an exception instead of counting as level 0.
								public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
									return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
								}
							}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? ((_mnu.getSlots()).get(0)).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((new Object() {
										// Second lookup, for lian_gu_shi_bao_liu, built with its
										// own anonymous helper; the level != 0 result is turned
										// into 1 or 0 and compared with 1, so any positive level
										// of either enchantment passes.
										public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
											return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
										}
									}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
											: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				// Only a copy is written to the output slot, so the source stack is not changed
				// here. The copy must run before slots 0-7 are emptied further down. If that
				// clearing moved above these blocks, there would be nothing left to copy.
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(0))
								.getItem() : ItemStack.EMPTY).copy();
				// The count comes from the live slot, and the recipe test already demanded exactly
				// 1 in slot 0. For example, one SHI_PI_GU carrying ben_ming_gu at level 2 becomes
				// a one-item copy, enchantment included, bound for slot 10.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 already holds is handed back to the player's inventory first,
				// so the overwrite on the next line does not destroy it; an empty slot yields an
				// empty copy and nothing is returned.
				_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(10).getItem().copy());
				// Slot.set replaces the output outright rather than merging stacks, which is why
				// the old content had to be moved out above.
				_slots.getSlots().get(10).set(_setstack);
				// Syncs at once so the client sees this output slot; each per-slot block sends its
				// own sync.
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test as for slot 0, applied to input slot 1; the trailing pattern
			// match binds _player and _slots for the body.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(1))
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
									return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
								}
							}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? ((_mnu.getSlots()).get(1)).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((new Object() {
										public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
											return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
										}
									}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
											: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(1))
								.getItem() : ItemStack.EMPTY).copy();
				// Count read from slot 1, which the recipe test fixed at 1 BAI_YU_GU, so the copy
				// in slot 11 holds one item.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Existing contents of output slot 11 go back to the inventory before it is
				// replaced.
				_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(11).getItem().copy());
				_slots.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer for input slot 2, the feather slot, into output slot 12.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(2))
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
									return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
								}
							}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? ((_mnu.getSlots()).get(2)).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((new Object() {
										public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
											return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
										}
									}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
											: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(2))
								.getItem() : ItemStack.EMPTY).copy();
				// Count read from slot 2, fixed at 1 by the recipe test.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// Returns the old contents of slot 12 to the player before overwriting it.
				_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(12).getItem().copy());
				_slots.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same per-slot transfer for input slot 3 into output slot 13.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(3))
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
									return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
								}
							}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? ((_mnu.getSlots()).get(3)).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((new Object() {
										public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
											return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
										}
									}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
											: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(3))
								.getItem() : ItemStack.EMPTY).copy();
				// Count from slot 3 through the same helper, so the copy gets whatever size the
				// slot holds at this moment.
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(13).getItem().copy());
				_slots.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same per-slot transfer for input slot 4 into output slot 14.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(4))
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
									return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
								}
							}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? ((_mnu.getSlots()).get(4)).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((new Object() {
										public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
											return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
										}
									}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
											: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(4))
								.getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(14).getItem().copy());
				_slots.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same per-slot transfer for input slot 5 into output slot 15.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(5))
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
									return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
								}
							}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? ((_mnu.getSlots()).get(5)).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((new Object() {
										public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
											return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
										}
									}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
											: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(5))
								.getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(15).getItem().copy());
				_slots.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same per-slot transfer for input slot 6 into output slot 16.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(6))
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
									return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
								}
							}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? ((_mnu.getSlots()).get(6)).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((new Object() {
										public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
											return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
										}
									}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
											: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(6))
								.getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(16).getItem().copy());
				_slots.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same per-slot transfer for input slot 7 into output slot 17, the last of the eight;
			// input i always maps to output i + 10.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(7))
							.getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
									return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
								}
							}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? ((_mnu.getSlots()).get(7)).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((new Object() {
										public Holder<Enchantment> getEnchantmentHolder(LevelAccessor _level, ResourceKey<Enchantment> key) {
											return _level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
										}
									}).getEnchantmentHolder(world, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
											: 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)) {
				ItemStack _setstack = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? ((_mnu.getSlots()).get(7))
								.getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_slots.getSlots().get(17).getItem().copy());
				_slots.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Runs only after all eight transfer blocks, so every copy above has already read its
			// source stack.
			if (entity instanceof Player _player12 && _player12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
				// Writing ItemStack.EMPTY consumes the inputs outright; slot 8, the recipe item,
				// is not touched here and stays in place.
				_slots.getSlots().get(0).set(ItemStack.EMPTY);
				_slots.getSlots().get(1).set(ItemStack.EMPTY);
				_slots.getSlots().get(2).set(ItemStack.EMPTY);
				_slots.getSlots().get(3).set(ItemStack.EMPTY);
				_slots.getSlots().get(4).set(ItemStack.EMPTY);
				_slots.getSlots().get(5).set(ItemStack.EMPTY);
				_slots.getSlots().get(6).set(ItemStack.EMPTY);
				_slots.getSlots().get(7).set(ItemStack.EMPTY);
				// One sync after all eight writes sends the emptied slots to the client.
				_player12.containerMenu.broadcastChanges();
			}
			{
				Entity _entWithScore = entity;
				// The same string serves as the objective's key and as its display name.
				String _objName = "中途加材料";
				Scoreboard _sc = _entWithScore.level().getScoreboard();
				// getObjective returns null when the objective does not exist yet.
				Objective _obj = _sc.getObjective(_objName);
				if (_obj == null) {
					// Created on first use with the DUMMY criterion, so only commands or code
					// change its score, and integer rendering.
					_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// ScoreHolder.forNameOnly keys the score by getScoreboardName, which for a player
				// is the player's name. The score is set to 0, not incremented, so repeated
				// successful runs keep it at 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entWithScore.getScoreboardName()), _obj).set(0);
			}
			{
				// Each of these blocks fetches the attachment, changes one field and calls
				// markSyncDirty so the change is flagged for syncing to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Progress value LianGuJinDu goes back to 0 for the next step.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is cleared to 0 alongside the progress value.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang gets the fixed value 236 on every successful run, whatever it held
				// before.
				_vars.GuFang = 236;
				_vars.markSyncDirty();
			}
			// Applied only on the server side. MobEffectInstance(LGKE, 2, 1, false, false) lasts 2
			// ticks at amplifier 1, which is level II, and is neither ambient nor shows particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. An empty slot
	 * gives 0, since ItemStack.EMPTY has count 0, and the tests for slots 3-7 rely on that.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			// Reads the stack live on each call, so counts taken during the transfers above see
			// the slots before the clearing step.
			ItemStack itemstack = ((_mnu.getSlots()).get(sltid)).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		// Fallback for non-players and other menus, matching the ItemStack.EMPTY fallback that
		// execute uses for item checks; with it every count test above fails except the == 0 ones.
		return 0;
	}
}

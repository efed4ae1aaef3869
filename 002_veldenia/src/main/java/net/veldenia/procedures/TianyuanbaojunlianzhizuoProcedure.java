/*
 * Starts a crafting run from a custom menu when the player's LianGu flag is false and the menu
 * holds an exact recipe. The recipe is the TIANYUANBAOJUNLIANGUFANG item in slot 8, one
 * TIAN_YUAN_BAO_LIAN in slot 0, seven GU_CAI_QUAN_YAN in slot 1, sixty-four GUCAIYUANSHI in slot
 * 2, and empty slots 3 to 7. On a match, execute first copies each input carrying either
 * enchantment into its partner slot (input n goes to slot n+10), then clears slots 0-7. It then
 * zeroes two scoreboard scores, rewrites three player variables and applies the LGKE effect.
 * getAmountInGUISlot supplies every stack count the checks and copies use.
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

public class TianyuanbaojunlianzhizuoProcedure {
	/**
	 * The world argument is used only for registry access in the enchantment lookups; the entity's
	 * own level supplies the scoreboard. A null entity returns at once. For a non-player entity,
	 * or a menu that is not a MenuAccessor, every slot read yields ItemStack.EMPTY, so the slot 8
	 * test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All counts must match exactly, not as minimums: 63 GUCAIYUANSHI in slot 2, or 8
		// GU_CAI_QUAN_YAN in slot 1, fails the whole test. Empty slots pass the AIR test with a
		// count of 0. The && chain short-circuits, so a player whose LianGu is already true never
		// reaches the slot reads.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIANYUANBAOJUNLIANGUFANG.get() ? true : false) == true
				&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIAN_YUAN_BAO_LIAN.get() ? true : false) == true && getAmountInGUISlot(entity, 0) == 1
				&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_QUAN_YAN.get() ? true : false) == true
				&& getAmountInGUISlot(entity, 1) == 7 && (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() ? true : false) == true
				&& getAmountInGUISlot(entity, 2) == 64
				&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() ? true : false) == true && getAmountInGUISlot(entity, 3) == 0
				&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() ? true : false) == true && getAmountInGUISlot(entity, 4) == 0
				&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() ? true : false) == true && getAmountInGUISlot(entity, 5) == 0
				&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() ? true : false) == true && getAmountInGUISlot(entity, 6) == 0
				&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() ? true : false) == true
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Inputs enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them into slots 10-17
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(new Object() {
								// Resolves an enchantment id to its registry holder through the
								// world's registry access. getOrThrow throws if the id is not
								// registered, so both enchantment ids must exist or execute fails
								// with an exception instead of returning false.
								public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
									return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
								}
							}).getEnchantmentHolder(ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((new Object() {
						// A second anonymous helper identical to the first; each of the sixteen
						// lookups builds its own instance, and the two enchantment tests are
						// joined with ||.
						public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
						}
					}).getEnchantmentHolder(ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0
							? 1
							: 0) == 1) {
				// Repeats the player and menu check so that _player and _mCurrentMenu are bound
				// inside this block; the outer condition does not bind them.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
					// The copy is taken before slot 0 is cleared further down. Without it the
					// clearing would also destroy the stack kept in slot 10.
					ItemStack _stktoremove = ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
					// Sets the copy's count to the live slot count, which is 1 here because the
					// outer condition required exactly one item in slot 0.
					_stktoremove.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 is handed back to the player's inventory
					// before being replaced, so an item kept from an earlier run is not
					// overwritten.
					_player.getInventory().placeItemBackInInventory(_mCurrentMenu.getSlots().get(10).getItem().copy());
					// The copy now occupies slot 10, and slot 0 still holds the original until the
					// clearing step.
					_mCurrentMenu.getSlots().get(10).set(_stktoremove);
					// Pushes the slot changes to the client viewing the menu; each kept input
					// triggers its own broadcast.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep pattern applied to slot 1, whose stack goes to slot 11.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
									return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
								}
							}).getEnchantmentHolder(ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
						}
					}).getEnchantmentHolder(ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
					ItemStack _stktoremove = ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
					// Count is 7 here, the exact amount the outer condition demanded for slot 1.
					_stktoremove.setCount(getAmountInGUISlot(entity, 1));
					// Slot 11's previous contents return to the player before the new copy takes
					// its place.
					_player.getInventory().placeItemBackInInventory(_mCurrentMenu.getSlots().get(11).getItem().copy());
					_mCurrentMenu.getSlots().get(11).set(_stktoremove);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep pattern applied to slot 2, whose stack goes to slot 12.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
									return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
								}
							}).getEnchantmentHolder(ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
						}
					}).getEnchantmentHolder(ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
					ItemStack _stktoremove = ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
					// Count is 64 here, a full stack, matching the outer requirement for slot 2.
					_stktoremove.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mCurrentMenu.getSlots().get(12).getItem().copy());
					_mCurrentMenu.getSlots().get(12).set(_stktoremove);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same pattern for slot 3 to slot 13, although the outer condition already
			// required slot 3 to hold AIR with a count of 0.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
									return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
								}
							}).getEnchantmentHolder(ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
						}
					}).getEnchantmentHolder(ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
					ItemStack _stktoremove = ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
					// Any copy made here would take the required count of 0.
					_stktoremove.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mCurrentMenu.getSlots().get(13).getItem().copy());
					_mCurrentMenu.getSlots().get(13).set(_stktoremove);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14; the outer condition likewise required slot 4 to be empty.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
									return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
								}
							}).getEnchantmentHolder(ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
						}
					}).getEnchantmentHolder(ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
					ItemStack _stktoremove = ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
					_stktoremove.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mCurrentMenu.getSlots().get(14).getItem().copy());
					_mCurrentMenu.getSlots().get(14).set(_stktoremove);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15, with slot 5 required empty by the outer condition.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
									return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
								}
							}).getEnchantmentHolder(ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
						}
					}).getEnchantmentHolder(ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
					ItemStack _stktoremove = ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
					_stktoremove.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mCurrentMenu.getSlots().get(15).getItem().copy());
					_mCurrentMenu.getSlots().get(15).set(_stktoremove);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16, with slot 6 required empty by the outer condition.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
									return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
								}
							}).getEnchantmentHolder(ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
						}
					}).getEnchantmentHolder(ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
					ItemStack _stktoremove = ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
					_stktoremove.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mCurrentMenu.getSlots().get(16).getItem().copy());
					_mCurrentMenu.getSlots().get(16).set(_stktoremove);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17, the last input of the eight, with slot 7 required empty by
			// the outer condition.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(
							(new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
									return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
								}
							}).getEnchantmentHolder(ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceLocation _location) {
							return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, _location));
						}
					}).getEnchantmentHolder(ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
					ItemStack _stktoremove = ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot ? _mslot.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
					_stktoremove.setCount(getAmountInGUISlot(entity, 7));
					// As in the other branches, the earlier occupant of slot 17 goes back to the
					// player first.
					_player.getInventory().placeItemBackInInventory(_mCurrentMenu.getSlots().get(17).getItem().copy());
					_mCurrentMenu.getSlots().get(17).set(_stktoremove);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume the input slots
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCurrentMenu) {
				{
					// This clearing must follow all eight keep checks, because each check reads
					// the input slot before it is emptied. Each slot receives its own copy of
					// EMPTY.
					ItemStack _setstack = ItemStack.EMPTY;
					// Slot 0 is emptied, consuming the single TIAN_YUAN_BAO_LIAN; any kept copy
					// survives in slot 10.
					_mCurrentMenu.getSlots().get(0).set(_setstack.copy());
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mCurrentMenu.getSlots().get(1).set(_setstack.copy());
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					// Slot 2 is emptied, consuming all 64 GUCAIYUANSHI.
					_mCurrentMenu.getSlots().get(2).set(_setstack.copy());
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mCurrentMenu.getSlots().get(3).set(_setstack.copy());
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mCurrentMenu.getSlots().get(4).set(_setstack.copy());
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mCurrentMenu.getSlots().get(5).set(_setstack.copy());
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mCurrentMenu.getSlots().get(6).set(_setstack.copy());
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					// Slot 8 is not in the cleared range, so the TIANYUANBAOJUNLIANGUFANG item
					// stays in place and slots 10-17 keep their copies.
					_mCurrentMenu.getSlots().get(7).set(_setstack.copy());
				}
				// A single broadcast covers all eight slot writes, since set alone does not send
				// anything to the client here.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard comes from the entity's own level rather than the world argument.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its exact name and created on first use with the
				// DUMMY criterion, integer rendering and that same name as display text. Later
				// calls reuse it.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through forNameOnly, and
				// set(0) resets it whatever value it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective follows the same create-if-missing step, and its score is
				// also reset to 0 for this player.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// LianGuJinDu and lg_ke restart at 0.0 on every successful start.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0.0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0.0;
			// GuFang is set to the fixed value 185.0, independent of any slot contents.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 185.0;
			// Called after the three field writes above and before the effect is added.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The effect is added only on the server side, lasting 2 ticks at amplifier 1. With
			// ambient and visible both false, it shows no particles.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot. It returns 0 when the entity is not a
	 * player, when the open menu is not a MenuAccessor, or when the slot returns null. An empty
	 * slot also reports 0, since ItemStack.EMPTY has a count of 0, which is how execute checks
	 * that slots 3 to 7 are empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mslot) {
			ItemStack itemstack = _mslot.getSlots().get(slotid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}

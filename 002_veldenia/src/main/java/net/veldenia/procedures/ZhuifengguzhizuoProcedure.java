/*
 * Checks a player's open custom menu for an exact ingredient layout and, when it matches, clears
 * the ingredient slots and resets several pieces of per-player state. execute reads each slot
 * through the player's containerMenu, which must be a VeldeniaModMenus.MenuAccessor, and takes
 * stack sizes from getAmountInGUISlot. If an ingredient carries either of two named enchantments,
 * it is copied into the slot ten places higher before slots 0 to 7 are emptied, so those copies
 * must happen first. It then zeroes two scoreboard scores and two attached player variables, sets
 * GuFang to 175, and applies a short mob effect on the server side.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder with no fields: every value it reads or writes lives in the open menu, the
 * level's scoreboard or the entity's attached PLAYER_VARIABLES data.
 */
public class ZhuifengguzhizuoProcedure {
	/**
	 * The world argument is only used for its registry access, inside the enchantment tests. Those
	 * tests look up both enchantment keys with lookupOrThrow and getOrThrow, so they throw if
	 * either key is not registered. They run only after the outer slot check has passed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any attached data or menu is read.
		if (entity == null)
			return;
		// All clauses are joined by &&, so the uneven bracketing does not change the result and
		// every one must hold. LianGu must be false and slot 8 must hold the ZHUIFENGGUGUFANG
		// item, with its count not checked. Slots 0 and 1 need exactly one LONG_JUAN_FENG_GU and
		// one XUAN_FENG_LUN_GU, slot 2 exactly 64 GUCAIYUANSHI, and slots 3 to 7 air with count 0.
		// A stack of 63 in slot 2 fails. A non-player, or a player with another menu open, reads
		// ItemStack.EMPTY everywhere, whose item is air, so the slot 8 test fails and nothing
		// changes.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((entity instanceof Player _plrCldChk1 && _plrCldChk1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga2) ? _ga2.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHUIFENGGUGUFANG.get()
				&& (((entity instanceof Player _plrCldChk3 && _plrCldChk3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga8) ? _ga8.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrCldChk5 && _plrCldChk5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga14) ? _ga14.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player _plrCldChk7 && _plrCldChk7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga20) ? _ga20.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64)
								&& (((entity instanceof Player _plrCldChk9 && _plrCldChk9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga26) ? _ga26.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _plrCldChk11 && _plrCldChk11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga32) ? _ga32.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _plrCldChk13 && _plrCldChk13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga38) ? _ga38.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plrCldChk15 && _plrCldChk15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga44) ? _ga44.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0)
										&& (((entity instanceof Player _plrCldChk17 && _plrCldChk17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga50) ? _ga50.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is kept when its stack has a nonzero level of veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. The actual level beyond being nonzero is ignored, so
			// level 1 and level 5 behave the same. The same test and move repeat for slots 1 to 7,
			// each sending slot n to slot n+10, which gives 0 to 10, 1 to 11 and so on up to 7 to
			// 17.
			if (((((entity instanceof Player _plrCldChk21 && _plrCldChk21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga58) ? _ga58.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| (((entity instanceof Player _plrCldChk23 && _plrCldChk23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga68) ? _ga68.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
					&& entity instanceof Player _player) {
				{
					// The copy is taken now, while slot 0 still holds the ingredient. Slot 0 is
					// set to empty further down, and that does not affect this separate stack.
					ItemStack _setstack = ((entity instanceof Player _plrCldChk31 && _plrCldChk31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga78) ? _ga78.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from the same slot through getAmountInGUISlot; after the
					// outer check it is 1 for slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Re-checked on _player because the move needs the menu's slot list, not just
					// the stack that was read earlier.
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga88) {
						// Whatever already sits in slot 10 is handed to the player's inventory as
						// a copy before the slot is overwritten on the next line, so its previous
						// contents are not simply replaced.
						_player.getInventory().placeItemBackInInventory(_ga88.getSlots().get(10).getItem().copy());
						_ga88.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the client so the open screen matches the
						// server. Each slot write below is followed by the same call.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 1 is preserved into slot 11 by the same rule. Its count is 1, as the outer
			// check demands.
			if (((((entity instanceof Player _plrCldChk39 && _plrCldChk39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga94) ? _ga94.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| (((entity instanceof Player _plrCldChk41 && _plrCldChk41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga104) ? _ga104.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
					&& entity instanceof Player _player) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldChk47 && _plrCldChk47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga112) ? _ga112.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga122) {
						_player.getInventory().placeItemBackInInventory(_ga122.getSlots().get(11).getItem().copy());
						_ga122.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 is preserved into slot 12. A kept stack here keeps its full 64, because
			// setCount copies the size read from slot 2.
			if (((((entity instanceof Player _plrCldChk55 && _plrCldChk55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga128) ? _ga128.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| (((entity instanceof Player _plrCldChk57 && _plrCldChk57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga138) ? _ga138.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
					&& entity instanceof Player _player) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldChk63 && _plrCldChk63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga146) ? _ga146.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga156) {
						_player.getInventory().placeItemBackInInventory(_ga156.getSlots().get(12).getItem().copy());
						_ga156.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 goes to slot 13, using the same enchantment test, inventory return and
			// overwrite as slot 0.
			if (((((entity instanceof Player _plrCldChk71 && _plrCldChk71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga162) ? _ga162.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| (((entity instanceof Player _plrCldChk73 && _plrCldChk73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga172) ? _ga172.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
					&& entity instanceof Player _player) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldChk79 && _plrCldChk79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga180) ? _ga180.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga190) {
						_player.getInventory().placeItemBackInInventory(_ga190.getSlots().get(13).getItem().copy());
						_ga190.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if (((((entity instanceof Player _plrCldChk87 && _plrCldChk87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga196) ? _ga196.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| (((entity instanceof Player _plrCldChk89 && _plrCldChk89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga206) ? _ga206.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
					&& entity instanceof Player _player) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldChk95 && _plrCldChk95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga214) ? _ga214.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga224) {
						_player.getInventory().placeItemBackInInventory(_ga224.getSlots().get(14).getItem().copy());
						_ga224.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if (((((entity instanceof Player _plrCldChk103 && _plrCldChk103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga230) ? _ga230.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| (((entity instanceof Player _plrCldChk105 && _plrCldChk105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga240) ? _ga240.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
					&& entity instanceof Player _player) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldChk111 && _plrCldChk111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga248) ? _ga248.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga258) {
						_player.getInventory().placeItemBackInInventory(_ga258.getSlots().get(15).getItem().copy());
						_ga258.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if (((((entity instanceof Player _plrCldChk119 && _plrCldChk119.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga264) ? _ga264.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| (((entity instanceof Player _plrCldChk121 && _plrCldChk121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga274) ? _ga274.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
					&& entity instanceof Player _player) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldChk127 && _plrCldChk127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga282) ? _ga282.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga292) {
						_player.getInventory().placeItemBackInInventory(_ga292.getSlots().get(16).getItem().copy());
						_ga292.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// The last preserve step sends slot 7 to slot 17, the highest destination this method
			// writes.
			if (((((entity instanceof Player _plrCldChk135 && _plrCldChk135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga298) ? _ga298.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| (((entity instanceof Player _plrCldChk137 && _plrCldChk137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga308) ? _ga308.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
					&& entity instanceof Player _player) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldChk143 && _plrCldChk143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga316) ? _ga316.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga326) {
						_player.getInventory().placeItemBackInInventory(_ga326.getSlots().get(17).getItem().copy());
						_ga326.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Clearing must come after all eight preserve steps; run earlier, every copy above
			// would be taken from an empty slot. The same clear repeats for slots 1 to 7. Slot 8
			// is never cleared, so its item stays in the menu after a successful run.
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga332) {
					_ga332.getSlots().get(0).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga338) {
					_ga338.getSlots().get(1).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga344) {
					_ga344.getSlots().get(2).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga350) {
					_ga350.getSlots().get(3).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga356) {
					_ga356.getSlots().get(4).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga362) {
					_ga362.getSlots().get(5).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga368) {
					_ga368.getSlots().get(6).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga374) {
					_ga374.getSlots().get(7).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// The objective is fetched by the name in _sn. If it is missing, it is created as
				// a dummy objective with an integer display, and the name doubles as its display
				// text. Later calls reuse the existing objective.
				Scoreboard _sc = entity.level().getScoreboard();
				String _sn = "中途加材料1";
				Objective _so = _sc.getObjective(_sn);
				// The null check makes creation happen only once per scoreboard, so repeated runs
				// do not try to add the same objective twice.
				if (_so == null)
					_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed with ScoreHolder.forNameOnly on the entity's scoreboard name
				// and set to 0. getOrCreatePlayerScore also creates the entry when the player had
				// none, so after this line the score exists with value 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective follows the same fetch-or-create path and is likewise set
				// to 0 for this entity.
				Scoreboard _sc = entity.level().getScoreboard();
				String _sn = "中途加材料2";
				Objective _so = _sc.getObjective(_sn);
				if (_so == null)
					_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Player variables are written on the object returned by getData, and
				// markSyncDirty is called on that same object after each write. LianGuJinDu is
				// zeroed first.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is also zeroed, using the same fetch, write and markSyncDirty pattern.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				// Unlike the two fields above, GuFang is set to the fixed value 175 rather than 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 175;
				_vars.markSyncDirty();
			}
			// LGKE is applied for 2 ticks at amplifier 1, which is level II, with ambient and
			// visible particles both false. The client-side check means the effect is added only
			// on the server copy of the entity.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for a non-player or for any other open menu, so a 0 result cannot tell an empty slot from a
	 * missing menu. The outer check in execute relies on this: with no matching menu, slots 3 to 7
	 * read 0 just as if they were empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The pattern match both tests the menu type and binds it, so no separate cast is needed
		// before getSlots.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ga) {
			ItemStack stk = _ga.getSlots().get(sltid).getItem();
			// A null stack counts as 0. An empty stack also reports 0 from getCount, so empty and
			// absent read the same here.
			return stk != null ? stk.getCount() : 0;
		}
		// Reached for a non-player entity or a player whose open menu is not a MenuAccessor.
		return 0;
	}
}

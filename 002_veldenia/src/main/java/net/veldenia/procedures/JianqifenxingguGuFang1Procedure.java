/*
 * Checks a custom menu's input slots against one fixed recipe and, on a match, moves enchanted
 * inputs to output slots, clears the inputs and resets the player's progress data. execute reads
 * the player's open container through VeldeniaModMenus.MenuAccessor. It only acts when the LianGu
 * flag is false and slot 8 plus slots 0–7 hold the exact pattern. On success, slots 0–7 are first
 * copied to 10–17 where marked by either of two enchantments, then all emptied. It then zeroes two
 * scoreboard scores and two player variables, sets GuFang, and applies a short effect.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for one static procedure; every value it reads or writes lives in the player's
 * open menu, the scoreboard or the PLAYER_VARIABLES attachment.
 */
public class JianqifenxingguGuFang1Procedure {
	/**
	 * world is used only to reach the registry for the enchantment lookups; all slot access goes
	 * through entity, which must be a Player with a MenuAccessor menu open or nothing changes
	 * beyond the early guard.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it.
		if (entity == null)
			return;
		// Stays false unless every slot condition below holds, so a player with LianGu already
		// true never gets past the next block.
		boolean i0 = false;
		// Each later check is joined with && and so short-circuits: once one slot fails, the
		// remaining slot reads are skipped.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Slot 8 only has to hold the right item; its count is not checked, and this procedure
			// never clears it.
			i0 = (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4
					? _mp4.getSlots().get((8)).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIANQIFENXINGGU_GU_FANG.get());
			// Slot 0 must hold exactly one FEN_JIAN_GU_2; a stack of two fails the count test even
			// though the item matches.
			i0 = i0 && (((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp14
					? _mp14.getSlots().get((0)).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU_2.get() && getAmountInGUISlot(entity, 0) == 1);
			// Slots 1 and 2 must each hold exactly one FEN_JIAN_GU, so the match needs three
			// single items in slots 0–2.
			i0 = i0 && (((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp24
					? _mp24.getSlots().get((1)).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU.get() && getAmountInGUISlot(entity, 1) == 1);
			i0 = i0 && (((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp34
					? _mp34.getSlots().get((2)).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU.get() && getAmountInGUISlot(entity, 2) == 1);
			// An empty stack reports the air item and a count of 0, so slots 3 to 7 must be
			// completely empty; any item there, even one, fails the match.
			i0 = i0 && (((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp44
					? _mp44.getSlots().get((3)).getItem()
					: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0);
			i0 = i0 && (((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp54
					? _mp54.getSlots().get((4)).getItem()
					: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0);
			i0 = i0 && (((entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp64
					? _mp64.getSlots().get((5)).getItem()
					: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0);
			i0 = i0 && (((entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp74
					? _mp74.getSlots().get((6)).getItem()
					: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0);
			i0 = i0 && (((entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp84
					? _mp84.getSlots().get((7)).getItem()
					: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0);
		}
		// Everything from here on runs only on a full match, in a fixed order: copy marked inputs
		// out, clear inputs, then reset scores and variables.
		if (i0) {
			// Slot 0 counts as marked when its stack has a nonzero level of either
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu; getOrThrow throws if either
			// key is not in the enchantment registry.
			if ((((((entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp99
					? _mp99.getSlots().get((0)).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr102 && _plr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp102
							? _mp102.getSlots().get((0)).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0 ? 1 : 0) == 1)) {
				// Slot n is copied to slot n + 10, so slot 0 goes to slot 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The stack is copied so the output slot never shares an ItemStack object with
					// input slot 0, which is emptied further down.
					ItemStack _setstack = ((entity instanceof Player _plr109 && _plr109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp109
							? _mp109.getSlots().get((0)).getItem()
							: ItemStack.EMPTY)).copy();
					// The count is re-read from the slot, which the match guard fixed at 1 for
					// slots 0–2.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 goes back to the player's inventory first,
					// since the set below overwrites it; the inventory drops anything it cannot
					// hold.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client after each change.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same marking test as for slot 0, applied to slot 1 with output slot 11. Example: if
			// slot 0 carries ben_ming_gu, slot 1 neither enchantment and slot 2
			// lian_gu_shi_bao_liu, slots 10 and 12 get single copies while slot 1's item is lost
			// when inputs are cleared.
			if ((((((entity instanceof Player _plr113 && _plr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp113
					? _mp113.getSlots().get((1)).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp116
							? _mp116.getSlots().get((1)).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp123
							? _mp123.getSlots().get((1)).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 is the last input the guard requires to be filled; an item with either
			// enchantment is copied to slot 12.
			if ((((((entity instanceof Player _plr127 && _plr127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp127
					? _mp127.getSlots().get((2)).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr130 && _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp130
							? _mp130.getSlots().get((2)).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr137 && _plr137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp137
							? _mp137.getSlots().get((2)).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// On a match slots 3–7 are empty and nothing above writes to them, so this and the
			// next four tests see an empty stack with enchantment level 0 and never copy.
			if ((((((entity instanceof Player _plr141 && _plr141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp141
					? _mp141.getSlots().get((3)).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp144
							? _mp144.getSlots().get((3)).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr151 && _plr151.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp151
							? _mp151.getSlots().get((3)).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr155 && _plr155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp155
					? _mp155.getSlots().get((4)).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr158 && _plr158.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp158
							? _mp158.getSlots().get((4)).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr165 && _plr165.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp165
							? _mp165.getSlots().get((4)).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr169 && _plr169.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp169
					? _mp169.getSlots().get((5)).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr172 && _plr172.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp172
							? _mp172.getSlots().get((5)).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr179 && _plr179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp179
							? _mp179.getSlots().get((5)).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr183 && _plr183.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp183
					? _mp183.getSlots().get((6)).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr186 && _plr186.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp186
							? _mp186.getSlots().get((6)).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr193 && _plr193.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp193
							? _mp193.getSlots().get((6)).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 pairs with output slot 17, the last of the ten-apart mapping.
			if ((((((entity instanceof Player _plr197 && _plr197.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp197
					? _mp197.getSlots().get((7)).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1)
					|| (((((entity instanceof Player _plr200 && _plr200.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp200
							? _mp200.getSlots().get((7)).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = ((entity instanceof Player _plr207 && _plr207.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp207
							? _mp207.getSlots().get((7)).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Inputs are cleared only after all eight copy steps, since each copy reads its source
			// slot; clearing first would leave only empty stacks to copy.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(0).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(1).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(2).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(3).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(4).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(5).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(6).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(7).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Scores are stored under the entity's scoreboard name, so one player's reset
				// leaves other holders' scores alone.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is created on first use as a dummy integer objective whose display
				// name is the same string as its key.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Sets this holder's score to 0, creating the score entry if it did not exist.
				_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same create-if-missing and reset to 0 for the second objective, "中途加材料2".
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu and lg_ke are both zeroed; each write is followed by markSyncDirty
				// so the attachment is flagged to resync.
				double _setval = (double) 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = (double) 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 614 on every successful match, whatever it held
				// before.
				double _setval = (double) 614;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Applied only on the server side: a two-tick LGKE effect at amplifier 1, with ambient
			// and particle display both off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu, or 0 when the
	 * entity is not a player or that menu is not open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
			ItemStack _setstack = _mp.getSlots().get(sltid).getItem();
			// A present stack returns its count, and an empty stack counts as 0, which is what the
			// slot 3–7 checks depend on.
			if (_setstack != null)
				return _setstack.getCount();
		}
		// Reached for a non-player, another menu type or a null stack, so callers cannot tell
		// these cases from an empty slot.
		return 0;
	}
}

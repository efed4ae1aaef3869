/*
 * Checks whether a player's open mod menu holds one exact layout and, if it does, consumes the
 * inputs and resets the player's progress state. The layout is: slot 8 holds TUNYUEGUGUFANG, slots
 * 0 to 2 each hold exactly one of three set items, and slots 3 to 7 are empty. This runs only
 * while the player variable LianGu is false. On a match, any input carrying either of two named
 * enchantments is copied into the slot ten places higher, and slots 0 to 7 are then cleared. After
 * that, two scoreboard scores are zeroed, several player variables are reset and a brief LGKE
 * effect is applied. getAmountInGUISlot supplies every slot count the checks and copies use.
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
 * Stateless holder; all work happens in the static execute call, which reads and writes only the
 * player's menu, scoreboard and attached data.
 */
public class Tunyuegugufang1Procedure {
	/**
	 * The world is used only to resolve the two enchantments from the registry. Every slot read
	 * falls back to ItemStack.EMPTY when the entity is not a Player or its menu is not a
	 * MenuAccessor. EMPTY's item is not TUNYUEGUGUFANG, so the layout check fails and nothing
	 * changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// getData is called on the entity next, so a null entity must stop here.
		if (entity == null)
			return;
		// The whole procedure is gated on this flag. Nothing below changes LianGu, so it stays
		// false after a successful run.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false) {
			// The conditions are evaluated left to right with short-circuiting. Slot 8 must hold
			// TUNYUEGUGUFANG, with any count. Slots 0, 1 and 2 must hold YUEYINGGU, SHENGJIJIUHULU
			// and YUE_SHENG_GU with a count of exactly 1 each. Slots 3 to 7 must be air with a
			// count of 0. For example, a stack of two YUEYINGGU in slot 0 fails the count check,
			// and nothing happens.
			if ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TUNYUEGUGUFANG.get())
					&& ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUEYINGGU.get()
					&& (getAmountInGUISlot(entity, 0)) == 1 && ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHENGJIJIUHULU.get()
					&& (getAmountInGUISlot(entity, 1)) == 1 && ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUE_SHENG_GU.get()
					&& (getAmountInGUISlot(entity, 2)) == 1 && ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 3)) == 0 && ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 4)) == 0 && ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 5)) == 0 && ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 6)) == 0 && ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 7)) == 0) {
				// Enchanted inputs are kept by copying them into the matching slot 10-17 before the inputs are cleared
				if (((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						? 1
						: 0) == 1
						|| ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
								? 1
								: 0) == 1) {
					// For slot 0 the copy goes to slot 10. The item and count are read from slot 0
					// again here, so the source must still be filled when this runs.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						ItemStack _setstack = ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSrc ? _mtSrc.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.copy();
						// The copy takes the live count of slot 0. The layout check required that
						// count to be 1, so the kept stack is a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Slot 10 may already hold something from an earlier run. A copy of it is
						// handed back to the player's inventory before the slot is overwritten, so
						// that item is not lost when set replaces it.
						_player.getInventory().placeItemBackInInventory(_mt.getSlots().get(10).getItem().copy());
						_mt.getSlots().get(10).set(_setstack);
						// Pushes the changed slot contents to the client viewing the menu, so it
						// shows slot 10's new stack.
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same test is applied to slot 1. Either enchantment at any non-zero level
				// qualifies it for keeping.
				if (((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						? 1
						: 0) == 1
						|| ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
								? 1
								: 0) == 1) {
					// Slot 1 maps to slot 11, following the same offset of ten used for slot 0.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						ItemStack _setstack = ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSrc ? _mtSrc.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Whatever slot 11 held is returned to the inventory first, for the same
						// reason as with slot 10.
						_player.getInventory().placeItemBackInInventory(_mt.getSlots().get(11).getItem().copy());
						_mt.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 is tested with the same pair of enchantment lookups.
				if (((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						? 1
						: 0) == 1
						|| ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						// Slot 2's stack is copied, and the copy will land in slot 12.
						ItemStack _setstack = ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSrc ? _mtSrc.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's previous contents go back to the player before the overwrite.
						_player.getInventory().placeItemBackInInventory(_mt.getSlots().get(12).getItem().copy());
						_mt.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 follow the identical pattern, each paired with the slot ten higher:
				// 13 to 17.
				if (((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						? 1
						: 0) == 1
						|| ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						// Source is slot 3, destination slot 13.
						ItemStack _setstack = ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSrc ? _mtSrc.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Slot 13's old stack is returned to the inventory before replacement.
						_player.getInventory().placeItemBackInInventory(_mt.getSlots().get(13).getItem().copy());
						_mt.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						? 1
						: 0) == 1
						|| ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						// Source is slot 4, destination slot 14.
						ItemStack _setstack = ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSrc ? _mtSrc.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_mt.getSlots().get(14).getItem().copy());
						_mt.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						? 1
						: 0) == 1
						|| ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						// Source is slot 5, destination slot 15.
						ItemStack _setstack = ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSrc ? _mtSrc.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_mt.getSlots().get(15).getItem().copy());
						_mt.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						? 1
						: 0) == 1
						|| ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						// Source is slot 6, destination slot 16.
						ItemStack _setstack = ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSrc ? _mtSrc.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_mt.getSlots().get(16).getItem().copy());
						_mt.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						? 1
						: 0) == 1
						|| ((((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						// Source is slot 7, destination slot 17, the last of the keep blocks.
						ItemStack _setstack = ((entity instanceof Player _plrCldM1 && _plrCldM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtSrc ? _mtSrc.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Slot 17's previous contents are returned before it is overwritten.
						_player.getInventory().placeItemBackInInventory(_mt.getSlots().get(17).getItem().copy());
						_mt.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Clearing must come after all eight keep blocks, which read slots 0 to 7.
				// Clearing first would make every copy empty with a count of 0. Slot 8 is not
				// cleared, so the TUNYUEGUGUFANG item stays in place. Slots 10 to 17 keep what was
				// copied into them.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
					_mt.getSlots().get(0).set(ItemStack.EMPTY);
					_mt.getSlots().get(1).set(ItemStack.EMPTY);
					_mt.getSlots().get(2).set(ItemStack.EMPTY);
					_mt.getSlots().get(3).set(ItemStack.EMPTY);
					_mt.getSlots().get(4).set(ItemStack.EMPTY);
					_mt.getSlots().get(5).set(ItemStack.EMPTY);
					_mt.getSlots().get(6).set(ItemStack.EMPTY);
					_mt.getSlots().get(7).set(ItemStack.EMPTY);
					// A single sync after all eight clears sends the emptied input slots to the
					// client together.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Reads the scoreboard through the entity's own level. The objective is
					// created on first use so that the score write below always has a target.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Scores are keyed by the entity's scoreboard name rather than the entity
					// object, via a name-only holder.
					ScoreHolder _sch = ScoreHolder.forNameOnly(_ent.getScoreboardName());
					// Forces this player's score for the first objective to 0, creating the entry
					// if missing.
					_sc.getOrCreatePlayerScore(_sch, _so).set(0);
				}
				{
					// Same on-demand creation and zeroing for the second objective, so both
					// counters start at 0 after a successful run.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreHolder _sch = ScoreHolder.forNameOnly(_ent.getScoreboardName());
					_sc.getOrCreatePlayerScore(_sch, _so).set(0);
				}
				{
					// All three fields change on one fetched variables object, so they update
					// together. markSyncDirty then flags them for synchronisation.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu and lg_ke both return to 0, while GuFang is assigned the fixed
					// value 493.
					_vars.LianGuJinDu = (double) 0;
					_vars.lg_ke = 0;
					_vars.GuFang = (double) 493;
					_vars.markSyncDirty();
				}
				{
					// Applied on the server side only. Duration is 2 ticks, amplifier 1, not
					// ambient and with particles hidden. A client-side call does nothing here.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a Player or the menu is another type. An empty slot yields its
	 * stack's count, which is 0, so the "== 0" checks above accept empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
			ItemStack itemstack = (_mt.getSlots().get(sltid).getItem());
			// Guards against a null stack before reading its count. Such a slot falls through to
			// the 0 below.
			if (itemstack != null)
				return itemstack.getCount();
		}
		// The fallback count of 0 also covers non-player entities, so the count checks treat them
		// as empty slots.
		return 0;
	}
}

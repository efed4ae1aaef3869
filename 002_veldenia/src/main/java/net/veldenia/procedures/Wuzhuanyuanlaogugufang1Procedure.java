/*
 * Completes one fixed recipe in a player's open mod menu. execute checks the menu's slots against
 * an exact layout, and getAmountInGUISlot supplies the stack counts for that check and for the
 * copies made afterwards. When the layout matches, any input stack in slots 0 to 7 carrying either
 * of two mod enchantments is copied to the output slot ten places higher, and then slots 0 to 7
 * are emptied. After that the method zeroes two scoreboard scores and two player variables, sets
 * GuFang to 419, and applies a short mob effect on the server. Slot 8 must hold the recipe item
 * and is read but never changed.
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
 * Holds only static methods and no fields, so each call reads the open menu and the player's
 * attached data afresh instead of keeping state between calls.
 */
public class Wuzhuanyuanlaogugufang1Procedure {
	/**
	 * 合成配方处理实现。
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call here. Any other entity reaches the guard, but when it is not
		// a player with a MenuAccessor menu, every slot read falls back to ItemStack.EMPTY and the
		// count helper returns 0, so the item checks for slots 8, 0, 1 and 2 cannot pass.
		if (entity == null)
			return;
		// The guard requires all of the following. The LianGu flag is false. Slot 8 holds
		// WUZHUANYUANLAOGUGUFANG, with its count unchecked. Slot 0 holds exactly one
		// YUAN_LAO_GU_4. Slots 1 and 2 each hold exactly one SANZHUANYUANLAOGU. Slots 3 to 7 are
		// air with count 0. Because && short-circuits, a true LianGu flag skips every slot read.
		// For example, two SANZHUANYUANLAOGU stacked in slot 1 with slot 2 empty fails, because
		// each slot must show a count of exactly 1.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.WUZHUANYUANLAOGUGUFANG.get()
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUAN_LAO_GU_4.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
								? mce.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANLAOGU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
								? mce.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANLAOGU.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// A stack is kept if it has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. getOrThrow throws if either enchantment key is
			// missing from the registry. These checks run only after the guard passes, so both
			// keys must be registered for the recipe to finish.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
					? mce.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
							? mce.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				// Each of the eight blocks maps input slot i to output slot i + 10 (0 to 10, 1 to
				// 11, up to 7 to 17). This block keeps slot 0 by placing a copy in slot 10.
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
					// copy() keeps the output stack a separate object from the input stack, so the
					// two slots never share one mutable ItemStack.
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy();
					// The count is read again through getAmountInGUISlot. For slots 0 to 2 the
					// guard has already fixed it at 1, so the kept stack holds one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The current contents of the output slot go back into the player's inventory
					// before the slot is overwritten, so an earlier output is moved rather than
					// replaced and lost.
					player.getInventory().placeItemBackInInventory(_mamt.getSlots().get(10).getItem().copy());
					_mamt.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slot contents to the client, so the
					// displayed menu matches the server after each copy.
					player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 1. Its kept stack goes to slot 11, and any earlier
			// contents of slot 11 return to the inventory first.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
					? mce.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
							? mce.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					player.getInventory().placeItemBackInInventory(_mamt.getSlots().get(11).getItem().copy());
					_mamt.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 2, which maps to slot 12. Both enchantment lookups
			// run again here, so the registry must still resolve both keys.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
					? mce.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
							? mce.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					player.getInventory().placeItemBackInInventory(_mamt.getSlots().get(12).getItem().copy());
					_mamt.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 3, which maps to slot 13. The guard required this
			// slot to read as air with count 0.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
					? mce.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
							? mce.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					player.getInventory().placeItemBackInInventory(_mamt.getSlots().get(13).getItem().copy());
					_mamt.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 4, which maps to slot 14. The guard required this
			// slot to read as air with count 0.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
					? mce.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
							? mce.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					player.getInventory().placeItemBackInInventory(_mamt.getSlots().get(14).getItem().copy());
					_mamt.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 5, which maps to slot 15. The guard required this
			// slot to read as air with count 0.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
					? mce.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
							? mce.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					player.getInventory().placeItemBackInInventory(_mamt.getSlots().get(15).getItem().copy());
					_mamt.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 6, which maps to slot 16. The guard required this
			// slot to read as air with count 0.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
					? mce.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
							? mce.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					player.getInventory().placeItemBackInInventory(_mamt.getSlots().get(16).getItem().copy());
					_mamt.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 7, the last input, which maps to slot 17. The guard
			// required this slot to read as air with count 0.
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
					? mce.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce)
							? mce.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
					ItemStack _setstack = (((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mce) ? mce.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					player.getInventory().placeItemBackInInventory(_mamt.getSlots().get(17).getItem().copy());
					_mamt.getSlots().get(17).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// The inputs are cleared only after all eight preservation steps, because each copy
			// reads its input slot. Clearing first would leave only empty stacks to copy. Slot 8
			// is left alone, so the recipe item stays in place, and slots 10 to 17 keep whatever
			// was copied into them.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mamt) {
				_mamt.getSlots().get(0).set(ItemStack.EMPTY);
				_mamt.getSlots().get(1).set(ItemStack.EMPTY);
				_mamt.getSlots().get(2).set(ItemStack.EMPTY);
				_mamt.getSlots().get(3).set(ItemStack.EMPTY);
				_mamt.getSlots().get(4).set(ItemStack.EMPTY);
				_mamt.getSlots().get(5).set(ItemStack.EMPTY);
				_mamt.getSlots().get(6).set(ItemStack.EMPTY);
				_mamt.getSlots().get(7).set(ItemStack.EMPTY);
				player.containerMenu.broadcastChanges();
			}
			{
				// Both scoreboard blocks use the scoreboard of the entity's level and key the
				// score by the entity's scoreboard name. The reset therefore applies to that name,
				// not to an entity reference.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective has this name yet. In that case one
				// is created as a dummy objective with integer rendering and a display name equal
				// to its key; otherwise the existing objective is reused.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is set to 0 whatever it held before. getOrCreatePlayerScore adds an
				// entry first if this name had none under the objective.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective is handled the same way as the first, so after a successful
				// craft both scores for this player read 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (double) 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (double) 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = (double) 419;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// Just before this, LianGuJinDu and lg_ke are set to 0 and GuFang to 419, each
			// followed by markSyncDirty so the new values are flagged for syncing. The effect is
			// added only when the level is not client-side. It lasts 2 ticks at amplifier 1, which
			// is level 2, with the ambient and visible flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player or the open menu is not a MenuAccessor. The index goes straight
	 * to getSlots().get without a range check, so callers must pass a slot index the menu has.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(sltid).getItem();
			// An empty slot normally holds an empty stack, whose getCount is 0, so an empty slot
			// and a null stack both give 0. A slot holding a stack of 3 gives 3.
			if (_stk != null)
				return _stk.getCount();
		}
		// Reached for a non-player, for a menu of another type, or for a null stack. Callers treat
		// this 0 the same as an empty slot, which is what the guard's count-0 checks for slots 3
		// to 7 rely on.
		return 0;
	}
}

/*
 * Starts a crafting run from a custom menu, but only when the player's open menu holds one exact
 * layout of items. The entity must be a Player whose containerMenu implements
 * VeldeniaModMenus.MenuAccessor, since every slot read and write goes through that accessor.
 * execute checks the LianGu flag and slots 0 to 8, moves qualifying enchanted inputs into slots 10
 * to 17, empties the inputs, zeroes a scoreboard score, resets player variables and applies an
 * effect. getAmountInGUISlot supplies the stack counts the checks compare against. All of this
 * happens in one call, and the order of the steps matters.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static methods and keeps no state of its own, so each call works purely on the entity
 * and world passed in.
 */
public class KuangdianlangliguzhizuoProcedure {
	// 非炼蛊状态，第9格为蛊方，第1至3格各有一个对应材料，第4至8格为空时开始炼制
	// 第1至8格中带 ben_ming_gu 或 lian_gu_shi_bao_liu 附魔的物品复制到第11至18格
	// 清空第2至8格，中途加材料计分归0，炼蛊进度与 lg_ke 归0，GuFang 设为225，并施加 LGKE 效果
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity leaves the menu, variables and scoreboard untouched; every later step
		// dereferences entity.
		if (entity == null)
			return;
		// The gate passes only if LianGu is false, slot 8 holds the recipe item, and slots 0, 1
		// and 2 each hold exactly one of their material (a stack of 2 fails). Slots 3 to 7 must be
		// empty, which means item AIR and count 0. If the entity is not a player with a
		// MenuAccessor menu, each ternary yields ItemStack.EMPTY, whose item is AIR. AIR never
		// equals the recipe item, so the whole gate is false and nothing runs.
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == false && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.KUANGDIANLANGLIGUGUFANG.get()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGYAN.get() && getAmountInGUISlot(entity, 0) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI.get() && getAmountInGUISlot(entity, 1) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINZANG.get() && getAmountInGUISlot(entity, 2) == 1
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))))) {
			// The (level != 0 ? 1 : 0) == 1 form just means the stack carries either enchantment
			// at any level. Both enchantment keys must be present in the world's registry, or
			// getOrThrow throws and the call stops before anything is changed.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				// The pattern is repeated for each input: slot N is copied into slot N + 10. For
				// example, slot 0 goes to slot 10 and slot 7 goes to slot 17.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					// The copy is taken so that the later clearing of slot 0 does not also empty
					// the stack placed in slot 10.
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot, which for slot 0 is 1 here because
					// the gate required it.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// before the slot is overwritten. Without this, that stack would simply be
					// lost.
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(10).getItem().copy());
					_current.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slot contents to the client, so the
					// screen matches the server.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same move as for slot 0, here from slot 1 to slot 11, using slot 1's count (1 by the
			// gate).
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					// A copy again, because slot 1 is emptied further down.
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The previous content of slot 11 goes back to the inventory first, for the
					// same reason as with slot 10.
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(11).getItem().copy());
					_current.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same move for slot 2 into slot 12, keeping slot 2's count of 1.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The previous content of slot 12 is returned to the player before being
					// replaced.
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(12).getItem().copy());
					_current.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 3 into slot 13. The gate above required slot 3 to be empty,
			// and an empty stack carries no enchantment level.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// The previous content of slot 13 is returned before it is overwritten.
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(13).getItem().copy());
					_current.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 4 into slot 14, under the same empty-slot gate condition.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(14).getItem().copy());
					_current.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 5 into slot 15.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(15).getItem().copy());
					_current.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 6 into slot 16.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(16).getItem().copy());
					_current.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 7 into slot 17, the last input-to-output pair.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// The previous content of slot 17 is returned to the inventory first.
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(17).getItem().copy());
					_current.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// This clearing has to come after all the copies above. Done first, the copies would
			// read empty stacks and preserve nothing. Slot 8 is left as it is.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
				// Each input slot is set to ItemStack.EMPTY rather than having its count reduced.
				// The whole stack is removed, including any enchanted items already copied across.
				_current.getSlots().get(0).set(ItemStack.EMPTY);
				_current.getSlots().get(1).set(ItemStack.EMPTY);
				_current.getSlots().get(2).set(ItemStack.EMPTY);
				_current.getSlots().get(3).set(ItemStack.EMPTY);
				_current.getSlots().get(4).set(ItemStack.EMPTY);
				_current.getSlots().get(5).set(ItemStack.EMPTY);
				_current.getSlots().get(6).set(ItemStack.EMPTY);
				_current.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight sets is enough to sync the cleared inputs to
				// the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard is taken from the entity's level. On the server this is the
				// shared scoreboard, so every player's score lives in the same objective.
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				// The objective is created on first use, which makes the call work even on a world
				// where it was never added. It uses the DUMMY criteria (changed only by code or
				// commands), shows as an integer, updates its display automatically and has no
				// number format.
				if (_so == null) {
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name via forNameOnly, and set to 0
				// whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The player variables attachment is fetched once and edited in place, so all
				// three fields change together.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.lg_ke = (double) 0;
				// GuFang is given the fixed value 225 as the run starts.
				_vars.GuFang = (double) 225;
				// markSyncDirty flags the changed variables for syncing. LianGu is not changed by
				// this method.
				_vars.markSyncDirty();
			}
			// The effect is only added on the server side, to avoid a client-only effect that
			// would disagree with the server. It lasts 2 ticks at amplifier 1 (level II), with
			// ambient and visible both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player or the
	 * open menu is not a MenuAccessor. For example, slot 0 holding one item gives 1, and an empty
	 * slot gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty slot and falls through to 0.
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		// A return of 0 matches the count of an empty stack, so callers cannot tell "no menu"
		// apart from "empty slot". Within the gate, this only matters for slots 3 to 7.
		return 0;
	}
}

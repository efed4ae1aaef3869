/*
 * When a player's LianGu flag is false and the open mod menu holds YUEGUGUFANG in slot 8, exactly
 * one RI_GU in each of slots 0 to 2, and nothing in slots 3 to 7, execute consumes those inputs
 * and resets the player's crafting state. Input stacks carrying either of two mod enchantments are
 * first copied into the slot ten places higher, and then every input slot is cleared. After that,
 * two scoreboard objectives are zeroed for the player, three player variables are reset and marked
 * for sync, and a brief LGKE effect is applied on the server. getAmountInGUISlot supplies the slot
 * counts that both the guard and the copies read from the same open menu.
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
 * Holds only static methods and keeps no state of its own; each call reads everything it needs
 * from the entity, its attachment data and its open menu.
 */
public class YueguzhizuoProcedure {
	/**
	 * world is used only to look up the two enchantments in its registry. Nothing happens unless
	 * the entity is a player whose open container is a MenuAccessor, because otherwise slot 8
	 * reads as ItemStack.EMPTY, whose item is air rather than YUEGUGUFANG.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps getData in the guard from being called on a null entity.
		if (entity == null)
			return;
		// Every condition must hold, and && stops at the first failure. Slots 0 to 2 need RI_GU
		// with a count of exactly 1, so a slot holding two RI_GU fails the whole check. Slots 3 to
		// 7 must be air with a count of 0, which is how an empty slot reads. Slot 8 is only
		// checked and is never changed later.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEGUGUFANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.RI_GU.get() && (getAmountInGUISlot(entity, 0)) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.RI_GU.get() && (getAmountInGUISlot(entity, 1)) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.RI_GU.get() && (getAmountInGUISlot(entity, 2)) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 3)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
						? menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7)) == 0)) {
			// Gu carrying ben_ming_gu or lian_gu_shi_bao_liu are moved from input slots 0-7 to slots 10-17
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				// The instanceof pattern is tested again because the menu and player bindings from
				// the enclosing condition do not reach this body.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// A copy is taken so that clearing slot 0 further down does not also empty the
					// stack placed in slot 10. Its count is set to the slot's current count; for
					// slot 0, the guard makes that 1.
					ItemStack _setstack = menu.getSlots().get(0).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 is handed back to the player's inventory
					// first, so it is not lost when the slot is overwritten on the next line. If
					// slot 10 was empty, the copy is empty too.
					_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots of the open menu out to the client so the screen
					// shows the move.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same transfer as for slot 0, from slot 1 into slot 11, with a count of 1 guaranteed
			// by the guard.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				// Re-checks the player and menu so this body has bindings it can use.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = menu.getSlots().get(1).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same transfer, from slot 2 into slot 12.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = menu.getSlots().get(2).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same transfer, from slot 3 into slot 13; an empty stack reports level 0 for both
			// enchantments.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				// Moves the slot 3 stack into slot 13 after returning slot 13's previous contents
				// to the player.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = menu.getSlots().get(3).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same transfer, from slot 4 into slot 14.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = menu.getSlots().get(4).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same transfer, from slot 5 into slot 15.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = menu.getSlots().get(5).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same transfer, from slot 6 into slot 16.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = menu.getSlots().get(6).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same transfer, from slot 7 into slot 17, which is the last of the eight input slots
			// checked.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
					? menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = menu.getSlots().get(7).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Clearing comes only after all eight transfers, so each copy was taken while its
			// source still held the item. Every input slot is emptied whether or not its stack was
			// transferred, which means RI_GU without either enchantment is consumed.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The first of two identical blocks that zero one scoreboard objective for this
				// entity.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Objectives are looked up by name, so every player shares the same objective and
				// only their score entries differ.
				Objective _so = _sc.getObjective("中途加材料1");
				// If the objective does not exist yet, it is created as a dummy objective shown as
				// an integer. This guarantees the set(0) below always has a target.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER,
							true, null);
				}
				// The score holder is built from the entity's scoreboard name alone, so the entry
				// is keyed by name. The score is reset to 0 whether or not one existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same reset for the second objective, following the same create-if-missing steps.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER,
							true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Fetches the player's attachment once and writes three fields on that same
				// object. The sync mark comes after all three writes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// GuFang is set to the fixed value 186.0 on every successful run.
				_vars.GuFang = 186.0;
				_vars.markSyncDirty();
			}
			// Applies LGKE for 2 ticks at amplifier 1 (shown as level II), with ambient false and
			// particles hidden. It is applied only on the server side; on the client the call is
			// skipped.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. For example,
	 * one RI_GU gives 1 and an empty slot gives 0, since an empty stack counts 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// A non-player entity, or a player whose open container is not a MenuAccessor, skips
		// straight to the 0 fallback.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _retval = (((_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots()
					: null)
					.get(sltid)).getItem());
			if (_retval != null) {
				return _retval.getCount();
			}
		}
		// This fallback makes a missing menu look the same as an empty slot, which is the case the
		// guard in execute expects for slots 3 to 7.
		return 0;
	}
}

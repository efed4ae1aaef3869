/*
 * Runs a recipe-like step in a custom menu. It runs when the player's LianGu flag is false, slot 8
 * holds XINGHUOGUGUFANG, slots 0 to 2 each hold exactly one of three specific items, and slots 3
 * to 7 are empty. Every slot access goes through the player's open containerMenu cast to
 * VeldeniaModMenus.MenuAccessor, with getAmountInGUISlot supplying stack counts. On a match it
 * saves any input that carries either of two mod enchantments and then empties the inputs. It then
 * resets a scoreboard score and three player variables and gives the player a brief LGKE effect on
 * the server. Nothing happens when the entity is null or the check fails.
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
 * Stateless holder of static members: execute does all the work and getAmountInGUISlot is its only
 * helper.
 */
public class XinghuoguzhizuoProcedure {
	/**
	 * world is used only to reach the enchantment registry. entity supplies the open menu, the
	 * scoreboard name and the player variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any menu or data access.
		if (entity == null)
			return;
		// The conditions are joined by short-circuit &&, so the first failing check stops the
		// rest. Item checks read the slot's item, and count checks use getAmountInGUISlot. For
		// example, two XINGGUANGGU in slot 0 give a count of 2, which fails the == 1 test, and
		// nothing runs. For a non-player, or a menu that isn't a MenuAccessor, every read yields
		// ItemStack.EMPTY and a count of 0, so the slot 0 count test fails. Slot 8 is checked only
		// by item, so its count does not matter. This method reads LianGu but never changes it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((((entity instanceof Player _plrCldSltS8 && _plrCldSltS8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS8 ? _mahS8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGHUOGUGUFANG.get())
				&& (((entity instanceof Player _plrCldSltS0 && _plrCldSltS0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS0 ? _mahS0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGGUANGGU.get()) && (getAmountInGUISlot(entity, 0) == 1)))
				&& ((((entity instanceof Player _plrCldSltS1 && _plrCldSltS1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS1 ? _mahS1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get()) && (getAmountInGUISlot(entity, 1) == 1)))
				&& ((((entity instanceof Player _plrCldSltS2 && _plrCldSltS2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS2 ? _mahS2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_GU.get()) && (getAmountInGUISlot(entity, 2) == 1)))
				&& ((((entity instanceof Player _plrCldSltS3 && _plrCldSltS3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS3 ? _mahS3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)))
				&& ((((entity instanceof Player _plrCldSltS4 && _plrCldSltS4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS4 ? _mahS4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)))
				&& ((((entity instanceof Player _plrCldSltS5 && _plrCldSltS5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS5 ? _mahS5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)))
				&& ((((entity instanceof Player _plrCldSltS6 && _plrCldSltS6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS6 ? _mahS6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)))
				&& ((((entity instanceof Player _plrCldSltS7 && _plrCldSltS7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS7 ? _mahS7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))))) {
			// For each input slot N from 0 to 7, a stack with a non-zero level of ben_ming_gu or
			// lian_gu_shi_bao_liu is kept by copying it into slot N+10 (0 to 10, up to 7 to 17).
			// getOrThrow throws if either enchantment key is missing from the registry. These
			// copies must run before slots 0 to 7 are cleared below, or they would read empty
			// stacks.
			if (((((entity instanceof Player _plrCldSltS26 && _plrCldSltS26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS26 ? _mahS26.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSltS28 && _plrCldSltS28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS28 ? _mahS28.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				// The pattern match is repeated here to get typed handles for writing. If the
				// player has closed or switched menus, the copy is skipped.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					// Uses copy() so slot 10 gets its own stack instance rather than the same
					// object that slot 0 holds.
					ItemStack _setstack = ((entity instanceof Player _plrCldSltS31 && _plrCldSltS31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS31 ? _mahS31.getSlots().get(0).getItem() : ItemStack.EMPTY).copy());
					// Sets the count to the source slot's count. Slot 0 must hold exactly 1 to
					// pass the guard, so the kept copy has a count of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held before goes back to the player's inventory before it
					// is overwritten, so that item is not lost.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(10).getItem().copy());
					// Writes the saved stack into slot 10, replacing the old contents.
					_mah.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client so its view of the menu
					// matches the server.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep step for slot 1: a stack with either enchantment is copied into slot 11.
			if (((((entity instanceof Player _plrCldSltS33 && _plrCldSltS33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS33 ? _mahS33.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSltS35 && _plrCldSltS35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS35 ? _mahS35.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				// Writes only when the menu is still a MenuAccessor.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = ((entity instanceof Player _plrCldSltS38 && _plrCldSltS38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS38 ? _mahS38.getSlots().get(1).getItem() : ItemStack.EMPTY).copy());
					// The guard requires slot 1 to hold exactly 1, so the copy's count is 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns slot 11's old contents to the player before replacing them.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(11).getItem().copy());
					_mah.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep step for slot 2, with slot 12 as the target.
			if (((((entity instanceof Player _plrCldSltS40 && _plrCldSltS40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS40 ? _mahS40.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSltS42 && _plrCldSltS42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS42 ? _mahS42.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = ((entity instanceof Player _plrCldSltS45 && _plrCldSltS45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS45 ? _mahS45.getSlots().get(2).getItem() : ItemStack.EMPTY).copy());
					// The guard requires slot 2 to hold exactly 1, so the copy's count is 1.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's previous stack goes back to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(12).getItem().copy());
					_mah.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep step for slot 3, with slot 13 as the target.
			if (((((entity instanceof Player _plrCldSltS47 && _plrCldSltS47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS47 ? _mahS47.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSltS49 && _plrCldSltS49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS49 ? _mahS49.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = ((entity instanceof Player _plrCldSltS52 && _plrCldSltS52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS52 ? _mahS52.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Slot 13's old stack is handed back to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(13).getItem().copy());
					_mah.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep step for slot 4, with slot 14 as the target.
			if (((((entity instanceof Player _plrCldSltS54 && _plrCldSltS54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS54 ? _mahS54.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSltS56 && _plrCldSltS56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS56 ? _mahS56.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = ((entity instanceof Player _plrCldSltS59 && _plrCldSltS59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS59 ? _mahS59.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Returns slot 14's old contents to the player first.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(14).getItem().copy());
					_mah.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep step for slot 5, with slot 15 as the target.
			if (((((entity instanceof Player _plrCldSltS61 && _plrCldSltS61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS61 ? _mahS61.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSltS63 && _plrCldSltS63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS63 ? _mahS63.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = ((entity instanceof Player _plrCldSltS66 && _plrCldSltS66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS66 ? _mahS66.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15's old stack goes back to the player before it is replaced.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(15).getItem().copy());
					_mah.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep step for slot 6, with slot 16 as the target.
			if (((((entity instanceof Player _plrCldSltS68 && _plrCldSltS68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS68 ? _mahS68.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSltS70 && _plrCldSltS70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS70 ? _mahS70.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = ((entity instanceof Player _plrCldSltS73 && _plrCldSltS73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS73 ? _mahS73.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Returns slot 16's old contents to the player first.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(16).getItem().copy());
					_mah.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep step for slot 7, with slot 17 as the target.
			if (((((entity instanceof Player _plrCldSltS75 && _plrCldSltS75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS75 ? _mahS75.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plrCldSltS77 && _plrCldSltS77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS77 ? _mahS77.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
					ItemStack _setstack = ((entity instanceof Player _plrCldSltS80 && _plrCldSltS80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mahS80 ? _mahS80.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17's old stack is handed back to the player before the overwrite.
					_player.getInventory().placeItemBackInInventory(_mah.getSlots().get(17).getItem().copy());
					_mah.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consumes the inputs by emptying slots 0 to 7. Slot 8 is not touched
			// here, so its stack stays in the menu.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mah) {
				// Each input slot is replaced with ItemStack.EMPTY rather than shrunk, so any
				// count in the slot is removed.
				_mah.getSlots().get(0).set(ItemStack.EMPTY);
				_mah.getSlots().get(1).set(ItemStack.EMPTY);
				_mah.getSlots().get(2).set(ItemStack.EMPTY);
				_mah.getSlots().get(3).set(ItemStack.EMPTY);
				_mah.getSlots().get(4).set(ItemStack.EMPTY);
				_mah.getSlots().get(5).set(ItemStack.EMPTY);
				_mah.getSlots().get(6).set(ItemStack.EMPTY);
				_mah.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight writes sends the cleared slots to the client
				// at once.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard comes from the entity's level, so the score is stored per level's
				// scoreboard.
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its escaped name and may not exist yet.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				// When the objective is missing, it is created with DUMMY criteria, which only
				// commands or code change. It is displayed as an integer and its display
				// auto-updates.
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name. It is set to 0, and
				// getOrCreatePlayerScore makes the entry if the player has none yet.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each block fetches the PLAYER_VARIABLES attachment again. markSyncDirty flags
				// the changed values for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu to 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets lg_ke to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Sets GuFang to the fixed value 142.
				_vars.GuFang = 142;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side and only to living entities. It lasts 2
			// ticks at amplifier 1, is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 for
	 * non-players or for menus that are not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mao) {
			// get(sltid) throws if sltid is outside the menu's slot list, so callers must pass
			// valid indices.
			ItemStack stack = _mao.getSlots().get(sltid).getItem();
			// An empty slot's stack has a count of 0, so empty and missing slots both give 0.
			if (stack != null)
				return stack.getCount();
		}
		// This fallback of 0 makes every "== 1" count check in execute fail when the entity has no
		// suitable menu open.
		return 0;
	}
}

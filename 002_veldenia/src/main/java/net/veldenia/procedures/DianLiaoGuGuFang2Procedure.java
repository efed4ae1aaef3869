/*
 * Checks a player's open MenuAccessor menu for one exact ingredient layout and, when it matches,
 * consumes the inputs and starts a run. The flow is linear. It stops on a null entity or a set
 * LianGu flag, then tests slot 8 and slots 0-7 by item and by count. For each input slot i from 0
 * to 7 it copies an enchanted stack into slot 10+i, then empties slots 0-7, zeroes a scoreboard
 * score, rewrites three player variables and applies the LGKE effect. Every count comes from
 * getAmountInGUISlot, and every slot is re-read from the live menu rather than cached, so the copy
 * steps must run before the clearing step.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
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
 * Server-side step for one gu fang recipe in a VeldeniaModMenus.MenuAccessor menu. When the
 * ingredient slots match exactly, it keeps enchanted ingredients, clears slots 0-7, resets the run
 * variables and applies the LGKE effect.
 */
public class DianLiaoGuGuFang2Procedure {
	/**
	 * Does nothing unless the entity is a Player whose open menu is a MenuAccessor. Otherwise
	 * every slot reads as ItemStack.EMPTY, so the slot 8 check fails. The enchantment lookups use
	 * getOrThrow, so they throw if veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is
	 * missing from the registry. They only run once the recipe has matched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null check has to come first, because the next line calls getData on the entity.
		if (entity == null)
			return;
		// A set LianGu flag ends the call before any slot is read, so menu slots, score and
		// variables all stay unchanged while it is on. This method reads the flag but never writes
		// it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			return;
		}
		// Recipe: gu fang in slot 8, one DIANLIUGU in slot 0, one SHENG_JI_XIE in slots 1 and 2, slots 3-7 empty
		if (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? (_menu.getSlots().get(8)).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.DIAN_LIAO_GU_GU_FANG.get())
				&& (((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(0)).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DIANLIUGU.get())
						&& (DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 1))
				&& (((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(1)).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHENG_JI_XIE.get())
						&& (DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 1))
				&& (((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(2)).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHENG_JI_XIE.get())
						&& (DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 1))
				&& (((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 0))
				&& (((entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plrCldCheck54 && _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
						&& (DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients with a kept enchantment are copied to the matching slot 10-17
			if (((((entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(0)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck64 && _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(0)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player) {
				// This copy must happen before the clearing step below. Clearing first would leave
				// nothing to copy.
				AbstractContainerMenu _openMenu = _player.containerMenu;
				// The menu type is checked again, although the outer condition already ran,
				// because the slot writes below need the _menuAccessor binding.
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					// copy() gives slot 10 its own stack object, so emptying slot 0 later does not
					// touch the stack now stored in slot 10. Example: slot 0 holds one DIANLIUGU
					// with ben_ming_gu at level 1 and slot 10 holds some item X. X goes to the
					// player's inventory, and slot 10 receives a DIANLIUGU of count 1.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck75 && _plrCldCheck75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(0)).getItem() : ItemStack.EMPTY).copy();
					// The count comes from the same slot the stack was copied from. Because the
					// recipe check required slot 0 to hold exactly one item, this sets it to 1 in
					// the matched case.
					_setstack.setCount(DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 0));
					((Player) entity).getInventory().placeItemBackInInventory((_menuAccessor.getSlots().get(10)).getItem().copy());
					(_menuAccessor.getSlots().get(10)).set(_setstack);
					// Broadcasting right after each slot change sends the updated contents to the
					// client before the next slot's block runs.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 is copied into slot 11 in the same way. Because of ||, the
			// lian_gu_shi_bao_liu lookup runs only when the ben_ming_gu level on that stack is
			// zero. Any nonzero level of either enchantment qualifies, since the ternary maps only
			// nonzero levels to 1.
			if (((((entity instanceof Player _plrCldCheck85 && _plrCldCheck85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(1)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck90 && _plrCldCheck90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(1)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player) {
				// This still runs before slots 0-7 are cleared, so slot 1 still holds its stack
				// here.
				AbstractContainerMenu _openMenu = _player.containerMenu;
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					// The stack is read again from the live menu instead of reusing the stack
					// tested in the condition. The copy is what gets stored, and the menu's own
					// stack stays in slot 1 until the clearing step.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck101 && _plrCldCheck101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(1)).getItem() : ItemStack.EMPTY).copy();
					// Taking the count from slot 1 itself makes the copy in slot 11 the same size
					// as the source, which the recipe check fixed at 1.
					_setstack.setCount(DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 1));
					((Player) entity).getInventory().placeItemBackInInventory((_menuAccessor.getSlots().get(11)).getItem().copy());
					(_menuAccessor.getSlots().get(11)).set(_setstack);
					// Each input slot's block ends with its own broadcast, so the client sees each
					// target slot change as soon as it is written.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2, the second SHENG_JI_XIE, maps to slot 12 by the same offset of 10 used for
			// every input slot.
			if (((((entity instanceof Player _plrCldCheck111 && _plrCldCheck111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(2)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck116 && _plrCldCheck116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(2)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player) {
				AbstractContainerMenu _openMenu = _player.containerMenu;
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck127 && _plrCldCheck127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(2)).getItem() : ItemStack.EMPTY).copy();
					// As with slots 0 and 1, the recipe check has fixed this count at 1, so slot
					// 12 receives a single item.
					_setstack.setCount(DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 2));
					((Player) entity).getInventory().placeItemBackInInventory((_menuAccessor.getSlots().get(12)).getItem().copy());
					(_menuAccessor.getSlots().get(12)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 use the identical pattern into slots 13 to 17. The recipe check above
			// required each of them to hold air with a count of 0.
			if (((((entity instanceof Player _plrCldCheck137 && _plrCldCheck137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck142 && _plrCldCheck142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player) {
				AbstractContainerMenu _openMenu = _player.containerMenu;
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck153 && _plrCldCheck153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy();
					// getAmountInGUISlot returns 0 when the open menu is not a MenuAccessor.
					// Inside this block it is one, so the real count of slot 3 is used.
					_setstack.setCount(DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 3));
					((Player) entity).getInventory().placeItemBackInInventory((_menuAccessor.getSlots().get(13)).getItem().copy());
					(_menuAccessor.getSlots().get(13)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14. As in every block, the enchantment registry is looked up
			// again through world.registryAccess() rather than from a stored holder.
			if (((((entity instanceof Player _plrCldCheck163 && _plrCldCheck163.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck168 && _plrCldCheck168.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player) {
				AbstractContainerMenu _openMenu = _player.containerMenu;
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck179 && _plrCldCheck179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY).copy();
					// Whatever was in slot 14 is sent to the player's inventory on the next line
					// before slot 14 is overwritten, so its previous stack is not dropped.
					_setstack.setCount(DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 4));
					((Player) entity).getInventory().placeItemBackInInventory((_menuAccessor.getSlots().get(14)).getItem().copy());
					(_menuAccessor.getSlots().get(14)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15, following the same condition shape: ben_ming_gu first, then
			// lian_gu_shi_bao_liu only if the first level is zero.
			if (((((entity instanceof Player _plrCldCheck189 && _plrCldCheck189.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck194 && _plrCldCheck194.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player) {
				AbstractContainerMenu _openMenu = _player.containerMenu;
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck205 && _plrCldCheck205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 5));
					((Player) entity).getInventory().placeItemBackInInventory((_menuAccessor.getSlots().get(15)).getItem().copy());
					(_menuAccessor.getSlots().get(15)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16. The condition reads slot 6 from the live menu, so it
			// reflects any change made by the blocks before it.
			if (((((entity instanceof Player _plrCldCheck215 && _plrCldCheck215.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck220 && _plrCldCheck220.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player) {
				AbstractContainerMenu _openMenu = _player.containerMenu;
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck231 && _plrCldCheck231.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 6));
					((Player) entity).getInventory().placeItemBackInInventory((_menuAccessor.getSlots().get(16)).getItem().copy());
					(_menuAccessor.getSlots().get(16)).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 is the last input, and its target, slot 17, is the highest index this method
			// writes.
			if (((((entity instanceof Player _plrCldCheck241 && _plrCldCheck241.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck246 && _plrCldCheck246.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _player) {
				AbstractContainerMenu _openMenu = _player.containerMenu;
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck257 && _plrCldCheck257.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(DianLiaoGuGuFang2Procedure.getAmountInGUISlot(entity, 7));
					((Player) entity).getInventory().placeItemBackInInventory((_menuAccessor.getSlots().get(17)).getItem().copy());
					(_menuAccessor.getSlots().get(17)).set(_setstack);
					// After this broadcast, every kept ingredient sits in slots 10-17 while its
					// source slot still holds the original stack until the next block clears it.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 0-7 are emptied, but slot 8 is left as it is. Any kept copies in
			// 10-17 survive because they were written above.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _openMenu = _player.containerMenu;
				// All eight clears happen inside one menu check and are followed by a single
				// broadcastChanges, so the client receives every emptied input in one update.
				if (_openMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
					(_menuAccessor.getSlots().get(0)).set(ItemStack.EMPTY);
					(_menuAccessor.getSlots().get(1)).set(ItemStack.EMPTY);
					(_menuAccessor.getSlots().get(2)).set(ItemStack.EMPTY);
					(_menuAccessor.getSlots().get(3)).set(ItemStack.EMPTY);
					(_menuAccessor.getSlots().get(4)).set(ItemStack.EMPTY);
					(_menuAccessor.getSlots().get(5)).set(ItemStack.EMPTY);
					(_menuAccessor.getSlots().get(6)).set(ItemStack.EMPTY);
					(_menuAccessor.getSlots().get(7)).set(ItemStack.EMPTY);
					// This broadcast covers the eight set calls above. Slot 8 keeps its
					// DIAN_LIAO_GU_GU_FANG, since it is not among the cleared slots.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// The braces keep _ent, _sc and _so local to this score reset, so those names
				// cannot clash with later code in the method.
				Entity _ent = entity;
				// The scoreboard is taken from the entity's own level, so the reset applies to
				// that level's scoreboard.
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective of that name exists yet, and the
				// next line handles that case.
				Objective _so = _sc.getObjective("中途加材料");
				// A missing objective is created as a dummy integer objective whose display name
				// is its own name, so the score write below has an objective to target.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and set to 0 whether or not
				// an entry existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// The three fields below are written on this one attachment object, fetched once.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// LianGuJinDu and lg_ke both restart from 0.0 when this recipe matches.
			_vars.LianGuJinDu = 0.0;
			_vars.lg_ke = 0.0;
			// A match of this recipe writes the fixed value 549.0 to GuFang.
			_vars.GuFang = 549.0;
			// markSyncDirty comes after all three writes, so a single call covers every change
			// made here.
			_vars.markSyncDirty();
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// the ambient and visible flags both false.
			if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
				_livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a Player or the menu is another type. execute relies on it both for
	 * the exact counts in the recipe check and for the size of each copied stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = (_menu.getSlots().get(sltid)).getItem();
			// A null stack falls through to the final return, so it also reads as 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, other menu types and null stacks. Because of this return, an
		// empty result means a count of 0, which the recipe check requires for slots 3-7.
		return 0;
	}
}

/*
 * Checks a custom menu for one fixed recipe. When the recipe matches, it moves enchanted
 * ingredients aside, empties the grid and resets the player's recipe progress. execute reads the
 * menu through VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies each stack count.
 * The gate has to pass as a whole before anything is written. Then four steps run in a fixed
 * order: each of slots 0-7 may be copied to the slot ten higher, slots 0-7 are emptied, one
 * scoreboard score and three player variables are reset, and a short LGKE effect is applied on the
 * server. The copy step must come before the clearing step, because clearing wipes the slots being
 * copied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has only static methods and no fields. The only state the two methods share is the player's open
 * menu and the player-variable attachment.
 */
public class CaoqunguzhizuoProcedure {
	/**
	 * Acts only while LianGu is false and the entity is a player whose open menu is a
	 * VeldeniaModMenus.MenuAccessor. Otherwise every slot read falls back to ItemStack.EMPTY, the
	 * slot 8 check fails and nothing changes. The menu needs at least 18 slots, since indices 0-17
	 * are read or written and a shorter list throws. The enchantment lookups use getOrThrow, so a
	 * missing veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu entry throws. A level of 0
	 * means the stack lacks that enchantment.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// entity.getData is called in the gate below, so a null entity must return here before
		// that call.
		if (entity == null)
			return;
		// Recipe: slot 8 holds the formula, slots 0-2 the exact ingredients, slots 3-7 stay empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true)
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CAOQUNGUGUFANG.get()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.CHUI_XIAO_CAO.get().asItem()
						&& getAmountInGUISlot(entity, 0) == 20)
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.STRING
						&& getAmountInGUISlot(entity, 1) == 15)
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama3 ? _mtama3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENG_JI_XIE.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama4 ? _mtama4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama5 ? _mtama5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama6 ? _mtama6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama7 ? _mtama7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama8 ? _mtama8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Ingredients carrying a kept enchantment are moved to the output slots 10-17
			if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				// Example for slot 0: slot 0 holds 20 enchanted items and slot 10 holds 3 items.
				// The 3 go back into the player's inventory, and slot 10 then holds a copy of the
				// 20. Slot 0 itself is only emptied later.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
					// copy() gives slot 10 its own ItemStack instance, so a later change to the
					// count of one slot's stack does not show up in the other.
					ItemStack _setstack0 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot, which reads the same slot 0 stack.
					// The gate fixed that count at 20, so the copy keeps 20.
					_setstack0.setCount(getAmountInGUISlot(entity, 0));
					// The stack already in slot 10 is handed back to the player's inventory before
					// the set on the next line replaces it. Without this step, those items would
					// be overwritten and lost.
					_player.getInventory().placeItemBackInInventory(_mAcc0.getSlots().get(10).getItem().copy());
					_mAcc0.getSlots().get(10).set(_setstack0);
					// broadcastChanges sends the changed slots of the open menu to the client, so
					// the GUI shows the moved stack at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 maps to slot 11. The gate has already fixed this stack as 15 string, so a
			// copied stack has 15 items.
			if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
					ItemStack _setstack0 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack0.setCount(getAmountInGUISlot(entity, 1));
					// Anything sitting in slot 11 goes back to the inventory first, for the same
					// reason as with slot 10.
					_player.getInventory().placeItemBackInInventory(_mAcc0.getSlots().get(11).getItem().copy());
					_mAcc0.getSlots().get(11).set(_setstack0);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12. The gate requires exactly one SHENG_JI_XIE item here, so a
			// copied stack has a count of 1.
			if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
					ItemStack _setstack0 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack0.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mAcc0.getSlots().get(12).getItem().copy());
					_mAcc0.getSlots().get(12).set(_setstack0);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3-7 follow the same offset of ten as slots 0-2, giving 3 to 13, 4 to 14, and
			// so on. The gate required each of them to be air with a count of 0.
			if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
					ItemStack _setstack0 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack0.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mAcc0.getSlots().get(13).getItem().copy());
					_mAcc0.getSlots().get(13).set(_setstack0);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14, with the same return-then-set sequence.
			if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
					ItemStack _setstack0 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack0.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mAcc0.getSlots().get(14).getItem().copy());
					_mAcc0.getSlots().get(14).set(_setstack0);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15, with the same return-then-set sequence.
			if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
					ItemStack _setstack0 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack0.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mAcc0.getSlots().get(15).getItem().copy());
					_mAcc0.getSlots().get(15).set(_setstack0);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16, with the same return-then-set sequence.
			if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
					ItemStack _setstack0 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack0.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mAcc0.getSlots().get(16).getItem().copy());
					_mAcc0.getSlots().get(16).set(_setstack0);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17, the last of the eight input-to-output pairs.
			if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama0 ? _mtama0.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama1 ? _mtama1.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
					ItemStack _setstack0 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtama2 ? _mtama2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack0.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mAcc0.getSlots().get(17).getItem().copy());
					_mAcc0.getSlots().get(17).set(_setstack0);
					_player.containerMenu.broadcastChanges();
				}
			}
			// This must run after all the copies above, which read slots 0-7. Emptying first would
			// leave nothing to copy. The formula in slot 8 is not cleared here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc0) {
				// Each ingredient slot is set to ItemStack.EMPTY rather than shrunk. The whole
				// stack is consumed, whether or not it was copied above.
				_mAcc0.getSlots().get(0).set(ItemStack.EMPTY);
				_mAcc0.getSlots().get(1).set(ItemStack.EMPTY);
				_mAcc0.getSlots().get(2).set(ItemStack.EMPTY);
				_mAcc0.getSlots().get(3).set(ItemStack.EMPTY);
				_mAcc0.getSlots().get(4).set(ItemStack.EMPTY);
				_mAcc0.getSlots().get(5).set(ItemStack.EMPTY);
				_mAcc0.getSlots().get(6).set(ItemStack.EMPTY);
				_mAcc0.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight sets pushes the emptied grid to the client in
				// one pass.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Uses the scoreboard of the entity's own level. The score is keyed by the
				// entity's scoreboard name, so it follows that name and not the entity instance.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// getObjective returns null while the objective does not exist. The first
				// successful craft therefore creates a dummy objective that shows as an integer,
				// and later crafts reuse it.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// getOrCreatePlayerScore makes the score entry if it is missing, so setting it to
				// 0 works even on the first craft.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Each block fetches the attachment again and calls markSyncDirty. This flags the
				// change so it is synced after the value is written.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke goes back to 0 together with LianGuJinDu, so both counters start fresh
				// after a craft.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to 235, unlike the other two variables, which are reset to 0.
				_vars.GuFang = 235;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side, where effects are applied. The instance
			// lasts 2 ticks at amplifier 1, which is level 2, and is neither ambient nor visible.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player or the menu is not a MenuAccessor. An empty slot also reads as 0,
	 * which is how the gate checks slots 3-7. An index past the end of the slot list throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Checks a player's open custom menu for one exact arrangement of ingredients. When it matches and
 * the player's LianGu flag is off, it consumes the ingredients and resets the player's progress
 * state. execute reads slot contents through the MenuAccessor view of the open container and gets
 * counts from getAmountInGUISlot. Both fall back to an empty stack or zero when the entity is not
 * a player or the menu is another type, so the match simply fails. On a match, enchanted inputs
 * are copied into output slots 10 to 17, inputs 0 to 7 are emptied, two scoreboard values and
 * three player variables are set, and a short effect is applied.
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
 * Static-only holder with no fields, so separate calls share nothing except the menu, scoreboard
 * and player data they change.
 */
public class XueHeMangGuGuFang1Procedure {
	/**
	 * Runs the whole check-and-consume step in one call, and world is used only to reach the
	 * enchantment registry. Every result is written to the open menu's slots, the level scoreboard
	 * or the player's attached variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before the data attachment is read.
		if (entity == null)
			return;
		// Only a false LianGu lets the recipe check run, and this method never sets that flag
		// itself.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The match must be exact. Slot 8 holds XUE_HE_MANG_GU_GU_FANG, slots 0 and 1 each
			// hold exactly one XUE_REN_GU, slot 2 holds exactly ten GU_CAI_QUAN_YAN, and slots 3
			// to 7 are air with count 0. For example, eleven GU_CAI_QUAN_YAN in slot 2 fails the
			// == 10 test, so nothing is consumed. For a non-player or a different menu, every slot
			// reads as ItemStack.EMPTY, whose item is air, so the first test already fails.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.XUE_HE_MANG_GU_GU_FANG.get())
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XUE_REN_GU.get())
					&& getAmountInGUISlot(entity, 0) == 1 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XUE_REN_GU.get())
					&& getAmountInGUISlot(entity, 1) == 1 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GU_CAI_QUAN_YAN.get())
					&& getAmountInGUISlot(entity, 2) == 10
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& getAmountInGUISlot(entity, 3) == 0
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& getAmountInGUISlot(entity, 4) == 0
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& getAmountInGUISlot(entity, 5) == 0
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& getAmountInGUISlot(entity, 6) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& getAmountInGUISlot(entity, 7) == 0) {
				// Ingredients carrying either enchantment are copied to output slots 10-17 before the inputs are cleared
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)) {
					// A copy is taken because slot 0 is emptied further down, and the output slot
					// must keep its own stack rather than the one being cleared.
					ItemStack theStackCopy = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.copy();
					// The count is set again from getAmountInGUISlot, which reads the same slot,
					// so for slot 0 it stays 1 after the guard above.
					theStackCopy.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed back to the player's
					// inventory first, so an earlier output is not overwritten and lost;
					// placeItemBackInInventory drops what does not fit.
					_player.getInventory().placeItemBackInInventory(_mat.getSlots().get(10).getItem().copy());
					// The output is replaced only after its old contents were returned above.
					_mat.getSlots().get(10).set(theStackCopy);
					// Sends the changed slots to the client so the screen shows the new output.
					_player.containerMenu.broadcastChanges();
				}
				// Same pattern for slot 1 into output 11; each input i pairs with output i + 10.
				// The enchantment lookups throw if either id is absent from the registry.
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)) {
					ItemStack theStackCopy = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.copy();
					theStackCopy.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_mat.getSlots().get(11).getItem().copy());
					_mat.getSlots().get(11).set(theStackCopy);
					_player.containerMenu.broadcastChanges();
				}
				// Slot 2 goes into output 12; the guard required ten items there, so an enchanted
				// stack is copied with count 10.
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)) {
					ItemStack theStackCopy = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.copy();
					// Here getAmountInGUISlot returns 10, so the copied output keeps all ten items
					// rather than one.
					theStackCopy.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mat.getSlots().get(12).getItem().copy());
					_mat.getSlots().get(12).set(theStackCopy);
					_player.containerMenu.broadcastChanges();
				}
				// Slots 3 to 7 follow the same rule into outputs 13 to 17, each reading its input
				// before the clearing step below.
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)) {
					ItemStack theStackCopy = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.copy();
					theStackCopy.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mat.getSlots().get(13).getItem().copy());
					_mat.getSlots().get(13).set(theStackCopy);
					_player.containerMenu.broadcastChanges();
				}
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)) {
					ItemStack theStackCopy = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.copy();
					theStackCopy.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mat.getSlots().get(14).getItem().copy());
					_mat.getSlots().get(14).set(theStackCopy);
					_player.containerMenu.broadcastChanges();
				}
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)) {
					ItemStack theStackCopy = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.copy();
					theStackCopy.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mat.getSlots().get(15).getItem().copy());
					_mat.getSlots().get(15).set(theStackCopy);
					_player.containerMenu.broadcastChanges();
				}
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)) {
					ItemStack theStackCopy = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.copy();
					theStackCopy.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mat.getSlots().get(16).getItem().copy());
					_mat.getSlots().get(16).set(theStackCopy);
					_player.containerMenu.broadcastChanges();
				}
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)) {
					ItemStack theStackCopy = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.copy();
					theStackCopy.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mat.getSlots().get(17).getItem().copy());
					_mat.getSlots().get(17).set(theStackCopy);
					_player.containerMenu.broadcastChanges();
				}
				// Clears the eight inputs only after every copy above has read them; slot 8 is
				// left untouched, so the recipe item stays in place.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
					_mat.getSlots().get(0).set(ItemStack.EMPTY);
					_mat.getSlots().get(1).set(ItemStack.EMPTY);
					_mat.getSlots().get(2).set(ItemStack.EMPTY);
					_mat.getSlots().get(3).set(ItemStack.EMPTY);
					_mat.getSlots().get(4).set(ItemStack.EMPTY);
					_mat.getSlots().get(5).set(ItemStack.EMPTY);
					_mat.getSlots().get(6).set(ItemStack.EMPTY);
					_mat.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Resets the first of two per-player scoreboard values to 0, keyed by the
					// entity's scoreboard name on its level's scoreboard.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					// A missing objective is created as a dummy integer objective that uses its
					// own name as display text, so the set below never gets a null objective.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The second objective is handled the same way and also reset to 0.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable write is followed by markSyncDirty so the changed attachment
					// is flagged for syncing; LianGuJinDu and lg_ke both return to 0.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 396 on every successful match.
					_vars.GuFang = 396;
					_vars.markSyncDirty();
				}
				// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1,
				// with the ambient and particle flags both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, the menu is another type, or the slot's stack is
	 * null. An empty slot reports count 0, which is what the == 0 tests in execute rely on for
	 * slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Same type checks as the slot reads in execute, so both agree on which menu is inspected.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mao) {
			ItemStack _st = _mao.getSlots().get(sltid).getItem();
			// Only a null stack is skipped; an empty stack still goes through getCount.
			if (_st != null) {
				return _st.getCount();
			}
		}
		// Fallback for every case where no slot of a matching menu could be read.
		return 0;
	}
}

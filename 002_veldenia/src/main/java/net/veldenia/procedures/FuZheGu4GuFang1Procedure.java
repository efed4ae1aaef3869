/*
 * Checks that the player's open mod menu holds one exact arrangement of items and, when it does,
 * clears the input slots 0 to 7. `execute` first tests the player's LianGu flag and every slot,
 * then handles each input slot in turn. When a slot's stack carries either of two mod
 * enchantments, a copy goes to the matching slot 10 to 17, and that slot's previous content
 * returns to the player's inventory. Afterwards it empties slots 0 to 7, zeroes two scoreboard
 * scores, rewrites three player variables and applies a short LGKE effect. `getAmountInGUISlot`
 * supplies the stack counts that the checks and copies rely on.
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
 * Holds no state of its own; all data lives in the player's open menu, the level's scoreboard and
 * the player's attached variables.
 */
public class FuZheGu4GuFang1Procedure {

	/**
	 * Runs the whole operation for one entity; `world` is used only to look up enchantment holders
	 * from its registries, while every slot read goes through the entity's `containerMenu`.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored here, before the `getData` call in the guard dereferences it.
		if (entity == null)
			return;
		// The guard negates a conjunction, so the method continues only when LianGu is false and
		// every slot matches. Slot 8 must hold FU_ZHE_GU_4_GU_FANG, slot 0 exactly one FUZHEGU,
		// slots 1 and 2 exactly one JISHIGU each, and slots 3 to 7 air with count 0. For example,
		// two JISHIGU stacked in slot 1 give a count of 2, and the method returns without changing
		// anything. Entities that are not players, or players with another menu open, see
		// `ItemStack.EMPTY` in every slot.
		if (!(!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat0
						? mat0.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FU_ZHE_GU_4_GU_FANG.get()
						&& ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat0
								? mat0.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FUZHEGU.get())
								&& (getAmountInGUISlot(entity, 0) == 1))
						&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat1
								? mat1.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JISHIGU.get())
								&& (getAmountInGUISlot(entity, 1) == 1))
						&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat2
								? mat2.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JISHIGU.get())
								&& (getAmountInGUISlot(entity, 2) == 1))
						&& ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat3
								? mat3.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0))
						&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat4
								? mat4.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat5
								? mat5.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat6
								? mat6.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat7
								? mat7.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0)))))
			return;
		{
			// Each of the eight blocks below handles one input slot i, from 0 to 7, the same way;
			// this one is i = 0. The enchantment holder is resolved by id from the world's
			// registry, and `getOrThrow` throws if that id is not registered, so both enchantment
			// ids must exist.
			final boolean _condition = ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat8
					? mat8.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))))
					!= 0;
			// A level above zero for either enchantment marks the stack to be kept; a stack with
			// neither is simply discarded when slot 0 is cleared further down.
			if (_condition
					|| ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat9
							? mat9.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
							!= 0) {
				// The kept stack goes to the output slot at index i + 10, here 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
					// The stack is copied because slot 0 is emptied afterwards; the output slot
					// needs its own instance that is unaffected by that step.
					ItemStack _setstack = (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat31
							? mat31.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// Takes the count from the live slot; after the guard this is 1 for slots 0 to
					// 2.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed to the player's inventory before
					// being overwritten, so that item is not silently replaced.
					_player.getInventory().placeItemBackInInventory(mat.getSlots().get(10).getItem().copy());
					mat.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client so the open screen shows the move at
					// once.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Same steps as the slot 0 block, reading input slot 1 and writing output slot 11.
			final boolean _condition = ((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat33
					? mat33.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))))
					!= 0;
			if (_condition
					|| ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat35
							? mat35.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
					!= 0) {
				// Runs only when the player still has a `MenuAccessor` menu open; otherwise the
				// kept stack is not copied anywhere.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
					ItemStack _setstack = (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat38
							? mat38.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// After the guard this count is 1, matching the single JISHIGU required in
					// slot 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(mat.getSlots().get(11).getItem().copy());
					mat.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Same steps for input slot 2 and output slot 12.
			final boolean _condition = ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat40
					? mat40.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))))
					!= 0;
			if (_condition
					|| ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat42
							? mat42.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
					ItemStack _setstack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat45
							? mat45.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					// As with slot 1, the guard fixes this count at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(mat.getSlots().get(12).getItem().copy());
					mat.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Same steps for input slot 3 and output slot 13.
			final boolean _condition = ((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat47
					? mat47.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))))
					!= 0;
			if (_condition
					|| ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat49
							? mat49.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
					ItemStack _setstack = (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat52
							? mat52.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(mat.getSlots().get(13).getItem().copy());
					mat.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Same steps for input slot 4 and output slot 14.
			final boolean _condition = ((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat54
					? mat54.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))))
					!= 0;
			if (_condition
					|| ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat56
							? mat56.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
					ItemStack _setstack = (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat59
							? mat59.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(mat.getSlots().get(14).getItem().copy());
					mat.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Same steps for input slot 5 and output slot 15.
			final boolean _condition = ((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat61
					? mat61.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))))
					!= 0;
			if (_condition
					|| ((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat63
							? mat63.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
					ItemStack _setstack = (entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat66
							? mat66.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(mat.getSlots().get(15).getItem().copy());
					mat.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Same steps for input slot 6 and output slot 16.
			final boolean _condition = ((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat68
					? mat68.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))))
					!= 0;
			if (_condition
					|| ((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat70
							? mat70.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
					ItemStack _setstack = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat73
							? mat73.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(mat.getSlots().get(16).getItem().copy());
					mat.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		{
			// Same steps for input slot 7 and output slot 17.
			final boolean _condition = ((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat75
					? mat75.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))))
					!= 0;
			if (_condition
					|| ((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat77
							? mat77.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))))
							!= 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
					ItemStack _setstack = (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat80
							? mat80.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(mat.getSlots().get(17).getItem().copy());
					mat.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Clearing has to follow all eight copy blocks, since they read slots 0 to 7. Slot 8 is
		// left in place, and output slots 10 to 17 keep whatever was copied into them.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
			mat.getSlots().get(0).set(ItemStack.EMPTY);
			mat.getSlots().get(1).set(ItemStack.EMPTY);
			mat.getSlots().get(2).set(ItemStack.EMPTY);
			mat.getSlots().get(3).set(ItemStack.EMPTY);
			mat.getSlots().get(4).set(ItemStack.EMPTY);
			mat.getSlots().get(5).set(ItemStack.EMPTY);
			mat.getSlots().get(6).set(ItemStack.EMPTY);
			mat.getSlots().get(7).set(ItemStack.EMPTY);
			// One broadcast after all eight sets pushes the cleared slots to the client together.
			_player.containerMenu.broadcastChanges();
		}
		{
			// Resets the entity's score on the first of two counters to 0, keyed by the entity's
			// scoreboard name.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料1");
			// If the objective is missing, it is created as a dummy integer objective displayed
			// under its own name, so the reset also works on a scoreboard that never had it.
			if (_so == null)
				_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// `getOrCreatePlayerScore` adds the score entry when it does not exist yet, so the set
			// to 0 always has a target.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
		}
		{
			// Same reset, with the same create-if-missing step, for the second counter.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料2");
			if (_so == null)
				_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
		}
		{
			// Writes three fields on the entity's attached player variables, then calls
			// `markSyncDirty` once after all of them are set.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGuJinDu = 0;
			_vars.lg_ke = 0;
			// GuFang is assigned the fixed value 523 rather than zeroed like the other two fields.
			_vars.GuFang = 523;
			_vars.markSyncDirty();
		}
		// Added only on the server side and only for living entities. The effect lasts 2 ticks at
		// amplifier 1, and the two false flags make it non-ambient and hide its particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
	}

	/**
	 * Returns the count of the stack in slot `sltid` of the player's open mod menu. It returns 0
	 * when the entity is not a player, the menu is not a `MenuAccessor`, or the slot holds no
	 * stack; an empty slot also yields 0, because `ItemStack.EMPTY` reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
			ItemStack stack = mat.getSlots().get(sltid).getItem();
			// The null check guards against a slot that returns null instead of `ItemStack.EMPTY`.
			if (stack != null)
				return stack.getCount();
		}
		// Falling through to 0 makes non-player callers look like empty slots, which fails the
		// guard's count checks for slots 0 to 2.
		return 0;
	}
}

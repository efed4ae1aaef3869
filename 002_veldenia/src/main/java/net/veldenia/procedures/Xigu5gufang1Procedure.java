/*
 * Checks one exact arrangement of items in the player's open mod menu and, when it matches, uses
 * up the inputs and resets the player's progress state. execute reads slots 0 to 8 through the
 * player's MenuAccessor and gets stack sizes from getAmountInGUISlot. It goes on only while the
 * attached LianGu flag is false. On a match it first copies enchanted inputs into slots 10-17,
 * then empties slots 0-7, zeroes two scoreboard objectives, rewrites three player variables and
 * applies the LGKE effect. The copying must come before the clearing, because once cleared the
 * input slots read as empty and there is nothing left to keep.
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
 * Keeps no state of its own. Everything it reads or changes lives in the menu slots, the level's
 * scoreboard and the entity's attached player variables.
 */
public class Xigu5gufang1Procedure {
	/**
	 * The world parameter is used only for its registry access, to look up the two enchantments.
	 * Every other read and write goes through the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call in the gate below from running on a null entity.
		if (entity == null)
			return;
		// The gate needs slot 8 to hold XI_GU_5_GU_FANG, with its count unchecked. Slots 0 and 1
		// must each hold exactly one XI_GU_4 and slot 2 exactly one XI_GU_3. Slots 3-7 must be
		// empty, tested as the air item with a count of 0. If the entity isn't a Player, or its
		// open container isn't a MenuAccessor, each slot reads as ItemStack.EMPTY with count 0, so
		// the count-of-one tests on slots 0-2 fail and nothing happens. Two XI_GU_4 in slot 0 also
		// fail, because the count must be 1.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.XI_GU_5_GU_FANG.get()))
				&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.XI_GU_4.get())) && (getAmountInGUISlot(entity, 0) == 1))
				&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.XI_GU_4.get())) && (getAmountInGUISlot(entity, 1) == 1))
				&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.XI_GU_3.get())) && (getAmountInGUISlot(entity, 2) == 1))
				&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == (Blocks.AIR.asItem())) && (getAmountInGUISlot(entity, 3) == 0))
				&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == (Blocks.AIR.asItem())) && (getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == (Blocks.AIR.asItem())) && (getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == (Blocks.AIR.asItem())) && (getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == (Blocks.AIR.asItem())) && (getAmountInGUISlot(entity, 7) == 0))) {
			// Inputs carrying ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them into the matching slot 10-17
			if ((((((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess()))
							.lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess()))
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// A copy is taken, not the slot's own stack, so emptying slot 0 further down
				// leaves what is placed into slot 10 untouched.
				ItemStack _setstack = ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.copy());
				// The count is read back from the slot. The gate already requires exactly one item
				// in slots 0-2, so for these the copy holds 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sat in slot 10 goes back to the player's inventory before the
				// slot is overwritten, so it is not lost. Example: if slot 0 holds one XI_GU_4
				// with ben_ming_gu and slot 10 holds a stack S, then S ends up with the player and
				// slot 10 holds that single XI_GU_4.
				_player1.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				_menu.getSlots().get(10).set(_setstack);
				// Pushes the changed slot contents out to the menu's listeners, so the screen
				// shows slot 10's new stack.
				_player1.containerMenu.broadcastChanges();
			}
			// Same test and transfer as for slot 0, mapped to slot 11. In each of these checks the
			// || looks up lian_gu_shi_bao_liu only when ben_ming_gu has level 0. getOrThrow throws
			// if either key is missing from the world's enchantment registry.
			if ((((((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess()))
							.lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess()))
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.copy());
				// For slot 1 the gate also fixed the count at 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Returns slot 11's previous contents to the player before they are replaced.
				_player2.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to slot 12; every input slot i pairs with slot i + 10.
			if ((((((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess()))
							.lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess()))
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.copy());
				// Slot 2 was required to hold exactly one XI_GU_3, so this sets the copy's count
				// to 1.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player3.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player3.containerMenu.broadcastChanges();
			}
			// Slots 3 through 7 map to 13 through 17 in the same way. The gate has already
			// required these inputs to be empty when this runs.
			if ((((((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess()))
							.lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess()))
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.copy());
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// The stack displaced from slot 13 goes back to the player in the same way as for
				// the lower slots.
				_player4.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player4.containerMenu.broadcastChanges();
			}
			// Slot 4 pairs with slot 14 under the same enchantment test.
			if ((((((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess()))
							.lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess()))
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.copy());
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player5.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player5.containerMenu.broadcastChanges();
			}
			// Slot 5 pairs with slot 15 under the same enchantment test.
			if ((((((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess()))
							.lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess()))
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.copy());
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player6.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player6.containerMenu.broadcastChanges();
			}
			// Slot 6 pairs with slot 16 under the same enchantment test.
			if ((((((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess()))
							.lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess()))
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.copy());
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player7.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player7.containerMenu.broadcastChanges();
			}
			// Slot 7 pairs with slot 17, the last of the eight transfers.
			if ((((((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((((world.registryAccess()))
							.lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0 ? _mCldRem0.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((((world.registryAccess()))
									.lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem0
						? _mCldRem0.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.copy());
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player8.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player8.containerMenu.broadcastChanges();
			}
			// Uses up the inputs by emptying slots 0-7, only after every copy above has been
			// taken. Slot 8 is only read by this method and keeps its item. A single broadcast at
			// the end covers all eight writes.
			if (entity instanceof Player _player9 && _player9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player9.containerMenu.broadcastChanges();
			}
			{
				// Sets the player's score on the first objective to 0. If the objective doesn't
				// exist yet, it is created as a DUMMY integer objective whose display text equals
				// its name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null until the objective has been added, so the lookup has
				// to come before any attempt to create it.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				// Reached only when the objective is missing, so repeated runs reuse the existing
				// objective instead of registering it again.
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score entry is keyed by the entity's scoreboard name. getOrCreatePlayerScore
				// makes the entry first if needed, so set(0) always has a target.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same create-if-missing and reset to 0, for the second objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// As before, the entry is created if needed and then set to 0 for this entity's
				// scoreboard name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Writes three attached player variables as one batch: LianGuJinDu and lg_ke go to
				// 0 and GuFang is set to 570. The LianGu flag tested in the gate is only read
				// here, never changed.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 570;
				// Called once, after all three fields have been written, so the whole batch is
				// flagged together.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side, which owns entity state. It lasts 2
			// ticks at amplifier 1, with both the ambient and visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the size of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity isn't a Player, the open menu isn't a MenuAccessor, or the stack
	 * is null. An empty slot also counts 0, which is what the gate's empty-slot tests depend on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The null check stands in for a missing stack, so such a slot reads as 0 and matches
			// the gate's empty-slot tests.
			return stack != null ? stack.getCount() : 0;
		}
		// Reached for non-players and for other menu types; a count of 0 here makes the
		// count-of-one tests in the gate fail.
		return 0;
	}
}

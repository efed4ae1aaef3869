/*
 * Checks whether the player's open mod menu holds one fixed recipe and, if so, consumes the inputs
 * and starts a new run. Slot 8 must hold LIN_JIA_GU_GU_FANG. Slots 0 and 1 must each hold exactly
 * one YU_LIN_GU, slot 2 exactly one SHOU_PI_GU, and slots 3-7 must be empty. execute reads every
 * slot through the MenuAccessor of the player's containerMenu, and getAmountInGUISlot reads counts
 * from that same menu. Inputs carrying either of two enchantments are copied into slots 10-17
 * first, and only then are slots 0-7 cleared. After that a scoreboard score, several player
 * variables and a short effect are set.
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
 * Holds only static members and no instance state, so everything it changes lives in the menu
 * slots, the level scoreboard and the entity's PLAYER_VARIABLES attachment.
 */
public class LinJiaGuZhiZuoProcedure {
	/**
	 * Checks the open menu for the LIN_JIA_GU_GU_FANG recipe in slot 8 and its exact ingredients.
	 * On a match it duplicates enchanted ingredients into slots 10-17, empties slots 0-7, resets
	 * the score and the counters, sets GuFang and applies LGKE. It does nothing if entity is null
	 * or LianGu is already true.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every slot read in the guard falls back to ItemStack.EMPTY when the entity is not a
		// Player or its open menu is not a MenuAccessor. An empty stack reports air as its item,
		// so the slot 8 test then fails and nothing is changed. Counts must match exactly: two
		// YU_LIN_GU stacked in slot 0 give a count of 2 and reject the recipe. A single item of
		// any kind in slots 3-7 rejects it as well, because such a slot's item is no longer air
		// and its count is no longer 0.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// recipe in slot 8, ingredients in slots 0-2, slots 3-7 must be empty
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck1
					? _mCldConCheck1.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIN_JIA_GU_GU_FANG.get())
					&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck2
							? _mCldConCheck2.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LIN_GU.get())
					&& (getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck3
							? _mCldConCheck3.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LIN_GU.get())
					&& (getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck4
							? _mCldConCheck4.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_PI_GU.get())
					&& (getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck5
							? _mCldConCheck5.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck6
							? _mCldConCheck6.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck7
							? _mCldConCheck7.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck8
							? _mCldConCheck8.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck9
							? _mCldConCheck9.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 7) == 0)) {
				// enchanted ingredients are copied into the matching slot 10-17 so they are kept
				if ((((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck10
						? _mCldConCheck10.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0 ? false : true) == true || (((entity instanceof Player _plrCldCheck11
										&& _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck11 ? _mCldConCheck11.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) == 0 ? false : true) == true) {
					// The input is copied, not moved. The new stack takes the slot's current
					// count, which the guard fixed at 1 for slot 0. Whatever sat in slot 10 is
					// first handed to the player's inventory so it is not silently overwritten.
					// broadcastChanges then pushes the new slot contents to the client.
					if (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
						// copy() carries the stack's components, enchantments included, onto a new
						// stack and leaves the source in slot 0 untouched until the clearing step.
						ItemStack _setstack0 = (entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck12 ? _mCldConCheck12.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						_setstack0.setCount(getAmountInGUISlot(entity, 0));
						// The old slot 10 stack is copied before set replaces it, so the stack
						// given back to the inventory is a separate object from the one being
						// swapped out.
						_player0.getInventory().placeItemBackInInventory(_menu0.getSlots().get(10).getItem().copy());
						_menu0.getSlots().get(10).set(_setstack0);
						_player0.containerMenu.broadcastChanges();
					}
				}
				// Same test as for slot 0, now on slot 1. lookupOrThrow and getOrThrow throw if
				// the world's registry lacks either veldenia enchantment id, so every one of these
				// tests needs both enchantments registered. A level of 0 means the enchantment is
				// absent; any other level triggers the copy.
				if ((((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck13
						? _mCldConCheck13.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0 ? false : true) == true || (((entity instanceof Player _plrCldCheck14
										&& _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck14 ? _mCldConCheck14.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) == 0 ? false : true) == true) {
					// A hit on slot 1 lands in slot 11, following the rule that input slot i goes
					// to output slot i + 10. For example, slot 1 maps to 1 + 10 = 11.
					if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
						ItemStack _setstack1 = (entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck15 ? _mCldConCheck15.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack1.setCount(getAmountInGUISlot(entity, 1));
						_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
						_menu1.getSlots().get(11).set(_setstack1);
						_player1.containerMenu.broadcastChanges();
					}
				}
				// Slot 2, the SHOU_PI_GU input, is tested the same way. Either enchantment is
				// enough, since the two level checks are joined with ||.
				if ((((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck16
						? _mCldConCheck16.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0 ? false : true) == true || (((entity instanceof Player _plrCldCheck17
										&& _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck17 ? _mCldConCheck17.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) == 0 ? false : true) == true) {
					// A hit copies slot 2 into slot 12 with its count of 1 and returns the
					// previous slot 12 stack to the player.
					if (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
						ItemStack _setstack2 = (entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck18 ? _mCldConCheck18.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack2.setCount(getAmountInGUISlot(entity, 2));
						_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
						_menu2.getSlots().get(12).set(_setstack2);
						_player2.containerMenu.broadcastChanges();
					}
				}
				// Slot 3 goes through the same enchantment test. Its output slot is 13.
				if ((((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck19
						? _mCldConCheck19.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0 ? false : true) == true || (((entity instanceof Player _plrCldCheck20
										&& _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck20 ? _mCldConCheck20.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) == 0 ? false : true) == true) {
					// Same copy, return and broadcast steps as the other slots, with slot 3
					// feeding slot 13.
					if (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
						ItemStack _setstack3 = (entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck21 ? _mCldConCheck21.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack3.setCount(getAmountInGUISlot(entity, 3));
						_player3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(13).getItem().copy());
						_menu3.getSlots().get(13).set(_setstack3);
						_player3.containerMenu.broadcastChanges();
					}
				}
				// Slot 4 is tested for either enchantment, with output slot 14.
				if ((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck22
						? _mCldConCheck22.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0 ? false : true) == true || (((entity instanceof Player _plrCldCheck23
										&& _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck23 ? _mCldConCheck23.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) == 0 ? false : true) == true) {
					// Copies slot 4 into slot 14 after handing the old slot 14 stack back to the
					// inventory.
					if (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
						ItemStack _setstack4 = (entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck24 ? _mCldConCheck24.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack4.setCount(getAmountInGUISlot(entity, 4));
						_player4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(14).getItem().copy());
						_menu4.getSlots().get(14).set(_setstack4);
						_player4.containerMenu.broadcastChanges();
					}
				}
				// Slot 5 is tested for either enchantment, with output slot 15.
				if ((((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck25
						? _mCldConCheck25.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0 ? false : true) == true || (((entity instanceof Player _plrCldCheck26
										&& _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck26 ? _mCldConCheck26.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) == 0 ? false : true) == true) {
					// Copies slot 5 into slot 15 with the same steps.
					if (entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
						ItemStack _setstack5 = (entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck27 ? _mCldConCheck27.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack5.setCount(getAmountInGUISlot(entity, 5));
						_player5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(15).getItem().copy());
						_menu5.getSlots().get(15).set(_setstack5);
						_player5.containerMenu.broadcastChanges();
					}
				}
				// Slot 6 is tested for either enchantment, with output slot 16.
				if ((((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck28
						? _mCldConCheck28.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0 ? false : true) == true || (((entity instanceof Player _plrCldCheck29
										&& _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck29 ? _mCldConCheck29.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) == 0 ? false : true) == true) {
					// Copies slot 6 into slot 16 with the same steps.
					if (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
						ItemStack _setstack6 = (entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck30 ? _mCldConCheck30.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack6.setCount(getAmountInGUISlot(entity, 6));
						_player6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(16).getItem().copy());
						_menu6.getSlots().get(16).set(_setstack6);
						_player6.containerMenu.broadcastChanges();
					}
				}
				// Slot 7 is the last input tested for either enchantment, with output slot 17.
				if ((((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck31
						? _mCldConCheck31.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
								ResourceLocation.parse("veldenia:ben_ming_gu"))))) == 0 ? false : true) == true || (((entity instanceof Player _plrCldCheck32
										&& _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck32 ? _mCldConCheck32.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) == 0 ? false : true) == true) {
					// Copies slot 7 into slot 17, completing the mapping of slots 0-7 onto slots
					// 10-17.
					if (entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
						ItemStack _setstack7 = (entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldConCheck33 ? _mCldConCheck33.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack7.setCount(getAmountInGUISlot(entity, 7));
						_player7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(17).getItem().copy());
						_menu7.getSlots().get(17).set(_setstack7);
						_player7.containerMenu.broadcastChanges();
					}
				}
				// Clearing has to run after all eight copy blocks, because they read slots 0-7.
				// Done earlier, every copy would take an empty stack. The recipe item in slot 8 is
				// not cleared and stays in place.
				if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
					_menu8.getSlots().get(0).set(ItemStack.EMPTY);
					_menu8.getSlots().get(1).set(ItemStack.EMPTY);
					_menu8.getSlots().get(2).set(ItemStack.EMPTY);
					_menu8.getSlots().get(3).set(ItemStack.EMPTY);
					_menu8.getSlots().get(4).set(ItemStack.EMPTY);
					_menu8.getSlots().get(5).set(ItemStack.EMPTY);
					_menu8.getSlots().get(6).set(ItemStack.EMPTY);
					_menu8.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcastChanges after the eight set calls sends all cleared slots
					// to the client together.
					_player8.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					// The objective is looked up by _objName on the scoreboard of the entity's
					// level. On first use it is created as a dummy objective with integer
					// rendering, whose display name is the same text as its name.
					Scoreboard _sc = _ent.level().getScoreboard();
					String _objName = "中途加材料";
					Objective _so = _sc.getObjective(_objName);
					if (_so == null)
						_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name. getOrCreatePlayerScore
					// adds an entry when none exists, so the score ends at 0 whether or not the
					// holder had a score before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable block fetches the attachment again and calls markSyncDirty
					// after its write, which flags the changed values for syncing.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu goes back to 0 on each successful start.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0 in the same way as LianGuJinDu.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is overwritten with 63, whatever value it held before.
					_vars.GuFang = 63;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// which is shown as level II, and it is neither ambient nor visible, so it shows
				// no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, when the menu is of another type, or when the
	 * slot yields null. An empty slot also gives 0, so a result of 0 does not tell these cases
	 * apart.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// sltid is not range-checked here, so callers must pass an index that the menu's slot
			// list actually has.
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}

/*
 * Finishes a crafting step in a custom menu once the open slots match a fixed layout. The step
 * only runs while the player's LianGu flag is off. The method execute reads stacks straight from
 * the player's open VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot reads their counts. Once
 * the recipe matches, each input slot 0 to 7 whose stack carries either of two mod enchantments is
 * copied into output slot 10 to 17. After that, all eight inputs are cleared, a scoreboard score
 * and three player variables are reset, and a short effect is applied. The copies must happen
 * before the inputs are cleared, because they read the input slots.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class WuFuShunGuGuFang2Procedure {
	/**
	 * Does nothing for a null entity, for a non-player, or when the open menu is not a
	 * VeldeniaModMenus.MenuAccessor. In the last two cases every slot reads as ItemStack.EMPTY,
	 * so the recipe test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The step runs only while the LianGu flag in the player's attached variables is false;
		// once it is true, nothing below runs.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The recipe needs WU_FU_SHUN_GU_GU_FANG in slot 8, with any count. Slots 0, 1 and 2
			// must each hold exactly one CUN_GUANG_YIN_2, and slots 3 to 7 must be empty: item AIR
			// and count 0. The && chain stops at the first failing test. For example, two
			// CUN_GUANG_YIN_2 in slot 1 fail the count test, and nothing changes.
			if ((((entity instanceof Player _plrCldGUISBI79 && _plrCldGUISBI79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? (_menu.getSlots().get(8)).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.WU_FU_SHUN_GU_GU_FANG.get()
					&& (((entity instanceof Player _plrCldGUISBI80 && _plrCldGUISBI80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(0)).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
							&& (getAmountInGUISlot(entity, 0) == 1)
							&& (((entity instanceof Player _plrCldGUISBI81 && _plrCldGUISBI81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(1)).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
									&& (getAmountInGUISlot(entity, 1) == 1)
									&& (((entity instanceof Player _plrCldGUISBI82 && _plrCldGUISBI82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? (_menu.getSlots().get(2)).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
											&& (getAmountInGUISlot(entity, 2) == 1)
											&& (((entity instanceof Player _plrCldGUISBI83 && _plrCldGUISBI83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
													? (_menu.getSlots().get(3)).getItem()
													: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
													&& (getAmountInGUISlot(entity, 3) == 0)
													&& (((entity instanceof Player _plrCldGUISBI84 && _plrCldGUISBI84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? (_menu.getSlots().get(4)).getItem()
															: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
															&& (getAmountInGUISlot(entity, 4) == 0)
															&& (((entity instanceof Player _plrCldGUISBI85 && _plrCldGUISBI85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																	? (_menu.getSlots().get(5)).getItem()
																	: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
																	&& (getAmountInGUISlot(entity, 5) == 0)
																	&& (((entity instanceof Player _plrCldGUISBI86 && _plrCldGUISBI86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																			? (_menu.getSlots().get(6)).getItem()
																			: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
																			&& (getAmountInGUISlot(entity, 6) == 0)
																			&& (((entity instanceof Player _plrCldGUISBI87 && _plrCldGUISBI87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																					? (_menu.getSlots().get(7)).getItem()
																					: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
																					&& (getAmountInGUISlot(entity, 7) == 0))))))))))) {
				// An input slot counts as kept when its stack has a nonzero level of either
				// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. getOrThrow throws if
				// either key is missing from the world's enchantment registry. Each input slot n
				// maps to output slot n + 10, for example 2 to 12 and 7 to 17.
				if ((((entity instanceof Player _plrCldGUISBI88 && _plrCldGUISBI88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(0)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldGUISBI89 && _plrCldGUISBI89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? (_menu.getSlots().get(0)).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Enchanted material is kept: copy source slot 0 into slot 10
					if (entity instanceof Player _plyr0 && _plyr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						// The stack is copied because slot 0 is set to EMPTY further down. Without
						// the copy, slot 10 would share the stack object that the input slot held.
						ItemStack _stk = ((entity instanceof Player _pCarrier)
								&& _pCarrier.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCarrier
										? (_maCarrier.getSlots().get(0)).getItem()
										: ItemStack.EMPTY)
										.copy();
						// The count comes from getAmountInGUISlot for slot 0, which the recipe
						// test fixed at 1. So a kept slot 0 puts a stack of exactly 1 into slot
						// 10.
						_stk.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held before is handed to the player's inventory before
						// the slot is overwritten, so an earlier output is not lost. When slot 10
						// is empty, an empty copy is passed.
						_plyr0.getInventory().placeItemBackInInventory((_ma.getSlots().get(10)).getItem().copy());
						(_ma.getSlots().get(10)).set(_stk);
						// Sends the changed slot contents to the client watching this menu.
						_plyr0.containerMenu.broadcastChanges();
					}
				}
				// Same keep test for input slot 1; its stack goes to output slot 11.
				if ((((entity instanceof Player _plrCldGUISBI90 && _plrCldGUISBI90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(1)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldGUISBI91 && _plrCldGUISBI91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? (_menu.getSlots().get(1)).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// The pattern matches slot 0: copy the input, set its count, hand off the old
					// output, write it, then broadcast.
					if (entity instanceof Player _plyr1 && _plyr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _stk = ((entity instanceof Player _pCarrier)
								&& _pCarrier.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCarrier
										? (_maCarrier.getSlots().get(1)).getItem()
										: ItemStack.EMPTY)
										.copy();
						// The recipe test required exactly one item in slot 1, so the count set
						// here is 1.
						_stk.setCount(getAmountInGUISlot(entity, 1));
						// The previous contents of slot 11 go back to the player before the slot
						// is replaced.
						_plyr1.getInventory().placeItemBackInInventory((_ma.getSlots().get(11)).getItem().copy());
						(_ma.getSlots().get(11)).set(_stk);
						_plyr1.containerMenu.broadcastChanges();
					}
				}
				// Keep test for input slot 2, which maps to output slot 12.
				if ((((entity instanceof Player _plrCldGUISBI92 && _plrCldGUISBI92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(2)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldGUISBI93 && _plrCldGUISBI93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? (_menu.getSlots().get(2)).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// This block runs only if the keep test found a nonzero level of either
					// enchantment on slot 2.
					if (entity instanceof Player _plyr2 && _plyr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _stk = ((entity instanceof Player _pCarrier)
								&& _pCarrier.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCarrier
										? (_maCarrier.getSlots().get(2)).getItem()
										: ItemStack.EMPTY)
										.copy();
						// The recipe test fixed slot 2 at one item, so the output count is 1.
						_stk.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's old stack is returned to the player before it is overwritten.
						_plyr2.getInventory().placeItemBackInInventory((_ma.getSlots().get(12)).getItem().copy());
						(_ma.getSlots().get(12)).set(_stk);
						_plyr2.containerMenu.broadcastChanges();
					}
				}
				// Keep test for input slot 3, which maps to output slot 13. The recipe test
				// required this slot to be empty.
				if ((((entity instanceof Player _plrCldGUISBI94 && _plrCldGUISBI94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(3)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldGUISBI95 && _plrCldGUISBI95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? (_menu.getSlots().get(3)).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Copies slot 3 into slot 13 when the keep test passes, in the same order as
					// the earlier slots.
					if (entity instanceof Player _plyr3 && _plyr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _stk = ((entity instanceof Player _pCarrier)
								&& _pCarrier.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCarrier
										? (_maCarrier.getSlots().get(3)).getItem()
										: ItemStack.EMPTY)
										.copy();
						// The count is read through getAmountInGUISlot, so it is the live count of
						// slot 3 at this moment.
						_stk.setCount(getAmountInGUISlot(entity, 3));
						// The old contents of slot 13 are handed back before the write.
						_plyr3.getInventory().placeItemBackInInventory((_ma.getSlots().get(13)).getItem().copy());
						(_ma.getSlots().get(13)).set(_stk);
						_plyr3.containerMenu.broadcastChanges();
					}
				}
				// Keep test for input slot 4, which maps to output slot 14.
				if ((((entity instanceof Player _plrCldGUISBI96 && _plrCldGUISBI96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(4)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldGUISBI97 && _plrCldGUISBI97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? (_menu.getSlots().get(4)).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Moves slot 4 into slot 14 when either enchantment is present.
					if (entity instanceof Player _plyr4 && _plyr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _stk = ((entity instanceof Player _pCarrier)
								&& _pCarrier.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCarrier
										? (_maCarrier.getSlots().get(4)).getItem()
										: ItemStack.EMPTY)
										.copy();
						// The count is copied from slot 4 as getAmountInGUISlot reports it.
						_stk.setCount(getAmountInGUISlot(entity, 4));
						// Slot 14's earlier stack goes to the player's inventory first.
						_plyr4.getInventory().placeItemBackInInventory((_ma.getSlots().get(14)).getItem().copy());
						(_ma.getSlots().get(14)).set(_stk);
						_plyr4.containerMenu.broadcastChanges();
					}
				}
				// Keep test for input slot 5, which maps to output slot 15.
				if ((((entity instanceof Player _plrCldGUISBI98 && _plrCldGUISBI98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(5)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldGUISBI99 && _plrCldGUISBI99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? (_menu.getSlots().get(5)).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Moves slot 5 into slot 15 when the keep test passes.
					if (entity instanceof Player _plyr5 && _plyr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _stk = ((entity instanceof Player _pCarrier)
								&& _pCarrier.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCarrier
										? (_maCarrier.getSlots().get(5)).getItem()
										: ItemStack.EMPTY)
										.copy();
						// The count is taken from slot 5 through the helper.
						_stk.setCount(getAmountInGUISlot(entity, 5));
						// Slot 15's earlier stack is returned before being replaced.
						_plyr5.getInventory().placeItemBackInInventory((_ma.getSlots().get(15)).getItem().copy());
						(_ma.getSlots().get(15)).set(_stk);
						_plyr5.containerMenu.broadcastChanges();
					}
				}
				// Keep test for input slot 6, which maps to output slot 16.
				if ((((entity instanceof Player _plrCldGUISBI100 && _plrCldGUISBI100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(6)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldGUISBI101 && _plrCldGUISBI101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? (_menu.getSlots().get(6)).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Moves slot 6 into slot 16 when the keep test passes.
					if (entity instanceof Player _plyr6 && _plyr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _stk = ((entity instanceof Player _pCarrier)
								&& _pCarrier.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCarrier
										? (_maCarrier.getSlots().get(6)).getItem()
										: ItemStack.EMPTY)
										.copy();
						// The count is taken from slot 6 through the helper.
						_stk.setCount(getAmountInGUISlot(entity, 6));
						// Slot 16's earlier stack is returned before being replaced.
						_plyr6.getInventory().placeItemBackInInventory((_ma.getSlots().get(16)).getItem().copy());
						(_ma.getSlots().get(16)).set(_stk);
						_plyr6.containerMenu.broadcastChanges();
					}
				}
				// Keep test for input slot 7, the last input, which maps to output slot 17.
				if ((((entity instanceof Player _plrCldGUISBI102 && _plrCldGUISBI102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? (_menu.getSlots().get(7)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldGUISBI103 && _plrCldGUISBI103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? (_menu.getSlots().get(7)).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Moves slot 7 into slot 17 when the keep test passes.
					if (entity instanceof Player _plyr7 && _plyr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						ItemStack _stk = ((entity instanceof Player _pCarrier)
								&& _pCarrier.containerMenu instanceof VeldeniaModMenus.MenuAccessor _maCarrier
										? (_maCarrier.getSlots().get(7)).getItem()
										: ItemStack.EMPTY)
										.copy();
						// The count is taken from slot 7 through the helper.
						_stk.setCount(getAmountInGUISlot(entity, 7));
						// Slot 17's earlier stack is returned before being replaced.
						_plyr7.getInventory().placeItemBackInInventory((_ma.getSlots().get(17)).getItem().copy());
						(_ma.getSlots().get(17)).set(_stk);
						_plyr7.containerMenu.broadcastChanges();
					}
				}
				// Consumes every input slot 0 to 7, whether or not it was copied out above. Slot
				// 8, which holds the WU_FU_SHUN_GU_GU_FANG, and the output slots 10 to 17 are left
				// as they are.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _con) {
					(_con.getSlots().get(0)).set(ItemStack.EMPTY);
					(_con.getSlots().get(1)).set(ItemStack.EMPTY);
					(_con.getSlots().get(2)).set(ItemStack.EMPTY);
					(_con.getSlots().get(3)).set(ItemStack.EMPTY);
					(_con.getSlots().get(4)).set(ItemStack.EMPTY);
					(_con.getSlots().get(5)).set(ItemStack.EMPTY);
					(_con.getSlots().get(6)).set(ItemStack.EMPTY);
					(_con.getSlots().get(7)).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Resets the player's score on a dummy scoreboard objective, using the literal
					// name shown.
					Entity _ent = entity;
					Scoreboard _scoreboard = _ent.level().getScoreboard();
					// getObjective returns null when no objective has that name yet.
					Objective _objective = _scoreboard.getObjective("中途加材料");
					if (_objective == null) {
						// The objective is created on first use. It uses the DUMMY criterion and
						// integer rendering, its display auto-updates, and it has no number
						// format. Later calls reuse it.
						_objective = _scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score holder is built from the entity's scoreboard name alone. The entry
					// is created if it is missing and then set to 0.
					_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
				}
				{
					// Each block fetches the attached player variables again, changes one field,
					// and marks them dirty so the change is synced.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu is reset to 0.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 520.
					_vars.GuFang = 520;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It is LGKE, lasting 2 ticks at
				// amplifier 1, not ambient and with particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns how many items are in slot sltid of the player's open menu. It returns 0 for a
	 * non-player or for a menu that is not a MenuAccessor. For example, a slot holding one
	 * CUN_GUANG_YIN_2 gives 1.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			AbstractContainerMenu _menu = _plr.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _gui) {
				ItemStack _stack = _gui.getSlots().get(sltid).getItem();
				// A stack that is present returns its count, and an empty stack gives 0.
				if (_stack != null)
					return _stack.getCount();
			}
		}
		// This covers every case where no stack was read: a non-player, another menu type, or a
		// null stack.
		return 0;
	}
}

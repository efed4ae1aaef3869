/*
 * Runs a recipe step for a custom menu. It checks that the player's LianGu flag is false, that
 * slot 8 holds HUANG_JIN_YUE_GU_GU_FANG, that slots 0 to 7 hold the exact ingredient set, and that
 * slots 1 and 2 each hold one JIN_ZHEN_GU. Each input carrying either listed enchantment is copied
 * to the return slot ten places higher, then all inputs are cleared. After that it resets a
 * scoreboard score, sets LianGuJinDu and lg_ke to 0 and GuFang to 82, and applies a brief LGKE
 * effect. Return copies must be taken before inputs are cleared, since getAmountInGUISlot reads
 * live slot counts.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; every call reads the live menu and player data again. After a successful run
 * slot 0 is empty, so an immediate second call fails the YUE_MANG_GU test and changes nothing.
 */
public class HuangJinYueGuZhiZuoProcedure {
	/**
	 * Expects a world whose registry access includes the enchantment registry, which is only
	 * queried after the match succeeds. Every slot read repeats the Player and MenuAccessor
	 * pattern test inline rather than caching the menu, so each read sees the current contents.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here. A non-player entity, or a player whose open menu is not a
		// MenuAccessor, reads every slot as ItemStack.EMPTY, so the slot 8 recipe test fails and
		// nothing changes.
		if (entity == null)
			return;
		// Short-circuit order tests LianGu first. The recipe needs LianGu false, the
		// HUANG_JIN_YUE_GU_GU_FANG item in slot 8, exactly one YUE_MANG_GU in slot 0, exactly one
		// JIN_ZHEN_GU in each of slots 1 and 2, and slots 3 to 7 empty. A stack of two in any
		// input slot fails the match. Once matched, the enchantment lookups below throw if
		// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is not in the registry.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& ((entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
								? menu.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU_GU_FANG.get()
						&& ((entity instanceof Player player
								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
										? menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUE_MANG_GU.get()
								&& (entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(0).getItem()
												: ItemStack.EMPTY).getCount() == 1
								&& ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
												? menu.getSlots().get(1).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
										&& (entity instanceof Player player
												&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
														? menu.getSlots().get(1).getItem()
														: ItemStack.EMPTY).getCount() == 1
										&& ((entity instanceof Player player
												&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
														? menu.getSlots().get(2).getItem()
														: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU
																.get()
												&& (entity instanceof Player player
														&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																? menu.getSlots().get(2).getItem()
																: ItemStack.EMPTY).getCount() == 1
												&& ((entity instanceof Player player
														&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																? menu.getSlots().get(3).getItem()
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
														&& (entity instanceof Player player
																&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																		? menu.getSlots().get(3).getItem()
																		: ItemStack.EMPTY).getCount() == 0
														&& ((entity instanceof Player player
																&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																		? menu.getSlots().get(4).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR
																		.asItem()
																&& (entity instanceof Player player
																		&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																				? menu.getSlots().get(4).getItem()
																				: ItemStack.EMPTY).getCount() == 0
																&& ((entity instanceof Player player
																		&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																				? menu.getSlots().get(5).getItem()
																				: ItemStack.EMPTY)
																				.getItem() == Blocks.AIR.asItem()
																		&& (entity instanceof Player player
																				&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																						? menu.getSlots().get(5)
																								.getItem()
																						: ItemStack.EMPTY).getCount() == 0
																		&& ((entity instanceof Player player
																				&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																						? menu.getSlots().get(6)
																								.getItem()
																						: ItemStack.EMPTY)
																						.getItem() == Blocks.AIR
																								.asItem()
																				&& (entity instanceof Player player
																						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																								? menu.getSlots()
																										.get(6)
																										.getItem()
																								: ItemStack.EMPTY)
																										.getCount() == 0
																				&& ((entity instanceof Player player
																						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																								? menu.getSlots()
																										.get(7)
																										.getItem()
																								: ItemStack.EMPTY)
																										.getItem() == Blocks.AIR
																												.asItem()
																						&& (entity instanceof Player player
																								&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
																										? menu.getSlots()
																												.get(7)
																												.getItem()
																										: ItemStack.EMPTY)
																												.getCount() == 0))))))))))) {
			// Ingredients carrying a preserving enchantment are copied into the matching return slot (input slot + 10)
			if ((((entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Repeats the player and menu test to bind both names for the writes; the match
				// above already required it, because EMPTY never equals the recipe item.
				if (entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// Copied so the return slot gets its own stack instance, enchantments
					// included, instead of the object slot 0 still holds until the clearing step
					// below.
					ItemStack _setstack = (entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
					// The copy already has slot 0's count, which the match fixed at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in return slot 10 is handed to the player's inventory
					// before the overwrite, so it is not destroyed; the inventory call drops any
					// part that does not fit.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					menu.getSlots().get(10).set(_setstack);
					// Sends the menu's changed slots to the watching client.
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 gets the same test as slot 0: either enchantment at any nonzero level
			// qualifies, and a match sends the copy to return slot 11.
			if ((((entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
					// Slot 1's count is 1 here because the match rejects any other count, so the
					// copy is a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Previous contents of slot 11 go to the inventory before the overwrite, as
					// with slot 10.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2, the second JIN_ZHEN_GU, maps to return slot 12. Each input is tested on its
			// own, so either, both or neither of the two may be returned.
			if ((((entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the pattern with return slots 13 to 17. The offset of 10 is
			// written out in each block, so adding an input slot needs a matching new block and
			// return slot.
			if ((((entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
					// The count is read from slot 3 before the clearing step empties it; read
					// afterwards, getAmountInGUISlot would give 0.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							? menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					|| (((entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				if (entity instanceof Player player
						&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player player2
							&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
									? menu2.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Return slot 17 is the last one written; the input to return mapping ends
					// here.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Runs after the return copies were taken, so the copies come from the full stacks.
			// The recipe in slot 8 is not cleared here.
			if (entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// Replaces each input with EMPTY, consuming all eight whether or not a copy was
				// returned; returned items survive only as the copies in slots 10 to 17.
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				player.containerMenu.broadcastChanges();
			}
			{
				// Works through the entity's level scoreboard, keyed by the entity's scoreboard
				// name rather than by the Player object.
				Entity _ent = entity;
				Level _level = _ent.level();
				Scoreboard _sc = _level.getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// getObjective yields null when no objective of that name exists, so the first
				// successful run creates it as a dummy integer objective and later runs reuse it.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Resets this entity's score to 0, creating the score entry if it is absent.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 82;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// Follows the player-variable writes and their markSyncDirty call. The effect is added
			// only on the server side, with duration 2 ticks and amplifier 1; ambient and visible
			// are both false, so no particles show.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 for any
	 * other entity or menu type. Example: slot 0 holding one YUE_MANG_GU gives 1, and a cleared
	 * slot gives 0. sltid must be a valid index into getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// Guards against a null stack; an empty slot returns EMPTY, whose count is 0.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for non-player entities or other menu types.
		return 0;
	}
}

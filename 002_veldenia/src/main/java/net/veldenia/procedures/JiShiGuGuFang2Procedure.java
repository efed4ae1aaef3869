/*
 * Checks whether the player's open mod menu holds one exact arrangement of inputs and, if so,
 * consumes it and starts a new state. The public method reads slots 0–8 through the menu's
 * MenuAccessor and uses getAmountInGUISlot for exact stack counts. It proceeds only when the
 * player variable LianGu is false. On a match it first copies any input carrying either of two mod
 * enchantments into the slot ten places higher, then empties slots 0–7, resets a scoreboard score
 * and two player variables to 0, sets GuFang to 513 and applies a short server-side LGKE effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.scores.ScoreHolder;

/**
 * Holds only static methods and keeps no fields; all state it touches lives in the menu slots, the
 * player's attached variables and the scoreboard.
 */
public class JiShiGuGuFang2Procedure {
	/**
	 * world is used only for the registry lookup of the two enchantments, while every slot read
	 * and write goes through the entity's open container menu. The menu must expose at least 18
	 * slots, since indices up to 17 are read and List.get throws past the end.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData is reached, which would otherwise throw a
		// NullPointerException.
		if (entity == null)
			return;
		// One && chain that stops at the first failing term. Required layout: LianGu false, slot 8
		// holds JI_SHI_GU_GU_FANG (its count is not checked), slots 0 and 2 each hold exactly one
		// SHIZHUOGU, slot 1 holds exactly 20 ZHOUHUICAO, and slots 3–7 are air with count 0. If
		// the entity is not a Player or its menu is not a MenuAccessor, every slot reads as
		// ItemStack.EMPTY, so the slot 8 test fails and nothing changes. Example: 19 ZHOUHUICAO in
		// slot 1 makes getAmountInGUISlot return 19, not 20, so no match.
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == false) && ((((entity instanceof Player
				_plr0 ? _plr0.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_SHI_GU_GU_FANG.get())
						&& ((((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
								? _slotMenu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIZHUOGU.get())
								&& (getAmountInGUISlot(entity, 0) == 1)))
				&& (((((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
						? _slotMenu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem())
						&& (getAmountInGUISlot(entity, 1) == 20))
						&& (((((entity instanceof Player _plr5 ? _plr5.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
								? _slotMenu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIZHUOGU.get())
								&& (getAmountInGUISlot(entity, 2) == 1))
								&& ((((entity instanceof Player _plr8 ? _plr8.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 3) == 0)))
						&& ((((entity instanceof Player _plr11 ? _plr11.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
								? _slotMenu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& ((((entity instanceof Player _plr14 ? _plr14.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
								? _slotMenu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& ((((entity instanceof Player _plr17 ? _plr17.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
								? _slotMenu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& ((((entity instanceof Player _plr20 ? _plr20.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
								? _slotMenu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// A stack is kept when either enchantment level is non-zero; the "!= 0 ? 1 : 0) == 1"
			// form is just that boolean test. getOrThrow throws if the world's enchantment
			// registry lacks either id, so both ids must be registered for a matching recipe to
			// complete. Slot 0 pairs with output slot 10.
			if (((((entity instanceof Player _plr23 ? _plr23.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
					? _slotMenu.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))
					/* benmingu */) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr26 ? _plr26.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu"))))
							/* liangushibaoliu */) != 0 ? 1 : 0) == 1) {
				// Re-checks Player and MenuAccessor to bind _menu for the writes; if either check
				// fails, preserving this slot is skipped.
				if (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy() gives slot 10 its own ItemStack rather than the object still held by
					// slot 0, which is replaced with EMPTY further down.
					ItemStack _setstack = (entity instanceof Player _plr30
							? _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// Reads the same slot's count again, so the copy keeps its original size: one
					// SHIZHUOGU from slot 0 gives a count of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held is handed back to the player's inventory before the
					// next line overwrites it, so an earlier output is not lost.
					_plr29.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Slot.set replaces the whole stack; no merging with the old content happens,
					// which is why the old content was returned first.
					_menu.getSlots().get(10).set(_setstack);
					// Pushes this slot change to the client at once; each of the eight preserve
					// blocks broadcasts on its own.
					_plr29.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 1, paired with output slot 11.
			if (((((entity instanceof Player _plr33 ? _plr33.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
					? _slotMenu.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))
					/* benmingu */) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr36 ? _plr36.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu"))))
							/* liangushibaoliu */) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr40
							? _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// A matching stack here keeps its full size: 20 ZHOUHUICAO from slot 1 become
					// a stack of 20 in slot 11.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns slot 11's earlier content to the inventory before the overwrite, as
					// done for slot 10.
					_plr39.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_plr39.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 pairs with slot 12; every input slot i in 0–7 maps to output slot i + 10,
			// ending at 7 → 17.
			if (((((entity instanceof Player _plr43 ? _plr43.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
					? _slotMenu.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))
					/* benmingu */) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr46 ? _plr46.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu"))))
							/* liangushibaoliu */) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr50
							? _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// With one SHIZHUOGU in slot 2, the copy placed in slot 12 has count 1.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr49.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_plr49.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 pairs with slot 13 and follows the same steps as slot 0.
			if (((((entity instanceof Player _plr53 ? _plr53.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
					? _slotMenu.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))
					/* benmingu */) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr56 ? _plr56.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu"))))
							/* liangushibaoliu */) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr60
							? _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr59.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_plr59.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 pairs with slot 14, same steps.
			if (((((entity instanceof Player _plr63 ? _plr63.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
					? _slotMenu.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))
					/* benmingu */) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr66 ? _plr66.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu"))))
							/* liangushibaoliu */) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr70
							? _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr69.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_plr69.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 pairs with slot 15, same steps.
			if (((((entity instanceof Player _plr73 ? _plr73.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
					? _slotMenu.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))
					/* benmingu */) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr76 ? _plr76.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu"))))
							/* liangushibaoliu */) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr80
							? _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr79.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_plr79.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 pairs with slot 16, same steps.
			if (((((entity instanceof Player _plr83 ? _plr83.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
					? _slotMenu.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))
					/* benmingu */) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr86 ? _plr86.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu"))))
							/* liangushibaoliu */) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr90
							? _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr89.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_plr89.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 pairs with slot 17, the highest index this method touches.
			if (((((entity instanceof Player _plr93 ? _plr93.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
					? _slotMenu.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:ben_ming_gu"))))
					/* benmingu */) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr96 ? _plr96.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slotMenu
							? _slotMenu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(
															ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu"))))
							/* liangushibaoliu */) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr100
							? _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr99.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_plr99.containerMenu.broadcastChanges();
				}
			}
			// Consumes inputs 0–7 in one batch, then sends a single broadcastChanges so the client
			// sees every cleared slot together. Slot 8 is left untouched here.
			if (entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Clearing must come after all eight copy blocks above, which read these slots;
				// clearing first would leave each copy an empty stack and the preserved items
				// would be lost.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_plr103.containerMenu.broadcastChanges();
			}
			// scb is never changed after this assignment, so both variables below are reset to 0.
			double scb = 0;
			{
			  // 確保目標是一個 Entity，這樣才能使用 getScoreboardName()
			  Entity _ent = entity;
			  // The scoreboard is reached through the entity's own level.
			  net.minecraft.world.scores.Scoreboard scoreboard = _ent.level().getScoreboard();
			  // Looks up the objective by name and creates it on first use, so the score write
			  // below never sees a null objective.
			  net.minecraft.world.scores.Objective objective = scoreboard.getObjective("中途加材料");
			  if (objective == null) {
			    // Created as a dummy objective rendered as an integer, with the same text as its
			    // display name; true turns on display auto-update and null leaves the number
			    // format unset.
			    objective = scoreboard.addObjective(
			        "中途加材料",
			        net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
			        net.minecraft.network.chat.Component.literal("中途加材料"),
			        net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER,
			        true,
			        null
			    );
			  }
			  // 先把 entity → ScoreHolder
			  scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).set(0);
			}
			{
				// Resets LianGuJinDu from scb; markSyncDirty follows each write to the attached
				// variables, and lg_ke and GuFang get the same treatment below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = scb;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke takes the same value 0 as LianGuJinDu.
				_vars.lg_ke = scb;
				_vars.markSyncDirty();
			}
			{
				// GuFang takes the literal 513 on every successful match, regardless of its
				// previous value.
				double _setval = 513;
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.GuFang = _setval;
					_vars.markSyncDirty();
				}
			}
			// Applied only on the server side. LGKE lasts 2 ticks at amplifier 1, with both the
			// ambient flag and the visible flag set to false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * when the entity is not a Player, the menu is another type, or the stack is null. An empty
	 * slot holds ItemStack.EMPTY, whose count is 0, which is how the == 0 checks for slots 3–7
	 * pass. sltid must lie within the slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Same Player and MenuAccessor pattern match as in execute, so both methods agree on which
		// menu they read.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// Every non-matching case falls through to 0, so a caller cannot tell an empty slot from a
		// missing or foreign menu.
		return 0;
	}
}

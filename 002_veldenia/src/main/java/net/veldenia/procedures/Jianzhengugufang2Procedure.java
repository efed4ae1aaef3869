/*
 * Checks a player's open mod menu for a fixed slot layout and, when it matches, consumes the
 * inputs and resets some player state. The layout needs: the player variable LianGu false,
 * JIANZHENGUGUFANG in slot 8, exactly one JIAN_YING_GU_2 in each of slots 0 to 2, and slots 3 to 7
 * empty. Before slots 0 to 7 are cleared, each of them whose stack carries the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into the slot ten places higher. The code then zeroes
 * a scoreboard score, resets LianGuJinDu and lg_ke, sets GuFang to 610 and applies a brief LGKE
 * effect. Every slot read yields an empty stack or zero when the entity is not a player whose open
 * menu is a MenuAccessor.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class Jianzhengugufang2Procedure {
	/**
	 * Makes every change in one call, with no state kept between calls. Slot 8 is only read, so
	 * the JIANZHENGUGUFANG item stays in place after a successful run. Slots 10 to 17 are written
	 * only when an input slot is enchanted.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call at once, before any slot, scoreboard or variable is touched.
		if (entity == null)
			return;
		// The gate is skipped entirely while LianGu is true, so the slots keep their contents.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Every clause must hold. Each slot is checked for both its item and its exact count.
			// For example, slot 0 holding two JIAN_YING_GU_2 fails the count of 1, and nothing
			// changes. For slots 3 to 7, an empty stack reports the air item and a count of 0, so
			// both parts of each of those clauses pass only for an empty slot.
			if ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc3 ? _mAcc3.getSlots().get(8).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIANZHENGUGUFANG.get())
					&& (((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc2 ? _mAcc2.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get())
							&& ((Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 0)) == 1))
							&& ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc1 ? _mAcc1.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get())
									&& ((Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 1)) == 1))
							&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get())
									&& ((Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 2)) == 1))
							&& ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc5 ? _mAcc5.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem())
									&& ((Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 3)) == 0))
							&& ((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc4 ? _mAcc4.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem())
									&& ((Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 4)) == 0))
							&& ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc11 ? _mAcc11.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem())
									&& ((Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 5)) == 0))
							&& ((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc10 ? _mAcc10.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem())
									&& ((Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 6)) == 0))
							&& ((((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc6 ? _mAcc6.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem())
									&& ((Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 7)) == 0)))) {
				// The ternary that yields 1 or 0, compared with 1, is the same as testing for a
				// nonzero level. Either enchantment is enough. Both lookups go through the level's
				// registry with getOrThrow, so an unregistered key throws rather than reading as
				// level 0.
				if ((((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc13 ? _mAcc13.getSlots().get(0).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								? 1
								: 0) == 1
						|| (((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc18 ? _mAcc18.getSlots().get(0).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
								? 1
								: 0) == 1) {
					// This inner pattern match is what binds _player and _menu for the write. The
					// enchantment test above can only pass for a player with this menu open,
					// because it otherwise reads an empty stack.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy keeps slot 0's stack, enchantments included, separate from the
						// stack that slot 0 is later cleared to empty.
						ItemStack _setstack = (entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc20
								? _mAcc20.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// Resets the copy's size to the slot's current count, which the gate has
						// fixed at 1 for slots 0 to 2. The copy therefore holds a single item.
						_setstack.setCount(Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 0));
						// Whatever slot 10 already held goes to the player's inventory first, so it
						// is not lost when the copy replaces it.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Slot 0 maps to slot 10. Every later block applies the same offset of
						// ten, so slot i writes to slot i + 10.
						_menu.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the client so the screen shows the new
						// contents without waiting for another update.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test as for slot 0, applied to the stack in slot 1.
				if ((((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc23 ? _mAcc23.getSlots().get(1).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								? 1
								: 0) == 1
						|| (((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc28 ? _mAcc28.getSlots().get(1).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
								? 1
								: 0) == 1) {
					// Runs only when slot 1's stack carries one of the two enchantments. Otherwise
					// slot 11 is left as it was.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc30
								? _mAcc30.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 1));
						// Moves slot 11's old content into the player's inventory before the
						// overwrite, the same way slot 10 was handled.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same enchantment test, applied to slot 2, the last slot the gate requires to
				// hold JIAN_YING_GU_2.
				if ((((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc33 ? _mAcc33.getSlots().get(2).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								? 1
								: 0) == 1
						|| (((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc38 ? _mAcc38.getSlots().get(2).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc40
								? _mAcc40.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 2));
						// Slot 2's copy goes to slot 12, after slot 12's previous stack has been
						// handed back to the player.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 get the same test, reading whatever stack each slot holds at this
				// point.
				if ((((((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc43 ? _mAcc43.getSlots().get(3).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								? 1
								: 0) == 1
						|| (((((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc48 ? _mAcc48.getSlots().get(3).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc50
								? _mAcc50.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 3));
						// Slot 3's copy goes to slot 13, after slot 13's previous stack has been
						// handed back to the player.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc53 ? _mAcc53.getSlots().get(4).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								? 1
								: 0) == 1
						|| (((((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc58 ? _mAcc58.getSlots().get(4).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc60
								? _mAcc60.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 4));
						// Slot 4's copy goes to slot 14, after slot 14's previous stack has been
						// handed back to the player.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc63 ? _mAcc63.getSlots().get(5).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								? 1
								: 0) == 1
						|| (((((entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc68 ? _mAcc68.getSlots().get(5).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc70
								? _mAcc70.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 5));
						// Slot 5's copy goes to slot 15, after slot 15's previous stack has been
						// handed back to the player.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc73 ? _mAcc73.getSlots().get(6).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								? 1
								: 0) == 1
						|| (((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc78 ? _mAcc78.getSlots().get(6).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc80
								? _mAcc80.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 6));
						// Slot 6's copy goes to slot 16, after slot 16's previous stack has been
						// handed back to the player.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc83 ? _mAcc83.getSlots().get(7).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								? 1
								: 0) == 1
						|| (((((entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc88 ? _mAcc88.getSlots().get(7).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
								? 1
								: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr91 && _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc90
								? _mAcc90.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Jianzhengugufang2Procedure.getAmountInGUISlot(entity, 7));
						// Slot 7's copy goes to slot 17, after slot 17's previous stack has been
						// handed back to the player.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The clear must come after all eight copy blocks. Clearing first would leave
				// every copy reading an empty stack, and no enchanted input would be kept in slots
				// 10 to 17.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Reads the scoreboard from the entity's own level.
					Scoreboard _sc = (entity.level()).getScoreboard();
					// getObjective returns null when no objective has this name, which the next
					// lines handle.
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					// On first use the objective is created as a dummy objective with integer
					// rendering, so later calls find it and reuse it.
					if (_so == null)
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name and set to 0 whether it
					// already existed or not.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
				}
				{
					// The same attachment that was read for LianGu at the top is changed here,
					// after the slots have been cleared.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					// GuFang is assigned rather than reset. Its value of 610 is fixed here and
					// does not depend on which inputs were enchanted.
					_vars.GuFang = 610;
					// Called once, after all three fields are written.
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side of the level. It lasts 2 ticks at
				// amplifier 1, and both false flags turn off its ambient and visible options.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu. It returns 0 when the entity
	 * is not a player, when the open menu is not a MenuAccessor, or when the slot yields a null
	 * stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Reads the menu the player has open at the moment of the call, so the result can differ
		// between calls made before and after the slot writes in execute.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc) {
			ItemStack stk = _mAcc.getSlots().get(sltid).getItem();
			// An empty stack is not null, so it reaches this return and reports its own count of
			// 0.
			if (stk != null)
				return stk.getCount();
		}
		// Zero here means the same as an empty slot to every count check in execute.
		return 0;
	}
}

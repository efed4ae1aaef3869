/*
 * Runs a crafting step on a player's open mod menu. It acts only when the player's LianGu flag is
 * false, slot 8 holds the SAN_ZHUAN_CUN_GUANG_YIN_GU_FANG item, slots 0 to 2 each hold exactly one
 * CUN_GUANG_YIN_2, and slots 3 to 7 are empty. Then each input stack carrying the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into output slot n + 10, and all eight inputs are
 * cleared. Afterwards it zeroes a per-player scoreboard score, resets progress variables, sets
 * GuFang to 80 and applies a brief LGKE effect on the server. getAmountInGUISlot supplies slot
 * counts to both the guard and the copy steps, and it reads the same open menu.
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
 * Holds only static members and no fields, so every read and write goes through the menu that is
 * open on the given player at call time; calls for different players share nothing here.
 */
public class SanZhuanCunGuangYinZhiZuoProcedure {
	/**
	 * world is used only to look up the two enchantments in its registry, and getOrThrow throws if
	 * either id is not registered. A null entity returns at once. A non-player entity, or a player
	 * whose open menu is not a MenuAccessor, sees ItemStack.EMPTY everywhere, so the slot 8 test
	 * fails and nothing changes.
	 */
	@SuppressWarnings("null")
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The && chain short-circuits, so a true LianGu skips every slot read. Slots 0 to 2 need
		// CUN_GUANG_YIN_2 with count exactly 1, and slots 3 to 7 need the air item with count 0.
		// The count of the slot 8 item is not checked. Example: a stack of 2 in slot 1 makes
		// getAmountInGUISlot(entity, 1) return 2, the test fails, and the whole procedure does
		// nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
						? _mApkslot0.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SAN_ZHUAN_CUN_GUANG_YIN_GU_FANG.get()
				&& (((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
						? _mApkslot1.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
						&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plrCldItme2 && _plrCldItme2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot2
								? _mApkslot2.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plrCldItme3 && _plrCldItme3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot3
								? _mApkslot3.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plrCldItme4 && _plrCldItme4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot4
								? _mApkslot4.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
										.getItem() == new ItemStack(Blocks.AIR).getItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plrCldItme5 && _plrCldItme5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot5
								? _mApkslot5.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
										.getItem() == new ItemStack(Blocks.AIR).getItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plrCldItme6 && _plrCldItme6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot6
								? _mApkslot6.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
										.getItem() == new ItemStack(Blocks.AIR).getItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrCldItme7 && _plrCldItme7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot7
								? _mApkslot7.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
										.getItem() == new ItemStack(Blocks.AIR).getItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrCldItme8 && _plrCldItme8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot8
								? _mApkslot8.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
										.getItem() == new ItemStack(Blocks.AIR).getItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// The nested ternaries reduce to: slot 0's stack has a nonzero ben_ming_gu level or a
			// nonzero lian_gu_shi_bao_liu level. A stack with neither enchantment is not copied,
			// so it is gone once slots 0 to 7 are cleared below.
			if (((!(((entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
					? _mApkslot0.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0))
									? 1
									: 0) == 1)
					|| ((!((((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
							? _mApkslot1.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0))
											? 1
											: 0) == 1)) {
				// The menu is bound again here because the pattern variables from the guard are
				// out of scope; _mrb1 is needed to write the output slot.
				if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
					// The copy keeps the item and its components, including the enchantments that
					// passed the test. It must be a copy, because slot 0 is set to ItemStack.EMPTY
					// later and the output must not share that stack.
					ItemStack _setstack1 = (entity instanceof Player _plrCldItme
									&& _plrCldItme.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot ? _mApkslot.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.copy();
					// The count comes from the slot itself; under the guard it is 1 for slots 0 to
					// 2.
					_setstack1.setCount(getAmountInGUISlot(entity, 0));
					// Anything already in output slot 10 goes back into the player's inventory
					// before the set below. Vanilla placeItemBackInInventory drops what does not
					// fit, so the old output is not overwritten and lost.
					_plreb1.getInventory().placeItemBackInInventory((_mrb1.getSlots().get(10)).getItem().copy());
					(_mrb1.getSlots().get(10)).set(_setstack1);
					// Sends the changed slots to the menu's listeners now rather than on the
					// menu's next update.
					_plreb1.containerMenu.broadcastChanges();
				}
			}
			// Same test as for slot 0, applied to slot 1. A passing stack is copied to slot 11.
			if (((!(((entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
					? _mApkslot0.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0))
									? 1
									: 0) == 1)
					|| ((!((((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
							? _mApkslot1.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0))
											? 1
											: 0) == 1)) {
				// Same copy step as for slot 0, writing to output slot 11.
				if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
					ItemStack _setstack1 = (entity instanceof Player _plrCldItme
									&& _plrCldItme.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot ? _mApkslot.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack1.setCount(getAmountInGUISlot(entity, 1));
					// The previous contents of slot 11 are handed back to the player before being
					// replaced.
					_plreb1.getInventory().placeItemBackInInventory((_mrb1.getSlots().get(11)).getItem().copy());
					(_mrb1.getSlots().get(11)).set(_setstack1);
					_plreb1.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 uses the same enchantment test. A pass copies it to slot 12, the last output
			// that can receive one of the three required inputs.
			if (((!(((entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
					? _mApkslot0.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0))
									? 1
									: 0) == 1)
					|| ((!((((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
							? _mApkslot1.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0))
											? 1
											: 0) == 1)) {
				if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
					// Copies slot 2 before it is cleared; the count read on the next line is 1
					// under the guard.
					ItemStack _setstack1 = (entity instanceof Player _plrCldItme
									&& _plrCldItme.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot ? _mApkslot.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack1.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's old contents return to the inventory first, as for slots 10 and
					// 11.
					_plreb1.getInventory().placeItemBackInInventory((_mrb1.getSlots().get(12)).getItem().copy());
					(_mrb1.getSlots().get(12)).set(_setstack1);
					_plreb1.containerMenu.broadcastChanges();
				}
			}
			// The guard requires slots 3 to 7 to be empty, so these slots hold no item when this
			// block and the four after it are reached. They keep the same mapping, input slot n to
			// output slot n + 10.
			if (((!(((entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
					? _mApkslot0.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0))
									? 1
									: 0) == 1)
					|| ((!((((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
							? _mApkslot1.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0))
											? 1
											: 0) == 1)) {
				// Binds the menu for output slot 13, mirroring the slot 0 step.
				if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
					ItemStack _setstack1 = (entity instanceof Player _plrCldItme
									&& _plrCldItme.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot ? _mApkslot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack1.setCount(getAmountInGUISlot(entity, 3));
					// The existing contents of slot 13 are placed back in the inventory before the
					// set.
					_plreb1.getInventory().placeItemBackInInventory((_mrb1.getSlots().get(13)).getItem().copy());
					(_mrb1.getSlots().get(13)).set(_setstack1);
					_plreb1.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 test, the same enchantment pair as above; the output is slot 14.
			if (((!(((entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
					? _mApkslot0.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0))
									? 1
									: 0) == 1)
					|| ((!((((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
							? _mApkslot1.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0))
											? 1
											: 0) == 1)) {
				if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
					ItemStack _setstack1 = (entity instanceof Player _plrCldItme
									&& _plrCldItme.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot ? _mApkslot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack1.setCount(getAmountInGUISlot(entity, 4));
					// Slot 14's previous stack is returned to the player first.
					_plreb1.getInventory().placeItemBackInInventory((_mrb1.getSlots().get(14)).getItem().copy());
					(_mrb1.getSlots().get(14)).set(_setstack1);
					_plreb1.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 test, with its output in slot 15.
			if (((!(((entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
					? _mApkslot0.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0))
									? 1
									: 0) == 1)
					|| ((!((((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
							? _mApkslot1.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0))
											? 1
											: 0) == 1)) {
				if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
					ItemStack _setstack1 = (entity instanceof Player _plrCldItme
									&& _plrCldItme.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot ? _mApkslot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack1.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15's previous stack is returned to the player before it is replaced.
					_plreb1.getInventory().placeItemBackInInventory((_mrb1.getSlots().get(15)).getItem().copy());
					(_mrb1.getSlots().get(15)).set(_setstack1);
					_plreb1.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 test, with its output in slot 16.
			if (((!(((entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
					? _mApkslot0.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0))
									? 1
									: 0) == 1)
					|| ((!((((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
							? _mApkslot1.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0))
											? 1
											: 0) == 1)) {
				if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
					ItemStack _setstack1 = (entity instanceof Player _plrCldItme
									&& _plrCldItme.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot ? _mApkslot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack1.setCount(getAmountInGUISlot(entity, 6));
					// Slot 16's previous stack is returned to the player before the copy lands.
					_plreb1.getInventory().placeItemBackInInventory((_mrb1.getSlots().get(16)).getItem().copy());
					(_mrb1.getSlots().get(16)).set(_setstack1);
					_plreb1.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 test, the last input checked; its output is slot 17.
			if (((!(((entity instanceof Player _plrCldItme0 && _plrCldItme0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot0
					? _mApkslot0.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0))
									? 1
									: 0) == 1)
					|| ((!((((entity instanceof Player _plrCldItme1 && _plrCldItme1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot1
							? _mApkslot1.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0))
											? 1
											: 0) == 1)) {
				if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
					ItemStack _setstack1 = (entity instanceof Player _plrCldItme
									&& _plrCldItme.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mApkslot ? _mApkslot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack1.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17 is the highest output written. Slot 9 is neither read nor written
					// anywhere in this procedure.
					_plreb1.getInventory().placeItemBackInInventory((_mrb1.getSlots().get(17)).getItem().copy());
					(_mrb1.getSlots().get(17)).set(_setstack1);
					_plreb1.containerMenu.broadcastChanges();
				}
			}
			// This must run after all eight copy steps, or those steps would read empty stacks.
			// Only slots 0 to 7 are emptied here. Slot 8 keeps its contents.
			if (entity instanceof Player _plreb1 && _plreb1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrb1) {
				(_mrb1.getSlots().get(0)).set(ItemStack.EMPTY);
				(_mrb1.getSlots().get(1)).set(ItemStack.EMPTY);
				(_mrb1.getSlots().get(2)).set(ItemStack.EMPTY);
				(_mrb1.getSlots().get(3)).set(ItemStack.EMPTY);
				(_mrb1.getSlots().get(4)).set(ItemStack.EMPTY);
				(_mrb1.getSlots().get(5)).set(ItemStack.EMPTY);
				(_mrb1.getSlots().get(6)).set(ItemStack.EMPTY);
				(_mrb1.getSlots().get(7)).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears, after the eight per-slot broadcasts
				// above.
				_plreb1.containerMenu.broadcastChanges();
			}
			{
				// Resets a score on the level's scoreboard. The score is keyed by the entity's
				// scoreboard name, and the name string is used as both the objective id and its
				// display text.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective with that name exists yet.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
				// On first use the objective is created as a dummy objective with integer
				// rendering, display auto-update on and no number format. addObjective returns it,
				// so _so is non-null on the next line either way.
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// forNameOnly keys the score by name alone. The value is set to 0 outright,
				// whatever it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// getData returns the player variables attached to the entity. The writes go to
				// that object, and markSyncDirty flags it for syncing once all three fields are
				// set.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke return to 0 after each successful run.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 80 regardless of its previous value.
				_vars.GuFang = 80;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// Applied only to living entities and only when not on the client side. The
				// arguments give a duration of 2 ticks, amplifier 1 (level II), not ambient and no
				// particles.
				if (_ent instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * player, when the open menu is not a MenuAccessor, or when the slot's stack is null. An empty
	 * slot also yields 0 through ItemStack's count, which is how the guard's == 0 tests for slots
	 * 3 to 7 pass.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc) {
			// sltid must name a slot the open menu has; execute passes only 0 to 7.
			ItemStack slotStack = _mAcc.getSlots().get(sltid).getItem();
			if (slotStack != null) {
				return slotStack.getCount();
			}
		}
		// The fallback of 0 matches the ItemStack.EMPTY that execute reads for non-player
		// entities, so both paths agree that such an entity has empty slots.
		return 0;
	}
}

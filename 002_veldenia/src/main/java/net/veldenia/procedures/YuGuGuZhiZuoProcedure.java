/*
 * Checks the player's open mod menu against one fixed recipe and, when it matches, uses up the
 * inputs and resets crafting progress. Everything runs through execute. It first checks the LianGu
 * player variable, then tests slots 0 to 8 in one condition. Next, for each input slot 0 to 7, it
 * looks for either of two enchantments and moves a copy of any marked stack into the paired slot
 * 10 to 17. After those copies it clears the inputs, resets a scoreboard score and three player
 * variables, and applies a server-side effect. getAmountInGUISlot supplies the stack counts that
 * both the recipe check and the copies depend on.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Recipe check for one crafting menu. If the open menu holds the right items, it saves marked
 * inputs, clears slots 0 to 7, resets the scoreboard and player-variable progress, and applies a
 * short effect.
 */
public class YuGuGuZhiZuoProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Runs only while the LianGu player variable is false. When it is true the whole procedure
		// does nothing, including the slot checks.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Every slot read here falls back to ItemStack.EMPTY when the entity is not a Player
			// or its open menu is not a MenuAccessor, so such entities read as all-empty slots.
			// The recipe needs slot 8 to hold YU_GU_GU_GU_FANG in any count, slots 0 and 1 to hold
			// exactly one GU_ZHU_GU each, slot 2 exactly one YU_PI_GU, and slots 3 to 7 nothing.
			// An empty stack reports the air item with count 0, which is what the air comparisons
			// together with the zero counts match. Example: two GU_ZHU_GU stacked in slot 0 give
			// count 2 and fail the check.
			if ((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu0
					? _slotMenu0.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.YU_GU_GU_GU_FANG.get()
					&& ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu1
							? _slotMenu1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
									&& getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu2
							? _slotMenu2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
									&& getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu3
							? _slotMenu3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_PI_GU.get()
									&& getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu4
							? _slotMenu4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu5
							? _slotMenu5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu6
							? _slotMenu6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu7
							? _slotMenu7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu8
							? _slotMenu8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 7) == 0)) {
				// Each of the eight blocks that follow handles one input slot i from 0 to 7 and
				// pairs it with slot i + 10. Turning each test into 1 or 0 and comparing with 1
				// works as a plain boolean: the block runs when the stack in slot i has a nonzero
				// level of either veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. getOrThrow
				// throws if either key is missing from the enchantment registry, and the key is
				// looked up even for empty stacks, so both must be registered for the procedure to
				// finish. The trailing pattern match binds the player and menu that the body
				// writes through.
				if (((((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu9
						? _slotMenu9.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu10
								? _slotMenu10.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0) == 1)
						&& entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
					// Copies the marked stack so that slot 10 gets its own ItemStack instance
					// instead of the one slot 0 holds.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu11
							? _slotMenu11.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.copy();
					// Sets the copy's size from the live slot count. For slot 0 the recipe check
					// has already fixed that count at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held goes back to the player's inventory first, because the
					// set on the next line replaces it. Without this step that stack would be
					// lost.
					_plr0.getInventory().placeItemBackInInventory(_menu0.getSlots().get(10).getItem().copy());
					// Example: one GU_ZHU_GU carrying ben_ming_gu in slot 0 leaves a one-item copy
					// in slot 10, and the stack that was in slot 10 moves to the player's
					// inventory.
					_menu0.getSlots().get(10).set(_setstack);
					// Pushes the changed slots out to the client that is viewing the menu.
					_plr0.containerMenu.broadcastChanges();
				}
				// Same steps as the slot 0 block, for slot 1 feeding slot 11.
				if (((((entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu12
						? _slotMenu12.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu13
								? _slotMenu13.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0) == 1)
						&& entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu14
							? _slotMenu14.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.copy();
					// The count comes from slot 1, which the recipe check fixed at exactly 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The old contents of slot 11 return to the player before the slot is
					// overwritten.
					_plr1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
					_menu1.getSlots().get(11).set(_setstack);
					_plr1.containerMenu.broadcastChanges();
				}
				// Same pattern for slot 2 feeding slot 12.
				if (((((entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu15
						? _slotMenu15.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu16
								? _slotMenu16.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0) == 1)
						&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu17
							? _slotMenu17.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.copy();
					// Slot 2 held exactly one YU_PI_GU under the recipe check, so the copy gets
					// count 1.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The old contents of slot 12 go back to the player first so they are not lost
					// by the set below.
					_plr2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
					_menu2.getSlots().get(12).set(_setstack);
					_plr2.containerMenu.broadcastChanges();
				}
				// Same pattern for slot 3 feeding slot 13. The count copied is whatever
				// getAmountInGUISlot reports for slot 3.
				if (((((entity instanceof Player _plrSlotItem18 && _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu18
						? _slotMenu18.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu19
								? _slotMenu19.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0) == 1)
						&& entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem20 && _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu20
							? _slotMenu20.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(13).getItem().copy());
					// Overwrites slot 13 only after its previous stack has been returned on the
					// line above.
					_menu3.getSlots().get(13).set(_setstack);
					_plr3.containerMenu.broadcastChanges();
				}
				// Same pattern for slot 4 feeding slot 14.
				if (((((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu21
						? _slotMenu21.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem22 && _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu22
								? _slotMenu22.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0) == 1)
						&& entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu23
							? _slotMenu23.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(14).getItem().copy());
					_menu4.getSlots().get(14).set(_setstack);
					_plr4.containerMenu.broadcastChanges();
				}
				// Same pattern for slot 5 feeding slot 15.
				if (((((entity instanceof Player _plrSlotItem24 && _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu24
						? _slotMenu24.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu25
								? _slotMenu25.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0) == 1)
						&& entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem26 && _plrSlotItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu26
							? _slotMenu26.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(15).getItem().copy());
					_menu5.getSlots().get(15).set(_setstack);
					_plr5.containerMenu.broadcastChanges();
				}
				// Same pattern for slot 6 feeding slot 16.
				if (((((entity instanceof Player _plrSlotItem27 && _plrSlotItem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu27
						? _slotMenu27.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem28 && _plrSlotItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu28
								? _slotMenu28.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0) == 1)
						&& entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem29 && _plrSlotItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu29
							? _slotMenu29.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(16).getItem().copy());
					_menu6.getSlots().get(16).set(_setstack);
					_plr6.containerMenu.broadcastChanges();
				}
				// Last of the eight blocks: slot 7 feeding slot 17. The clearing below depends on
				// all eight having already run.
				if (((((entity instanceof Player _plrSlotItem30 && _plrSlotItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu30
						? _slotMenu30.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _plrSlotItem31 && _plrSlotItem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu31
								? _slotMenu31.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
												: 0) == 1)
						&& entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem32 && _plrSlotItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu32
							? _slotMenu32.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(17).getItem().copy());
					_menu7.getSlots().get(17).set(_setstack);
					_plr7.containerMenu.broadcastChanges();
				}
				// Clears input slots 0 to 7 only after every marked stack has been copied out.
				// Slot 8, which holds the recipe item, is not touched here.
				if (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
					_menu8.getSlots().get(0).set(ItemStack.EMPTY);
					_menu8.getSlots().get(1).set(ItemStack.EMPTY);
					_menu8.getSlots().get(2).set(ItemStack.EMPTY);
					_menu8.getSlots().get(3).set(ItemStack.EMPTY);
					_menu8.getSlots().get(4).set(ItemStack.EMPTY);
					_menu8.getSlots().get(5).set(ItemStack.EMPTY);
					_menu8.getSlots().get(6).set(ItemStack.EMPTY);
					_menu8.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight clears sends the emptied inputs to the
					// client together.
					_plr8.containerMenu.broadcastChanges();
				}
				{
					// Resets this entity's score in the objective named 中途加材料. If the scoreboard
					// lacks that objective, it is created first as a dummy objective with integer
					// display.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed only by the entity's scoreboard name, and set(0)
					// overwrites any earlier value under that name.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// Progress state lives in the entity's PLAYER_VARIABLES attachment: LianGuJinDu
				// and lg_ke go back to 0 and GuFang is set to 44.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				_vars.GuFang = 44.0;
				// Flags the attachment once, after all three assignments rather than after each
				// one.
				_vars.markSyncDirty();
				// Applied only on the server side, as a 2-tick LGKE effect at amplifier 1 with
				// both ambient and visible set to false. A client-side call skips the effect,
				// while the slot and variable changes above still run.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a Player or the menu is of another type. sltid must be a valid index into
	 * getSlots(); otherwise the list lookup throws. An empty slot yields 0, since ItemStack.EMPTY
	 * has count 0, which is what the recipe check's zero-count tests on slots 3 to 7 rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// Guards against a null item reference; a null falls through to the 0 below.
			if (stack != null)
				return stack.getCount();
		}
		// Also reached when the entity is not a Player or the menu does not match, so callers
		// cannot tell those cases from an empty slot.
		return 0;
	}
}

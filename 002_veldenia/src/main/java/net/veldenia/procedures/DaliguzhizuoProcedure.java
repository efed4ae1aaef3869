/*
 * Runs one crafting step on the player's open custom menu when the player's LianGu flag is false
 * and the menu holds one exact arrangement: a formula item in slot 8, fixed items and counts in
 * slots 0-2, and slots 3-7 empty. On a match it copies enchanted inputs into slots 10-17, then
 * clears inputs 0-7. It then zeroes two scoreboard objectives and two player variables, sets
 * GuFang, and applies a brief effect. Every slot read goes through the player's containerMenu cast
 * to VeldeniaModMenus.MenuAccessor. getAmountInGUISlot supplies the stack counts that the
 * exact-amount tests and the copies depend on.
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
 * Stateless holder for the procedure; all state it touches lives in the menu slots, the scoreboard
 * and the player's attached variables.
 */
public class DaliguzhizuoProcedure {
	/**
	 * A null entity returns at once. For any entity that is not a Player with a MenuAccessor menu,
	 * each slot read falls back to ItemStack.EMPTY and each count to 0, so the slot 0 test of
	 * count 1 fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole step is skipped while LianGu is true. When it is false, the recipe test uses
		// exact equality on counts, so a slot 0 stack of 2 or a slot 2 stack of 63 fails the
		// match. An empty slot passes only as air with count 0.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == false) {
			// Recipe: formula in slot 8, exact ingredients in slots 0-2, slots 3-7 empty
			if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DALIGUGUFANG.get())
					&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JUN_ZHI_LI_GU.get())
							&& (getAmountInGUISlot(entity, 0) == 1))
					&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get())
							&& (getAmountInGUISlot(entity, 1) == 1))
					&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
					&& (getAmountInGUISlot(entity, 2) == 64)
					&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
					&& ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
					&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
					&& ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
					&& ((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)))) {
				{
					// Enchanted inputs are kept: copy them to output slots 10-17 before clearing
					if ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
						// Reached only when slot 0 carries level above zero of either
						// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. getOrThrow throws
						// if either enchantment is not in the registry. The pattern check here
						// repeats the recipe's requirement of a player with a MenuAccessor menu.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
							// Copying detaches the new stack from slot 0, so clearing slot 0 later
							// does not empty the stack placed in slot 10.
							ItemStack _setstack = (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _smenu
									? _smenu.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
							// The count comes from the live slot, so it matches the input exactly;
							// slot 0 passed the recipe with 1, so slot 10 receives a stack of 1.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever already sat in output slot 10 goes back to the player's
							// inventory before the slot is overwritten, so an earlier output is
							// not lost. The copy keeps that returned stack separate from the
							// slot's own stack.
							_player.getInventory().placeItemBackInInventory(_slotted.getSlots().get(10).getItem().copy());
							// Output slot 10 pairs with input slot 0; each later block uses the
							// same offset of 10.
							_slotted.getSlots().get(10).set(_setstack);
							// Sends the changed slot contents to the client so the screen matches
							// the server.
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for input slot 1, which the recipe required to hold one
					// ZI_LI_GENG_SHENG_GU_3, into output slot 11.
					if ((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12 ? _menu12.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13 ? _menu13.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
						// Guards the move of slot 1 into slot 11 in the same way as the slot 0
						// block.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
							ItemStack _setstack = (entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _smenu
									? _smenu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
							// A count of 1 here, since the recipe matched slot 1 only with exactly
							// one item.
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							// Returns the previous contents of slot 11 to the player before
							// replacing them.
							_player.getInventory().placeItemBackInInventory(_slotted.getSlots().get(11).getItem().copy());
							_slotted.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for input slot 2 into output slot 12, kept only when the slot
					// 2 stack has either enchantment.
					if ((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15 ? _menu15.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16 ? _menu16.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
						// Guards the move of slot 2 into slot 12.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
							ItemStack _setstack = (entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _smenu
									? _smenu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
							// Slot 2 matched only at 64, so a kept stack arrives in slot 12 as a
							// full 64.
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							// Returns the previous contents of slot 12 to the player first.
							_player.getInventory().placeItemBackInInventory(_slotted.getSlots().get(12).getItem().copy());
							_slotted.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for slot 3 into slot 13, reusing the enchantment test and
					// offset.
					if ((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19 ? _menu19.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
						// Guards the move of slot 3 into slot 13.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
							ItemStack _setstack = (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _smenu
									? _smenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							// The recipe required slot 3 to hold air with count 0, and that count
							// is what gets copied.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Returns the previous contents of slot 13 to the player first.
							_player.getInventory().placeItemBackInInventory(_slotted.getSlots().get(13).getItem().copy());
							_slotted.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for slot 4 into slot 14.
					if ((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22 ? _menu22.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
						// Guards the move of slot 4 into slot 14.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
							ItemStack _setstack = (entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _smenu
									? _smenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							// Count copied from slot 4, which the recipe required to be 0.
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							// Returns the previous contents of slot 14 to the player first.
							_player.getInventory().placeItemBackInInventory(_slotted.getSlots().get(14).getItem().copy());
							_slotted.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for slot 5 into slot 15.
					if ((((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25 ? _menu25.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
						// Guards the move of slot 5 into slot 15.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
							ItemStack _setstack = (entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _smenu
									? _smenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							// Count copied from slot 5, which the recipe required to be 0.
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							// Returns the previous contents of slot 15 to the player first.
							_player.getInventory().placeItemBackInInventory(_slotted.getSlots().get(15).getItem().copy());
							_slotted.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for slot 6 into slot 16.
					if ((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
						// Guards the move of slot 6 into slot 16.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
							ItemStack _setstack = (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _smenu
									? _smenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							// Count copied from slot 6, which the recipe required to be 0.
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							// Returns the previous contents of slot 16 to the player first.
							_player.getInventory().placeItemBackInInventory(_slotted.getSlots().get(16).getItem().copy());
							_slotted.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same transfer for slot 7 into slot 17, the last input and output pair.
					if ((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
						// Guards the move of slot 7 into slot 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
							ItemStack _setstack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _smenu
									? _smenu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							// Count copied from slot 7, which the recipe required to be 0.
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							// Returns the previous contents of slot 17 to the player first.
							_player.getInventory().placeItemBackInInventory(_slotted.getSlots().get(17).getItem().copy());
							_slotted.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clearing must follow the eight copy blocks. If it ran first, every copy
					// would read an empty stack and nothing would reach slots 10-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotted) {
						// Only slots 0-7 are cleared; the formula item in slot 8 stays in place.
						_slotted.getSlots().get(0).set(ItemStack.EMPTY);
						_slotted.getSlots().get(1).set(ItemStack.EMPTY);
						_slotted.getSlots().get(2).set(ItemStack.EMPTY);
						_slotted.getSlots().get(3).set(ItemStack.EMPTY);
						_slotted.getSlots().get(4).set(ItemStack.EMPTY);
						_slotted.getSlots().get(5).set(ItemStack.EMPTY);
						_slotted.getSlots().get(6).set(ItemStack.EMPTY);
						_slotted.getSlots().get(7).set(ItemStack.EMPTY);
						// A single broadcast covers all eight cleared slots.
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					Entity _ent = entity;
					// Uses the scoreboard of the level the entity is in.
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by its literal name.
					Objective _so = _sc.getObjective("中途加材料1");
					// When the objective is missing it is created as a dummy integer objective
					// with the same name as its display text, so the score write below always has
					// a target.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name and set to 0, creating
					// the entry if it does not exist.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					// Same scoreboard access as above, now for the second objective.
					Scoreboard _sc = _ent.level().getScoreboard();
					// Second objective, created and reset exactly like the first.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Resets this entity's score on the second objective to 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Fetches the entity's attached PlayerVariables; each block below fetches it
					// again and changes one field.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu goes back to 0.0 on each successful match.
					_vars.LianGuJinDu = 0.0;
					// Flags the variables for sync so the changed field is sent out.
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is also reset to 0.0 with the same sync flag.
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Unlike the two resets, GuFang is set to a fixed 201.0.
					_vars.GuFang = 201.0;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// with both the ambient and visible flags false.
				if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
					_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu, or 0 when the
	 * entity is not a Player or the menu is some other type. The recipe's counts and each copied
	 * stack's size rely on it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			ItemStack _stk = _menuAccessor.getSlots().get(sltid).getItem();
			// A null stack reads as 0, the same count the recipe expects for an empty slot.
			return _stk != null ? _stk.getCount() : 0;
		}
		// Falls through to 0 for non-players and other menus, which makes every count test in
		// execute fail except the empty-slot ones.
		return 0;
	}
}

/*
 * Runs one crafting step on an open mod menu. It fires when the player's LianGu flag is off and
 * the menu holds a HUNPOGUGUFANG in slot 8, one YU_HU_GU_3 in each of slots 0 and 1, exactly 32
 * YIZHUANHUNPO in slot 2, and nothing in slots 3 to 7. It then consumes those inputs. Before
 * clearing, any input stack enchanted with ben_ming_gu or lian_gu_shi_bao_liu is copied into the
 * paired slot ten places higher, and that slot's old contents are pushed back into the player's
 * inventory. Afterwards it zeroes two scoreboard scores and two progress variables, sets GuFang to
 * 301 and, on the server, applies a short LGKE effect. Every slot read casts the player's
 * containerMenu to MenuAccessor, and getAmountInGUISlot supplies the stack counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

/**
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its private
 * count helper.
 */
public class HupoguzhizuoProcedure {
	/**
	 * Reads and writes the menu by index, so the open menu must expose slots 0 through 17. If the
	 * entity is not a Player, or its menu is not a MenuAccessor, every slot read yields
	 * ItemStack.EMPTY, the slot 8 test fails and nothing changes. Counts are exact: two YU_HU_GU_3
	 * in slot 0, or 31 or 33 YIZHUANHUNPO in slot 2, fails the match. Because && short-circuits,
	 * each getAmountInGUISlot call runs only after its slot's item test has passed. The world
	 * argument is used only to resolve the two enchantments through its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it in the recipe condition.
		if (entity == null)
			return;
		// Recipe check: formula in slot 8, exact ingredients in slots 0-2, slots 3-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((((entity instanceof Player player
						? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
								? slotMenu.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUNPOGUGUFANG.get())
						&& ((((entity instanceof Player player
								? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
										? slotMenu.getSlots().get(0).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_HU_GU_3.get())
								&& (getAmountInGUISlot(entity, 0) == 1))
						&& ((((entity instanceof Player player
								? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
										? slotMenu.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_HU_GU_3.get())
								&& (getAmountInGUISlot(entity, 1) == 1))
						&& ((((entity instanceof Player player
								? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
										? slotMenu.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YIZHUANHUNPO.get())
								&& (getAmountInGUISlot(entity, 2) == 32))
						&& ((((entity instanceof Player player
								? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
										? slotMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0))
						&& ((((entity instanceof Player player
								? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
										? slotMenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& ((((entity instanceof Player player
								? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
										? slotMenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& ((((entity instanceof Player player
								? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
										? slotMenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& ((((entity instanceof Player player
								? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
										? slotMenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Input stacks carrying either enchantment are moved to the matching slot 10-17 instead of being consumed
			if (((((entity instanceof Player player
					? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player player
							? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				// The guard is repeated so that player and menu are bound as variables for the
				// writes below. The enclosing enchantment test went through the same casts but
				// bound nothing usable here.
				if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
					// copy() keeps the item and its enchantments but detaches the new stack from
					// slot 0, which is emptied further down; without the copy, clearing slot 0
					// would not affect slot 10, but the two slots would share one stack object.
					ItemStack _setstack = (entity instanceof Player _player
							? (_player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).copy();
					// The count is re-read through the helper. The recipe fixed slot 0 at exactly
					// 1, so slot 10 receives a one-item stack.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 goes back to the player's inventory first,
					// because the set on the next line overwrites it and would otherwise lose
					// those items. An empty slot 10 just hands over an empty copy.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slot to the client view of the menu right after each
					// transfer.
					player.containerMenu.broadcastChanges();
				}
			}
			// Same test as for slot 0: the stack counts as kept if getEnchantmentLevel is non-zero
			// for either enchantment. getOrThrow throws when a key is absent from the enchantment
			// registry, so both enchantments must be registered or execute stops partway, after
			// the recipe matched but before the inputs are cleared.
			if (((((entity instanceof Player player
					? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player player
							? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				// Slot 1 pairs with output slot 11, following the same return-then-overwrite steps
				// as slot 0.
				if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _player
							? (_player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).copy();
					// Slot 1 also held exactly one item, so slot 11 gets a one-item copy.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The old contents of slot 11 are returned to the player before the overwrite.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 pairs with output slot 12.
			if (((((entity instanceof Player player
					? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player player
							? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _player
							? (_player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).copy();
					// The count here is the full 32, so an enchanted YIZHUANHUNPO stack moves
					// whole. For example, 32 items in slot 2 become a 32-item stack in slot 12,
					// not a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The same return-first rule protects whatever was left in slot 12.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the same pattern, pairing slot n with slot n plus 10, up to slot
			// 17.
			if (((((entity instanceof Player player
					? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player player
							? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _player
							? (_player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Output slots 13 to 17 get the same return-then-overwrite treatment as slot
					// 10.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player player
					? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player player
							? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _player
							? (_player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Slot 14 receives slot 4's copy after its previous contents are handed back.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player player
					? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player player
							? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _player
							? (_player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15 pairs with slot 5 in the same way.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player player
					? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player player
							? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _player
							? (_player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Slot 16 pairs with slot 6 in the same way.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player player
					? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
							? slotMenu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player player
							? (player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu
									? slotMenu.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
					ItemStack _setstack = (entity instanceof Player _player
							? (_player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17 is the highest index this method touches, pairing with slot 7.
					player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(_setstack);
					player.containerMenu.broadcastChanges();
				}
			}
			// This runs after all eight transfers, because those read slots 0 to 7; clearing first
			// would leave only empty stacks to copy. Slot 8, the formula, is not cleared and stays
			// in place. Enchanted inputs survive only through the copies made above, and every
			// other input is consumed here.
			if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menu) {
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
				// Finds the named objective or creates it as a dummy objective with integer
				// display, so the score write below always has an objective to use.
				Entity _ent = entity;
				net.minecraft.world.scores.Scoreboard scoreboard = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _obj = scoreboard.getObjective("中途加材料1");
				if (_obj == null) {
					_obj = scoreboard.addObjective("中途加材料1", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
							Component.literal("中途加材料1"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				// The score is keyed by the entity's scoreboard name, created if absent, and set
				// to 0.
				scoreboard.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// The same lookup-or-create and reset, applied to the second objective.
				Entity _ent = entity;
				net.minecraft.world.scores.Scoreboard scoreboard = _ent.level().getScoreboard();
				net.minecraft.world.scores.Objective _obj = scoreboard.getObjective("中途加材料2");
				if (_obj == null) {
					_obj = scoreboard.addObjective("中途加材料2", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY,
							Component.literal("中途加材料2"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				}
				// Like the first score, this one ends at 0 whatever it held before.
				scoreboard.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			// This is the same PLAYER_VARIABLES data whose LianGu flag gated the recipe; its
			// fields are written directly below.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Both progress counters return to 0. LianGu itself is not changed anywhere in this
			// method.
			_vars.LianGuJinDu = 0;
			_vars.lg_ke = 0;
			// GuFang is set to the fixed value 301.
			_vars.GuFang = 301;
			// Called after all three writes, so a single mark covers them.
			_vars.markSyncDirty();
			// The effect is added only when not on the client side. The instance lasts 2 ticks
			// with amplifier 1, and the two false flags make it non-ambient and hide its
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * when the entity is not a Player or the menu is some other type. An empty slot holds an empty
	 * stack whose count is 0, which is what lets the slots 3 to 7 checks accept them.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return and counts as 0, the same as an empty
			// slot.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Checks a player's open menu for a fixed recipe layout, then consumes the inputs and resets the
 * player's crafting state. The entry point execute reads slots 0 to 8 through the menu's
 * MenuAccessor and uses getAmountInGUISlot for stack counts. It acts only while the player's
 * LianGu flag is false. On a match, each input slot whose item carries either of two mod
 * enchantments is copied into the slot ten indexes higher, and slots 0 to 7 are emptied. Two
 * scoreboard scores are then zeroed, three player variables are reset, and a short LGKE effect is
 * applied on the server. The copy step must run before the clearing step, because it reads the
 * input slots that the clearing step empties.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members; execute is the entry point and getAmountInGUISlot is its count
 * helper, so no instance state is shared between calls.
 */
public class Jianangu5GuFang1Procedure {
	/**
	 * The recipe test is one short-circuit chain: the LianGu flag is checked first, then slot 8,
	 * then slots 0 to 7 in order. Every slot read falls back to ItemStack.EMPTY when the entity is
	 * not a Player or its open menu is not a MenuAccessor. The item of an empty stack is AIR, so
	 * the slot 8 comparison then fails and nothing is changed. The world argument is used only to
	 * resolve the two enchantment holders from the registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed before getData is called on the entity, which would otherwise throw on a null
		// argument.
		if (entity == null)
			return;
		// Recipe: slot 8 holds the recipe item, slots 0-2 hold one ingredient each, slots 3-7 must be empty
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck1
						? _mwcSlotCheck1.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANANGU_5_GU_FANG.get()
						&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck3
								? _mwcSlotCheck3.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck5
								? _mwcSlotCheck5.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck7
								? _mwcSlotCheck7.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU_2.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck9
								? _mwcSlotCheck9.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck11
								? _mwcSlotCheck11.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck13
								? _mwcSlotCheck13.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck15
								? _mwcSlotCheck15.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotCheck17
								? _mwcSlotCheck17.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))) {
			// Input items carrying a keep enchantment are copied to the matching slot 10-17
			if ((((entity instanceof Player _plrCldFocus0 && _plrCldFocus0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots0 ? _mwcSlots0.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldFocus1 && _plrCldFocus1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots2
					? _mwcSlots2.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
					? 1
					: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet) {
				// copy() produces an independent stack that keeps the item's components, including
				// the enchantment that selected it. Later writes to slot 0 therefore do not affect
				// the stored copy.
				ItemStack _setstack = (entity instanceof Player _plrCldSet0 && _plrCldSet0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots4
						? _mwcSlots4.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// Re-reads the count through the helper. For slots 0 to 2 the recipe test has
				// already required exactly one item. For example, a single ANJIANGU with
				// ben_ming_gu in slot 0 becomes a one-item stack in slot 10.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 held is copied and handed back to the player's inventory before
				// the set below overwrites it. Without this step, a copy saved by an earlier run
				// would be replaced and discarded.
				_player.getInventory().placeItemBackInInventory(_mwcSlotSet.getSlots().get(10).getItem().copy());
				// Replaces the output slot's content outright rather than merging with it; the
				// previous content was already returned on the line above.
				_mwcSlotSet.getSlots().get(10).set(_setstack);
				// Pushes the changed slots to the menu's listeners so the client view matches the
				// server after this write.
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test as above, now for input slot 1. Either enchantment with a
			// nonzero level is enough, and the matching stack is paired with output slot 11.
			if ((((entity instanceof Player _plrCldFocus3 && _plrCldFocus3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots6
					? _mwcSlots6.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldFocus5 && _plrCldFocus5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots8
					? _mwcSlots8.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
					? 1
					: 0) == 1) && entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet1) {
				// Copies slot 1's stack, which the recipe test limits to one ANJIANGU, before the
				// clearing step below empties it.
				ItemStack _setstack1 = (entity instanceof Player _plrCldSet2 && _plrCldSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots10
						? _mwcSlots10.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack1.setCount(getAmountInGUISlot(entity, 1));
				_player1.getInventory().placeItemBackInInventory(_mwcSlotSet1.getSlots().get(11).getItem().copy());
				_mwcSlotSet1.getSlots().get(11).set(_setstack1);
				_player1.containerMenu.broadcastChanges();
			}
			// Same test for input slot 2, which must hold one FEN_JIAN_GU_2; a match is stored in
			// output slot 12.
			if ((((entity instanceof Player _plrCldFocus7 && _plrCldFocus7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots12
					? _mwcSlots12.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldFocus9 && _plrCldFocus9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots14
					? _mwcSlots14.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
					? 1
					: 0) == 1) && entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet2) {
				ItemStack _setstack2 = (entity instanceof Player _plrCldSet4 && _plrCldSet4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots16
						? _mwcSlots16.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack2.setCount(getAmountInGUISlot(entity, 2));
				_player2.getInventory().placeItemBackInInventory(_mwcSlotSet2.getSlots().get(12).getItem().copy());
				_mwcSlotSet2.getSlots().get(12).set(_setstack2);
				_player2.containerMenu.broadcastChanges();
			}
			// Input slot 3 is paired with output slot 13. The enchantment lookups use getOrThrow,
			// so an enchantment key missing from the registry raises an exception here rather than
			// reading as level 0.
			if ((((entity instanceof Player _plrCldFocus11 && _plrCldFocus11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots18
					? _mwcSlots18.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldFocus13 && _plrCldFocus13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots20
					? _mwcSlots20.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
					? 1
					: 0) == 1) && entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet3) {
				// Builds the stack for slot 13 the same way, with its count taken from slot 3
				// through the helper.
				ItemStack _setstack3 = (entity instanceof Player _plrCldSet6 && _plrCldSet6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots22
						? _mwcSlots22.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack3.setCount(getAmountInGUISlot(entity, 3));
				_player3.getInventory().placeItemBackInInventory(_mwcSlotSet3.getSlots().get(13).getItem().copy());
				_mwcSlotSet3.getSlots().get(13).set(_setstack3);
				_player3.containerMenu.broadcastChanges();
			}
			// Input slot 4 paired with output slot 14, same rule as the slots above.
			if ((((entity instanceof Player _plrCldFocus15 && _plrCldFocus15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots24
					? _mwcSlots24.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldFocus17 && _plrCldFocus17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots26
					? _mwcSlots26.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
					? 1
					: 0) == 1) && entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet4) {
				ItemStack _setstack4 = (entity instanceof Player _plrCldSet8 && _plrCldSet8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots28
						? _mwcSlots28.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack4.setCount(getAmountInGUISlot(entity, 4));
				_player4.getInventory().placeItemBackInInventory(_mwcSlotSet4.getSlots().get(14).getItem().copy());
				_mwcSlotSet4.getSlots().get(14).set(_setstack4);
				_player4.containerMenu.broadcastChanges();
			}
			// Input slot 5 paired with output slot 15, same rule as the slots above.
			if ((((entity instanceof Player _plrCldFocus19 && _plrCldFocus19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots30
					? _mwcSlots30.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldFocus21 && _plrCldFocus21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots32
					? _mwcSlots32.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
					? 1
					: 0) == 1) && entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet5) {
				ItemStack _setstack5 = (entity instanceof Player _plrCldSet10 && _plrCldSet10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots34
						? _mwcSlots34.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack5.setCount(getAmountInGUISlot(entity, 5));
				_player5.getInventory().placeItemBackInInventory(_mwcSlotSet5.getSlots().get(15).getItem().copy());
				_mwcSlotSet5.getSlots().get(15).set(_setstack5);
				_player5.containerMenu.broadcastChanges();
			}
			// Input slot 6 paired with output slot 16, same rule as the slots above.
			if ((((entity instanceof Player _plrCldFocus23 && _plrCldFocus23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots36
					? _mwcSlots36.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldFocus25 && _plrCldFocus25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots38
					? _mwcSlots38.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
					? 1
					: 0) == 1) && entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet6) {
				ItemStack _setstack6 = (entity instanceof Player _plrCldSet12 && _plrCldSet12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots40
						? _mwcSlots40.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack6.setCount(getAmountInGUISlot(entity, 6));
				_player6.getInventory().placeItemBackInInventory(_mwcSlotSet6.getSlots().get(16).getItem().copy());
				_mwcSlotSet6.getSlots().get(16).set(_setstack6);
				_player6.containerMenu.broadcastChanges();
			}
			// Input slot 7 paired with output slot 17, the last of the eight input and output
			// pairs.
			if ((((entity instanceof Player _plrCldFocus27 && _plrCldFocus27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots42
					? _mwcSlots42.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| ((entity instanceof Player _plrCldFocus29 && _plrCldFocus29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots44
					? _mwcSlots44.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
					? 1
					: 0) == 1) && entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet7) {
				// Like every branch above, this branch only writes to its own output slot, so the
				// eight branches do not depend on each other's order.
				ItemStack _setstack7 = (entity instanceof Player _plrCldSet14 && _plrCldSet14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlots46
						? _mwcSlots46.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack7.setCount(getAmountInGUISlot(entity, 7));
				_player7.getInventory().placeItemBackInInventory(_mwcSlotSet7.getSlots().get(17).getItem().copy());
				_mwcSlotSet7.getSlots().get(17).set(_setstack7);
				_player7.containerMenu.broadcastChanges();
			}
			// Consume the inputs
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcSlotSet8) {
				// Runs only after every copy branch has read its input slot; moving it earlier
				// would turn each saved copy into an empty stack. Slot 8 is not cleared, so the
				// recipe item stays in place, and slots 10 to 17 keep their saved copies.
				_mwcSlotSet8.getSlots().get(0).set(ItemStack.EMPTY);
				_mwcSlotSet8.getSlots().get(1).set(ItemStack.EMPTY);
				_mwcSlotSet8.getSlots().get(2).set(ItemStack.EMPTY);
				_mwcSlotSet8.getSlots().get(3).set(ItemStack.EMPTY);
				_mwcSlotSet8.getSlots().get(4).set(ItemStack.EMPTY);
				_mwcSlotSet8.getSlots().get(5).set(ItemStack.EMPTY);
				_mwcSlotSet8.getSlots().get(6).set(ItemStack.EMPTY);
				_mwcSlotSet8.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight writes sends the emptied slots to the client
				// together.
				_player8.containerMenu.broadcastChanges();
			}
			{
				// The first scoreboard block resets this player's score on the first objective,
				// creating the objective if needed.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective with this name exists yet. That is
				// why the next line creates it on first use.
				Objective _so = _sc.getObjective("中途加材料1");
				// A new objective uses the dummy criterion, so only commands or code change its
				// scores. It uses integer rendering and a display name equal to its internal name.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through forNameOnly.
				// getOrCreatePlayerScore adds the entry when it is absent, so set(0) also works
				// the first time a player runs the recipe.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective is looked up and, if absent, created exactly like the
				// first. Its score is then zeroed the same way.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// getData returns the variables object attached to the entity, and the fields
				// below are edited on that object in place.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Each successful match restarts LianGuJinDu and lg_ke from zero, whatever values
				// a previous run left.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 620 on every match, overwriting any earlier
				// value.
				_vars.GuFang = 620;
				// Called once, after all three assignments, so a single sync carries every changed
				// field to the client.
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1
			// (level II), with both the ambient and visible flags false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the size of the stack in slot sltid of the player's open menu. An empty slot yields
	 * 0 because an empty stack's count is 0. sltid must be a valid index into getSlots(), since
	 * List.get throws for an index out of range.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwc) {
			ItemStack _stk = _mwc.getSlots().get(sltid).getItem();
			// Guards against a null stack, so that case also falls through to the 0 result below.
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		// This 0 is returned for non-players, for menus that are not a MenuAccessor, and for null
		// stacks. The recipe test counts it as an empty slot for slots 3 to 7 and as a mismatch
		// for slots 0 to 2.
		return 0;
	}
}

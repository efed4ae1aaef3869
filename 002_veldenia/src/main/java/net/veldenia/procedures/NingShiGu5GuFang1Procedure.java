/*
 * Checks that a player whose open menu implements VeldeniaModMenus.MenuAccessor has one exact
 * layout in slots 0–8, and only while the LianGu player flag is false. When the layout matches, it
 * does four things in order. First, each input in slots 0–7 carrying either of two mod
 * enchantments is copied to output slot 10 plus its index, and whatever was already there goes
 * back to the player. Then slots 0–7 are cleared. Finally, two scoreboard scores are zeroed, three
 * player variables are reset and a brief hidden effect is applied. The copies must come before the
 * clearing, because the enchantment tests read the input slots, and getAmountInGUISlot reads every
 * stack count the procedure uses.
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
 * Holds no state of its own: everything it reads or writes lives in the player's open container
 * menu, the player's attached variables or the level's scoreboard.
 */
public class NingShiGu5GuFang1Procedure {
	/**
	 * Returns at once for a null entity. For a non-player, or a player whose menu does not
	 * implement MenuAccessor, every slot read below yields ItemStack.EMPTY, so the slot 8 test
	 * fails and nothing is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole procedure is gated on this flag, so while LianGu is true it does nothing at
		// all, even with a correct layout.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)) {
			// Recipe test, evaluated left to right with && so it stops at the first mismatch. Slot
			// 8 must hold the recipe item, but its count is not checked and it is never consumed.
			// Slots 0 and 2 must each hold exactly one YANSHANGGU, slot 1 exactly one NINGSHIGU_4,
			// and slots 3–7 must be empty. An empty slot passes because its item reads as air and
			// its count as 0. Two YANSHANGGU in slot 0 fail because the count is 2, not 1.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
					? _mCldCheck1.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NING_SHI_GU_5_GU_FANG.get()
					&& (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck2
							? _mCldCheck2.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YANSHANGGU.get()
							&& (getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck3
							? _mCldCheck3.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NINGSHIGU_4.get()
							&& (getAmountInGUISlot(entity, 1) == 1))
					&& (((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck4
							? _mCldCheck4.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YANSHANGGU.get()
							&& (getAmountInGUISlot(entity, 2) == 1))
					&& (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5
							? _mCldCheck5.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 3) == 0))
					&& (((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck6
							? _mCldCheck6.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 4) == 0))
					&& (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck7
							? _mCldCheck7.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 5) == 0))
					&& (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck8
							? _mCldCheck8.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 6) == 0))
					&& ((((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck9
							? _mCldCheck9.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
				// Ingredients enchanted as ben_ming_gu or lian_gu_shi_bao_liu are copied to output slots 10-17 before the inputs are cleared
				if (((new Object() {
					// Resolves the enchantment id through the world's registry access and returns
					// its level on the stack, or 0 when the stack lacks it. getOrThrow throws if
					// the id is not registered, so both enchantment ids must exist for the
					// procedure to run through.
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck10
								? _mCldCheck10.getSlots().get(0).getItem()
								: ItemStack.EMPTY)),
						"veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					// Because of the || this second lookup is only made when the slot 0 stack has
					// no ben_ming_gu level, and either enchantment alone triggers the copy.
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck11
								? _mCldCheck11.getSlots().get(0).getItem()
								: ItemStack.EMPTY)),
						"veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					// Re-tests the player and menu to bind _player and _menu for the writes below;
					// the ingredient test has already guaranteed both.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy gives output slot 10 its own stack, separate from the one in
						// slot 0 that is replaced with EMPTY further down.
						ItemStack _setstack = (entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count comes from slot 0, which the recipe test fixed at exactly 1,
						// so the output receives a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in output slot 10 is handed back to the player
						// before it is overwritten; without this it would be lost. The vanilla
						// inventory method drops what does not fit, and an empty occupant adds
						// nothing.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Replaces the output slot's contents outright rather than merging with
						// them, which is why the old occupant was returned first.
						_menu.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the client so the screen shows the new
						// output.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test for input slot 1, whose copy goes to output slot 11; each output index
				// is the input index plus 10.
				if (((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck17
								? _mCldCheck17.getSlots().get(1).getItem()
								: ItemStack.EMPTY)),
						"veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck18
								? _mCldCheck18.getSlots().get(1).getItem()
								: ItemStack.EMPTY)),
						"veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Independent copy of the slot 1 stack for output slot 11.
						ItemStack _setstack = (entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						// Slot 1 was also required to hold exactly 1, so this output is a single
						// NINGSHIGU_4.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Returns the current occupant of slot 11 to the player before it is
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test for input slot 2, whose copy goes to output slot 12.
				if (((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck19
								? _mCldCheck19.getSlots().get(2).getItem()
								: ItemStack.EMPTY)),
						"veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck20
								? _mCldCheck20.getSlots().get(2).getItem()
								: ItemStack.EMPTY)),
						"veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Independent copy of the slot 2 stack for output slot 12.
						ItemStack _setstack = (entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// The recipe test fixed slot 2 at one YANSHANGGU, so the output count is
						// 1.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Returns the current occupant of slot 12 to the player first.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same pattern for input slot 3 into output slot 13; slots 4–7 follow into outputs
				// 14–17.
				if (((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck21
								? _mCldCheck21.getSlots().get(3).getItem()
								: ItemStack.EMPTY)),
						"veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck22
								? _mCldCheck22.getSlots().get(3).getItem()
								: ItemStack.EMPTY)),
						"veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Returns the current occupant of slot 13 to the player before it is
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck23
								? _mCldCheck23.getSlots().get(4).getItem()
								: ItemStack.EMPTY)),
						"veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck24
								? _mCldCheck24.getSlots().get(4).getItem()
								: ItemStack.EMPTY)),
						"veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Returns the current occupant of slot 14 to the player before it is
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck25
								? _mCldCheck25.getSlots().get(5).getItem()
								: ItemStack.EMPTY)),
						"veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck26
								? _mCldCheck26.getSlots().get(5).getItem()
								: ItemStack.EMPTY)),
						"veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Returns the current occupant of slot 15 to the player before it is
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck27
								? _mCldCheck27.getSlots().get(6).getItem()
								: ItemStack.EMPTY)),
						"veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck28
								? _mCldCheck28.getSlots().get(6).getItem()
								: ItemStack.EMPTY)),
						"veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Returns the current occupant of slot 16 to the player before it is
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck29
								? _mCldCheck29.getSlots().get(7).getItem()
								: ItemStack.EMPTY)),
						"veldenia:ben_ming_gu")) != 0) == true || ((new Object() {
					public int getEnchantmentLevel(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
						return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
					}
				}.getEnchantmentLevel(world,
						((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck30
								? _mCldCheck30.getSlots().get(7).getItem()
								: ItemStack.EMPTY)),
						"veldenia:lian_gu_shi_bao_liu")) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Returns the current occupant of slot 17 to the player before it is
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Consumes the ingredients by replacing slots 0–7 with EMPTY. This must follow the
				// copy blocks, which read these slots; slot 8 is left in place, so the recipe item
				// stays in the menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Looks up the first objective by name and creates it if absent. It uses the
					// dummy criterion, integer rendering and automatic display updates, so only
					// commands or code change its scores.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Sets this entity's score to 0 under its scoreboard name, creating the score
					// entry if it does not exist yet.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Same lookup-or-create for the second objective, again zeroing this entity's
					// score.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Reads the player's attached variables and writes three fields. A single
					// markSyncDirty after all three writes flags the whole set as changed at once.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 534;
					_vars.markSyncDirty();
				}
				// Applied only on the server side, and only to living entities. Duration is 2
				// ticks and amplifier 1 (level II), with ambient off and particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, and 0 when the entity is not a player or
	 * its menu does not implement MenuAccessor. An empty slot also gives 0, which is what lets the
	 * recipe test require slots 3–7 to be empty. An index past the menu's slot list throws from
	 * List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stack = _menu.getSlots().get(sltid).getItem();
			// Guards against a null stack from the slot; a null falls through to the final return
			// of 0.
			if (_stack != null)
				return _stack.getCount();
		}
		return 0;
	}
}

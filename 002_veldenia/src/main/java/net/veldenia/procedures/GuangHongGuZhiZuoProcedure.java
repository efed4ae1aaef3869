/*
 * Runs a fixed crafting recipe inside the player's open mod menu. It fires only when the player's
 * LianGu flag is false, slot 8 holds GUANG_HONG_GU_GU_FANG, slots 0 to 2 each hold exactly one of
 * three specific items, and slots 3 to 7 are empty. Before the inputs are used up, each input
 * carrying either of two mod enchantments is copied into the output slot ten places higher, and
 * the old content of that slot goes back to the player's inventory. Slots 0 to 7 are then emptied,
 * a per-player dummy scoreboard score is zeroed, three player variables are set, and a short
 * hidden mob effect is applied on the server. Every slot read goes through the player's
 * containerMenu only when it implements VeldeniaModMenus.MenuAccessor, so any other entity or menu
 * reads as empty and the recipe does not run.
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
 * Has no fields, so all state it touches lives in the player's menu slots, the player variables
 * attachment and the level scoreboard.
 */
public class GuangHongGuZhiZuoProcedure {
	/**
	 * Takes the level and the entity whose menu is open and returns nothing. world is used only to
	 * reach the enchantment registry, while the scoreboard comes from entity.level(). A layout
	 * that does not match leaves everything unchanged.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any slot or attachment access, since getData on null would
		// throw.
		if (entity == null)
			return;
		// Counts matter as well as item types: two XUAN_FENG_LUN_GU in slot 0 give
		// getAmountInGUISlot(entity, 0) == 2 and fail the test, and a stray item in slot 5 fails
		// its AIR check. An empty slot reads as Items.AIR with count 0, which is what slots 3 to 7
		// must show. The && chain stops at the first failed test, so later slots are not read once
		// one fails.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& (((entity instanceof Player _plrCldGetMenu0 && _plrCldGetMenu0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot0) ? _menuGetSlot0.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUANG_HONG_GU_GU_FANG.get()
						&& ((entity instanceof Player _plrCldGetMenu2 && _plrCldGetMenu2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot2) ? _menuGetSlot2.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1
						&& ((entity instanceof Player _plrCldGetMenu5 && _plrCldGetMenu5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot5) ? _menuGetSlot5.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1
						&& ((entity instanceof Player _plrCldGetMenu8 && _plrCldGetMenu8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot8) ? _menuGetSlot8.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.XIAOGUANGGU.get()
						&& getAmountInGUISlot(entity, 2) == 1
						&& ((entity instanceof Player _plrCldGetMenu11 && _plrCldGetMenu11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot11) ? _menuGetSlot11.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _plrCldGetMenu14 && _plrCldGetMenu14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot14) ? _menuGetSlot14.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _plrCldGetMenu17 && _plrCldGetMenu17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot17) ? _menuGetSlot17.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _plrCldGetMenu20 && _plrCldGetMenu20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot20) ? _menuGetSlot20.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& ((((entity instanceof Player _plrCldGetMenu23 && _plrCldGetMenu23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot23) ? _menuGetSlot23.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								? 1
								: 0) == 1
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// An ingredient keeps its own slot in 10 to 17 (slot i goes to 10 + i) if it carries a
			// nonzero level of either veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Both
			// enchantments are looked up with getOrThrow, so this throws if either is missing from
			// the enchantment registry.
			if (((((entity instanceof Player _plrCldGetMenu26 && _plrCldGetMenu26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot26) ? _menuGetSlot26.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldGetMenu28 && _plrCldGetMenu28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot28) ? _menuGetSlot28.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				// The menu is checked again here because the pattern variables from the big
				// condition are out of scope. If the menu changed in between, this copy is
				// skipped.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
					// The copy gives the output slot its own stack, independent of the input stack
					// that is cleared further down. Setting the count afterwards keeps it equal to
					// the input count, for example 1 for the single item the recipe demands.
					ItemStack _setstack = (((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot31) ? _menuGetSlot31.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever sat in slot 10 goes back to the player's inventory before it is
					// overwritten, so an earlier output is not lost. An empty slot 10 yields an
					// empty copy, which places nothing.
					_player.getInventory().placeItemBackInInventory(_menuSetSlotted.getSlots().get(10).getItem().copy());
					// Slot.set replaces the slot's item and marks the slot changed.
					_menuSetSlotted.getSlots().get(10).set(_setstack);
					// broadcastChanges pushes the changed slots of the open menu to the client
					// watching it.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test as for slot 0, applied to input slot 1.
			if (((((entity instanceof Player _plrCldGetMenu33 && _plrCldGetMenu33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot33) ? _menuGetSlot33.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldGetMenu35 && _plrCldGetMenu35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot35) ? _menuGetSlot35.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				// Same return-then-overwrite sequence as for slot 10, here writing input slot 1
				// into slot 11.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
					ItemStack _setstack = (((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot38) ? _menuGetSlot38.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menuSetSlotted.getSlots().get(11).getItem().copy());
					_menuSetSlotted.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test, applied to input slot 2.
			if (((((entity instanceof Player _plrCldGetMenu40 && _plrCldGetMenu40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot40) ? _menuGetSlot40.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldGetMenu42 && _plrCldGetMenu42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot42) ? _menuGetSlot42.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				// Input slot 2 is copied into slot 12, after slot 12's old content is returned to
				// the inventory.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
					ItemStack _setstack = (((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot45) ? _menuGetSlot45.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menuSetSlotted.getSlots().get(12).getItem().copy());
					_menuSetSlotted.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 3, with slot 13 as its output.
			if (((((entity instanceof Player _plrCldGetMenu47 && _plrCldGetMenu47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot47) ? _menuGetSlot47.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldGetMenu49 && _plrCldGetMenu49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot49) ? _menuGetSlot49.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				// Same copy sequence, with slot 13's old content returned to the inventory first.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
					ItemStack _setstack = (((entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot52) ? _menuGetSlot52.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menuSetSlotted.getSlots().get(13).getItem().copy());
					_menuSetSlotted.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 4, with slot 14 as its output.
			if (((((entity instanceof Player _plrCldGetMenu54 && _plrCldGetMenu54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot54) ? _menuGetSlot54.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldGetMenu56 && _plrCldGetMenu56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot56) ? _menuGetSlot56.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
					ItemStack _setstack = (((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot59) ? _menuGetSlot59.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menuSetSlotted.getSlots().get(14).getItem().copy());
					_menuSetSlotted.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 5, with slot 15 as its output.
			if (((((entity instanceof Player _plrCldGetMenu61 && _plrCldGetMenu61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot61) ? _menuGetSlot61.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldGetMenu63 && _plrCldGetMenu63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot63) ? _menuGetSlot63.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
					ItemStack _setstack = (((entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot66) ? _menuGetSlot66.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menuSetSlotted.getSlots().get(15).getItem().copy());
					_menuSetSlotted.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 6, with slot 16 as its output.
			if (((((entity instanceof Player _plrCldGetMenu68 && _plrCldGetMenu68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot68) ? _menuGetSlot68.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldGetMenu70 && _plrCldGetMenu70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot70) ? _menuGetSlot70.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
					ItemStack _setstack = (((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot73) ? _menuGetSlot73.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menuSetSlotted.getSlots().get(16).getItem().copy());
					_menuSetSlotted.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for input slot 7, with slot 17 as its output.
			if (((((entity instanceof Player _plrCldGetMenu75 && _plrCldGetMenu75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot75) ? _menuGetSlot75.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plrCldGetMenu77 && _plrCldGetMenu77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot77) ? _menuGetSlot77.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
				// The last of the eight copy blocks. Each one pairs input slot i with output slot
				// 10 + i, so slots 8 and 9 are never written here.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
					ItemStack _setstack = (((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuGetSlot80) ? _menuGetSlot80.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menuSetSlotted.getSlots().get(17).getItem().copy());
					_menuSetSlotted.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The input slots 0 to 7 are emptied only after all the copies above, and each block's
			// changes are broadcast on their own. Slot 8 is not touched here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
				// Clearing has to follow the copies because each copy reads its input slot.
				// Emptying slot 0 first would leave both the enchantment test and the copied stack
				// looking at an empty stack. The same EMPTY instance is set into both slots.
				ItemStack _setstack = ItemStack.EMPTY;
				_menuSetSlotted.getSlots().get(0).set(_setstack);
				_menuSetSlotted.getSlots().get(1).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menuSetSlotted.getSlots().get(2).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menuSetSlotted.getSlots().get(3).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menuSetSlotted.getSlots().get(4).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menuSetSlotted.getSlots().get(5).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menuSetSlotted.getSlots().get(6).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetSlotted) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menuSetSlotted.getSlots().get(7).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, so the value belongs to this
				// player and not to the menu.
				Entity _ent = entity;
				Scoreboard _sco = _ent.level().getScoreboard();
				// The objective is looked up by name and created on first use as a DUMMY
				// objective, so only commands or code change its scores. The same literal serves
				// as its name and display name, and it renders as an integer.
				Objective _obj = _sco.getObjective("中途加材料");
				if (_obj == null)
					_obj = _sco.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore makes the entry when the player has none yet, and the
				// score is then set to 0 whatever it held before.
				_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Each field write is followed by markSyncDirty, so the changed player variables
				// are flagged for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both restart from 0.0 once the inputs have been used up.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 121.0 for this recipe.
				_vars.GuFang = 121.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. A client-side call still changes the
			// variables above but creates no effect. It lasts 2 ticks at amplifier 1, with ambient
			// and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or the open menu is of another type. sltid must be a valid index into
	 * getSlots(), otherwise get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack reports count 0, so an empty slot and a non-player both give 0. That
			// is why the recipe test pairs each AIR check with a count of 0.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for entities without a matching menu, which the recipe test treats the same as
		// an empty slot.
		return 0;
	}
}

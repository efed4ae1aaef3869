/*
 * Checks a player's open mod menu for one exact layout: a particular item in slot 8, three
 * specific items each alone in slots 0–2, and slots 3–7 empty, all while the player's LianGu flag
 * is false. When the layout matches, the inputs are consumed. First, any input carrying either of
 * two mod enchantments is copied into its paired slot 10–17, and whatever sat in that slot goes
 * back to the player's inventory. Slots 0–7 are then cleared, two scoreboard objectives and two
 * player variables are zeroed, GuFang is set to 618, and a short LGKE effect is applied on the
 * server. getAmountInGUISlot supplies every stack count used by the checks and copies, and reads 0
 * whenever no such menu is open.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members, so callers use execute directly and no instance state exists between
 * calls.
 */
public class JianmeiGuguFang1Procedure {
	/**
	 * The world is used only for registry access to resolve the enchantment keys, and the entity
	 * supplies both the open menu and the attached player data. Nothing is returned; if the layout
	 * does not match, no slot, score or variable is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the first getData call in the guard, so it exits before any
		// reads.
		if (entity == null)
			return;
		// Every condition is joined with &&, so evaluation stops at the first failure, and LianGu
		// is tested first. If the entity is not a Player or its open menu is not a MenuAccessor,
		// each slot reads as ItemStack.EMPTY, so the slot 8 test fails and nothing happens. Slots
		// 0–2 must each hold exactly one of the named items: two JIAN_QI_GU_3 in slot 0 give
		// getAmountInGUISlot(entity, 0) == 2 and reject. Slots 3–7 must be air with count 0. Slot
		// 8 is compared here but is never cleared below.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMEI_GU_GU_FANG.get())
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_3.get() && getAmountInGUISlot(entity, 0) == 1)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GANG_ZONG_GU.get() && getAmountInGUISlot(entity, 1) == 1)
										&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_ZONG_GU.get()
												&& getAmountInGUISlot(entity, 2) == 1)
												&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(3).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
														&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(4).getItem()
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
																&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(5).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
																		&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																				? _menu.getSlots().get(6).getItem()
																				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
																				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																						? _menu.getSlots().get(7).getItem()
																						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))))))))))))))))) {
			// Slot 0 is kept instead of consumed when its stack has a nonzero level of ben_ming_gu
			// or lian_gu_shi_bao_liu; either one is enough. Both keys are resolved through the
			// world's enchantment registry with getOrThrow, so a key absent from the registry
			// throws rather than counting as level 0. Each ternary that yields 1 or 0 and is then
			// compared with 1 acts as a plain boolean test.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				// The player and menu casts are repeated here because the pattern variables from
				// the guard are not in scope inside this block.
				if (entity instanceof Player _plr) {
					AbstractContainerMenu _current = _plr.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						// The copy must be taken now, before slots 0–7 are emptied further down;
						// reading the slot after that would copy an empty stack.
						ItemStack _slotStack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
								? _menu1.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count is set to the slot's current count, so the copy matches the
						// input exactly. For example, one enchanted JIAN_QI_GU_3 in slot 0 gives a
						// count of 1, and slot 10 ends up holding that single item.
						_slotStack.setCount(getAmountInGUISlot(entity, 0));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
						// The line before hands a copy of slot 10's previous stack to the player's
						// inventory, so this set replaces it without discarding it.
						menuAccessor.getSlots().get(10).set(_slotStack);
						// Pushes the slot change out through the menu so viewers see slot 10
						// updated.
						_plr.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test for slot 1, whose copy goes to slot 11 and displaces slot
			// 11's stack into the inventory.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _plr) {
					AbstractContainerMenu _current = _plr.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _slotStack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
								? _menu1.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 1));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
						menuAccessor.getSlots().get(11).set(_slotStack);
						_plr.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation test for slot 2, paired with slot 12.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _plr) {
					AbstractContainerMenu _current = _plr.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _slotStack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
								? _menu1.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 2));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
						menuAccessor.getSlots().get(12).set(_slotStack);
						_plr.containerMenu.broadcastChanges();
					}
				}
			}
			// Slots 3–7 repeat the pattern, each slot i paired with slot 10 + i, even though the
			// guard already required these slots to be air with count 0.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _plr) {
					AbstractContainerMenu _current = _plr.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _slotStack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
								? _menu1.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 3));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
						menuAccessor.getSlots().get(13).set(_slotStack);
						_plr.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 pairs with slot 14.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _plr) {
					AbstractContainerMenu _current = _plr.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _slotStack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
								? _menu1.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 4));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
						menuAccessor.getSlots().get(14).set(_slotStack);
						_plr.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 pairs with slot 15.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _plr) {
					AbstractContainerMenu _current = _plr.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _slotStack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
								? _menu1.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 5));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
						menuAccessor.getSlots().get(15).set(_slotStack);
						_plr.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 pairs with slot 16.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _plr) {
					AbstractContainerMenu _current = _plr.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _slotStack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
								? _menu1.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 6));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
						menuAccessor.getSlots().get(16).set(_slotStack);
						_plr.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 is the last pair and goes to slot 17; this completes the run of preservation
			// checks before the inputs are cleared.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1)
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1)) {
				if (entity instanceof Player _plr) {
					AbstractContainerMenu _current = _plr.containerMenu;
					if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _slotStack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
								? _menu1.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 7));
						((Player) entity).getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
						menuAccessor.getSlots().get(17).set(_slotStack);
						_plr.containerMenu.broadcastChanges();
					}
				}
			}
			// Consumes the inputs by emptying slots 0–7 only after every copy above has been made;
			// slot 8 and slots 10–17 are left as they are.
			if (entity instanceof Player _plr) {
				AbstractContainerMenu _current = _plr.containerMenu;
				if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight clears sends the emptied slots together.
					_plr.containerMenu.broadcastChanges();
				}
			}
			{
				// The two scoreboard blocks share one shape: fetch an objective by name, create it
				// if absent, then zero this entity's score in it.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its exact name, and the same string serves as its
				// display name when it has to be created.
				Objective _so = _sc.getObjective("中途加材料1");
				// The objective is created on first use with DUMMY criteria and integer rendering,
				// so later calls find it and skip creation.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score holder is built from the entity's scoreboard name.
				// getOrCreatePlayerScore adds an entry if none exists, so the score is 0 afterward
				// either way.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The second objective is handled exactly like the first and also ends at 0 for
				// this entity.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable change writes to the PlayerVariables object returned by getData
				// and then calls markSyncDirty on that same object, matching the other writes in
				// this method.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0.0, so the value restarts after the recipe fires.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.0 in the same way.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 618.0 and then flagged with markSyncDirty like
				// the others.
				_vars.GuFang = 618.0;
				_vars.markSyncDirty();
			}
			// The effect is added only where the level is not client-side, and only to living
			// entities. Its arguments are a duration of 2 ticks, amplifier 1, not ambient, and
			// particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid of the player's open menu. It returns 0
	 * when the entity is not a Player or the menu is not a MenuAccessor, so the guard's "== 0"
	 * checks also pass when no such menu is open, while its item checks fail.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			AbstractContainerMenu _current = _plr.containerMenu;
			if (_current instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// The stack is read directly from the slot without copying, and only its count is
				// used.
				ItemStack _slotStack = menuAccessor.getSlots().get(sltid).getItem();
				// A null stack falls through to the final return, so it reads as 0 rather than
				// throwing.
				if (_slotStack != null)
					return _slotStack.getCount();
			}
		}
		// This single fallback covers every case where no stack could be read.
		return 0;
	}
}

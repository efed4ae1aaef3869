/*
 * Runs one crafting step in a player's open slot menu. When the player's LianGu flag is off and
 * the menu holds exactly the required items, it copies enchanted inputs into output slots, empties
 * the inputs and resets per-player progress state. execute reads slots 0–8 through the menu's
 * MenuAccessor view and gets stack counts from getAmountInGUISlot. It changes nothing unless every
 * check passes. The state it resets lives in two scoreboard objectives and in the PLAYER_VARIABLES
 * attachment (LianGuJinDu, lg_ke, GuFang), and it ends by applying a short LGKE effect on the
 * server.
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
 * Keeps no state of its own: all work happens in static methods, and nothing is remembered between
 * calls except through the menu, scoreboard and player attachment.
 */
public class Sizhuanyuxionggu1Procedure {
	/**
	 * world is used only to reach the enchantment registry through its registry access. The
	 * scoreboard and the effect go through entity.level() instead.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Scratch holders, one per input slot. Each is set only inside its own slot's copy branch
		// and is put back to EMPTY at the end of that branch.
		ItemStack objectToCheck_0 = ItemStack.EMPTY;
		ItemStack objectToCheck_1 = ItemStack.EMPTY;
		ItemStack objectToCheck_2 = ItemStack.EMPTY;
		ItemStack objectToCheck_3 = ItemStack.EMPTY;
		ItemStack objectToCheck_4 = ItemStack.EMPTY;
		ItemStack objectToCheck_5 = ItemStack.EMPTY;
		ItemStack objectToCheck_6 = ItemStack.EMPTY;
		ItemStack objectToCheck_7 = ItemStack.EMPTY;
		// Everything below is gated on LianGu being false. When it is true the call returns
		// without reading or touching the menu.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Recipe check, evaluated left to right with short-circuit &&. Slot 8 must hold
			// SIZHUANYUXIONGGUGUFANG in any count, slots 0 and 1 exactly one YU_XIONG_GU_3 each,
			// and slot 2 exactly 64 GUCAIYUANSHI. Slots 3–7 must be empty, which reads as the air
			// item with count 0. Counts are compared with ==, so slot 2 holding 63 fails and slot
			// 0 holding two YU_XIONG_GU_3 fails. A non-player or another open menu yields EMPTY
			// here, so the check does not pass.
			if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SIZHUANYUXIONGGUGUFANG.get()
					&& ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_XIONG_GU_3.get()
							&& getAmountInGUISlot(entity, 0) == 1)
							&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_XIONG_GU_3.get()
									&& getAmountInGUISlot(entity, 1) == 1)
							&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 2) == 64)
							&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0)
							&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 4) == 0)
							&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 5) == 0)
							&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 6) == 0)
							&& (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
							&& getAmountInGUISlot(entity, 7) == 0))) {
				// Inputs carrying a protecting enchantment are copied to the matching output slot before the inputs are consumed
				if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
						|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true) {
					// Runs only for a player whose open menu is a MenuAccessor. Input slot n
					// always goes to output slot n + 10, so slot 0 feeds slot 10.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							&& (objectToCheck_0 = (entity instanceof Player _playerItem && _playerItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuItem
									? menuItem.getSlots().get(0).getItem()
									: ItemStack.EMPTY)) instanceof ItemStack _stkPut) {
						// The copy carries the input's item, enchantments and other data. setCount
						// writes back the count read from the same slot. Slot 0 passed the recipe
						// check with exactly 1, so slot 10 receives a single item.
						objectToCheck_0 = _stkPut.copy();
						objectToCheck_0.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in the output slot is handed to the player's
						// inventory before the slot is overwritten, so an earlier result is kept.
						// Taking a copy keeps the handed-over stack apart from the slot contents
						// that the next line replaces.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
						menu.getSlots().get(10).set(objectToCheck_0);
						// Sends the changed slot contents to the menu's listeners so the open
						// screen shows the new output.
						_player.containerMenu.broadcastChanges();
						objectToCheck_0 = ItemStack.EMPTY;
					}
				}
				// The same test for slot 1: a nonzero level of either veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu qualifies. The registry keys are resolved before
				// the level is read, so a key that is reached but not registered throws even for
				// an unenchanted stack.
				if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
						|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true) {
					// Slot 1 goes to output slot 11 with the same return-then-overwrite steps as
					// slot 0.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							&& (objectToCheck_1 = (entity instanceof Player _playerItem && _playerItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuItem
									? menuItem.getSlots().get(1).getItem()
									: ItemStack.EMPTY)) instanceof ItemStack _stkPut) {
						objectToCheck_1 = _stkPut.copy();
						objectToCheck_1.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
						menu.getSlots().get(11).set(objectToCheck_1);
						_player.containerMenu.broadcastChanges();
						objectToCheck_1 = ItemStack.EMPTY;
					}
				}
				// Slot 2 holds the 64-count stack. If it qualifies, output slot 12 receives all 64
				// as one copied stack.
				if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
						|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true) {
					// Slot 2 goes to output slot 12. Any previous stack in slot 12 goes back to
					// the player first.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							&& (objectToCheck_2 = (entity instanceof Player _playerItem && _playerItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuItem
									? menuItem.getSlots().get(2).getItem()
									: ItemStack.EMPTY)) instanceof ItemStack _stkPut) {
						objectToCheck_2 = _stkPut.copy();
						objectToCheck_2.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
						menu.getSlots().get(12).set(objectToCheck_2);
						_player.containerMenu.broadcastChanges();
						objectToCheck_2 = ItemStack.EMPTY;
					}
				}
				// Slot 3 uses the same enchantment test and, when it qualifies, the same copy into
				// slot 13.
				if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
						|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							&& (objectToCheck_3 = (entity instanceof Player _playerItem && _playerItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuItem
									? menuItem.getSlots().get(3).getItem()
									: ItemStack.EMPTY)) instanceof ItemStack _stkPut) {
						objectToCheck_3 = _stkPut.copy();
						objectToCheck_3.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
						menu.getSlots().get(13).set(objectToCheck_3);
						_player.containerMenu.broadcastChanges();
						objectToCheck_3 = ItemStack.EMPTY;
					}
				}
				// Slot 4 uses the same enchantment test and copy, with output slot 14.
				if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
						|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							&& (objectToCheck_4 = (entity instanceof Player _playerItem && _playerItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuItem
									? menuItem.getSlots().get(4).getItem()
									: ItemStack.EMPTY)) instanceof ItemStack _stkPut) {
						objectToCheck_4 = _stkPut.copy();
						objectToCheck_4.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
						menu.getSlots().get(14).set(objectToCheck_4);
						_player.containerMenu.broadcastChanges();
						objectToCheck_4 = ItemStack.EMPTY;
					}
				}
				// Slot 5 uses the same enchantment test and copy, with output slot 15.
				if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
						|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							&& (objectToCheck_5 = (entity instanceof Player _playerItem && _playerItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuItem
									? menuItem.getSlots().get(5).getItem()
									: ItemStack.EMPTY)) instanceof ItemStack _stkPut) {
						objectToCheck_5 = _stkPut.copy();
						objectToCheck_5.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
						menu.getSlots().get(15).set(objectToCheck_5);
						_player.containerMenu.broadcastChanges();
						objectToCheck_5 = ItemStack.EMPTY;
					}
				}
				// Slot 6 uses the same enchantment test and copy, with output slot 16.
				if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
						|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							&& (objectToCheck_6 = (entity instanceof Player _playerItem && _playerItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuItem
									? menuItem.getSlots().get(6).getItem()
									: ItemStack.EMPTY)) instanceof ItemStack _stkPut) {
						objectToCheck_6 = _stkPut.copy();
						objectToCheck_6.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
						menu.getSlots().get(16).set(objectToCheck_6);
						_player.containerMenu.broadcastChanges();
						objectToCheck_6 = ItemStack.EMPTY;
					}
				}
				// Slot 7 uses the same enchantment test and copy, with output slot 17.
				if (((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
						|| ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
							&& (objectToCheck_7 = (entity instanceof Player _playerItem && _playerItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuItem
									? menuItem.getSlots().get(7).getItem()
									: ItemStack.EMPTY)) instanceof ItemStack _stkPut) {
						objectToCheck_7 = _stkPut.copy();
						objectToCheck_7.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
						menu.getSlots().get(17).set(objectToCheck_7);
						_player.containerMenu.broadcastChanges();
						objectToCheck_7 = ItemStack.EMPTY;
					}
				}
				// Consume all input slots
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// This must come after all eight copy steps. Clearing first would leave empty
					// stacks to copy, and no output would be produced. Slot 8 is not cleared, so
					// its item stays in the menu.
					menu.getSlots().get(0).set(ItemStack.EMPTY);
					menu.getSlots().get(1).set(ItemStack.EMPTY);
					menu.getSlots().get(2).set(ItemStack.EMPTY);
					menu.getSlots().get(3).set(ItemStack.EMPTY);
					menu.getSlots().get(4).set(ItemStack.EMPTY);
					menu.getSlots().get(5).set(ItemStack.EMPTY);
					menu.getSlots().get(6).set(ItemStack.EMPTY);
					menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				// The first objective is looked up by name. If it is absent it is created with the
				// dummy criterion, integer rendering, auto-update on and no number format, so
				// later calls find it instead of creating another.
				Scoreboard serverScoreboard_2 = entity.level().getScoreboard();
				Objective _obj = serverScoreboard_2.getObjective("中途加材料1");
				if (_obj == null)
					_obj = serverScoreboard_2.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, (Component.literal((("\u4e2d\u9014\u52a0\u6750\u65991")))),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through forNameOnly, and it
				// is set to 0 whether or not it existed before.
				serverScoreboard_2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
				// The same lookup, creation and reset to 0 for the second objective.
				Scoreboard serverScoreboard_3 = entity.level().getScoreboard();
				Objective _obj_1 = serverScoreboard_3.getObjective("中途加材料2");
				if (_obj_1 == null)
					_obj_1 = serverScoreboard_3.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, (Component.literal((("\u4e2d\u9014\u52a0\u6750\u65992")))),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				serverScoreboard_3.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj_1).set(0);
				{
					// Each of these blocks fetches the PLAYER_VARIABLES attachment afresh, writes
					// one field, then calls markSyncDirty on that same object.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = (double) 0;
					// markSyncDirty is called after the field write, so the flagged object already
					// holds the new value.
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0 along with LianGuJinDu.
					_vars.lg_ke = (double) 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 309. Unlike the two fields above, it does
					// not depend on the inputs or on earlier state.
					_vars.GuFang = (double) 309;
					_vars.markSyncDirty();
				}
				// The effect is added only when the level is not client-side. It lasts 2 ticks at
				// amplifier 1, and ambient and visible are both false, so it shows no particles. A
				// non-living entity gets no effect.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or another kind of menu is open. An empty slot
	 * also gives 0, and the recipe check relies on that to require slots 3–7 to be empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack stack = ItemStack.EMPTY;
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// The menu is cast again here because the instanceof test above binds no variable. The
			// slot list is indexed directly by sltid, and execute only passes indices 0–7.
			stack = ((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		// This is reached only for a non-player or a player without a MenuAccessor menu, so 0
		// stands for "no menu" as well as for an empty slot.
		return 0;
	}
}

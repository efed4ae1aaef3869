/*
 * Checks a player's open mod menu for one exact arrangement of inputs and, when it matches,
 * consumes them and starts a new state by resetting several player variables and setting GuFang to
 * 588. The single entry point, execute, reads slots through the menu accessor and through the
 * helper getAmountInGUISlot, which returns stack counts with 0 as the fallback. Inputs carrying
 * either of two named enchantments are moved into slots 10 to 17 instead of being lost. Slots 0 to
 * 7 are then emptied and the change is broadcast. A scoreboard score, two progress variables and a
 * short LGKE effect are set last, and all of this happens only while the LianGu flag is false.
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
 * Holds no state: every call works only on the entity passed in, its open container menu and its
 * attached player variables.
 */
public class Sanzhuanhupeigugufang2Procedure {
	/**
	 * A non-player entity, or a menu that does not implement the accessor, makes every slot read
	 * yield ItemStack.EMPTY, whose item is air. The slot 8 test then fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which dereferences the entity.
		if (entity == null)
			return;
		// While LianGu is true nothing is consumed or reset; this method reads that flag but never
		// writes it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The recipe test is one chain of && and stops at the first mismatch. Slot 8 must hold
			// SANZHUANHUPEIGUGUFANG, with its count unchecked. Slot 0 must hold exactly one
			// HUPEI_GU, slots 1 and 2 exactly one SHENGLIAN_GU each, and slots 3 to 7 must be
			// empty. For example, two SHENGLIAN_GU stacked in slot 1 give a count of 2 and fail
			// the test. Empty slots show up as the air item with count 0, which is why air and
			// zero are tested together.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.SANZHUANHUPEIGUGUFANG.get())
					&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.HUPEI_GU.get())
					&& ((getAmountInGUISlot(entity, 0)) == 1)
					&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHENGLIAN_GU.get())
					&& ((getAmountInGUISlot(entity, 1)) == 1)
					&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHENGLIAN_GU.get())
					&& ((getAmountInGUISlot(entity, 2)) == 1)
					&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& ((getAmountInGUISlot(entity, 3)) == 0)
					&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& ((getAmountInGUISlot(entity, 4)) == 0)
					&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& ((getAmountInGUISlot(entity, 5)) == 0)
					&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& ((getAmountInGUISlot(entity, 6)) == 0)
					&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& ((getAmountInGUISlot(entity, 7)) == 0)) {
				// Enchanted materials in slots 0-7 are copied to slots 10-17 before the inputs are cleared
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					// Re-matches the player and menu so this block can write to the slots; the
					// enchantment test above only read them through a fallback to ItemStack.EMPTY.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Copies the input so the stack placed in the output slot is a separate
						// object from the one about to be cleared from slot 0.
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.copy();
						// Carries over the input's count; for slot 0 the recipe test fixed this at
						// 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 goes back to the player's inventory
						// first, so overwriting the slot does not destroy it. An empty output slot
						// hands back an empty copy.
						player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
						menu.getSlots().get(10).set(_setstack);
						// Sends the slot changes to the client so the open screen shows the moved
						// stack.
						player.containerMenu.broadcastChanges();
					}
				}
				// Same test for slot 1: a nonzero level of either enchantment selects the stack.
				// Each level is looked up by key through the world's registry access, and
				// lookupOrThrow or getOrThrow throw instead of returning a level if the registry
				// or key is absent.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					// Slot 1 maps to slot 11 by the same offset of 10. Each block repeats the
					// copy, hand back and replace steps of the slot 0 block.
					if (entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.copy();
						// Count is 1 here because the recipe test required one SHENGLIAN_GU in
						// slot 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						player1.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
						menu.getSlots().get(11).set(_setstack);
						player1.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 gets the same two-enchantment test as slots 0 and 1.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					// Slot 2 maps to slot 12, and any earlier content of slot 12 returns to the
					// inventory before it is replaced.
					if (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.copy();
						// Count is 1, as the recipe test required one SHENGLIAN_GU in slot 2.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						player2.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
						menu.getSlots().get(12).set(_setstack);
						player2.containerMenu.broadcastChanges();
					}
				}
				// Slot 3 runs the same test; a selected stack would go to slot 13.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					// Writes to slot 13 only when the player and accessor menu match again.
					if (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						// The copy takes whatever count getAmountInGUISlot reports for slot 3.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						player3.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
						menu.getSlots().get(13).set(_setstack);
						player3.containerMenu.broadcastChanges();
					}
				}
				// Slot 4 runs the same test; a selected stack would go to slot 14.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player player4 && player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// The previous content of slot 14 returns to the inventory before the set
						// below.
						player4.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
						menu.getSlots().get(14).set(_setstack);
						player4.containerMenu.broadcastChanges();
					}
				}
				// Slot 5 runs the same test; a selected stack would go to slot 15.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player player5 && player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// The previous content of slot 15 returns to the inventory before the set
						// below.
						player5.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
						menu.getSlots().get(15).set(_setstack);
						player5.containerMenu.broadcastChanges();
					}
				}
				// Slot 6 runs the same test; a selected stack would go to slot 16.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player player6 && player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// The previous content of slot 16 returns to the inventory before the set
						// below.
						player6.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
						menu.getSlots().get(16).set(_setstack);
						player6.containerMenu.broadcastChanges();
					}
				}
				// Slot 7 runs the same test; a selected stack would go to slot 17, the last output
				// slot.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player player7 && player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// The previous content of slot 17 returns to the inventory before the set
						// below.
						player7.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
						menu.getSlots().get(17).set(_setstack);
						player7.containerMenu.broadcastChanges();
					}
				}
				// Clears the eight input slots only after every selected stack has been copied
				// out; clearing first would leave the copies in slots 10 to 17 empty. Slot 8 is
				// not cleared, so the item tested there stays in place.
				if (entity instanceof Player player8 && player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(0).set(ItemStack.EMPTY);
					menu.getSlots().get(1).set(ItemStack.EMPTY);
					menu.getSlots().get(2).set(ItemStack.EMPTY);
					menu.getSlots().get(3).set(ItemStack.EMPTY);
					menu.getSlots().get(4).set(ItemStack.EMPTY);
					menu.getSlots().get(5).set(ItemStack.EMPTY);
					menu.getSlots().get(6).set(ItemStack.EMPTY);
					menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight clears sends the emptied slots to the client
					// together.
					player8.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Finds the objective by its literal name and creates it as a dummy integer
					// objective when the scoreboard lacks one, so the score write below always has
					// an objective.
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Stores 0 under the entity's scoreboard name, creating the score entry if it
					// does not exist yet.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable write goes through the attachment and is then marked dirty so
					// the new value is synced.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					// lg_ke is reset to zero alongside LianGuJinDu, so both start from 0.0 after a
					// successful match.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Records 588.0 as GuFang on every successful match, overwriting any earlier
					// value.
					_vars.GuFang = 588.0;
					_vars.markSyncDirty();
				}
				// Runs only on the server side. It applies LGKE for 2 ticks at amplifier 1, that
				// is level 2, with the ambient and visible-particle flags both false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the entity's open accessor menu. It returns
	 * 0 when the entity is not a player or its menu is not an accessor, and an empty slot also
	 * gives 0. An index outside the menu's slot list throws from get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			ItemStack stack = _menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for non-player entities and other menus, so callers comparing against 0 treat
		// those cases as empty slots.
		return 0;
	}
}

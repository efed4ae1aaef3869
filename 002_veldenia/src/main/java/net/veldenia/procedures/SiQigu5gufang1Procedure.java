/*
 * Carries out one recipe in a custom menu. It runs when the LianGu player variable is false and
 * the player's open menu holds SIQI_GU_5_GU_FANG in slot 8, exactly one YUANQI_GU_4 in each of
 * slots 0 and 1, exactly one HU_GU_3 in slot 2, and nothing in slots 3 to 7. Each input carrying
 * either of two mod enchantments is then copied into its paired output slot, and whatever that
 * output slot held goes back to the player's inventory. Slots 0 to 7 are emptied after that.
 * Finally it zeroes two scoreboard scores and the LianGuJinDu and lg_ke variables, sets GuFang to
 * 572 and applies the LGKE effect briefly. Every slot access goes through the player's open
 * container menu cast to VeldeniaModMenus.MenuAccessor, so an entity without such a menu never
 * matches.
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
 * Keeps no state between calls; all state lives in the menu slots, the attached player variables
 * and the level's scoreboard.
 */
public class SiQigu5gufang1Procedure {
	/**
	 * world is used only to reach the enchantment registry, while entity supplies the menu, the
	 * player variables, the scoreboard and the effect target. LianGu is the first operand of the
	 * condition, so when it is true the slot reads are skipped by short-circuiting and nothing at
	 * all happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Every later step dereferences entity, starting with getData, so a null entity has to
		// stop here.
		if (entity == null)
			return;
		// Recipe: slot 8 holds the recipe, slots 0-2 the ingredients, slots 3-7 must be empty
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false

				&& (new Object() {
					// Each anonymous getItemStack repeats the same lookup: it reads slot sltid of
					// the player's open menu and returns ItemStack.EMPTY when the entity is not a
					// Player or the menu is not a MenuAccessor. ItemStack.EMPTY reports the air
					// item, so on that fallback the slot 3 to 7 tests would pass, but the slot 8
					// test fails and blocks the recipe.
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(8)).getItem() == VeldeniaModItems.SIQI_GU_5_GU_FANG.get()

				&& (new Object() {
					// Slot 0 must hold YUANQI_GU_4 with a count of exactly 1. A stack of 2 makes
					// getAmountInGUISlot return 2, the whole condition fails, and no ingredient is
					// partly consumed.
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(0)).getItem() == VeldeniaModItems.YUANQI_GU_4.get() && getAmountInGUISlot(entity, 0) == 1

				&& (new Object() {
					// Slot 1 has the same rule as slot 0. The recipe therefore needs two single
					// YUANQI_GU_4 items in separate slots, not one stack of 2 in either slot.
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(1)).getItem() == VeldeniaModItems.YUANQI_GU_4.get() && getAmountInGUISlot(entity, 1) == 1

				&& (new Object() {
					// Slot 2 must hold exactly one HU_GU_3; a larger stack rejects the recipe the
					// same way.
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(2)).getItem() == VeldeniaModItems.HU_GU_3.get() && getAmountInGUISlot(entity, 2) == 1

				&& (new Object() {
					// For slots 3 to 7 both tests apply: the item must be air and
					// getAmountInGUISlot must report 0, which it does for any empty stack.
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(3)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0

				&& (new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(4)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0

				&& (new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(5)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0

				&& (new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(6)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0

				&& (new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _mi = null;
						ItemStack retval = ItemStack.EMPTY;
						if (entity instanceof Player _player)
							_mi = _player.containerMenu;
						if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
							retval = _ma.getSlots().get(sltid).getItem();
						return retval;
					}
				}.getItemStack(7)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
			// Inputs that are bound or marked to be kept are copied to the matching output slot (input + 10)
			if (((new Object() {
				// The enchantment holders are looked up in the world's registry access at each
				// test. getOrThrow throws if a veldenia id is not registered, and that lookup only
				// happens once the recipe has matched.
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _mi = null;
					ItemStack retval = ItemStack.EMPTY;
					if (entity instanceof Player _player)
						_mi = _player.containerMenu;
					if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
						retval = _ma.getSlots().get(sltid).getItem();
					return retval;
				}
			}.getItemStack(0)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((new Object() {
						// The pattern != 0 ? 1 : 0 followed by == 1 is just a level test. Any
						// level of either enchantment qualifies (level 3 gives 1, which equals 1),
						// and level 0 means the enchantment is absent. When the first enchantment
						// is found, the second lookup is skipped.
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(0)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// Output is written only when the entity is a player whose open menu is a
				// MenuAccessor. This pattern match binds _menu for the slot writes below.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy has to be taken here, before the consume step clears slots 0 to 7.
					// If it were read after that clear, it would come back as an empty stack.
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(0)).copy();
					// The count is read from the input slot itself. The recipe requires exactly
					// one item in slot 0, so this sets the count to 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever output slot 10 already holds is handed to the player before being
					// overwritten, so it is not destroyed. Inventory.placeItemBackInInventory
					// drops anything that does not fit.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Replaces the contents of slot 10 outright instead of merging with a stack of
					// the same item.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 follows the slot 0 pattern and pairs with output slot 11.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _mi = null;
					ItemStack retval = ItemStack.EMPTY;
					if (entity instanceof Player _player)
						_mi = _player.containerMenu;
					if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
						retval = _ma.getSlots().get(sltid).getItem();
					return retval;
				}
			}.getItemStack(1)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(1)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(1)).copy();
					// The count is again 1, because slot 1 was required to hold exactly one item.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Any earlier contents of slot 11 go back to the player, as with slot 10.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 follows the same pattern and pairs with output slot 12.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _mi = null;
					ItemStack retval = ItemStack.EMPTY;
					if (entity instanceof Player _player)
						_mi = _player.containerMenu;
					if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
						retval = _ma.getSlots().get(sltid).getItem();
					return retval;
				}
			}.getItemStack(2)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(2)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(2)).copy();
					// The count is 1, because slot 2 was required to hold exactly one HU_GU_3.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the check, and each pairs with the output at its index plus 10,
			// so 3 maps to 13 and 7 maps to 17.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _mi = null;
					ItemStack retval = ItemStack.EMPTY;
					if (entity instanceof Player _player)
						_mi = _player.containerMenu;
					if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
						retval = _ma.getSlots().get(sltid).getItem();
					return retval;
				}
			}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(3)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(3)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 pairs with output slot 14.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _mi = null;
					ItemStack retval = ItemStack.EMPTY;
					if (entity instanceof Player _player)
						_mi = _player.containerMenu;
					if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
						retval = _ma.getSlots().get(sltid).getItem();
					return retval;
				}
			}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(4)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(4)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 pairs with output slot 15.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _mi = null;
					ItemStack retval = ItemStack.EMPTY;
					if (entity instanceof Player _player)
						_mi = _player.containerMenu;
					if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
						retval = _ma.getSlots().get(sltid).getItem();
					return retval;
				}
			}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(5)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(5)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 pairs with output slot 16.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _mi = null;
					ItemStack retval = ItemStack.EMPTY;
					if (entity instanceof Player _player)
						_mi = _player.containerMenu;
					if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
						retval = _ma.getSlots().get(sltid).getItem();
					return retval;
				}
			}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(6)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(6)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 pairs with output slot 17, the last output index used.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _mi = null;
					ItemStack retval = ItemStack.EMPTY;
					if (entity instanceof Player _player)
						_mi = _player.containerMenu;
					if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
						retval = _ma.getSlots().get(sltid).getItem();
					return retval;
				}
			}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(7)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _mi = null;
							ItemStack retval = ItemStack.EMPTY;
							if (entity instanceof Player _player)
								_mi = _player.containerMenu;
							if (_mi instanceof VeldeniaModMenus.MenuAccessor _ma)
								retval = _ma.getSlots().get(sltid).getItem();
							return retval;
						}
					}.getItemStack(7)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Earlier contents of slot 17 are returned to the player in the same way as
					// for slot 10.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume all inputs
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Clearing runs after all eight output steps so none of them reads an emptied
				// input. Slot 8, which holds the recipe item, stays in place, and so do slots 9 to
				// 17.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by name and created on first use with the dummy
				// criterion, so only commands or code change its value. The player's score under
				// it is then set to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score holder is built from getScoreboardName alone, so the reset applies to
				// the entry carrying that name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective gets the same create-if-missing handling and is also reset
				// to 0. The two blocks are independent, so either one can be created on its own.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each player-variable write fetches the attached data, changes one field and then
				// calls markSyncDirty. This block resets LianGuJinDu to 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				// Resets lg_ke to 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Sets GuFang to the fixed value 572 on every successful run, whatever it held
				// before. LianGu itself is not changed here.
				_vars.GuFang = 572;
				_vars.markSyncDirty();
			}
			// The effect is added only when the level is not client-side. If the entity is not a
			// LivingEntity, no effect is added.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when that slot is empty or the
	 * entity is not a player with a MenuAccessor menu open. The recipe test uses it to demand
	 * exact counts, such as 1 in slot 0 and 0 in slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// isEmpty is true for an air stack or a count of 0 or less, so such stacks report 0
			// instead of their raw count.
			if (!stack.isEmpty())
				return stack.getCount();
			return 0;
		}
		// Non-players and other menu types fall through to 0.
		return 0;
	}
}

/*
 * Runs one crafting step in a custom container menu. The step fires when the player's LianGu flag
 * is false, slot 8 holds the recipe item, slots 0-2 hold exactly one of each required ingredient,
 * and slots 3-7 are empty. Any ingredient carrying either of two named enchantments is first
 * copied into its mirror slot, 10-17, and whatever that slot held is returned to the player's
 * inventory. Slots 0-7 are then emptied, a scoreboard score and two player fields are zeroed,
 * GuFang is set, and a short effect is applied on the server. Every slot read goes through the
 * menu's MenuAccessor slot list, and counts come from the helper at the bottom.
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
 * Holds only static logic. All state it reads or writes lives in the menu slots, the
 * player-variable attachment and the world scoreboard.
 */
public class DusongzhengzhizuoProcedure {
	/**
	 * Expects the player's open containerMenu to be a MenuAccessor exposing slot ids 0 through 17,
	 * since all of them are read or written. For a non-player entity, or any other open menu, each
	 * slot read yields ItemStack.EMPTY. Its item is air rather than the recipe item, so the slot 8
	 * test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is dropped before getData is called on it.
		if (entity == null)
			return;
		// The whole step is gated on LianGu being false in the entity's player-variable
		// attachment. While it is true, the call leaves everything untouched.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// Recipe in slot 8, exact ingredients in slots 0-2, slots 3-7 empty
			if ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DUSONGZHENGUGUFANG.get())
					&& ((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SONGZHENGU.get())
							&& (getAmountInGUISlot(entity, 0) == 1))
							&& ((((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SONGZHENGU.get())
									&& (getAmountInGUISlot(entity, 1) == 1))
									&& ((((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU.get())
											&& (getAmountInGUISlot(entity, 2) == 1)))))
							&& ((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 3) == 0))
									&& ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot(entity, 4) == 0))
											&& ((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
													&& (getAmountInGUISlot(entity, 5) == 0))
													&& ((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
															&& (getAmountInGUISlot(entity, 6) == 0))
															&& ((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
																	&& (getAmountInGUISlot(entity, 7) == 0))))))))) {
				// Ingredients carrying a protecting enchantment are copied to the matching slot 10-17 before consumption
				if ((((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					// The test above looks up each enchantment by registry key with getOrThrow, so
					// it throws if either key is absent from the world's enchantment registry. An
					// ingredient qualifies when either of the two levels is nonzero.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// Slot 0 must be read here, before the clearing below; once it is emptied
						// there would be nothing left to copy. The copy replaces whatever slot 10
						// held, once an earlier item there has gone to the player's inventory.
						ItemStack _setstack = (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The match guard required exactly one item in slot 0, so the copy's count
						// is set to 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Slot 10's current stack is copied before it goes to the inventory,
						// because the next line overwrites the slot. When slot 10 is empty this
						// hands over an empty stack, which adds nothing.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
						// Pushes the changed slots to the client so the open screen shows the
						// mirrored item at once.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same check for slot 1. Each ingredient slot k mirrors into slot k + 10, so slot
				// 1 maps to slot 11.
				if ((((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// Slot 1 is read here, before the clearing further down empties it.
						ItemStack _setstack = (entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Slot 11's earlier item goes back to the player before the copy takes its
						// place, just as for slot 10.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2, the third ingredient and a different item from slots 0 and 1, mirrors
				// into slot 12.
				if ((((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's earlier occupant is handed back first, so it is not lost when
						// the set overwrites the slot.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 through 7 get the same check and mirror into slots 13 through 17. An
				// empty stack reports level 0 for every enchantment.
				if ((((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr109 && _plr109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = (entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Clearing runs only after all eight copy checks, because each check reads the
				// slot it would copy. Slot 8 is never cleared here, so the recipe item stays where
				// it is.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
					// Each clear is broadcast at once, so the client sees every slot emptied.
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
					// After this last clear, slots 0-7 are all empty. An immediate second call
					// therefore fails the count-of-one tests on slots 0-2 until new ingredients
					// are placed.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Zeroes this entity's score in the objective named by that string, creating
					// the objective first if the scoreboard lacks it.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name through a name-only
					// holder, so for a player it follows the player's name.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each field change fetches the attachment again and calls markSyncDirty,
					// flagging the variables to be synced to the client.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu and lg_ke both start again at 0 after a successful match.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Evaluates to 243: -1000 + 1243.
					_vars.GuFang = -1000 + 1243;
					_vars.markSyncDirty();
				}
				// Added only on the server side. The effect lasts 2 ticks at amplifier 1, with
				// ambient and visible both false, so no particles show.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 for a
	 * non-player or any other menu. An empty slot holds ItemStack.EMPTY with count 0, which is
	 * what the == 0 tests on slots 3-7 depend on. A slot holding one item returns 1, the value the
	 * ingredient tests require.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null) {
				return stk.getCount();
			}
		}
		return 0;
	}
}

/*
 * Converts one recipe in a custom menu into progress state. It runs only when the player's LianGu
 * flag is false and the open menu holds the CHIKONGGUGUFANG item in slot 8, exact counts of three
 * ingredients in slots 0-2, and nothing in slots 3-7. When that holds, any ingredient stack
 * carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into its paired slot 10
 * higher, and the stack already there goes back to the player's inventory. Then slots 0-7 are
 * cleared, a scoreboard score is zeroed, three player variables are reset and a brief LGKE effect
 * is applied. Every slot read goes through the same Player/MenuAccessor pattern check, and
 * getAmountInGUISlot supplies the counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds the recipe check and its consumption steps; there is no instance state, so each call works
 * only from the entity's open menu and its attached player data.
 */
public class Chikonggugufang2Procedure {
	/**
	 * Must be called while the player still has the menu open, since every read and write goes
	 * through player.containerMenu. If the player has no MenuAccessor menu, every lookup falls
	 * back to the empty stack and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would throw on a null entity.
		if (entity == null)
			return;
		// The recipe is consumed only while LianGu is false. Counts must match exactly, so 31
		// KONGJIECAO in slot 2 or two XIMOGU in slot 1 fails the whole condition. For a non-player
		// entity every slot read yields the empty stack, whose item is air and whose count is 0.
		// Slots 3-7 would then pass, but the slot 8 test against the recipe item fails, so the
		// block is never entered.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// recipe in slot 8, exact ingredients in slots 0-2, slots 3-7 empty
			if ((((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHIKONGGUGUFANG.get()
					&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIMOGU.get()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()
							&& getAmountInGUISlot(entity, 2) == 30)
					&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0))
					&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0))
					&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0))
					&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0))
					&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// ingredients carrying ben_ming_gu or lian_gu_shi_bao_liu are kept in slots 10-17
				if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// Re-checks the pattern to get a writable menu reference, because the pattern
					// variables from the condition above are out of scope here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// The copy is needed because slot 0 is emptied further down. Without it,
						// slot 10 would share the stack object that is about to be cleared.
						ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// getAmountInGUISlot reads the same stack being copied, so the count stays
						// unchanged, which is 1 for slot 0 given the recipe check.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held is handed back to the player's inventory before
						// being overwritten, so a stack kept there from an earlier run is not
						// lost.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
						// Slot n of the ingredient row always maps to slot n + 10, so slot 0 goes
						// to 10 and slot 7 goes to 17.
						menu.getSlots().get(10).set(_setstack);
						// Pushes the changed slots to the client so the screen shows the moved
						// stack at once.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same transfer for slot 1 into slot 11. Either enchantment at any level above 0
				// triggers it.
				if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// Writes happen only while the player still has a MenuAccessor menu open.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						// With the recipe check passed, this copies one XIMOGU into slot 11.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Returns slot 11's previous occupant to the inventory before replacement.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
						menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same transfer for slot 2 into slot 12. The enchantment is looked up in the
				// world's registry, and getOrThrow fails if the key is not registered.
				if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						// Slot 2 must hold exactly 30 KONGJIECAO, so the stack placed in slot 12
						// keeps all 30.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Returns slot 12's previous occupant to the inventory before replacement.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
						menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 through 7 use the same enchantment test and n + 10 mapping, which covers
				// slots 13-17.
				if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						// The count comes from the helper reading slot 3 itself.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Returns slot 13's previous occupant to the inventory before replacement.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
						menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 4 pairs with slot 14.
				if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Returns slot 14's previous occupant to the inventory before replacement.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
						menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 5 pairs with slot 15.
				if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Returns slot 15's previous occupant to the inventory before replacement.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
						menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 6 pairs with slot 16.
				if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Returns slot 16's previous occupant to the inventory before replacement.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
						menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 7 pairs with slot 17, the last of the transfers.
				if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Returns slot 17's previous occupant to the inventory before replacement.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
						menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Clearing must come after all eight transfers, because each transfer copies from
				// these slots. Slot 8 is not cleared, so the recipe item stays in the menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					menu.getSlots().get(0).set(ItemStack.EMPTY);
					menu.getSlots().get(1).set(ItemStack.EMPTY);
					menu.getSlots().get(2).set(ItemStack.EMPTY);
					menu.getSlots().get(3).set(ItemStack.EMPTY);
					menu.getSlots().get(4).set(ItemStack.EMPTY);
					menu.getSlots().get(5).set(ItemStack.EMPTY);
					menu.getSlots().get(6).set(ItemStack.EMPTY);
					menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single sync after all eight clears sends the emptied row to the client.
					_player.containerMenu.broadcastChanges();
				}
				// The score is keyed by the entity's scoreboard name and stored on that level's
				// scoreboard.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the objective by its literal name so that later runs reuse the same
				// objective.
				Objective _so = _sc.getObjective("中途加材料");
				// Creates the objective on first use as a dummy objective, so only commands or
				// code change it. It displays as an integer, has auto-update on and no number
				// format.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Sets the score to 0 each time the recipe is consumed, creating the entry if the
				// player had none.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				{
					// Each variable update fetches the attachment, changes one field and marks it
					// dirty so the new value syncs to the client.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Resets LianGuJinDu to 0.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Resets lg_ke to 0.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Stores 466 in GuFang, which records which recipe was consumed.
					_vars.GuFang = 466;
					_vars.markSyncDirty();
				}
				// Effects are added only on the server side. The instance lasts 2 ticks at
				// amplifier 1, is not ambient and is not visible.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor menu, or 0 if the
	 * entity is not a player or another kind of menu is open. An empty slot also gives 0, which is
	 * what lets the recipe check treat count 0 as empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// get(sltid) throws if the menu has fewer slots than the index, and this code reads
		// indices up to 17.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// Skips a null stack and falls through to 0 rather than throwing.
			if (stack != null)
				return stack.getCount();
		}
		// The fallback for every case with no readable stack.
		return 0;
	}
}

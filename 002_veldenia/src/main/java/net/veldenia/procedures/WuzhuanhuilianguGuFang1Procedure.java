/*
 * Runs one crafting step for a mod menu. It acts only when the player's LianGu flag is false and
 * the menu holds a fixed recipe layout; it then uses up the ingredients and resets the progress
 * state. The check reads slots 0-8 of the player's open MenuAccessor menu and gets item counts
 * through getAmountInGUISlot. A non-player entity or any other menu gives empty stacks, so the
 * recipe test fails and nothing happens. On a match, any input stack carrying either of two mod
 * enchantments is first copied into the slot ten higher, and then slots 0-7 are cleared. After
 * that, two scoreboard objectives, three player variables and a short effect are reset or set in
 * that order.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds one static entry point and a slot-count helper and keeps no state of its own. All state it
 * touches lives in the open menu, the level scoreboard and the entity's attached player variables.
 */
public class WuzhuanhuilianguGuFang1Procedure {
	/**
	 * Every slot read repeats the Player and MenuAccessor pattern checks inline, so each read on
	 * its own falls back to ItemStack.EMPTY instead of failing when the player is in another menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any player data or menu access.
		if (entity == null)
			return;
		// These locals hold the copies made for enchanted inputs. They stay EMPTY unless the
		// matching copy branch runs, and each one is used only inside its branch.
		ItemStack slot0 = ItemStack.EMPTY;
		ItemStack slot1 = ItemStack.EMPTY;
		ItemStack slot2 = ItemStack.EMPTY;
		ItemStack slot3 = ItemStack.EMPTY;
		ItemStack slot4 = ItemStack.EMPTY;
		ItemStack slot5 = ItemStack.EMPTY;
		ItemStack slot6 = ItemStack.EMPTY;
		ItemStack slot7 = ItemStack.EMPTY;
		// The whole step is skipped while the LianGu player variable is true. Nothing in this
		// method changes that flag.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Slot 8 holds the recipe, slots 0-2 one ingredient each, slots 3-7 must be empty
			if (((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(8).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANHUILIANGU_GU_FANG.get())
					&& (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_4.get()) && (getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu12 ? menu12.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_4.get()) && (getAmountInGUISlot(entity, 1) == 1))
					&& (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu17 ? menu17.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU_3.get()) && (getAmountInGUISlot(entity, 2) == 1))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu22 ? menu22.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu27 ? menu27.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu30 ? menu30.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu35 ? menu35.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
					&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu38 ? menu38.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
				// Enchanted inputs are kept: they are copied to the matching slot 10-17
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu26 ? menu26.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu28 ? menu28.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					// Example: slot 0 holds one HUILIAN_GU_4 enchanted with ben_ming_gu at level
					// 1. getEnchantmentLevel returns 1, the != 0 test maps it to 1, and the branch
					// runs. Each enchantment is resolved by key with getOrThrow, so a registry
					// without that enchantment throws instead of reading as level 0.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// copy() gives the target slot a stack of its own, so clearing slot 0
						// further down leaves the kept copy intact. setCount then applies the live
						// count, which the recipe check has already fixed at 1 for slots 0-2.
						slot0 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu31 ? menu31.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						slot0.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 already held is handed back to the player's inventory
						// before it is overwritten, so an item kept by an earlier run is not lost.
						// That is why this line must come before the set call below.
						_player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
						menu.getSlots().get(10).set(slot0);
						// Sends the changed slots to the client right away, before the next input
						// is checked.
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu33 ? menu33.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu35 ? menu35.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					// Slot 1 follows the same keep rule into slot 11, and each later input slot i
					// maps to slot i + 10 the same way.
					if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1) {
						slot1 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu38 ? menu38.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						slot1.setCount(getAmountInGUISlot(entity, 1));
						// The previous contents of slot 11 go back to the player first, just as
						// slot 10 does above.
						_player1.getInventory().placeItemBackInInventory(menu1.getSlots().get(11).getItem().copy());
						menu1.getSlots().get(11).set(slot1);
						_player1.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu40 ? menu40.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu42 ? menu42.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					// Slot 2 holds the QIANGLIAN_GU_3 input and is kept in slot 12 under the same
					// two enchantment tests.
					if (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3) {
						slot2 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu45 ? menu45.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						slot2.setCount(getAmountInGUISlot(entity, 2));
						// Returning the old slot 12 stack before the set call keeps the player
						// from losing it.
						_player2.getInventory().placeItemBackInInventory(menu3.getSlots().get(12).getItem().copy());
						menu3.getSlots().get(12).set(slot2);
						_player2.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu47 ? menu47.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu49 ? menu49.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4) {
						slot3 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu52 ? menu52.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						slot3.setCount(getAmountInGUISlot(entity, 3));
						_player3.getInventory().placeItemBackInInventory(menu4.getSlots().get(13).getItem().copy());
						menu4.getSlots().get(13).set(slot3);
						_player3.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu54 ? menu54.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu56 ? menu56.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6) {
						slot4 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu59 ? menu59.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						slot4.setCount(getAmountInGUISlot(entity, 4));
						_player4.getInventory().placeItemBackInInventory(menu6.getSlots().get(14).getItem().copy());
						menu6.getSlots().get(14).set(slot4);
						_player4.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu61 ? menu61.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu63 ? menu63.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7) {
						slot5 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu66 ? menu66.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						slot5.setCount(getAmountInGUISlot(entity, 5));
						_player5.getInventory().placeItemBackInInventory(menu7.getSlots().get(15).getItem().copy());
						menu7.getSlots().get(15).set(slot5);
						_player5.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu68 ? menu68.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu70 ? menu70.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu9) {
						slot6 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu73 ? menu73.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						slot6.setCount(getAmountInGUISlot(entity, 6));
						_player6.getInventory().placeItemBackInInventory(menu9.getSlots().get(16).getItem().copy());
						menu9.getSlots().get(16).set(slot6);
						_player6.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu75 ? menu75.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu77 ? menu77.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu10) {
						slot7 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu80 ? menu80.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						slot7.setCount(getAmountInGUISlot(entity, 7));
						_player7.getInventory().placeItemBackInInventory(menu10.getSlots().get(17).getItem().copy());
						menu10.getSlots().get(17).set(slot7);
						_player7.containerMenu.broadcastChanges();
					}
				}
				// Empties all eight ingredient slots, including any whose stack was just copied to
				// slots 10-17. This has to run after the copy branches, because those branches
				// read slots 0-7. Slot 8 is not cleared, so the recipe item stays in the menu.
				if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu12) {
					menu12.getSlots().get(0).set(ItemStack.EMPTY);
					menu12.getSlots().get(1).set(ItemStack.EMPTY);
					menu12.getSlots().get(2).set(ItemStack.EMPTY);
					menu12.getSlots().get(3).set(ItemStack.EMPTY);
					menu12.getSlots().get(4).set(ItemStack.EMPTY);
					menu12.getSlots().get(5).set(ItemStack.EMPTY);
					menu12.getSlots().get(6).set(ItemStack.EMPTY);
					menu12.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight clears sends the emptied slots to the
					// client together.
					_player8.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					// The scoreboard is the one belonging to the entity's level, so the score is
					// shared with everything else that reads this objective name.
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					// getObjective returns null when no objective with that name exists. On first
					// use the objective is created as a dummy objective shown as an integer, with
					// display auto-update on and no number format.
					if (_so == null) {
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name and set to 0, whatever it
					// held before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The second objective gets the same create-if-missing handling and is also
					// reset to 0 for this entity.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// LianGuJinDu restarts at 0.0. markSyncDirty flags the attachment so the new
					// value is synced, and each of the three blocks here calls it after its own
					// write.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0.0 together with the progress value.
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 606.0, replacing whatever this player held
					// before.
					_vars.GuFang = 606.0;
					_vars.markSyncDirty();
				}
				// Applies LGKE for 2 ticks at amplifier 1 (level 2), not ambient and without
				// particles. The isClientSide check limits the effect to the server side.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 for a
	 * non-player or any other menu. An empty slot also gives 0, since an empty stack reports a
	 * count of 0. This is how slots 3-7 pass the == 0 test, while a slot holding one item returns
	 * 1 and fails it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			// The null check gives 0 when the slot returns no stack object at all.
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}

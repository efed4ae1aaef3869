/*
 * Checks a player's open mod menu for one exact layout and, if it matches, processes it and resets
 * some player state. Slot 8 must hold LUGU_2GUFANG, slots 0 and 1 one LU_GU each, slot 2 exactly
 * 50 GUCAIYUANSHI, and slots 3 to 7 must be empty, while the player variable LianGu is false. On a
 * match, stacks in slots 0 to 7 that carry either of two enchantments are copied to slots 10 to
 * 17, and then slots 0 to 7 are emptied. A scoreboard score is then zeroed, three player variables
 * are set, and a short effect is applied on the server. getAmountInGUISlot gives the stack counts
 * for both the layout check and the copies.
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
 * Holds only static methods. Every slot read goes through the player's current containerMenu, so
 * results depend on which menu is open when execute runs.
 */
public class Lugu2gufang2Procedure {
	/**
	 * Does nothing unless the entity is a Player whose containerMenu is a
	 * VeldeniaModMenus.MenuAccessor. Any other entity makes every slot read return
	 * ItemStack.EMPTY, so the check on slot 8 fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any slot is touched.
		if (entity == null)
			return;
		// Every part must hold for anything to happen, and counts must match exactly. For example,
		// 49 or 51 of the slot 2 item fails, and so does 2 LU_GU in slot 0. An empty slot reads as
		// the air item with count 0, which is how slots 3 to 7 are tested. Slot 8 is checked for
		// its item only, with no count, and it is never cleared later.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUGU_2GUFANG.get() && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LU_GU.get() && getAmountInGUISlot(entity, 0) == 1) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LU_GU.get() && getAmountInGUISlot(entity, 1) == 1) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 50) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// The level test passes when either of two mod enchantments has a nonzero level on the
			// slot 0 stack. Both keys are looked up through the registry with getOrThrow, so each
			// must be registered, or this line throws before any slot is changed.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The pattern match supplies both the player, for inventory access, and the menu,
				// for slot access. Input slot 0 goes to slot 10, and each input slot i below goes
				// to slot i plus 10.
				if (entity instanceof Player _plrCldSet10 && _plrCldSet10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet10) {
					// The stack is copied rather than moved, so that clearing slot 0 later does
					// not also empty what is placed in slot 10.
					ItemStack itemstackCloned10 = ((entity instanceof Player _plrCldGet10 && _plrCldGet10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldGet10 ? _mwsCldGet10.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
					// Sets the copy's count to the slot's current count, which the layout check
					// fixed at 1 for slot 0.
					itemstackCloned10.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// before the slot is overwritten; without this step it would be lost. If the
					// inventory has no room, the vanilla method drops the item.
					_plrCldSet10.getInventory().placeItemBackInInventory(_mwsCldSet10.getSlots().get(10).getItem().copy());
					// The enchanted copy now replaces the old contents of slot 10.
					_mwsCldSet10.getSlots().get(10).set(itemstackCloned10);
					// Sends the changed slots to the client so the open screen shows them.
					_plrCldSet10.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 1, which the layout check also required to hold exactly one
			// LU_GU.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The copy target here is slot 11, following the same steps as for slot 10.
				if (entity instanceof Player _plrCldSet11 && _plrCldSet11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet11) {
					ItemStack itemstackCloned11 = ((entity instanceof Player _plrCldGet11 && _plrCldGet11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldGet11 ? _mwsCldGet11.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
					itemstackCloned11.setCount(getAmountInGUISlot(entity, 1));
					_plrCldSet11.getInventory().placeItemBackInInventory(_mwsCldSet11.getSlots().get(11).getItem().copy());
					_mwsCldSet11.getSlots().get(11).set(itemstackCloned11);
					_plrCldSet11.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 holds 50 items, so if it passes, the copy placed in slot 12 has a count of
			// 50.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The old contents of slot 12 go back to the inventory before the 50-item copy is
				// set there.
				if (entity instanceof Player _plrCldSet12 && _plrCldSet12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet12) {
					ItemStack itemstackCloned12 = ((entity instanceof Player _plrCldGet12 && _plrCldGet12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldGet12 ? _mwsCldGet12.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
					itemstackCloned12.setCount(getAmountInGUISlot(entity, 2));
					_plrCldSet12.getInventory().placeItemBackInInventory(_mwsCldSet12.getSlots().get(12).getItem().copy());
					_mwsCldSet12.getSlots().get(12).set(itemstackCloned12);
					_plrCldSet12.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 were required to be empty, so these remaining checks read empty stacks.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Target slot 13. The same return-then-overwrite order keeps its previous
				// contents.
				if (entity instanceof Player _plrCldSet13 && _plrCldSet13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet13) {
					ItemStack itemstackCloned13 = ((entity instanceof Player _plrCldGet13 && _plrCldGet13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldGet13 ? _mwsCldGet13.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
					itemstackCloned13.setCount(getAmountInGUISlot(entity, 3));
					_plrCldSet13.getInventory().placeItemBackInInventory(_mwsCldSet13.getSlots().get(13).getItem().copy());
					_mwsCldSet13.getSlots().get(13).set(itemstackCloned13);
					_plrCldSet13.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test, for slot 4.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Target slot 14.
				if (entity instanceof Player _plrCldSet14 && _plrCldSet14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet14) {
					ItemStack itemstackCloned14 = ((entity instanceof Player _plrCldGet14 && _plrCldGet14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldGet14 ? _mwsCldGet14.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
					itemstackCloned14.setCount(getAmountInGUISlot(entity, 4));
					_plrCldSet14.getInventory().placeItemBackInInventory(_mwsCldSet14.getSlots().get(14).getItem().copy());
					_mwsCldSet14.getSlots().get(14).set(itemstackCloned14);
					_plrCldSet14.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test, for slot 5.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Target slot 15.
				if (entity instanceof Player _plrCldSet15 && _plrCldSet15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet15) {
					ItemStack itemstackCloned15 = ((entity instanceof Player _plrCldGet15 && _plrCldGet15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldGet15 ? _mwsCldGet15.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
					itemstackCloned15.setCount(getAmountInGUISlot(entity, 5));
					_plrCldSet15.getInventory().placeItemBackInInventory(_mwsCldSet15.getSlots().get(15).getItem().copy());
					_mwsCldSet15.getSlots().get(15).set(itemstackCloned15);
					_plrCldSet15.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test, for slot 6.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Target slot 16.
				if (entity instanceof Player _plrCldSet16 && _plrCldSet16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet16) {
					ItemStack itemstackCloned16 = ((entity instanceof Player _plrCldGet16 && _plrCldGet16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldGet16 ? _mwsCldGet16.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
					itemstackCloned16.setCount(getAmountInGUISlot(entity, 6));
					_plrCldSet16.getInventory().placeItemBackInInventory(_mwsCldSet16.getSlots().get(16).getItem().copy());
					_mwsCldSet16.getSlots().get(16).set(itemstackCloned16);
					_plrCldSet16.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test, for the last input slot, slot 7.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldCheck1 ? _mwsCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Target slot 17, the last output slot this method writes.
				if (entity instanceof Player _plrCldSet17 && _plrCldSet17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet17) {
					ItemStack itemstackCloned17 = ((entity instanceof Player _plrCldGet17 && _plrCldGet17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldGet17 ? _mwsCldGet17.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
					itemstackCloned17.setCount(getAmountInGUISlot(entity, 7));
					_plrCldSet17.getInventory().placeItemBackInInventory(_mwsCldSet17.getSlots().get(17).getItem().copy());
					_mwsCldSet17.getSlots().get(17).set(itemstackCloned17);
					_plrCldSet17.containerMenu.broadcastChanges();
				}
			}
			// This clearing must stay after the copies into slots 10 to 17. Those copies read
			// slots 0 to 7, so clearing first would leave nothing to copy. Slots 0 to 7 are
			// emptied here, while slot 8 is left as it is.
			if (entity instanceof Player _plrCldSet18 && _plrCldSet18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwsCldSet18) {
				// Stacks without either enchantment are not copied anywhere before this clearing,
				// so they are removed from the menu.
				_mwsCldSet18.getSlots().get(0).set(ItemStack.EMPTY);
				_mwsCldSet18.getSlots().get(1).set(ItemStack.EMPTY);
				_mwsCldSet18.getSlots().get(2).set(ItemStack.EMPTY);
				_mwsCldSet18.getSlots().get(3).set(ItemStack.EMPTY);
				_mwsCldSet18.getSlots().get(4).set(ItemStack.EMPTY);
				_mwsCldSet18.getSlots().get(5).set(ItemStack.EMPTY);
				_mwsCldSet18.getSlots().get(6).set(ItemStack.EMPTY);
				_mwsCldSet18.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight sets sends the emptied slots to the client
				// together.
				_plrCldSet18.containerMenu.broadcastChanges();
			}
			{
				// Fetches the objective named by the literal string, or creates it when missing.
				// Creating it uses the dummy criteria, integer display, and that same string as
				// its display name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is stored under the entity's scoreboard name and set to 0, whatever it
				// held before. For a player, that is the player's name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Resets two player variables to 0 and sets GuFang to the fixed value 625. LianGu,
				// which gated this method, is not changed here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 625;
				// Flags the changed variables so they are synced; without this mark, the values
				// just set may not be sent.
				_vars.markSyncDirty();
			}
			// Players are LivingEntity instances, so any entity that passed the layout check
			// enters this branch.
			if (entity instanceof LivingEntity _entity) {
				// Only the server adds the effect. It lasts 2 ticks at amplifier 1 (level 2), with
				// ambient and particle display both off.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. If the
	 * entity is not a player with that menu open, it returns 0. An empty slot also reads as 0,
	 * which the layout check relies on for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack stack = _mnu.getSlots().get(sltid).getItem();
			// A null stack falls through to the default of 0 instead of being dereferenced.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

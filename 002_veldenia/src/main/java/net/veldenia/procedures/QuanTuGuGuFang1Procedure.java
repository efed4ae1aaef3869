/*
 * Checks whether a player whose LianGu flag is unset has laid out an exact recipe in the open mod
 * menu, and if so uses up slots 0 to 7 and starts a new process. The recipe needs the
 * QUAN_TU_GU_GU_FANG item in slot 8, one YU_QUAN_GU_4 in each of slots 0 and 1, exactly sixteen
 * black banners in slot 2, and slots 3 to 7 empty. On a match, any input carrying either of two
 * mod enchantments is first copied from slot i to slot i+10. Slots 0 to 7 are then emptied, two
 * scoreboard scores and two player variables are zeroed, GuFang is set to 368 and a short LGKE
 * effect is applied. Every slot read goes through the player's current containerMenu, with
 * getAmountInGUISlot supplying the stack counts, so nothing happens unless that menu implements
 * MenuAccessor.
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
 * Holds no state of its own; everything read or written lives in the open menu, the scoreboard and
 * the entity's attached PlayerVariables.
 */
public class QuanTuGuGuFang1Procedure {
	/**
	 * Meant to run while the player has the menu open; world is used only to look up the two
	 * enchantments through its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Objective and scoreboard pairs filled in only on the success path, one pair for each
		// score that is reset.
		Objective _st0 = null;
		Scoreboard _sc1 = null;
		Objective _st2 = null;
		Scoreboard _sc3 = null;
		// All conditions are joined with &&, so the first failing test stops evaluation. If the
		// entity is not a player, or its menu is not a MenuAccessor, every slot read yields
		// ItemStack.EMPTY, whose item is air, so the slot 8 test fails and nothing happens. Counts
		// must match exactly: fifteen or seventeen banners in slot 2 fail the == 16 test. An empty
		// slot passes the air test because an empty stack reports air with a count of 0.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(8).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.QUAN_TU_GU_GU_FANG.get()
						&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.YU_QUAN_GU_4.get() && getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma8 ? _ma8.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.YU_QUAN_GU_4.get() && getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma9 ? _ma9.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.BLACK_BANNER.asItem() && getAmountInGUISlot(entity, 2) == 16)
						&& (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma10 ? _ma10.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma11 ? _ma11.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma12 ? _ma12.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma13 ? _ma13.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma14 ? _ma14.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Keeps an input when its level of veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu is non-zero; the "? 1 : 0) == 1" form is only that
			// boolean written out. getOrThrow throws if either key is missing from the enchantment
			// registry, so both enchantments must be registered before this runs. The same test is
			// repeated below for slots 1 to 7, each paired with its index plus ten.
			if ((((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma18 ? _ma18.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? 1
					: 0) == 1 || (((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma19 ? _ma19.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0)
							? 1
							: 0) == 1)
					if (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma22) {
						{
							// Example: slot 0 holds one YU_QUAN_GU_4 with ben_ming_gu level 1, and
							// slot 10 holds some item X. X goes to the inventory, slot 10 receives
							// a copy of the enchanted item, and slot 0 is emptied further down. A
							// plain YU_QUAN_GU_4 with neither enchantment skips this block and is
							// simply emptied, so it is used up. Working on a copy keeps slots 0
							// and 10 from sharing one ItemStack object.
							ItemStack _setstack = (entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma23 ? _ma23.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
							// The count comes from the source slot itself, so the copy keeps the
							// source amount, which is 1 here because the recipe demands a single
							// item.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever already sits in the target slot is handed to the player's
							// inventory first; overwriting the slot without this step would
							// destroy it.
							_plr22.getInventory().placeItemBackInInventory(_ma22.getSlots().get(10).getItem().copy());
							_ma22.getSlots().get(10).set(_setstack);
							// Sends the changed slots to the client so the open screen shows the
							// new contents.
							_plr22.containerMenu.broadcastChanges();
						}
						;
					}
			if ((((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma26 ? _ma26.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? 1
					: 0) == 1 || (((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma27 ? _ma27.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0)
							? 1
							: 0) == 1)
					if (entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma30) {
						{
							ItemStack _setstack = (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma31 ? _ma31.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							_plr30.getInventory().placeItemBackInInventory(_ma30.getSlots().get(11).getItem().copy());
							_ma30.getSlots().get(11).set(_setstack);
							_plr30.containerMenu.broadcastChanges();
						}
						;
					}
			// Slot 2 maps to slot 12; a banner stack that carries one of the enchantments is
			// copied with all 16 items.
			if ((((((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma34 ? _ma34.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? 1
					: 0) == 1 || (((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma35 ? _ma35.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0)
							? 1
							: 0) == 1)
					if (entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma38) {
						{
							ItemStack _setstack = (entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma39 ? _ma39.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_plr38.getInventory().placeItemBackInInventory(_ma38.getSlots().get(12).getItem().copy());
							_ma38.getSlots().get(12).set(_setstack);
							_plr38.containerMenu.broadcastChanges();
						}
						;
					}
			if ((((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma42 ? _ma42.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? 1
					: 0) == 1 || (((((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma43 ? _ma43.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0)
							? 1
							: 0) == 1)
					if (entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma46) {
						{
							ItemStack _setstack = (entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma47 ? _ma47.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_plr46.getInventory().placeItemBackInInventory(_ma46.getSlots().get(13).getItem().copy());
							_ma46.getSlots().get(13).set(_setstack);
							_plr46.containerMenu.broadcastChanges();
						}
						;
					}
			if ((((((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma50 ? _ma50.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? 1
					: 0) == 1 || (((((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma51 ? _ma51.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0)
							? 1
							: 0) == 1)
					if (entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma54) {
						{
							ItemStack _setstack = (entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma55 ? _ma55.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_plr54.getInventory().placeItemBackInInventory(_ma54.getSlots().get(14).getItem().copy());
							_ma54.getSlots().get(14).set(_setstack);
							_plr54.containerMenu.broadcastChanges();
						}
						;
					}
			if ((((((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma58 ? _ma58.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? 1
					: 0) == 1 || (((((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma59 ? _ma59.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0)
							? 1
							: 0) == 1)
					if (entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma62) {
						{
							ItemStack _setstack = (entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma63 ? _ma63.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_plr62.getInventory().placeItemBackInInventory(_ma62.getSlots().get(15).getItem().copy());
							_ma62.getSlots().get(15).set(_setstack);
							_plr62.containerMenu.broadcastChanges();
						}
						;
					}
			if ((((((entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma66 ? _ma66.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? 1
					: 0) == 1 || (((((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma67 ? _ma67.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0)
							? 1
							: 0) == 1)
					if (entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma70) {
						{
							ItemStack _setstack = (entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma71 ? _ma71.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_plr70.getInventory().placeItemBackInInventory(_ma70.getSlots().get(16).getItem().copy());
							_ma70.getSlots().get(16).set(_setstack);
							_plr70.containerMenu.broadcastChanges();
						}
						;
					}
			if ((((((entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma74 ? _ma74.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					? 1
					: 0) == 1 || (((((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma75 ? _ma75.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
							!= 0)
							? 1
							: 0) == 1)
					if (entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma78) {
						{
							ItemStack _setstack = (entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma79 ? _ma79.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_plr78.getInventory().placeItemBackInInventory(_ma78.getSlots().get(17).getItem().copy());
							_ma78.getSlots().get(17).set(_setstack);
							_plr78.containerMenu.broadcastChanges();
						}
						;
					}
			// Must run after every keep-copy above, so kept inputs are already duplicated into
			// slots 10 to 17 before their sources are emptied. Slot 8 is not touched and keeps its
			// item.
			if (entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma82) {
				{
					_ma82.getSlots().get(0).set(ItemStack.EMPTY);
					_ma82.getSlots().get(1).set(ItemStack.EMPTY);
					_ma82.getSlots().get(2).set(ItemStack.EMPTY);
					_ma82.getSlots().get(3).set(ItemStack.EMPTY);
					_ma82.getSlots().get(4).set(ItemStack.EMPTY);
					_ma82.getSlots().get(5).set(ItemStack.EMPTY);
					_ma82.getSlots().get(6).set(ItemStack.EMPTY);
					_ma82.getSlots().get(7).set(ItemStack.EMPTY);
					_plr82.containerMenu.broadcastChanges();
				}
				;
			}
			// Both resets follow the same pattern: look up the objective by name, create it if it
			// is absent, then set the entity's score to 0.
			_sc1 = entity.level().getScoreboard();
			_st0 = _sc1.getObjective("中途加材料1");
			// getObjective returns null for an unknown name, so the first successful run creates a
			// dummy integer objective whose display name equals its internal name.
			if (_st0 == null)
				_st0 = _sc1.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score holder is built from the scoreboard name alone, which for a player is the
			// player's name, so the reset applies to that name's entry.
			_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _st0).set(0);
			_sc3 = entity.level().getScoreboard();
			_st2 = _sc3.getObjective("中途加材料2");
			if (_st2 == null)
				_st2 = _sc3.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc3.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _st2).set(0);
			{
				// Each variable change fetches the attached PlayerVariables and calls
				// markSyncDirty to flag the new value for syncing; LianGuJinDu and lg_ke restart
				// at 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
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
				// Every successful run writes the same fixed value 368.
				_vars.GuFang = 368;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// ambient and visible both false, so no particles are shown.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player, when the menu is another type, or when the slot reports
	 * null. An empty slot also gives 0, which is how the recipe requires slots 3 to 7 to be empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack _itemstack = _ma.getSlots().get(sltid).getItem();
			if (_itemstack != null)
				return _itemstack.getCount();
		}
		return 0;
	}
}

/*
 * Checks the player's open VeldeniaModMenus.MenuAccessor menu for one exact input layout, consumes
 * the inputs and resets the player's progress values. execute first tests the LianGu flag, the
 * item type in slot 8 and slots 0-7, then handles each input slot 0-7 in turn: a stack carrying
 * either of two veldenia enchantments is copied to the slot ten places higher, slots 0-7 are
 * cleared, two scoreboard objectives are zeroed, three player variables are rewritten and a short
 * LGKE effect is applied. getAmountInGUISlot supplies the stack counts the checks and copies read,
 * and returns 0 when no such menu is open. The order matters: enchanted stacks are copied out
 * before the inputs are emptied.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Applies this recipe inside a VeldeniaModMenus.MenuAccessor menu. Slots 0-7 are inputs and slot
 * 8 must hold NU_MU_JIN_GANG_GU_GU_FANG. Slots 10-17 receive the input stacks that are kept.
 */
public class NuMuJinGangGuGuFang1Procedure {
	/**
	 * Does nothing unless every part of the first test holds. A non-player entity, or a player
	 * with some other menu open, reads ItemStack.EMPTY from every slot, so the slot 8 item test
	 * fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it.
		if (entity == null)
			return;
		// Requires 64 gold blocks in each of slots 0, 1 and 2, and slots 3-7 empty (air with count
		// 0). A stack of 63 in slot 1, or a single item in slot 5, fails the whole test. Slot 8
		// has only its item type checked, not its count.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NU_MU_JIN_GANG_GU_GU_FANG.get()
				&& (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Blocks.GOLD_BLOCK.asItem() && getAmountInGUISlot(entity, 0) == 64
				&& (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.GOLD_BLOCK.asItem() && getAmountInGUISlot(entity, 1) == 64
				&& (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Blocks.GOLD_BLOCK.asItem() && getAmountInGUISlot(entity, 2) == 64
				&& (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
				&& (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
				&& (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
				&& (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
				&& (((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
			// Input slots holding an enchanted item are copied to the matching slot 10-17 before being cleared
			if ((
					((((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
							== 1
							|| ((((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0 ? 1 : 0)
									== 1)
					&& entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					// Reached only when the stack has veldenia:ben_ming_gu or
					// veldenia:lian_gu_shi_bao_liu at a nonzero level. Both keys are resolved
					// with getOrThrow, so an enchantment missing from the registry throws here.
					ItemStack _setstack = (((entity instanceof Player _plrCldRem46 && _plrCldRem46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc) ? _menuSrc.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
					// The copy already carries the source count, and getAmountInGUISlot reads that
					// same slot 0, so a stack of 64 in slot 0 becomes a stack of 64 in slot 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already holds goes back to the player's inventory before it
					// is overwritten. Without this step, set on the next line would discard it.
					// The copy keeps the stack handed back separate from the slot's own instance.
					_plr44.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
					// set replaces the slot's contents outright rather than merging with them.
					menuAccessor.getSlots().get(10).set(_setstack);
				}
				// Pushes the changed slots to the client so its view of the menu matches the
				// server.
				_plr44.containerMenu.broadcastChanges();
			}
			// Same enchantment test and transfer as for slot 0, here from slot 1 into slot 11.
			// Each block re-reads its own slot, so the eight blocks are independent and any number
			// of them may fire.
			if ((
					((((entity instanceof Player _plrCldRem46 && _plrCldRem46.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
							== 1
							|| ((((entity instanceof Player _plrCldRem46 && _plrCldRem46.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0 ? 1 : 0)
									== 1)
					&& entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					// Slot 1 still holds its stack here, because the clearing further down runs
					// only after all eight transfers.
					ItemStack _setstack = (((entity instanceof Player _plrCldRem49 && _plrCldRem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc) ? _menuSrc.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Slot 11's previous contents go back to the inventory first, as with slot 10.
					_plr47.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
					menuAccessor.getSlots().get(11).set(_setstack);
				}
				_plr47.containerMenu.broadcastChanges();
			}
			// Same test and transfer for slot 2 into slot 12.
			if ((
					((((entity instanceof Player _plrCldRem49 && _plrCldRem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
							== 1
							|| ((((entity instanceof Player _plrCldRem49 && _plrCldRem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0 ? 1 : 0)
									== 1)
					&& entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (((entity instanceof Player _plrCldRem52 && _plrCldRem52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc) ? _menuSrc.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
					// The count comes from slot 2, the same slot the copy was taken from.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr50.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
					menuAccessor.getSlots().get(12).set(_setstack);
				}
				_plr50.containerMenu.broadcastChanges();
			}
			// Same test and transfer for slot 3 into slot 13.
			if ((
					((((entity instanceof Player _plrCldRem52 && _plrCldRem52.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
							== 1
							|| ((((entity instanceof Player _plrCldRem52 && _plrCldRem52.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0 ? 1 : 0)
									== 1)
					&& entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (((entity instanceof Player _plrCldRem55 && _plrCldRem55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc) ? _menuSrc.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Slot 13's previous contents go back to the inventory before the overwrite.
					_plr53.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
					menuAccessor.getSlots().get(13).set(_setstack);
				}
				_plr53.containerMenu.broadcastChanges();
			}
			// Same test and transfer for slot 4 into slot 14.
			if ((
					((((entity instanceof Player _plrCldRem55 && _plrCldRem55.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
							== 1
							|| ((((entity instanceof Player _plrCldRem55 && _plrCldRem55.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0 ? 1 : 0)
									== 1)
					&& entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (((entity instanceof Player _plrCldRem58 && _plrCldRem58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc) ? _menuSrc.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr56.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
					menuAccessor.getSlots().get(14).set(_setstack);
				}
				_plr56.containerMenu.broadcastChanges();
			}
			// Same test and transfer for slot 5 into slot 15.
			if ((
					((((entity instanceof Player _plrCldRem58 && _plrCldRem58.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
							== 1
							|| ((((entity instanceof Player _plrCldRem58 && _plrCldRem58.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0 ? 1 : 0)
									== 1)
					&& entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (((entity instanceof Player _plrCldRem61 && _plrCldRem61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc) ? _menuSrc.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr59.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
					menuAccessor.getSlots().get(15).set(_setstack);
				}
				_plr59.containerMenu.broadcastChanges();
			}
			// Same test and transfer for slot 6 into slot 16.
			if ((
					((((entity instanceof Player _plrCldRem61 && _plrCldRem61.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
							== 1
							|| ((((entity instanceof Player _plrCldRem61 && _plrCldRem61.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0 ? 1 : 0)
									== 1)
					&& entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (((entity instanceof Player _plrCldRem64 && _plrCldRem64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc) ? _menuSrc.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr62.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
					menuAccessor.getSlots().get(16).set(_setstack);
				}
				_plr62.containerMenu.broadcastChanges();
			}
			// Same test and transfer for slot 7 into slot 17, the last of the eight pairs.
			if ((
					((((entity instanceof Player _plrCldRem64 && _plrCldRem64.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0)
							== 1
							|| ((((entity instanceof Player _plrCldRem64 && _plrCldRem64.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
									!= 0 ? 1 : 0)
									== 1)
					&& entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					ItemStack _setstack = (((entity instanceof Player _plrCldRem67 && _plrCldRem67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc) ? _menuSrc.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr65.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
					menuAccessor.getSlots().get(17).set(_setstack);
				}
				// Each transfer broadcasts on its own, so a later exception still leaves the
				// earlier transfers synced.
				_plr65.containerMenu.broadcastChanges();
			}
			// Clears input slots 0-7 only after the transfers above have copied out the stacks
			// that are kept. Slot 8 is not touched here, so the item placed there stays.
			if (entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				{
					// Setting ItemStack.EMPTY drops the whole stack, whatever its count. For slot
					// 0 that is all 64 blocks.
					ItemStack _setstack = ItemStack.EMPTY;
					menuAccessor.getSlots().get(0).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					menuAccessor.getSlots().get(1).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					menuAccessor.getSlots().get(2).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					menuAccessor.getSlots().get(3).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					menuAccessor.getSlots().get(4).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					menuAccessor.getSlots().get(5).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					menuAccessor.getSlots().get(6).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					menuAccessor.getSlots().get(7).set(_setstack);
				}
				// One broadcast covers all eight clears.
				_plr68.containerMenu.broadcastChanges();
			}
			{
				// Sets the player's score in objective 中途加材料1 to 0, and first creates the
				// objective if the scoreboard lacks it.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// The objective is created with DUMMY criteria, integer rendering, auto-update on
				// and no number format, so its scores change only when code or commands set them.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score entry is keyed only by the entity's scoreboard name through
				// ScoreHolder.forNameOnly. getOrCreatePlayerScore creates the entry if it is
				// missing, so the value is 0 afterwards either way.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same reset for objective 中途加材料2, with the same creation fallback.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// This runs after the slots are cleared, so by this point the inputs are already
				// gone.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The attachment is read and then written back through the same object, so all
				// three assignments below act on the player's stored values.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke are reset to zero, not decremented.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to a fixed 400. It is overwritten, not added to.
				_vars.GuFang = 400;
				// Called once, after all three writes, so the one sync mark covers every changed
				// field.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. MobEffectInstance(effect, 2, 1, false,
			// false) lasts 2 ticks at amplifier 1, meaning level II. It is not ambient and shows
			// no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. An
	 * empty slot reports 0 through ItemStack.EMPTY's count, so 0 means either an empty slot or no
	 * such menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Any non-player entity, or a player with another menu open, falls through to the 0 below.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack _setstack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack also falls through to the 0 below instead of throwing.
			if (_setstack != null)
				return _setstack.getCount();
		}
		// The execute test relies on this 0 to treat slots 3-7 as empty.
		return 0;
	}
}

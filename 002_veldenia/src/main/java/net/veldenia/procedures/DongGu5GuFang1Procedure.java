/*
 * Carries out one fixed combining step in a slotted container menu. It runs only when the player
 * is not flagged LianGu, slot 8 holds DONG_GU_5_GU_FANG, slots 0 to 2 hold exactly one DONG_GU_4,
 * one SHIXUGU and one LAN_NIAO_BING_GUAN_GU, and slots 3 to 7 are empty. Any ingredient carrying
 * the ben_ming_gu or lian_gu_shi_bao_liu enchantment is first copied into output slot 10 plus its
 * index, and only then are slots 0 to 7 cleared. The step then zeroes two scoreboard objectives
 * and two player variables, sets GuFang to 545 and applies a short LGKE effect. Every slot read
 * goes through the open menu's MenuAccessor, and getAmountInGUISlot reads stack sizes the same
 * way.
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

public class DongGu5GuFang1Procedure {
	/**
	 * Does nothing unless every condition on the player flag, the recipe slot and all eight
	 * ingredient slots holds, so a partly filled grid leaves the menu and the player's data
	 * untouched. The world is used only to look up the two enchantments in its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before its data attachment is read.
		if (entity == null)
			return;
		// The LianGu player variable blocks the whole step while it is true. This method only
		// reads the flag and never sets it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Slot 8 must hold DONG_GU_5_GU_FANG and slot 0 exactly one DONG_GU_4. Slot 8 is only
			// tested and never cleared, so it stays in place after the step. Each slot read falls
			// back to ItemStack.EMPTY when the entity is not a player or the open menu is not a
			// MenuAccessor, and then the item comparison fails.
			if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getItem() == VeldeniaModItems.DONG_GU_5_GU_FANG.get() && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DONG_GU_4.get()
					&& getAmountInGUISlot(entity, 0) == 1) {
				// Slots 1 and 2 must each hold exactly one of their item. Slots 3 to 7 must be
				// empty: an empty stack reports the air item and a count of 0, which is what both
				// halves of each of those tests check. A second copy of any ingredient, for
				// example two SHIXUGU in slot 1, gives a count of 2 and skips the whole step.
				if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SHIXUGU.get() && getAmountInGUISlot(entity, 1) == 1) && (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
					// An ingredient is kept if it has either enchantment at any nonzero level.
					// getOrThrow throws when an enchantment key is missing from the world's
					// registry, so both enchantments must be registered for execution to get past
					// this point.
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(0).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The copy is read from slot 0 here, before slot 0 is emptied further
							// down. Clearing first would leave only an empty stack to copy, and
							// the enchanted ingredient would be lost.
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							// The count is re-read from slot 0, which the checks above fixed at 1,
							// so exactly one item goes to the output.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever already sits in output slot 10 is handed back to the
							// player's inventory before being overwritten, so an earlier result
							// there is not destroyed by the new copy.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
							// Ingredient slot i maps to output slot 10 plus i. Here 0 goes to 10,
							// and the blocks below continue the pattern from 1 to 11 up to 7 to
							// 17.
							_menu.getSlots().get(10).set(_setstack);
							// Pushes the changed slot contents to the client viewing the menu.
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 1 follows the same keep-if-enchanted rule into output slot 11. Each
					// slot's block is checked on its own, so any mix of the ingredients may be
					// kept.
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
							_menu.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 2 is mirrored into output slot 12 under the same rule.
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
							_menu.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 to 7 follow the same rule into output slots 13 to 17, each block
					// checking only its own slot.
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Consumes all eight ingredient slots at once, including those already copied
					// to outputs. Recipe slot 8 and the output slots are left as they are.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// Looks up the named objective on the entity's level scoreboard. If it is
						// absent, the next line creates it as a dummy integer objective whose
						// display name is the same text.
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// getOrCreatePlayerScore adds an entry for the entity's scoreboard name
						// when none exists yet, so resetting the score to 0 also works on first
						// use.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// The second objective is found or created and reset to 0 in the same way.
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Each variable change fetches the player's data attachment and then calls
						// markSyncDirty to flag the new value for syncing. LianGuJinDu and lg_ke
						// both go back to 0.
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
						// GuFang is set to the fixed value 545 after every successful step.
						_vars.GuFang = 545;
						_vars.markSyncDirty();
					}
					// The effect is added only on the server side. It lasts 2 ticks at amplifier
					// 1, with the ambient and visible-particles flags both off.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player or the menu is another type, and an empty slot also gives
	 * 0, which the slot 3 to 7 checks rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
			ItemStack stack = _mal.getSlots().get(sltid).getItem();
			// A null stack from the slot falls through to the final return of 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Turns a recipe laid out in a custom menu into a finished setup when slot 8 holds YIJIGUGUFANG,
 * slots 0-2 hold one QIJIEGU each, slots 3-7 are empty and the player's LianGu flag is false. For
 * every input slot 0-7 whose item carries either the ben_ming_gu or lian_gu_shi_bao_liu
 * enchantment, a copy goes into the paired output slot 10-17, and whatever sat there before goes
 * back to the player's inventory. It then empties slots 0-7, zeroes the entity's score on a
 * scoreboard objective, resets several player variables, and gives a short LGKE effect. Each slot
 * read and the helper getAmountInGUISlot repeat the same Player and MenuAccessor pattern match, so
 * non-player entities or other open menus see only empty stacks.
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
 * Stateless holder. Both methods are static, and the only state they touch is the player's open
 * menu, the level scoreboard and the attached PLAYER_VARIABLES data.
 */
public class Yijigugufang2Procedure {
	/**
	 * Does anything only while the player's LianGu flag is false and slots 0-8 match the layout
	 * exactly. Each QIJIEGU slot must hold exactly one item, so a stack of two fails the check.
	 * When the entity is not a Player or the open menu is not a MenuAccessor, every slot read
	 * yields ItemStack.EMPTY, so the slot 8 test fails and nothing runs. Each enchantment lookup
	 * uses getOrThrow, which throws if the veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu
	 * key is missing from the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call below from being made on null.
		if (entity == null)
			return;
		// Recipe in slot 8, one QIJIEGU in each of slots 0-2, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YIJIGUGUFANG.get()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIJIEGU.get()
						&& (getAmountInGUISlot(entity, 0) == 1))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIJIEGU.get()
						&& (getAmountInGUISlot(entity, 1) == 1))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIJIEGU.get()
						&& (getAmountInGUISlot(entity, 2) == 1))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 7) == 0))) {
			// Input items carrying either preserving enchantment are copied to the matching slot 10-17
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				// Takes a copy of the input so that clearing slot 0 later leaves the output
				// untouched. The copy must be made before the clearing block further down, or it
				// would copy an empty stack.
				ItemStack _setstack = (entity instanceof Player _plr_2 && _plr_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu_2 ? _mnu_2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// The stack size comes from the helper. The layout check has already forced slot 0
				// to a count of 1, so the output is a single item.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever was already in output slot 10 is copied back into the player's
				// inventory before it is overwritten, so an earlier result is not lost. Placing it
				// back as a copy keeps the slot's own stack from being shared with the inventory.
				_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(10).getItem().copy());
				// Output slot index is input index plus 10. Slot 0 pairs with 10, and slot 7 pairs
				// with 17.
				_mnu.getSlots().get(10).set(_setstack);
				// Pushes the changed slots to the client so the menu shows the new output.
				_plr.containerMenu.broadcastChanges();
			}
			// Same copy-to-output step for input slot 1 into slot 11. Each slot is tested on its
			// own, so any mix of enchanted and plain inputs yields outputs only for the enchanted
			// ones.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				ItemStack _setstack = (entity instanceof Player _plr_2 && _plr_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu_2 ? _mnu_2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(11).getItem().copy());
				_mnu.getSlots().get(11).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Slot 2 into slot 12. This is the last QIJIEGU position the layout check allows.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				ItemStack _setstack = (entity instanceof Player _plr_2 && _plr_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu_2 ? _mnu_2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(12).getItem().copy());
				_mnu.getSlots().get(12).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Slots 3-7 into 13-17 follow the same pattern. The enchantment test on an empty stack
			// gives level 0, so these branches only copy when a stack is present.
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				ItemStack _setstack = (entity instanceof Player _plr_2 && _plr_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu_2 ? _mnu_2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(13).getItem().copy());
				_mnu.getSlots().get(13).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				ItemStack _setstack = (entity instanceof Player _plr_2 && _plr_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu_2 ? _mnu_2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(14).getItem().copy());
				_mnu.getSlots().get(14).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				ItemStack _setstack = (entity instanceof Player _plr_2 && _plr_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu_2 ? _mnu_2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(15).getItem().copy());
				_mnu.getSlots().get(15).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				ItemStack _setstack = (entity instanceof Player _plr_2 && _plr_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu_2 ? _mnu_2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(16).getItem().copy());
				_mnu.getSlots().get(16).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if (((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				ItemStack _setstack = (entity instanceof Player _plr_2 && _plr_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu_2 ? _mnu_2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(17).getItem().copy());
				_mnu.getSlots().get(17).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Runs after every copy step, so all outputs were taken from the inputs before they
			// disappear. Only slots 0-7 are cleared; the recipe item in slot 8 and the outputs in
			// 10-17 stay.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
				_mnu.getSlots().get(0).set(ItemStack.EMPTY);
				_mnu.getSlots().get(1).set(ItemStack.EMPTY);
				_mnu.getSlots().get(2).set(ItemStack.EMPTY);
				_mnu.getSlots().get(3).set(ItemStack.EMPTY);
				_mnu.getSlots().get(4).set(ItemStack.EMPTY);
				_mnu.getSlots().get(5).set(ItemStack.EMPTY);
				_mnu.getSlots().get(6).set(ItemStack.EMPTY);
				_mnu.getSlots().get(7).set(ItemStack.EMPTY);
				// One sync after all eight sets sends the emptied inputs to the client together.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, so the same holder is used
				// whether the objective already existed or is created here.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name on the level's scoreboard. It returns null
				// the first time this runs on a world.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// Created as a dummy objective, whose score changes only through commands or
					// code like this, shown as an integer. The display name is the same string as
					// the internal name.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Both branches set the score to 0, so after this block the holder always has
					// a zero score on this objective.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				} else {
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
			}
			// The data object is changed in place. The three writes below take effect on the
			// attached data before the sync flag is raised.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Progress and the lg_ke counter both restart from 0 each time a recipe is accepted.
			_vars.LianGuJinDu = 0;
			_vars.lg_ke = 0;
			// GuFang is set to the fixed value 474 whichever enchanted inputs were copied.
			_vars.GuFang = 474;
			// Marks the changed variables for sending to the client. Without this the client keeps
			// the old LianGuJinDu, lg_ke and GuFang values.
			_vars.markSyncDirty();
			// The effect is added only on the server side; the client would get it through normal
			// effect syncing. It lasts 2 ticks at amplifier 1 (level II), and both flags are
			// false, so it is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the open MenuAccessor menu. It gives 0 for an empty
	 * slot, and also when the entity is not a Player or the open menu is another type. For
	 * example, a slot holding 3 items returns 3, and a non-player entity returns 0 for every
	 * index.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The isEmpty check makes an empty stack return 0 through the fallback below, so
			// callers compare against 0 for empty slots and 1 for single items.
			if (!stack.isEmpty())
				return stack.getCount();
		}
		// Reached both for empty slots and when the pattern match fails, so callers cannot tell
		// those two cases apart.
		return 0;
	}
}

/*
 * Runs one fixed recipe in the player's open mod menu: it checks the recipe item and exact input
 * stacks, consumes the inputs, and resets several player values. execute reads every slot through
 * the menu's MenuAccessor, and reads stack sizes through getAmountInGUISlot. It acts only when the
 * player flag LianGu is false and every slot test passes. Inputs carrying veldenia:ben_ming_gu or
 * veldenia:lian_gu_shi_bao_liu are first copied to the output slots, and then slots 0–7 are
 * cleared. Last, the score under 中途加材料, LianGuJinDu and lg_ke are set to 0, GuFang is set to 465,
 * and the LGKE effect is applied on the server.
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
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Server-side handler for one fixed recipe in a menu that exposes its slots through
 * VeldeniaModMenus.MenuAccessor: slot 8 holds the recipe item, slots 0–7 hold inputs, and slots
 * 10–17 receive copies of inputs that carry certain enchantments.
 */
public class ErzhuanYumaogugufang2Procedure {
	/**
	 * Acts only for a Player whose open container implements MenuAccessor. For any other entity,
	 * every slot read falls back to ItemStack.EMPTY, whose item is air, so the slot 8 test fails
	 * and nothing changes. The player variables are still read from the entity before that test.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed because the next step calls entity.getData, which would throw on a null entity.
		if (entity == null)
			return;
		// Every test must hold at once, and counts must match exactly. Slot 8 holds the recipe
		// item, slots 0 and 1 each hold exactly one YIZHUANYUMAOGU, slot 2 holds exactly 64
		// GUCAIYUANSHI, and slots 3–7 are empty (air with count 0). For example, 63 GUCAIYUANSHI
		// in slot 2 gives getAmountInGUISlot 63 ≠ 64, so the procedure leaves everything
		// untouched. A second YIZHUANYUMAOGU in slot 0 fails the same way.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModItems.ERZHUAN_YUMAOGUGUFANG.get())
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModItems.YIZHUANYUMAOGU.get()) && getAmountInGUISlot(entity, 0) == 1)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModItems.YIZHUANYUMAOGU.get()) && getAmountInGUISlot(entity, 1) == 1)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 2) == 64)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0))))))))))) {
			// getOrThrow throws if veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is
			// missing from the world's enchantment registry. That aborts the whole procedure
			// before any slot is changed. A stack with either enchantment at any nonzero level is
			// kept by copying it into the matching output slot, input slot N to slot N + 10.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
				// Repeats the pattern match to bind _player and _menu for the writes. The outer
				// condition only checked slot contents, not these bindings.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// The copy is taken before the clearing step further down. Copying after
						// it would copy an empty stack, and the enchanted input would be lost
						// instead of kept.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.copy();
						// The copy gets the size read from slot 0 through the helper. With the
						// recipe rules this is 1 for slots 0 and 1, and 64 for slot 2.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in slot 10 goes back to the player's inventory
						// before it is overwritten. The vanilla method drops any part that does
						// not fit, so earlier output is not deleted. For example, 3 items left in
						// slot 10 return to the inventory before the new copy takes their place.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Overwrites output slot 10 with the kept copy, so the output holds only
						// the most recent enchanted input for this position.
						_menu.getSlots().get(10).set(_setstack);
					}
					// Sends the changed slot contents to the client so the open screen shows the
					// new output at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep-copy test for input slot 1, writing to output slot 11. Both enchantment
			// lookups must resolve, or getOrThrow aborts the run here.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
				// Binds the player and menu again, because the bindings from the earlier block are
				// out of scope.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Returns the previous contents of slot 11 to the player before replacing
						// them, in the same order as for slot 10.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Keep-copy test for slot 2, the 64-stack input, writing to output slot 12. An
			// enchanted stack of 64 GUCAIYUANSHI ends up as a 64-count copy in slot 12.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Any leftover in slot 12 is handed back first, so a full 64-stack already
						// there is not overwritten and lost.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Keep-copy test for slot 3, writing to output slot 13, in the same form as slot 0.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Keep-copy test for slot 4, writing to output slot 14.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Keep-copy test for slot 5, writing to output slot 15.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Keep-copy test for slot 6, writing to output slot 16.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Keep-copy test for slot 7, the last input, writing to output slot 17. Once this
			// runs, every kept copy has been made before any input is cleared.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consumes the inputs by emptying slots 0–7. The recipe item in slot 8 is
			// not touched by this step.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied input slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			// The objective is looked up by its exact name on the scoreboard of the entity's
			// level.
			Objective _obj = entity.level().getScoreboard().getObjective("中途加材料");
			// On the first run in a world the objective does not exist yet. It is then created
			// with the dummy criterion and an integer display, so later runs reuse it.
			if (_obj == null) {
				_obj = entity.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the player's scoreboard name. getOrCreatePlayerScore adds the
			// entry if it is missing, so the reset to 0 works even if the player had no score yet.
			entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
			{
				// Each player variable is changed on the attachment fetched from the entity, and
				// markSyncDirty is called after each change.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu starts again from 0 for the new recipe run.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is cleared in the same way as LianGuJinDu.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 465 for this recipe. Any earlier value is
				// replaced, not added to.
				_vars.GuFang = 465;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1
			// (level II), is not ambient and shows no particles.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the size of the stack in menu slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			// getSlots().get throws if sltid is outside the menu's slot list, so callers rely on
			// the menu having the indexes they pass.
			ItemStack stack = _slots.getSlots().get(sltid).getItem();
			// An empty stack reports count 0, which is why the tests on slots 3–7 expect 0.
			if (stack != null)
				return stack.getCount();
		}
		// The fallback 0 also covers a null stack, so callers always get a number and never an
		// exception from this branch.
		return 0;
	}
}

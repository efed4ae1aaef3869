/*
 * Checks whether the player's open menu, when it implements VeldeniaModMenus.MenuAccessor, holds
 * one exact arrangement of items and, if it does, consumes it and resets several player-bound
 * values. execute reads slots 0 to 8 through repeated inline lookups and through
 * getAmountInGUISlot, which returns a slot's stack count or 0. When the check passes, each of
 * slots 0 to 7 whose stack carries either of two named enchantments is copied into slot 10 plus
 * its index, and then slots 0 to 7 are emptied. The run ends by zeroing a scoreboard score,
 * rewriting three fields of the PLAYER_VARIABLES attachment and applying a short LGKE effect where
 * the level is not client-side. All state read or written lives in the menu, the player's
 * inventory, the scoreboard and that attachment; the class itself keeps none.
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
 * Stateless holder of static methods; every call reads the menu afresh from the entity, so nothing
 * carries over between calls.
 */
public class XuezhanguzhizuoProcedure {
	/**
	 * Called with the acting entity; world is used only for its registry access when looking up
	 * the two enchantments. Non-player entities, and players whose open menu is not a
	 * MenuAccessor, see ItemStack.EMPTY in every slot, so the slot 8 test fails and nothing
	 * changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any menu access is attempted.
		if (entity == null)
			return;
		// The condition short-circuits left to right: LianGu must be false, slot 8 must hold
		// XUEZHANGUGUFANG at any count, slots 0, 1 and 2 must hold exactly one XUEQIGU, XUEHENGU
		// and TIEXUEGU in that order, and slots 3 to 7 must be empty. Empty slots are tested as
		// air with count 0, since an empty stack reports air as its item. For example, two XUEQIGU
		// in slot 0 give getAmountInGUISlot(entity, 0) == 2, so the whole block is skipped and
		// every slot stays untouched.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0
						? menu0.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEZHANGUGUFANG.get()
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2
						? menu2.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEQIGU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5
						? menu5.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEHENGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8
						? menu8.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIEXUEGU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu11
						? menu11.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu14
						? menu14.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu17
						? menu17.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu20
						? menu20.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu23
						? menu23.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Keep-step for slot 0: it runs when the stack there has a nonzero level of
			// veldenia:ben_ming_gu or of veldenia:lian_gu_shi_bao_liu, either one being enough.
			// Both lookups use getOrThrow, so an enchantment key absent from the registry throws
			// instead of reading as level 0.
			if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu26
					? menu26.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu28
							? menu28.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				// The menu test is repeated here only to bind menu for the slot writes below.
				if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// copy() gives slot 10 its own stack object, separate from the one in slot 0
					// that is cleared later in the method.
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu31
							? menu31.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read back from slot 0; under the recipe check above it is 1 at
					// this point.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					((Player) entity).getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					// The old content of slot 10 is handed to the player's inventory on the
					// previous line, before this overwrite, so a stack already sitting in slot 10
					// is returned rather than replaced and lost. Swapping the two lines would push
					// the new copy into the inventory and discard the old stack.
					menu.getSlots().get(10).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Same keep-step for slot 1, with its copy going into slot 11.
			if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu33
					? menu33.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu35
							? menu35.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu38
							? menu38.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// As for slot 0, the copy takes the count currently in slot 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					((Player) entity).getInventory().placeItemBackInInventory(menu1.getSlots().get(11).getItem().copy());
					// Slot 11's previous content has already been returned to the inventory by the
					// line above.
					menu1.getSlots().get(11).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Same keep-step for slot 2, with its copy going into slot 12.
			if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu40
					? menu40.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu42
							? menu42.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu45
							? menu45.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					((Player) entity).getInventory().placeItemBackInInventory(menu2.getSlots().get(12).getItem().copy());
					menu2.getSlots().get(12).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Same keep-step for slot 3 into slot 13; every keep-step targets its source index
			// plus 10.
			if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu47
					? menu47.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu49
							? menu49.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu52
							? menu52.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					((Player) entity).getInventory().placeItemBackInInventory(menu3.getSlots().get(13).getItem().copy());
					menu3.getSlots().get(13).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Same keep-step for slot 4 into slot 14.
			if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu54
					? menu54.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu56
							? menu56.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu59
							? menu59.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					((Player) entity).getInventory().placeItemBackInInventory(menu4.getSlots().get(14).getItem().copy());
					menu4.getSlots().get(14).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Same keep-step for slot 5 into slot 15.
			if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu61
					? menu61.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu63
							? menu63.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu66
							? menu66.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					((Player) entity).getInventory().placeItemBackInInventory(menu5.getSlots().get(15).getItem().copy());
					menu5.getSlots().get(15).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Same keep-step for slot 6 into slot 16.
			if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu68
					? menu68.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu70
							? menu70.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu73
							? menu73.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					((Player) entity).getInventory().placeItemBackInInventory(menu6.getSlots().get(16).getItem().copy());
					menu6.getSlots().get(16).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Same keep-step for slot 7 into slot 17, the last of the eight.
			if (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu75
					? menu75.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu77
							? menu77.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7) {
					ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu80
							? menu80.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					((Player) entity).getInventory().placeItemBackInInventory(menu7.getSlots().get(17).getItem().copy());
					menu7.getSlots().get(17).set(_setstack);
					((Player) entity).containerMenu.broadcastChanges();
				}
			}
			// Runs after every copy above, because those read slots 0 to 7. Clearing first would
			// leave nothing to keep. Only slots 0 to 7 are emptied here. The recipe
			// item in slot 8 stays in place.
			if (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu12) {
				// Each set replaces the slot content with ItemStack.EMPTY rather than shrinking
				// the stack, so the whole stack in each slot is removed.
				menu12.getSlots().get(0).set(ItemStack.EMPTY);
				menu12.getSlots().get(1).set(ItemStack.EMPTY);
				menu12.getSlots().get(2).set(ItemStack.EMPTY);
				menu12.getSlots().get(3).set(ItemStack.EMPTY);
				menu12.getSlots().get(4).set(ItemStack.EMPTY);
				menu12.getSlots().get(5).set(ItemStack.EMPTY);
				menu12.getSlots().get(6).set(ItemStack.EMPTY);
				menu12.getSlots().get(7).set(ItemStack.EMPTY);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// The scoreboard comes from the entity's own level, not from the world parameter.
			Scoreboard _sc = entity.level().getScoreboard();
			// The objective is looked up by name and created on first use as a dummy,
			// integer-rendered objective whose display name equals that name; later runs reuse it.
			Objective _so = _sc.getObjective("中途加材料");
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name and set to 0 whether or not an
			// entry existed before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			{
				// The attachment is fetched once so the three writes and the dirty mark all apply
				// to the same object.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke are reset to 0.0 and GuFang is set to 150.0 on each
				// successful run, whatever their earlier values.
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				_vars.GuFang = 150.0;
				// Called after all three writes, so the values are final when the attachment is
				// flagged.
				_vars.markSyncDirty();
			}
			// The effect is added only where the level is not client-side; on the client the steps
			// above still run but no effect is applied. The instance lasts 2 ticks at amplifier 1,
			// is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entcl && !_entcl.level().isClientSide())
				_entcl.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, and 0
	 * otherwise. An empty slot reports count 0, which the recipe check relies on for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// sltid goes straight to getSlots().get, so it must be a valid slot index of the open
			// menu; execute passes only 0 to 7.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-player entities, for players with another kind of menu open, and for a
		// null stack.
		return 0;
	}
}

/*
 * Checks a fixed arrangement of items in the player's open custom menu and, when it matches,
 * consumes the inputs and resets several per-player values. Control enters at execute, which reads
 * slot contents through the MenuAccessor view of the player's current containerMenu. It calls
 * getAmountInGUISlot to read stack counts from that same menu, so both only give meaningful
 * results while that menu is open. On a match, inputs carrying either of two enchantments are set
 * aside in a second row of slots and slots 0-7 are emptied. Two scoreboard scores are then zeroed,
 * three attachment variables are written and flagged for syncing, and on the server a brief effect
 * is applied.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own; every call reads what it needs from the entity, its open menu, its
 * attachment data and the world's registries.
 */
public class HuangjinguzhizuoProcedure {
	/**
	 * The world argument is used only to look up the two enchantments in the registry. Each
	 * getOrThrow lookup throws if its key is not registered, and the lookups run only after the
	 * arrangement has matched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole procedure is skipped while the player's LianGu flag is true, so the
		// arrangement is accepted only while that flag is false.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Every operand falls back to ItemStack.EMPTY when the entity is not a player or the
			// open menu is not a MenuAccessor; an empty stack's item is air, so the slot 8 test
			// then fails and nothing happens. The && chain stops at the first mismatch. For
			// example, one JINGTIEGU in each of slots 0 and 1, exactly 64 gold ingots in slot 2,
			// slots 3-7 empty and HUANGJINGUGUFANG in slot 8 matches, while 63 ingots does not.
			// The count in slot 8 is never tested.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? menu0.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANGJINGUGUFANG.get())
					&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JINGTIEGU.get() && getAmountInGUISlot(entity, 0) == 1)
					&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JINGTIEGU.get() && getAmountInGUISlot(entity, 1) == 1)
					&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3 ? menu3.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Items.GOLD_INGOT && getAmountInGUISlot(entity, 2) == 64)
					&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4 ? menu4.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
					&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5 ? menu5.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
					&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6 ? menu6.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
					&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
					&& (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8 ? menu8.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
				// Input stacks carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to slots 10-17 before the inputs are cleared
				if ((((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA0 ? menuA0.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuB0 ? menuB0.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player0) {
					// The preserve step below is repeated once for each input slot i from 0 to 7,
					// always targeting slot i + 10. An input with a nonzero level of either
					// enchantment qualifies. For example, a JINGTIEGU in slot 0 with ben_ming_gu
					// at level 1 ends up as a one-item copy in slot 10.
					if (player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0) {
						// The copy must be taken before the clearing step further down, which
						// empties slot 0; reading the slot after that would yield an empty stack.
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA0 ? menuA0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count is read again from the live slot. For slot 0 the match already
						// guarantees it is 1, and for slot 2 it is 64.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is handed to the player's inventory
						// before being replaced, so an earlier output is returned to the player
						// rather than overwritten.
						player0.getInventory().placeItemBackInInventory(menu0.getSlots().get(10).getItem().copy());
						menu0.getSlots().get(10).set(_setstack);
						// broadcastChanges sends the changed slot contents to the viewing client.
						player0.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA1 ? menuA1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuB1 ? menuB1.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player1) {
					// Same preserve step as for slot 0, moving a qualifying input from slot 1 into
					// slot 11.
					if (player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA1 ? menuA1.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						player1.getInventory().placeItemBackInInventory(menu1.getSlots().get(11).getItem().copy());
						menu1.getSlots().get(11).set(_setstack);
						player1.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA2 ? menuA2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuB2 ? menuB2.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player2) {
					// Same preserve step, slot 2 into slot 12. Because the match requires a count
					// of 64 here, a qualifying stack is copied with all 64 items.
					if (player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA2 ? menuA2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						player2.getInventory().placeItemBackInInventory(menu2.getSlots().get(12).getItem().copy());
						menu2.getSlots().get(12).set(_setstack);
						player2.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA3 ? menuA3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuB3 ? menuB3.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player3) {
					// Same preserve step, slot 3 into slot 13.
					if (player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA3 ? menuA3.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						player3.getInventory().placeItemBackInInventory(menu3.getSlots().get(13).getItem().copy());
						menu3.getSlots().get(13).set(_setstack);
						player3.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA4 ? menuA4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuB4 ? menuB4.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player4) {
					// Same preserve step, slot 4 into slot 14.
					if (player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA4 ? menuA4.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						player4.getInventory().placeItemBackInInventory(menu4.getSlots().get(14).getItem().copy());
						menu4.getSlots().get(14).set(_setstack);
						player4.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA5 ? menuA5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuB5 ? menuB5.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player5) {
					// Same preserve step, slot 5 into slot 15.
					if (player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA5 ? menuA5.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						player5.getInventory().placeItemBackInInventory(menu5.getSlots().get(15).getItem().copy());
						menu5.getSlots().get(15).set(_setstack);
						player5.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA6 ? menuA6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuB6 ? menuB6.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player6) {
					// Same preserve step, slot 6 into slot 16.
					if (player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA6 ? menuA6.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						player6.getInventory().placeItemBackInInventory(menu6.getSlots().get(16).getItem().copy());
						menu6.getSlots().get(16).set(_setstack);
						player6.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA7 ? menuA7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuB7 ? menuB7.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)
						&& entity instanceof Player player7) {
					// Same preserve step, slot 7 into slot 17.
					if (player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor menuA7 ? menuA7.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						player7.getInventory().placeItemBackInInventory(menu7.getSlots().get(17).getItem().copy());
						menu7.getSlots().get(17).set(_setstack);
						player7.containerMenu.broadcastChanges();
					}
				}
				// Runs only after all eight preserve checks, so qualifying inputs are already
				// copied before slots 0-7 are emptied. Slot 8 is left untouched, so the item there
				// stays in the menu after a match.
				if (entity instanceof Player _plrCldem && _plrCldem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldem) {
					_mCldem.getSlots().get(0).set(ItemStack.EMPTY);
					_mCldem.getSlots().get(1).set(ItemStack.EMPTY);
					_mCldem.getSlots().get(2).set(ItemStack.EMPTY);
					_mCldem.getSlots().get(3).set(ItemStack.EMPTY);
					_mCldem.getSlots().get(4).set(ItemStack.EMPTY);
					_mCldem.getSlots().get(5).set(ItemStack.EMPTY);
					_mCldem.getSlots().get(6).set(ItemStack.EMPTY);
					_mCldem.getSlots().get(7).set(ItemStack.EMPTY);
					_plrCldem.containerMenu.broadcastChanges();
				}
				{
					Entity ent = entity;
					Scoreboard _sc = ent.level().getScoreboard();
					// The objective is looked up by name and created only when absent. It uses the
					// dummy criterion, so only commands or code change its scores, and the true
					// argument makes its display update automatically.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name via
					// ScoreHolder.forNameOnly, and is created if needed before being set to 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity ent = entity;
					Scoreboard _sc = ent.level().getScoreboard();
					// Same lookup-or-create and reset to 0 as the block above, but for the second
					// objective.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
				}
				{
					// All three fields are written on the same attachment instance that getData
					// returns. markSyncDirty then flags it, so the new values LianGuJinDu 0, lg_ke
					// 0 and GuFang 219 are sent out on the next sync.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 219;
					_vars.markSyncDirty();
				}
				// The effect is added only on the logical server. It lasts 2 ticks at amplifier 1,
				// with ambient off and particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player, when another menu is open, or when the slot yields null.
	 * An empty slot also gives 0, since an empty stack's count is 0, which is what the air checks
	 * in execute rely on. Slot indexes passed here must exist in that menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stk = _mi.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}

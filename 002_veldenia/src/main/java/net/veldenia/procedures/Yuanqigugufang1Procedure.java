/*
 * Checks a player's open mod menu for one exact layout and, on a match, takes the inputs and
 * resets the state that starts a process. The only public method, execute, reads menu slots 0 to 8
 * and the player's LianGu flag. It needs that flag false, slot 8 to hold YUANQIGUGUFANG, slots 0
 * to 3 to hold exactly one YIJIEGU, JIEDANGU, QIJIEGU and QIJIEGU, and slots 4 to 7 to be empty.
 * On a match, each input stack with the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied
 * to the slot ten places higher, slots 0 to 7 are emptied, two scoreboard scores and three player
 * variables are reset, and a brief LGKE effect is applied. getAmountInGUISlot supplies every count
 * read here and falls back to 0 when no such menu is open.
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
 * Has no fields, so each call works only on the world and entity passed in and keeps nothing
 * between calls.
 */
public class Yuanqigugufang1Procedure {
	/**
	 * The world is used only for its registry access when looking up the two enchantments. The
	 * entity must be a player whose containerMenu implements VeldeniaModMenus.MenuAccessor for
	 * anything to happen, because every slot read falls back to an empty stack otherwise.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any getData or menu access could be attempted on
		// it.
		if (entity == null)
			return;
		// Slot 8 holds the item that must be YUANQIGUGUFANG. If the entity is not a player with
		// this menu open, ItemStack.EMPTY comes back instead, and the item check in the match
		// below then fails.
		ItemStack fangItem = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0)
				? _mn0.getSlots().get(8).getItem()
				: ItemStack.EMPTY;
		// Slots 0 to 3 are read as type and count pairs, and the match below checks both values
		// for each slot.
		ItemStack gu0Item = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn1)
				? _mn1.getSlots().get(0).getItem()
				: ItemStack.EMPTY;
		// The int from getAmountInGUISlot is widened to double. The later equality tests against 1
		// and 0 are still exact, because stack counts are small whole numbers.
		double current_matching_item0_count = getAmountInGUISlot(entity, 0);
		ItemStack gu1Item = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2)
				? _mn2.getSlots().get(1).getItem()
				: ItemStack.EMPTY;
		double current_matching_item1_count = getAmountInGUISlot(entity, 1);
		ItemStack gu2Item = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn3)
				? _mn3.getSlots().get(2).getItem()
				: ItemStack.EMPTY;
		double current_matching_item2_count = getAmountInGUISlot(entity, 2);
		ItemStack gu3Item = (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn4)
				? _mn4.getSlots().get(3).getItem()
				: ItemStack.EMPTY;
		double current_matching_item3_count = getAmountInGUISlot(entity, 3);
		// Slots 4 to 7 are read only so the match can insist that they are empty. An empty stack
		// reports the air item and a count of 0, so both tests below hold only when nothing is
		// there.
		ItemStack item4_type = (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn5)
				? _mn5.getSlots().get(4).getItem()
				: ItemStack.EMPTY;
		double item4_count = getAmountInGUISlot(entity, 4);
		ItemStack item5_type = (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn6)
				? _mn6.getSlots().get(5).getItem()
				: ItemStack.EMPTY;
		double item5_count = getAmountInGUISlot(entity, 5);
		ItemStack item6_type = (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn7)
				? _mn7.getSlots().get(6).getItem()
				: ItemStack.EMPTY;
		double item6_count = getAmountInGUISlot(entity, 6);
		ItemStack item7_type = (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn8)
				? _mn8.getSlots().get(7).getItem()
				: ItemStack.EMPTY;
		double item7_count = getAmountInGUISlot(entity, 7);

		// All conditions are joined with &&, so a single miss skips everything. For example, two
		// QIJIEGU stacked in slot 2 give a count of 2, not 1, and fail. Any item in slot 5 fails.
		// A true LianGu flag also blocks the run, whatever the slots hold.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (fangItem.getItem() == VeldeniaModItems.YUANQIGUGUFANG.get()
						&& ((gu0Item.getItem() == VeldeniaModItems.YIJIEGU.get()) && (current_matching_item0_count == 1))
						&& ((gu1Item.getItem() == VeldeniaModItems.JIEDANGU.get()) && (current_matching_item1_count == 1))
						&& ((gu2Item.getItem() == VeldeniaModItems.QIJIEGU.get()) && (current_matching_item2_count == 1))
						&& ((gu3Item.getItem() == VeldeniaModItems.QIJIEGU.get()) && (current_matching_item3_count == 1))
						&& ((item4_type.getItem() == Blocks.AIR.asItem()) && (item4_count == 0)
								&& ((item5_type.getItem() == Blocks.AIR.asItem()) && (item5_count == 0)
										&& ((item6_type.getItem() == Blocks.AIR.asItem()) && (item6_count == 0)
												&& ((item7_type.getItem() == Blocks.AIR.asItem()) && (item7_count == 0))))))) {
			// 带有本命蛊或保留附魔的材料复制到对应的10~17号槽位
			if (((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn17) ? _mn17.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn18) ? _mn18.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				// This runs only if slot 0's stack has a nonzero level of either enchantment.
				// getOrThrow throws if either enchantment key is missing from the registry, so
				// both must be registered for this method to run at all.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					// The copy is taken before slots 0 to 7 are cleared below. If that order were
					// swapped, this would copy an empty stack.
					ItemStack _copyItem = ((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn19) ? _mn19.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is reread through the helper, so the copy in slot 10 ends up with
					// as many items as slot 0 held. The match above sets that at 1.
					_copyItem.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already holds goes back to the player's inventory first, so
					// overwriting the slot on the next line does not destroy it.
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(10).getItem().copy());
					_menuAccess.getSlots().get(10).set(_copyItem);
					// Sends the changed slot contents to the client so its screen matches the
					// server.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step as for slot 0, from slot 1 into slot 11.
			if (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn26) ? _mn26.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn27) ? _mn27.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _copyItem = ((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn28) ? _mn28.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_copyItem.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(11).getItem().copy());
					_menuAccess.getSlots().get(11).set(_copyItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step, from slot 2 into slot 12.
			if (((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn35) ? _mn35.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn36) ? _mn36.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _copyItem = ((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn37) ? _mn37.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_copyItem.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(12).getItem().copy());
					_menuAccess.getSlots().get(12).set(_copyItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step, from slot 3 into slot 13.
			if (((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn44) ? _mn44.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn45) ? _mn45.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _copyItem = ((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn46) ? _mn46.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_copyItem.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(13).getItem().copy());
					_menuAccess.getSlots().get(13).set(_copyItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step, from slot 4 into slot 14.
			if (((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn53) ? _mn53.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn54) ? _mn54.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _copyItem = ((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn55) ? _mn55.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_copyItem.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(14).getItem().copy());
					_menuAccess.getSlots().get(14).set(_copyItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step, from slot 5 into slot 15.
			if (((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn62) ? _mn62.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn63) ? _mn63.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _copyItem = ((entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn64) ? _mn64.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_copyItem.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(15).getItem().copy());
					_menuAccess.getSlots().get(15).set(_copyItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step, from slot 6 into slot 16.
			if (((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn71) ? _mn71.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn72) ? _mn72.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _copyItem = ((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn73) ? _mn73.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_copyItem.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(16).getItem().copy());
					_menuAccess.getSlots().get(16).set(_copyItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy step, from slot 7 into slot 17.
			if (((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn80) ? _mn80.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| ((entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn81) ? _mn81.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
					ItemStack _copyItem = ((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn82) ? _mn82.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_copyItem.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(17).getItem().copy());
					_menuAccess.getSlots().get(17).set(_copyItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The inputs are taken only after every copy step above has read its source. Slot 8 is
			// not cleared, so the YUANQIGUGUFANG item stays in place for the next use.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				_menuAccess.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the objective by its exact name, and creates it as a dummy integer
				// objective only when it does not yet exist. A second call therefore reuses the
				// same objective.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is stored under the entity's scoreboard name and set to 0 whether or
				// not the entry already existed.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Same create-if-missing and reset-to-0 handling for the second objective.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Edits the player's attached variables in place. The changes go to the client
				// only because of markSyncDirty at the end.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// The sum evaluates to 482, since 268 + 314 is 582 and 582 - 100 is 482.
				_vars.GuFang = 268 + 314 - 100 + 0;
				// Flags the changed variables for syncing. Without this call, the client would
				// keep showing the old LianGuJinDu, lg_ke and GuFang values.
				_vars.markSyncDirty();
			}
			{
				// The effect is added only on the server side, and only for living entities. It
				// lasts 2 ticks at amplifier 1, with the ambient flag false and particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	// 辅助方法，用于获取GUI槽位中物品数量
	private static int getAmountInGUISlot(Entity entity, int slotID) {
		// Returns 0 for any entity that is not a player with a MenuAccessor menu open. Because of
		// this fallback, a closed or different menu makes the match in execute fail instead of
		// throwing. A slot index outside the menu's slot list is not guarded here.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(slotID).getItem();
			// Guards against a null stack, so the count is read only when a stack object is
			// present.
			if (_stk != null)
				return _stk.getCount();
		}
		// The 0 here also covers an empty slot. That is why execute can test the emptiness of
		// slots 4 to 7 with a count of 0.
		return 0;
	}
}

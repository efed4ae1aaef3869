/*
 * Checks a player's open custom menu for one fixed arrangement of ingredients and, if it matches,
 * consumes them and resets this player's progress values. The single entry point, execute, reads
 * slots 0 to 8 through the menu's slot list and uses getAmountInGUISlot for stack counts. On a
 * match, it first moves any ingredient carrying either of two named enchantments into the paired
 * slot ten positions higher, then empties slots 0 to 7. After that it zeroes two scoreboard scores
 * and three player-variable fields and gives a short mob effect. Every slot access needs the
 * entity to be a Player whose containerMenu implements VeldeniaModMenus.MenuAccessor; otherwise
 * the reads see empty stacks.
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

public class SizhuanWSTJgu1Procedure {
	/**
	 * Runs the whole check-and-consume step once per call. Nothing happens unless the player's
	 * LianGu flag is false and every slot condition below holds.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity exits before any player data or menu slot is read.
		if (entity == null)
			return;
		// Only proceeds while the player's LianGu attachment flag is false.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Needs all of these: slot 8 holds SIZHUAN_WST_JGUGUFANG, slot 0 holds exactly one
			// YU_QUAN_GU_3, slot 1 holds exactly one YU_HU_GU_3, slot 2 holds exactly 64
			// GUCAIYUANSHI, and slots 3 to 7 are empty (air item and count 0). For example, 63
			// GUCAIYUANSHI in slot 2 fails the match, and so does a single extra item in slot 5.
			// Slot 8 is checked here but is not cleared later, so it stays in place after a match.
			if ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUAN_WST_JGUGUFANG.get()
					&& (entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_QUAN_GU_3.get()
					&& getAmountInGUISlot(entity, 0) == 1 && (entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_3.get()
					&& getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
					&& getAmountInGUISlot(entity, 2) == 64 && (entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0) {
				// Slot 0 is kept if its stack has a nonzero level of either the
				// veldenia:ben_ming_gu or the veldenia:lian_gu_shi_bao_liu enchantment. Resolving
				// either key uses getOrThrow, which throws if that enchantment is not in the
				// world's registry.
				if (((((entity instanceof Player _plrCldCheck62 && _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck66 && _plrCldCheck66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
					// Re-checks the player and menu so that the menu variable is bound for the
					// slot writes.
					if (entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Copies slot 0's stack, so the later clearing of slot 0 does not affect
						// what lands in slot 10.
						ItemStack _setstack72 = (entity instanceof Player _slotCopyPl && _slotCopyPl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.copy();
						// Sets the copy's count to slot 0's current count. On a match that count
						// is 1.
						_setstack72.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in slot 10 goes back to the player's inventory
						// before it is overwritten; vanilla drops what does not fit. A copy is
						// handed over so the slot's own stack is not changed by the transfer.
						_plr68.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Slot 10 now holds the copy of slot 0.
						_menu.getSlots().get(10).set(_setstack72);
						// Sends the changed slot contents to the client.
						_plr68.containerMenu.broadcastChanges();
					}
				}
				// Same keep-and-move step for slot 1, with slot 11 as the destination. Each source
				// slot i pairs with slot i + 10.
				if (((((entity instanceof Player _plrCldCheck76 && _plrCldCheck76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck80 && _plrCldCheck80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
					if (entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack86 = (entity instanceof Player _slotCopyPl && _slotCopyPl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack86.setCount(getAmountInGUISlot(entity, 1));
						_plr82.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack86);
						_plr82.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 2 into slot 12. If slot 2's 64 GUCAIYUANSHI carried either
				// enchantment, all 64 would be copied to slot 12.
				if (((((entity instanceof Player _plrCldCheck90 && _plrCldCheck90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck94 && _plrCldCheck94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
					if (entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack100 = (entity instanceof Player _slotCopyPl && _slotCopyPl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack100.setCount(getAmountInGUISlot(entity, 2));
						_plr96.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack100);
						_plr96.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 3 into slot 13. The match above already requires slot 3 to be
				// empty.
				if (((((entity instanceof Player _plrCldCheck104 && _plrCldCheck104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck108 && _plrCldCheck108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
					if (entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack114 = (entity instanceof Player _slotCopyPl && _slotCopyPl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack114.setCount(getAmountInGUISlot(entity, 3));
						_plr110.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack114);
						_plr110.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 4 into slot 14.
				if (((((entity instanceof Player _plrCldCheck118 && _plrCldCheck118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck122 && _plrCldCheck122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
					if (entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack128 = (entity instanceof Player _slotCopyPl && _slotCopyPl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack128.setCount(getAmountInGUISlot(entity, 4));
						_plr124.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack128);
						_plr124.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 5 into slot 15.
				if (((((entity instanceof Player _plrCldCheck132 && _plrCldCheck132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck136 && _plrCldCheck136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
					if (entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack142 = (entity instanceof Player _slotCopyPl && _slotCopyPl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack142.setCount(getAmountInGUISlot(entity, 5));
						_plr138.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack142);
						_plr138.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 6 into slot 16.
				if (((((entity instanceof Player _plrCldCheck146 && _plrCldCheck146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck150 && _plrCldCheck150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
					if (entity instanceof Player _plr152 && _plr152.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack156 = (entity instanceof Player _slotCopyPl && _slotCopyPl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack156.setCount(getAmountInGUISlot(entity, 6));
						_plr152.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack156);
						_plr152.containerMenu.broadcastChanges();
					}
				}
				// Same step for slot 7 into slot 17. This is the last of the eight pairings.
				if (((((entity instanceof Player _plrCldCheck160 && _plrCldCheck160.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldCheck164 && _plrCldCheck164.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)) {
					if (entity instanceof Player _plr166 && _plr166.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack170 = (entity instanceof Player _slotCopyPl && _slotCopyPl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack170.setCount(getAmountInGUISlot(entity, 7));
						_plr166.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack170);
						_plr166.containerMenu.broadcastChanges();
					}
				}
				// Clears the ingredient slots 0 to 7. This must come after all the copy steps
				// above, because they read from these slots; clearing first would leave nothing to
				// copy.
				if (entity instanceof Player _plr172 && _plr172.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// Pushes the cleared slots to the client in one update.
					_plr172.containerMenu.broadcastChanges();
				}
				{
					// Resets this player's score on the first of two scoreboard objectives. The
					// score is looked up by the entity's scoreboard name.
					Entity _ent = entity;
					Scoreboard _sc1 = _ent.level().getScoreboard();
					Objective _so1 = _sc1.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
					// Creates the objective on first use as a dummy integer objective, using its
					// name as its display text, so the score write that follows has a target.
					if (_so1 == null)
						_so1 = _sc1.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Sets the score to 0, creating the score entry if the player had none.
					_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so1).set(0);
				}
				{
					// Does the same get-or-create and reset to 0 for the second objective.
					Entity _ent = entity;
					Scoreboard _sc2 = _ent.level().getScoreboard();
					Objective _so2 = _sc2.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
					if (_so2 == null)
						_so2 = _sc2.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so2).set(0);
				}
				{
					// Zeroes LianGuJinDu and flags the player variables for sync. Each of these
					// blocks fetches the attachment again, then writes one field and marks it.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					// Zeroes lg_ke the same way.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					// Sets GuFang to 324.0, not to zero like the two fields before it.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.GuFang = 324.0;
					_vars.markSyncDirty();
				}
				// Gives the LGKE effect only on the server side. It lasts 2 ticks at amplifier 1
				// (level II), and the two false flags make it non-ambient with no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in menu slot sltid. It returns 0 when the entity is not a Player or
	 * the open menu is not a MenuAccessor. An empty slot also reads as 0, which is what the
	 * empty-slot checks in execute rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Reads through the menu the player currently has open, the same way execute does.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A non-null stack reports its own count; a null stack falls through to 0.
			if (!(stack == null))
				return stack.getCount();
		}
		// Reached when there is no matching menu or no stack, so callers comparing against 1 or 64
		// see a failed match.
		return 0;
	}
}

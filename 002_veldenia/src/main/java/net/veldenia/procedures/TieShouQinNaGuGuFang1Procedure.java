/*
 * Checks for a fixed material layout in the player's open MenuAccessor menu and consumes it when
 * it matches and the player's LianGu flag is false. A match needs TIE_SHOU_QIN_NA_GU_GU_FANG in
 * slot 8, exactly 64 iron blocks in each of slots 0-2, and nothing in slots 3-7. When it matches,
 * any input stack carrying either of two mod enchantments is first copied to the slot ten places
 * higher. Then slots 0-7 are emptied, two scoreboard scores are reset, three player variables are
 * rewritten and a brief effect is applied. getAmountInGUISlot supplies every stack count these
 * steps read, and it returns 0 when no suitable menu is open.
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
 * Handles one recipe in a menu reached through VeldeniaModMenus.MenuAccessor. Slot 8 must hold
 * TIE_SHOU_QIN_NA_GU_GU_FANG, slots 0-7 are the input grid, and slots 10-17 receive copies of
 * enchanted inputs.
 */
public class TieShouQinNaGuGuFang1Procedure {
	/**
	 * Changes nothing unless the whole layout matches. A partial or wrong layout leaves the menu,
	 * scores and variables as they were, so calling it with a mismatched menu has no effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guard needed before getData and the pattern matches below, which all dereference the
		// entity.
		if (entity == null)
			return;
		// All terms are joined with &&, so a true LianGu stops the check before any slot is read.
		// Every slot lookup falls back to ItemStack.EMPTY when the entity is not a player or the
		// open menu is not a MenuAccessor, so without such a menu the slot-8 test fails. Counts
		// must be exact: 63 iron blocks in slot 1, or a single item in slot 5, fails the match.
		// Each empty slot is tested both as AIR and as count 0.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && ((((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_SHOU_QIN_NA_GU_GU_FANG.get())
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Blocks.IRON_BLOCK.asItem())
				&& TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 0) == 64) && (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.IRON_BLOCK.asItem())
						&& TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 1) == 64)
				&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Blocks.IRON_BLOCK.asItem())
						&& TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 2) == 64) && (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 3) == 0)
						&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 4) == 0)) && (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
										&& TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 5) == 0)
						&& (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
								&& TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 6) == 0)) && (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
										&& TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 7) == 0)) {
			// Enchanted materials are kept: copied from input slots 0-7 into slots 10-17
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1) {
				// Matches the player and menu again to get typed handles for the write. Input slot
				// 0 maps to output slot 10, and every later branch keeps this offset of ten (input
				// n goes to 10+n).
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A copy is taken so that the stack placed in slot 10 is a separate object
					// from the slot-0 stack, which is emptied further down.
					net.minecraft.world.item.ItemStack _toSlot = (((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
					// The count is read back from slot 0 through the helper. For this recipe it is
					// 64, so slot 10 ends up with a 64-stack of the enchanted iron blocks.
					_toSlot.setCount(TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 goes back to the player's inventory before
					// the slot is overwritten, so a stack kept from an earlier run is not simply
					// replaced.
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_toSlot);
					// Sends the changed slot contents of the open menu to the client so the player
					// sees the kept stack.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same steps as the slot-0 branch, copying slot 1 into slot 11 after returning slot
			// 11's old contents.
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					net.minecraft.world.item.ItemStack _toSlot = (((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
					_toSlot.setCount(TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_toSlot);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same steps for slot 2, with slot 12 as the target.
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					net.minecraft.world.item.ItemStack _toSlot = (((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
					_toSlot.setCount(TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_toSlot);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// The branches for slots 3 to 7 follow the same pattern, targeting slots 13 to 17 in
			// order.
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					net.minecraft.world.item.ItemStack _toSlot = (((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
					_toSlot.setCount(TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_toSlot);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					net.minecraft.world.item.ItemStack _toSlot = (((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
					_toSlot.setCount(TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_toSlot);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					net.minecraft.world.item.ItemStack _toSlot = (((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
					_toSlot.setCount(TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_toSlot);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					net.minecraft.world.item.ItemStack _toSlot = (((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
					_toSlot.setCount(TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_toSlot);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
					|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					net.minecraft.world.item.ItemStack _toSlot = (((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mpda ? _mpda.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
					_toSlot.setCount(TieShouQinNaGuGuFang1Procedure.getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_toSlot);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Clearing has to come after all the copy branches, because they read their source
			// stacks from slots 0-7. If this ran first, every copy would be taken from an empty
			// stack. This step consumes all 192 iron blocks, including enchanted ones whose copies
			// now sit in slots 10-17. Slot 8 is not touched, so its item stays in the menu.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// Looks up the objective by name and, when it is missing, creates it as a dummy
				// objective shown as an integer. This means the score write never runs against a
				// null objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than the entity
				// object, and it is set to 0 whatever its previous value was.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// A second objective goes through the same get-or-create step, and this entity's
				// score on it is also reset to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Writes to the variables object attached to the entity. LianGuJinDu and lg_ke are
				// reset to 0 and GuFang is set to 398. markSyncDirty is called once after all
				// three writes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 398;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks with amplifier 1, and
			// is neither ambient nor visible, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, the menu is of another type, or the slot's stack
	 * is null. An empty slot holds ItemStack.EMPTY, whose count is also 0, which is what the
	 * empty-slot terms in execute compare against.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpda) {
			ItemStack stack = _mpda.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

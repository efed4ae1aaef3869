/*
 * Consumes the inputs of one crafting step in a custom container menu. It runs only when the
 * player's LianGu flag is off, slot 8 holds the ZHI_LU_GU_5_GU_FANG item, slots 0 to 2 hold
 * exactly one wither skeleton skull, one ZHI_LU_GU_4 and one more skull, and slots 3 to 7 are
 * empty. Before slots 0 to 7 are emptied, each input carrying either of two veldenia enchantments
 * is copied into its paired slot 10 to 17, and that slot's old content goes back to the player's
 * inventory. It then zeroes two scoreboard scores and two player variables, sets GuFang to 438 and
 * applies a short LGKE effect. getAmountInGUISlot supplies every stack count that the recipe check
 * and the copies read.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ZhiLuGu5GuFang1Procedure {
	/**
	 * Entry point, called with the acting entity. world is used only to reach the enchantment
	 * registry; everything else goes through the entity and its open menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Recipe guard. For an entity that is not a Player, or whose open menu is not a
		// MenuAccessor, every slot read gives ItemStack.EMPTY, whose item is air. The slot 8 test
		// then fails and nothing changes. The count tests demand exact amounts: a stack of two
		// skulls in slot 0 fails the == 1 test. Slots 3 to 7 must show air and a count of 0. Slot
		// 8 is tested but never cleared below, so the recipe item stays in place.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_LU_GU_5_GU_FANG.get()
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.WITHER_SKELETON_SKULL
				&& ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_LU_GU_4.get()
				&& ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.WITHER_SKELETON_SKULL
				&& ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 2) == 1
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 7) == 0) {
			// ingredients enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to slots 10-17 before the inputs are cleared
			if ((((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
					|| ((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				// lookupOrThrow and getOrThrow in the condition above throw if the enchantment
				// registry or the veldenia enchantment id is missing. A lookup failure therefore
				// aborts the whole procedure before any slot is cleared.
				ItemStack _setstack = (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The copy is independent of slot 0's stack, which is emptied later. Its count is
				// the source count, which the guard fixed at 1 for slot 0.
				_setstack.setCount(ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 0));
				// Whatever already sat in slot 10 is handed back to the player's inventory first;
				// set on the next line would otherwise overwrite and lose it. An empty slot 10
				// yields an empty copy.
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(10).getItem().copy());
				_menu2.getSlots().get(10).set(_setstack);
				// Pushes the changed slot contents to the client's view of the menu.
				_player2.containerMenu.broadcastChanges();
			}
			// Same test and copy for slot 1, with slot 11 as the target. Either enchantment at any
			// non-zero level qualifies, and ben_ming_gu is checked first.
			if ((((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
					|| ((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				// Copy of the slot 1 stack; its count is set from slot 1 on the next line, which
				// the guard fixed at 1.
				ItemStack _setstack = (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 1));
				// Returns slot 11's previous item to the inventory before it is replaced.
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(11).getItem().copy());
				_menu2.getSlots().get(11).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			// Slot 2 is paired with slot 12 in the same way.
			if ((((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
					|| ((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				// The guard fixed slot 2's count at 1, so this copy holds one item.
				ItemStack _setstack = (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 2));
				// Slot 12's previous item goes back to the player's inventory before the
				// overwrite.
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
				_menu2.getSlots().get(12).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			// Slot 3 is paired with slot 13 under the same enchantment test.
			if ((((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
					|| ((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				// The new stack's count is read from slot 3 through getAmountInGUISlot.
				ItemStack _setstack = (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 3));
				// Slot 13's previous content is returned to the inventory before it is replaced.
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(13).getItem().copy());
				_menu2.getSlots().get(13).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			// Slot 4 is paired with slot 14.
			if ((((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
					|| ((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				ItemStack _setstack = (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The count comes from slot 4 through getAmountInGUISlot.
				_setstack.setCount(ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 4));
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(14).getItem().copy());
				_menu2.getSlots().get(14).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			// Slot 5 is paired with slot 15.
			if ((((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
					|| ((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				ItemStack _setstack = (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The count comes from slot 5 through getAmountInGUISlot.
				_setstack.setCount(ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 5));
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(15).getItem().copy());
				_menu2.getSlots().get(15).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			// Slot 6 is paired with slot 16.
			if ((((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
					|| ((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				ItemStack _setstack = (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The count comes from slot 6 through getAmountInGUISlot.
				_setstack.setCount(ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 6));
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(16).getItem().copy());
				_menu2.getSlots().get(16).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			// Slot 7 is paired with slot 17, the last pair. Every pair keeps the offset target =
			// source + 10.
			if ((((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
					|| ((entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				ItemStack _setstack = (entity instanceof Player _plrCldTwo ? _plrCldTwo.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				// The count comes from slot 7 through getAmountInGUISlot.
				_setstack.setCount(ZhiLuGu5GuFang1Procedure.getAmountInGUISlot(entity, 7));
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(17).getItem().copy());
				_menu2.getSlots().get(17).set(_setstack);
				_player2.containerMenu.broadcastChanges();
			}
			// Must run after all eight copy blocks, because they read slots 0 to 7. If this ran
			// first, every enchantment test would see an empty stack and no copy would ever be
			// made.
			if (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight slots are cleared sends the emptied inputs to the
				// client together.
				_player2.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard comes from the entity's own level, so the score is written on the
				// side that runs this procedure.
				Scoreboard scoreboard = _ent.level().getScoreboard();
				// Looks up the first objective by its exact name string, which also serves as its
				// display name below.
				Objective objective = scoreboard.getObjective("中途加材料1");
				// Creates the objective on first use, so the set call below always has a target.
				// The dummy criterion means only commands or code change its scores.
				if (objective == null) {
					objective = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name and forced to 0 whatever it
				// held before. getOrCreatePlayerScore adds the entry if it does not exist yet.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).set(0);
			}
			{
				// Same reset for the second objective, which is also created on first use.
				Entity _ent = entity;
				Scoreboard scoreboard = _ent.level().getScoreboard();
				Objective objective = scoreboard.getObjective("中途加材料2");
				if (objective == null) {
					objective = scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), objective).set(0);
			}
			{
				// Each player-variable change fetches the attachment, writes one field and marks
				// it for sync, so the client receives the new value.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0 as part of finishing this step.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 438, overwriting whatever value it held.
				_vars.GuFang = 438;
				_vars.markSyncDirty();
			}
			// The isClientSide check lets only the server add the effect. It lasts 2 ticks at
			// amplifier 1, is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in menu slot guislotid of the player's open MenuAccessor menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int guislotid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(guislotid).getItem();
			// An empty slot holds ItemStack.EMPTY, whose count is 0, so the guard's == 0 tests for
			// slots 3 to 7 pass only when those slots are truly empty.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for a non-player entity or any other menu type. For such an entity the == 0
		// count tests still pass, but the item tests in the guard fail, so execute does nothing.
		return 0;
	}
}

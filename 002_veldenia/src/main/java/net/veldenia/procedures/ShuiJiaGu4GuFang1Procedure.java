/*
 * Completes one crafting recipe inside a mod menu. When the player's LianGu flag is false and the
 * menu's slots hold exactly the required items, it consumes them and resets the player's progress
 * state. The check reads slots 0-8 of the player's open container through
 * VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies the exact stack counts. On a
 * match, each input slot 0-7 whose stack carries either of two enchantments is copied into the
 * return slot ten higher, and only after that are slots 0-7 emptied. It then zeroes two scoreboard
 * scores and two player variables, sets GuFang to 431.0 and, on the server, applies the LGKE
 * effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds no fields. All state it reads or writes lives in the open menu, the scoreboard and the
 * player's attached variables.
 */
public class ShuiJiaGu4GuFang1Procedure {
	/**
	 * Must be called with the entity whose menu is open. The world is used only for its registry
	 * access when the two enchantments are resolved. The recipe check short-circuits left to
	 * right, so the LianGu flag is read first. Item and count must both match: slot 3 holding 63
	 * SHANGYOUHUA fails, and so does slot 0 holding 2 SHUI_JIA_GU. For a non-player entity every
	 * slot read yields ItemStack.EMPTY, so the slot 8 comparison fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any variable or slot is read.
		if (entity == null)
			return;
		// Recipe check: recipe item in slot 8, exact ingredients in slots 0-3, slots 4-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU_4_GU_FANG.get()
						&& ((entity instanceof Player _pl0
								&& _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0
										? _mn0.getSlots().get(0).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU.get()
								&& ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _pl1
								&& _pl1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn1
										? _mn1.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
								&& ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _pl2
								&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2
										? _mn2.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU.get()
								&& ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _pl3
								&& _pl3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn3
										? _mn3.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()
								&& ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 3) == 64)
						&& ((entity instanceof Player _pl4
								&& _pl4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn4
										? _mn4.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _pl5
								&& _pl5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn5
										? _mn5.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _pl6
								&& _pl6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn6
										? _mn6.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _pl7
								&& _pl7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn7
										? _mn7.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients carrying a protecting enchantment are copied into the matching return slot (10-17)
			if (((((entity instanceof Player _pl20 && _pl20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn20
					? _mn20.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _pl21 && _pl21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn21
							? _mn21.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player23
					&& _player23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23) {
				// Copied so the return slot gets its own stack. The input slot is set to EMPTY
				// further down, and that must not empty the saved stack too.
				ItemStack _setstack = (entity instanceof Player _pl22
						&& _pl22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn22
								? _mn22.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
				// The count is taken from slot 0 through getAmountInGUISlot, which here is 1
				// because the recipe check required exactly one.
				_setstack.setCount(ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 0));
				// Whatever already sits in return slot 10 goes back into the player's inventory
				// first, so overwriting the slot on the next line does not destroy it.
				_player23.getInventory().placeItemBackInInventory(_menu23.getSlots().get(10).getItem().copy());
				// Slot 10 now holds the protected copy of slot 0's stack.
				_menu23.getSlots().get(10).set(_setstack);
				// Sends the slot changes to the client so the menu it shows matches the server.
				_player23.containerMenu.broadcastChanges();
			}
			// Same steps for input slot 1 and return slot 11. As in every block, a level above
			// zero of either enchantment qualifies, and getOrThrow throws if either key is absent
			// from the world's enchantment registry.
			if (((((entity instanceof Player _pl35 && _pl35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn35
					? _mn35.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _pl36 && _pl36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn36
							? _mn36.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player38
					&& _player38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38) {
				ItemStack _setstack1 = (entity instanceof Player _pl37
						&& _pl37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn37
								? _mn37.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
				_setstack1.setCount(ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 1));
				// Any earlier contents of slot 11 are returned to the inventory before being
				// replaced.
				_player38.getInventory().placeItemBackInInventory(_menu38.getSlots().get(11).getItem().copy());
				_menu38.getSlots().get(11).set(_setstack1);
				_player38.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to return slot 12. It holds one SHUI_JIA_GU, the same item as slot 0,
			// but the enchantment test is made on this stack alone.
			if (((((entity instanceof Player _pl50 && _pl50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn50
					? _mn50.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _pl51 && _pl51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn51
							? _mn51.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player53
					&& _player53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53) {
				ItemStack _setstack2 = (entity instanceof Player _pl52
						&& _pl52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn52
								? _mn52.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
				// The count set here is 1, since the recipe check demanded exactly one.
				_setstack2.setCount(ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 2));
				_player53.getInventory().placeItemBackInInventory(_menu53.getSlots().get(12).getItem().copy());
				_menu53.getSlots().get(12).set(_setstack2);
				_player53.containerMenu.broadcastChanges();
			}
			// Slot 3 maps to return slot 13. It is the only input that can move a full stack,
			// since the recipe fixed its count at 64.
			if (((((entity instanceof Player _pl65 && _pl65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn65
					? _mn65.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _pl66 && _pl66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn66
							? _mn66.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player68
					&& _player68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68) {
				ItemStack _setstack3 = (entity instanceof Player _pl67
						&& _pl67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn67
								? _mn67.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
				// For a match this sets 64, so all 64 SHANGYOUHUA survive the clearing below when
				// the stack is enchanted.
				_setstack3.setCount(ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 3));
				_player68.getInventory().placeItemBackInInventory(_menu68.getSlots().get(13).getItem().copy());
				_menu68.getSlots().get(13).set(_setstack3);
				_player68.containerMenu.broadcastChanges();
			}
			// Slots 4-7 map to return slots 14-17 by the same plus-ten rule. The recipe check
			// already required each of them to hold air with count 0, so these four blocks only
			// ever test those stacks.
			if (((((entity instanceof Player _pl80 && _pl80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn80
					? _mn80.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _pl81 && _pl81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn81
							? _mn81.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player83
					&& _player83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83) {
				ItemStack _setstack4 = (entity instanceof Player _pl82
						&& _pl82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn82
								? _mn82.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
				// The count read here is 0, as the recipe check required.
				_setstack4.setCount(ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 4));
				_player83.getInventory().placeItemBackInInventory(_menu83.getSlots().get(14).getItem().copy());
				_menu83.getSlots().get(14).set(_setstack4);
				_player83.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _pl95 && _pl95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn95
					? _mn95.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _pl96 && _pl96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn96
							? _mn96.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player98
					&& _player98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu98) {
				ItemStack _setstack5 = (entity instanceof Player _pl97
						&& _pl97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn97
								? _mn97.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
				_setstack5.setCount(ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 5));
				_player98.getInventory().placeItemBackInInventory(_menu98.getSlots().get(15).getItem().copy());
				_menu98.getSlots().get(15).set(_setstack5);
				_player98.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _pl110 && _pl110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn110
					? _mn110.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _pl111 && _pl111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn111
							? _mn111.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player113
					&& _player113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu113) {
				ItemStack _setstack6 = (entity instanceof Player _pl112
						&& _pl112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn112
								? _mn112.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
				_setstack6.setCount(ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 6));
				_player113.getInventory().placeItemBackInInventory(_menu113.getSlots().get(16).getItem().copy());
				_menu113.getSlots().get(16).set(_setstack6);
				_player113.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _pl125 && _pl125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn125
					? _mn125.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _pl126 && _pl126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn126
							? _mn126.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _player128
					&& _player128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu128) {
				ItemStack _setstack7 = (entity instanceof Player _pl127
						&& _pl127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn127
								? _mn127.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
				_setstack7.setCount(ShuiJiaGu4GuFang1Procedure.getAmountInGUISlot(entity, 7));
				_player128.getInventory().placeItemBackInInventory(_menu128.getSlots().get(17).getItem().copy());
				_menu128.getSlots().get(17).set(_setstack7);
				_player128.containerMenu.broadcastChanges();
			}
			// This must run after all the copies above. If it ran first, the return slots would
			// receive empty stacks. The recipe item in slot 8 is not cleared here, and
			// only slots 0-7 are emptied.
			if (entity instanceof Player _player140 && _player140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu140) {
				// Clearing consumes every input, including all 64 SHANGYOUHUA, whether or not a
				// copy was saved above. Because slot 0 is now empty, a second call fails the
				// recipe check until the slots are refilled.
				_menu140.getSlots().get(0).set(ItemStack.EMPTY);
				_menu140.getSlots().get(1).set(ItemStack.EMPTY);
				_menu140.getSlots().get(2).set(ItemStack.EMPTY);
				_menu140.getSlots().get(3).set(ItemStack.EMPTY);
				_menu140.getSlots().get(4).set(ItemStack.EMPTY);
				_menu140.getSlots().get(5).set(ItemStack.EMPTY);
				_menu140.getSlots().get(6).set(ItemStack.EMPTY);
				_menu140.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player140.containerMenu.broadcastChanges();
			}
			{
				// The objective 中途加材料1 is looked up by name and, if missing, created as a dummy
				// integer objective, so this block works on a world that never had it.
				Entity _ent = entity;
				Scoreboard scoreboard = _ent.level().getScoreboard();
				Objective _so = scoreboard.getObjective("中途加材料1");
				if (_so == null)
					_so = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly. It is forced to 0 whatever it held before.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same lookup-or-create and reset to 0, for the objective 中途加材料2.
				Entity _ent = entity;
				Scoreboard scoreboard = _ent.level().getScoreboard();
				Objective _so = scoreboard.getObjective("中途加材料2");
				if (_so == null)
					_so = scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each of these blocks fetches the attached PlayerVariables again and calls
				// markSyncDirty after writing, which flags the change for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu goes back to 0.0 on a completed recipe.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is likewise reset to 0.0.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang receives the fixed value 431.0 for this recipe.
				_vars.GuFang = 431.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1 (level
			// II), with the ambient and visible flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or that menu is not open. execute relies on this 0
	 * for its empty-slot checks on slots 4-7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack stack = _mnu.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty slot and also yields 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, for players with another menu open, and for a null stack.
		return 0;
	}
}

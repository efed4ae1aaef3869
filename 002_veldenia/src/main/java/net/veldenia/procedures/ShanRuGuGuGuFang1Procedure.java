/*
 * Checks the player's open menu for one fixed arrangement of items and, on a match, consumes the
 * inputs and resets per-player progress state. execute reads slots through the MenuAccessor view
 * of containerMenu, both directly and through getAmountInGUISlot. A non-player entity, or any
 * other menu type, therefore reads every slot as ItemStack.EMPTY, and the gate never passes. On a
 * match, enchanted inputs in slots 0–7 are first copied into slots 10–17, then slots 0–7 are
 * cleared. After that, two scoreboard scores and three player variables are rewritten, and a short
 * effect is applied on the server. The copy step must run before the clearing step, because it
 * reads the input slots.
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

public class ShanRuGuGuGuFang1Procedure {
	/**
	 * Runs its whole effect inside one guarded block, so a failed gate leaves the menu, scores and
	 * variables untouched. Each slot is re-read through a fresh instanceof pattern instead of a
	 * shared local, so every read reflects the slot's state at that moment.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before getData is reached, since getData is the first operand of
		// the gate.
		if (entity == null)
			return;
		// Gate: the LianGu flag must be false, slot 8 must hold SHAN_RU_GU_GU_GU_FANG (its count
		// is not checked), slot 0 must hold exactly one GUIHENGU, and slots 1 and 2 must each hold
		// exactly one SUTAIGU_2. Slots 3–7 must be empty, tested as air item and count 0, which is
		// what ItemStack.EMPTY reports. For example, two SUTAIGU_2 stacked in slot 1 fail the
		// count == 1 test. Because && short-circuits, later slots are not read once one test
		// fails.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4 ? _mp4.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHAN_RU_GU_GU_GU_FANG.get())
						&& ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7 ? _mp7.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUIHENGU.get())
								&& (getAmountInGUISlot(entity, 0) == 1))
								&& ((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp12 ? _mp12.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SUTAIGU_2.get())
										&& (getAmountInGUISlot(entity, 1) == 1))
										&& ((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp17 ? _mp17.getSlots().get(2).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.SUTAIGU_2.get())
												&& (getAmountInGUISlot(entity, 2) == 1))
												&& ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp22 ? _mp22.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem())
														&& (getAmountInGUISlot(entity, 3) == 0))
														&& ((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp27 ? _mp27.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem())
																&& (getAmountInGUISlot(entity, 4) == 0))
																&& ((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp32 ? _mp32.getSlots().get(5).getItem() : ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem())
																		&& (getAmountInGUISlot(entity, 5) == 0))
																		&& ((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp37 ? _mp37.getSlots().get(6).getItem() : ItemStack.EMPTY)
																				.getItem() == Blocks.AIR.asItem())
																				&& (getAmountInGUISlot(entity, 6) == 0))
																				&& (((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp42 ? _mp42.getSlots().get(7).getItem() : ItemStack.EMPTY)
																						.getItem() == Blocks.AIR.asItem())
																						&& (getAmountInGUISlot(entity, 7) == 0))))))))))) {
			// Keeps slot 0's stack if it carries either named enchantment at any non-zero level;
			// getEnchantmentLevel gives 0 when the enchantment is absent, so the ternary just
			// turns "present" into 1. Both registry lookups use getOrThrow, so they throw if
			// either enchantment key is not registered. The trailing pattern match only binds
			// _player and _menu for the body.
			if ((((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp47 ? _mp47.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
							: 0) == 1
					|| ((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp52 ? _mp52.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1) && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				// Copies the stack so the later clear of slot 0 does not also empty the stack
				// placed in slot 10.
				ItemStack copyphototmp = (entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp57 ? _mp57.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.copy();
				// The count is re-read from the slot; for slot 0 the gate has already fixed it at
				// 1.
				copyphototmp.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is handed back to the player's inventory before
				// being overwritten, so it is not lost. The copy keeps it independent of the slot.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Slot 10 is the output paired with input slot 0; the pattern continues with input
				// i going to slot 10 + i, up to 7 → 17.
				_menu.getSlots().get(10).set(copyphototmp);
				// Pushes the changed slots to the client so the open screen shows the new
				// contents.
				_player.containerMenu.broadcastChanges();
			}
			// Same preserve-and-move step for input slot 1, whose count the gate fixes at 1, into
			// slot 11.
			if ((((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp60 ? _mp60.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
							: 0) == 1
					|| ((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp65 ? _mp65.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1) && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack copyphototmp = (entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp70 ? _mp70.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.copy();
				copyphototmp.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(copyphototmp);
				_player.containerMenu.broadcastChanges();
			}
			// Same step for input slot 2 into slot 12.
			if ((((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp73 ? _mp73.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
							: 0) == 1
					|| ((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp78 ? _mp78.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1) && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack copyphototmp = (entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp83 ? _mp83.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.copy();
				copyphototmp.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(copyphototmp);
				_player.containerMenu.broadcastChanges();
			}
			// Same step for input slot 3 into slot 13, using that slot's enchantment test and
			// count.
			if ((((entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp86 ? _mp86.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
							: 0) == 1
					|| ((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp91 ? _mp91.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1) && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack copyphototmp = (entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp96 ? _mp96.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.copy();
				copyphototmp.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(copyphototmp);
				_player.containerMenu.broadcastChanges();
			}
			// Same step for input slot 4 into slot 14.
			if ((((entity instanceof Player _plr97 && _plr97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp99 ? _mp99.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
							: 0) == 1
					|| ((entity instanceof Player _plr102 && _plr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp104 ? _mp104.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1) && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack copyphototmp = (entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp109 ? _mp109.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.copy();
				copyphototmp.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(copyphototmp);
				_player.containerMenu.broadcastChanges();
			}
			// Same step for input slot 5 into slot 15.
			if ((((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp112 ? _mp112.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
							: 0) == 1
					|| ((entity instanceof Player _plr115 && _plr115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp117 ? _mp117.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1) && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack copyphototmp = (entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp122 ? _mp122.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.copy();
				copyphototmp.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(copyphototmp);
				_player.containerMenu.broadcastChanges();
			}
			// Same step for input slot 6 into slot 16.
			if ((((entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp125 ? _mp125.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
							: 0) == 1
					|| ((entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp130 ? _mp130.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1) && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack copyphototmp = (entity instanceof Player _plr133 && _plr133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp135 ? _mp135.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.copy();
				copyphototmp.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(copyphototmp);
				_player.containerMenu.broadcastChanges();
			}
			// Same step for input slot 7 into slot 17. This is the last step that reads the inputs
			// before they are cleared.
			if ((((entity instanceof Player _plr136 && _plr136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp138 ? _mp138.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
							: 0) == 1
					|| ((entity instanceof Player _plr141 && _plr141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp143 ? _mp143.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1) && (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack copyphototmp = (entity instanceof Player _plr146 && _plr146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp148 ? _mp148.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.copy();
				copyphototmp.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(copyphototmp);
				_player.containerMenu.broadcastChanges();
			}
			// Consumes all eight inputs, including any that were just copied out. Slot 8 is left
			// as it is, so the item it holds is not used up here.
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
				// Sets this entity's score on the first named objective to 0. If the objective
				// does not exist yet, it is created as a dummy integer objective whose display
				// name matches its name, so the reset works on a fresh scoreboard too.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				Objective _fso = _so;
				// The score is keyed by the entity's scoreboard name only, so it matches any other
				// holder that uses the same name.
				ScoreHolder scoreHolder = ScoreHolder.forNameOnly(_ent.getScoreboardName());
				_sc.getOrCreatePlayerScore(scoreHolder, _fso).set(0);
			}
			{
				// Same reset to 0 for the second named objective, with the same create-if-missing
				// step.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				Objective _fso = _so;
				ScoreHolder scoreHolder = ScoreHolder.forNameOnly(_ent.getScoreboardName());
				_sc.getOrCreatePlayerScore(scoreHolder, _fso).set(0);
			}
			{
				// Each of the three player variables is set in its own block, and every write is
				// followed by markSyncDirty on the same variables object.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is assigned the fixed value 536.0, not derived from any slot contents.
				_vars.GuFang = 536.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side: LGKE with a duration of 2 ticks,
			// amplifier 1, and both ambient and visible set to false.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or the menu is another type, which lets the gate compare
	 * counts without checking menu type again.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp151) {
			ItemStack _stk = _mp151.getSlots().get(sltid).getItem();
			// Null is mapped to 0. An empty stack already reports count 0 on its own.
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}

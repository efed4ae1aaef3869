/*
 * Runs one crafting step in a custom menu the player has open. The step goes ahead only when the
 * player's LianGu flag is off, slot 8 holds SHUI_JI_GU_GU_FANG, slots 0, 1 and 2 each hold exactly
 * one SHUI_GUANG_GU, SHUI_ZHAO_GU and XUAN_FENG_LUN_GU in that order, and slots 3 to 7 are empty.
 * It first copies each input that carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment into
 * the output slot ten places higher, then empties inputs 0 to 7. It then zeroes a scoreboard
 * score, resets the player variables with GuFang set to 99, and applies a brief LGKE effect on the
 * server. Every slot read goes through the player's containerMenu cast to
 * VeldeniaModMenus.MenuAccessor, and the counts come from getAmountInGUISlot.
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
 * Holds no state of its own: execute and its helper are static and act only on the given entity,
 * its open menu, its attached player variables and its level's scoreboard.
 */
public class ShuiJiGuZhiZuoProcedure {
	/**
	 * The world argument is used only for its registry access, to resolve the two enchantment
	 * keys. The entity should be a Player whose open menu is a MenuAccessor with at least eighteen
	 * slots, because output slots 10 to 17 are read by index and an index past the end throws.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is a no-op, so callers may pass the source of an event without checking it
		// first.
		if (entity == null)
			return;
		// While LianGu is true the whole step is skipped and nothing in the menu, scoreboard or
		// variables changes. The flag is read but never changed here, so it must be set elsewhere.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// For a non-player, or for a menu that is not a MenuAccessor, the read yields
			// ItemStack.EMPTY, whose item is air. The comparison then fails and the method returns
			// without changes. Both sides of this || read slot 8 and compare against the same
			// item, so one match is enough.
			if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JI_GU_GU_FANG.get()
					|| (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JI_GU_GU_FANG.get())) {
				// Slot 0 must hold the exact item and a count of exactly one. For example, a stack
				// of two SHUI_GUANG_GU fails here, and nothing is consumed or copied.
				if (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
						|| (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get())
						&& getAmountInGUISlot(entity, 0) == 1) {
					// Same rule for slot 1: one SHUI_ZHAO_GU and no more, otherwise the step stops
					// here with the menu untouched.
					if (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
							|| (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get())
							&& getAmountInGUISlot(entity, 1) == 1) {
						// Same rule for slot 2 with XUAN_FENG_LUN_GU. A count of zero or of two or
						// more both fail.
						if (((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
								|| (entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get())
								&& getAmountInGUISlot(entity, 2) == 1) {
							// Slots 3 to 7 must be empty. An empty stack reports air as its item
							// and a count of zero, so both tests pass only on an empty slot, and
							// any item placed there blocks the step.
							if (((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12 ? _menu12.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									|| (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& getAmountInGUISlot(entity, 3) == 0) {
								// Slot 4 must be empty as well, by the same air-and-zero test.
								if (((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15 ? _menu15.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										|| (entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& getAmountInGUISlot(entity, 4) == 0) {
									// Slot 5 must be empty as well.
									if (((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											|| (entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& getAmountInGUISlot(entity, 5) == 0) {
										// Slot 6 must be empty as well.
										if (((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												|| (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
												&& getAmountInGUISlot(entity, 6) == 0) {
											// This is the last gate. Only when all nine slot
											// checks pass does the body below run, and it runs to
											// the end in the same call with no further conditions
											// except the per-slot enchantment tests.
											if (((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													|| (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
													&& getAmountInGUISlot(entity, 7) == 0) {
												// Input gu carrying a protecting enchantment are copied to the matching output slot (input slot + 10)
												if ((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29 ? _menu29.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
														.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(0).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? 1
																		: 0) == 1))) {
													// The copy is written before slots 0 to 7 are
													// cleared further down. Reversing that order would
													// copy empty stacks.
													if (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35) {
														// The copy gives the output slot its own stack
														// object, so clearing slot 0 later does not also
														// empty the copy written to slot 10.
														ItemStack _setstack54 = (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34
																? _menu34.getSlots().get(0).getItem()
																: ItemStack.EMPTY).copy();
														// The count is read again from slot 0. Under the
														// gates above it is always one, so the copy in slot
														// 10 holds a single item.
														_setstack54.setCount(getAmountInGUISlot(entity, 0));
														// Whatever was already in slot 10 is returned to the
														// player's inventory before being overwritten. For
														// example, if slot 10 held three items, those three
														// go back to the inventory and slot 10 then holds
														// the one-item copy.
														_player0.getInventory().placeItemBackInInventory((_menu35.getSlots().get(10)).getItem().copy());
														(_menu35.getSlots().get(10)).set(_setstack54);
														// Sends the changed slot contents to the client so
														// the output appears at once.
														_player0.containerMenu.broadcastChanges();
													}
												}
												// As for slot 0, each enchantment is looked up with
												// getOrThrow. This throws if veldenia:ben_ming_gu
												// or veldenia:lian_gu_shi_bao_liu is missing from
												// the world's enchantment registry, even when the
												// slot is empty.
												if ((((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37 ? _menu37.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
														.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39 ? _menu39.getSlots().get(1).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? 1
																		: 0) == 1))) {
													// Same copy step for input slot 1 into output slot
													// 11, guarded by the enchantment test just above.
													if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu41) {
														// A separate copy, so the later clearing of slot 1
														// leaves slot 11 intact.
														ItemStack _setstack55 = (entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40
																? _menu40.getSlots().get(1).getItem()
																: ItemStack.EMPTY).copy();
														// Under the gates, slot 1 holds exactly one item, so
														// this sets the count to one.
														_setstack55.setCount(getAmountInGUISlot(entity, 1));
														// The previous contents of slot 11 go back to the
														// player's inventory before the slot is replaced.
														_player1.getInventory().placeItemBackInInventory((_menu41.getSlots().get(11)).getItem().copy());
														(_menu41.getSlots().get(11)).set(_setstack55);
														// Pushes the slot 11 change to the client.
														_player1.containerMenu.broadcastChanges();
													}
												}
												// Same enchantment test for input slot 2. If neither
												// enchantment is present, slot 12 is left as it was
												// and the input is simply consumed below.
												if ((((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43 ? _menu43.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
														.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45 ? _menu45.getSlots().get(2).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? 1
																		: 0) == 1))) {
													// Copies slot 2 into slot 12 after returning slot
													// 12's old contents to the inventory.
													if (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu48) {
														ItemStack _setstack56 = (entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47
																? _menu47.getSlots().get(2).getItem()
																: ItemStack.EMPTY).copy();
														// Under the gates this count is one, matching the
														// single XUAN_FENG_LUN_GU required in slot 2.
														_setstack56.setCount(getAmountInGUISlot(entity, 2));
														_player2.getInventory().placeItemBackInInventory((_menu48.getSlots().get(12)).getItem().copy());
														(_menu48.getSlots().get(12)).set(_setstack56);
														// Pushes the slot 12 change to the client.
														_player2.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu50 ? _menu50.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
														.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52 ? _menu52.getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? 1
																		: 0) == 1))) {
													if (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu55) {
														ItemStack _setstack57 = (entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54
																? _menu54.getSlots().get(3).getItem()
																: ItemStack.EMPTY).copy();
														_setstack57.setCount(getAmountInGUISlot(entity, 3));
														_player3.getInventory().placeItemBackInInventory((_menu55.getSlots().get(13)).getItem().copy());
														(_menu55.getSlots().get(13)).set(_setstack57);
														_player3.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu57 ? _menu57.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
														.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? 1
																		: 0) == 1))) {
													if (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62) {
														ItemStack _setstack58 = (entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61
																? _menu61.getSlots().get(4).getItem()
																: ItemStack.EMPTY).copy();
														_setstack58.setCount(getAmountInGUISlot(entity, 4));
														_player4.getInventory().placeItemBackInInventory((_menu62.getSlots().get(14)).getItem().copy());
														(_menu62.getSlots().get(14)).set(_setstack58);
														_player4.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu64 ? _menu64.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
														.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? 1
																		: 0) == 1))) {
													if (entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu69) {
														ItemStack _setstack59 = (entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68
																? _menu68.getSlots().get(5).getItem()
																: ItemStack.EMPTY).copy();
														_setstack59.setCount(getAmountInGUISlot(entity, 5));
														_player5.getInventory().placeItemBackInInventory((_menu69.getSlots().get(15)).getItem().copy());
														(_menu69.getSlots().get(15)).set(_setstack59);
														_player5.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71 ? _menu71.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
														.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? 1
																		: 0) == 1))) {
													if (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu76) {
														ItemStack _setstack60 = (entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75
																? _menu75.getSlots().get(6).getItem()
																: ItemStack.EMPTY).copy();
														_setstack60.setCount(getAmountInGUISlot(entity, 6));
														_player6.getInventory().placeItemBackInInventory((_menu76.getSlots().get(16)).getItem().copy());
														(_menu76.getSlots().get(16)).set(_setstack60);
														_player6.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr86 && _plr86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
														.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plr88 && _plr88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? 1
																		: 0) == 1))) {
													if (entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83) {
														ItemStack _setstack61 = (entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82
																? _menu82.getSlots().get(7).getItem()
																: ItemStack.EMPTY).copy();
														_setstack61.setCount(getAmountInGUISlot(entity, 7));
														_player7.getInventory().placeItemBackInInventory((_menu83.getSlots().get(17)).getItem().copy());
														(_menu83.getSlots().get(17)).set(_setstack61);
														_player7.containerMenu.broadcastChanges();
													}
												}
												// Empties inputs 0 to 7 once all copies are made.
												// The recipe in slot 8 is not touched
												// here.
												if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu86) {
													(_menu86.getSlots().get(0)).set(ItemStack.EMPTY);
													(_menu86.getSlots().get(1)).set(ItemStack.EMPTY);
													(_menu86.getSlots().get(2)).set(ItemStack.EMPTY);
													(_menu86.getSlots().get(3)).set(ItemStack.EMPTY);
													(_menu86.getSlots().get(4)).set(ItemStack.EMPTY);
													(_menu86.getSlots().get(5)).set(ItemStack.EMPTY);
													(_menu86.getSlots().get(6)).set(ItemStack.EMPTY);
													(_menu86.getSlots().get(7)).set(ItemStack.EMPTY);
													// A single broadcast after all eight slots are set
													// sends the cleared inputs to the client together.
													_player8.containerMenu.broadcastChanges();
												}
												{
													// The objective is looked up by this fixed name on
													// the scoreboard of the entity's level.
													String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
													Entity _ent = entity;
													// The scoreboard comes from the entity's own level,
													// so the score is kept per world.
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective(_objName);
													// When the objective does not exist yet, it is
													// created with the dummy criterion and integer
													// display. This means the score write below never
													// receives a null objective.
													if (_so == null)
														_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score is keyed by the entity's scoreboard
													// name, which for a player is the player's name, and
													// is reset to 0 whatever value it had before.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													// These are the per-player variables attached to the
													// entity. The same attachment supplied the LianGu
													// flag tested at the top.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// Clears LianGuJinDu back to zero at the end of the
													// step.
													_vars.LianGuJinDu = 0.0;
													// Clears lg_ke back to zero at the end of the step.
													_vars.lg_ke = 0.0;
													// GuFang is set to 99 rather than zero once the step
													// completes.
													_vars.GuFang = 99.0;
													// Without this mark, the three changes above stay on
													// the side that made them and are not synced.
													_vars.markSyncDirty();
												}
												// The effect is added only on the server side. The
												// arguments give a duration of 2 ticks, an amplifier
												// of 1, no ambient flag and no visible particles, so
												// it lasts only a moment.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open MenuAccessor menu, or 0 for a
	 * non-player or any other menu type. For example, a slot holding sixteen items gives 16 and an
	 * empty slot gives 0. The slot id must be a valid index into the menu's slot list, otherwise
	 * get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The same pattern-match guard used throughout execute, so a player with a different menu
		// open is treated as having nothing in the slot.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// The stack is read live from the slot at the time of the call, so calling after a
			// slot has been cleared returns 0.
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		// Reached for non-players, for other menus, and when the slot returns null, so callers can
		// compare against 0 or 1 without a separate type check.
		return 0;
	}
}

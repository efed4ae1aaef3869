/*
 * Runs a timed refining process whose state lives in the entity's attached PLAYER_VARIABLES data.
 * For living entities on the server, each call while LianGu is set reapplies a short hidden effect
 * and counts up lg_ke; for recipe GuFang 221 that count becomes progress steps in LianGuJinDu.
 * Between progress 50 and 70 the player must put an exact set of materials in the open menu's
 * slots 3 to 7, which sets the 中途加材料 score to 1, uses up the materials and moves enchanted stacks
 * into holding slots 12 to 17. Reaching 70 without that score fails the refinement, and reaching
 * 100 with it rolls for success. Both endings reset the score, progress, GuFang and LianGu, so a
 * new refinement starts over.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members: execute drives the process, and the two private helpers read a
 * scoreboard value and a menu slot's stack count for it.
 */
public class AibieliwanchnegProcedure {
	/**
	 * Meant to be called over and over, and each call adds one to lg_ke, so progress keeps pace
	 * with how often it is called. Slot reads and writes happen only for a Player whose open
	 * container menu is a MenuAccessor; for any other entity the reads see empty stacks and the
	 * writes are skipped, but the variable, damage and scoreboard changes still run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing, so callers may pass whatever their event supplies.
		if (entity == null)
			return;
		// Every step below depends on LianGu; with it false, even the counter and effect stop, and
		// the stored progress stays as it is.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks with amplifier 0, and both flags are false, so it is not
			// ambient and shows no particles; if calls come at least every 10 ticks it stays on
			// for the whole refinement.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// The effect and the lg_ke count run for any recipe, but only GuFang 221 turns the
			// count into progress, checks the materials and has an outcome.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 221) {
				// lg_ke counts calls since the last progress step; once lg_ke / 20 reaches 1.5 the
				// counter resets to 0 and LianGuJinDu goes up by one, so progress never jumps past
				// a value.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Progress rises by exactly one each time, so the equality test catches 100.
				// Resetting LianGuJinDu to 0 here also means the checks for 50 to 70 and for 70
				// further down see 0 in this same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The outcome is decided only when the material score is 1; with any other
					// score, reaching 100 just ends the refinement with no product and no penalty.
					if ((getEntityScore("中途加材料", entity) == 1 ? 1 : 0) == 1) {
						// Math.random gives a value in [0, 1), so the chance is the sum itself.
						// For example, liupai_liandao 10 and LianGuChengGongLv 5 give 0.8 + 0.02 +
						// 0.05 = 0.87, and once the sum reaches 1.0 every roll succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// getOrThrow throws if veldenia:ben_ming_gu is not in the world's
							// enchantment registry. A slot 0 item with that enchantment is removed
							// on success; any other slot 0 item stays.
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0
									? 0
									: 1)
									== 1) {
								// This second pattern match repeats the menu check from the
								// condition, because the bindings in that condition cannot be used
								// inside this block.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
								// A fresh stack of one AI_BIE_CHI is the only product of this
								// recipe.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.AI_BIE_CHI.get()).copy();
								_setstack.setCount(1);
								// An occupied slot 9 is never overwritten, so an earlier product
								// is not lost.
								if (_menu3.getSlots().get(9).getItem().isEmpty())
									_menu3.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slots to the client so the
								// open screen matches the server.
								_player.containerMenu.broadcastChanges();
							}
							// After this message liupai_liandao goes up by 2, which adds 0.004 to
							// the chance of every later roll.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							{
								// Setting the score back to 0 makes the next refinement go through
								// the material check again. The objective is created as a dummy
								// integer objective if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the holding slots 10 to 17 are emptied without handing
							// anything back, and that includes enchanted stacks moved to slots 12
							// to 17 during the material check.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11) {
								_menu11.getSlots().get(10).set(ItemStack.EMPTY);
								_menu11.getSlots().get(11).set(ItemStack.EMPTY);
								_menu11.getSlots().get(12).set(ItemStack.EMPTY);
								_menu11.getSlots().get(13).set(ItemStack.EMPTY);
								_menu11.getSlots().get(14).set(ItemStack.EMPTY);
								_menu11.getSlots().get(15).set(ItemStack.EMPTY);
								_menu11.getSlots().get(16).set(ItemStack.EMPTY);
								_menu11.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure each holding slot's stack is copied and given to the
							// player, with its count set from the same slot, so the player gets
							// back what the slot held.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15 ? _menu15.getSlots().get(10).getItem() : ItemStack.EMPTY))).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(11).getItem() : ItemStack.EMPTY))).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(12).getItem() : ItemStack.EMPTY))).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(13).getItem() : ItemStack.EMPTY))).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(14).getItem() : ItemStack.EMPTY))).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(15).getItem() : ItemStack.EMPTY))).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(16).getItem() : ItemStack.EMPTY))).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(17).getItem() : ItemStack.EMPTY))).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after every copy has been given out;
							// clearing them first would hand back empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38) {
								_menu38.getSlots().get(10).set(ItemStack.EMPTY);
								_menu38.getSlots().get(11).set(ItemStack.EMPTY);
								_menu38.getSlots().get(12).set(ItemStack.EMPTY);
								_menu38.getSlots().get(13).set(ItemStack.EMPTY);
								_menu38.getSlots().get(14).set(ItemStack.EMPTY);
								_menu38.getSlots().get(15).set(ItemStack.EMPTY);
								_menu38.getSlots().get(16).set(ItemStack.EMPTY);
								_menu38.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The penalty scales with zhuanshu: zhuanshu 2 deals 20 generic
							// damage. hunpo is then set from zuida_hunpo rather than reduced from
							// its current value, so with zuida_hunpo 100 it becomes 80 whatever it
							// was before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							// The message is sent from the server only, so the player sees it
							// once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The score goes back to 0 here as well, so a failed refinement
								// leaves no material credit behind.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-refining material check: between progress 50 and 70 the extra materials must be in slots 3-6
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window includes both ends, so there are 21 progress values in which to
					// add the materials. The check runs only while the score is not 1, so the
					// materials are taken once.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Each count must match exactly: 50 in slot 3, 10 in slot 4, 5 in slot 5
						// and 10 in slot 6, with slot 7 empty. Any other count, higher or lower, fails
						// silently and is checked again on the next call.
						if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52 ? _menu52.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50) {
							if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu55 ? _menu55.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 4) == 10) {
								if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu58 ? _menu58.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.SPIDER_EYE
										&& getAmountInGUISlot(entity, 5) == 5) {
									// Slot 7 counts as empty when its item is air and its count is
									// 0, so any stack there blocks the check.
									if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(6).getItem() : ItemStack.EMPTY))
											.getItem() == Items.FERMENTED_SPIDER_EYE
											&& getAmountInGUISlot(entity, 6) == 10
											&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(7).getItem() : ItemStack.EMPTY))
												.getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 7) == 0 ? 1 : 0) == 1) {
										{
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											Objective _so = _sc.getObjective("中途加材料");
											if (_so == null)
												_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
										}
										// Enchanted items in slots 2-7 are kept by moving them to slots 12-17
										if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu65 ? _menu65.getSlots().get(2).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
												== 0
												? 0
												: 1)
												== 1
												|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu67 ? _menu67.getSlots().get(2).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														== 0
														? 0
														: 1)
														== 1)
												&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											// The whole enchanted stack from slot 2 is copied into
											// slot 12, replacing whatever slot 12 held, and slot 2
											// is then emptied; an unenchanted slot 2 item stays
											// where it is.
											ItemStack _setstack = ((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(2).getItem() : ItemStack.EMPTY))
													.copy();
											_setstack.setCount(getAmountInGUISlot(entity, 2));
											_menu.getSlots().get(12).set(_setstack);
											_menu.getSlots().get(2).set(ItemStack.EMPTY);
											_player.containerMenu.broadcastChanges();
										}
										if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu72 ? _menu72.getSlots().get(3).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
												== 0
												? 0
												: 1)
												== 1
												|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu74 ? _menu74.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														== 0
														? 0
														: 1)
														== 1)
												&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
											ItemStack _setstack = ((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(3).getItem() : ItemStack.EMPTY))
													.copy();
											_setstack.setCount(getAmountInGUISlot(entity, 3));
											_menu1.getSlots().get(13).set(_setstack);
											_player.containerMenu.broadcastChanges();
										}
										if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu79 ? _menu79.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
												== 0
												? 0
												: 1)
												== 1
												|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu81 ? _menu81.getSlots().get(4).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														== 0
														? 0
														: 1)
														== 1)
												&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
											ItemStack _setstack = ((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu84 ? _menu84.getSlots().get(4).getItem() : ItemStack.EMPTY))
													.copy();
											_setstack.setCount(getAmountInGUISlot(entity, 4));
											_menu2.getSlots().get(14).set(_setstack);
											_player.containerMenu.broadcastChanges();
										}
										if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu86 ? _menu86.getSlots().get(5).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
												== 0
												? 0
												: 1)
												== 1
												|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu88 ? _menu88.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														== 0
														? 0
														: 1)
														== 1)
												&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
											ItemStack _setstack = ((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu91 ? _menu91.getSlots().get(5).getItem() : ItemStack.EMPTY))
													.copy();
											_setstack.setCount(getAmountInGUISlot(entity, 5));
											_menu3.getSlots().get(15).set(_setstack);
											_player.containerMenu.broadcastChanges();
										}
										if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu93 ? _menu93.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
												== 0
												? 0
												: 1)
												== 1
												|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu95 ? _menu95.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														== 0
														? 0
														: 1)
														== 1)
												&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
											ItemStack _setstack = ((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu98 ? _menu98.getSlots().get(6).getItem() : ItemStack.EMPTY))
													.copy();
											_setstack.setCount(getAmountInGUISlot(entity, 6));
											_menu4.getSlots().get(16).set(_setstack);
											_player.containerMenu.broadcastChanges();
										}
										if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu100 ? _menu100.getSlots().get(7).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
												== 0
												? 0
												: 1)
												== 1
												|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu102 ? _menu102.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														== 0
														? 0
														: 1)
														== 1)
												&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
											ItemStack _setstack = ((entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu105 ? _menu105.getSlots().get(7).getItem() : ItemStack.EMPTY))
													.copy();
											_setstack.setCount(getAmountInGUISlot(entity, 7));
											_menu5.getSlots().get(17).set(_setstack);
											_player.containerMenu.broadcastChanges();
										}
										// Slots 3 to 7 are emptied whether or not their stacks
										// were copied out, which uses up the materials; slot 2 is
										// not in this list.
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
											_menu6.getSlots().get(3).set(ItemStack.EMPTY);
											_menu6.getSlots().get(4).set(ItemStack.EMPTY);
											_menu6.getSlots().get(5).set(ItemStack.EMPTY);
											_menu6.getSlots().get(6).set(ItemStack.EMPTY);
											_menu6.getSlots().get(7).set(ItemStack.EMPTY);
											_player.containerMenu.broadcastChanges();
										}
									}
								}
							}
						}
					}
				}
				// Reaching progress 70 without the mid-refining materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// As with a failed roll at 100, the stacks kept in slots 10 to 17 go back to
					// the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// This block runs in the same call only after the material check above, so
					// materials placed by progress 70 set the score first and avoid this failure.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each holding slot is copied, given to the player and then emptied in turn,
					// so no stack is given twice.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score, progress, recipe and LianGu flag are all reset, so nothing
						// more happens until LianGu is set again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads the entity's value by its scoreboard name and returns 0 when the objective does not
	 * exist, so an unset score never equals 1.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		double _result = 0;
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// When the objective exists but this entity has no entry, getOrCreatePlayerScore creates
		// one with value 0 and that 0 is returned.
		if (_so != null) {
			_result = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		}
		// The score is an int, so keeping it in a double and casting it back does not change the
		// value.
		return (int) _result;
	}

	/**
	 * Returns the count of the stack in the given slot of the open MenuAccessor menu; an empty
	 * slot gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int index) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(index).getItem();
			if (itemstack != null) {
				return itemstack.getCount();
			}
		}
		// A non-player entity, or a player without a MenuAccessor menu open, gets 0, so every
		// exact-count check in execute fails for them.
		return 0;
	}
}

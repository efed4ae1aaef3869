/*
 * Runs one step of a timed crafting process for a player whose LianGu flag is set. It uses the
 * per-player PLAYER_VARIABLES data, the scoreboard objective "中途加材料" and slots of the player's
 * open MenuAccessor menu. Each call bumps lg_ke, and when GuFang is 454 every 30 calls become one
 * point of LianGuJinDu. Between 50 and 70 points an exact set of materials in slots 3–7 sets the
 * objective score to 1 and moves enchanted stacks into slots 10–17; reaching 70 without that score
 * ends the process with damage. Reaching 100 with score 1 rolls for BA_DAO_ZHAN_GU in slot 9, and
 * on a miss returns slots 10–17 and deals damage.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers read a
 * scoreboard score and a menu slot count.
 */
public class BaDaoZhanGuGuFang3Procedure {
	/**
	 * All progress lives in the entity's PLAYER_VARIABLES data and its scoreboard score, so a
	 * caller only has to keep calling this with the same entity. It returns at once for a null
	 * entity or when LianGu is false.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) {
			return;
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0 and is added only on the server side, so it
			// stays active only while calls keep coming. This unbraced if covers just this
			// statement; the block below runs on both sides.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls while LianGu is set, whatever GuFang holds; it is reset only
				// inside the GuFang 454 branch.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only GuFang 454 advances progress; with any other value lg_ke keeps growing and
			// nothing else changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 454) {
				// lg_ke / 20 >= 1.5 means lg_ke has reached 30. At 29 the ratio is 1.45 and
				// nothing happens; at 30 it is 1.5, lg_ke drops to 0 and LianGuJinDu rises by 1,
				// so each progress point costs 30 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Progress moves only in steps of 1.0 from 0.0, so the exact == 100 test can
				// match. The flags are cleared before the score check, so when the score is not 1
				// the process simply ends here with no roll, no item and no damage.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The score becomes 1 only through the material check further down, which
					// needs progress between 50 and 70.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, liupai_liandao 50 and LianGuChengGongLv
						// 5 give 0.7 + 0.05 + 0.05 = 0.8. A total of 1.0 or more always passes,
						// because Math.random() stays below 1.
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							{
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU.get())).copy();
								_setstack.setCount(1);
								// Slot 9 receives the item only when it is empty; otherwise the
								// stack goes to the player's inventory. If the open menu is not a
								// MenuAccessor, no item is created at all.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges pushes the changed slots to the client's
									// view of the menu.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each passed roll adds 3 to liupai_liandao, which raises the
								// chance of later rolls by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								// Resets the score to 0, first creating the objective as an
								// integer dummy objective if it is missing. The next run must
								// therefore place materials again before progress passes 70.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Slots 10–17 hold the stacks moved in by the material check; after a
							// passed roll they are cleared and not returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a miss, each of slots 10–17 is copied with its own count and
							// handed to the player before the slots are emptied at 158. The copies
							// must be taken first, because after clearing only empty stacks would
							// remain.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage equals zhuanshu * 10; for example, zhuanshu 3 deals 30
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum zuida_hunpo minus the same amount,
								// not from its current value: with zuida_hunpo 100 and zhuanshu 3
								// it becomes 70 whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This material window runs while the score is not yet 1 and progress is between
				// 50 and 70 inclusive. Because it comes after the 100 check, a reset there leaves
				// progress at 0 and this block is skipped.
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 ? true : false) {
					// Every slot needs an exact item and an exact count: slots 3, 6 and 7 need 64
					// GUCAIYUANSHI each, slot 4 one SHAN_GUANG_GU, and slot 5 16 iron blocks. Any
					// other count, even a larger one, fails the test, and nothing happens on this
					// call.
					if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() ? true : false)
							&& (getAmountInGUISlot(entity, 3) == 64 ? true : false)
							&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get() ? true : false)
									&& (getAmountInGUISlot(entity, 4) == 1 ? true : false)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.IRON_BLOCK.asItem() ? true : false)
											&& (getAmountInGUISlot(entity, 5) == 16 ? true : false)
											&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
													? _menu.getSlots().get(6).getItem()
													: ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() ? true : false)
													&& (getAmountInGUISlot(entity, 6) == 64 ? true : false)
													&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(7).getItem()
															: ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() ? true : false)
															&& (getAmountInGUISlot(entity, 7) == 64 ? true : false) ? true : false)))) == true) {
						{
							// Setting the score to 1 blocks this check on later calls. It also
							// keeps the progress-70 ending below from firing, even later in the
							// same call.
							final String _objName = "中途加材料";
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null) {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack in slot 3 that carries ben_ming_gu or lian_gu_shi_bao_liu at a
						// nonzero level is copied to slot 13; slots 4 to 7 map the same way to 14
						// to 17. getOrThrow throws if either enchantment is missing from the
						// registry.
						if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								// The copy keeps the enchantments and takes its count from the
								// source slot, and set overwrites whatever slot 13 held.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								if (entity instanceof Player _player_2)
									_player_2.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 4; a match is copied into slot 14.
						if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								if (entity instanceof Player _player_2)
									_player_2.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 5; a match is copied into slot 15.
						if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								if (entity instanceof Player _player_2)
									_player_2.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 6; a match is copied into slot 16.
						if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								if (entity instanceof Player _player_2)
									_player_2.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 7; a match is copied into slot 17.
						if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								if (entity instanceof Player _player_2)
									_player_2.containerMenu.broadcastChanges();
							}
						}
						// All five input slots are cleared afterwards, so stacks without either
						// enchantment are used up. Only the copied stacks can come back at the
						// end.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching 70 while the score is not 1 means the materials were not placed in
				// time. The same damage and hunpo change as a missed roll apply, slots 10–17 are
				// returned, and the process state is reset.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the branch at 102, this loop hands back each stack's plain copy
					// without setting its count, and empties each slot right after handing it
					// over.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score to 0 so that a fresh run starts without the material
						// flag.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu makes every later call return early until something sets
						// it again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist.
	 * A missing objective therefore counts as "not 1" in every test above.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for the entity when none exists, so even
			// reading a score can create one.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the item count in one slot of the player's open MenuAccessor menu. It returns 0 for
	 * a non-player, for any other menu type, or when the slot yields null, so every count test
	 * above fails in those cases.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Runs one step of a timed refining process for a player whose per-player data has the LianGu flag
 * set, and only advances it when GuFang is 553. Each call bumps the counter lg_ke, and once that
 * counter passes its threshold it is reset and the progress value LianGuJinDu goes up by one.
 * Between progress 50 and 70, a fixed set of extra materials in menu slots 3-7 can be consumed.
 * Doing so sets the player's score under the objective named by the string constant to 1, and this
 * score is the only state shared between steps. Reaching 70 without that score fails the run.
 * Reaching 100 with it rolls for success, which either yields a ZENG_NAO_GU item or returns the
 * kept stacks with a penalty.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder: every piece of progress lives in the entity's PLAYER_VARIABLES data or on the
 * world scoreboard, so repeated calls to execute carry the process forward.
 */
public class ZengNaoGuGuFang3Procedure {
	/**
	 * Meant to be called once per step. The three stage checks below run in a fixed order within
	 * one call (completion at 100, material intake at 50-70, failure at 70), so a later check sees
	 * the writes of an earlier one in the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call with no change at all.
		if (entity == null)
			return;
		// With LianGu false nothing happens: no effect, no counter change, no progress.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Added only on the logical server. The effect lasts 10 ticks at amplifier 0, with the
			// ambient and visible flags off, so it is renewed on each call while LianGu stays
			// true.
			if (entity instanceof LivingEntity _entity  && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));

			// The counter rises even when GuFang is not 553, but it is reset and turned into
			// progress only inside the 553 branch below.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only the GuFang value 553 drives this recipe; any other value leaves lg_ke climbing
			// with no further effect here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 553) {
				// progress advances by one each time lg_ke reaches 30
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					// Resetting the counter before adding progress means each unit of LianGuJinDu
					// costs a whole new run of lg_ke increments.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Exact equality: progress is checked right after the possible +1 above, so it
				// meets 100 on the step that produces it. The state is cleared at once, before the
				// outcome is decided, so this block cannot fire twice.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The success roll happens only when the material score is 1. With any other
					// score the run just ends after the reset above, with no item, message or
					// penalty.
					if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1) {
						// The chance grows linearly with two player stats. For example,
						// liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8,
						// so Math.random() below 0.8 succeeds; a sum of 1 or more always succeeds.
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh stack of exactly one product item is built here, so the
								// count is always 1 whatever the item's default.
								ItemStack _setstack = (new ItemStack((VeldeniaModItems.ZENG_NAO_GU.get())).copy());
								_setstack.setCount(1);
								// Slot 9's current stack is never overwritten: placement happens
								// only when it is empty, and otherwise the new stack is handed to
								// the player.
								if ((_menu.getSlots().get(9)).getItem().isEmpty())
									(_menu.getSlots().get(9)).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change out to the client view of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only from the server side, so it is not
							// shown twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							// Each success raises liupai_liandao by 3. That stat feeds the
							// 0.001-per-point term of the success chance, so every success adds
							// 0.003 to the next roll.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Sets the material score back to 0, creating the objective first
								// as a dummy integer objective if it does not exist yet, so the
								// next run must add materials again.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								// The score is keyed by the entity's scoreboard name, the same key
								// that getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10-17 are consumed: they are
							// emptied without being returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a failed roll each of slots 10-17 is copied and given back to the
							// player in turn, and only then are all of them emptied in one pass
							// below. Emptying first would hand back empty stacks.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? (_menu.getSlots().get(10)).getItem()
										: ItemStack.EMPTY).copy();
								// The count is read again from the live slot; it is 0 when the
								// player is not in a menu of the expected type.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? (_menu.getSlots().get(11)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? (_menu.getSlots().get(12)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? (_menu.getSlots().get(13)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? (_menu.getSlots().get(14)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? (_menu.getSlots().get(15)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? (_menu.getSlots().get(16)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? (_menu.getSlots().get(17)).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been given,
							// so a slot's contents are returned once and then removed.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu, for example zhuanshu 3 deals 30
							// generic damage. The damage type is resolved from the world's
							// registry.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
							// hunpo is overwritten rather than reduced: with zuida_hunpo 100 and
							// zhuanshu 3 it becomes 70, whatever its value was before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								// Clears the material score on failure too, so both outcomes of
								// the roll leave the score at 0.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress the extra materials in slots 3-7 can be added
				if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(3)).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 64
									&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? (_menu.getSlots().get(4)).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YOU_XUE_GU.get()
											&& getAmountInGUISlot(entity, 4) == 1
											&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
													? (_menu.getSlots().get(5)).getItem()
													: ItemStack.EMPTY)).getItem() == VeldeniaModItems.ZHI_XUE_GU.get()
													&& getAmountInGUISlot(entity, 5) == 1
													&& (((entity instanceof Player _plrSlotItem
															&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																	? (_menu.getSlots().get(6)).getItem()
																	: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIAOHUIGU.get()
																	&& getAmountInGUISlot(entity, 6) == 1
																	&& (((entity instanceof Player _plrSlotItem
																			&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																					? (_menu.getSlots().get(7)).getItem()
																					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI
																							.get()
																							&& getAmountInGUISlot(entity, 7) == 64)))))
							? 1
							: 0) == 1) {
					{
						// Writing 1 records that the materials were taken. This makes the 50-70
						// check false on later steps, so the materials are consumed once. It also
						// makes the 70 check below skip the failure, even when both checks land in
						// the same call.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A material stack is kept only when it carries either of the two named
					// enchantments at a nonzero level. The enchantment keys are looked up in the
					// world's registry, and getOrThrow throws if a key is not registered there.
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(3)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(3)).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						// A kept stack from input slots 3-7 goes to the slot numbered 10 higher (3
						// to 13, up to 7 to 17). Slots 10-12 are not filled by this method.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn
									? (_menuIn.getSlots().get(3)).getItem()
									: ItemStack.EMPTY).copy();
							// The copy takes the live count from slot 3, so a kept stack keeps its
							// full size, for example 64.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							(_menu.getSlots().get(13)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(4)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(4)).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						// Same keep rule for slot 4, stored in slot 14.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn
									? (_menuIn.getSlots().get(4)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							(_menu.getSlots().get(14)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(5)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(5)).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						// Same keep rule for slot 5, stored in slot 15.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn
									? (_menuIn.getSlots().get(5)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							(_menu.getSlots().get(15)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(6)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(6)).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						// Same keep rule for slot 6, stored in slot 16.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn
									? (_menuIn.getSlots().get(6)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							(_menu.getSlots().get(16)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? (_menu.getSlots().get(7)).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? (_menu.getSlots().get(7)).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						// Same keep rule for slot 7, stored in slot 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn
									? (_menuIn.getSlots().get(7)).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							(_menu.getSlots().get(17)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All five input slots are emptied after the copies are made, whether or not a
					// stack was kept, so materials without either enchantment are simply consumed.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// reaching 70 without the extra materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1) {
					// Same penalty as a failed roll at 100: damage of zhuanshu × 10, with hunpo
					// then set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// Unlike the failure at 100, each slot here is copied, given back and emptied
					// inside one loop, so every slot is handled before moving on to the next.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// The bounds are inclusive, covering the eight slots 10 through 17.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the material score so that a later run starts without the
						// materials already counted.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true,
									null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Unlike the path at 100, the state is cleared after the penalty. The stacks
					// kept in slots 10-17 go back to the player.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					// Clearing GuFang and LianGu stops both the counter and all three stage checks
					// on later calls until the run is set up again.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads the entity's score under the named objective. It returns 0 when the objective does not
	 * exist, so a missing objective counts as "materials not added".
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count of the given slot in the player's open menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor, so the exact-count checks
	 * above fail in that case.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = (_menu.getSlots().get(sltid)).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

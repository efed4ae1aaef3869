/*
 * Runs one step of a refinement process whose state lives in the player's attached
 * PLAYER_VARIABLES; a successful finish yields one E_NIAN_GU item. While LianGu is set, each call
 * refreshes an effect and counts lg_ke, and once GuFang equals 168, lg_ke is turned into
 * LianGuJinDu progress. Between progress 50 and 70 an exact set of materials in menu slots 3–7
 * sets a per-player scoreboard score to 1 and copies enchanted inputs into slots 13–17; reaching
 * 70 with that score not 1 fails. At 100 a random roll either places the product in slot 9 or
 * refunds slots 10–17 and damages the player. Slot work needs the open container menu to implement
 * MenuAccessor, and each change to the variables is followed by markSyncDirty.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class EnianguwanchengProcedure {
	/**
	 * Returns at once for a null entity. Otherwise the entity must carry PLAYER_VARIABLES. world
	 * is used only for the damage type and the enchantment registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set. A finish at 100 and the failure at 70 both clear
		// it, so calls after either one do nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				// Applied again on every call with a 10-tick duration, amplifier 0, not ambient
				// and not visible, so the effect lasts only while calls keep arriving. It is
				// applied on the server side only.
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call, even while GuFang is not 168, so it may already be
				// past the threshold when progress starts. In that case the first progress step
				// happens on the first call with GuFang 168.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress, the mid-way material check and the failure at 70 all run only while GuFang
			// is exactly 168.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 168) {
				// If lg_ke is floating point, 30 / 20 = 1.5 passes and 29 / 20 = 1.45 does not. If
				// it is an integer, 39 / 20 = 1 fails and 40 / 20 = 2 passes. Resetting lg_ke to 0
				// makes progress rise by one per crossing, so reaching 100 takes 100 crossings.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// State is cleared before the outcome is chosen, so in this same call progress is
				// already 0 and neither the 50–70 window nor the check at 70 below can fire. When
				// the score is not 1 here, this reset is the only effect.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run that received the mid-way materials reaches the roll. Both
					// outcomes set the score back to 0, so the next run starts with the window
					// open again.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance = 0.7 + liupai_liandao * 0.001 + LianGuChengGongLv *
						// 0.01. For example, liupai_liandao 100 and LianGuChengGongLv 5 give 0.7 +
						// 0.1 + 0.05 = 0.85. A sum of 1 or more always succeeds, because
						// Math.random() is below 1.
						if (Math.random()
								< ((0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product is placed only when the open menu implements
							// MenuAccessor. Without such a menu the success still adds
							// liupai_liandao and resets the score, but no item is given.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.E_NIAN_GU.get()).copy();
								_setstack.setCount(1);
								if (_slots.getSlots().get(9).getItem().isEmpty())
									_slots.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client's
								// copy of the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Sets the player's score in this objective to 0, keyed by
								// getScoreboardName. If the objective does not exist yet, it is
								// first created as a dummy integer objective.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// On success the stacks kept in slots 10–17 are discarded, not
								// given back.
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure: return the kept materials to the player
							if (entity instanceof Player _player) {
								// Each kept slot is refunded as a copy of its stack, with the
								// count read back through getAmountInGUISlot. The slots are
								// cleared only after all eight have been handed out; clearing
								// first would refund empty stacks.
								ItemStack _stktoremove = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu * 10; for example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced: whatever its previous value,
								// it becomes zuida_hunpo minus zhuanshu * 10. For example, 100 -
								// 30 = 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Extra materials may be added once while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window is inclusive, covering progress 50 through 70. This block runs
					// before the check at 70, so materials placed when progress is exactly 70
					// still avoid that failure in the same call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Counts must match exactly: slots 3 and 7 need 50 GUCAIYUANSHI each, and
						// slots 4–6 need 10 books, 10 paper and 10 ink sacs. A count of 51 in slot
						// 3 fails the check. If any slot is wrong, nothing changes and the check
						// repeats on the next call inside the window.
						if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.BOOK
										&& getAmountInGUISlot(entity, 4) == 10)
										&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.PAPER
												&& getAmountInGUISlot(entity, 5) == 10)
												&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.INK_SAC
														&& getAmountInGUISlot(entity, 6) == 10)
														&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
																&& getAmountInGUISlot(entity, 7) == 50))))
										? 1
										: 0) == 1) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Setting the score to 1 closes this window for the rest of the
								// run. It also prevents the failure at 70 and lets the finish at
								// 100 reach the roll.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// An input carrying either veldenia:ben_ming_gu or
							// veldenia:lian_gu_shi_bao_liu is kept. Slots 3–7 map to slots 13–17
							// in order. getOrThrow throws if either enchantment is missing from
							// the registry.
							if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
											!= 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
									// The name _slotsx is needed because _slots is already bound
									// as a pattern variable in the enclosing condition. The copy
									// keeps the full count and replaces whatever slot 13 held.
									ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsx ? _slotsx.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_slots.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
											!= 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
									ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsx ? _slotsx.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_slots.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
											!= 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
									ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsx ? _slotsx.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_slots.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
											!= 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
									ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsx ? _slotsx.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_slots.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
											!= 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
									ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsx ? _slotsx.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_slots.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// All five inputs are consumed here. Only the enchanted ones
								// survive, through their copies in slots 13–17, and those are
								// returned only on a failure.
								_slots.getSlots().get(3).set(ItemStack.EMPTY);
								_slots.getSlots().get(4).set(ItemStack.EMPTY);
								_slots.getSlots().get(5).set(ItemStack.EMPTY);
								_slots.getSlots().get(6).set(ItemStack.EMPTY);
								_slots.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching 70 without the extra materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Failing at 70 deals the same zhuanshu * 10 damage and hunpo setting as a
					// failed finish. The stacks kept in slots 10–17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each full stack in slots 10–17 is given back as a copy, and its slot is then
					// cleared. An empty slot yields an empty copy.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing LianGu ends the run, so later calls do nothing. Setting GuFang
						// to 0 also keeps the GuFang 168 branch closed.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when no such objective exists. If
	 * the objective exists but the entity has no entry yet, getOrCreatePlayerScore creates one and
	 * its starting value is returned.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the open menu. It returns 0 when the entity is
	 * not a player or the open menu does not implement MenuAccessor. An empty slot also reports 0,
	 * since ItemStack.EMPTY has count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _itemstack = _menu.getSlots().get(slotid).getItem();
			if (_itemstack != null)
				return _itemstack.getCount();
		}
		return 0;
	}
}

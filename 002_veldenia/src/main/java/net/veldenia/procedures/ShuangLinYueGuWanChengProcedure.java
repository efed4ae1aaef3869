/*
 * Runs one step of a refining process for a player on each call. It works from the player's
 * attached variables, a per-player scoreboard flag and the slots of an open menu that implements
 * VeldeniaModMenus.MenuAccessor. While LianGu is set, each call refreshes a short effect and
 * counts lg_ke; for GuFang 78, enough counts advance LianGuJinDu by one. Between progress 50 and
 * 70, an exact set of materials in slots 3 to 7 is consumed and the flag is set to 1, while
 * enchanted ones are parked in slots 13 to 17; reaching 70 without the flag fails the run. At 100
 * a random roll either delivers the product or returns slots 10 to 17 with damage and a hunpo cut,
 * and both the 70 and 100 endings clear LianGu, GuFang and progress.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code: execute is the entry point, and the two private helpers read the
 * scoreboard flag and slot counts for it.
 */
public class ShuangLinYueGuWanChengProcedure {
	/**
	 * Each call moves the counters by at most one step, so progress speed depends on how often the
	 * caller invokes it. A null entity returns at once. A non-player entity still has its
	 * variables updated, but every menu read gives an empty stack or a count of 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All work is gated on LianGu. Both endings clear it, so calls after an ending do nothing
		// until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Only the server applies the effect: 10 ticks, amplifier 0, not ambient, no
			// particles. Because each call adds it again, it lapses about 10 ticks after calls
			// stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 78, and
				// only the threshold check below resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 78 advances progress; any other value just keeps the effect and lg_ke
			// counting.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 78) {
				// If lg_ke is a floating type, the step fires at 30 (30 / 20 = 1.5). If it is an
				// integer, integer division makes 30 / 20 = 1, so the step waits until 40 (40 / 20
				// = 2).
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting lg_ke together with the increment gives one progress point per
						// threshold crossing, so reaching 100 takes 100 crossings.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is an exact equality. Progress rises by one per step, and the check at 70
				// resets a run whose flag is not 1 at that moment, so within this method a run
				// reaches 100 only after passing 70 with the flag set.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is cleared before the outcome is decided. When the flag is not 1,
						// the run therefore just ends here, with no product and no penalty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The outcome roll happens only when getEntityScore reads the flag as 1.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7, plus 0.001 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point. For example, 50 and 5 give 0.7 + 0.05 +
						// 0.05 = 0.8. Math.random() returns values below 1, so a total of 1 or
						// more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01 == true) {
							// If the item in slot 0 carries the ben_ming_gu enchantment at any
							// level, it is removed on success. getOrThrow throws when that
							// enchantment is not registered. Outside a MenuAccessor menu the empty
							// stack has no enchantments, so this check is false.
							if (((entity instanceof Player _plrCldCheSlt40 && _plrCldCheSlt40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt40 ? _mCheSlt40.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true) {
								if (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									// broadcastChanges sends the changed slot contents to the
									// client; every menu edit in this method is followed by it.
									_plr41.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								var _setstack = new ItemStack(VeldeniaModItems.SHUANG_LIN_YUE_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plr43, _setstack);
								_plr43.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side; passing false shows it
							// in chat rather than above the hotbar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds one liupai_liandao point, which raises later
								// success chances by 0.001.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
								_vars.markSyncDirty();
							}
							{
								// Writes 0 to the player's score under the escaped objective name,
								// first creating a dummy integer objective if the scoreboard lacks
								// one. The next run must then supply its materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scrsltObjtvname = "\u4E2D\u9014\u52A0\u6750\u6599";
								Objective _scrsltObjtvnameGetObjtv = _sc.getObjective(_scrsltObjtvname);
								if (_scrsltObjtvnameGetObjtv == null) {
									_scrsltObjtvnameGetObjtv = _sc.addObjective(_scrsltObjtvname, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scrsltObjtvnameGetObjtv).set(0);
							}
							// Slots 10 to 17 hold the materials kept back during the run; on
							// success they are discarded rather than returned.
							if (entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr51.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10 to 17 is copied and given to the
							// player; giveItemToPlayer drops whatever does not fit. These copies
							// must be made before the slots are emptied further down.
							if (entity instanceof Player _player) {
								var _setstack = (entity instanceof Player _plrCldCheSlt61 && _plrCldCheSlt61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt61 ? _mCheSlt61.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								// The count is read again from the same slot, so it matches the
								// copied stack.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								var _setstack = (entity instanceof Player _plrCldCheSlt65 && _plrCldCheSlt65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt65 ? _mCheSlt65.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								var _setstack = (entity instanceof Player _plrCldCheSlt69 && _plrCldCheSlt69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt69 ? _mCheSlt69.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								var _setstack = (entity instanceof Player _plrCldCheSlt73 && _plrCldCheSlt73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt73 ? _mCheSlt73.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								var _setstack = (entity instanceof Player _plrCldCheSlt77 && _plrCldCheSlt77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt77 ? _mCheSlt77.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								var _setstack = (entity instanceof Player _plrCldCheSlt81 && _plrCldCheSlt81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt81 ? _mCheSlt81.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								var _setstack = (entity instanceof Player _plrCldCheSlt85 && _plrCldCheSlt85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt85 ? _mCheSlt85.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								var _setstack = (entity instanceof Player _plrCldCheSlt89 && _plrCldCheSlt89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt89 ? _mCheSlt89.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been handed
							// over, so no slot is emptied before its items are given back.
							if (entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr93.containerMenu.broadcastChanges();
							}
							// Failure deals generic damage of zhuanshu times 10; a zhuanshu of 3
							// gives 30 points.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The failure message, like the success one, goes only from the
							// server, into chat.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Failure also resets the flag to 0, the same way as the success
								// path.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scrsltObjtvname = "\u4E2D\u9014\u52A0\u6750\u6599";
								Objective _scrsltObjtvnameGetObjtv = _sc.getObjective(_scrsltObjtvname);
								if (_scrsltObjtvnameGetObjtv == null) {
									_scrsltObjtvnameGetObjtv = _sc.addObjective(_scrsltObjtvname, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scrsltObjtvnameGetObjtv).set(0);
							}
						}
					}
				}
				// mid-refining materials are accepted between 50 and 70 progress
				if (getEntityScore("中途加材料", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((entity instanceof Player _plrCldCheSlt137 && _plrCldCheSlt137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt137
								? _mCheSlt137.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 3)) == 50 && ((entity instanceof Player _plrCldCheSlt141 && _plrCldCheSlt141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt141
										? _mCheSlt141.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.XIAOGUANGGU.get())
								&& (getAmountInGUISlot(entity, 4)) == 1
								&& ((entity instanceof Player _plrCldCheSlt147 && _plrCldCheSlt147.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt147
										? _mCheSlt147.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.XIAOGUANGGU.get())
								&& (getAmountInGUISlot(entity, 5)) == 1
								&& ((entity instanceof Player _plrCldCheSlt153 && _plrCldCheSlt153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt153
										? _mCheSlt153.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.YUE_GUANG_GU.get())
								&& (getAmountInGUISlot(entity, 6)) == 1
								&& ((entity instanceof Player _plrCldCheSlt159 && _plrCldCheSlt159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt159
										? _mCheSlt159.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 7)) == 50) == true)) {
					{
						// Reached when the flag is not 1, progress is between 50 and 70 inclusive,
						// and slots 3 to 7 hold exactly 50 GUCAIYUANSHI, one XIAOGUANGGU, one
						// XIAOGUANGGU, one YUE_GUANG_GU and 50 GUCAIYUANSHI. A count of 51 or 0 in
						// any slot fails the match. Setting the flag to 1 first means this block
						// runs once per run, and the 70 check below cannot fail the run in this
						// same call.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scrsltObjtvname = "\u4E2D\u9014\u52A0\u6750\u6599";
						Objective _scrsltObjtvnameGetObjtv = _sc.getObjective(_scrsltObjtvname);
						if (_scrsltObjtvnameGetObjtv == null) {
							_scrsltObjtvnameGetObjtv = _sc.addObjective(_scrsltObjtvname, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scrsltObjtvnameGetObjtv).set(1);
					}
					// Slots 3 to 7 are checked one by one. Any item carrying ben_ming_gu or
					// lian_gu_shi_bao_liu is copied to the slot ten higher (3 to 13 up to 7 to
					// 17), where it waits to be discarded on success or returned on failure.
					if (((entity instanceof Player _plrCldCheSlt167 && _plrCldCheSlt167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt167 ? _mCheSlt167.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plrCldCheSlt186 && _plrCldCheSlt186.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt186 ? _mCheSlt186.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _plr164 && _plr164.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							var _setstack = (entity instanceof Player _plrCldCheSlt167 && _plrCldCheSlt167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt167
									? _mCheSlt167.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.copy();
							// The copy keeps the slot's full count, so 50 GUCAIYUANSHI from slot 3
							// arrive in slot 13 as 50.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// set replaces whatever slot 13 held, without merging; slots 14 to 17
							// below are filled the same way from slots 4 to 7.
							_menu.getSlots().get(13).set(_setstack);
							_plr164.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheSlt189 && _plrCldCheSlt189.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt189 ? _mCheSlt189.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plrCldCheSlt208 && _plrCldCheSlt208.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt208 ? _mCheSlt208.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _plr186 && _plr186.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							var _setstack = (entity instanceof Player _plrCldCheSlt189 && _plrCldCheSlt189.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt189
									? _mCheSlt189.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_plr186.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheSlt211 && _plrCldCheSlt211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt211 ? _mCheSlt211.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plrCldCheSlt230 && _plrCldCheSlt230.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt230 ? _mCheSlt230.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _plr208 && _plr208.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							var _setstack = (entity instanceof Player _plrCldCheSlt211 && _plrCldCheSlt211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt211
									? _mCheSlt211.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_plr208.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheSlt233 && _plrCldCheSlt233.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt233 ? _mCheSlt233.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plrCldCheSlt252 && _plrCldCheSlt252.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt252 ? _mCheSlt252.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _plr230 && _plr230.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							var _setstack = (entity instanceof Player _plrCldCheSlt233 && _plrCldCheSlt233.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt233
									? _mCheSlt233.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_plr230.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheSlt255 && _plrCldCheSlt255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt255 ? _mCheSlt255.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plrCldCheSlt274 && _plrCldCheSlt274.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt274 ? _mCheSlt274.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _plr252 && _plr252.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							var _setstack = (entity instanceof Player _plrCldCheSlt255 && _plrCldCheSlt255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheSlt255
									? _mCheSlt255.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_plr252.containerMenu.broadcastChanges();
						}
					}
					// All five input slots are emptied whether or not anything was copied, so
					// unenchanted materials are consumed here.
					if (entity instanceof Player _plr278 && _plr278.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_plr278.containerMenu.broadcastChanges();
					}
				}
				// reaching 70 progress without the mid-refining materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The penalty matches the roll failure: zhuanshu times 10 damage, and hunpo
					// set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10 to 17 in a loop, copying each slot before emptying it so
					// nothing is lost.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the flag to 0 so the next run starts with it unset.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scrsltObjtvname = "\u4E2D\u9014\u52A0\u6750\u6599";
						Objective _scrsltObjtvnameGetObjtv = _sc.getObjective(_scrsltObjtvname);
						if (_scrsltObjtvnameGetObjtv == null) {
							_scrsltObjtvnameGetObjtv = _sc.addObjective(_scrsltObjtvname, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scrsltObjtvnameGetObjtv).set(0);
					}
					{
						// Clearing LianGu, GuFang and progress ends the run, so later calls stop
						// at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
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
	 * Looks up the objective by name and reads the entity's score, keyed by its scoreboard name.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		String _scrsltObjtvname = score;
		Objective _scrsltObjtvnameGetObjtv = _sc.getObjective(_scrsltObjtvname);
		if (_scrsltObjtvnameGetObjtv != null) {
			// When the objective exists, a score entry is created for the player if none is
			// present.
			return _sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scrsltObjtvnameGetObjtv).get();
		}
		// A missing objective reads as 0, so the flag counts as unset before it is first written.
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of an open MenuAccessor menu. A non-player or any
	 * other kind of menu gives 0, which never matches the required counts.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			ItemStack _stk = _menuAccess.getSlots().get(sltid).getItem();
			// An empty stack reports a count of 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

/*
 * Runs one refinement job for recipe number 92, driven by repeated calls while a player's run flag
 * is set. Each call bumps a tick counter, every 30 counted calls add one progress point, and at
 * progress 100 the run is resolved by a random roll. Between progress 50 and 70 the player's open
 * menu is checked for an exact mid-run material set. The "中途加材料" score records whether that set
 * went in: 1 means supplied, 0 means not. Without it the run fails at 70. Menu slots 3-7 take the
 * mid-run inputs, slots 10-17 hold deposited materials and slot 9 receives the product.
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
 * Holds no fields of its own; all run state lives in the player attachment and the scoreboard, so
 * every call reads the progress left by the previous one.
 */
public class SanXingHuiYingGuWanChengProcedure {
	/**
	 * Each call counts as one step of the run, so all timing below is measured in calls. The world
	 * is used only to build damage sources and to look up enchantment registries.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attachment or scoreboard access.
		if (entity == null)
			return;
		// Nothing happens unless the run flag is set. Both completion paths that reset state
		// (reaching 100, or failing at 70) clear it, which stops further progress.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Server side only: a 10-call, amplifier-0 effect with ambient and visible both false.
			// Re-applying it each call keeps it active while the run lasts, and it lapses shortly
			// after the flag is cleared.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The counter rises whatever recipe number is set, so it may already be past 30
				// when the recipe check below first passes.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				// Flags the attachment so the changed values are synced; every write group in this
				// method ends the same way.
				_vars.markSyncDirty();
			}
			// Only recipe number 92 advances progress or resolves in this procedure.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 92) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. After 30 calls the counter returns
				// to 0 and progress gains 1, so going from 0 to 100 takes about 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because progress moves only in steps of 1.0 from a reset
				// value of 0.0. The test sits in the same call as the increment, so the run
				// resolves on the call that reaches 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is cleared before the roll, so whichever branch follows, the run
						// is over and the cleared flag keeps later calls out.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					{ // 成功率计算
						// Worked example: liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 +
						// 0.05 + 0.05 = 0.8. Any total of 1.0 or more makes every roll succeed.
						double successChance = 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao
								* 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01;
						// The roll happens only when the score shows the mid-run materials went
						// in; otherwise the state reset above is the only effect at 100.
						if (getEntityScore("中途加材料", entity) == 1) {
							// Math.random() returns a value in [0, 1), so a chance of 0.8 succeeds
							// on draws below 0.8, about four runs in five.
							if (Math.random() < successChance) { // 成功逻辑
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if ((entity instanceof Player player) && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
									// 成品放入槽9
									ItemStack resultStack = new ItemStack(VeldeniaModItems.SAN_XING_ZAI_TIAN_GU.get()).copy();
									// The product is always exactly one item.
									resultStack.setCount(1);
									// An empty output slot takes the product directly. If the slot
									// is occupied it is left alone, and the product goes to the
									// inventory; giveItemToPlayer drops whatever does not fit.
									if (_mac.getSlots().get(9).getItem().isEmpty())
										_mac.getSlots().get(9).set(resultStack);
									else
										ItemHandlerHelper.giveItemToPlayer(player, resultStack);
									// Pushes the slot edits to the client; each slot-editing block
									// here ends with this call.
									player.containerMenu.broadcastChanges();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("炼制成功"), false);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// Each success adds 3 to liupai_liandao, which adds 0.003 to
									// the success chance of later runs.
									_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
									_vars.markSyncDirty();
								}
								{
									// Resetting the marker to 0 means the next run must supply the
									// mid-run materials again.
									final String _scoreboardName = "中途加材料";
									final int _newScore = 0;
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective(_scoreboardName);
									// When the objective does not exist yet, it is created as a
									// dummy objective shown as an integer, so the write below
									// always has a target.
									if (_so == null)
										_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName),
												ObjectiveCriteria.RenderType.INTEGER, true, null);
									// The score is keyed by the entity's scoreboard name, the same
									// key getEntityScore reads.
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_newScore);
								}
								// 清空投放槽10-17
								if ((entity instanceof Player player) && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
									(_mac.getSlots().get(10)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(11)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(12)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(13)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(14)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(15)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(16)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(17)).set(ItemStack.EMPTY);
									// On success the deposits in slots 10-17 are consumed with no
									// refund, including any enchanted inputs copied there mid-run.
									player.containerMenu.broadcastChanges();
								}
							} else { // 失败逻辑
								// On failure each deposit slot from 10 to 17 is refunded in turn.
								// A copy of the slot's stack goes to the inventory, and the slots
								// are emptied only after all eight refunds.
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCrSltGUI2 && _plrCldCrSltGUI2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI2 ? _mCrSltGUI2.getSlots().get(10).getItem() : ItemStack.EMPTY)
											.copy();
									// The count is re-read from the same slot, so the copy matches
									// it. Outside a MenuAccessor menu the stack is EMPTY and the
									// count is 0.
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCrSltGUI2 && _plrCldCrSltGUI2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI2 ? _mCrSltGUI2.getSlots().get(11).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCrSltGUI2 && _plrCldCrSltGUI2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI2 ? _mCrSltGUI2.getSlots().get(12).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCrSltGUI2 && _plrCldCrSltGUI2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI2 ? _mCrSltGUI2.getSlots().get(13).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCrSltGUI2 && _plrCldCrSltGUI2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI2 ? _mCrSltGUI2.getSlots().get(14).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCrSltGUI2 && _plrCldCrSltGUI2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI2 ? _mCrSltGUI2.getSlots().get(15).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCrSltGUI2 && _plrCldCrSltGUI2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI2 ? _mCrSltGUI2.getSlots().get(16).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCrSltGUI2 && _plrCldCrSltGUI2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI2 ? _mCrSltGUI2.getSlots().get(17).getItem() : ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// Emptying comes after the refunds; otherwise the copies above
								// would read empty slots and nothing would be returned.
								if ((entity instanceof Player player) && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
									(_mac.getSlots().get(10)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(11)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(12)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(13)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(14)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(15)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(16)).set(ItemStack.EMPTY);
									(_mac.getSlots().get(17)).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
								// Generic damage equal to zhuanshu * 10; for example, zhuanshu 3
								// deals 30.
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
										(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// hunpo is set from the maximum rather than reduced from its
									// current value. With zuida_hunpo 100 and zhuanshu 3 it
									// becomes 70 whatever it was before.
									_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
											- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
									_vars.markSyncDirty();
								}
								// The failure message is sent from the server side only, like the
								// success message.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("炼制失败"), false);
								{
									// The score reset matches the success branch, so the next run
									// starts unmarked either way.
									final String _scoreboardName = "中途加材料";
									final int _newScore = 0;
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective(_scoreboardName);
									if (_so == null)
										_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName),
												ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_newScore);
								}
							}
						}
					}
				}
				// Runs on every recipe-92 call after the resolution block, but only while the
				// marker is not 1, so the materials are taken at most once per run.
				if (getEntityScore("中途加材料", entity) != 1) { // 进度50-70之间检查中途加入的材料
					// All conditions are exact: progress from 50 to 70 inclusive, slots 3 and 7
					// each hold exactly 50 GUCAIYUANSHI, and slots 4, 5 and 6 each hold exactly 1
					// XING_BAN_DIAN_GU. A count of 49 or 51 in slot 3, or any other item, fails
					// the whole test and leaves the slots untouched.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _plrCldCrSltGUI51 && _plrCldCrSltGUI51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI51) ? _mCrSltGUI51.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& (getAmountInGUISlot(entity, 3)) == 50
									&& (((entity instanceof Player _plrCldCrSltGUI54 && _plrCldCrSltGUI54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI54) ? _mCrSltGUI54
											.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get()
											&& (getAmountInGUISlot(entity, 4)) == 1
											&& (((entity instanceof Player _plrCldCrSltGUI57 && _plrCldCrSltGUI57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI57)
													? _mCrSltGUI57.getSlots().get(5).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get()
											&& (getAmountInGUISlot(entity, 5)) == 1
											&& (((entity instanceof Player _plrCldCrSltGUI60 && _plrCldCrSltGUI60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI60)
													? _mCrSltGUI60.getSlots().get(6).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get()
											&& (getAmountInGUISlot(entity, 6)) == 1
											&& (((entity instanceof Player _plrCldCrSltGUI63 && _plrCldCrSltGUI63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI63)
													? _mCrSltGUI63.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
													&& (getAmountInGUISlot(entity, 7)) == 50)))))) {
						// 材料已加入，设置积分为1
						{
							final String _scoreboardName = "中途加材料";
							// A score of 1 switches off this block and the failure at 70, and lets
							// the roll at 100 take place.
							final int _newScore = 1;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_scoreboardName);
							if (_so == null)
								_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							// This write goes before the slot copies and clearing, so the run is
							// marked even when no input carries either enchantment.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_newScore);
						}
						// 如果输入槽3有本命蛊或炼蛊失败保留附魔,则复制到投放槽
						if ((((entity instanceof Player _plrCldCrSltGUI69 && _plrCldCrSltGUI69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI69) ? _mCrSltGUI69.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
										|| (((entity instanceof Player _plrCldCrSltGUI71 && _plrCldCrSltGUI71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI71) ? _mCrSltGUI71
												.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true) {
							// Each enchanted input is copied into the deposit slot ten places
							// higher (3 to 13 through 7 to 17), replacing whatever was there. It
							// then goes back to the player on failure instead of being lost when
							// slots 3-7 are cleared. getOrThrow throws if either enchantment id is
							// not registered.
							if ((entity instanceof Player player) && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
								// 复制输入槽中的材料,传入投放槽13
								ItemStack inputStack = (entity instanceof Player _plrCldCrSltGUI76 && _plrCldCrSltGUI76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI76) ? _mCrSltGUI76.getSlots().get(3).getItem()
										: ItemStack.EMPTY;
								// The copy keeps the stack's enchantments and components; only the
								// count is set afterwards.
								ItemStack tempStack = inputStack.copy();
								// Here the count is 50, the amount the material check required in
								// slot 3.
								tempStack.setCount(getAmountInGUISlot(entity, 3));
								(_mac.getSlots().get(13)).set(tempStack);
								// Syncs the new deposit slot before the input slots are cleared
								// below.
								player.containerMenu.broadcastChanges();
							}
						}
						// 如果输入槽4有本命蛊或炼蛊失败保留附魔,则复制到投放槽
						if ((((entity instanceof Player _plrCldCrSltGUI78 && _plrCldCrSltGUI78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI78) ? _mCrSltGUI78.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
										|| (((entity instanceof Player _plrCldCrSltGUI80 && _plrCldCrSltGUI80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI80) ? _mCrSltGUI80
												.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true) {
							// The count carried over is 1, as required for slot 4 by the material
							// check.
							if ((entity instanceof Player player) && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
								// 复制输入槽中的材料,传入投放槽14
								ItemStack inputStack = (entity instanceof Player _plrCldCrSltGUI85 && _plrCldCrSltGUI85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI85) ? _mCrSltGUI85.getSlots().get(4).getItem()
										: ItemStack.EMPTY;
								ItemStack tempStack = inputStack.copy();
								// The count is re-read from slot 4 rather than assumed, so the
								// copy mirrors the slot.
								tempStack.setCount(getAmountInGUISlot(entity, 4));
								(_mac.getSlots().get(14)).set(tempStack);
								player.containerMenu.broadcastChanges();
							}
						}
						// 如果输入槽5有本命蛊或炼蛊失败保留附魔,则复制到投放槽
						if ((((entity instanceof Player _plrCldCrSltGUI87 && _plrCldCrSltGUI87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI87) ? _mCrSltGUI87.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
										|| (((entity instanceof Player _plrCldCrSltGUI89 && _plrCldCrSltGUI89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI89) ? _mCrSltGUI89
												.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true) {
							// The count carried over is 1, as required for slot 5.
							if ((entity instanceof Player player) && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
								// 复制输入槽中的材料,传入投放槽15
								ItemStack inputStack = (entity instanceof Player _plrCldCrSltGUI94 && _plrCldCrSltGUI94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI94) ? _mCrSltGUI94.getSlots().get(5).getItem()
										: ItemStack.EMPTY;
								ItemStack tempStack = inputStack.copy();
								tempStack.setCount(getAmountInGUISlot(entity, 5));
								(_mac.getSlots().get(15)).set(tempStack);
								player.containerMenu.broadcastChanges();
							}
						}
						// 如果输入槽6有本命蛊或炼蛊失败保留附魔,则复制到投放槽
						if ((((entity instanceof Player _plrCldCrSltGUI96 && _plrCldCrSltGUI96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI96) ? _mCrSltGUI96.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
										|| (((entity instanceof Player _plrCldCrSltGUI98 && _plrCldCrSltGUI98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI98) ? _mCrSltGUI98
												.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true) {
							// The count carried over is 1, as required for slot 6.
							if ((entity instanceof Player player) && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
								// 复制输入槽中的材料,传入投放槽16
								ItemStack inputStack = (entity instanceof Player _plrCldCrSltGUI103 && _plrCldCrSltGUI103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI103) ? _mCrSltGUI103
										.getSlots().get(6).getItem() : ItemStack.EMPTY;
								ItemStack tempStack = inputStack.copy();
								tempStack.setCount(getAmountInGUISlot(entity, 6));
								(_mac.getSlots().get(16)).set(tempStack);
								player.containerMenu.broadcastChanges();
							}
						}
						// 如果输入槽7有本命蛊或炼蛊失败保留附魔,则复制到投放槽
						if ((((entity instanceof Player _plrCldCrSltGUI105 && _plrCldCrSltGUI105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI105) ? _mCrSltGUI105.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true
										|| (((entity instanceof Player _plrCldCrSltGUI107 && _plrCldCrSltGUI107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI107) ? _mCrSltGUI107
												.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true) {
							// The count carried over is 50, as required for slot 7.
							if ((entity instanceof Player player) && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
								// 复制输入槽中的材料,传入投放槽17
								ItemStack inputStack = (entity instanceof Player _plrCldCrSltGUI112 && _plrCldCrSltGUI112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCrSltGUI112) ? _mCrSltGUI112
										.getSlots().get(7).getItem() : ItemStack.EMPTY;
								ItemStack tempStack = inputStack.copy();
								tempStack.setCount(getAmountInGUISlot(entity, 7));
								(_mac.getSlots().get(17)).set(tempStack);
								player.containerMenu.broadcastChanges();
							}
						}
						// 清空输入槽3-7
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac) {
							(_mac.getSlots().get(3)).set(ItemStack.EMPTY);
							(_mac.getSlots().get(4)).set(ItemStack.EMPTY);
							(_mac.getSlots().get(5)).set(ItemStack.EMPTY);
							(_mac.getSlots().get(6)).set(ItemStack.EMPTY);
							(_mac.getSlots().get(7)).set(ItemStack.EMPTY);
							// Clearing slots 3-7 consumes the mid-run materials whether or not any
							// were copied into deposit slots.
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// This check comes after the material check, so materials supplied at exactly
				// progress 70 set the score to 1 first and avoid this failure. Progress rises one
				// step at a time, so a run without the materials reaches this test once, at 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) { // 进度到达70仍未加材料则失败
					// Same penalty as a failed roll: zhuanshu * 10 damage, then hunpo set from its
					// maximum.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					// Server-side message, matching the failure text at 100.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// A single pass over deposit slots 10-17, refunding and emptying each
						// slot, with the same result as the unrolled refund at 100.
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy is taken before the slot is emptied, because set(EMPTY)
							// replaces the stack the copy would otherwise be read from.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// One broadcast after the loop sends all eight cleared slots together.
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the marker so the next run must supply the materials again.
						final String _scoreboardName = "中途加材料";
						final int _newScore = 0;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_scoreboardName);
						if (_so == null)
							_so = _sc.addObjective(_scoreboardName, ObjectiveCriteria.DUMMY, Component.literal(_scoreboardName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_newScore);
					}
					{
						// Run state is cleared last, after damage, refund and score reset;
						// clearing LianGu makes the next call return at once.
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
	 * Reads an entity's score from the named objective. A missing objective counts as 0, so a
	 * world without the objective behaves as if no materials were added.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		// The lookup uses the same scoreboard-name key the writers use; getOrCreatePlayerScore
		// adds an entry for the entity if it has none.
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Returns the item count in a menu slot, or 0 when the entity is not a player or its open menu
	 * is not a MenuAccessor. An empty slot reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = (_menu.getSlots().get(sltid)).getItem();
			// The null test guards the read; a present stack returns its count as is.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

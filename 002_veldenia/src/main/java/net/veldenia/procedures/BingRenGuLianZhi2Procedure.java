/*
 * Runs one tick of a timed refinement for recipe 27 on an entity. Item work happens only when the
 * entity is a player whose open menu is a MenuAccessor. Shared state is the entity's
 * PLAYER_VARIABLES data plus a scoreboard objective used as the mid-add flag. While LianGu is set,
 * the timer lg_ke raises the progress LianGuJinDu. Between 50 and 70 a check on menu slots 3 and 4
 * can set the flag and move enchanted items into backup slots 10 to 17. At 70 without the flag the
 * run fails; at 100 with the flag a random roll picks success or failure. Both endings clear
 * progress, GuFang and LianGu, so later ticks skip the whole body.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and keeps no state of its own. The two private helpers return 0 where
 * the scoreboard objective or the menu is missing, so callers can compare their results directly.
 */
public class BingRenGuLianZhi2Procedure {
	/**
	 * 冰人蛊炼制的每tick流程：炼蛊开启时累加计时lg_ke，每满30 tick炼蛊进度加1。
	 * 进度在50到70之间若放入30个GUCAIYUANSHI与15个寒冰草，则记为已中途加材料；进度到70仍未加材料则炼制失败。
	 * 进度满100时按成功率判定：成功则在产出槽生成冰人蛊并消耗材料，失败则返还材料、造成伤害并把魂魄设为最大魂魄-转数*10。
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing. No variables, scores or slots are touched.
		if (entity == null)
			return;
		// LianGu gates the whole body. Both endings below set it false, so the flow runs again
		// only after something else sets it true.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is re-applied with a 10-tick duration on every server tick, so it stays
			// active while refining and lapses about 10 ticks after LianGu goes false. The two
			// false arguments make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The timer advances on every tick that LianGu is true, even when GuFang is not
				// 27. In that case nothing below reads or resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			} // 炼制计时，每tick加1
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 27) { // 蛊方为27时执行
				// 计时满30 tick时进度加1
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// The timer returns to 0 whenever it passes the threshold, so each
						// progress step needs a fresh run of lg_ke. The full 0→100 run therefore
						// takes 100 such runs.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The equality test relies on progress rising by exactly one per step, so 100 is
				// hit exactly rather than skipped.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) { // 进度达到100
					{
						// State is cleared before the outcome is decided, so this branch runs
						// once. Because progress is now 0, the later 50–70 and 70 checks in this
						// same tick do not fire.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					} // 尝试炼制（成功率受炼道流派与炼蛊成功率加成影响）
					// If the flag is not 1 at this point, the run ends with the reset above and no
					// item change, message or penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance = 0.8 + liupai_liandao·0.002 + LianGuChengGongLv·0.01. For
						// example, 50 and 5 give 0.8 + 0.1 + 0.05 = 0.95. Math.random() is in
						// [0,1), so any total of 1 or more always succeeds.
						if (Math.random() < (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) { // 成功：生成冰人蛊
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_REN_GU.get()).copy();
								// A single item is produced no matter how many materials were
								// used.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the changed slot contents to the client's view of the
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u6210\u529F")), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Refining skill grows by 2 only on a successful roll. A failure
								// leaves it unchanged.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{ // 重置中途加材料标记
								// Creates the dummy objective if it does not exist, then writes 0
								// for this entity's scoreboard name. The next run must set the
								// flag again during 50–70.
								final String _objid = "中途加材料";
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objid);
								if (_so == null)
									_so = _sc.addObjective(_objid, ObjectiveCriteria.DUMMY, Component.literal(_objid), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _dso = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_dso.set(0);
							} // 消耗所有材料
							// On success the backup slots 10–17 are consumed outright. Slots 2–7
							// were already cleared when their items were moved during the mid-add
							// step.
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
						} else { // 失败：返回所有材料
							if (entity instanceof Player _player) {
								// Each backup slot is returned as a copy with its count re-read
								// through getAmountInGUISlot. If there is no MenuAccessor, the
								// copy is of an empty stack with count 0.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots are cleared only after all eight copies were handed out.
							// Clearing first would return empty stacks.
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
							} // 惩罚：造成转数*10伤害，魂魄设为最大魂魄-转数*10
							// The penalty scales with zhuanshu. For example, zhuanshu 3 deals 30
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced. With zuida_hunpo 100 and zhuanshu 3
								// it becomes 70, whatever its previous value.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
							{ // 重置中途加材料标记
								final String _objid = "中途加材料";
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objid);
								if (_so == null)
									_so = _sc.addObjective(_objid, ObjectiveCriteria.DUMMY, Component.literal(_objid), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _dso = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_dso.set(0);
							}
						}
					}
				}
				// This block keeps testing every tick until the flag reads 1. After that it is
				// skipped, so the move-and-consume steps below happen at most once per run.
				if ((getEntityScore("中途加材料", entity) == 1 ? true : false) == false) { // 进度50-70之间中途加材料：需要30个GUCAIYUANSHI与15个寒冰草
					// Progress must be within 50–70 inclusive. The counts must match exactly: 30
					// GUCAIYUANSHI in slot 3 and 15 H_HAN_BING_CAO in slot 4. For example, 31 in
					// slot 3 fails the test and nothing happens.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 30 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem() && getAmountInGUISlot(entity, 4) == 15))) {
						{
							// Setting the flag to 1 is what lets the 100 branch roll and stops the
							// 70 check from failing the run.
							final String _objid = "中途加材料";
							final Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objid);
							if (_so == null)
								_so = _sc.addObjective(_objid, ObjectiveCriteria.DUMMY, Component.literal(_objid), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _dso = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_dso.set(1);
						}
						// 带本命蛊或炼蛊时保留附魔的物品复制到对应的后备槽（槽位+10）
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// An item in slot 2 carrying either enchantment at a non-zero level is
							// copied to slot 12, then slot 2 is emptied. The getOrThrow lookups
							// throw if either enchantment key is absent from the registry.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menus ? _menus.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								_menu.getSlots().get(12).set(_setstack);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3–7 use the same two-enchantment test. Each slot n maps to backup
						// slot n+10.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 3 is copied to 13 but not emptied here. It is cleared
							// unconditionally further down.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menus ? _menus.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 4 is copied to 14 and, like slot 3, left for the unconditional
							// clear below.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menus ? _menus.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 5 maps to 15 and is emptied immediately after the copy.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menus ? _menus.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 6 maps to 16 and is emptied immediately after the copy.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menus ? _menus.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 7 maps to 17 and is emptied immediately after the copy.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menus ? _menus.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// The two mid-add slots are consumed here. Slots 2 and 5 to 7 are emptied
						// only when their items were moved to a backup slot above.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Slots 3 and 4 are cleared whether or not they were also copied to 13
							// or 14. The required materials are therefore always used up once the
							// flag is set.
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// 进度到70仍未中途加材料，炼制失败
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && (getEntityScore("中途加材料", entity) == 1 ? true : false) == false) {
					// The failure at 70 uses the same penalty as a failed roll at 100. For
					// example, zhuanshu 2 deals 20 damage and sets hunpo to zuida_hunpo − 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10)); // 造成转数*10伤害，魂魄设为最大魂魄-转数*10
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// Each backup slot 10–17 is handed back as a full copy of its stack and then
					// emptied. The work is done one slot at a time, so every copy is taken before
					// its slot is cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{ // 重置中途加材料标记
						final String _objid = "中途加材料";
						final Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objid);
						if (_so == null)
							_so = _sc.addObjective(_objid, ObjectiveCriteria.DUMMY, Component.literal(_objid), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _dso = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_dso.set(0);
					}
					{ // 炼制失败，重置所有状态
						// Clears progress, recipe and LianGu together. The next tick then stops at
						// the LianGu gate, and the 70 condition cannot match again.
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
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * When the objective exists but this name has no score yet, getOrCreatePlayerScore adds an
	 * entry and its value is returned.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective so = _sc.getObjective(score);
		if (so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), so).get();
		return 0;
	}
	/**
	 * Returns the count in the given slot of the player's open MenuAccessor menu. It returns 0 for
	 * non-players, for other menu types, and for a null stack; an empty stack gives its own count.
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

/*
 * Advances one refining run for the entity each time it is called, while LianGu is true and GuFang
 * is 535. Each call refreshes a hidden LIAN_GU_ZHONG effect on the server and raises the lg_ke
 * counter, and every thirty counts add one point to LianGuJinDu. Two mid-run stages must be filled
 * from menu slots 0-7, one while progress is 20-40 and one while it is 50-70, or the run fails at
 * 40 or 70. The per-player scoreboard values "中途加材料1" and "中途加材料2" record whether each stage is
 * done. At 100 a random roll either puts the product in slot 9 or deals damage and hands back the
 * stacks kept in slots 10-17, and every change to the player variables is followed by
 * markSyncDirty.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members and keeps no state of its own; the run state lives in the entity's
 * PLAYER_VARIABLES data, the two stage scores and the slots of the open menu.
 */
public class ShiYunGuGuFang2Procedure {
	/**
	 * Each call is one step of the run: world supplies the damage-type and enchantment registries,
	 * and entity supplies the data, the scoreboard and the open menu. For a non-player every slot
	 * read returns ItemStack.EMPTY, so it can never pass stage one, which needs items in slots
	 * 3-7.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any data is read, since every later step calls
		// entity.getData.
		if (entity == null)
			return;
		// Nothing at all happens while LianGu is false, so clearing LianGu, as all three ending
		// paths do, is what stops the run.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0 and is neither ambient nor visible, so it
			// stays active only while calls keep renewing it; it is added only on the logical
			// server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call whatever GuFang holds; only the progress step below
				// resets it, and that step runs only for GuFang 535.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Any GuFang value other than 535 leaves lg_ke climbing with no progress and no
			// ending.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 535) {
				// every 30 ticks the refining progress advances by one
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20.0 >= 1.5) {
					{
						// lg_ke is raised before this test, so the step fires on the call where
						// lg_ke reaches 30 (30 / 20.0 = 1.5), and resetting it to 0 gives one
						// point per 30 calls; because progress grows by exactly one, it always
						// lands on the 40, 70 and 100 tests below.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The end test comes right after the progress step, so the call that lifts
				// LianGuJinDu to 100 also finishes the run.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The state is reset before the outcome is rolled; the later tests in this
						// same call reread the data, see progress 0 and skip, and the next call
						// stops at the LianGu test.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both stage scores must be 1; if either is not, the run just ends through the
					// reset above, with no product, damage or message. A missing objective counts
					// as 0 through getEntityScore.
					if (getEntityScore("中途加材料1", entity) == 1
							&& getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.2, plus 0.00025 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point; for example 400 and 10 give 0.2 + 0.1
						// + 0.1 = 0.4. Since Math.random is always below 1, a sum of 1 or more
						// always succeeds.
						if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product needs an open menu that exposes its slots; without one,
							// the message, the liupai_liandao gain and the score reset still
							// happen but no item is given.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
								// A new stack of one SHIYUNGU; setCount(1) fixes the count no
								// matter what the new stack starts with.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIYUNGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_access.getSlots().get(9).getItem().isEmpty())
									_access.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot writes to the client's view of
								// the menu.
								_player.containerMenu.broadcastChanges();
							}
							// Passing false to displayClientMessage sends a chat line rather than
							// action bar text, and only on the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 20 to liupai_liandao, which raises later
								// success chances by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both stage scores go back to 0, so the next run must fill both
								// stages again; the objective is created as a dummy integer
								// objective when it is absent.
								final String _objName = "中途加材料1";
								final int _objVal = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is stored under the entity's scoreboard name, so each
								// player has separate stage values.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_objVal);
							}
							{
								final String _objName = "中途加材料2";
								final int _objVal = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_objVal);
							}
							// On success the stacks kept in slots 10-17 are cleared without being
							// returned, and the product in slot 9 is left alone.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
								_access.getSlots().get(10).set(ItemStack.EMPTY);
								_access.getSlots().get(11).set(ItemStack.EMPTY);
								_access.getSlots().get(12).set(ItemStack.EMPTY);
								_access.getSlots().get(13).set(ItemStack.EMPTY);
								_access.getSlots().get(14).set(ItemStack.EMPTY);
								_access.getSlots().get(15).set(ItemStack.EMPTY);
								_access.getSlots().get(16).set(ItemStack.EMPTY);
								_access.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept items in slots 10-17 are handed back to the player
							if (entity instanceof Player _player) {
								// Each stack is copied from its slot and given that slot's current
								// count; with no menu accessor the copy is ItemStack.EMPTY.
								// giveItemToPlayer drops near the player whatever does not fit in
								// the inventory.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10-17 are cleared after the hand-back, so the returned items
							// are not left behind as duplicates.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
								_access.getSlots().get(10).set(ItemStack.EMPTY);
								_access.getSlots().get(11).set(ItemStack.EMPTY);
								_access.getSlots().get(12).set(ItemStack.EMPTY);
								_access.getSlots().get(13).set(ItemStack.EMPTY);
								_access.getSlots().get(14).set(ItemStack.EMPTY);
								_access.getSlots().get(15).set(ItemStack.EMPTY);
								_access.getSlots().get(16).set(ItemStack.EMPTY);
								_access.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Final failure deals zhuanshu × 1000 generic damage; zhuanshu 3 gives
							// 3000, one hundred times the zhuanshu × 10 dealt by the stage
							// failures at 40 and 70.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
							{
								// hunpo is overwritten, not reduced: it becomes zuida_hunpo minus
								// zhuanshu × 10, for example 500 − 3 × 10 = 470, whatever hunpo
								// held before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Resetting both scores here as well means either outcome leaves
								// both stages open for the next run.
								final String _objName = "中途加材料1";
								final int _objVal = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_objVal);
							}
							{
								final String _objName = "中途加材料2";
								final int _objVal = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_objVal);
							}
						}
					}
				}
				// first mid-refining material stage, accepted between progress 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1) {
					// Stage one needs slots 0-2 empty (air item, count 0), one JISHIGU in each of
					// slots 3 and 4, 5 SHIQUZHIZHONG in slot 5, 64 NILVHUA in slot 6 and 5
					// SHE_DU_5 in slot 7. Counts must match exactly, so 6 or 63 fail, and the
					// progress range is inclusive, so both 20 and 40 qualify.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
							&& (getAmountInGUISlot(entity, 0) == 0) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
							&& (getAmountInGUISlot(entity, 1) == 0) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
							&& (getAmountInGUISlot(entity, 2) == 0) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.JISHIGU.get()).getItem()
							&& (getAmountInGUISlot(entity, 3) == 1) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.JISHIGU.get()).getItem()
							&& (getAmountInGUISlot(entity, 4) == 1) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).getItem()
							&& (getAmountInGUISlot(entity, 5) == 5) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModBlocks.NILVHUA.get()).getItem()
							&& (getAmountInGUISlot(entity, 6) == 64) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.SHE_DU_5.get()).getItem()
							&& (getAmountInGUISlot(entity, 7) == 5)) {
						{
							// Setting the score to 1 first makes the outer test skip this stage on
							// every later call of the run.
							final String _objName = "中途加材料1";
							final int _objVal = 1;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_objVal);
						}
						// items bound to the player or marked to be kept are moved to slots 13-17
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							// Slot 3 is kept only if its stack carries veldenia:ben_ming_gu or
							// veldenia:lian_gu_shi_bao_liu at any level; the copy keeps the slot's
							// count and overwrites slot 13. The enchantment lookups throw if
							// either key is missing from the registry.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_access.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 4, copied into slot 14.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_access.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 5, copied into slot 15.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_access.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 6, copied into slot 16.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_access.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 7, copied into slot 17.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_access.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// The materials are consumed here. Only the enchanted copies in slots
						// 13-17 survive, and they come back only if the run fails.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
							// Slots 0-7 are emptied only after the keep copies have been taken
							// from slots 3-7; doing it in the other order would keep nothing.
							_access.getSlots().get(0).set(ItemStack.EMPTY);
							_access.getSlots().get(1).set(ItemStack.EMPTY);
							_access.getSlots().get(2).set(ItemStack.EMPTY);
							_access.getSlots().get(3).set(ItemStack.EMPTY);
							_access.getSlots().get(4).set(ItemStack.EMPTY);
							_access.getSlots().get(5).set(ItemStack.EMPTY);
							_access.getSlots().get(6).set(ItemStack.EMPTY);
							_access.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// second mid-refining material stage, accepted between progress 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1) {
					// Stage two needs exactly 64 SHIKEJUN, 64 ZHOUHUICAO and 64 ZHOUWENHUA in
					// slots 0-2 and slots 3-7 empty, while progress is 50 to 70 inclusive. No copy
					// of these materials goes to slots 10-17, so they are never returned.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).getItem()
							&& (getAmountInGUISlot(entity, 0) == 64) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModBlocks.ZHOUHUICAO.get()).getItem()
							&& (getAmountInGUISlot(entity, 1) == 64) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModBlocks.ZHOUWENHUA.get()).getItem()
							&& (getAmountInGUISlot(entity, 2) == 64) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
							&& (getAmountInGUISlot(entity, 3) == 0) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
							&& (getAmountInGUISlot(entity, 4) == 0) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
							&& (getAmountInGUISlot(entity, 5) == 0) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
							&& (getAmountInGUISlot(entity, 6) == 0) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access ? _access.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
							&& (getAmountInGUISlot(entity, 7) == 0)) {
						{
							// Once the score is 1, this stage is skipped for the rest of the run
							// and the progress 70 failure cannot fire.
							final String _objName = "中途加材料2";
							final int _objVal = 1;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_objVal);
						}
						// Consumes the stage two materials; nothing from slots 0-7 is kept.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _access) {
							_access.getSlots().get(0).set(ItemStack.EMPTY);
							_access.getSlots().get(1).set(ItemStack.EMPTY);
							_access.getSlots().get(2).set(ItemStack.EMPTY);
							_access.getSlots().get(3).set(ItemStack.EMPTY);
							_access.getSlots().get(4).set(ItemStack.EMPTY);
							_access.getSlots().get(5).set(ItemStack.EMPTY);
							_access.getSlots().get(6).set(ItemStack.EMPTY);
							_access.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This test runs after the stage one check in the same call, so materials placed
				// on the very call that reaches 40 still count; the run ends here only when 40 is
				// reached with stage one unfilled.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Stage failures deal zhuanshu × 10 generic damage, then set hunpo the same
					// way as the final failure.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the final failure path, this loop copies each stack with its own
					// count and clears each slot right after handing the stack back.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "中途加材料";
						final int _objVal = 0;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_objVal);
					}
					{
						// Clearing progress, GuFang and LianGu ends the run just as the progress
						// 100 path does, and the test for 70 below then sees 0 and skips.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// This is the same end as at 40, applied to stage two. The stacks kept in slots
				// 10-17 go back to the player.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Reached when progress hits 70 and stage two was never filled; the damage,
					// hunpo change, message, hand-back and reset follow the same order as at 40.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Slots 10-17 are handed back one by one, each slot emptied right after its
					// copy is given.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "中途加材料";
						final int _objVal = 0;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_objVal);
					}
					{
						// This reset ends the run, so the next call stops at the LianGu test.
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
	 * Returns the entity's value for the named objective, or 0 when the objective does not exist.
	 * getOrCreatePlayerScore adds an entry for the entity if it had none, so a read can create
	 * score data.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _objective = scoreboard.getObjective(score);
		if (_objective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Returns the stack count of one menu slot. It returns 0 when the entity is not a player or
	 * its open menu has no MenuAccessor, and also for an empty slot, since an empty stack counts
	 * 0. sltid must be a valid index into getSlots, or get throws.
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

/*
 * Advances one refining run each time execute is called for an entity whose LianGu flag is set.
 * Run state lives in the PLAYER_VARIABLES attachment (lg_ke, LianGuJinDu, GuFang, LianGu) and in
 * two per-player scoreboard objectives that record whether each mid-run material batch was handed
 * in. Only runs with GuFang equal to 365 advance: every 30 calls add one progress point, and the
 * open VeldeniaModMenus.MenuAccessor menu is read by slot index. Slots 0-7 take the two batches,
 * slots 10-17 hold items kept from the first batch, and slot 9 receives the product. Missing a
 * batch by progress 40 or 70, or losing the roll at 100, ends the run with damage, a hunpo reset
 * and the kept items returned; winning the roll at 100 gives one XIONG_TU_GU.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and no fields; every value that lasts between calls lives on the
 * entity's attachment or on the world scoreboard.
 */
public class XiongTuGuGuFang2Procedure {
	/**
	 * Does nothing for a null entity or when LianGu is false. The steps below run in a fixed order
	 * within one call: the completion check at 100 comes first, then the two batch checks, then
	 * the failure checks at 40 and 70.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect is reapplied on every call for 10 ticks at amplifier 0, with ambient and
			// visible both false, so it runs out unless calls keep coming. On the client side only
			// the effect is skipped; the counter below still advances.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is bumped on every call while LianGu holds, whatever GuFang is; it is only
				// read and reset inside the GuFang 365 branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1);
				_vars.markSyncDirty();
			}
			// Everything from here on applies only when GuFang equals exactly 365; with any other
			// value, progress is not touched by this method.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 365) {
				// lg_ke is compared after the increment above, so lg_ke / 20 >= 1.5 is first true
				// at lg_ke = 30: the 30th call resets it to 0 and adds one progress point.
				// Reaching 100 from a fresh start therefore takes 100 * 30 = 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = (double) 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1);
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because progress only grows by 1 at a time. The run state
				// is cleared before the scores are read, so LianGu is false on the next call
				// whichever way this ends.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (double) 0;
						_vars.GuFang = (double) 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both batch scores must read exactly 1; getEntityScore returns 0 for an
					// objective that does not exist yet. Math.random() in [0, 1) is then compared
					// with 0.2 + 0.00025 * liupai_liandao + 0.01 * LianGuChengGongLv. For example,
					// 400 and 10 give 0.2 + 0.1 + 0.1 = 0.4, a 40 percent chance, and any sum of 1
					// or more always succeeds.
					if ((getEntityScore("中途加材料1", entity) == 1) && (getEntityScore("中途加材料2", entity) == 1)) {
						// success chance grows with the refining path points and the success rate bonus
						if (Math.random() < 0.2 + (0.00025 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + (0.01 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv)) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh stack of exactly one result item. It is placed only when
								// the entity is a player with a MenuAccessor menu open, though the
								// path points and score resets below apply either way.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.XIONG_TU_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents to the client.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide()) {
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							}
							{
								// Each success adds 20 refining path points, which raises the
								// chance term by 20 * 0.00025 = 0.005 for later runs.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20);
								_vars.markSyncDirty();
							}
							{
								// Both batch scores go back to 0, so the next run must hand in
								// both batches again. A missing objective is first created as a
								// dummy integer objective whose display name is its own name.
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _obj = _sco.getObjective("中途加材料1");
								if (_obj == null)
									_obj = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _obj = _sco.getObjective("中途加材料2");
								if (_obj == null)
									_obj = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							// Slots 10-17 are emptied without being returned, so the items kept
							// from the first batch are consumed by a successful run.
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
							// on failure the kept items in slots 10-17 are handed back to the player
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is copied with its current count and given
								// to the player; ItemHandlerHelper puts it in the inventory or
								// drops it when it does not fit. The slots are emptied only
								// afterwards, so each copy has to happen before the clear.
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying comes after all eight copies have been handed out; moving
							// this block above them would return nothing.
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
							// Failure at 100 deals 1000 generic damage per zhuanshu point, for
							// example 3000 at zhuanshu 3. That is a hundred times the 10 per point
							// dealt at the 40 and 70 checkpoints.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (1000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
							{
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 100 - 30 =
								// 70, however much was left before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide()) {
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							}
							{
								// Both scores are reset after a failed roll as after a success, so
								// batches handed in during this run do not count toward the next
								// one.
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _obj = _sco.getObjective("中途加材料1");
								if (_obj == null)
									_obj = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _obj = _sco.getObjective("中途加材料2");
								if (_obj == null)
									_obj = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
						}
					}
				}
				// first mid-refining material batch, accepted at progress 20-40
				if (getEntityScore("中途加材料1", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
						&& (entity instanceof Player _slotPlayer0 && _slotPlayer0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
						&& (entity instanceof Player _slotPlayer1 && _slotPlayer1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0
						&& (entity instanceof Player _slotPlayer2 && _slotPlayer2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
						&& (entity instanceof Player _slotPlayer3 && _slotPlayer3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU_4.get() && getAmountInGUISlot(entity, 3) == 1
						&& (entity instanceof Player _slotPlayer4 && _slotPlayer4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.BLACK_BANNER.asItem() && getAmountInGUISlot(entity, 4) == 16
						&& (entity instanceof Player _slotPlayer5 && _slotPlayer5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WAN_SHOUWANGXIONGPI.get() && getAmountInGUISlot(entity, 5) == 10
						&& (entity instanceof Player _slotPlayer6 && _slotPlayer6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WAN_SHOUWANGXIONGPI.get() && getAmountInGUISlot(entity, 6) == 10
						&& (entity instanceof Player _slotPlayer7 && _slotPlayer7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WAN_SHOUWANGXIONGPI.get() && getAmountInGUISlot(entity, 7) == 10) {
					{
						// Reached only when the first score is not yet 1, progress is within 20-40
						// inclusive, and slots 0-7 match exactly: slots 0-2 empty, slot 3 one
						// YU_XIONG_GU_4, slot 4 sixteen black banners, and slots 5-7 ten
						// WAN_SHOUWANGXIONGPI each. Counts use ==, so 17 banners or 11 of a kind
						// are refused. Without a player holding a MenuAccessor menu, every slot
						// reads as empty with count 0, so the item tests fail and the batch is
						// never accepted.
						Entity _ent = entity;
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _obj = _sco.getObjective("中途加材料1");
						if (_obj == null)
							_obj = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
					}
					// enchanted gu in slots 3-7 are kept in slots 13-17
					if (((((entity instanceof Player _slotPlayer7 && _slotPlayer7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1)
							|| (((((entity instanceof Player _slotPlayer8 && _slotPlayer8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						// A slot counts as kept when its stack carries either the ben_ming_gu or
						// the lian_gu_shi_bao_liu enchantment at any nonzero level; getOrThrow
						// throws if either key is absent from the enchantment registry. Slot n is
						// copied with its full count into slot n + 10, replacing whatever that
						// slot held, before slots 0-7 are cleared.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _slotPlayer9 && _slotPlayer9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 4 goes to slot 14 under the same rule; a stack with neither enchantment
					// is simply lost when slots 0-7 are cleared below.
					if (((((entity instanceof Player _slotPlayer9 && _slotPlayer9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1)
							|| (((((entity instanceof Player _slotPlayer10 && _slotPlayer10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _slotPlayer11 && _slotPlayer11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5 maps to slot 15. Slots 5-7 hold the same item, but each is tested and
					// copied on its own, so any subset of them can be kept.
					if (((((entity instanceof Player _slotPlayer11 && _slotPlayer11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1)
							|| (((((entity instanceof Player _slotPlayer12 && _slotPlayer12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _slotPlayer13 && _slotPlayer13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 6 maps to slot 16 by the same test.
					if (((((entity instanceof Player _slotPlayer13 && _slotPlayer13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1)
							|| (((((entity instanceof Player _slotPlayer14 && _slotPlayer14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _slotPlayer15 && _slotPlayer15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7 maps to slot 17, the last of the kept slots 10-17 that every failure
					// path reads back.
					if (((((entity instanceof Player _slotPlayer15 && _slotPlayer15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1)
							|| (((((entity instanceof Player _slotPlayer16 && _slotPlayer16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _slotPlayer17 && _slotPlayer17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clearing slots 0-7 must follow the enchantment checks above, which read
					// these slots. The submitted batch is consumed whether or not anything was
					// kept.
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
				}
				// second mid-refining material batch, accepted at progress 50-70
				if (getEntityScore("中途加材料2", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& (entity instanceof Player _slotPlayer16 && _slotPlayer16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
						&& (entity instanceof Player _slotPlayer17 && _slotPlayer17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64
						&& (entity instanceof Player _slotPlayer18 && _slotPlayer18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64
						&& (entity instanceof Player _slotPlayer19 && _slotPlayer19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _slotPlayer20 && _slotPlayer20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player _slotPlayer21 && _slotPlayer21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _slotPlayer22 && _slotPlayer22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _slotPlayer23 && _slotPlayer23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
					{
						// Reached only when the second score is not yet 1, progress is within
						// 50-70 inclusive, slots 0-2 each hold exactly 64 GUCAIYUANSHI and slots
						// 3-7 are empty. Nothing from this batch is kept; slots 0-7 are cleared
						// right after the score is set to 1.
						Entity _ent = entity;
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _obj = _sco.getObjective("中途加材料2");
						if (_obj == null)
							_obj = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
					}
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
				}
				// Checked after the batch step in the same call, so a first batch handed in while
				// progress is exactly 40 counts before this test. Progress stays at 40 for 30
				// calls, but the reset below clears LianGu, so this fires at most once per run.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40) {
					if (getEntityScore("中途加材料1", entity) != 1) {
						// Missing a checkpoint costs 10 generic damage per zhuanshu point, for
						// example 30 at zhuanshu 3. hunpo is set the same way as after a failed
						// final roll.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
						}
						// Here each of slots 10-17 is handed back as a whole-stack copy and
						// emptied within the same loop step, rather than in two separate passes.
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
							Scoreboard _sco = _ent.level().getScoreboard();
							Objective _obj = _sco.getObjective("中途加材料");
							if (_obj == null)
								_obj = _sco.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
						}
						{
							// Clearing LianGu stops all further work in execute until something
							// sets it again; GuFang and progress restart from 0.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = (double) 0;
							_vars.GuFang = (double) 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// The same checkpoint applies to the second batch at progress 70, so a run that
				// passed 40 can still end here.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) {
					if (getEntityScore("中途加材料2", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
						}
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
							Scoreboard _sco = _ent.level().getScoreboard();
							Objective _obj = _sco.getObjective("中途加材料");
							if (_obj == null)
								_obj = _sco.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = (double) 0;
							_vars.GuFang = (double) 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, keyed by its scoreboard name. A missing
	 * objective gives 0 without creating it. For an existing objective with no entry for this
	 * holder, getOrCreatePlayerScore adds the entry and it reads 0.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sco = _ent.level().getScoreboard();
		Objective _obj = _sco.getObjective(score);
		if (_obj != null)
			return _sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).get();
		return 0;
	}

	/**
	 * Returns the count in the given slot of the player's open MenuAccessor menu, or 0 for a
	 * non-player, another kind of menu or a null stack. An empty stack also reads 0, which the
	 * batch checks rely on for empty slots. An index past the menu's slot list makes List.get
	 * throw.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack retval = _menu.getSlots().get(sltid).getItem();
			if (retval != null)
				return retval.getCount();
		}
		return 0;
	}
}

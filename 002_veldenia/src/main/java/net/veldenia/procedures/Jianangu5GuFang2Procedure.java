/*
 * Runs one step of a staged crafting run for a player whose LianGu flag is set and whose GuFang
 * value is 620. It works through per-player attachment data, two scoreboard objectives and the
 * numbered slots of an open MenuAccessor menu. Each call renews an effect and advances a counter
 * that converts into progress, LianGuJinDu. At set progress ranges it checks slots 0–7 for two
 * required material layouts, records each as a score of 1, and moves marked items into slots
 * 13–17. A missing layout at progress 40 or 70 ends the run with damage, a hunpo reset and a
 * refund of slots 10–17; reaching 100 with both scores set rolls for a product in slot 9.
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
 * Holds only static members: execute does the work, and the two private helpers read scoreboard
 * and slot values for it.
 */
public class Jianangu5GuFang2Procedure {
	/**
	 * Expects a level whose registries hold the generic damage type and the two enchantments used
	 * below, and an entity that carries PLAYER_VARIABLES data. Slot reads and writes happen only
	 * when the entity is a Player with an open MenuAccessor menu. Otherwise slot reads yield empty
	 * stacks or 0 and slot writes are skipped, while variable changes, damage and scores still
	 * apply.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything hangs on LianGu; when it is false this call changes nothing at all.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0 with both flags false. It is added again on
			// every call while LianGu stays true, so it stops being renewed once the end or
			// failure paths below clear LianGu.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call while LianGu is true, even when GuFang is not
				// 620.
				VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				old_vars.lg_ke = (old_vars.lg_ke + 1);
				// Each write to the player variables in this method is followed by markSyncDirty
				// on the same object.
				old_vars.markSyncDirty();
			}
			// Only the value 620 enters this recipe's logic. The condition is read once, so
			// clearing GuFang inside the block does not stop the later checks in this same call.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 620) {
				// Once lg_ke divided by 20 reaches 1.5, the counter restarts and progress rises by
				// one. Each progress point therefore costs the same number of calls, whatever the
				// slots hold.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Restarting lg_ke at 0 makes the count for the next progress point begin
						// from scratch.
						old_vars.lg_ke = 0;
						// Progress moves by exactly one point per step, so the exact-value checks
						// at 40, 70 and 100 below are always reached rather than jumped over.
						old_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						old_vars.markSyncDirty();
					}
				}
				// Completion is checked before the checkpoint blocks. Because it sets LianGuJinDu
				// to 0, none of the later tests (20–40, 50–70, 40, 70) can match on the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is reset before the outcome is decided. A run that reaches
						// 100 therefore ends whatever follows, including when a checkpoint score
						// is missing and neither branch below runs.
						VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						old_vars.LianGuJinDu = 0;
						old_vars.GuFang = 0;
						// With LianGu false, later calls skip all processing, including the effect
						// and the lg_ke counter.
						old_vars.LianGu = false;
						old_vars.markSyncDirty();
					}
					// Both checkpoint scores must equal 1, and getEntityScore yields 0 when an
					// objective does not exist yet. A player who skipped a checkpoint but still
					// reached 100 gets no product, no refund and no penalty.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.2, plus 0.00025 per point of liupai_liandao,
						// plus 0.01 per point of LianGuChengGongLv. For example, 400 and 10 give
						// 0.2 + 0.1 + 0.1 = 0.4. Any total of 1 or more always succeeds, because
						// Math.random stays below 1.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is placed only when a MenuAccessor menu is open. Without
							// one, the roll still counts as a success, with its message, bonus and
							// score reset, but no item is given.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.ANJIANGU_5.get()).copy();
								_setstack.setCount(1);
								if (_mx.getSlots().get(9).getItem().isEmpty())
									_mx.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the new slot contents of the open menu to
								// the client.
								_player.containerMenu.broadcastChanges();
							}
							// The isClientSide test limits the message to the server-side call.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// A success adds 20 to liupai_liandao, which raises the chance of
								// later runs by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								old_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								old_vars.markSyncDirty();
							}
							{
								// Both checkpoint scores return to 0, so the next run must supply
								// its mid-run materials again.
								final String _objName = "中途加材料1";
								final int _score = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Scores are keyed by the entity's scoreboard name through
								// forNameOnly, the same key getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_score);
							}
							{
								final String _objName = "中途加材料2";
								final int _score = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_score);
							}
							// Slots 10–17 hold items kept back at the first checkpoint. A success
							// consumes them by clearing them without giving anything back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
								_mx.getSlots().get(10).set(ItemStack.EMPTY);
								_mx.getSlots().get(11).set(ItemStack.EMPTY);
								_mx.getSlots().get(12).set(ItemStack.EMPTY);
								_mx.getSlots().get(13).set(ItemStack.EMPTY);
								_mx.getSlots().get(14).set(ItemStack.EMPTY);
								_mx.getSlots().get(15).set(ItemStack.EMPTY);
								_mx.getSlots().get(16).set(ItemStack.EMPTY);
								_mx.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// The roll failed. Each of slots 10–17 is copied with its current
							// count and handed to the player, one slot per block. The copies must
							// be made before the clearing block below, or the player would receive
							// empty stacks.
							if (entity instanceof Player _player) {
								// Without a MenuAccessor menu the source is ItemStack.EMPTY, and
								// getAmountInGUISlot returns 0 for the count.
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing runs only after all eight slots have been copied and given.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
								_mx.getSlots().get(10).set(ItemStack.EMPTY);
								_mx.getSlots().get(11).set(ItemStack.EMPTY);
								_mx.getSlots().get(12).set(ItemStack.EMPTY);
								_mx.getSlots().get(13).set(ItemStack.EMPTY);
								_mx.getSlots().get(14).set(ItemStack.EMPTY);
								_mx.getSlots().get(15).set(ItemStack.EMPTY);
								_mx.getSlots().get(16).set(ItemStack.EMPTY);
								_mx.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu × 1000 of the generic type, for example
							// 2000 for zhuanshu 2. The checkpoint failures below deal only
							// zhuanshu × 10.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced. With zuida_hunpo 100 and zhuanshu 2
								// it becomes 100 − 20 = 80, whatever its earlier value.
								old_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								old_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Scores are reset as on the success path, so the next run starts
								// with both checkpoints unpassed.
								final String _objName = "中途加材料1";
								final int _score = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_score);
							}
							{
								final String _objName = "中途加材料2";
								final int _score = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_score);
							}
						}
					}
				}
				// First checkpoint. It runs only while its score is not yet 1 and progress lies
				// between 20 and 40 inclusive, so once passed it cannot fire again in this run.
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// The nested "false ||" terms reduce to a plain AND of eight slot tests.
						// Slots 0–2 must be empty (air with count 0), slot 3 must hold exactly 64
						// GUCAIYUANSHI, slots 4 and 5 one FEN_JIAN_GU each, and slots 6 and 7 one
						// DIEYINGGU each. A stack of 63, or of 2 where 1 is needed, fails the
						// whole test.
						if ((false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU.get() && getAmountInGUISlot(entity, 4) == 1) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU.get() && getAmountInGUISlot(entity, 5) == 1) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIEYINGGU.get() && getAmountInGUISlot(entity, 6) == 1) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIEYINGGU.get() && getAmountInGUISlot(entity, 7) == 1)))))))))) {
							{
								// A score of 1 marks this checkpoint as passed. It blocks re-entry
								// above, skips the failure at progress 40, and is one of the two
								// values required at 100.
								final String _objName = "中途加材料1";
								final int _score = 1;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_score);
							}
							// Each of slots 3–7 is tested for either of two enchantments at any
							// level other than 0. A match copies that stack with its count into
							// the slot ten higher (3 to 13, through 7 to 17) before the inputs are
							// cleared. The registry lookups throw if either enchantment key is
							// absent.
							if (((false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) || (false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx)) {
								// The source menu is bound again as _mxSrc because _mx is already
								// bound by the condition; both come from the same player's
								// containerMenu.
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mxSrc ? _mxSrc.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								// The copy replaces whatever slot 13 already held.
								_mx.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Same enchantment test as for slot 3, here moving slot 4 into slot
							// 14.
							if (((false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) || (false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx)) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mxSrc ? _mxSrc.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_mx.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Same test for slot 5, which moves into slot 15.
							if (((false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) || (false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx)) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mxSrc ? _mxSrc.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_mx.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Same test for slot 6, which moves into slot 16.
							if (((false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) || (false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx)) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mxSrc ? _mxSrc.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_mx.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Same test for slot 7, which moves into slot 17.
							if (((false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) || (false || ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx)) {
								ItemStack _setstack = (entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mxSrc ? _mxSrc.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_mx.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Slots 0–7 are cleared whether or not anything was kept, so unmarked
							// inputs are consumed here. Kept items survive only in slots 13–17.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
								_mx.getSlots().get(0).set(ItemStack.EMPTY);
								_mx.getSlots().get(1).set(ItemStack.EMPTY);
								_mx.getSlots().get(2).set(ItemStack.EMPTY);
								_mx.getSlots().get(3).set(ItemStack.EMPTY);
								_mx.getSlots().get(4).set(ItemStack.EMPTY);
								_mx.getSlots().get(5).set(ItemStack.EMPTY);
								_mx.getSlots().get(6).set(ItemStack.EMPTY);
								_mx.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Second checkpoint, for progress 50 to 70 inclusive. Slots 0–2 must each hold
				// exactly 64 GUCAIYUANSHI and slots 3–7 must be empty. Unlike the first
				// checkpoint, no items are kept back.
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						if ((false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && (false
								|| ((entity instanceof Player _playerSlotIdItem && _playerSlotIdItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))))))))) {
							{
								// A score of 1 here suppresses the failure at 70 and supplies the
								// second value the check at 100 needs.
								final String _objName = "中途加材料2";
								final int _score = 1;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_score);
							}
							// All eight input slots are emptied, which consumes the 3 × 64 = 192
							// GUCAIYUANSHI.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
								_mx.getSlots().get(0).set(ItemStack.EMPTY);
								_mx.getSlots().get(1).set(ItemStack.EMPTY);
								_mx.getSlots().get(2).set(ItemStack.EMPTY);
								_mx.getSlots().get(3).set(ItemStack.EMPTY);
								_mx.getSlots().get(4).set(ItemStack.EMPTY);
								_mx.getSlots().get(5).set(ItemStack.EMPTY);
								_mx.getSlots().get(6).set(ItemStack.EMPTY);
								_mx.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// The first window closes at exactly 40. This test runs after the checkpoint
				// block, so a correct layout present on the call that reaches 40 still counts.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					if (!(getEntityScore("中途加材料1", entity) == 1)) {
						// The checkpoint penalty is zhuanshu × 10 damage, for example 20 for
						// zhuanshu 2. hunpo is then set to zuida_hunpo − zhuanshu × 10, as on the
						// final failure.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							old_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							old_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						{
							final String _objName = "中途加材料";
							final int _score = 0;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_score);
						}
						// Items kept back in slots 10–17 go back to the player. Each slot is
						// copied and given before it is emptied, one slot at a time.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// The loop covers slots 10 to 17 inclusive: the eight slots the
							// product path and the final failure also clear.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Clearing LianGu ends the run. lg_ke is not reset here, so it keeps
							// its count until the next progress step.
							VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							old_vars.LianGuJinDu = 0;
							old_vars.GuFang = 0;
							old_vars.LianGu = false;
							old_vars.markSyncDirty();
						}
					}
				}
				// The second window closes at exactly 70, in the same order as at 40: the
				// checkpoint block above has already had its chance on this call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// A miss here repeats the progress-40 failure: ×10 damage, hunpo reset,
					// message, refund of slots 10–17 and cleared run state.
					if (!(getEntityScore("中途加材料2", entity) == 1)) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							old_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							old_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						{
							final String _objName = "中途加材料";
							final int _score = 0;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_score);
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
							VeldeniaModVariables.PlayerVariables old_vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							old_vars.LianGuJinDu = 0;
							old_vars.GuFang = 0;
							old_vars.LianGu = false;
							old_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's integer score, keyed by its scoreboard name. It returns 0 when the
	 * objective does not exist, so a missing objective counts the same as a score of 0. For an
	 * existing objective, getOrCreatePlayerScore adds an entry for the entity if it has none.
	 */
	private static int getEntityScore(String scoreName, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(scoreName);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or the menu is another type. sltid must be a valid index into
	 * getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
			// An empty slot yields an empty stack, whose count is 0.
			ItemStack stack = _mx.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

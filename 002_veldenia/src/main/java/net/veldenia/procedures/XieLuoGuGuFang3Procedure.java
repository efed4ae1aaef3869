/*
 * Advances one step of a per-player refining run and settles its outcome, using the player data
 * attachment and a scoreboard objective as shared state. Each call while LianGu is set refreshes a
 * short effect and bumps the lg_ke counter, and when GuFang is 349 that counter drives
 * LianGuJinDu, the progress value, up by one per threshold. Between progress 50 and 70 a fixed set
 * of materials in menu slots 3-7 can be consumed, which flags the run with a score of 1 and copies
 * enchanted stacks to slots 13-17. At 100 a flagged run rolls for success. Both ends reset
 * progress, GuFang, LianGu and the score.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers read a
 * scoreboard value and a menu slot count for it.
 */
public class XieLuoGuGuFang3Procedure {
	/**
	 * Meant to be called repeatedly for the same player, one step per call. Menu, inventory and
	 * message steps are guarded by Player checks, so for other entities only the attachment data,
	 * damage and scores change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before any getData call, which needs a live entity.
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Ten ticks at amplifier 0, not ambient and not visible. The effect is re-added on
			// each call on the server side, so it only persists while calls keep coming and LianGu
			// stays set.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts up on every call with LianGu set, even when GuFang is not 349, and
				// on both logical sides; markSyncDirty flags the changed data for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 349.0) {
				// Example: if lg_ke is a floating-point field, 30 calls give 30 / 20 = 1.5 and one
				// step of progress is made; with integer division 40 calls would be needed, since
				// 30 / 20 would be 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// lg_ke restarts at 0 so each further step of progress needs a full count
						// again. At one step per threshold, a run needs 100 thresholds to reach
						// 100.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress moves here in steps of one, so the exact test at 100 is reached rather
				// than passed over.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The run state is cleared before the roll, so both outcomes end the run.
						// Setting progress to 0 also keeps the 50-70 and 70 checks further down
						// from matching in this same call.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run flagged by the mid-way step gets a roll. An unflagged run at 100
					// has already been reset above, with no item, message or penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. Example: 50 and 5 give 0.7 + 0.05 + 0.05
						// = 0.8. Once the two bonuses add up to 0.3 or more, Math.random is always
						// below the sum and success is certain.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _moa) {
								{
									// Slot 9 takes one result item only when it is empty.
									// Otherwise ItemHandlerHelper puts the item in the player's
									// inventory, dropping it if there is no room.
									final int _idx = 9;
									final ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_LUO_GU.get()).copy();
									_setstack.setCount(1);
									if (_moa.getSlots().get(_idx).getItem().isEmpty())
										_moa.getSlots().get(_idx).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// Pushes the slot change to the client so the open screen shows
								// the result.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// for later runs by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							// The objective is created if absent so the score can always be
							// written. Resetting it to 0 means the next run must add the mid-way
							// materials again.
							Entity target = entity;
							final Scoreboard _sc = target.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(target.getScoreboardName()), _so);
							_sco.set(0);
							// On success the stacks held in slots 10-17 are cleared here without
							// being handed back.
							if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _moa) {
								{
									_moa.getSlots().get(10).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(11).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(12).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(13).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(14).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(15).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(16).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(17).set(ItemStack.EMPTY);
								}
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failed refinement: hand back the kept materials before clearing them
							if (entity instanceof Player _player) {
								// The stack is copied and its count taken from the live slot
								// before the slots are cleared below, since reading after clearing
								// would yield nothing. An empty slot produces an empty stack.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after every hand-back, so no stack is both
							// returned and left in the menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _moa) {
								{
									_moa.getSlots().get(10).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(11).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(12).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(13).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(14).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(15).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(16).set(ItemStack.EMPTY);
								}
								{
									_moa.getSlots().get(17).set(ItemStack.EMPTY);
								}
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu * 10. Example: zhuanshu 3 deals 30
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum rather than reduced from its
								// current value. Example: zuida_hunpo 100 and zhuanshu 3 set hunpo
								// to 70, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							// Clears the flag so the next run starts unflagged.
							Entity target = entity;
							final Scoreboard _sc = target.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(target.getScoreboardName()), _so);
							_sco.set(0);
						}
					}
				}
				// The score is read again here, after any reset at 100. That reset also set
				// progress to 0, so the range test inside fails in that call. The material test
				// needs exact counts: 60 in slots 3 and 4 (59 or 61 fails), exactly one
				// XIE_WANG_GU in each of slots 5 and 6, and slot 7 empty, checked as the air item
				// with a count of 0.
				if (getEntityScore("中途加材料", entity) != 1) {
					// Mid-refinement materials must be added while progress is between 50 and 70
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && ((true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) && (true == (60 == getAmountInGUISlot(entity, 3))))
							&& ((true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (true == (60 == getAmountInGUISlot(entity, 4)))) && (true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_WANG_GU.get()) && (true == (1 == getAmountInGUISlot(entity, 5)))))
							&& ((true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_WANG_GU.get()) && (true == (1 == getAmountInGUISlot(entity, 6)))) && (true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (true == (0 == getAmountInGUISlot(entity, 7))))))) {
						{
							// Setting the score to 1 makes the check at 207 fail from the next
							// call on, so the materials are taken at most once per run.
							Entity target = entity;
							final Scoreboard _sc = target.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(target.getScoreboardName()), _so);
							_sco.set(1);
						}
						// Items enchanted to be preserved are moved to the keep slots 13-17
						if (((true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
								|| (true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) && entity instanceof Player _player
								&& _player.containerMenu instanceof MenuAccessor _moa) {
							// A level above 0 of either enchantment qualifies; getOrThrow fails if
							// that key is not in the enchantment registry. The copy keeps the full
							// count and replaces whatever slot 13 held. Slots 4 to 7 follow the
							// same pattern into 14 to 17.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moaa ? _moaa.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_moa.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
								|| (true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) && entity instanceof Player _player
								&& _player.containerMenu instanceof MenuAccessor _moa) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moaa ? _moaa.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_moa.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
								|| (true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) && entity instanceof Player _player
								&& _player.containerMenu instanceof MenuAccessor _moa) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moaa ? _moaa.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_moa.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
								|| (true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) && entity instanceof Player _player
								&& _player.containerMenu instanceof MenuAccessor _moa) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moaa ? _moaa.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_moa.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || true == ((entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moa
								? _moa.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _moa) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _moaa ? _moaa.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_moa.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Slots 3-7 are emptied whether or not their stacks were kept, so the
						// inputs are consumed either way. This runs after all the copies, which
						// read these slots.
						if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _moa) {
							{
								_moa.getSlots().get(3).set(ItemStack.EMPTY);
							}
							{
								_moa.getSlots().get(4).set(ItemStack.EMPTY);
							}
							{
								_moa.getSlots().get(5).set(ItemStack.EMPTY);
							}
							{
								_moa.getSlots().get(6).set(ItemStack.EMPTY);
							}
							{
								_moa.getSlots().get(7).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// A run that reaches exactly 70 without the mid-way materials fails at once.
				// As with the roll at 100, the stacks kept in slots 10-17 go back to the
				// player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This runs after the mid-way block, so materials that complete the set at
					// progress exactly 70 flag the run in time to avoid it. Damage and hunpo use
					// the same zhuanshu * 10 formula as the failed roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _mx) {
						// Each slot's stack is given back at its own count, with no override, and
						// the slot is cleared right after. Empty slots yield empty copies.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					// Resets the flag the same way the roll at 100 does.
					Entity target = entity;
					final Scoreboard _sc = target.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(target.getScoreboardName()), _so);
					_sco.set(0);
					{
						// Progress, GuFang and LianGu are cleared last. From the next call on the
						// outer LianGu check fails and no step runs.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. When it does exist, getOrCreatePlayerScore adds
	 * an entry for the entity's scoreboard name if it has none, which reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		final Scoreboard _sc = entity.level().getScoreboard();
		final Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns 0 unless the entity is a player whose open menu is a MenuAccessor. The slot index
	 * must be within that menu's slot list, or get fails.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _moa) {
			ItemStack stack = _moa.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

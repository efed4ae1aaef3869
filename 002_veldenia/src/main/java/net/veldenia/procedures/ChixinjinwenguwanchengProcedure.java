/*
 * Runs one step of a timed Gu refinement for one player on each call, with its state spread over
 * the player-variables attachment, the world scoreboard and the slots of the open MenuAccessor
 * menu. While the LianGu flag is set, each call counts lg_ke up. For GuFang 239, each full lg_ke
 * period also becomes one point of LianGuJinDu progress. Two mid-way material sets must be placed
 * in slots 0–7: one while progress is 20–40 and one while it is 50–70. Each accepted set is
 * consumed and recorded as a scoreboard score of 1. Missing a set by progress 40 or 70, or losing
 * the random roll at 100, damages the player, resets hunpo and hands back the stacks kept in slots
 * 10–17; a won roll puts the product in slot 9.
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

public class ChixinjinwenguwanchengProcedure
{
	/**
	 * Expects to be called repeatedly, one step per call; world supplies the damage type and
	 * enchantment registries, and entity carries everything else. A null entity or a false LianGu
	 * makes the call do nothing. A non-player, or a player without a MenuAccessor menu, still
	 * gains progress but can never pass the slot checks, because every slot then reads as EMPTY
	 * with count 0.
	 */
	public static void execute(LevelAccessor world, Entity entity)
	{
		if (entity == null)
			return;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true)
		{
			// The effect is re-added on every call with a 10-tick duration, no ambient flag and no
			// particles. It runs out about half a second after calls stop, which is how it tracks
			// an active refinement.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke rises on every call while LianGu is set, even when GuFang is not 239, so other
			// recipes only accumulate this counter.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only GuFang 239 has progress, mid-way and outcome logic in this method.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang) == 239)
			{
				// The period is set by lg_ke / 20 >= 1.5. If lg_ke is an integer type the division
				// truncates, so the test first holds at lg_ke 40 (40 / 20 = 2). For a floating
				// type it holds at 30 (30 / 20 = 1.5). Resetting lg_ke to 0 starts the next
				// period, so progress rises by at most one per call.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The flag, recipe and progress are cleared before the outcome is decided, so this
				// branch runs once and the range checks later in this call see progress 0. If
				// either mid-way score is not 1 here, the run ends with no product, refund or
				// penalty, and both scores keep their values.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. With liupai_liandao 200 and
						// LianGuChengGongLv 10 it is 0.4 + 0.1 + 0.1 = 0.6. Math.random() returns
						// values in [0, 1), so any total of 1 or more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Nothing is placed if the open
								// menu is not a MenuAccessor.
								ItemStack _stktoremove = new ItemStack((VeldeniaModItems.CHIXINJINWEIGU.get())).copy();
								// One product item is made whatever the kept Gu or the roll's
								// margin.
								_stktoremove.setCount(1);
								if (_mmeA.getSlots().get(9).getItem().isEmpty())
									_mmeA.getSlots().get(9).set(_stktoremove);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								// broadcastChanges sends the slot edit to the client's copy of the
								// menu; without it the client would not show the new item right
								// away.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the server side, and the false
							// argument puts it in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							// Each success adds 8 to liupai_liandao, which raises the chance of
							// later rolls by 8 × 0.0005 = 0.004.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Zeroes the player's score in the objective named here, first
								// creating it as a dummy integer objective if the scoreboard lacks
								// it. The score is keyed by the entity's scoreboard name, not by
								// the attachment.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the next objective name.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the enchanted Gu set aside in slots 10–17 are cleared
							// without being handed back, so they are used up along with the
							// recipe.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
								_mmeA.getSlots().get(10).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(11).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(12).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(13).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(14).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(15).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(16).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failed: hand back whatever was kept in slots 10-17
							if (entity instanceof Player _player) {
								// Each hand-back copies the slot's stack and takes its count from
								// getAmountInGUISlot. With no MenuAccessor open, the copied stack
								// is EMPTY with count 0.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10–17 are cleared only after all eight copies are handed out,
							// so the returned stacks do not also stay in the menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
								_mmeA.getSlots().get(10).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(11).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(12).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(13).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(14).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(15).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(16).set(ItemStack.EMPTY);
								_mmeA.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is 10 per zhuanshu point, and hunpo is set from
							// zuida_hunpo rather than lowered from its current value. With
							// zhuanshu 3 and zuida_hunpo 100, the player takes 30 damage and hunpo
							// becomes 70, whatever it was before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							// Like the success message, this is shown only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The same two objective resets as on the success path, so the
								// scores are zeroed whether the roll is won or lost.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material: slots 0-2 empty, one of each required Gu in slots 3-7
				if (!(getEntityScore("中途加材料1", entity) == 1) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) >= 20 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) <= 40)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0
										&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(3).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.FEN_SHEN_GU.get()
										&& getAmountInGUISlot(entity, 3) == 1)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.HUO_GU.get()
								&& getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.T_TIE_PI_GU.get()
										&& getAmountInGUISlot(entity, 5) == 1)
										&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
												&& getAmountInGUISlot(entity, 6) == 1)
												&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()
														&& getAmountInGUISlot(entity, 7) == 1)
														? 1
														: 0) == 1) {
					{
						// Records the accepted set as a score of 1 in the objective named here,
						// adding the objective first if it is absent. This is written before the
						// kept stacks are copied and slots 0–7 are cleared.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Gu carrying either enchantment are kept aside in slots 13-17 instead of being consumed
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
						// The copy is taken before slots 0–7 are emptied below, so the kept stack
						// survives the clear. Slot 3 maps to 13, and each later slot likewise maps
						// to itself plus 10. lookupOrThrow and getOrThrow in the condition throw
						// if either enchantment id is not registered.
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA2 ? _mmeA2.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_mmeA.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
						// Same keep-aside for slot 4 into slot 14. Any earlier content of slot 14
						// is overwritten, not merged.
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA2 ? _mmeA2.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_mmeA.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
						// Same keep-aside for slot 5 into slot 15.
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA2 ? _mmeA2.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_mmeA.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
						// Same keep-aside for slot 6 into slot 16.
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA2 ? _mmeA2.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_mmeA.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
						// Same keep-aside for slot 7 into slot 17.
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA2 ? _mmeA2.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_mmeA.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Clearing slots 0–7 consumes the five Gu. The enchanted ones live on only as
					// the copies now in slots 13–17, which failure hands back and success
					// consumes.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
						_mmeA.getSlots().get(0).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(1).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(2).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(3).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(4).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(5).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(6).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-way material: full stacks of GUCAIYUANSHI in slots 0-2, slots 3-7 empty
				if (!(getEntityScore("中途加材料2", entity) == 1)
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) >= 50 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) <= 70)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64
										&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(3).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
										&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 4) == 0
												&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 5) == 0)
												&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 6) == 0
														&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA ? _mmeA.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 7) == 0)
														? 1
														: 0) == 1) {
					{
						// Records the second accepted set as a score of 1 in the objective named
						// here, creating it if absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Consumes all three stacks, 3 × 64 = 192 items, in one step. The match needed
					// exactly 64 in each of slots 0–2, so a slot holding 63 rejects the set and
					// nothing is taken.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
						_mmeA.getSlots().get(0).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(1).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(2).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(3).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(4).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(5).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(6).set(ItemStack.EMPTY);
						_mmeA.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This check runs after the 20–40 range check, so a set accepted in the same call
				// still avoids failure. Progress turns 40 inside a call and this test fires in
				// that same call, so the first set must be accepted no later than the call that
				// brings progress to 40.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Hands back every stack in slots 10–17 at its full count, emptying each slot
					// right after its copy is given.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Zeroes the player's score in the objective named here, creating it as a
						// dummy integer objective if absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Clearing LianGu ends the refinement, so later calls return before touching
					// lg_ke again. The stacks kept in slots 10–17 go back to the player.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					// GuFang is cleared along with LianGu, so a new run needs both set again
					// before this method does anything beyond the null check.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The same failure for the second set at progress 70. As at 40, the 50–70
				// acceptance check runs earlier in the call, so a set placed by the call that
				// brings progress to 70 still counts.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Same hand-back of slots 10–17 as the progress-40 failure.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Zeroes the player's score in the objective named here, creating it if
						// absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Ends the run: the next call returns at the LianGu check, leaving lg_ke as it
					// was.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore is used even
	 * for reading, so a player with no entry gets a new 0 entry, and a read can add to the
	 * scoreboard.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in menu slot sltid. It returns 0 when the entity is not a player,
	 * when the open menu is not a MenuAccessor, or when the slot is empty. The material checks
	 * pair this count with the AIR item test to require truly empty slots.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmeA) {
			ItemStack _stk = _mmeA.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

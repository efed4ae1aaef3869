/*
 * Drives one refining session for recipe 604, one call at a time, keeping its state between calls
 * in the entity's PLAYER_VARIABLES attachment and in two scoreboard objectives. Every call while
 * LianGu is set raises lg_ke, and once lg_ke passes a threshold it becomes one step of LianGuJinDu
 * progress. Progress 20–40 and 50–70 are windows in which exact sets of materials in menu slots
 * 0–7 are consumed and a score flag is set, while slots 10–17 hold stacks kept back for refund.
 * Reaching 40 or 70 without the matching flag ends the session as a failure, and reaching 100 with
 * both flags rolls for the product. The two private helpers read scores and slot counts, and
 * return 0 when the objective or menu is absent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WuzhuannilianguGuFang2Procedure {
	/**
	 * Does nothing unless LianGu is set. Menu work needs a Player whose open container is a
	 * VeldeniaModMenus.MenuAccessor. For other entities, the slot reads come back empty or 0, so
	 * no material check can pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is dropped here, before any attachment is read through it.
		if (entity == null)
			return;
		// LianGu is the session-active flag. Every ending path below clears it: success, failure,
		// and reaching 100 without both flags. Calls after that do nothing until something sets it
		// again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks, with ambient and particles off. It is applied only on the
			// server, while the counter and checks that follow run on whichever side calls this.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is raised before the recipe check, so it grows on every active call
				// whatever GuFang holds. Only the progress step below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All progress, window and ending logic applies only to recipe 604. With any other
			// GuFang value, a call only keeps the effect up and raises lg_ke.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 604) {
				// The threshold depends on lg_ke's numeric type. As a double, 30 calls give 30/20
				// = 1.5, which triggers the step. As an int, 30/20 truncates to 1, so the step
				// waits for 40/20 = 2. Either way, one step of progress takes a fixed run of
				// calls.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// lg_ke is reset to 0 rather than reduced, so this method raises progress
						// by at most one per call. LianGuJinDu therefore passes through every
						// integer, and the ==40, ==70 and ==100 checks below are never jumped
						// over.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion at 100 is checked before the material windows and before the failure
				// checks at 40 and 70. It zeroes LianGuJinDu first, so those later checks see 0 in
				// this same call and none of them fire.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The session ends here whatever follows. If either flag is missing, there
						// is no product, refund, damage or message, and stacks left in slots 10–17
						// stay where they are.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-session flags must read 1. getEntityScore returns 0 for an
					// objective that does not exist, so a flag that was never written fails this
					// test.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.2, plus 0.00025 per point of liupai_liandao,
						// plus 0.01 per point of LianGuChengGongLv. For example, 400 and 10 give
						// 0.2 + 0.1 + 0.1 = 0.4. Math.random() is below 1, so a sum of 1 or more
						// always succeeds.
						if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. With no MenuAccessor open,
								// nothing is produced, but the reward and score resets below still
								// happen.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NILIAN_GU.get()).copy();
									_setstack.setCount(1);
									if (mat.getSlots().get(9).getItem().isEmpty())
										mat.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges sends the slot edit to the client's copy of
									// the menu.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20 to liupai_liandao, which raises the chance
								// on later rolls by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both flags are zeroed on success, so the next session has to
								// match both windows again. The objective is created if it is
								// missing so that the score can be written.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// The kept-back stacks in slots 10–17 are wiped without refund on
							// success, so they are used up along with the materials.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
								mat.getSlots().get(10).set(ItemStack.EMPTY);
								mat.getSlots().get(11).set(ItemStack.EMPTY);
								mat.getSlots().get(12).set(ItemStack.EMPTY);
								mat.getSlots().get(13).set(ItemStack.EMPTY);
								mat.getSlots().get(14).set(ItemStack.EMPTY);
								mat.getSlots().get(15).set(ItemStack.EMPTY);
								mat.getSlots().get(16).set(ItemStack.EMPTY);
								mat.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, slots 10–17 are refunded one by one. Each refund is a
							// copy of the slot's stack, with its count read back through
							// getAmountInGUISlot. Without a MenuAccessor, the copy is of an empty
							// stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The refund copies are made before this wipe. Wiping first would lose
							// the kept-back stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
								mat.getSlots().get(10).set(ItemStack.EMPTY);
								mat.getSlots().get(11).set(ItemStack.EMPTY);
								mat.getSlots().get(12).set(ItemStack.EMPTY);
								mat.getSlots().get(13).set(ItemStack.EMPTY);
								mat.getSlots().get(14).set(ItemStack.EMPTY);
								mat.getSlots().get(15).set(ItemStack.EMPTY);
								mat.getSlots().get(16).set(ItemStack.EMPTY);
								mat.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure at 100 deals zhuanshu × 1000 generic damage; zhuanshu 2
							// gives 2000. That is a hundred times the zhuanshu × 10 dealt by the
							// failures at 40 and 70.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
							{
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 2, hunpo
								// becomes 80 whatever it held before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flags are also reset on failure, so both outcomes of the
								// roll leave them at 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The first window runs only while its flag is unset. Matching also wipes slots
				// 0–7, so the same materials cannot match twice.
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// Window one is progress 20–40 inclusive. Slots 0–2 must be empty, and slots
					// 3–7 must hold exactly one FANRAN_GU, one FANRAN_GU, one GUITU, five RONGHUO
					// and ten ZHENMU. Counts must be exact, so six RONGHUO fails just as four
					// does. Empty is tested as an AIR item with count 0. Without a MenuAccessor
					// every read is empty and 0, so the slot 3 test fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40)
							&& ((entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 0) == 0)
									&& ((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 1) == 0)
											&& ((entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 2) == 0)
													&& ((entity instanceof Player _plrCldCheck62 && _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRAN_GU.get()
															&& getAmountInGUISlot(entity, 3) == 1)
															&& ((entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRAN_GU.get()
																	&& getAmountInGUISlot(entity, 4) == 1)
																	&& ((entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUITU.get()
																			&& getAmountInGUISlot(entity, 5) == 1)
																			&& ((entity instanceof Player _plrCldCheck71 && _plrCldCheck71.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.RONGHUO.get()
																					&& getAmountInGUISlot(entity, 6) == 5)
																					&& ((entity instanceof Player _plrCldCheck74 && _plrCldCheck74.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHENMU.get()
																							&& getAmountInGUISlot(entity, 7) == 10)) {
						{
							// The 1 written here is what the completion roll and the failure check
							// at progress 40 read back.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack in slot 3 that carries the ben_ming_gu or the
						// lian_gu_shi_bao_liu enchantment at a non-zero level is saved before the
						// inputs are wiped. Slots 3–7 map to 13–17 (slot + 10), overwriting
						// whatever those slots hold.
						if (((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrCldCheck80 && _plrCldCheck80.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
								// The saved stack is a copy, with its count set to the source
								// slot's count, so item, count and enchantments carry over
								// unchanged.
								ItemStack _setstack = (entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								mat.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck85 && _plrCldCheck85.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrCldCheck87 && _plrCldCheck87.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck90 && _plrCldCheck90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								mat.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck92 && _plrCldCheck92.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrCldCheck94 && _plrCldCheck94.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck97 && _plrCldCheck97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								mat.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck99 && _plrCldCheck99.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrCldCheck101 && _plrCldCheck101.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck104 && _plrCldCheck104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								mat.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck106 && _plrCldCheck106.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrCldCheck108 && _plrCldCheck108.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck111 && _plrCldCheck111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								mat.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Wiping slots 0–7 consumes the materials. It comes after the copies into
						// 13–17 so that the enchanted stacks are read before they are removed.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
							mat.getSlots().get(0).set(ItemStack.EMPTY);
							mat.getSlots().get(1).set(ItemStack.EMPTY);
							mat.getSlots().get(2).set(ItemStack.EMPTY);
							mat.getSlots().get(3).set(ItemStack.EMPTY);
							mat.getSlots().get(4).set(ItemStack.EMPTY);
							mat.getSlots().get(5).set(ItemStack.EMPTY);
							mat.getSlots().get(6).set(ItemStack.EMPTY);
							mat.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// The second window is checked independently of the first and likewise runs only
				// while its flag is unset.
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					// Window two is progress 50–70 inclusive. Slots 0–2 must each hold exactly 64
					// GUCAIYUANSHI, 192 in all, and slots 3–7 must be empty. Nothing from this
					// window is saved into slots 10–17.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
							&& ((entity instanceof Player _plrCldCheck120 && _plrCldCheck120.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 0) == 64)
									&& ((entity instanceof Player _plrCldCheck123 && _plrCldCheck123.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
											&& getAmountInGUISlot(entity, 1) == 64)
											&& ((entity instanceof Player _plrCldCheck126 && _plrCldCheck126.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
													&& getAmountInGUISlot(entity, 2) == 64)
													&& ((entity instanceof Player _plrCldCheck129 && _plrCldCheck129.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
															&& getAmountInGUISlot(entity, 3) == 0)
															&& ((entity instanceof Player _plrCldCheck132 && _plrCldCheck132.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																	&& getAmountInGUISlot(entity, 4) == 0)
																	&& ((entity instanceof Player _plrCldCheck135 && _plrCldCheck135.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																			&& getAmountInGUISlot(entity, 5) == 0)
																			&& ((entity instanceof Player _plrCldCheck138 && _plrCldCheck138.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																					&& getAmountInGUISlot(entity, 6) == 0)
																					&& ((entity instanceof Player _plrCldCheck141 && _plrCldCheck141.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																							&& getAmountInGUISlot(entity, 7) == 0)) {
						{
							// Sets the second flag, which the completion roll and the failure
							// check at 70 read.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Wiping slots 0–7 consumes the three stacks.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
							mat.getSlots().get(0).set(ItemStack.EMPTY);
							mat.getSlots().get(1).set(ItemStack.EMPTY);
							mat.getSlots().get(2).set(ItemStack.EMPTY);
							mat.getSlots().get(3).set(ItemStack.EMPTY);
							mat.getSlots().get(4).set(ItemStack.EMPTY);
							mat.getSlots().get(5).set(ItemStack.EMPTY);
							mat.getSlots().get(6).set(ItemStack.EMPTY);
							mat.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This check comes after window one in the same call, so materials that match on
				// the call where progress first reaches 40 still set the flag in time. If the flag
				// is still unset on that call, the session fails, which makes 40 the last point at
				// which window one can match.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Mid-session failure deals zhuanshu × 10 generic damage, so zhuanshu 3 gives
					// 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10–17 is refunded as a full copy and then emptied in the same
					// pass, so each kept-back stack is handed back once.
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing the session here means that progress reads 0 at the check for
						// 70 later in this call, so only one failure can happen per call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Mirrors the failure at 40 for window two. Because it runs after that window in
				// the same call, 70 is the last progress value at which the three stacks can still
				// be added.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the session the same way as the failure at 40.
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
	 * Reads the entity's score on the named objective, keyed by its scoreboard name, the same
	 * holder the writes above use. A missing objective gives 0, which the callers treat as an
	 * unset flag. When the objective exists, a score entry is created for the entity if it had
	 * none.
	 */
	private static int getEntityScore(String _value, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(_value);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count of a menu slot. It returns 0 when the entity is not a Player or the
	 * open menu is not a MenuAccessor. An empty stack also counts 0, which is why the window
	 * checks pair this with the AIR test to mean an empty slot.
	 */
	private static int getAmountInGUISlot(Entity player, int sltid) {
		if (player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat) {
			ItemStack stack = mat.getSlots().get(sltid).getItem();
			// A null stack also falls through to 0.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}

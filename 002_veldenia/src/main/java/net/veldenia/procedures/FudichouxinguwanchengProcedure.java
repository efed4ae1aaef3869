/*
 * Advances a per-player refining run and settles how it ends. While the LianGu flag is set, each
 * call reapplies a short effect and counts the call in lg_ke. When GuFang is 220, every 30 counted
 * calls become one point of LianGuJinDu. Two mid-run additions are matched against slots 0-7 of
 * the open menu inside the progress windows 20-40 and 50-70, and the objectives 中途加材料1 and 中途加材料2
 * record whether each was made. Missing an addition by progress 40 or 70 fails the run, and
 * reaching 100 with both recorded rolls for success; player data is re-read through getData at
 * every step, so writes earlier in a call affect the checks later in it.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members and keeps no fields; all state lives in the entity's PLAYER_VARIABLES
 * attachment, the level scoreboard and the player's open menu, so each call starts from whatever
 * those hold.
 */
public class FudichouxinguwanchengProcedure {
	/**
	 * Meant to be called repeatedly for one entity, with each call moving progress by at most one
	 * point. The world argument supplies the damage type on failure and the enchantment registry
	 * used by the enchantment checks.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true. Each of the three ending paths below clears
		// LianGu, GuFang and LianGuJinDu together, so later calls return here until something sets
		// LianGu again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 with amplifier 0, is not ambient and hides its particles. It is
			// renewed on every call while LianGu holds, so it only stays active while calls keep
			// coming, and it is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call, even when GuFang is not 220, because only the
				// progress branch below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Progress is gated on GuFang being exactly 220.0. With any other value LianGuJinDu
			// stays where it is while lg_ke keeps counting.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 220.0) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. Starting from 0, the 30th call resets it
				// and adds one point, so going from 0 to 100 takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because LianGuJinDu only moves in steps of 1.0 from 0.0 in
				// this method. Resetting it to 0 at once also keeps the window and failure checks
				// later in this same call from matching.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-run additions must be recorded. If either score is not 1, the run
					// just ends with the state above cleared: there is no roll, no message and no
					// slot change.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 100 and 10 give 0.4 +
						// 0.05 + 0.1 = 0.55. Once the sum reaches 1, every roll succeeds, since
						// Math.random() is below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. If the menu is not open, no item is
							// placed, but the message, the liupai_liandao gain and the flag resets
							// below still happen.
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.FUDICHOUXINGU.get()).copy();
								_setstack.setCount(1);
								if (_mea.getSlots().get(9).getItem().isEmpty())
									_mea.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
								_plrCldSlt.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later rolls by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8.0;
								_vars.markSyncDirty();
							}
							{
								// Creates the objective as a dummy integer objective if it does
								// not exist yet, then writes 0 under this entity's scoreboard
								// name, so the next run starts with no additions recorded. The
								// same create-then-set pattern is used for every score write
								// below.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the materials held in slots 10-17 are consumed: they are
							// cleared without being given back.
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								_mea.getSlots().get(10).set(ItemStack.EMPTY);
								_mea.getSlots().get(11).set(ItemStack.EMPTY);
								_mea.getSlots().get(12).set(ItemStack.EMPTY);
								_mea.getSlots().get(13).set(ItemStack.EMPTY);
								_mea.getSlots().get(14).set(ItemStack.EMPTY);
								_mea.getSlots().get(15).set(ItemStack.EMPTY);
								_mea.getSlots().get(16).set(ItemStack.EMPTY);
								_mea.getSlots().get(17).set(ItemStack.EMPTY);
								_plrCldSlt.containerMenu.broadcastChanges();
							}
						} else {
							// hand the items held in slots 10-17 back to the player
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								// The copy takes its count from getAmountInGUISlot on the same
								// slot. Each stack is handed over here before the slots are
								// cleared further down, so the order must stay give-then-clear or
								// the copies would be empty.
								ItemStack _setstack = _mea.getSlots().get(10).getItem().copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
							}
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								ItemStack _setstack = _mea.getSlots().get(11).getItem().copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
							}
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								ItemStack _setstack = _mea.getSlots().get(12).getItem().copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
							}
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								ItemStack _setstack = _mea.getSlots().get(13).getItem().copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
							}
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								ItemStack _setstack = _mea.getSlots().get(14).getItem().copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
							}
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								ItemStack _setstack = _mea.getSlots().get(15).getItem().copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
							}
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								ItemStack _setstack = _mea.getSlots().get(16).getItem().copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
							}
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								ItemStack _setstack = _mea.getSlots().get(17).getItem().copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_plrCldSlt, _setstack);
							}
							// Runs only after all eight gives above, since clearing first would
							// leave nothing to copy.
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								_mea.getSlots().get(10).set(ItemStack.EMPTY);
								_mea.getSlots().get(11).set(ItemStack.EMPTY);
								_mea.getSlots().get(12).set(ItemStack.EMPTY);
								_mea.getSlots().get(13).set(ItemStack.EMPTY);
								_mea.getSlots().get(14).set(ItemStack.EMPTY);
								_mea.getSlots().get(15).set(ItemStack.EMPTY);
								_mea.getSlots().get(16).set(ItemStack.EMPTY);
								_mea.getSlots().get(17).set(ItemStack.EMPTY);
								_plrCldSlt.containerMenu.broadcastChanges();
							}
							// A failed roll costs zhuanshu × 10 generic damage; with zhuanshu 3
							// that is 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
							{
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value. With zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70
								// whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both addition scores are set back to 0, so the next run has to
								// add its materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The first addition is accepted only once per run: after its score is 1 this
				// block is skipped. It runs before the progress-40 failure check below, so
				// materials added in the call that reaches exactly 40 still count.
				if (getEntityScore("中途加材料1", entity) != 1) {
					// Inclusive window from 20 to 40, tested on the progress value updated earlier
					// in this call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20.0
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40.0) {
						// Requires slots 0-2 to be empty, slot 3 to hold exactly one QIANG_QU_GU,
						// slots 4 and 5 one QIANGLIAN_GU_3 each, and slots 6 and 7 one
						// HUILIAN_GU_3 each. Without a MenuAccessor menu open, every slot reads as
						// ItemStack.EMPTY with count 0, so the slot 3 test fails and nothing
						// changes.
						if (((entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea
										? _mea.getSlots().get(0).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(1).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(2).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(3).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANG_QU_GU.get()
										&& getAmountInGUISlot(entity, 3) == 1)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU_3.get()
										&& getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(5).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU_3.get()
										&& getAmountInGUISlot(entity, 5) == 1)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_3.get()
										&& getAmountInGUISlot(entity, 6) == 1)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(7).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_3.get()
										&& getAmountInGUISlot(entity, 7) == 1)) {
							{
								// Records the first addition. Both the success roll at progress
								// 100 and the progress-40 failure check read this score.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// gu carrying either enchantment are moved from slots 3-7 into slots 13-17
							if (((entity instanceof Player _plrCldItem
									&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
									|| ((entity instanceof Player _plrCldItem
											&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(3).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
								// Copies slot 3's stack, with its count, into slot 13 before slot
								// 3 is cleared below. A gu without either enchantment is cleared
								// with the rest and not kept anywhere.
								if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
									ItemStack _setstack = _mea.getSlots().get(3).getItem().copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_mea.getSlots().get(13).set(_setstack);
									_plrCldSlt.containerMenu.broadcastChanges();
								}
							}
							// Same test for slot 4, whose match goes to slot 14; each of slots 3-7
							// maps to the slot ten higher. The enchantment holders are looked up
							// by key on every test, and getOrThrow throws if a key is not in the
							// world's enchantment registry.
							if (((entity instanceof Player _plrCldItem
									&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
									|| ((entity instanceof Player _plrCldItem
											&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(4).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
								if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
									ItemStack _setstack = _mea.getSlots().get(4).getItem().copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_mea.getSlots().get(14).set(_setstack);
									_plrCldSlt.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrCldItem
									&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
									|| ((entity instanceof Player _plrCldItem
											&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(5).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
								if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
									ItemStack _setstack = _mea.getSlots().get(5).getItem().copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_mea.getSlots().get(15).set(_setstack);
									_plrCldSlt.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrCldItem
									&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
									|| ((entity instanceof Player _plrCldItem
											&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(6).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
								if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
									ItemStack _setstack = _mea.getSlots().get(6).getItem().copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_mea.getSlots().get(16).set(_setstack);
									_plrCldSlt.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrCldItem
									&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
									|| ((entity instanceof Player _plrCldItem
											&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																	ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
								if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
									ItemStack _setstack = _mea.getSlots().get(7).getItem().copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_mea.getSlots().get(17).set(_setstack);
									_plrCldSlt.containerMenu.broadcastChanges();
								}
							}
							// Empties slots 0-7 only after the enchanted gu have been copied out,
							// since clearing first would make those copies empty.
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								_mea.getSlots().get(0).set(ItemStack.EMPTY);
								_mea.getSlots().get(1).set(ItemStack.EMPTY);
								_mea.getSlots().get(2).set(ItemStack.EMPTY);
								_mea.getSlots().get(3).set(ItemStack.EMPTY);
								_mea.getSlots().get(4).set(ItemStack.EMPTY);
								_mea.getSlots().get(5).set(ItemStack.EMPTY);
								_mea.getSlots().get(6).set(ItemStack.EMPTY);
								_mea.getSlots().get(7).set(ItemStack.EMPTY);
								_plrCldSlt.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// The second addition is skipped once its score is 1. It is checked before the
				// progress-70 failure check in the same call, so adding at exactly 70 still
				// counts.
				if (getEntityScore("中途加材料2", entity) != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50.0
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70.0) {
						// Requires slots 0, 1 and 2 to each hold exactly 64 GUCAIYUANSHI, 192 in
						// all, and slots 3-7 to be empty. A stack of 63, or a count above 64,
						// fails the match.
						if (((entity instanceof Player _plrCldItem
								&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea
										? _mea.getSlots().get(0).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(1).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(2).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(3).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(5).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plrCldItem
										&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea ? _mea.getSlots().get(7).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)) {
							{
								// Records the second addition. Both the roll at progress 100 and
								// the progress-70 failure check read this score.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// All three stacks are consumed, and nothing from this addition is
							// kept in slots 10-17.
							if (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
								_mea.getSlots().get(0).set(ItemStack.EMPTY);
								_mea.getSlots().get(1).set(ItemStack.EMPTY);
								_mea.getSlots().get(2).set(ItemStack.EMPTY);
								_mea.getSlots().get(3).set(ItemStack.EMPTY);
								_mea.getSlots().get(4).set(ItemStack.EMPTY);
								_mea.getSlots().get(5).set(ItemStack.EMPTY);
								_mea.getSlots().get(6).set(ItemStack.EMPTY);
								_mea.getSlots().get(7).set(ItemStack.EMPTY);
								_plrCldSlt.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Fails the run when progress sits at exactly 40 without the first addition
				// recorded. Progress rises one point at a time and is checked in the same call, so
				// a run cannot pass 40 without this test seeing it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40.0 && getEntityScore("中途加材料1", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu × 10 damage, and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10-17 one at a time. Each stack is copied with its own count,
					// given to the player, and then its slot is emptied.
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run. With LianGu false the next call stops at the first check,
						// and the progress-70 check later in this call sees 0 and does not match.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Fails the run at exactly 70 without the second addition recorded, with the same
				// damage, hunpo change, message and slot return as at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clears the run state in the same way as the other two endings.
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
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * An objective that was never created therefore reads the same as a score of 0, which the != 1
	 * checks treat as not yet added.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player, when the open menu is not a MenuAccessor, or when the slot holds
	 * null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mea) {
			// sltid is used as a direct index into getSlots(), so the open menu needs at least
			// sltid + 1 slots; the callers here pass values from 0 to 17.
			ItemStack _stk = _mea.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

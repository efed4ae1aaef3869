/*
 * Advances one step of a timed process kept in the entity's PLAYER_VARIABLES attachment, and uses
 * it to drive an open menu's slots and a per-player scoreboard objective. Each call while LianGu
 * is set raises the lg_ke counter, and when GuFang is 171 that counter turns into LianGuJinDu
 * progress points. Between 50 and 70 points, an exact set of materials in slots 3 to 7 writes 1 to
 * the 中途加材料 objective and moves enchanted stacks into slots 13 to 17. Reaching 70 without that
 * score ends the run as a failure. At 100 points a random roll either puts the product in slot 9
 * or returns slots 10 to 17 with a penalty, and the two helpers at the end read scores and slot
 * counts with 0 as their fallback.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class QiangquguwanchengProcedure {
	/**
	 * Progress moves by one lg_ke step per call, so this must be called again and again for a run
	 * to finish; a null entity returns at once. When the open menu is not a
	 * VeldeniaModMenus.MenuAccessor, slot reads give ItemStack.EMPTY and slot writes are skipped,
	 * but the attachment fields and the scoreboard still change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below needs LianGu to be true. Both end-of-run paths set it to false, so
		// later calls do nothing, not even the effect or the lg_ke increment.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with ambient and visible both false, so no
			// particles show. It is added again on each call while LianGu holds, and only on the
			// logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke rises on every call while LianGu is true, whatever GuFang holds; only the
			// GuFang 171 branch below turns it into progress and resets it.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// All progress, completion and failure handling below runs only when GuFang equals
			// 171; with any other value lg_ke keeps climbing and nothing else happens here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 171) {
				// The quotient is compared with 1.5, so the threshold depends on lg_ke's type. If
				// it is a double, 30 calls give 30/20 = 1.5 and pass. If it is an int, 30/20
				// truncates to 1 and fails, so 40 calls are needed.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					// Each threshold crossing adds one progress point, and lg_ke goes back to 0 so
					// the next point needs another full interval.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Exactly 100 is tested, which is why the point above must be added first.
				// LianGuJinDu, GuFang and LianGu are reset before the outcome, so the run ends
				// whether or not the score check passes. With LianGuJinDu now 0, the 50-70
				// material check and the 70 failure check further down cannot fire in this same
				// call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The outcome roll happens only when the 中途加材料 score is 1. Otherwise the run
					// just ends with the reset above, with no item, message or penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7, plus 0.001 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 50 and 5 give 0.7 + 0.05
						// + 0.05 = 0.8. A sum of 1 or more passes every time, because
						// Math.random() stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. No item is placed unless the
								// open menu is a MenuAccessor.
								ItemStack copiedStack = new ItemStack(VeldeniaModItems.QIANG_QU_GU.get()).copy();
								copiedStack.setCount(1);
								if (accessor.getSlots().get(9).getItem().isEmpty())
									accessor.getSlots().get(9).set(copiedStack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, copiedStack);
								// Pushes the slot change out to the menu's listeners so the client
								// sees the product.
								_player.containerMenu.broadcastChanges();
							}
							// Sent only from the server side; the false argument puts the text in
							// chat rather than on the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							// A success adds 3 to liupai_liandao, which raises the next run's
							// success chance by 0.003.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// The score goes back to 0, so the next run must add its mid-way
								// materials again. If the objective is missing it is first created
								// as a dummy integer objective, so the write never targets a null
								// objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success slots 10 to 17 are emptied without giving their contents
							// back, so the kept materials are used up.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								((accessor.getSlots().get(10))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(11))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(12))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(13))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(14))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(15))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(16))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(17))).set((ItemStack.EMPTY));
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failed refinement: the kept materials go back to the player
							if (entity instanceof Player _player) {
								// Each kept slot is copied at its current count and handed to the
								// player; getAmountInGUISlot reads the same slot, so the count
								// matches the copied stack. Eight such blocks cover slots 10 to 17
								// in order, and all eight are emptied only afterwards, so every
								// copy is taken before the clear.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								((accessor.getSlots().get(10))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(11))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(12))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(13))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(14))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(15))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(16))).set((ItemStack.EMPTY));
								((accessor.getSlots().get(17))).set((ItemStack.EMPTY));
								_player.containerMenu.broadcastChanges();
							}
							// The failure penalty is generic damage of zhuanshu times 10. With
							// zhuanshu 3 the entity takes 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							// hunpo is set from zuida_hunpo rather than reduced from its current
							// value, so with zuida_hunpo 100 and zhuanshu 3 it becomes 70 however
							// low it was before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Resetting the score here as well leaves the objective at 0 after
								// a failed roll, as after a success.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added mid-refinement, between 50 and 70 progress
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.ENCHANTING_TABLE.asItem() && getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get()
										&& getAmountInGUISlot(entity, 5) == 10)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.ENDER_PEARL
										&& getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
												&& getAmountInGUISlot(entity, 7) == 50 ? 1 : 0) == 1)) {
					{
						// The score is set to 1 before the 70 failure check below, so that check
						// sees it in this same call and materials placed at exactly 70 progress
						// still count. The condition above needs exact counts: 50 GUCAIYUANSHI in
						// slots 3 and 7, one enchanting table in slot 4, 10 XINGXINGSHI in slot 5
						// and 10 ender pearls in slot 6. 11 pearls, for instance, do not match.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Enchanted materials are kept in slots 13-17
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						// A slot 3 stack that carries veldenia:ben_ming_gu or
						// veldenia:lian_gu_shi_bao_liu at any nonzero level is copied whole into
						// slot 13, overwriting what is there. Stacks without either enchantment
						// are not kept and are lost when slots 3 to 7 are cleared. Looking up
						// either key throws if that enchantment is not in the registry.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack copiedStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor2 ? accessor2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							copiedStack.setCount(getAmountInGUISlot(entity, 3));
							accessor.getSlots().get(13).set(copiedStack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same keep rule for slot 4 into slot 14; each input goes to the slot ten
					// above it.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack copiedStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor2 ? accessor2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							copiedStack.setCount(getAmountInGUISlot(entity, 4));
							accessor.getSlots().get(14).set(copiedStack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5 into slot 15 under the same two-enchantment test.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack copiedStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor2 ? accessor2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							copiedStack.setCount(getAmountInGUISlot(entity, 5));
							accessor.getSlots().get(15).set(copiedStack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 6 into slot 16 under the same two-enchantment test.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack copiedStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor2 ? accessor2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							copiedStack.setCount(getAmountInGUISlot(entity, 6));
							accessor.getSlots().get(16).set(copiedStack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7 into slot 17. Slots 10 to 12 get nothing in this step, but they are
					// still returned or cleared together with 13 to 17 when the run ends.
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack copiedStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor2 ? accessor2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							copiedStack.setCount(getAmountInGUISlot(entity, 7));
							accessor.getSlots().get(17).set(copiedStack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Inputs 3 to 7 are emptied only after every kept copy is made; clearing them
					// first would copy empty stacks into 13 to 17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
						((accessor.getSlots().get(3))).set((ItemStack.EMPTY));
						((accessor.getSlots().get(4))).set((ItemStack.EMPTY));
						((accessor.getSlots().get(5))).set((ItemStack.EMPTY));
						((accessor.getSlots().get(6))).set((ItemStack.EMPTY));
						((accessor.getSlots().get(7))).set((ItemStack.EMPTY));
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70 progress without the mid-way materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Failing at 70 applies the same damage and the same hunpo reset as a failed
					// roll at 100: zhuanshu times 10 in both.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The loop copies each stack at its own count, gives it to the player, and
					// empties that slot at once, slot by slot from 10 to 17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resetting the score to 0 keeps a stale 1 from carrying into the next
						// run's checks.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// The state reset comes last here. Because LianGu is now false, later calls
					// skip this whole method body until LianGu is set again.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads the named objective for the entity's scoreboard name and returns 0 when the objective
	 * does not exist. If the objective exists but has no entry for the entity,
	 * getOrCreatePlayerScore adds a fresh entry and returns its value.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the open MenuAccessor, or 0 when the entity is not
	 * a player or the menu is some other type. Every material check and every returned stack above
	 * takes its count from here.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

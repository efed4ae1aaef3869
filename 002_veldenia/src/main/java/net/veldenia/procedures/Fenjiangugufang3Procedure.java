/*
 * Drives one step of a timed crafting process for the recipe whose GuFang value is 609. The
 * process state lives in the entity's PLAYER_VARIABLES attachment and in an open mod menu. Each
 * call, while LianGu is set, bumps the counter lg_ke, and every 30 calls turns it into one point
 * of LianGuJinDu progress. Between progress 50 and 70 the player may lock in five exact material
 * stacks from menu slots 3 to 7, which sets the "中途加材料" scoreboard score to 1. Reaching 70 without
 * that score fails the attempt, and reaching 100 with it rolls for success or failure, while the
 * two private helpers read that score and slot counts and return 0 when nothing is there.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Fenjiangugufang3Procedure {
	/**
	 * Returns at once for a null entity; the whole process is gated on LianGu, so clearing that
	 * flag stops every later step.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, no ambient flag and no particles, so it
			// is renewed on each call and runs out soon after calls stop; it is only added on the
			// logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call while LianGu is set, whatever the GuFang value; it is
				// only reset inside the 609 branch below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// GuFang selects the recipe; for any value other than 609 this procedure only applies
			// the effect and raises lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 609) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30: starting from 0, the 30th call reaches 30,
				// resets it to 0 and adds 1.0 to LianGuJinDu, so progress 100 takes 3000 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality holds because LianGuJinDu only moves in whole steps of 1.0 here
				// and is reset to 0; the flags are cleared before the outcome is decided, so the
				// next call stops at the LianGu check.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// With the score not 1 at progress 100, only the reset above happens: no item,
					// no message and no damage.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point; for example 50 and 5 give 0.7 + 0.05 + 0.05 =
						// 0.8. A sum of 1 or more makes Math.random() always pass.
						if ((Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get())).copy();
								// A single FEN_JIAN_GU is produced regardless of how many
								// materials were held in slots 10 to 17.
								_setstack.setCount(1);
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot edit out to the client's view
								// of the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3.0 to liupai_liandao, which raises the chance
								// of later attempts by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								// Clears the "中途加材料" score so the next attempt starts unlocked; if
								// the objective does not exist it is first created as a dummy
								// integer objective, the same pattern used at every score write
								// below.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// ScoreHolder.forNameOnly keys the score by the entity's
								// scoreboard name, matching how getEntityScore reads it.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the materials held in slots 10 to 17 are consumed by
							// clearing them.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure each of slots 10 to 17 is copied, with its count read
							// back through getAmountInGUISlot, and handed to the player;
							// ItemHandlerHelper puts it into the inventory and drops what does not
							// fit.
							if (entity instanceof Player _player) {
								// When the open menu is not a MenuAccessor, the stack falls back
								// to ItemStack.EMPTY and getAmountInGUISlot gives 0.
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots are cleared only after all eight copies have been given;
							// clearing first would make those copies read empty slots.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure costs health and hunpo scaled by zhuanshu: with zhuanshu 2
							// the entity takes 20 generic damage and hunpo is set to zuida_hunpo
							// minus 20, replacing its current value rather than subtracting from
							// it.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Locks in the mid-process materials: the score must not already be 1, progress
				// must be between 50 and 70 inclusive, and slots 3 to 7 must hold exactly 64
				// GUCAIYUANSHI, 10 YIZHUANJIANQI, 1 diamond sword, 10 GU_CAI_CHI_LIAN_JIN and 64
				// GUCAIYUANSHI. A count of 63 or 65 fails the test. Items are compared by identity
				// of the item type only.
				if ((getEntityScore("中途加材料", entity) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
								&& getAmountInGUISlot(entity, 3) == 64)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.YIZHUANJIANQI.get()
										&& getAmountInGUISlot(entity, 4) == 10)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_SWORD
										&& getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN
												.get()
										&& getAmountInGUISlot(entity, 6) == 10)
								&& (((((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get())
										&& (getAmountInGUISlot(entity, 7) == 64))))) {
					{
						// Setting the score to 1 here, before the progress-70 check below, means
						// that materials locked in at progress 70 prevent that failure within the
						// same call.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Each of slots 3 to 7 whose stack has a nonzero level of either the
					// ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the slot ten
					// higher. It then survives the clearing of slots 3 to 7, is handed back if the
					// attempt fails, or is consumed with slots 10 to 17 on success. getOrThrow
					// throws if either enchantment key is absent from the world's registry.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							// The count comes from the source slot, so the whole stack moves and
							// overwrites whatever slot 13 held.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule for slot 4, whose stack is kept in slot 14.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule for slot 5, whose stack is kept in slot 15.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule for slot 6, whose stack is kept in slot 16.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule for slot 7, whose stack is kept in slot 17.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = ((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The five material slots are emptied only after any enchanted stacks have
					// been copied out of them; stacks without either enchantment are consumed
					// here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Progress 70 without the score at 1 is the deadline failure, reached when
				// materials were not locked in during the 50 to 70 window; the damage and hunpo
				// rule match the failure at progress 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10 to 17 the same way as the unrolled failure code, giving
					// each copy to the player before emptying its slot.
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu and GuFang ends the process; the progress reset means
						// the 50 to 70 window and both checkpoints start over on the next attempt.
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
	 * Reads the entity's score under the named objective and returns 0 when the objective does not
	 * exist; getOrCreatePlayerScore adds an entry for the entity if it had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 for
	 * non-players and for any other menu type; an empty slot also gives 0 through ItemStack's
	 * count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

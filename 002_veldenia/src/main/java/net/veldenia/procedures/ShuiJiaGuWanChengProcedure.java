/*
 * Advances a per-player crafting run by one step each time execute is called, using fields in the
 * player's PLAYER_VARIABLES attachment plus a scoreboard flag, and ends the run in a product, a
 * failure or a mid-run material swap. While LianGu is set and GuFang is 120, the counter lg_ke
 * feeds the progress value LianGuJinDu. Between progress 50 and 70, a fixed set of materials in
 * menu slots 3-7 can be committed, which sets the flag. Reaching 70 without the flag fails the
 * run, and reaching 100 with it rolls for success. Slots are reached through the player's open
 * container when it is a VeldeniaModMenus.MenuAccessor.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code; no instance state, so every value carried between calls lives in the
 * attachment, the scoreboard or the menu slots.
 */
public class ShuiJiaGuWanChengProcedure {
	/**
	 * Runs one step of the run; the whole state machine assumes it is called repeatedly for the
	 * same player, with the counters carried from one call to the next.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing at all happens, not even the lg_ke count, unless LianGu is set; the run's ending
		// paths clear it, so once a run finishes the later calls do nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// A 10-tick effect with amplifier 0 and no particles is reapplied on each server-side
			// call, so it only stays active while execute keeps being called within 10 ticks.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
			{
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 120, so
				// it can build up before progress starts.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress, material commit and both ending checks run only while GuFang equals
			// exactly 120; any other value leaves LianGuJinDu frozen.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 120) {
				// Each time lg_ke divided by 20 reaches 1.5, lg_ke restarts at 0 and progress
				// rises by one, so progress is paced by the number of calls. The number of calls
				// per step depends on lg_ke's numeric type.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					_vars.markSyncDirty();
				}
				// Reads the value just incremented, so the call that takes progress to 100 is the
				// one that resolves the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is closed before the flag is checked. If progress hits 100
						// without the flag, the player just gets a reset with no product, no
						// damage and no message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A flag of 1 means the materials were committed between progress 50 and 70;
					// getEntityScore yields 0 when the objective does not exist yet.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. With 50 and 5 that is 0.7 + 0.05 + 0.05
						// = 0.80, and any sum at or above 1 always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack stackToAdd = new ItemStack(VeldeniaModItems.SHUI_JIA_GU.get()).copy();
								stackToAdd.setCount(1);
								// An occupied slot 9 is left untouched, so earlier output is never
								// overwritten.
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(stackToAdd);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// A success adds 3 to liupai_liandao, which raises later success
								// chances by 0.003 per run.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Sets the player's score on the _objName objective back to 0,
								// creating it as a dummy integer objective if it is missing, so
								// the next run starts without the flag.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								final int _score = 0;
								Entity _ent = entity;
								final Scoreboard _sc = _ent.level().getScoreboard();
								var _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(_score);
							}
							// On success the committed materials in slots 10-17 are consumed: they
							// are cleared without being returned.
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
							// On failure each of slots 10-17 is copied back to the player with its
							// full count before the slots are emptied below; the order matters,
							// since clearing first would return nothing.
							if (entity instanceof Player _player) {
								// Outside a MenuAccessor container this copies an empty stack, and
								// getAmountInGUISlot also yields 0.
								ItemStack stackToAdd = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								stackToAdd.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
							}
							if (entity instanceof Player _player) {
								ItemStack stackToAdd = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								stackToAdd.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
							}
							if (entity instanceof Player _player) {
								ItemStack stackToAdd = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								stackToAdd.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
							}
							if (entity instanceof Player _player) {
								ItemStack stackToAdd = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								stackToAdd.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
							}
							if (entity instanceof Player _player) {
								ItemStack stackToAdd = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								stackToAdd.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
							}
							if (entity instanceof Player _player) {
								ItemStack stackToAdd = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								stackToAdd.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
							}
							if (entity instanceof Player _player) {
								ItemStack stackToAdd = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								stackToAdd.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
							}
							if (entity instanceof Player _player) {
								ItemStack stackToAdd = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								stackToAdd.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, stackToAdd);
							}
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
							// Damage is 10 per point of zhuanshu, so zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 2 it becomes 80
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								final int _score = 0;
								Entity _ent = entity;
								final Scoreboard _sc = _ent.level().getScoreboard();
								var _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(_score);
							}
						}
					}
				}
				// The commit needs the flag still unset, progress from 50 to 70 inclusive, and
				// exact contents. Slot 3 must hold 50 GUCAIYUANSHI, slot 4 one YU_PI_GU, slots 5
				// and 6 ten each of the SHANGYOUHUA and DUANLANGHUA block items, and slot 7 50
				// GUCAIYUANSHI. Counts must match exactly, so 51 in slot 3 does not qualify.
				if (((getEntityScore("中途加材料", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).is(VeldeniaModItems.GUCAIYUANSHI.get())
								&& getAmountInGUISlot(entity, 3) == 50)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).is(VeldeniaModItems.YU_PI_GU.get())
								&& getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).is(VeldeniaModBlocks.SHANGYOUHUA.get().asItem())
								&& getAmountInGUISlot(entity, 5) == 10)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).is(VeldeniaModBlocks.DUANLANGHUA.get().asItem())
								&& getAmountInGUISlot(entity, 6) == 10)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).is(VeldeniaModItems.GUCAIYUANSHI.get())
								&& getAmountInGUISlot(entity, 7) == 50))
					== (true)) {
					{
						// Setting the flag here, before the check at progress 70 further down,
						// means a commit made on the call that reaches 70 still avoids that
						// failure in the same call.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						final int _score = 1;
						Entity _ent = entity;
						final Scoreboard _sc = _ent.level().getScoreboard();
						var _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(_score);
					}
					// A stack in slot 3 carrying either the ben_ming_gu or the lian_gu_shi_bao_liu
					// enchantment is kept by copying it to slot 13. getOrThrow throws if either
					// key is not in the enchantment registry.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true)))
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						// The copy takes the full count from slot 3, replacing whatever slot 13
						// held.
						ItemStack _setstack = (entity instanceof Player _playerIdTemp && _playerIdTemp.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuTemp ? menuTemp.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same rule for slot 4, keeping enchanted stacks in slot 14.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true)))
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						ItemStack _setstack = (entity instanceof Player _playerIdTemp && _playerIdTemp.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuTemp ? menuTemp.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same rule for slot 5, keeping enchanted stacks in slot 15.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true)))
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						ItemStack _setstack = (entity instanceof Player _playerIdTemp && _playerIdTemp.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuTemp ? menuTemp.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same rule for slot 6, keeping enchanted stacks in slot 16.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true)))
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						ItemStack _setstack = (entity instanceof Player _playerIdTemp && _playerIdTemp.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuTemp ? menuTemp.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same rule for slot 7, keeping enchanted stacks in slot 17; slots map as n to
					// n + 10.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
							ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == (true)))
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						ItemStack _setstack = (entity instanceof Player _playerIdTemp && _playerIdTemp.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuTemp ? menuTemp.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 3-7 are emptied whether or not they were copied, so unenchanted
					// materials are used up by the commit.
					if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Without a commit by progress 70 the run fails here. Because the commit window
				// ends at 70 and this reset follows, progress normally cannot reach 100 without
				// the flag.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as the failure at 100: 10 damage per point of zhuanshu, with
					// hunpo reset relative to zuida_hunpo.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10-17 to the player and empties each in turn, then syncs once
					// after the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Bounds 10 and 17 are inclusive, covering the eight slots that kept
						// stacks from slots 3-7 fill.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Writes 0 to the _objName objective again, creating it if missing.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						final int _score = 0;
						Entity _ent = entity;
						final Scoreboard _sc = _ent.level().getScoreboard();
						var _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(_score);
					}
					{
						// Ends the run the same way as at 100, so the next call stops at the
						// LianGu check.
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
	 * Reads the score without creating the objective: when the objective is missing it returns 0,
	 * which the callers treat the same as an unset flag.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		var _objective = _scoreboard.getObjective(score);
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Returns the stack size in menu slot sltid, or 0 when the entity is not a player or the open
	 * container is not a MenuAccessor. An index outside the slot list is not guarded.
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

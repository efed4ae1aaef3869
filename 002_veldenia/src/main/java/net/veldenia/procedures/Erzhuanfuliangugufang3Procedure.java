/*
 * Runs one refining run for a player whose attached variables have LianGu set and GuFang equal to
 * 580, advancing a little on each call to execute. Each call renews a short LIAN_GU_ZHONG effect
 * and counts up lg_ke, which is turned into LianGuJinDu progress. The scoreboard objective "中途加材料"
 * marks, per scoreboard name, whether the required extra materials were taken while progress was
 * between 50 and 70. Reaching 70 without that mark fails the run; reaching 100 with it rolls
 * between a FULIAN_GU_2 product and a failure that returns the items kept in menu slots 10 to 17
 * and costs health and hunpo. All slot work goes through the player's open menu when it implements
 * VeldeniaModMenus.MenuAccessor, and every ending path clears LianGu, GuFang and LianGuJinDu.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members and keeps no state of its own, so all progress lives in the player's
 * attached variables and on the scoreboard.
 */
public class Erzhuanfuliangugufang3Procedure {
	/**
	 * Meant to be called again and again for the same entity; it does nothing for null or while
	 * LianGu is false. Each group of writes to PlayerVariables ends with markSyncDirty so the
	 * attached data is flagged for syncing. Within one call the checks run in a fixed order
	 * (progress step, completion at 100, midway materials, failure at 70), and each later check
	 * sees the state the earlier ones left.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks, is not ambient, shows no particles and is added on
			// the server side only, so it stays active only while calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call while LianGu is set, whatever GuFang holds;
				// only the GuFang 580 branch below reads it and resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// With any GuFang other than 580, a call only renews the effect and counts lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 580) {
				// every 30 ticks the refining progress goes up by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						// Setting lg_ke back to zero starts the next interval, so LianGuJinDu
						// rises by at most one per call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Equality is tested right after the step above, so the run ends on the call where
				// progress first reaches 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is reset before the outcome is chosen, so every later check in
						// this call sees LianGuJinDu 0, and neither the midway block (needs 50 or
						// more) nor the 70 check can fire. If the objective score is not 1 here,
						// the run simply ends with no product and no penalty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// refining finished with the midway materials added: roll for success
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance rises by 0.002 per liupai_liandao point and 0.01 per
						// LianGuChengGongLv point; for example, 50 and 5 give 0.8 + 0.1 + 0.05 =
						// 0.95. Once the sum reaches 1, every roll succeeds, because Math.random
						// returns values below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied only when its item carries veldenia:ben_ming_gu.
							// Otherwise it is left in place.
							if (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu5) ? _slotMenu5.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								// broadcastChanges after the clear makes the open screen show slot
								// 0 as empty.
								if (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
									_slotMenu.getSlots().get(0).set(ItemStack.EMPTY);
									_plr6.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU_2.get()).copy();
								// A fresh single item; giveItemToPlayer puts it into the
								// inventory, or drops it near the player when it does not fit.
								_setstack.setCount(1);
								if (_slotMenu.getSlots().get(9).getItem().isEmpty())
									_slotMenu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plr9, _setstack);
								_plr9.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side, as with the other
							// messages here.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of later rolls by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The objective is created on demand as a dummy integer objective,
								// so the reset to 0 always has somewhere to write. The score is
								// keyed by the scoreboard name, not by the entity object.
								Entity entity2 = entity;
								Scoreboard _sc = entity2.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(0);
							}
							// On success the kept items in slots 10 to 17 are used up: they are
							// cleared and not given back.
							if (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu22) {
								_slotMenu22.getSlots().get(10).set(ItemStack.EMPTY);
								_slotMenu22.getSlots().get(11).set(ItemStack.EMPTY);
								_slotMenu22.getSlots().get(12).set(ItemStack.EMPTY);
								_slotMenu22.getSlots().get(13).set(ItemStack.EMPTY);
								_slotMenu22.getSlots().get(14).set(ItemStack.EMPTY);
								_slotMenu22.getSlots().get(15).set(ItemStack.EMPTY);
								_slotMenu22.getSlots().get(16).set(ItemStack.EMPTY);
								_slotMenu22.getSlots().get(17).set(ItemStack.EMPTY);
								_plr22.containerMenu.broadcastChanges();
							}
						} else {
							// failure: the kept materials go back to the player
							if (entity instanceof Player _player) {
								// Each of slots 10 to 17 is copied, its count is set to what the
								// slot holds, and the copy goes to the player. An empty slot gives
								// a count of 0.
								ItemStack _setstack = (((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu36) ? _slotMenu36.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu38) ? _slotMenu38.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu40) ? _slotMenu40.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu42) ? _slotMenu42.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu44) ? _slotMenu44.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu46) ? _slotMenu46.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu48) ? _slotMenu48.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu50) ? _slotMenu50.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after all eight copies are handed out; clearing
							// first would make every copy empty.
							if (entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								_slotMenu.getSlots().get(10).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(11).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(12).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(13).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(14).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(15).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(16).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr51.containerMenu.broadcastChanges();
							}
							// Deals zhuanshu times 10 as generic damage, for example 30 for
							// zhuanshu 3; with zhuanshu 0 the hit is 0.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not taken from its current value.
								// With zuida_hunpo 100 and zhuanshu 3 it becomes 70 whatever it
								// held before, so this can also raise it.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clearing the mark means the next run has to take the midway
								// materials again.
								Entity entity2 = entity;
								Scoreboard _sc = entity2.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// midway materials accepted while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((((entity instanceof Player _plr537 && _plr537.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Items.COAL && getAmountInGUISlot(entity, 3) == 10)
								&& ((((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
										&& getAmountInGUISlot(entity, 4) == 30)
								&& ((((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& ((((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0
								&& (((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Getting here needs all of these at once: no mark yet, progress from 50
						// to 70 inclusive, exactly 10 coal in slot 3, exactly 30 GUCAIXIANXUE in
						// slot 4, and slots 5 to 7 empty. Any other count, such as 11 coal, does
						// not match. The mark is set to 1 first, and the block's own condition
						// needs a score other than 1, so it runs at most once per run.
						Entity entity2 = entity;
						Scoreboard _sc = entity2.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(1);
					}
					// enchanted inputs are kept aside in the storage slots
					if (((((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu65) ? _slotMenu65.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu68) ? _slotMenu68.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu72) {
						// Inputs carrying veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu
						// go to the storage slot ten places higher (2 to 12, 3 to 13 and so on up
						// to 7 to 17). The copy replaces what is in the target slot and does not
						// merge with it. It must happen before slots 3 to 7 are emptied below.
						ItemStack _setstack = (((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu71) ? _slotMenu71.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_slotMenu72.getSlots().get(12).set(_setstack);
						// Slot 2 is not part of the clear at the end of this block, so it is
						// emptied here, and only when its item carries one of the two
						// enchantments; an unenchanted item in slot 2 stays in place.
						_slotMenu72.getSlots().get(2).set(ItemStack.EMPTY);
						_plr72.containerMenu.broadcastChanges();
					}
					// Both enchantment keys are resolved with getOrThrow, so if either is not
					// registered this throws instead of reading as level 0.
					if (((((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu78) ? _slotMenu78.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu81) ? _slotMenu81.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu85) {
						// For slots 3 to 7 the copy is only a backup; the originals are removed by
						// the shared clear at the end of this block.
						ItemStack _setstack = (((entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu84) ? _slotMenu84.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_slotMenu85.getSlots().get(13).set(_setstack);
						_plr85.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr91 && _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu91) ? _slotMenu91.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu94) ? _slotMenu94.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu98) {
						ItemStack _setstack = (((entity instanceof Player _plr97 && _plr97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu97) ? _slotMenu97.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_slotMenu98.getSlots().get(14).set(_setstack);
						_plr98.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu104) ? _slotMenu104.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu107) ? _slotMenu107.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu111) {
						ItemStack _setstack = (((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu110) ? _slotMenu110.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_slotMenu111.getSlots().get(15).set(_setstack);
						_plr111.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu117) ? _slotMenu117.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu120) ? _slotMenu120.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu124) {
						ItemStack _setstack = (((entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu123) ? _slotMenu123.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_slotMenu124.getSlots().get(16).set(_setstack);
						_plr124.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr130 && _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu130) ? _slotMenu130.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _plr133 && _plr133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu133) ? _slotMenu133.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _plr137 && _plr137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu137) {
						ItemStack _setstack = (((entity instanceof Player _plr136 && _plr136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu136) ? _slotMenu136.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_slotMenu137.getSlots().get(17).set(_setstack);
						_plr137.containerMenu.broadcastChanges();
					}
					// Slots 3 to 7 are emptied whether or not they were backed up, so plain coal
					// and GUCAIXIANXUE are used up here.
					if (entity instanceof Player _plr140 && _plr140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu140) {
						_slotMenu140.getSlots().get(3).set(ItemStack.EMPTY);
						_slotMenu140.getSlots().get(4).set(ItemStack.EMPTY);
						_slotMenu140.getSlots().get(5).set(ItemStack.EMPTY);
						_slotMenu140.getSlots().get(6).set(ItemStack.EMPTY);
						_slotMenu140.getSlots().get(7).set(ItemStack.EMPTY);
						_plr140.containerMenu.broadcastChanges();
					}
				}
				// progress reached 70 without the midway materials: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The midway block runs first in the same call, so materials in place on the
					// call that reaches 70 still set the mark, and this failure is skipped. Damage
					// and hunpo follow the same zhuanshu * 10 rule as the failed roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the failed roll, each stack is copied whole with its own count, and
					// each slot is emptied right after its copy is given, with one broadcast after
					// the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity entity2 = entity;
						Scoreboard _sc = entity2.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// The score is written even though it was not 1, which also creates the
						// objective if it was missing.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(0);
					}
					{
						// Reset last, after the items and the mark, so the GuFang 580 branch no
						// longer applies on later calls.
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
	 * Reads a score by the entity's scoreboard name and returns 0 when the objective does not
	 * exist. When it does exist, getOrCreatePlayerScore adds an entry for the name if there was
	 * none, so a read can leave a new 0 score behind.
	 */
	private static int getEntityScore(String score, Entity entity) {
		net.minecraft.world.scores.Scoreboard _sc = entity.level().getScoreboard();
		net.minecraft.world.scores.Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the open menu. It returns 0 when the entity is
	 * not a player, when the menu is not a MenuAccessor, or when the slot holds a null stack; an
	 * empty slot gives its empty stack's count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
			ItemStack itemstack = _slotMenu.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}

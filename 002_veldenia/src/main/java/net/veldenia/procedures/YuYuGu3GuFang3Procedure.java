/*
 * Advances a player's crafting run by one step per call, but only while LianGu is set and GuFang
 * equals 497; all run state lives in the PLAYER_VARIABLES attachment and carries over between
 * calls. Each call refreshes a short hidden effect and bumps the lg_ke counter, which in turn
 * raises the LianGuJinDu progress value. While progress is between 50 and 70 the player must place
 * an exact set of materials in menu slots 3 to 7, which sets a per-player scoreboard flag.
 * Reaching 70 without the flag fails the run; reaching 100 with it rolls for success. Both
 * outcomes reset the run state, move items through menu slots 9 to 17 and clear the flag, while
 * the two helpers read that flag and slot stack sizes and fall back to 0.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute does the work, and the two private helpers wrap the
 * scoreboard read and the menu slot count that it repeats many times.
 */
public class YuYuGu3GuFang3Procedure {
	/**
	 * Progress moves only when this is called again, because nothing is kept in this class; world
	 * is used only to resolve the damage type and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every path that ends a run below clears LianGu, so after an end, calls do nothing until
		// LianGu is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is re-added on each call, so it stays only while calls
			// keep coming; the two false flags make it non-ambient and hide its particles, and
			// client-side calls skip it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// For any other GuFang value the call only refreshes the effect and keeps counting
			// lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 497) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					// lg_ke is zeroed on each step, so it counts only calls since the last step,
					// and progress climbs by exactly one per step through every value, which the
					// == 70 and == 100 checks below rely on.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Checked right after the step above in the same call, so the run ends on the very
				// call that brings progress to 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					// State is reset before the outcome is decided, so the later checks in this
					// same call see progress 0 and neither the material window nor the 70 check
					// can fire.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Within this method the flag is set to 1 only when the materials are
					// accepted; reaching 100 with any other value does nothing beyond the reset
					// above.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance is 0.7 plus 0.001 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point; for example 50 and 5 give 0.7 + 0.05 + 0.05 =
						// 0.8. Math.random stays below 1, so a total of 1 or more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_YU_GU_3.get()).copy();
								_setstack.setCount(1);
								// When the player's open menu is not a MenuAccessor, the product
								// is neither placed nor given.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									if (((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(9).getItem().isEmpty())
										((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(player, _setstack);
									// Sends the changed slot to the client viewing the menu so the
									// new item shows at once.
									player.containerMenu.broadcastChanges();
								}
							}
							// Sent only on the server side; the false argument puts the message in
							// chat rather than above the hotbar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							// Each success adds 3 to liupai_liandao, which raises the chance of
							// later runs by 0.003 through the formula above.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								Entity _ent = entity;
								// The dummy objective is created when missing so the score write
								// below always has an objective to target.
								if (_ent.level().getScoreboard().getObjective("中途加材料") == null)
									_ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is keyed by the entity's scoreboard name, the same key
								// getEntityScore reads, so this resets the flag it checks.
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _ent.level().getScoreboard().getObjective("中途加材料")).set(0);
							}
							// Slots 10 to 17 are emptied here without their contents being handed
							// back, unlike the two failure paths.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// failed: return the added materials to the player
							if (entity instanceof Player _player) {
								// Each slot from 10 to 17 is copied with its current count and
								// given to the player before any slot is cleared, so the copies
								// are made from full slots.
								ItemStack _stktoremove = (entity instanceof Player _playerEntity && _playerEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _playerEntity.containerMenu).getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// getAmountInGUISlot returns 0 when no MenuAccessor menu is open,
								// matching the ItemStack.EMPTY chosen above in that case.
								_stktoremove.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerEntity && _playerEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _playerEntity.containerMenu).getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerEntity && _playerEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _playerEntity.containerMenu).getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerEntity && _playerEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _playerEntity.containerMenu).getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerEntity && _playerEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _playerEntity.containerMenu).getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerEntity && _playerEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _playerEntity.containerMenu).getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerEntity && _playerEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _playerEntity.containerMenu).getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerEntity && _playerEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _playerEntity.containerMenu).getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							// Clearing comes only after all eight copies are handed out, so none
							// of the give-backs reads an already emptied slot.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// Damage and soul loss both scale by 10 per zhuanshu: with zhuanshu 3
							// the player takes 30 damage and hunpo becomes zuida_hunpo minus 30,
							// e.g. 100 - 30 = 70, replacing the old hunpo rather than subtracting
							// from it.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Resets the flag to 0 so that a later run starts without accepted
								// materials.
								Entity _ent = entity;
								if (_ent.level().getScoreboard().getObjective("中途加材料") == null)
									_ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _ent.level().getScoreboard().getObjective("中途加材料")).set(0);
							}
						}
					}
				}
				// the extra materials must be placed while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1) {
					// Runs on every call inside the window until the materials match; once the
					// flag is 1, the outer check skips this for the rest of the run.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)) {
						// Counts must match exactly, not as minimums: slot 3 holds 50
						// GUCAIYUANSHI, slot 4 40 GUCAIXIANXUE, slot 5 20 SHA_YU_YA_CHI_1, slot 6
						// 10 SHA_YU_YU_CHI_1, and slot 7 must be empty (air, count 0), so 51 in
						// slot 3 is rejected. A non-player or a different menu reads as empty and
						// fails the first test.
						if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 3) == 50)
								&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
										&& (getAmountInGUISlot(entity, 4) == 40))
								&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_YU_YA_CHI_1.get()
										&& (getAmountInGUISlot(entity, 5) == 20))
								&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr3.containerMenu).getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHA_YU_YU_CHI_1.get()
										&& (getAmountInGUISlot(entity, 6) == 10))
								&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 7) == 0))
								? 1
								: 0) == 1) {
							{
								Entity _ent = entity;
								if (_ent.level().getScoreboard().getObjective("中途加材料") == null)
									_ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The flag is set before the slots are cleared, and the 70 check
								// later in this same call reads it, so materials that match
								// exactly at progress 70 still count.
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _ent.level().getScoreboard().getObjective("中途加材料")).set(1);
							}
							// enchanted items are kept by moving them to the matching output slot
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
											? 1
											: 0) == 1)
									|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(3).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
								// Either enchantment at any level above 0 qualifies, and slot 3 is
								// kept in slot 13, so input slot n maps to slot n + 10 for slots 3
								// to 7. The registry lookups in the condition above use
								// getOrThrow, so an unregistered enchantment id makes the whole
								// call throw.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
									// The count comes from the source slot, so the kept copy has
									// the same stack size that passed the exact-count check.
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(13).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
											? 1
											: 0) == 1)
									|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(4).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
								// Same rule for slot 4, whose kept copy overwrites whatever slot
								// 14 held.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(14).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
											? 1
											: 0) == 1)
									|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(5).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
								// Same rule for slot 5, kept in slot 15.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(15).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
											? 1
											: 0) == 1)
									|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(6).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
								// Same rule for slot 6, kept in slot 16.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(16).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
											? 1
											: 0) == 1)
									|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(7).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
								// Slot 7 maps to slot 17 in the same way.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(17).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
							// All five input slots are cleared whether or not anything was kept,
							// so unenchanted materials are used up here. The kept copies in slots
							// 13 to 17 are given back only by the failed roll at 100 and are
							// cleared on success.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching 70 without the flag fails the run; the material check above runs first
				// in the same call, so a match made at exactly 70 is accepted and this branch is
				// skipped.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll at 100: zhuanshu times 10 damage, and hunpo
					// set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Hands back a copy of each slot from 10 to 17 and clears each one right after
					// copying it; the single broadcast afterwards sends all eight changes
					// together.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Writing 0 also creates the player's score entry when it was missing, so
						// the flag reads 0 on the next run either way.
						Entity _ent = entity;
						if (_ent.level().getScoreboard().getObjective("中途加材料") == null)
							_ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _ent.level().getScoreboard().getObjective("中途加材料")).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					// Clearing LianGu stops further calls from advancing this run; a new run needs
					// LianGu set again and GuFang equal to 497.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads the entity's score on the named objective. A missing objective reads as 0 without
	 * being created, while an existing objective gains an entry for the entity through
	 * getOrCreatePlayerScore.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open MenuAccessor menu, or 0 for
	 * non-players, other menus or a null stack; the index must exist in the menu, since the slot
	 * list is read with get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Runs one step of a refining run for a player whose LianGu flag is set and whose GuFang equals
 * 515. State lives in the player's PLAYER_VARIABLES attachment, the open menu's slots and the
 * 中途加材料 scoreboard objective. Each call bumps lg_ke, and every 30 calls turn into one point of
 * LianGuJinDu progress. While progress is between 50 and 70, an exact set of ingredients in slots
 * 3-7 sets the score to 1, and any enchanted ones are kept in slots 13-17. Reaching 70 without
 * that score fails the run; reaching 100 with it rolls for success, which puts the product in slot
 * 9, or for failure, which returns slots 10-17 and deals damage.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YanShangGuGuFang3Procedure {
	/**
	 * Each call is one step. Nothing happens while LianGu is false, so once an ending clears it,
	 * later calls are idle until something sets it again. Callers must pass an entity that carries
	 * PLAYER_VARIABLES.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applied only on the server, for a duration of 10 at amplifier 0 with no ambient flag
			// and no particles. Because it is reapplied on every call, it stays active only while
			// calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is true, even when GuFang is not 515;
				// only the 515 branch below reads or resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only GuFang 515 is handled here. Any other value leaves progress untouched, and only
			// lg_ke keeps counting.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 515.0) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. Since lg_ke is incremented before this test
				// and reset to 0 here, progress rises by one every 30 calls, so going from 0 to
				// 100 takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because progress only moves in steps of 1.0 from 0.0 and is
				// reset to 0.0, so it cannot skip over 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// The run state is cleared before the outcome is decided. As a result, the
						// mid-ingredient check and the progress-70 failure further down in this
						// same call see progress 0 and do nothing.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run whose mid-ingredients were recorded, with a score of 1, gets the
					// roll. With any other score, reaching 100 ends the run with no product and no
					// message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() is in [0, 1). For example, liupai_liandao 30 and
						// LianGuChengGongLv 5 give 0.7 + 0.03 + 0.05 = 0.78, a 78% chance. A sum
						// of 1 or more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.YANSHANGGU.get()).copy();
									// A single product item is made on each success.
									_setstack.setCount(1);
									if (menu.getSlots().get(9).getItem().isEmpty())
										menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// Pushes the slot change to the client so the menu shows the
									// product.
									_player.containerMenu.broadcastChanges();
								}
							}
							// The message is sent only from the server side, so it is not shown
							// twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// success chance of later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								// Creates the objective if it is missing, then sets the score back
								// to 0 so the next run has to add the mid-ingredients again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// On success, the ingredients kept in slots 10-17 are used up.
								// They are cleared, not returned.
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
							}
						} else {
							// Refining failed: hand the kept ingredients in slots 10-17 back to the player
							{
								// Copies the live stack in slot 10 and sets its count from the
								// slot. If the entity is not a player with a MenuAccessor menu,
								// this is an empty copy. The copy is handed over before the slot
								// is cleared below.
								ItemStack _copyitem = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((10)).getItem() : ItemStack.EMPTY).copy();
								_copyitem.setCount(getAmountInGUISlot(entity, 10));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							{
								ItemStack _copyitem = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((11)).getItem() : ItemStack.EMPTY).copy();
								_copyitem.setCount(getAmountInGUISlot(entity, 11));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							{
								ItemStack _copyitem = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((12)).getItem() : ItemStack.EMPTY).copy();
								_copyitem.setCount(getAmountInGUISlot(entity, 12));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							{
								ItemStack _copyitem = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((13)).getItem() : ItemStack.EMPTY).copy();
								_copyitem.setCount(getAmountInGUISlot(entity, 13));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							{
								ItemStack _copyitem = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((14)).getItem() : ItemStack.EMPTY).copy();
								_copyitem.setCount(getAmountInGUISlot(entity, 14));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							{
								ItemStack _copyitem = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((15)).getItem() : ItemStack.EMPTY).copy();
								_copyitem.setCount(getAmountInGUISlot(entity, 15));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							{
								ItemStack _copyitem = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((16)).getItem() : ItemStack.EMPTY).copy();
								_copyitem.setCount(getAmountInGUISlot(entity, 16));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							{
								ItemStack _copyitem = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((17)).getItem() : ItemStack.EMPTY).copy();
								_copyitem.setCount(getAmountInGUISlot(entity, 17));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							{
								// Runs only after all eight copies have been given. Clearing first
								// would make every copy above empty, so nothing would be returned.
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
							}
							// Damage is zhuanshu times 10. For example, zhuanshu 2 deals 20
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from the current
								// hunpo. With zuida_hunpo 100 and zhuanshu 2 it becomes 80,
								// whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Resets the mid-ingredient score after a failed roll, creating
								// the objective first if it is absent.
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
				// Mid-refining ingredients must be added while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((3)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem() && getAmountInGUISlot(entity, 3) == 50) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((4)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem() && getAmountInGUISlot(entity, 4) == 30)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((5)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 5) == 30)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((6)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_DU_3.get() && getAmountInGUISlot(entity, 6) == 10)
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((7)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						// Reaching this point requires exact counts: 50 ZHOUHUICAO in slot 3, 30
						// SHIKEJUN in slot 4, 30 GUCAIYUANSHI in slot 5, 10 SHE_DU_3 in slot 6,
						// and slot 7 empty. Because the score != 1 guard runs first, this fires at
						// most once per run. Setting the score to 1 is what later lets the
						// progress-100 roll happen and keeps the progress-70 failure from firing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Enchanted ingredients are kept in slots 13-17 so they can be returned on failure
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((3)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((3)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
						{
							// Copies slot 3's stack with its live count into slot 13, replacing
							// whatever slot 13 held.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get((3)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The same rule maps slot 4 to slot 14, and the blocks below map slots 5, 6
					// and 7 to 15, 16 and 17. Each block looks up both enchantment keys with
					// getOrThrow, which throws if either key is not in the registry.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((4)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((4)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get((4)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((5)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((5)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get((5)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((6)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((6)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get((6)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((7)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get((7)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get((7)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					{
						// Emptying slots 3-7 uses up the mid-ingredients. This has to come after
						// the copies above, because they read these slots.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Within one call, the mid-ingredient check above runs first, so valid ingredients
				// placed exactly at progress 70 set the score to 1 before this test and avoid
				// failure. Progress rises in steps of 1, so it always lands on 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && getEntityScore("中途加材料", entity) != 1) {
					// The same penalty as a failed roll: zhuanshu times 10 damage, and hunpo set
					// to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Returns each stack in slots 10-17 with its own count, then empties that slot
					// right after copying it, so no item is handed out twice.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets the mid-ingredient score back to 0 for the next run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run. With LianGu false, later calls skip everything, and
						// progress and GuFang start again from 0.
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
	 * Returns 0 when the objective does not exist, so a missing objective counts as "not added".
	 * Otherwise getOrCreatePlayerScore adds an entry for the scoreboard name if there is none and
	 * returns its value.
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
	 * Returns the count of the stack in slot sltid. It returns 0 when the entity is not a Player
	 * or the open menu is not a MenuAccessor. sltid must be a valid index into getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc) {
			ItemStack stack = menuAcc.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Runs one step of a per-player refinement process on each call, keeping its state in the player's
 * attached PLAYER_VARIABLES and in a per-player score on the 中途加材料 scoreboard objective. While
 * LianGu is set and GuFang equals 514, the call counter lg_ke periodically raises the progress
 * value LianGuJinDu. Between progress 50 and 70, a fixed ingredient set in slots 3 to 7 of the
 * open menu sets that score to 1, and reaching 70 without it fails the run. At 100, a run with the
 * score set rolls for success, which places the product, or for failure, which hands back the
 * items held in slots 10 to 17 and deals damage. Slots are read and written through the player's
 * open container menu when it implements MenuAccessor, with getEntityScore and getAmountInGUISlot
 * reading scores and slot counts.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ZhiFangGuGuFang3Procedure {
	/**
	 * Each call reads the variables again, so earlier steps in the same call affect later checks.
	 * Once LianGu is false, a call does nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, and the two false flags make it
			// non-ambient and hide its particles. It is reapplied on every call, so it stays on
			// only while calls keep coming, and it is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 514, in
				// which case nothing ever resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// This is an exact comparison. Any other GuFang value skips all progress, ingredient
			// and outcome handling below.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 514.0) {
				// When the division is exact, this passes once lg_ke reaches 30 (30 / 20 = 1.5).
				// With integer division, 30 / 20 is 1, so the first passing value is 40. Either
				// way the counter is zeroed when the check passes, so progress goes up by one per
				// threshold crossing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises in steps of 1 from 0 and is reset at this check, so it lands
				// exactly on 100. Because progress, GuFang and LianGu are cleared before the
				// outcome, the 50 to 70 and 70 checks later in this same call see progress 0 and
				// do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A run that reaches 100 without the score at 1 ends with only the reset
					// above, and slots 10 to 17 keep whatever they hold.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8 plus 0.002 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. For example, 10 and 5 give 0.8 + 0.02 +
						// 0.05 = 0.87. A total of 1.0 or more, such as liupai_liandao 100 alone,
						// always succeeds because Math.random() is below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is consumed only if its item carries ben_ming_gu at any
							// level. lookupOrThrow and getOrThrow throw if the enchantment
							// registry or that key is absent.
							if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm0 ? _mwcm0.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) {
								if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm1) {
									// broadcastChanges pushes the changed slot contents to the
									// client's view of the menu.
									_mwcm1.getSlots().get(0).set(ItemStack.EMPTY);
									_plr1.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm2) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHIFANGGU.get()).copy();
								_setstack.setCount(1);
								if (_mwcm2.getSlots().get(9).getItem().isEmpty())
									_mwcm2.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plr2, _setstack);
								_plr2.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server, so it shows once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which adds 0.004 to the
								// chance of later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Resetting the score to 0 means the next run must pass the
								// ingredient check again. The objective is created first if it
								// does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the held ingredients in slots 10 to 17 are consumed
							// without being returned.
							if (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3) {
								_mwcm3.getSlots().get(10).set(ItemStack.EMPTY);
								_mwcm3.getSlots().get(11).set(ItemStack.EMPTY);
								_mwcm3.getSlots().get(12).set(ItemStack.EMPTY);
								_mwcm3.getSlots().get(13).set(ItemStack.EMPTY);
								_mwcm3.getSlots().get(14).set(ItemStack.EMPTY);
								_mwcm3.getSlots().get(15).set(ItemStack.EMPTY);
								_mwcm3.getSlots().get(16).set(ItemStack.EMPTY);
								_mwcm3.getSlots().get(17).set(ItemStack.EMPTY);
								_plr3.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player _player) {
								// On failure, each of slots 10 to 17 is copied with its own count
								// and given to the player. An empty slot yields an empty stack.
								ItemStack _setstack = (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm4 ? _mwcm4.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm5 ? _mwcm5.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm6 ? _mwcm6.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm7 ? _mwcm7.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm8 ? _mwcm8.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm9 ? _mwcm9.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm10 ? _mwcm10.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm11 ? _mwcm11.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies are handed out.
							// Skipping this would leave each returned item both in the menu and in
							// the inventory.
							if (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm12) {
								_mwcm12.getSlots().get(10).set(ItemStack.EMPTY);
								_mwcm12.getSlots().get(11).set(ItemStack.EMPTY);
								_mwcm12.getSlots().get(12).set(ItemStack.EMPTY);
								_mwcm12.getSlots().get(13).set(ItemStack.EMPTY);
								_mwcm12.getSlots().get(14).set(ItemStack.EMPTY);
								_mwcm12.getSlots().get(15).set(ItemStack.EMPTY);
								_mwcm12.getSlots().get(16).set(ItemStack.EMPTY);
								_mwcm12.getSlots().get(17).set(ItemStack.EMPTY);
								_plr12.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu times 10 of the generic type. For example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced. For example, zuida_hunpo 100
								// and zhuanshu 3 set it to 70 whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The score returns to 0 here too, so a failed run also needs
								// fresh ingredients next time.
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
				// materials added mid-refinement (progress 50-70); enchanted ingredients are moved to slots 12-17
				if (getEntityScore("中途加材料", entity) != 1) {
					// Progress must be within 50 to 70 inclusive. Slot 3 must hold exactly 10 gold
					// ingots and slot 4 exactly 5 SHE_YA_2, with slots 5 to 7 empty. Any other
					// count, including more than required, does not match.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70.0
							&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm0 ? _mwcm0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Items.GOLD_INGOT
									&& getAmountInGUISlot(entity, 3) == 10)
									&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm1 ? _mwcm1.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.SHE_YA_2.get() && getAmountInGUISlot(entity, 4) == 5)
											&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm2 ? _mwcm2.getSlots().get(5).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
											&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3 ? _mwcm3.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
											&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3 ? _mwcm3.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))) {
						{
							// Setting the score to 1 records that the ingredients were accepted.
							// It also closes this branch for the rest of the run, so the same
							// ingredients are not taken twice.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Slot 2 is moved to slot 12 and cleared only if its item bears
						// ben_ming_gu or lian_gu_shi_bao_liu. Otherwise slot 2 is left untouched,
						// since the later clearing covers only slots 3 to 7.
						if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm0 ? _mwcm0.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm1 ? _mwcm1.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm2) {
							ItemStack _setstack = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3 ? _mwcm3.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_mwcm2.getSlots().get(12).set(_setstack);
							_mwcm2.getSlots().get(2).set(ItemStack.EMPTY);
							_plr2.containerMenu.broadcastChanges();
						}
						// Slots 3 to 7 map to slots 13 to 17 by adding 10. An enchanted stack is
						// copied across here, and its source slot is emptied with the others
						// below.
						if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm0 ? _mwcm0.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm1 ? _mwcm1.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm2) {
							// The copy keeps the slot's item and count, so slot 13 gets the whole
							// stack, for example all 10 ingots.
							ItemStack _setstack = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3 ? _mwcm3.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_mwcm2.getSlots().get(13).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm0 ? _mwcm0.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm1 ? _mwcm1.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm2) {
							ItemStack _setstack = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3 ? _mwcm3.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_mwcm2.getSlots().get(14).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm0 ? _mwcm0.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm1 ? _mwcm1.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm2) {
							ItemStack _setstack = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3 ? _mwcm3.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_mwcm2.getSlots().get(15).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm0 ? _mwcm0.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm1 ? _mwcm1.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm2) {
							ItemStack _setstack = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3 ? _mwcm3.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_mwcm2.getSlots().get(16).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm0 ? _mwcm0.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm1 ? _mwcm1.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
								&& entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm2) {
							ItemStack _setstack = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm3 ? _mwcm3.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_mwcm2.getSlots().get(17).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
						// Slots 3 to 7 are emptied whether or not anything was copied, so
						// unenchanted gold and SHE_YA_2 are used up at this point.
						if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwcm) {
							_mwcm.getSlots().get(3).set(ItemStack.EMPTY);
							_mwcm.getSlots().get(4).set(ItemStack.EMPTY);
							_mwcm.getSlots().get(5).set(ItemStack.EMPTY);
							_mwcm.getSlots().get(6).set(ItemStack.EMPTY);
							_mwcm.getSlots().get(7).set(ItemStack.EMPTY);
							_plr1.containerMenu.broadcastChanges();
						}
					}
				}
				// progress reached 70 without the mid-refinement materials: refinement fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && getEntityScore("中途加材料", entity) != 1) {
					// The ingredient check runs earlier in the same call, so ingredients accepted
					// while progress is exactly 70 prevent this failure. Damage and the hunpo
					// formula match the failure at progress 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// This does the same return as the failure at progress 100, in one loop: each
					// slot from 10 to 17 is copied to the player and then cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is reset even though it was already not 1, which creates the
						// objective and this player's entry if they were missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run, so later calls stop after the null check
						// and the LianGu test.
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
	 * Returns 0 when the objective does not exist. When it does, getOrCreatePlayerScore adds an
	 * entry for this scoreboard name if none exists, so a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns the stack count in the given slot index of the player's open menu. It returns 0 when
	 * the entity is not a player or the open menu does not implement MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuInstance) {
			ItemStack _setstack = menuInstance.getSlots().get(sltid).getItem();
			// The null guard treats a missing stack as an empty slot and returns 0.
			if (_setstack != null) {
				return _setstack.getCount();
			}
		}
		return 0;
	}
}

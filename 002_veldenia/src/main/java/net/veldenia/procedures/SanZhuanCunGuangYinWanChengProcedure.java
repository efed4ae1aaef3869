/*
 * Advances a staged crafting run kept in the player's synced PlayerVariables, using the slots of
 * the open MenuAccessor menu and a per-player scoreboard flag named 中途加材料. While LianGu is true,
 * each call reapplies LIAN_GU_ZHONG and counts calls in lg_ke, and with GuFang at 80 those counts
 * become LianGuJinDu progress. An exact material set in slots 3 to 7 sets the flag to 1 and parks
 * enchanted stacks in slots 13 to 17. At 70 without the flag the run fails; at 100 with it, a
 * weighted roll yields CUN_GUANG_YIN_3 or fails. Each ending clears LianGu, GuFang, LianGuJinDu
 * and the flag, and each variable write calls markSyncDirty.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Each call advances one run: it counts calls, raises LianGuJinDu, takes the mid-run materials
 * between 50 and 70, and rolls success or failure at 100. Slot numbers refer to the player's open
 * VeldeniaModMenus.MenuAccessor menu.
 */
public class SanZhuanCunGuangYinWanChengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set, so calls made outside a run leave every counter,
		// slot and score untouched.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts only 10 ticks, with no ambient flag and no particles, so it stays
			// visible only while calls keep arriving; it is added on the server side only.
			if ((entity instanceof LivingEntity _ent) && !_ent.level().isClientSide())
				_ent.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke goes up on every call during a run, even while GuFang is not 80, so calls
				// made before GuFang reaches 80 still count toward the first progress step.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress, the material intake and both endings are reached only when GuFang is
			// exactly 80; any other value just keeps lg_ke growing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 80) {
				// Each time lg_ke / 20 reaches 1.5, lg_ke goes back to 0 and progress rises by
				// one. If lg_ke holds a fractional value, 30 / 20 = 1.5 first passes, so 100
				// progress takes about 3000 counted calls.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check runs right after the increment in the same call, so a run ends on the
				// call that brings progress to 100.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The three run fields are reset before the roll. The later intake and
						// failure checks in this call then see progress 0 and cannot fire again
						// for the run that just ended.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when the flag is 1. Otherwise reaching 100 just ends
					// the run through the resets above, with no product, damage or message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance grows by 0.001 for each liupai_liandao point and 0.01
						// for each LianGuChengGongLv point. For example, 100 and 5 give 0.7 + 0.1
						// + 0.05 = 0.85.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_3.get()).copy();
								// The product is a single CUN_GUANG_YIN_3.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// so the open screen updates at once.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created on demand as a dummy integer objective,
								// so this works in a world where it never existed. Setting the
								// score to 0 means the next run must take materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							} //刷新系统积分
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success the stacks held in slots 10 to 17 are cleared without
								// being returned, so the stored materials are used up by the
								// product.
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player _player) {
								// Copies the stack in slot 10 and sets its count from
								// getAmountInGUISlot, so the player gets back the same item and
								// amount. The next seven blocks do the same for slots 11 to 17.
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The returned stacks are copies, so the originals still sit in slots
							// 10 to 17 until they are cleared here; without this step the
							// materials would exist twice.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure deals generic damage of zhuanshu * 10. For example, zhuanshu
							// 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: it becomes zuida_hunpo minus the same
								// penalty. With zuida_hunpo 100 and zhuanshu 2, hunpo becomes 80
								// whatever its value was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The message goes in chat rather than the action bar, because the
							// second argument is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							} //刷新系统积分
						}
					}
				}
				// Materials are taken at most once per run: once the flag is 1, this block is
				// skipped until an ending resets it.
				if (getEntityScore("中途加材料", entity) != 1) {
					// Intake needs progress from 50 to 70 inclusive and an exact set: slots 3 and
					// 7 each hold exactly 50 GUCAIYUANSHI, and slots 4, 5 and 6 each hold exactly
					// one CUN_GUANG_YIN. A stack of 51 or 2 does not match.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50.0D && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70.0D)
							&& ((((entity instanceof Player _ownerpl_0 && _ownerpl_0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_0 ? _owner_0.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 50.0D)
									&& ((((entity instanceof Player _ownerpl_1 && _ownerpl_1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_1 ? _owner_1.getSlots().get(4).getItem() : ItemStack.EMPTY))
											.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
											&& getAmountInGUISlot(entity, 4) == 1)
											&& ((((entity instanceof Player _ownerpl_2 && _ownerpl_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_2 ? _owner_2.getSlots().get(5).getItem() : ItemStack.EMPTY))
													.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
													&& getAmountInGUISlot(entity, 5) == 1)
													&& ((((entity instanceof Player _ownerpl_3 && _ownerpl_3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_3 ? _owner_3.getSlots().get(6).getItem() : ItemStack.EMPTY))
															.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
															&& getAmountInGUISlot(entity, 6) == 1)
															&& (((entity instanceof Player _ownerpl_4 && _ownerpl_4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_4 ? _owner_4.getSlots().get(7).getItem() : ItemStack.EMPTY))
																	.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
																	&& getAmountInGUISlot(entity, 7) == 50.0D)))))
									== true) {
						{
							// The flag is set before the stacks are moved. It is this flag, not
							// the moved stacks, that the 100 roll and the 70 failure check read.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						} //刷新系统积分
						// A stack in slot 3 carrying either ben_ming_gu or lian_gu_shi_bao_liu at
						// any nonzero level is kept. Each of the five source slots maps to the
						// slot ten higher, here 3 to 13.
						if ((((entity instanceof Player _ownerpl_5 && _ownerpl_5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_5 ? _owner_5.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| ((((entity instanceof Player _ownerpl_6 && _ownerpl_6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_6 ? _owner_6.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
										? 1
										: 0)
										== 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								// This replaces whatever slot 13 held; the four blocks below do
								// the same for 4 to 14 through 7 to 17.
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _ownerpl_7 && _ownerpl_7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_7 ? _owner_7.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| ((((entity instanceof Player _ownerpl_8 && _ownerpl_8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_8 ? _owner_8.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
										? 1
										: 0)
										== 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _ownerpl_9 && _ownerpl_9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_9 ? _owner_9.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| ((((entity instanceof Player _ownerpl_10 && _ownerpl_10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_10 ? _owner_10.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
										? 1
										: 0)
										== 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _ownerpl_11 && _ownerpl_11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_11 ? _owner_11.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| ((((entity instanceof Player _ownerpl_12 && _ownerpl_12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_12 ? _owner_12.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
										? 1
										: 0)
										== 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _ownerpl_13 && _ownerpl_13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_13 ? _owner_13.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| ((((entity instanceof Player _ownerpl_14 && _ownerpl_14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner_14 ? _owner_14.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
										? 1
										: 0)
										== 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _owner ? _owner.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Clearing slots 3 to 7 uses up the materials. Only the enchanted ones
						// survive, as the copies placed in slots 13 to 17, and an ending later
						// either clears those copies or hands them back.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This fails the run when progress is exactly 70 and the 中途加材料 score is still not
				// 1. The material check above runs first in the same call, so materials in place
				// by the time progress hits 70 still count. This path resets the same fields as
				// completion and hands back the stacks kept in slots 10 to 17.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Uses the same damage and hunpo rule as a failed roll at 100: zhuanshu * 10
					// damage, then hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each of slots 10 to 17 is handed back and emptied in the same pass, so
						// no stack is both returned and left in place. An empty slot just yields
						// an empty copy.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// One broadcast after the loop sends all eight cleared slots to the client
						// together.
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Clearing the flag here lets a later run take materials again, since the
						// intake block skips whenever the score reads 1.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					} //刷新系统积分
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// These resets end the run like completion does. With LianGu false, later
						// calls return after the first check until something outside this method
						// starts a new run.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the player's score in the named objective by scoreboard name. It returns 0 when the
	 * objective does not exist, so a missing objective counts as "not 1" for every check in
	 * execute.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu, or 0 when the
	 * entity is not a player or another menu is open. That makes the exact-count checks in execute
	 * fail instead of matching.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

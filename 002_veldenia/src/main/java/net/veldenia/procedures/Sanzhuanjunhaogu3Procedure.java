/*
 * Runs a timed process that turns material stacks in the open menu into one JUN_HAO_GU_3 item. It
 * acts only while the player's LianGu flag is set, and its state lives in the PLAYER_VARIABLES
 * attachment plus one scoreboard objective used as a flag. On each call lg_ke grows by one, and
 * while GuFang is 336 every 30th call turns it into one point of LianGuJinDu progress. Between
 * progress 50 and 70, exact materials in slots 3-7 raise the flag, enchanted ones are parked in
 * slots 13-17, and slots 3-7 are emptied. Reaching 70 without the flag fails the run; reaching 100
 * with it rolls for success.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sanzhuanjunhaogu3Procedure {
	/**
	 * world supplies the damage-type registry for failure damage, and a null entity returns at
	 * once. Slot reads and writes only happen when entity is a Player whose open containerMenu is
	 * a MenuAccessor; otherwise reads give empty stacks and counts of 0, so the material check
	 * cannot pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with ambient and visible both false, and is
			// added only on the server side. Re-adding it on every call keeps it active as long as
			// calls come less than 10 ticks apart.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The counter grows on every call while LianGu is true, even when GuFang is not
				// 336; it is only used up inside the branch below.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 336) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. From a reset, the 30th call adds one to
				// LianGuJinDu and zeroes lg_ke, so reaching 100 takes 3000 calls. If lg_ke grew
				// earlier while GuFang differed, the first call here still adds just one point.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Progress only grows in steps of exactly 1.0, so the == test on the double is
				// reached. The reset comes before the flag check, so the run ends here whatever
				// the flag is; with the flag not 1 it ends with no roll, message or slot change.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore gives 0 when the objective does not exist, so a missing
					// objective counts as materials never added.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Example: liupai_liandao 30 and LianGuChengGongLv 5 give 0.7 + 0.03 +
						// 0.05 = 0.78, a 78% chance. Because Math.random() is below 1, values that
						// sum to 1.0 or more make the roll pass on every call.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The count is forced to 1, so each success yields a single
								// product stack.
								ItemStack _setstack2 = new ItemStack((VeldeniaModItems.JUN_HAO_GU_3.get())).copy();
								_setstack2.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack2);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack2);
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the server-side call.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the next
								// success chance by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								// Setting the flag back to 0 means the next run must pass the
								// material check again. The objective is created as a dummy
								// integer objective first if it does not exist yet.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								Entity _ent = entity;
								int _sc = 0;
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_objName);
								if (_so == null)
									_so = _sb.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
							}
							// On success the parked materials in slots 10-17 are used up: the
							// slots are emptied and nothing is handed back.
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
						} else {
							// On failure the preserved items in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Each returned stack is a copy of the slot's item with its count
								// reset from getAmountInGUISlot. This must run before slots 10-17
								// are emptied below, or the items would be lost.
								ItemStack _setstack = (entity instanceof Player _plrCldSet12 && _plrCldSet12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet10
										? _plrMenuCldSet10.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet18 && _plrCldSet18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet16
										? _plrMenuCldSet16.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet24 && _plrCldSet24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet22
										? _plrMenuCldSet22.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet30 && _plrCldSet30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet28
										? _plrMenuCldSet28.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet36 && _plrCldSet36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet34
										? _plrMenuCldSet34.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet42 && _plrCldSet42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet40
										? _plrMenuCldSet40.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet48 && _plrCldSet48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet46
										? _plrMenuCldSet46.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet54 && _plrCldSet54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet52
										? _plrMenuCldSet52.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying only after all eight hand-backs stops the parked stacks
							// from being both returned and left in the menu.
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
							// Generic damage equals zhuanshu * 10; for example zhuanshu 2 deals
							// 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced: zuida_hunpo 100 and zhuanshu
								// 2 set it to 80 whatever it held before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								Entity _ent = entity;
								int _sc = 0;
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_objName);
								if (_so == null)
									_so = _sb.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
							}
						}
					}
				}
				// The material check runs only while the flag is not 1, so materials are taken at
				// most once per run. In the same call it comes after the 100 branch, which has
				// already set progress to 0, so it cannot fire right after a roll.
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					// Both the inclusive progress window 50-70 and exact stacks are needed: 50
					// GUCAIYUANSHI in slot 3, 30 QIANSHOUWANGLINGJIAO in slot 4, and 10 each of
					// the named items in slots 5, 6 and 7. A stack of 51, or a wrong item in any
					// slot, fails the whole check.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
							&& ((((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck54
									? _plrMenuCldCheck54.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 50)
									&& (((entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck57
											? _plrMenuCldCheck57.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGJIAO.get()
											&& getAmountInGUISlot(entity, 4) == 30))
									&& (((entity instanceof Player _plrCldCheck62 && _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck60
											? _plrMenuCldCheck60.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGYAN.get()
											&& getAmountInGUISlot(entity, 5) == 10))
									&& (((entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck63
											? _plrMenuCldCheck63.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUHUWANGYAN.get()
											&& getAmountInGUISlot(entity, 6) == 10))
									&& (((entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck66
											? _plrMenuCldCheck66.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGYAN.get()
											&& getAmountInGUISlot(entity, 7) == 10))) == true)) {
						{
							// Raising the flag to 1 is what later lets the run pass progress 70
							// without failing and reach the roll at 100.
							final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
							Entity _ent = entity;
							int _sc = 1;
							Scoreboard _sb = _ent.level().getScoreboard();
							Objective _so = _sb.getObjective(_objName);
							if (_so == null)
								_so = _sb.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
						}
						// Materials carrying either enchantment are kept in slots 13-17 before the input slots are cleared
						if ((((entity instanceof Player _plrCldCheck75 && _plrCldCheck75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck73
								? _plrMenuCldCheck73.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
								|| ((((entity instanceof Player _plrCldCheck78 && _plrCldCheck78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck76
										? _plrMenuCldCheck76.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
												!= 0 ? true : false)) == true) {
							// Slot 3 is parked in 13, 4 in 14 and so on up to 7 in 17; the copy
							// keeps the item and its count before slots 3-7 are emptied below.
							// Each getOrThrow in the condition throws if that enchantment is not
							// registered.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet82 && _plrCldSet82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet80
										? _plrMenuCldSet80.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Each input slot is tested on its own, so any mix of enchanted and plain
						// materials is allowed; only the enchanted ones are parked.
						if ((((entity instanceof Player _plrCldCheck89 && _plrCldCheck89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck87
								? _plrMenuCldCheck87.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
								|| ((((entity instanceof Player _plrCldCheck92 && _plrCldCheck92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck90
										? _plrMenuCldCheck90.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
												!= 0 ? true : false)) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet96 && _plrCldSet96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet94
										? _plrMenuCldSet94.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck103 && _plrCldCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck101
								? _plrMenuCldCheck101.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
								|| ((((entity instanceof Player _plrCldCheck106 && _plrCldCheck106.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										_plrMenuCldCheck104 ? _plrMenuCldCheck104.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
												!= 0 ? true : false)) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet110 && _plrCldSet110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet108
										? _plrMenuCldSet108.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck117 && _plrCldCheck117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck115
								? _plrMenuCldCheck115.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
								|| ((((entity instanceof Player _plrCldCheck120 && _plrCldCheck120.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										_plrMenuCldCheck118 ? _plrMenuCldCheck118.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
												!= 0 ? true : false)) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet124 && _plrCldSet124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet122
										? _plrMenuCldSet122.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck131 && _plrCldCheck131.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldCheck129
								? _plrMenuCldCheck129.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
								|| ((((entity instanceof Player _plrCldCheck134 && _plrCldCheck134.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										_plrMenuCldCheck132 ? _plrMenuCldCheck132.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
												!= 0 ? true : false)) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldSet138 && _plrCldSet138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuCldSet136
										? _plrMenuCldSet136.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Emptying slots 3-7 uses up the materials. Those without either
						// enchantment are not parked anywhere and are not returned, even if the
						// run later fails.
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
				// Because the material check runs earlier in the same call, materials placed in
				// time for progress exactly 70 raise the flag first, and this failure is skipped.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) {
					if (!(getEntityScore("中途加材料", entity) == 1)) {
						// Damage and hunpo follow the same formula as the failure at 100: zhuanshu
						// * 10 damage, and hunpo set to zuida_hunpo minus that amount.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Unlike the failure at 100, this loop hands back full copies of slots
						// 10-17 without resetting their counts, and empties each slot right after
						// giving its copy. Empty slots give empty copies.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
							Entity _ent = entity;
							int _sc = 0;
							Scoreboard _sb = _ent.level().getScoreboard();
							Objective _so = _sb.getObjective(_objName);
							if (_so == null)
								_so = _sb.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
						}
						{
							// With LianGu false the whole method does nothing on later calls until
							// the flag is set again; GuFang 0 also blocks the main branch.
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
	}

	/**
	 * Returns the score of the entity's scoreboard name in the named objective, or 0 when there is
	 * no such objective. getOrCreatePlayerScore adds a score for that name if it has none, so a
	 * read can create an entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a Player or
	 * its open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// An empty slot gives a count of 0, so a required material that is missing makes the
		// exact-count checks fail.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

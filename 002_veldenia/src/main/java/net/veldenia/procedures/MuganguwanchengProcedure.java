/*
 * Runs one step of a crafting run whose state lives in the entity's PLAYER_VARIABLES attachment
 * and in the 中途加材料 scoreboard flag. The slots of the player's open MenuAccessor menu serve as its
 * working area. Each call while LianGu is set applies a short effect and bumps a counter, and with
 * GuFang at 294 that counter turns into LianGuJinDu progress points. Between progress 50 and 70, a
 * full material set in slots 3 to 7 is consumed and the flag is set to 1, with enchanted stacks
 * parked in slots 13 to 17; reaching 70 without the flag fails the run. At 100 the run resets and,
 * if the flag is 1, a chance roll either puts the product in slot 9 or hurts the entity and hands
 * slots 10 to 17 back.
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

/**
 * Holds only static code; all run state is read from and written to the entity's attachment and
 * the world scoreboard on each call.
 */
public class MuganguwanchengProcedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. Within one call the 100 check runs
	 * first, then the material check, then the 70 failure check. Because of that order, materials
	 * that are in place when progress hits 70 set the flag before the failure check reads it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The 10-tick effect is renewed on every call, so it stays on only while calls keep
			// coming. Non-living entities and client-side calls get no effect but still advance
			// the counter below.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress only moves while GuFang equals 294; for any other value lg_ke keeps
			// climbing on each call and nothing resets it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 294) {
				// Once lg_ke divided by 20 reaches 1.5, the counter restarts at 0 and LianGuJinDu
				// gains one point. The spacing between progress points is therefore set by this
				// threshold, not by one point per call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The run ends at exactly 100. Progress, GuFang and LianGu are cleared first, so
				// the checks later in this call see progress 0 and the next call stops at the
				// LianGu test. If the flag is not 1, the run just stops with no product, no
				// penalty and no refund.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll is reached only when the flag set by the material stage is still 1
					// at this point.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per liupai_liandao point plus 0.01
						// per LianGuChengGongLv point. For example, 100 and 5 give 0.7 + 0.1 +
						// 0.05 = 0.85. Since Math.random() stays below 1, a sum of 1 or more
						// always succeeds.
						if (Math.random() < 0.7 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.01 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv) {
							// The product is handed out only when the player's open menu is a
							// MenuAccessor; one MUGANGU goes into slot 9, or into the player's
							// inventory through ItemHandlerHelper.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
								var _itemstack = (new ItemStack(VeldeniaModItems.MUGANGU.get())
								).copy();
								_itemstack.setCount(1);
								// Slot 9 is written only when it is empty, so an output already
								// sitting there is never overwritten.
								if (_moa.getSlots().get(9).getItem().isEmpty())
									_moa.getSlots().get(9)
											.set(_itemstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _itemstack);
								// broadcastChanges sends the edited slot contents to the client's
								// view of the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// on the next roll by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resetting the flag to 0 makes the next run go through the
								// material stage again. If the objective does not exist yet, it is
								// first created as a dummy integer objective.
								String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks parked in slots 10 to 17 are deleted without
							// being returned, so the crafting uses them up.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
								_moa.getSlots().get(10).set(ItemStack.EMPTY);
								_moa.getSlots().get(11).set(ItemStack.EMPTY);
								_moa.getSlots().get(12).set(ItemStack.EMPTY);
								_moa.getSlots().get(13).set(ItemStack.EMPTY);
								_moa.getSlots().get(14).set(ItemStack.EMPTY);
								_moa.getSlots().get(15).set(ItemStack.EMPTY);
								_moa.getSlots().get(16).set(ItemStack.EMPTY);
								_moa.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10 to 17 goes back to the player as a copy
							// sized to that slot's count, before the block below clears the slots.
							// Doing the clearing first would hand back empty stacks, and a player
							// without a MenuAccessor menu receives only empty copies.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) ? _moa.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) ? _moa.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) ? _moa.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) ? _moa.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) ? _moa.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) ? _moa.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) ? _moa.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) ? _moa.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
								_moa.getSlots().get(10).set(ItemStack.EMPTY);
								_moa.getSlots().get(11).set(ItemStack.EMPTY);
								_moa.getSlots().get(12).set(ItemStack.EMPTY);
								_moa.getSlots().get(13).set(ItemStack.EMPTY);
								_moa.getSlots().get(14).set(ItemStack.EMPTY);
								_moa.getSlots().get(15).set(ItemStack.EMPTY);
								_moa.getSlots().get(16).set(ItemStack.EMPTY);
								_moa.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The penalty scales with zhuanshu at 10 generic damage per point, so
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The material stage fires only while the flag is not 1 and progress is 50 to 70
				// inclusive, and it needs exact counts. These are 64 GUCAIYUANSHI in slot 3, one
				// XINZANG in slot 4, one GUCAIKONGQIAO in slot 5, 64 GUCAIXIANXUE in slot 6 and 64
				// GUCAIYUANSHI in slot 7. A stack of 63 or a second XINZANG fails the test, and
				// without a MenuAccessor menu every slot reads as empty.
				if (getEntityScore("中途加材料", entity) != 1
				  && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
				  && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
				  && ((((entity instanceof Player _plr
						 && _plr.containerMenu
								instanceof VeldeniaModMenus.MenuAccessor _moa3)
							? _moa3.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
					  .getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
					  && getAmountInGUISlot(entity, 3) == 64)
					 && ((((entity instanceof Player _plr
							 && _plr.containerMenu
									instanceof
									VeldeniaModMenus.MenuAccessor _moa4)
								? _moa4.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
						  .getItem() == VeldeniaModItems.XINZANG.get()
						  && getAmountInGUISlot(entity, 4) == 1)
						 && ((((entity instanceof Player _plr
								 && _plr.containerMenu
										instanceof
										VeldeniaModMenus.MenuAccessor _moa6)
									? _moa6.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							  .getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()
							  && getAmountInGUISlot(entity, 5) == 1)
							 && ((((entity instanceof Player _plr
									 && _plr.containerMenu
											instanceof
											VeldeniaModMenus.MenuAccessor _moa9)
										? _moa9.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
								  .getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
								  && getAmountInGUISlot(entity, 6) == 64)
								 && (((entity instanceof Player _plr
										 && _plr.containerMenu
												instanceof
												VeldeniaModMenus.MenuAccessor _moa12)
											? _moa12.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
									  .getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									  && getAmountInGUISlot(entity, 7) == 64)))))) {
					{
						// Setting the flag to 1 stops this stage from running again and lets the
						// run pass both the 70 check and the roll at 100.
						String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The score is stored under the entity's scoreboard name, so the flag
						// belongs to that name rather than to a menu or block.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 3's stack is kept only if it carries the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment at any nonzero level, and it is then copied
					// to slot 13, ten slots up. A stack with neither enchantment is destroyed when
					// slots 3 to 7 are cleared below.
					if ((((((entity instanceof Player _plr
								  && _plr.containerMenu
										 instanceof
										 VeldeniaModMenus.MenuAccessor _moa14)
								   ? _moa14.getSlots().get(3).getItem()
								   : ItemStack.EMPTY)
						 .getEnchantmentLevel(
								 (new Object() {

							 // Resolves the enchantment through the world's registry; getOrThrow
							 // throws if the key is not registered, so both enchantment ids must
							 // exist for this check to run.
							 public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
									 ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
								 return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
							 }

						 }).getEnchantment(
										 ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
						 != 0
								 ? true
								 : false)
							== true
							|| (((((entity instanceof Player _plr
								   && _plr.containerMenu
										  instanceof
										  VeldeniaModMenus.MenuAccessor _moa69)
										? _moa69.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
							  .getEnchantmentLevel(
									  (new Object() {

								  public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
										  ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
									  return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
								  }

							  }).getEnchantment(
											  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							  != 0
									  ? true
									  : false)
								 == true))))
							&& entity instanceof Player _player
							&& _player.containerMenu
									   instanceof
									   VeldeniaModMenus.MenuAccessor _moa) {
						// The copy keeps the stack's data, so the enchantment travels with it to
						// slot 13 and survives the clearing of slot 3.
						ItemStack _setstack = ((((entity instanceof Player _plr
								&& _plr.containerMenu
										   instanceof
										   VeldeniaModMenus.MenuAccessor _moa72)
								? _moa72.getSlots().get(3).getItem()
								: ItemStack.EMPTY)))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Whatever is already in slot 13 is replaced, not merged.
						_moa.getSlots().get(13)
								.set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same test for slot 4; a kept stack is parked in slot 14 and replaces its
					// contents.
					if ((((((entity instanceof Player _plr
								  && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa68)
								   ? _moa68.getSlots().get(4).getItem()
								   : ItemStack.EMPTY)
						 .getEnchantmentLevel(
								 (new Object() {

							 public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
									 ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
								 return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
							 }

						 }).getEnchantment(
										 ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
						 != 0
								 ? true
								 : false)
							== true
							|| (((((entity instanceof Player _plr
								   && _plr.containerMenu
										  instanceof
										  VeldeniaModMenus.MenuAccessor _moa74)
										? _moa74.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
							  .getEnchantmentLevel(
									  (new Object() {

								  public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
										  ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
									  return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
								  }

							  }).getEnchantment(
											  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							  != 0
									  ? true
									  : false)
								 == true))))
							&& entity instanceof Player _player
							&& _player.containerMenu
									   instanceof
									   VeldeniaModMenus.MenuAccessor _moa) {
						ItemStack _setstack = ((((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa77)
								? _moa77.getSlots().get(4).getItem()
								: ItemStack.EMPTY)))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_moa.getSlots().get(14)
								.set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same test for slot 5, parked in slot 15.
					if ((((((entity instanceof Player _plr
								  && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa80)
								   ? _moa80.getSlots().get(5).getItem()
								   : ItemStack.EMPTY)
						 .getEnchantmentLevel(
								 (new Object() {

							 public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
									 ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
								 return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
							 }

						 }).getEnchantment(
										 ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
						 != 0
								 ? true
								 : false)
							== true
							|| (((((entity instanceof Player _plr
								   && _plr.containerMenu
										  instanceof
										  VeldeniaModMenus.MenuAccessor _moa82)
										? _moa82.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
							  .getEnchantmentLevel(
									  (new Object() {

								  public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
										  ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
									  return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
								  }

							  }).getEnchantment(
											  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							  != 0
									  ? true
									  : false)
								 == true))))
							&& entity instanceof Player _player
							&& _player.containerMenu
									   instanceof
									   VeldeniaModMenus.MenuAccessor _moa) {
						ItemStack _setstack = ((((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa86)
								? _moa86.getSlots().get(5).getItem()
								: ItemStack.EMPTY)))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_moa.getSlots().get(15)
								.set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same test for slot 6, parked in slot 16.
					if ((((((entity instanceof Player _plr
								  && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa87)
								   ? _moa87.getSlots().get(6).getItem()
								   : ItemStack.EMPTY)
						 .getEnchantmentLevel(
								 (new Object() {

							 public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
									 ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
								 return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
							 }

						 }).getEnchantment(
										 ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
						 != 0
								 ? true
								 : false)
							== true
							|| (((((entity instanceof Player _plr
								   && _plr.containerMenu
										  instanceof
										  VeldeniaModMenus.MenuAccessor _moa89)
										? _moa89.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
							  .getEnchantmentLevel(
									  (new Object() {

								  public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
										  ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
									  return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
								  }

							  }).getEnchantment(
											  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							  != 0
									  ? true
									  : false)
								 == true))))
							&& entity instanceof Player _player
							&& _player.containerMenu
									   instanceof
									   VeldeniaModMenus.MenuAccessor _moa) {
						ItemStack _setstack = ((((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa92)
								? _moa92.getSlots().get(6).getItem()
								: ItemStack.EMPTY)))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_moa.getSlots().get(16)
								.set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same test for slot 7, parked in slot 17.
					if ((((((entity instanceof Player _plr
								  && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa94)
								   ? _moa94.getSlots().get(7).getItem()
								   : ItemStack.EMPTY)
						 .getEnchantmentLevel(
								 (new Object() {

							 public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
									 ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
								 return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
							 }

						 }).getEnchantment(
										 ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
						 != 0
								 ? true
								 : false)
							== true
							|| (((((entity instanceof Player _plr
								   && _plr.containerMenu
										  instanceof
										  VeldeniaModMenus.MenuAccessor _moa96)
										? _moa96.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
							  .getEnchantmentLevel(
									  (new Object() {

								  public net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> getEnchantment(
										  ResourceKey<net.minecraft.world.item.enchantment.Enchantment> ekey) {
									  return world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ekey);
								  }

							  }).getEnchantment(
											  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							  != 0
									  ? true
									  : false)
								 == true))))
							&& entity instanceof Player _player
							&& _player.containerMenu
									   instanceof
									   VeldeniaModMenus.MenuAccessor _moa) {
						ItemStack _setstack = ((((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa99)
								? _moa99.getSlots().get(7).getItem()
								: ItemStack.EMPTY)))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_moa.getSlots().get(17)
								.set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// All five input slots are emptied whether or not their stacks were parked,
					// which is what consumes the materials. This must come after the copies above,
					// or nothing would be left to park.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						_moa.getSlots().get(3).set(ItemStack.EMPTY);
						_moa.getSlots().get(4).set(ItemStack.EMPTY);
						_moa.getSlots().get(5).set(ItemStack.EMPTY);
						_moa.getSlots().get(6).set(ItemStack.EMPTY);
						_moa.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the second failure point: reaching 70 without the material stage done
				// fails the run. The penalty is the same as a failed roll at 100, and likewise
				// the stacks kept in slots 10 to 17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Reached only when this call left progress at exactly 70 and the material
					// block above did not set the flag. For example, zhuanshu 2 deals 20 damage
					// and sets hunpo to zuida_hunpo minus 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Unlike the failure at 100, this loop takes a full copy of each slot and
						// empties that slot right after, one slot at a time, so an empty slot just
						// hands back an empty stack.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing the run state last ends the run; the next call stops at the
						// LianGu test, and the flag reset above readies the next run's material
						// stage.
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
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 for a
	 * non-player, for a menu that is not a MenuAccessor, or for a null stack, and an empty slot
	 * also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
			ItemStack stack = _moa.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}

	/**
	 * Reads the entity's value in the named objective, keyed by its scoreboard name. A missing
	 * objective gives 0 without being created, so the flag reads 0 before any run has set it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// When the objective exists but the entity has no entry, getOrCreatePlayerScore adds one
		// at 0, so the result is still 0.
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

}

/*
 * Advances a per-player refinement whose state lives in the PLAYER_VARIABLES attachment, and
 * settles its outcome through the slots of the player's open MenuAccessor menu. While LianGu is
 * set, each call to execute raises a counter. When GuFang is 90, each time that counter passes its
 * threshold the progress value LianGuJinDu rises by one. Between progress 50 and 70, an exact set
 * of stacks in slots 3-7 marks the run with a score of 1 on the "中途加材料" objective and may copy
 * enchanted stacks into slots 13-17. Reaching 70 without that mark fails the run, and reaching 100
 * with it rolls success or failure; every ending resets LianGu, GuFang and LianGuJinDu.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers supply the
 * scoreboard mark and slot counts that it tests again and again.
 */
public class JuChiJinWuWanChengProcedure {
	/**
	 * world supplies the damage-type and enchantment registries. Variable updates, scoring and
	 * damage apply to any non-null entity, but every slot step acts only when the entity is a
	 * Player with a MenuAccessor menu open.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below runs only while LianGu is true, so a false flag makes the call a no-op.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with particles hidden, so it lapses soon after calls stop
			// renewing it; it is added only on the server side.
			if (entity instanceof LivingEntity _level0 && !_level0.level().isClientSide())
				_level0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call with LianGu set, even when GuFang is not 90, so it
				// keeps counting outside the progress branch.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress moves only while GuFang is exactly 90; any other value leaves LianGuJinDu
			// alone, and lg_ke is never reset.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 90) {
				// The threshold divides lg_ke by 20. For example, at lg_ke 40 the quotient is 2,
				// which passes, and lg_ke drops back to 0, so each progress step needs lg_ke to
				// climb again from zero.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises by one per step, so each run reaches this exact value once.
				// Reaching it ends the run whether or not the mark was set; the roll happens only
				// when it was.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is reset before the outcome, so the later checks in this same
						// call see progress 0 and skip both the 50-70 block and the 70 failure.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// the result is only rolled if the extra materials were added mid-way
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success bound starts at 0.7. With liupai_liandao 50 and
						// LianGuChengGongLv 5 it is 0.7 + 0.05 + 0.05 = 0.8. Once the two bonuses
						// add up to 0.3 or more, the bound reaches 1 and Math.random always falls
						// below it.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// The product goes into output slot 9 only when that slot is
								// empty; otherwise it is handed to the player, so an item already
								// in the slot is not overwritten.
								Player _player = entity instanceof Player ? (Player) entity : null;
								if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
									final ItemStack _setstack = new ItemStack(VeldeniaModItems.JU_CHI_JIN_WU_GU.get()).copy();
									_setstack.setCount(1);
									if (_appMenu.getSlots().get(9).getItem().isEmpty())
										_appMenu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges sends the edited slot contents to the
									// client viewing the menu.
									_player.containerMenu.broadcastChanges();
								}
							}
							// The message is sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// bound of later rolls.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created on demand as a dummy integer objective,
								// so the reset works even if nothing has created it yet. Setting
								// it to 0 lets the next run be marked again in the 50-70 window.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The score is keyed by the entity's scoreboard name, matching the
								// lookup in getEntityScore.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// On success the stacks kept in slots 10-17 are deleted, not
								// returned.
								Player _player = entity instanceof Player ? (Player) entity : null;
								if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
									_appMenu.getSlots().get(10).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(11).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(12).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(13).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(14).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(15).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(16).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// on failure the kept materials in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Each kept slot from 10 to 17 is copied with its item data, and
								// setCount gives the copy the slot's current count before it is
								// handed over.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu
										? _appMenu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu
										? _appMenu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu
										? _appMenu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu
										? _appMenu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu
										? _appMenu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu
										? _appMenu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu
										? _appMenu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu
										? _appMenu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// The copies were already given, so emptying the slots now removes
								// the originals without losing their contents.
								Player _player = entity instanceof Player ? (Player) entity : null;
								if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
									_appMenu.getSlots().get(10).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(11).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(12).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(13).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(14).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(15).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(16).set(ItemStack.EMPTY);
									_appMenu.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Generic damage equals zhuanshu times 10; for example, zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum, not reduced from its current
								// value. For example, zuida_hunpo 100 and zhuanshu 3 give hunpo
								// 70, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The mark is cleared to 0 just as on success, closing the run.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress the exact extra materials in slots 3-7 can be added
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get()
										&& getAmountInGUISlot(entity, 4) == 32)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT
										&& getAmountInGUISlot(entity, 5) == 64)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_XUAN_JIN.get()
										&& getAmountInGUISlot(entity, 6) == 32)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 7) == 50) ? 1 : 0) == 1) {
					{
						// Reached only with progress from 50 to 70, no mark yet, and these exact
						// stacks: 50 GUCAIYUANSHI in slot 3 and again in slot 7, 32
						// GU_CAI_CHI_LIAN_JIN in slot 4, 64 iron ingots in slot 5 and 32
						// GU_CAI_XUAN_JIN in slot 6. Any other count fails the match. Setting the
						// mark to 1 keeps this block from running again, and it also lets the
						// progress-70 check later in this same call pass.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted materials are kept in slots 13-17 instead of being consumed
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
						// A slot 3 stack carrying either enchantment is copied with its full count
						// into slot 13. Slots 4-7 map the same way onto 14-17, each index plus 10.
						// The copying must happen before slots 3-7 are emptied below.
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu2 ? _appMenu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// set replaces whatever slot 13 held before.
						_appMenu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
						// Slot 4 is kept in slot 14 under the same enchantment rule.
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu2 ? _appMenu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_appMenu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
						// Slot 5 is kept in slot 15 under the same enchantment rule.
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu2 ? _appMenu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_appMenu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
						// Slot 6 is kept in slot 16 under the same enchantment rule.
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu2 ? _appMenu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_appMenu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu ? _appMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
						// Slot 7 is kept in slot 17 under the same enchantment rule.
						final ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu2 ? _appMenu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_appMenu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					{
						// All five material slots are emptied once the mark is set, so unenchanted
						// materials are consumed. Enchanted ones survive only as the copies in
						// 13-17, and slots 10-12 are not filled by this block.
						Player _player = entity instanceof Player ? (Player) entity : null;
						if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appMenu) {
							_appMenu.getSlots().get(3).set(ItemStack.EMPTY);
							_appMenu.getSlots().get(4).set(ItemStack.EMPTY);
							_appMenu.getSlots().get(5).set(ItemStack.EMPTY);
							_appMenu.getSlots().get(6).set(ItemStack.EMPTY);
							_appMenu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// reaching 70 without the extra materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This failure gives the same damage, hunpo and message as a failed roll.
					// Slots 3-7 are left as they are; the stacks kept in slots 10-17 go back
					// to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each slot's copy is given before that slot is emptied, so the stack is moved
					// rather than lost. The loop bounds 10 and 17 are both included, covering
					// eight slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The mark is cleared here too; because progress is also reset below, a
						// new run must supply the materials again.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run, so later calls do nothing until the flag
						// is set again elsewhere.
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
	 * Returns the named objective's score for the entity's scoreboard name, or 0 when the
	 * objective does not exist. getOrCreatePlayerScore adds an entry for a holder that had none,
	 * so an unscored entity also reads as 0.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _st = _ent.level().getScoreboard();
		Objective _so = _st.getObjective(score);
		if (_so != null)
			return (_st.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get());
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for a non-player, for another menu type, or for an empty slot. sltid must be a valid index
	 * into getSlots().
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

/*
 * Advances a timed crafting run kept in the entity's PLAYER_VARIABLES attachment by one step per
 * call. A tick counter lg_ke feeds a progress value LianGuJinDu, and when GuFang is 231 that
 * progress drives two mid-run material stages and a final roll. Two scoreboard objectives record
 * whether each stage was accepted. The stages read menu slots 0..7 as inputs, slots 13..17 receive
 * copies of kept materials, and slot 9 receives the product. Reaching progress 100 with both
 * stages marked rolls for success; reaching 40 or 70 without the matching stage, or losing the
 * roll, damages the entity, returns slots 10..17 and ends the run.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JiuyanjiuchongwanchengProcedure {
	/**
	 * Nothing happens unless LianGu is set. The effect and lg_ke are updated before the recipe
	 * check, so lg_ke also climbs while GuFang holds another value. In this method lg_ke is reset
	 * only inside the 231 branch.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored, since every later step reads its attachment, level or menu.
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is re-applied on every call with a 10-tick duration and both ambient and
			// visible false, so it shows no particles. It stays on only while calls keep arriving
			// within 10 ticks, and it lapses shortly after LianGu is cleared.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// getData returns the stored attachment, so writing its fields changes the
				// player's state directly. markSyncDirty flags that state for syncing to the
				// client, and each write block in this method ends with it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// This condition is evaluated only once per call. If the run ends earlier in the same
			// call, the stage checks below still execute, but LianGuJinDu is back at 0 by then, so
			// none of their ranges or equalities match.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 231) {
				// One progress point every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Clearing lg_ke together with the progress increment means LianGuJinDu
						// rises by at most one per call. Because of that, the exact checks against
						// 40, 70 and 100 below cannot be jumped over.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The run is ended before anything else, so the player leaves the crafting state
				// whichever branch follows. If either stage score is not 1, nothing is produced,
				// nothing is returned and no damage is dealt.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress, recipe and flag are all cleared, so on the next call only the
						// effect and lg_ke are still touched.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both stage objectives must read exactly 1. A missing objective reads as 0
					// through getEntityScore, so it blocks the roll.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4 plus 0.0005 per liupai_liandao point plus 0.01
						// per LianGuChengGongLv point. For example, 200 and 10 give 0.4 + 0.1 +
						// 0.1 = 0.6. Once the sum reaches 1, Math.random() is always below it and
						// every roll succeeds.
						if (Math.random() < 0.4d + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005d + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01d) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Builds a fresh stack holding a single product item. setCount(1)
								// fixes the amount regardless of the item's default stack.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JIUYANJIUCHONG.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. This throws if the menu has
								// fewer than 10 slots.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents to the client
								// watching this menu.
								_player.containerMenu.broadcastChanges();
							}
							// The false argument sends the message to chat rather than the action
							// bar. The server-side check keeps it from being shown twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 liupai_liandao, which raises later success
								// chances by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Sets this player's score on the named objective to 0. If the
								// objective does not exist yet, it is first added as a dummy
								// objective shown as an integer. The next block repeats this for
								// the second name.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							// On success, whatever sits in slots 10..17, including the copies kept
							// during stage one, is discarded rather than handed back.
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
							// Failure: return the kept materials to the player
							if (entity instanceof Player _player) {
								// Gives back a copy of slot 10. setCount re-applies the slot's own
								// count, and an empty slot yields an empty stack. The seven blocks
								// after this one repeat the same step for slots 11..17.
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count comes from getAmountInGUISlot, which reads the same
								// slot as the line above, so the returned stack matches the slot
								// exactly.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out. Clearing first would hand back empty stacks.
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
							// Generic damage of zhuanshu × 10 is dealt; with zhuanshu 3 this is
							// 30. hunpo is then set to zuida_hunpo - 30 outright, whatever it held
							// before, rather than being reduced from its current value.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both stage objectives are zeroed here as on the success path,
								// after the damage and the message.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
						}
					}
				}
				// First mid-craft material stage (progress 20..40)
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck2 ? _mnCldCheck2.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 0) == 0) && ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck3 ? _mnCldCheck3.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 1) == 0))
								&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck4 ? _mnCldCheck4.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 2) == 0))
								&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck5 ? _mnCldCheck5.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGYAN.get()
										&& (getAmountInGUISlot(entity, 3) == 1))
								&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck6 ? _mnCldCheck6.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGXIONGYAN.get()
										&& (getAmountInGUISlot(entity, 4) == 1))
								&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck7 ? _mnCldCheck7.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGYANHU.get()
										&& (getAmountInGUISlot(entity, 5) == 1))
								&& ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck8 ? _mnCldCheck8.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGLINGYAN.get()
										&& (getAmountInGUISlot(entity, 6) == 1))
								&& ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck9 ? _mnCldCheck9.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QQIANSHOUWANGLANGYAN.get()
										&& (getAmountInGUISlot(entity, 7) == 1))) == true) {
					{
						// Reached only when the first stage is not yet marked, progress is within
						// 20..40, slots 0..2 are empty, and slots 3..7 each hold exactly one of
						// five required items. A count of 2 in any of those slots fails the check.
						// Setting the score to 1 makes the check false on later calls until the
						// score is reset.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// The score is set before the slots are touched, so the stage stays marked
						// even if one of the enchantment lookups below throws.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
					}
					// Enchanted materials are kept in the backup slots 13..17
					if ((((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck12 ? _mnCldCheck12.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck13 ? _mnCldCheck13.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						// Slot 3 is copied into slot 13 when its item carries either the
						// veldenia:ben_ming_gu or the veldenia:lian_gu_shi_bao_liu enchantment at
						// any level above 0. getOrThrow throws if either key is not in the
						// enchantment registry. The four blocks that follow map slots 4..7 to
						// 14..17 in the same way.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Overwrites whatever slot 13 already held. A non-enchanted material
							// leaves its backup slot unchanged.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck22 ? _mnCldCheck22.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck23 ? _mnCldCheck23.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							// The copy keeps the enchantments of the source stack, since it is
							// taken with copy() before the source slot is cleared.
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck32 ? _mnCldCheck32.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck33 ? _mnCldCheck33.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck42 ? _mnCldCheck42.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck43 ? _mnCldCheck43.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck52 && _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck52 ? _mnCldCheck52.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck53 ? _mnCldCheck53.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The clearing must come after the copies above, because those copies read
					// slots 3..7. All items in 0..7 are consumed whether enchanted or not. Kept
					// items survive only as the copies in 13..17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second mid-craft material stage (progress 50..70)
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrCldCheck62 && _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck62 ? _mnCldCheck62.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGXIONGYAN.get()
								&& (getAmountInGUISlot(entity, 0) == 1) && ((entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck63 ? _mnCldCheck63.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUHUWANGYAN.get()
										&& (getAmountInGUISlot(entity, 1) == 1))
								&& ((entity instanceof Player _plrCldCheck64 && _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck64 ? _mnCldCheck64.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGYAN.get()
										&& (getAmountInGUISlot(entity, 2) == 1))
								&& ((entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck65 ? _mnCldCheck65.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 3) == 0))
								&& ((entity instanceof Player _plrCldCheck66 && _plrCldCheck66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck66 ? _mnCldCheck66.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 4) == 0))
								&& ((entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck67 ? _mnCldCheck67.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 5) == 0))
								&& ((entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck68 ? _mnCldCheck68.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 6) == 0))
								&& ((entity instanceof Player _plrCldCheck69 && _plrCldCheck69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck69 ? _mnCldCheck69.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 7) == 0))) == true) {
					{
						// Stage two wants one item each in slots 0..2 and empty slots 3..7, within
						// progress 50..70. Unlike stage one, nothing is copied into backup slots
						// before 0..7 are cleared.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
					}
					// The three stage-two materials are consumed outright. On a later failure only
					// slots 10..17 are returned, so these items are not among them.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Materials missed at the end of a stage: the crafting fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The stage-one check above runs earlier in the same call. Materials placed
					// when progress is exactly 40 are therefore still accepted before this failure
					// can fire.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// hunpo is assigned zuida_hunpo - zhuanshu × 10 here, the same formula as
						// on the failed roll. With zhuanshu 0, both the damage and the deduction
						// are 0.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10..17 is copied to the player and then emptied in turn.
					// giveItemToPlayer receives the copy, so clearing the slot afterwards does not
					// affect what the player got.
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
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
					}
					{
						// Ends the run. Clearing LianGu stops all processing on later calls, and
						// resetting GuFang and progress to 0 means a new run starts from scratch.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// This is the same failure as at 40, for the second stage window, which closes at
				// 70. The stage-two check earlier in this call still accepts materials placed
				// exactly at 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The same hand-back loop as for the first window: every slot from 10 to 17 is
					// returned and emptied, including backups that stage one copied in.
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
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
					}
					{
						// Run state is cleared last, after the damage, message, item return and
						// scoreboard write have used the player's current data.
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
	 * Reads the entity's value on the named objective, keyed by its scoreboard name. It returns 0
	 * when the objective does not exist. getOrCreatePlayerScore adds a 0 entry when the holder has
	 * none, so a stage never seen before reads as 0, never as 1.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the given slot in the entity's open menu. It returns 0 when the entity
	 * is not a player or the open menu is not a MenuAccessor. Because of this, the "== 0"
	 * emptiness checks also pass for such entities, while the item checks for required materials
	 * fail.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty slot reports a count of 0, so an empty stack and an absent stack both give
			// 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

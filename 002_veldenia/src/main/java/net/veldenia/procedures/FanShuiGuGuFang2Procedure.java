/*
 * Advances a timed crafting run for one entity, using fields of its PLAYER_VARIABLES attachment,
 * two per-player scoreboard objectives, and the slots of an open menu that implements
 * VeldeniaModMenus.MenuAccessor. Each call made while LianGu is true reapplies a short
 * LIAN_GU_ZHONG effect and increments lg_ke. When GuFang is 329, every 30 calls raise LianGuJinDu
 * by one. Between progress 20 and 40, and again between 50 and 70, slots 0 to 7 are checked for an
 * exact ingredient set; a match is consumed and recorded by setting that stage's objective to 1.
 * Reaching 40 or 70 without the matching objective damages the entity, ends the run and hands back
 * slots 10 to 17. At 100 a chance roll, made only when both objectives are 1, either places
 * FAN_SHUI_GU in slot 9 or fails the same way.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code: execute drives the run, and the two private helpers at the end read
 * scores and slot counts for it.
 */
public class FanShuiGuGuFang2Procedure {
	/**
	 * Performs one step of the run. Every read and write goes through
	 * entity.getData(PLAYER_VARIABLES), so a value changed earlier in a call is what later checks
	 * in the same call see, and the order of the blocks below decides which of them can fire
	 * together.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true. LianGu is set to false whenever a run ends,
		// whether at progress 40, 70 or 100.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect is added only on the server side. It lasts 10 ticks at amplifier 0, is
			// not ambient and shows no particles, so it fades soon after calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is a call counter. It grows on every call while LianGu is true, even when
				// GuFang is not 329; in that case nothing below resets it.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang 329 is handled here. For any other value a call stops after the effect
			// and the counter.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 329) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30. On that call the counter returns
				// to 0 and LianGuJinDu rises by 1, so going from 0 to 100 takes 3000 calls.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This check runs right after the increment, so the call that lifts progress to
				// 100 also finishes the run. Progress, GuFang and LianGu are reset whatever the
				// outcome. Because progress is then 0, none of the stage or failure checks later
				// in this call fire.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The roll is made only when both stage objectives read 1 for this entity.
					// Otherwise the resets above end the run with no product, no damage and no
					// message, and the objectives keep their values.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 100 and 5 give 0.4 + 0.05
						// + 0.05 = 0.5. A sum of 1 or more makes success certain, because
						// Math.random() is always below 1.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
								// A single product item is created. If the open menu is not a
								// MenuAccessor, no item is given, but the rest of the success
								// branch still runs.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.FAN_SHUI_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_plr.getSlots().get(9).getItem().isEmpty())
									_plr.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// viewing the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which feeds the chance
								// formula above. One success adds 8 × 0.0005 = 0.004 to later
								// rolls.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Both stage objectives return to 0, so the next run must supply
								// its ingredients again. If the objective is missing, it is first
								// created as a dummy integer objective, so the score write always
								// has an objective to target.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
								final int _value = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
							}
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
								final int _value = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
							}
							// On success, the stacks parked in slots 10 to 17 are cleared and not
							// returned, so they are consumed together with the run.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
								_plr.getSlots().get(10).set(ItemStack.EMPTY);
								_plr.getSlots().get(11).set(ItemStack.EMPTY);
								_plr.getSlots().get(12).set(ItemStack.EMPTY);
								_plr.getSlots().get(13).set(ItemStack.EMPTY);
								_plr.getSlots().get(14).set(ItemStack.EMPTY);
								_plr.getSlots().get(15).set(ItemStack.EMPTY);
								_plr.getSlots().get(16).set(ItemStack.EMPTY);
								_plr.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a failed roll, each of slots 10 to 17 is copied and given to the
							// player. All eight slots are cleared only in the block further down.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
										? _plrHasItem.getSlots().get(10).getItem()
										: ItemStack.EMPTY)
										.copy();
								// The count is read again through getAmountInGUISlot. It returns 0
								// when the menu is not a MenuAccessor, which matches the EMPTY
								// stack chosen above, and otherwise it equals the stack's own
								// count.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
										? _plrHasItem.getSlots().get(11).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
										? _plrHasItem.getSlots().get(12).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
										? _plrHasItem.getSlots().get(13).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
										? _plrHasItem.getSlots().get(14).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
										? _plrHasItem.getSlots().get(15).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
										? _plrHasItem.getSlots().get(16).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
										? _plrHasItem.getSlots().get(17).getItem()
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been given,
							// so every copy above read a filled slot.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
								_plr.getSlots().get(10).set(ItemStack.EMPTY);
								_plr.getSlots().get(11).set(ItemStack.EMPTY);
								_plr.getSlots().get(12).set(ItemStack.EMPTY);
								_plr.getSlots().get(13).set(ItemStack.EMPTY);
								_plr.getSlots().get(14).set(ItemStack.EMPTY);
								_plr.getSlots().get(15).set(ItemStack.EMPTY);
								_plr.getSlots().get(16).set(ItemStack.EMPTY);
								_plr.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Both the damage and the new hunpo scale with zhuanshu. With zhuanshu
							// 3, the entity takes 30 generic damage, and hunpo is set to
							// zuida_hunpo minus 30, replacing its current value rather than
							// subtracting from it.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The stage objectives are reset on failure as well as on success,
								// so a failed run leaves no stage marked as done.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
								final int _value = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
							}
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
								final int _value = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
							}
						}
					}
				}
				// First stage. It applies only while objective 1 is not 1 and progress is between
				// 20 and 40 inclusive. It needs slots 0 to 2 empty (item is air and count is 0),
				// exactly one SHUI_ZHAO_GU in slot 3, exactly 64 DUANLANGHUA items in slot 4, and
				// one SHUI_TI_GU in each of slots 5 to 7. Counts must match exactly, so 63 or 65
				// items in slot 4 do not qualify.
				if (((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40)
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 0) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 1) == 0)))
						&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 2) == 0)))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get())
										&& (getAmountInGUISlot(entity, 3) == 1)))
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA
								.get().asItem()) && (getAmountInGUISlot(entity, 4) == 64))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_TI_GU.get())
										&& (getAmountInGUISlot(entity, 5) == 1))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_TI_GU.get())
										&& (getAmountInGUISlot(entity, 6) == 1))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_TI_GU.get())
										&& (getAmountInGUISlot(entity, 7) == 1))))) {
					{
						// Setting objective 1 to 1 stops this stage from matching again. It also
						// lets the run pass the failure check at progress 40 and qualify for the
						// roll at 100.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
						final int _value = 1;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
					}
					// A slot 3 stack with a nonzero level of either the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment is copied into slot 13 before slots 0 to 7
					// are cleared. Unenchanted ingredients are simply consumed. getOrThrow throws
					// if either enchantment id is missing from the registry.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
							ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
									? _plrHasItem.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// The copy overwrites whatever slot 13 held. The parked stack later
							// comes back on failure or is consumed on success.
							_plr.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same enchantment test for slot 4, parked in slot 14. Slots 5, 6 and 7
					// below follow the same pattern, from slot i to slot i + 10.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
							ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
									? _plrHasItem.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_plr.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
							ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
									? _plrHasItem.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_plr.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
							ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
									? _plrHasItem.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_plr.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
							ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrHasItem
									? _plrHasItem.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_plr.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// This clearing runs after all five parking checks, so each enchanted stack is
					// copied before its source slot is emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
						_plr.getSlots().get(0).set(ItemStack.EMPTY);
						_plr.getSlots().get(1).set(ItemStack.EMPTY);
						_plr.getSlots().get(2).set(ItemStack.EMPTY);
						_plr.getSlots().get(3).set(ItemStack.EMPTY);
						_plr.getSlots().get(4).set(ItemStack.EMPTY);
						_plr.getSlots().get(5).set(ItemStack.EMPTY);
						_plr.getSlots().get(6).set(ItemStack.EMPTY);
						_plr.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second stage. It applies while objective 2 is not 1 and progress is between 50
				// and 70 inclusive. Slots 0 to 2 must each hold exactly 64 GUCAIYUANSHI, and slots
				// 3 to 7 must be empty. Unlike the first stage, no stack is parked, so all eight
				// slots are just cleared.
				if ((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()) && (getAmountInGUISlot(entity, 0) == 64))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()) && (getAmountInGUISlot(entity, 1) == 64))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()) && (getAmountInGUISlot(entity, 2) == 64))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Setting objective 2 to 1 stops this stage from matching again and lets
						// the run pass the failure check at progress 70.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
						final int _value = 1;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plr) {
						_plr.getSlots().get(0).set(ItemStack.EMPTY);
						_plr.getSlots().get(1).set(ItemStack.EMPTY);
						_plr.getSlots().get(2).set(ItemStack.EMPTY);
						_plr.getSlots().get(3).set(ItemStack.EMPTY);
						_plr.getSlots().get(4).set(ItemStack.EMPTY);
						_plr.getSlots().get(5).set(ItemStack.EMPTY);
						_plr.getSlots().get(6).set(ItemStack.EMPTY);
						_plr.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Fails the run when progress is exactly 40 and the first stage was never
				// completed. This check runs after the stage check at progress 20 to 40, so a
				// correct set placed in the slots on this same call is accepted first and the run
				// continues.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) {
					// The damage and the hunpo reset follow the same rule as the failed roll:
					// zhuanshu × 10 each, with hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns each parked stack in slots 10 to 17 and clears each slot right after
					// its copy is given, so the loop never gives the same stack twice.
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
						final int _value = 0;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
					}
					{
						// Progress, GuFang and LianGu are reset. Each later call then stops at the
						// LianGu test until LianGu is true again, and progress 0 keeps the check
						// at 70 below from firing in this call.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// The matching failure for the second stage at progress 70, with the same effects
				// as the one at 40. It also runs after its stage check, so a correct set placed on
				// this call is accepted first.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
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
						final int _value = 0;
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, without creating it, so an entity with no
	 * recorded score counts as not having done that stage. When the objective exists,
	 * getOrCreatePlayerScore adds an entry for the entity's scoreboard name if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		net.minecraft.world.scores.Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the open menu. It returns 0 when the entity
	 * is not a player, the menu is not a MenuAccessor, or the stack is null. The index is not
	 * range-checked, so sltid must exist in the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

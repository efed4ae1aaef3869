/*
 * Runs one step of a timed refinement for an entity whose PLAYER_VARIABLES attachment has LianGu
 * set. Each call adds one to lg_ke, and every 30 calls become one point of progress, but progress
 * only advances while GuFang equals 292. Between progress 50 and 70, an exact set of items in
 * slots 3–7 of the open menu is consumed; enchanted ones are copied into slots 13–17, and the
 * scoreboard objective 中途加材料 is set to 1 to mark the run as supplied. An unmarked run fails at 70.
 * A marked run rolls at 100: success puts the product in slot 9, and failure hands back slots
 * 10–17 and costs health and hunpo. The two private helpers read that score and slot counts,
 * treating missing ones as 0.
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
 * Holds only static members and keeps no state of its own; all state lives in the entity
 * attachment, the scoreboard and the open menu.
 */
public class JinfeiguwanchengProcedure {
	/**
	 * Each call counts as one step of lg_ke. Nothing happens unless LianGu is true, and with
	 * GuFang other than 292 only the effect and the lg_ke count change. world supplies the generic
	 * damage type and the enchantment registry used below.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Re-applied on every call with a 10-tick duration and ambient and visible both false.
			// It therefore persists only while calls arrive within 10 ticks of each other and
			// LianGu stays true. It is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 292, and
				// only the check below zeroes it. It can therefore already be 30 or more when
				// GuFang becomes 292, giving a point on the first such call.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// GuFang is a double compared exactly with 292. Any other value freezes progress and
			// skips the completion, material window and failure checks.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 292) {
				// one progress point every 30 ticks
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// Zeroing lg_ke before adding the point keeps points exactly 30 calls
						// apart: lg_ke 30 gives 30 / 20 = 1.5. Points then land on calls 30, 60,
						// 90 and so on, so reaching 100 from 0 takes 3000 counted calls.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Progress moves in whole steps of 1, so the exact comparisons with 70 and
						// 100 below can match.
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Completion clears progress, GuFang and LianGu first, so later calls do nothing
				// more for this run whatever the outcome. The success roll happens only when the
				// materials mark is 1; otherwise the run simply ends with no message.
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
					// getEntityScore returns 0 when the objective has never been created, so a run
					// without added materials takes the silent path.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7, plus 0.001 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 100 and 5 give 0.7 + 0.1
						// + 0.05 = 0.85. Math.random() is always below 1, so a sum of 1 or more
						// always succeeds.
						if (Math.random() < 0.7 + 0.001 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.01 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									// Exactly one unit of the product. If the open menu is not a
									// MenuAccessor, no product is created, but the message, the
									// liupai_liandao reward and the slot clearing below still run.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFEIGU.get()).copy();
									_setstack.setCount(1);
									if (_ms.getSlots().get(9).getItem().isEmpty())
										_ms.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// Pushes the slot change out to the player watching the menu.
									_player.containerMenu.broadcastChanges();
								}
							}
							// The success message is sent only from the server side, so it appears
							// once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// on later runs by 0.003.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Resets the materials mark for the next run. If the objective is
								// missing, it is first created as a dummy integer objective, so
								// the set(0) below always has a target.
								String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// On success, the stacks kept in slots 10–17 are consumed rather
								// than returned. Each slot is cleared and synced on its own.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(10).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(11).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(12).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(13).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(14).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(15).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(16).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// failure: return the preserved materials to the player
							if (entity instanceof Player _player) {
								// Failure at completion copies each kept slot from 10 to 17 and
								// hands the copy to the player. giveItemToPlayer drops it if the
								// inventory is full. All eight slots are cleared only after this,
								// so the items are not lost.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count is read from the same slot, so it matches the copied
								// stack. When the menu is not a MenuAccessor, both the stack and
								// the count come out empty and 0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// Clearing comes after all eight hand-backs, because those copies
								// read from these slots.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(10).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(11).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(12).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(13).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(14).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(15).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(16).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									_ms.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The failure penalty deals 10 damage per zhuanshu point; for example,
							// zhuanshu 3 deals 30. It uses the generic damage type looked up
							// through world.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
							{
								// hunpo is set from zuida_hunpo, not from its current value. With
								// zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it was
								// before.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Clears the materials mark the same way as on success, creating
								// the objective if needed.
								String _objName = "中途加材料";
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
				// materials must be added while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1) {
					// The input check requires 64 GUCAIYUANSHI in slot 3 and another 64 in slot 7,
					// one XINZANG in slot 4, one GUCAIKONGQIAO in slot 5, and 64 GUCAIXIANXUE in
					// slot 6. Items are compared by identity with ==, and counts must be equal,
					// not merely at least. A menu that is not a MenuAccessor reads as empty and
					// fails. Both progress bounds are inclusive, and the check repeats on every
					// call until it passes.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& getAmountInGUISlot(entity, 3) == 64
									&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINZANG.get())
											&& getAmountInGUISlot(entity, 4) == 1
											&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get())
													&& getAmountInGUISlot(entity, 5) == 1
													&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
															&& getAmountInGUISlot(entity, 6) == 64
															&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
																	&& getAmountInGUISlot(entity, 7) == 64)))))) {
						{
							// Setting the mark to 1 makes later calls skip this block, so the
							// inputs are taken once per run. It also lets the failure check at 70,
							// later in this same call, see the run as supplied.
							String _objName = "中途加材料";
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null) {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// This score is what the completion roll and the failure check at 70
							// read through getEntityScore.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// enchanted inputs are kept aside in slots 13-17
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) {
							{
								// A slot 3 stack with either of the two named enchantments at a
								// level other than 0 is copied, with its count, into slot 13.
								// Slots 4–7 map the same way to 14–17, and unenchanted inputs are
								// not kept. getOrThrow throws if either enchantment is absent from
								// the registry.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms2 ? _ms2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									// The count is taken from the same slot, so it equals the
									// copied stack's own count, such as 64 for slot 3.
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_ms.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Same test and copy for slot 4, kept in slot 14.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) {
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms2 ? _ms2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_ms.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Same test and copy for slot 5, kept in slot 15.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) {
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms2 ? _ms2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_ms.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Same test and copy for slot 6, kept in slot 16.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) {
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms2 ? _ms2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_ms.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Same test and copy for slot 7, kept in slot 17.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms ? _ms.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) {
							{
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms2 ? _ms2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_ms.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						{
							// The inputs are cleared only after the enchanted copies above were
							// made, since those copies read from these slots.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
								_ms.getSlots().get(3).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
								_ms.getSlots().get(4).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
								_ms.getSlots().get(5).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
								_ms.getSlots().get(6).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms) {
								_ms.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// no materials added by progress 70: the refinement fails
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This runs after the window block in the same call, so materials added on the
					// call that reaches 70 still count. The stacks kept in slots 10–17 go back to
					// the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
					{
						// hunpo is set from the maximum, as on failure at completion: zuida_hunpo
						// minus 10 per zhuanshu point.
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each kept slot from 10 to 17 is copied before it is emptied, so its stack
					// goes to the player and is not lost. A single broadcast after the loop syncs
					// all eight slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// The bounds 10 and 17 are inclusive, covering the same eight slots as the
						// completion paths.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the mark so the next run starts without materials.
						String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Resetting progress, GuFang and LianGu ends the run. Since progress
						// returns to 0, the completion check at 100 can never follow for this
						// failed run.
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
	 * Reads the entity's score under the named objective, keyed by its scoreboard name. It returns
	 * 0 when the objective does not exist. When it does exist, getOrCreatePlayerScore also creates
	 * an entry for the holder if there was none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in one slot of the player's open menu. It returns 0 when the entity
	 * is not a Player or the menu is not a MenuAccessor, and an empty stack also reads as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack retval = _menu.getSlots().get(slotid).getItem();
			if (retval != null)
				return retval.getCount();
		}
		// This fallback is also reached when the slot's stack is null.
		return 0;
	}
}

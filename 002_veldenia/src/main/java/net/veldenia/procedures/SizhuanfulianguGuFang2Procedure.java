/*
 * Runs one step of a timed refining run for a player, and does anything beyond null-checking only
 * while the LianGu flag is set and GuFang equals 593. Each call applies a short LIAN_GU_ZHONG
 * effect and adds one to lg_ke, and every 30 counts become one point of LianGuJinDu progress. Two
 * mid-way batches of exact items must be placed in menu slots 0–7 inside progress windows, and
 * each accepted batch is recorded as a score of 1 in its own scoreboard objective. Missing a batch
 * by progress 40 or 70 ends the run with damage and a refund of slots 10–17. At progress 100, with
 * both batches recorded, a weighted random roll either puts one FULIAN_GU_4 in slot 9 or fails
 * with the same damage and refund. All item work goes through the player's open menu, and only
 * when that menu is a VeldeniaModMenus.MenuAccessor.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Keeps no fields: all run state lives in the entity's PLAYER_VARIABLES attachment and in the
 * level scoreboard, so every call reads that state afresh.
 */
public class SizhuanfulianguGuFang2Procedure {
	/**
	 * Returns at once for a null entity, and does nothing more unless LianGu is true. The blocks
	 * run in a fixed order: progress update, then completion at 100, then the two batch checks,
	 * then the deadline checks at 40 and 70. Because of this order, a batch accepted in a call is
	 * already counted by the deadline test in that same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, and both its ambient and visible flags
			// are false. It therefore stays on only while execute keeps being called. The client
			// side skips this step.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls since the last progress point. It grows on every call while
				// LianGu is true, whatever GuFang holds.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the GuFang value 593 is handled here. With any other value, lg_ke keeps
			// climbing but this method adds no progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 593) {
				// progress advances by one every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// Worked example: lg_ke reaches 30 on the thirtieth call, and 30 / 20 =
						// 1.5 passes the test. lg_ke then goes back to 0 and LianGuJinDu rises by
						// one. A full run of 100 points therefore takes 3000 calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion uses exact equality on a double. It is tested in the same call that
				// may have just raised progress to 100, so no extra call is needed.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is cleared before the batch flags are checked, so reaching
						// 100 always ends the run. When either batch score is not 1, no item,
						// refund, damage or message follows from this branch. Because LianGuJinDu
						// is now 0, none of the window or deadline checks later in this call can
						// fire. lg_ke is not reset here.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-way batches must have been recorded. getEntityScore returns 0 for a
					// missing objective, so a player who never had a batch accepted fails this
					// test.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 200 and 10 give 0.4 +
						// 0.1 + 0.1 = 0.6. Math.random() is in [0, 1), so a sum of 1 or more
						// always succeeds and a sum of 0 or less never does.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Nothing is written unless the
								// player's open menu is a MenuAccessor.
								final int _slotid = 9;
								final ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU_4.get()).copy();
								_setstack.setCount(1);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									if (_menu.getSlots().get(_slotid).getItem().isEmpty())
										_menu.getSlots().get(_slotid).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The message is only sent when not on the client side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later rolls by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both batch scores go back to 0, so the next run must supply its
								// batches again. If the objective does not exist yet, it is
								// created as a dummy integer objective whose display name is the
								// same text.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// ScoreHolder.forNameOnly keys the score by the entity's
								// scoreboard name, which is the same key getEntityScore reads
								// back.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Slots 10–17 are then emptied one by one, each followed by
								// broadcastChanges. Slots 13–17 are where enchanted batch-one
								// items were moved, so on success those kept items are cleared
								// rather than returned.
								final int _slotid = 10;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 11;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 12;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 13;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 14;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 15;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 16;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 17;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// Failed roll: each of slots 10–17 is copied with its current count
							// from getAmountInGUISlot and handed to the player. The slots are
							// cleared only afterwards, so each copy reads a slot before it is
							// emptied. With no MenuAccessor menu, the copy is an empty stack with
							// count 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ent
										&& _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(10).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ent
										&& _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(11).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ent
										&& _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(12).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ent
										&& _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(13).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ent
										&& _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(14).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ent
										&& _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(15).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ent
										&& _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(16).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ent
										&& _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(17).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// The clearing of slots 10–17 runs after all eight refunds, so
								// every refunded stack is removed from the menu after it has been
								// given.
								final int _slotid = 10;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 11;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 12;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 13;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 14;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 15;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 16;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								final int _slotid = 17;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Damage is of generic type and equals zhuanshu × 10. With zhuanshu 2,
							// the player takes 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced. It becomes zuida_hunpo minus zhuanshu
								// × 10 whatever its current value; for example, zuida_hunpo 100
								// and zhuanshu 2 give 80.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Batch scores are also reset on a failed roll, in the same way as
								// on success, so a new run starts with neither batch recorded.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material batch, accepted while progress is between 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 0) == 0)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 1) == 0)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 2) == 0)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 64)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.FULIAN_GU.get()
						&& getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.ZHENMU.get()
						&& getAmountInGUISlot(entity, 5) == 2)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUANSHUI.get()
						&& getAmountInGUISlot(entity, 6) == 4)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.JINFENG.get()
						&& getAmountInGUISlot(entity, 7) == 8) ? 1 : 0) == 1) {
					{
						// Batch one needs slots 0–2 empty and slots 3–7 holding exactly 64
						// GUCAIYUANSHI, 1 FULIAN_GU, 2 ZHENMU, 4 YUANSHUI and 8 JINFENG. Any other
						// count fails the match, and without a MenuAccessor menu every read is an
						// empty stack, which also fails. Setting the score to 1 here stops this
						// branch from matching again later in the window.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted materials are kept and moved to the output slots
					if (((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						{
							// Slot 3's stack is copied with its count into slot 13 when it carries
							// a ben_ming_gu or lian_gu_shi_bao_liu enchantment at a level other
							// than 0. Stacks with neither are only consumed by the clearing below.
							// The same test maps each input slot n from 3 to 7 to output slot n +
							// 10.
							final int _slotid = 13;
							final ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 4 goes to slot 14 under the same enchantment test.
					if (((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						{
							final int _slotid = 14;
							final ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						{
							final int _slotid = 15;
							final ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						{
							final int _slotid = 16;
							final ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// set replaces whatever the output slot held, without merging, so an item
					// already in slot 17 is overwritten.
					if (((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
						{
							final int _slotid = 17;
							final ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					{
						// Inputs 0–7 are cleared only after the enchanted copies were made,
						// because the copies read from these slots. Reversing the order would copy
						// empty stacks into slots 13–17.
						final int _slotid = 0;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 1;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 2;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 3;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 4;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 5;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 6;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 7;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// second mid-way material batch, accepted while progress is between 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 0) == 64)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 1) == 64)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 64)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						// Batch two needs slots 0–2 each holding exactly 64 GUCAIYUANSHI and slots
						// 3–7 empty. Unlike batch one, no item is kept: after the score is set to
						// 1, all of slots 0–7 are cleared.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					{
						final int _slotid = 0;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 1;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 2;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 3;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 4;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 5;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 6;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						final int _slotid = 7;
						final ItemStack _setstack = ItemStack.EMPTY;
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(_slotid).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Deadline for batch one: the run fails on the first call where progress is
				// exactly 40 and the score is not 1. Progress stays at 40 for 30 calls, but the
				// failure resets progress to 0, so this test fires only once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Same damage and hunpo rule as a failed roll: zhuanshu × 10 damage, and hunpo
					// set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Refund loop: each slot from 10 to 17 is copied to the player and then
					// emptied. A single broadcastChanges runs after the loop, not one per slot.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy is taken before the slot is set to EMPTY, so the player
							// receives the slot's full stack.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Only progress, GuFang and LianGu are reset here; lg_ke keeps its count
						// into the next run.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for batch two works the same way at progress 70. Within this method,
				// progress only passes 40 when batch one's score was 1, so this check is reached
				// only in runs that cleared the first deadline.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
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
	 * Reads the entity's score by its scoreboard name. A missing objective gives 0 and is not
	 * created, but for an existing objective getOrCreatePlayerScore adds an entry for a holder
	 * that had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * player, when its open menu is not a MenuAccessor, or when the stack is null; an empty stack
	 * also reports 0. sltid must be a valid index into the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}

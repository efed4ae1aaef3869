/*
 * Runs one step of a timed refining process for a player, kept in the player's PLAYER_VARIABLES
 * attachment, while LianGu is set and GuFang is 320. A counter, lg_ke, moves LianGuJinDu forward
 * by one every 30 calls. Two scoreboard objectives record whether each of two mid-process
 * additions has been made from menu slots 0-7. At progress 100 the run ends, and if both additions
 * were made, a random roll either puts YU_QUAN_GU_4 in slot 9 or applies a damage and hunpo
 * penalty and hands slots 10-17 back to the player. Reaching progress 40 or 70 without the
 * matching addition ends the run early with the same penalty.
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
 * Holds only static members: execute does all the work, and the two private helpers read
 * scoreboard values and slot counts for it.
 */
public class Sizhuanyuquangu2Procedure {
	/**
	 * Each field is read again from the attachment at every use instead of being held in a local,
	 * so later checks in the same call see the values that earlier steps wrote. Every write is
	 * followed by markSyncDirty on the same attachment object.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attachment is read, so nothing below needs its own null
		// check.
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true. Every ending path below sets it to false, so once
		// a run completes or fails this method does nothing until LianGu is set again from
		// elsewhere.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true))
			return;
		// The effect lasts 10 ticks with amplifier 0, is not ambient and shows no particles. It is
		// added again on each call, so it stays active only while calls keep arriving with LianGu
		// set. The client side skips it.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
		{
			// lg_ke grows on every call while LianGu holds, whatever value GuFang has. Only the
			// GuFang 320 branch below ever resets it.
			double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = _setval;
				_vars.markSyncDirty();
			}
		}
		// GuFang selects the recipe. With any other value this method only applies the effect and
		// increments lg_ke.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 320) {
			// every 30 ticks the refining progress advances by one
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
				{
					// The test lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. For example, lg_ke 29
					// gives 1.45 and the method waits, while 30 gives 1.5, which resets the
					// counter to 0 and adds one to progress.
					double _setval = 0;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = _setval;
						_vars.markSyncDirty();
					}
				}
				{
					// Progress only ever rises in steps of 1 from 0, so the exact checks for 100,
					// 40 and 70 below are each hit on one call. Reaching 100 takes 100 advances,
					// which is 3000 calls.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = _setval;
						_vars.markSyncDirty();
					}
				}
			}
			// Progress, GuFang and LianGu are cleared first, whatever the outcome. If either
			// addition flag is not 1, the run simply ends with no product, no penalty and slots
			// 10-17 left untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
				{
					// Progress is written back as 0 here, so the addition windows and the 40 and
					// 70 failure checks further down in this same call read 0 and stay inactive.
					double _setval = 0;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = _setval;
						_vars.markSyncDirty();
					}
				}
				{
					double _setval = 0;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = _setval;
						_vars.markSyncDirty();
					}
				}
				{
					// Clearing LianGu makes the early return at the top of execute fire on every
					// later call.
					boolean _setval = false;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = _setval;
						_vars.markSyncDirty();
					}
				}
				// both mid-refining additions must have been made
				if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) == 1 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) == 1) {
					// The chance is 0.4 + liupai_liandao × 0.0005 + LianGuChengGongLv × 0.01. For
					// example, liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 =
					// 0.6, so a Math.random() result below 0.6 succeeds. A total of 1 or more
					// always succeeds.
					if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The product is placed only when the player's open container menu is a
						// MenuAccessor. A player with any other menu open gets no item on this
						// path, though the success message and the other success effects still
						// apply.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_QUAN_GU_4.get()).copy();
							// Exactly one item is produced per successful run.
							_setstack.setCount(1);
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// broadcastChanges sends the changed slot contents to the client
							// watching this menu.
							_player.containerMenu.broadcastChanges();
						}
						// The chat message is sent only on the server side. The false argument
						// shows it in chat rather than on the action bar.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						{
							// Each success adds 8 to liupai_liandao, which raises the success
							// chance of later runs by 8 × 0.0005 = 0.004.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = _setval;
								_vars.markSyncDirty();
							}
						}
						{
							// Both addition flags are set to 0 for this player so the next run
							// starts without either addition counted. If the objective does not
							// exist yet, it is created with DUMMY criteria, and the score is keyed
							// by the player's scoreboard name.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
							if (_so == null)
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// On success the stacks kept aside in slots 10-17 are cleared and not
						// returned.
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
						// on failure the retained items in slots 10-17 go back to the player
						if (entity instanceof Player _player) {
							// On failure, each of slots 10-17 is copied with its current count and
							// handed to the player. giveItemToPlayer puts the copy into the
							// inventory and drops whatever does not fit. When the menu is not a
							// MenuAccessor, the copy is empty and getAmountInGUISlot returns 0.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(10).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(11).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(12).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(13).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(14).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(15).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(16).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(17).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The slots are emptied only after all eight copies have been handed out,
						// so no copy is taken from a slot that was already cleared.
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
						// Damage equals zhuanshu × 10, using a generic damage source taken from
						// the world's registry. For example, zhuanshu 3 deals 30.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							// hunpo is set from zuida_hunpo rather than reduced from the current
							// hunpo. With zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever
							// hunpo held before.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = _setval;
								_vars.markSyncDirty();
							}
						}
						// The failure message is also sent only on the server side, to chat.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
						{
							// Both addition flags are cleared on failure too, so a failed run
							// leaves nothing counted for the next one.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
							if (_so == null)
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
					}
				}
			}
			// first addition: between 20 and 40 progress, slots 3-7 must hold the exact materials
			if (!(getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 0) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 1) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 2) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.YU_QUAN_GU_3.get()
							&& getAmountInGUISlot(entity, 3) == 1
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
							&& getAmountInGUISlot(entity, 4) == 64
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.QIANSHOUQUANROUQ.get()
							&& getAmountInGUISlot(entity, 5) == 10
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.QIANSHOUQUANPI.get()
							&& getAmountInGUISlot(entity, 6) == 10
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.QIANSHOUQUANYAN.get()
							&& getAmountInGUISlot(entity, 7) == 10)) {
				{
					// The recipe for this addition is: slots 0-2 empty, slot 3 exactly one
					// YU_QUAN_GU_3, slot 4 exactly 64 GUCAIXIANXUE, and slots 5-7 exactly 10 each
					// of QIANSHOUQUANROUQ, QIANSHOUQUANPI and QIANSHOUQUANYAN. Any other count
					// fails the test. The window is inclusive and is checked before the
					// progress-40 failure check, so materials present at exactly 40 still count in
					// time.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
					if (_so == null)
						_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				// enchanted materials are kept aside in slots 13-17
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 3 is copied to slot 13 with its full count when its stack carries
						// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu at any nonzero
						// level. lookupOrThrow and getOrThrow throw if either key is missing from
						// the enchantment registry.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// The copy must be made here, before slots 0-7 are emptied below, or the
						// kept stack would be lost.
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 4 maps to slot 14 under the same enchantment test. The recipe check
						// above means it carries 64 items here.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 5 maps to slot 15, and its count is 10 after the recipe check.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 6 maps to slot 16 under the same rule.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
						|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 7 maps to slot 17, which completes the rule that slot n goes to
						// slot n + 10.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Emptying slots 0-7 consumes the whole input. Stacks without either enchantment
				// are not kept anywhere.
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
			// second addition: between 50 and 70 progress, slots 0-2 must hold full stacks
			if (!(getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 0) == 64
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 1) == 64
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 2) == 64
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0
							&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				{
					// This recipe needs exactly 64 GUCAIYUANSHI in each of slots 0-2 and slots 3-7
					// empty. The inclusive 50-70 window is checked before the progress-70 failure
					// check, so materials present at exactly 70 still count.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
					if (_so == null)
						_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				// These inputs are consumed outright; nothing is copied into slots 10-17 for this
				// addition.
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
			// missing the first addition by progress 40 fails the refining
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity) == 1)) {
				// The penalty here matches a failed roll at 100, and likewise the stacks kept
				// in slots 10-17 go back to the player.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
						(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
				{
					// hunpo is again derived from zuida_hunpo and zhuanshu, matching the penalty
					// at 100.
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = _setval;
						_vars.markSyncDirty();
					}
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
				// This loop copies each slot's stack as it is and empties that slot in the same
				// pass, instead of copying all eight first and clearing afterwards.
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
					Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
					if (_so == null)
						_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Progress, GuFang and LianGu are reset, which ends the run. The progress-70
					// check below in the same call then reads 0 and does not fire.
					double _setval = 0;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = _setval;
						_vars.markSyncDirty();
					}
				}
				{
					double _setval = 0;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = _setval;
						_vars.markSyncDirty();
					}
				}
				{
					boolean _setval = false;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = _setval;
						_vars.markSyncDirty();
					}
				}
			}
			// missing the second addition by progress 70 fails the refining
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity) == 1)) {
				// This is the same failure path as the one at 40, triggered when the second
				// addition is still missing at progress 70.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
						(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = _setval;
						_vars.markSyncDirty();
					}
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
				// Slots 10-17 hold only the enchanted stacks kept from the first addition, since
				// the second addition keeps nothing. Each one is handed back and then emptied.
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
					Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
					if (_so == null)
						_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Resetting progress and clearing LianGu here stops further calls from
					// advancing this run.
					double _setval = 0;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = _setval;
						_vars.markSyncDirty();
					}
				}
				{
					double _setval = 0;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = _setval;
						_vars.markSyncDirty();
					}
				}
				{
					boolean _setval = false;
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = _setval;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it returns this player's score,
	 * creating the entry if it is absent. Callers treat only the value 1 as "addition made".
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in menu slot sltid for a player whose open menu is a MenuAccessor.
	 * It returns 0 for other entities, other menus, or a null stack. Callers pair it with the item
	 * test to require exact counts or an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _setstack = _menu.getSlots().get(sltid).getItem();
			if (_setstack != null)
				return _setstack.getCount();
		}
		return 0;
	}
}

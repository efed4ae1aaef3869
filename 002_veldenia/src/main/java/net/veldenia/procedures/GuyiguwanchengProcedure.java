/*
 * Advances a timed crafting run stored in the entity's PLAYER_VARIABLES attachment, and at set
 * progress values checks and consumes the items in the open menu's slots. Each call while LianGu
 * is true refreshes a short effect and counts one call in lg_ke; when GuFang is 196, every 30
 * counted calls add one point to LianGuJinDu. In the windows 20-40 and 50-70, an exact slot layout
 * sets a scoreboard score to 1 and empties slots 0-7; reaching 40 or 70 while the score read there
 * is not 1 ends the run with damage and returns slots 10-17. At 100 the run ends, and a random
 * roll either places the product or refunds slots 10-17 with damage. The two private helpers read
 * a score and a slot count, returning 0 when the objective, menu or stack is absent.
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
 * Holds only static members, so nothing is kept between calls except the attachment fields, the
 * scoreboard and the menu slots.
 */
public class GuyiguwanchengProcedure {
	/**
	 * Slot reads and writes take effect only when entity is a Player whose containerMenu
	 * implements VeldeniaModMenus.MenuAccessor; otherwise they read as empty or are skipped, while
	 * counters and scores still change. The effect and chat messages are limited to the server
	 * side, but the counter, scoreboard and slot writes have no such side check.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Every later step dereferences entity, so a null entity returns before any attachment is
		// read.
		if (entity == null)
			return;
		// Nothing happens while LianGu is false, and each path that ends a run sets it to false,
		// so an ended run stops advancing on later calls.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and visible both false; if
			// this is called at least every 10 ticks, the effect stays on for the whole run.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls whatever GuFang holds; only the progress step below resets
				// it, so a run with any other GuFang keeps raising it.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				// markSyncDirty follows every field write in this method, so each changed value is
				// flagged for syncing on its own.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang equal to exactly 196 advances progress; with any other value, no
			// checkpoint, deadline or completion check runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 196) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. Starting at 0, lg_ke goes 1, 2,
				// ... 30, then resets and progress rises by 1, so each point takes 30 calls and
				// going from 0 to 100 takes 3000.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting to 0 before adding progress puts the next point another 30
						// calls away.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Progress moves in whole steps of 1, so a run that starts at a whole
						// number lands exactly on the 40, 70 and 100 tested by == below.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Completion is checked before the checkpoints and deadlines. It zeroes
				// LianGuJinDu first, so the later checks in the same call see 0 and none of them
				// fires.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// All three run fields are reset before the outcome is decided, so the run
						// is over whether the roll succeeds, fails or is skipped.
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
					// The roll happens only when both scores read by name here equal 1. If either
					// is not 1, no product is given, no damage is dealt, and slots 10-17 keep
					// their items.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4 + liupai_liandao * 0.0005 + LianGuChengGongLv
						// * 0.01, tested against Math.random() in [0, 1). For example,
						// liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6;
						// any total of 1.0 or more succeeds every time.
						if (Math.random() < (0.4 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01))) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.GUYIGU.get()).copy();
								// Exactly one product is produced per completed run.
								_setstack.setCount(1);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									if (_mSetSlot.getSlots().get(9).getItem().isEmpty())
										_mSetSlot.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges pushes the changed slot to the menu's
									// listeners so the open screen shows the product.
									_player.containerMenu.broadcastChanges();
								}
							}
							// A false overlay flag sends the text to chat rather than the action
							// bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises later
								// success chances by 8 * 0.0005 = 0.004.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The two objectives that the checkpoints set to 1 are reset to 0
								// here, and each is created as a dummy integer objective first if
								// absent, so a new run has to pass both checkpoints again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// The second checkpoint objective is reset the same way.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Slots 10-17 hold the enchanted materials copied at checkpoint
								// one, so a success empties them and those materials are used up
								// with the rest.
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							{
								// Refund step: each of slots 10-17 is copied with its current
								// count and handed over through
								// ItemHandlerHelper.giveItemToPlayer, which drops what the
								// inventory cannot hold. An empty slot yields a count of 0.
								ItemStack _setstack = (entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem1 ? _mCldItem1.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// The same refund for slot 11, and in turn for slots 12 to 17
								// below.
								ItemStack _setstack = (entity instanceof Player _plrCldItem2 && _plrCldItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem2 ? _mCldItem2.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem3 && _plrCldItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem3 ? _mCldItem3.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem4 && _plrCldItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem4 ? _mCldItem4.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem5 && _plrCldItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem5 ? _mCldItem5.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem6 && _plrCldItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem6 ? _mCldItem6.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem7 && _plrCldItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem7 ? _mCldItem7.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem8 && _plrCldItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem8 ? _mCldItem8.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// The slots are cleared only after all eight copies are made, so
								// each refund reads its stack before that stack is removed.
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Failure damage is 10 * zhuanshu as generic damage; zhuanshu 2 deals
							// 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
							{
								// hunpo is overwritten, not reduced: with zuida_hunpo 100 and
								// zhuanshu 2 it becomes 80, whatever it held before. The result
								// goes negative when 10 * zhuanshu exceeds zuida_hunpo.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// The message is sent only on the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// A failure also resets both checkpoint objectives to 0, the same
								// as the success branch.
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
				// Checkpoint one, skipped when this score already reads 1.
				if (getEntityScore("中途加材料1", entity) != 1) {
					// The window is LianGuJinDu 20 through 40 inclusive. The layout must be slots
					// 0-2 empty (air item and count 0), slot 3 exactly one GU_CI_GU, and slots 4-7
					// exactly one GU_ZHU_GU each; a stack of 2 in any of these slots fails the
					// whole check.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getItem() == new ItemStack(Blocks.AIR).getItem()
									&& getAmountInGUISlot(entity, 0) == 0)
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getItem() == new ItemStack(Blocks.AIR).getItem()
									&& getAmountInGUISlot(entity, 1) == 0)
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getItem() == new ItemStack(Blocks.AIR).getItem()
									&& getAmountInGUISlot(entity, 2) == 0)
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GU_CI_GU.get()
									&& getAmountInGUISlot(entity, 3) == 1)
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GU_ZHU_GU.get()
									&& getAmountInGUISlot(entity, 4) == 1)
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GU_ZHU_GU.get()
									&& getAmountInGUISlot(entity, 5) == 1)
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GU_ZHU_GU.get()
									&& getAmountInGUISlot(entity, 6) == 1)
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GU_ZHU_GU.get()
									&& getAmountInGUISlot(entity, 7) == 1)) {
						{
							// The score is set to 1 before the slots are read and cleared, and the
							// dummy objective is created with integer display if absent.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Slot 3 is kept if it has veldenia:ben_ming_gu or
						// veldenia:lian_gu_shi_bao_liu at a nonzero level; getOrThrow throws if
						// either key is not registered. A kept stack is copied with its count into
						// slot 13, replacing whatever slot 13 held.
						if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem5 && _plrCldItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem5 ? _mCldItem5.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// The same rule moves slot 4 into slot 14; each source slot n maps to n +
						// 10.
						if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem6 && _plrCldItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem6 ? _mCldItem6.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 5 goes into slot 15 under the same enchantment rule.
						if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem7 && _plrCldItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem7 ? _mCldItem7.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 6 goes into slot 16 under the same enchantment rule.
						if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem8 && _plrCldItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem8 ? _mCldItem8.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 7 goes into slot 17 under the same enchantment rule.
						if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								ItemStack _setstack = (entity instanceof Player _plrCldItem9 && _plrCldItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem9 ? _mCldItem9.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
									_mSetSlot.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						{
							// Slots 0-7 are emptied only after all five enchantment checks,
							// because the copies read their stacks from these slots; clearing
							// first would copy empty stacks. Materials without either enchantment
							// are simply removed.
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(0).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Checkpoint two, skipped when this score already reads 1.
				if (getEntityScore("中途加材料2", entity) != 1) {
					// The window is LianGuJinDu 50 through 70 inclusive. Slots 0-2 must each hold
					// exactly 64 GUCAIYUANSHI and slots 3-7 must be empty; 63 items, or a
					// different item, in any of the first three slots fails the check.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck8 ? _mCldCheck8.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 0) == 64))
									&& (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck9 ? _mCldCheck9.getSlots().get(1).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
											&& (getAmountInGUISlot(entity, 1) == 64)))
							&& (((((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck10 ? _mCldCheck10.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 2) == 64))
									&& ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck11 ? _mCldCheck11.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getItem() == new ItemStack(Blocks.AIR).getItem())
											&& (getAmountInGUISlot(entity, 3) == 0))
									&& (((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck12 ? _mCldCheck12.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getItem() == new ItemStack(Blocks.AIR).getItem())
											&& (getAmountInGUISlot(entity, 4) == 0)
											&& (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck13 ? _mCldCheck13.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getItem() == new ItemStack(Blocks.AIR).getItem())
													&& (getAmountInGUISlot(entity, 5) == 0)
													&& (((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck14 ? _mCldCheck14.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getItem() == new ItemStack(Blocks.AIR).getItem())
															&& (getAmountInGUISlot(entity, 6) == 0))
															&& (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck15 ? _mCldCheck15.getSlots().get(7).getItem() : ItemStack.EMPTY)
																	.getItem() == new ItemStack(Blocks.AIR).getItem())
																	&& (getAmountInGUISlot(entity, 7) == 0)))))) {
						{
							// Sets the second checkpoint objective to 1. Unlike checkpoint one,
							// nothing is copied into slots 10-17 here.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
							if (_so == null)
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						{
							// All eight input slots are emptied, including the 192 items in slots
							// 0-2.
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(0).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot) {
								_mSetSlot.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Deadline for checkpoint one. 40 is the last value its window accepts, and that
				// check runs earlier in the same call, so this fires only if the score read here
				// is still not 1 afterwards.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The penalty is the same as a failed roll: 10 * zhuanshu damage, and hunpo
					// set to zuida_hunpo - 10 * zhuanshu.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The failure message is sent only on the server.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// In one loop, each of slots 10-17 is copied, given to the player, then
					// emptied; broadcastChanges runs once after all eight.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The objective reset here has a different escaped name from the two
						// checkpoint objectives, so on this path those two scores keep their
						// values.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are cleared so the run ends. Slots 0-9
						// are neither returned nor cleared on this path; the stacks kept in
						// slots 10-17 go back to the player.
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
				// Deadline for checkpoint two at 70, the last value of its window; the body
				// mirrors the deadline at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same damage and hunpo overwrite as the other failure paths, using the
					// current zhuanshu.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The kept stacks in slots 10-17 are returned and emptied, as at the deadline
					// at 40.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the same differently named objective as the deadline at 40,
						// leaving both checkpoint scores untouched.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are cleared so the run stops advancing.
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
	 * Returns this entity's score in the named objective, looked up by its scoreboard name, or 0
	 * when no objective has that name. If the objective exists but the entity has no entry yet,
	 * getOrCreatePlayerScore adds one, so a read can create scoreboard state.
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
	 * Returns the count of the stack in the menu slot at sltid. It returns 0 when entity is not a
	 * Player, when the menu does not implement MenuAccessor, or when the stack is empty. The slot
	 * checks above rely on it for exact amounts such as 1 or 64, and the refunds use it to size
	 * each copy.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
			ItemStack _stk = _gui.getSlots().get(sltid).getItem();
			if (!_stk.isEmpty()) {
				return _stk.getCount();
			}
		}
		return 0;
	}
}

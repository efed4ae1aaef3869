/*
 * Runs one multi-stage crafting run for a player whose LianGu flag is set and whose GuFang equals
 * 488, moved forward by repeated calls to execute. Each call raises the lg_ke counter, which in
 * turn steps the LianGuJinDu progress. Between progress 20–40 and again between 50–70, the player
 * must place an exact set of materials in menu slots 0–7; that set is consumed and recorded as a
 * score of 1 on the objectives 中途加材料1 and 中途加材料2. Missing a batch when progress reaches 40 or 70,
 * or losing the random roll at 100, hurts the player, resets hunpo and hands back the items kept
 * in slots 10–17, while winning the roll places one YUBENGGU in slot 9. State between calls lives
 * in the player's PLAYER_VARIABLES attachment, the level's scoreboard and the open menu's slots,
 * and the two private helpers read the last two back.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields of its own: everything that carries over from one call to the next is read from
 * and written to the entity's attachment, the scoreboard of its level, or the slots of its open
 * menu.
 */
public class Yubenggugufang2Procedure {
	/**
	 * Expects to be called again and again for the same entity; a single call moves progress
	 * forward by at most one step and then reacts to the progress reached. Only the effect and
	 * chat steps test isClientSide, so the attachment, scoreboard and slot writes run on whichever
	 * side makes the call. Every slot step also tests for a Player with a MenuAccessor menu open,
	 * so for any other entity those steps are skipped while the counters still advance.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment is read, so the many getData calls
		// below are never made on null.
		if (entity == null)
			return;
		// Every later step sits behind LianGu. Once a completion or failure path clears it, later
		// calls do nothing here until LianGu is set true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient flag off and no
			// particles. Because it is added again on each call while LianGu holds, it runs out
			// about 10 ticks after calls stop or after LianGu is cleared. Only server-side calls
			// add it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up by one on every call while LianGu holds, whatever the value of
				// GuFang, so the counter runs even when no recipe branch below applies.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the recipe value 488 in GuFang is handled here; for any other value the call
			// ends right after the counter increase above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 488) {
				// Progress gains one step once lg_ke / 20 reaches 1.5. lg_ke is then set back to
				// 0, so every step needs the same number of calls as the one before. As a result,
				// LianGuJinDu climbs by at most one per call and passes through every value, which
				// lets the exact tests for 40, 70 and 100 below be reached.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// At exactly 100 the run ends. Progress, GuFang and LianGu are cleared first, so
				// in this same call the batch windows and the checks at 40 and 70 further down see
				// progress 0 and do nothing, and later calls stop at the LianGu test. If either
				// batch score is not 1, the run ends here with no product, no message and no
				// penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// the outcome is only rolled when both mid-way material batches were added
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance of success is 0.2, plus 0.00025 per point of liupai_liandao,
						// plus 0.01 per point of LianGuChengGongLv. For example, liupai_liandao
						// 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, so a
						// Math.random() value below 0.4 succeeds. A total of 1 or more succeeds on
						// every roll, because Math.random() always returns a value below 1.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 1 * 0.01) {
							// The product is placed only when the player's open menu is a
							// MenuAccessor. With any other menu open this block is skipped, but
							// the message, the liupai_liandao gain and the score and slot resets
							// below still run.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YUBENGGU.get()).copy();
								// new ItemStack(item) starts at a count of one; setCount(1) keeps
								// the product at exactly one item whatever the copy held.
								_setstack.setCount(1);
								if (((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the menu's changed slots on right away.
								// Each slot write in this method is followed by its own call,
								// apart from the two loops further down.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only on the server side; false places it in
							// the chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide)
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises later
								// success chances by 20 × 0.00025 = 0.005. So 160 successes add
								// 0.8 on top of the base 0.2, which brings the chance to 1 when
								// LianGuChengGongLv is 0.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// The first batch score goes back to 0, so the next run must
								// supply its mid-way materials again. Scores are read from the
								// entity's level and keyed by its scoreboard name, so each player
								// has separate batch flags. The objective is created first if it
								// is missing, as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// The second batch score is reset in the same way, so both flags
								// start at 0 for the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10–17 are emptied without being returned, so any
							// materials kept aside there are used up by the finished product,
							// unlike the failure path below.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: hand the kept materials back, then punish the player
							if (entity instanceof Player _player) {
								// On failure, each of slots 10–17 is copied and given back before
								// it is cleared. The copy keeps the item and its data, and its
								// count is taken from getAmountInGUISlot. Handing the item over
								// needs only a Player; if the open menu is not a MenuAccessor, the
								// copy starts from an empty stack.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								// getAmountInGUISlot returns 0 for an empty slot or for a menu
								// that is not a MenuAccessor, so such a slot gives back a stack of
								// count 0 here.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								// giveItemToPlayer puts the stack into the player's inventory and
								// drops whatever does not fit near the player, so the returned
								// materials are not lost when the inventory is full.
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing happens only after all eight returns above. Clearing first
							// would hand back empty stacks and lose the kept materials.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The end-of-run failure deals zhuanshu × 1000 generic damage, a
							// hundred times the zhuanshu × 10 dealt when a batch is missed. For
							// example, zhuanshu 3 gives 3000 here against 30 at progress 40 or 70.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to a value rather than reduced: it becomes
								// zuida_hunpo minus 10 per zhuanshu, whatever it was before. With
								// zuida_hunpo 100 and zhuanshu 3 it becomes 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide)
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Batch scores are reset on failure too, as in the success branch,
								// so both outcomes leave the two numbered objectives at 0 for a
								// new run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material batch, accepted while progress is between 20 and 40
				if (!(getEntityScore("中途加材料1", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 0) == 0
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 1) == 0
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
						&& getAmountInGUISlot(entity, 2) == 0
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 64
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.JIEDANGU.get()
						&& getAmountInGUISlot(entity, 4) == 1
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get()
						&& getAmountInGUISlot(entity, 5) == 1
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SHOUHUANGBAOZHUA.get()
						&& getAmountInGUISlot(entity, 6) == 1
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.DINGKONGBAOZHU.get()
						&& getAmountInGUISlot(entity, 7) == 30) {
					{
						// This block runs only when slots 0–2 are empty and slots 3–7 hold exactly
						// 64 GUCAIYUANSHI, 1 JIEDANGU, 1 SIZHUANYUMAOGU, 1 SHOUHUANGBAOZHUA and 30
						// DINGKONGBAOZHU. An empty stack reports AIR as its item, so each
						// emptiness test pairs an AIR check with a count of 0. Counts must match
						// exactly: 63 GUCAIYUANSHI or 31 DINGKONGBAOZHU do not qualify, and the
						// batch keeps waiting while the window lasts.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting the score to 1 marks the batch as done for the checks at 40 and
						// 100. It also stops the window test above from accepting the same batch a
						// second time on a later call.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted materials are kept aside in slots 13-17 instead of being consumed
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						// Each of slots 3–7 whose stack carries veldenia:ben_ming_gu or
						// veldenia:lian_gu_shi_bao_liu at a nonzero level is copied to the slot
						// ten places higher, from 3→13 up to 7→17. lookupOrThrow and getOrThrow
						// throw if either enchantment is missing from the registry, so both must
						// be registered for this batch to go through.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							// The copy takes the full count read from the slot, so 64 enchanted
							// GUCAIYUANSHI move as one stack of 64 into slot 13.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// A kept stack replaces whatever slot 14 held, because set is called without
					// first checking slots 13–17 for existing items.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7's thirty DINGKONGBAOZHU, if enchanted, land in slot 17, the last of
					// the keep-aside slots that both failure paths give back and that success
					// clears.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Input slots 0–7 are cleared only after the keep-aside copies above have been
					// made; clearing them first would leave nothing to copy into slots 13–17.
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-way material batch, accepted while progress is between 50 and 70
				if (!(getEntityScore("中途加材料2", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Items.DIAMOND
						&& getAmountInGUISlot(entity, 0) == 64
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 1) == 64
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND
						&& getAmountInGUISlot(entity, 2) == 64
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) {
					{
						// The second batch needs exactly 64 diamonds in slot 0, 64 GUCAIYUANSHI in
						// slot 1, 64 diamonds in slot 2, and slots 3–7 empty. Its score of 1
						// blocks a second acceptance and satisfies the checks at 70 and 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Unlike the first batch, nothing is kept aside here: all eight input slots
					// are emptied and their items are consumed, whatever enchantments they carry.
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
						ItemStack _setstack = ItemStack.EMPTY;
						((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// missing the first batch by progress 40 fails the crafting
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// This check runs after the batch windows above in the same call, so a batch
					// accepted on the call where progress first reaches 40 still counts. If it was
					// not accepted, the run fails at once; calls where progress stays at 40 never
					// get here, because LianGu is cleared below. The penalty deals zhuanshu × 10
					// damage.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the end-of-run failure, hunpo is set to zuida_hunpo minus zhuanshu
						// × 10 rather than reduced from its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide)
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// One loop gives back and empties slots 10 to 17 in turn. Each stack is copied
					// with its own count before its slot is cleared, and a single broadcastChanges
					// after the loop covers all eight writes.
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
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing LianGu ends the run so that later calls stop at the first test.
						// Setting GuFang and progress to 0 leaves no recipe selected and no
						// progress kept.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// missing the second batch by progress 70 fails the crafting
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					// Same check as at progress 40, for the second batch, with the same damage,
					// hunpo value, message, return of items and state reset.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide)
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
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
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
	 * Reads a player's score on the named objective, keyed by scoreboard name. A missing objective
	 * gives 0, which the callers treat the same as a batch not yet added.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// When the objective exists, getOrCreatePlayerScore adds an entry for the player if there
		// was none, so even a read can add a zero score to the scoreboard.
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player, when the menu is not a MenuAccessor, or when the slot is empty. The
	 * index must lie within the menu's slot list; this recipe uses indices 0 to 17.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// An empty stack is reported as 0 rather than by its stored count, which keeps the
			// emptiness tests in the batch conditions consistent with the AIR checks.
			if (!_stk.isEmpty()) {
				return _stk.getCount();
			}
		}
		return 0;
	}
}

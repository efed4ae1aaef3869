/*
 * Advances a timed crafting run stored in the entity's PLAYER_VARIABLES attachment and settles it
 * against the slots of the player's open MenuAccessor menu. While LianGu is set, each call
 * refreshes an effect and counts lg_ke; when GuFang is exactly 487, every 30 counts add one point
 * to LianGuJinDu. Two mid-run stages are recorded as scoreboard scores whose names end in 1 and 2.
 * Each stage needs exact materials in slots 0 to 7, the first between 20 and 40 points and the
 * second between 50 and 70. A stage not passed by 40 or 70 ends the run with a penalty. At 100
 * points, if both scores read 1, a random roll either places the product in slot 9 or returns the
 * stacks kept in slots 10 to 17 and deals heavier damage; the two helpers read a score and a slot
 * count, giving 0 when either is absent.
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
 * Has no state of its own: all progress lives in the entity's attachment, the scoreboard and the
 * open menu's slots, so each call picks up exactly where the previous one stopped.
 */
public class Shuoyugugufang2Procedure {
	/**
	 * Meant to be called repeatedly over a run; one call advances the counters by one step and may
	 * settle a stage, a deadline or the end. Slot reads and writes only act when entity is a
	 * Player whose containerMenu is a MenuAccessor. Otherwise reads give an empty stack or 0 and
	 * writes are skipped, while damage, attachment and scoreboard changes still take place.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before any attachment read, since every later step dereferences the entity.
		if (entity == null)
			return;
		// LianGu gates the whole run: every ending below sets it to false, so after a run ends
		// later calls stop here with no effect until something sets it again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// Added on the server side only, for 10 ticks at amplifier 0 with the ambient and
			// visible flags both false; since it is reapplied on every call, it stays active only
			// while calls keep coming at least that often.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls while LianGu is set, including calls where GuFang is not 487,
				// so it can build up before the progress block below is first reached.
				double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Exact double comparison: only a GuFang of exactly 487 drives progress, stages and
			// deadlines. Every ending resets GuFang to 0 along with LianGu.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 487.0) {
				// Double division, so the test passes once lg_ke reaches 30. Example: calls 1 to
				// 29 add nothing, the 30th resets lg_ke to 0 and adds one point, so 100 points
				// take 3000 such calls. A carried-over count of 30 or more yields only one point,
				// because lg_ke is reset to 0 rather than reduced by 30.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						double _setval = 0.0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// The point is added before the checks below, so the call that brings
						// progress to 40, 70 or 100 also runs the stage, deadline or end test for
						// that value in the same call.
						double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Progress moves by one point per step, so this end test fires on the step that
				// reaches exactly 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// The run state is cleared before the outcome is decided, so the run ends
						// once whatever the roll gives; the stage and deadline tests later in this
						// call then see progress 0 and do nothing.
						double _setval = 0.0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0.0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						final boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// A roll is made only when both scores read here equal 1; otherwise the run
					// just ends with the state cleared above, with no product, no penalty and
					// slots 10 to 17 left untouched.
					if (((getEntityScore("中途加材料1", entity) == 1) && (getEntityScore("中途加材料2", entity) == 1))) {
						// Success chance is 0.2 plus liupai_liandao × 0.00025 plus
						// LianGuChengGongLv × 0.01. Example: liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4. Math.random() returns
						// values below 1, so any sum of 1 or more always succeeds, e.g.
						// LianGuChengGongLv 80 with liupai_liandao 0.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// Success: the product is made, liupai_liandao grows, both scores
								// return to 0 and the stacks kept in slots 10 to 17 are used up.
								final int _slotid = 9;
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Nothing is placed unless the
								// player has a MenuAccessor menu open.
								final ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUOYUGU.get()).copy();
								// The count is forced to 1, so a single product is made whatever
								// the new stack's count was.
								_setstack.setCount(1);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// Only an empty slot 9 is written, so an earlier product still
									// sitting there is never overwritten.
									if (_menu.getSlots().get(_slotid).getItem().isEmpty())
										_menu.getSlots().get(_slotid).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges sends the changed slots to the menu's
									// listeners, so the client sees the product without waiting
									// for a later sync.
									_player.containerMenu.broadcastChanges();
								}
							}
							// Sent from the server side only; the false argument puts the message
							// in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20, which raises the chance of later runs by
								// 20 × 0.00025 = 0.005.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The objective is created as a dummy integer objective when
								// missing, so the reset below cannot fail for lack of it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								// ScoreHolder.forNameOnly keys the score by the entity's
								// scoreboard name, the same key getEntityScore reads, so a later
								// check sees this 0.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Slots 10 to 17 are emptied without being returned: on success
								// the stacks kept there by the first stage count as consumed.
								final int _slotid = 10;
								final ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// Set replaces the slot's content outright, so whatever was in
									// the slot is discarded.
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
							{
								// Failure: each kept stack in slots 10 to 17 is copied and given
								// back before the slots are cleared further down; clearing first
								// would lose the items. With no MenuAccessor menu the copy is an
								// empty stack with count 0.
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(10).getItem())
										: ItemStack.EMPTY).copy();
								// getAmountInGUISlot reads the same slot, so the count equals the
								// copied stack's own count.
								_setstack.setCount(getAmountInGUISlot((entity), 10));
								if (entity instanceof Player _player) {
									// giveItemToPlayer puts the stack into the inventory and drops
									// whatever does not fit near the player, so nothing is lost on
									// a full inventory.
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(11).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 11));
								if (entity instanceof Player _player) {
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(12).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 12));
								if (entity instanceof Player _player) {
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(13).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 13));
								if (entity instanceof Player _player) {
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(14).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 14));
								if (entity instanceof Player _player) {
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(15).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 15));
								if (entity instanceof Player _player) {
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(16).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 16));
								if (entity instanceof Player _player) {
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(17).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 17));
								if (entity instanceof Player _player) {
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								// Runs only after all eight returns above, so every slot is read
								// before it is emptied.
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
							// Final failure deals zhuanshu × 1000 generic damage; example:
							// zhuanshu 3 gives 3000. holderOrThrow throws if the generic damage
							// type is missing from the world's registries.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								// hunpo is set, not reduced: the result is zuida_hunpo minus
								// zhuanshu × 10 whatever hunpo was before. Example: zuida_hunpo
								// 500 and zhuanshu 3 give 470.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10
										;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// Same server-only chat message call as on success, with different
							// text.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both scores go back to 0 on failure too, so neither stage counts
								// as passed for the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First stage runs only while the score ending in 1 is not yet 1, so a passed
				// stage is not matched again. It comes before the deadline at 40, so a matching
				// layout present on the very call that reaches 40 still passes.
				if ((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1)) {
					// Needs progress from 20 to 40 inclusive, slots 0 to 2 empty (air item and
					// count 0), GUCAIYUANSHI × 64 in slot 3, one each of SIZHUANYUMAOGU, YUHEGU
					// and SHOUHUANGBAOYAN in slots 4 to 6, and FENGYUSUN × 30 in slot 7. Counts
					// must match exactly, so 63 or 65 in slot 3 fails. The ternary to 1 or 0
					// compared with 1 is just the boolean result.
					if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40))
							&& ((((((((((((((((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
									? (_serverMenu.getSlots().get(0).getItem())
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot((entity), 0) == 0))
											&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
													? (_serverMenu.getSlots().get(1).getItem())
													: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot((entity), 1) == 0))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(2).getItem())
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot((entity), 2) == 0))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(3).getItem())
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot((entity), 3) == 64))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(4).getItem())
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get())
									&& (getAmountInGUISlot((entity), 4) == 1))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(5).getItem())
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUHEGU.get())
									&& (getAmountInGUISlot((entity), 5) == 1))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(6).getItem())
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHOUHUANGBAOYAN.get())
									&& (getAmountInGUISlot((entity), 6) == 1))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(7).getItem())
											: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem())
									&& (getAmountInGUISlot((entity), 7) == 30))
							? 1
							: 0) == 1) {
						{
							// Marks the stage as passed before any slot changes, which makes this
							// block and the deadline at 40 skip for the rest of the run.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Setting 1 here is what the end test and the deadline at 40 look for.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack in slot 3 with a nonzero level of either of two enchantments is
						// kept by copying it to slot 13, the input slot plus 10; stacks without
						// them are lost when slots 0 to 7 are cleared below. getOrThrow throws if
						// either enchantment key is not registered, ending the call there.
						if ((((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
								? (_serverMenu.getSlots().get(3).getItem())
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
								|| (((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(3).getItem())
										: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
							{
								// Target slot is the source slot plus 10; example: slot 3 maps to
								// 13.
								final int _slotid = 13;
								final ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(3).getItem())
										: ItemStack.EMPTY).copy();
								// The copy keeps the item and its enchantments, and its count
								// comes from the source slot; it replaces whatever slot 13 held.
								_setstack.setCount(getAmountInGUISlot((entity), 3));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// Written only when the player has a MenuAccessor menu open,
									// like every slot write in this method.
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Same rule for slots 4 to 7, mapping to 14 to 17; each slot is tested on
						// its own, so only the enchanted inputs are kept.
						if ((((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
								? (_serverMenu.getSlots().get(4).getItem())
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
								|| (((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(4).getItem())
										: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
							{
								final int _slotid = 14;
								final ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(4).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 4));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
								? (_serverMenu.getSlots().get(5).getItem())
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
								|| (((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(5).getItem())
										: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
							{
								final int _slotid = 15;
								final ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(5).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 5));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
								? (_serverMenu.getSlots().get(6).getItem())
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
								|| (((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(6).getItem())
										: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
							{
								final int _slotid = 16;
								final ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(6).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 6));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
								? (_serverMenu.getSlots().get(7).getItem())
								: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? 1
								: 0) == 1)
								|| (((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(7).getItem())
										: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
							{
								final int _slotid = 17;
								final ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
										? (_serverMenu.getSlots().get(7).getItem())
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 7));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(_slotid).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						{
							// Slots 0 to 7 are cleared only after the copies above; clearing first
							// would leave nothing to keep.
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
				}
				// Second stage follows the first's pattern: it runs while the score ending in 2 is
				// not 1 and sits before the deadline at 70.
				if ((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1)) {
					// Needs progress from 50 to 70 inclusive, diamonds × 64 in slots 0 and 2,
					// GUCAIYUANSHI × 64 in slot 1, and slots 3 to 7 empty. Unlike the first stage
					// nothing is kept: all eight input slots are cleared.
					if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70))
							&& ((((((((((((((((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
									? (_serverMenu.getSlots().get(0).getItem())
									: ItemStack.EMPTY)).getItem() == Items.DIAMOND)
											&& (getAmountInGUISlot((entity), 0) == 64))
											&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
													? (_serverMenu.getSlots().get(1).getItem())
													: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot((entity), 1) == 64))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(2).getItem())
											: ItemStack.EMPTY)).getItem() == Items.DIAMOND)
									&& (getAmountInGUISlot((entity), 2) == 64))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(3).getItem())
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot((entity), 3) == 0))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(4).getItem())
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot((entity), 4) == 0))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(5).getItem())
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot((entity), 5) == 0))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(6).getItem())
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot((entity), 6) == 0))
									&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor _serverMenu
											? (_serverMenu.getSlots().get(7).getItem())
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot((entity), 7) == 0))
							? 1
							: 0) == 1) {
						{
							// Setting 1 makes this stage and the deadline at 70 skip for the rest
							// of the run.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						{
							// Clears every input slot, including the empty ones, with one
							// broadcast after each slot.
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
				}
				// Deadline for the first stage: the run reached 40 points with the score ending in
				// 1 not set.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40.0) {
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) {
						// This deadline loss deals zhuanshu × 10 damage, a hundredth of the final
						// loss. The stacks kept in slots 10 to 17 go back to the player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							// Same hunpo rule as the final failure: set to zuida_hunpo minus
							// zhuanshu × 10, not reduced from the current value.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10
									;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Each of slots 10 to 17 is copied, given back and emptied in one pass,
						// with a single broadcast after the loop; empty slots yield empty copies.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Resets the objective whose name has no trailing digit, creating it
							// as dummy integer when missing; the scores ending in 1 and 2 are not
							// changed by this ending.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Progress, GuFang and LianGu are reset together as at the end of a
							// full run, so later calls return at the LianGu test.
							double _setval = 0.0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0.0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							final boolean _setval = false;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
				// Deadline for the second stage at 70 points, with the same damage, hunpo reset,
				// returns and resets as the deadline at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0) {
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10
									;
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
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							double _setval = 0.0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0.0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							final boolean _setval = false;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns this entity's score in the named objective, or 0 when the objective does not exist;
	 * the objective is never created here.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for the entity when none exists, and a new
			// entry reads 0.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 for a
	 * non-player or any other menu type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty slot holds the empty stack, whose count is 0, so empty and null both lead
			// to 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

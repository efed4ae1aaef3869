/*
 * Runs one step of a timed refinement for a player whose LianGu flag is on and whose GuFang value
 * is 415. It drives a progress counter, LianGuJinDu, stored in the player's attached variables.
 * Each call advances a sub-counter, and every thirtieth call adds one point of progress. Two
 * progress windows ask the player to place set materials in menu slots 0-7, and a scoreboard score
 * per window records the placement. Missing a window's deadline, or losing the final roll at 100,
 * damages the player, resets hunpo, returns the reserve slots 10-17 and ends the refinement;
 * winning the roll puts the product in slot 9. Score reads go through getEntityScore and slot
 * counts through getAmountInGUISlot, and both fall back to 0 when there is no objective or no
 * suitable menu.
 */
package net.veldenia.procedures;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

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
 * Keeps no state of its own: every value read or written lives in the player's attached variables,
 * the level scoreboard or the open menu's slots, so repeated calls carry the refinement forward
 * only through those.
 */
public class XueDiZiGuGuFang2Procedure {
	/**
	 * Meant to be called repeatedly for the same entity. The attachment and scoreboard steps work
	 * for any entity, but every slot step acts only when the entity is a Player whose open
	 * container implements VeldeniaModMenus.MenuAccessor, and otherwise does nothing. The world
	 * supplies the generic damage source and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before the first getData, which would otherwise throw.
		if (entity == null)
			return;
		// All the work depends on the LianGu flag. The completion branch and both deadline
		// branches set it to false, so after any of them the next call returns right after this
		// test without touching the counters or the effect.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, and both of its ambient and visible
			// flags are false. It is re-added on every call while refining, so it stays on only
			// while calls keep arriving within that span, and it is applied only on the logical
			// server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls since the last progress point. It rises on every refining
				// call, even when GuFang holds some other value, but only the recipe-415 branch
				// below ever resets it.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang 415 is handled here. For any other value the call ends after the effect
			// and the lg_ke increment.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 415) {
				// lg_ke / 20 >= 1.5 means lg_ke must reach 30. With lg_ke at 29 before this call,
				// the increment above makes it 30, and 30 / 20 = 1.5, so lg_ke returns to 0 and
				// LianGuJinDu gains one. Progress therefore moves one point every 30 calls.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// lg_ke restarts from 0 instead of having 30 subtracted, so each point
						// needs a full 30 fresh calls.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Progress grows here by exactly 1 at a time. Starting from 0 it passes
						// through every whole number, which is what lets the exact == tests
						// against 40, 70 and 100 further down match.
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Completion is checked before the windows and deadlines in each call. Progress,
				// GuFang and LianGu are cleared before the outcome is chosen, so the refinement is
				// over whatever happens. The later checks in this same call still run, but with
				// progress at 0 none of them match. lg_ke is already 0 here, because progress can
				// only reach 100 on a call that reset it.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Clearing GuFang keeps later calls out of this recipe's branch, even if
						// LianGu were switched on again without a new value.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// With LianGu false, the next call stops at the LianGu test, so the effect
						// is no longer refreshed and lg_ke stops counting.
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The outcome is decided only when both window scores read as 1. If either is
					// not 1, the state above is still cleared, but no product, damage or message
					// follows and the scores are left unchanged.
					if (getEntityScore("中途加材料1", (entity)) == 1 && getEntityScore("中途加材料2", (entity)) == 1) {
						// The success chance is a 0.2 base plus 0.00025 per point of
						// liupai_liandao plus 0.01 per point of LianGuChengGongLv. For example,
						// liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4.
						// A sum of 1 or more always succeeds, since Math.random() returns values
						// below 1.
						if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.XUE_DI_ZI_GU.get())).copy();
								_setstack.setCount(1);
								// The test is isEmpty, so any item at all in slot 9, of any kind
								// or count, sends the product to the inventory rather than being
								// stacked with it.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents of the open
								// menu out to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only on the logical server. The false
							// argument puts it in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20 to liupai_liandao. That raises the success
								// chance of the next refinement by 20 * 0.00025 = 0.005.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Sets this player's score on the objective named by the escaped
								// literal to 0. If the scoreboard lacks that objective, it is
								// created first as a dummy integer objective displayed under its
								// own name. The block after this one does the same for the second
								// escaped name.
								Entity _ent = (entity);
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(0);
							}
							{
								Entity _ent = (entity);
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(0);
							}
							// On success, slots 10-17 are emptied without being given back. Any
							// enchanted stacks copied into 13-17 during the first window are spent
							// along with the materials.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10-17 is first given back to the player as
							// a copy at the slot's current count. When no MenuAccessor menu is
							// open, the ternary supplies ItemStack.EMPTY instead.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight returns above have read
							// them. Clearing first would hand back nothing.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A lost final roll deals zhuanshu * 1000 damage from the generic
							// damage type, looked up with holderOrThrow, which throws if the
							// level's registries lack it. For zhuanshu 2 that is 2000 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
							{
								// hunpo is overwritten, not reduced, with zuida_hunpo minus
								// zhuanshu * 10, whatever it held before. With zuida_hunpo 100 and
								// zhuanshu 2 it becomes 80.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// Sends the failure-branch chat message, only on the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The same two escaped-name objectives that the success path
								// resets are set to 0 here as well, with the same
								// create-if-missing step.
								Entity _ent = (entity);
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(0);
							}
							{
								Entity _ent = (entity);
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(0);
							}
						}
					}
				}
				// First mid-way addition: slots 0-2 empty, extra materials in slots 3-7
				if (getEntityScore("中途加材料1", (entity)) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
						&& ((((new Object() {
							// The && chain runs left to right and stops at the first failing test.
							// The score test and the 20-40 inclusive progress range therefore keep
							// every slot helper from running outside the window. Each getItemStack
							// helper returns the slot's stack, or ItemStack.EMPTY when the entity
							// is not a Player with a MenuAccessor menu open; the AtomicReference
							// only holds the result.
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(0)).getItem() == Blocks.AIR.asItem() && new Object() {
							// Each getAmount helper returns the slot's count, or 0 without such a
							// menu. ItemStack.EMPTY has the air item and count 0, so with no menu
							// open the empty tests on slots 0-2 pass, but the material tests on
							// slots 3-7 fail and the window never fires.
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(0) == 0 && (new Object() {
							// Every helper is a new anonymous object that captures entity, so each
							// test reads the live slot contents at the moment it runs.
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(1)).getItem() == Blocks.AIR.asItem() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(1) == 0 && (new Object() {
							// Slots 0, 1 and 2 must all be empty, tested both as the air item and
							// as count 0.
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(2)).getItem() == Blocks.AIR.asItem() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(2) == 0 && (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(3)).getItem() == VeldeniaModItems.XINZANG.get() && new Object() {
							// Slot 3 must hold XINZANG at exactly 64. Any other count, larger or
							// smaller, fails the whole window.
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(3) == 64)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(4)).getItem() == VeldeniaModItems.XIE_LUO_GU.get() && new Object() {
							// Slot 4 must hold exactly one XIE_LUO_GU. Slot 6 below needs the
							// same, and slot 5 needs exactly one XUEYINGU.
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(4) == 1)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(5)).getItem() == VeldeniaModItems.XUEYINGU.get() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(5) == 1)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(6)).getItem() == VeldeniaModItems.XIE_LUO_GU.get() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(6) == 1)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(7)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && new Object() {
							// Slot 7 must hold GUCAIYUANSHI at exactly 64. The ternary yields 1
							// only after all eight slot tests, the score test and the progress
							// range have passed.
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(7) == 64)) ? 1 : 0) == 1) {
					{
						// Records the first addition by setting this player's score on the
						// escaped-name objective to 1. If the scoreboard lacks that objective, it
						// is first created as a dummy integer objective.
						Entity _ent = (entity);
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(1);
					}
					// Enchanted stacks are kept in the reserve slots instead of being consumed
					if ((((new Object() {
						// For each of slots 3-7, a stack carrying either the ben_ming_gu or the
						// lian_gu_shi_bao_liu enchantment at any level is copied, with its count,
						// into the slot ten higher: 3 goes to 13, through 7 to 17. Both keys are
						// looked up with getOrThrow, so a world whose enchantment registry lacks
						// either one throws here.
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy is placed with set, replacing whatever the reserve slot already
						// held.
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(3)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(4)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(5)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(6)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(7)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 0-7 are emptied only after the enchanted copies are made. The copies
					// would otherwise read empty slots, and every material not copied is consumed
					// here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second mid-way addition: slots 0-2 hold the extra materials, slots 3-7 empty
				if (getEntityScore("中途加材料2", (entity)) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((((new Object() {
							// The second window opens while progress is 50 to 70 inclusive and the
							// second score read is not 1. It wants XINZANG at exactly 64 in each
							// of slots 0, 1 and 2.
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(0)).getItem() == VeldeniaModItems.XINZANG.get() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(0) == 64
						&& (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(1)).getItem() == VeldeniaModItems.XINZANG.get() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(1) == 64)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(2)).getItem() == VeldeniaModItems.XINZANG.get() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(2) == 64)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(3)).getItem() == Blocks.AIR.asItem() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(3) == 0)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(4)).getItem() == Blocks.AIR.asItem() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(4) == 0)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(5)).getItem() == Blocks.AIR.asItem() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(5) == 0)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(6)).getItem() == Blocks.AIR.asItem() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(6) == 0)
						&& ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(7)).getItem() == Blocks.AIR.asItem() && new Object() {
							public int getAmount(int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _stk = _menu.getSlots().get(sltid).getItem();
									if (_stk != null)
										_retval.set(_stk.getCount());
								}
								return _retval.get();
							}
						}.getAmount(7) == 0)) ? 1 : 0) == 1) {
					{
						// Records the second addition by setting this player's score on the second
						// escaped-name objective to 1, with the same create-if-missing step as the
						// first window.
						Entity _ent = (entity);
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(1);
					}
					if ((((new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(0)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(1)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0 ? 1 : 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(2)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// As in the first window, slots 0-7 are emptied, consuming the three XINZANG
					// stacks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching the deadline without the mid-way addition fails the refinement
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", (entity)) != 1) {
					// Progress stays at 40 for 30 calls, and the first of those calls with the
					// first score not 1 fires this branch. At progress 40 the first window above
					// has already run in this call, so materials placed on that very call still
					// count. Damage here is zhuanshu * 10; for zhuanshu 3 the player takes 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						// hunpo is overwritten exactly as on a lost final roll, with zuida_hunpo
						// minus zhuanshu * 10.
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Slots 10-17 are returned one at a time. Each copy is given before its slot
					// is emptied, and a single broadcast follows the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets this player's score to 0 on the objective named in this escaped
						// literal. If the scoreboard lacks that objective, it is first created as
						// a dummy integer objective.
						Entity _ent = (entity);
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the refinement. With LianGu
						// false, later calls return right after the LianGu test, so this deadline
						// cannot fire again.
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
				// The second deadline mirrors the first, at progress 70 and for the second score.
				// If the first deadline fired earlier in this call, it left progress at 0, so this
				// branch cannot fire in the same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", (entity)) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10-17 the same way as the first deadline: give a copy, then
					// empty the slot, then broadcast once.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = (entity);
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						(_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)).set(0);
					}
					{
						// Same end-of-refinement reset as the first deadline: progress, GuFang and
						// LianGu are all cleared.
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
	 * Reads the entity's score on the named objective using its scoreboard name, and returns 0
	 * when the objective does not exist. If the objective exists but the entity has no entry yet,
	 * getOrCreatePlayerScore adds one, so a read can create a score entry.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a Player or the open menu is of another kind. sltid must be an
	 * index that the menu's slot list holds.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty slot yields ItemStack.EMPTY, whose count is 0, so an empty slot and a
			// missing menu both give 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

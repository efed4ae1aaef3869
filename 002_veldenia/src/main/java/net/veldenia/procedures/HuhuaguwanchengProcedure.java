/*
 * Advances one step of a per-player Gu-refining run each time execute is called, keeping all run
 * state in the PLAYER_VARIABLES attachment and in two scoreboard objectives, and using the
 * player's open MenuAccessor menu as the workbench. While LianGu is set, each call renews a short
 * effect and counts up lg_ke. For GuFang 304, each lg_ke threshold raises LianGuJinDu by one. Two
 * material stages, one in progress 20–40 and one in 50–70, must each be met from slots 0–7, or the
 * run fails at 40 or 70. Reaching 100 rolls for the product. Finishing and failing both clear
 * LianGu, GuFang and progress.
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
 * Holds only static members: execute is the entry point, and the two private helpers read a
 * scoreboard value or a menu slot count with a 0 fallback.
 */
public class HuhuaguwanchengProcedure {
	/**
	 * Meant to be called repeatedly on the same entity, since a run only advances through the
	 * counters stored in its attachment and scoreboard. world is used only for the generic damage
	 * type and for looking up the two enchantments in its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attachment or scoreboard access.
		if (entity == null)
			return;
		// Everything below depends on LianGu. The finishing and failure branches set it false, so
		// after a run ends, later calls do nothing until LianGu is true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is added only on the server side and lasts 10 ticks with amplifier 0 and
			// both flags false, so it stays active only while this keeps being called. The lg_ke
			// increment below runs on either side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke gains 1 per call for any GuFang value; only the GuFang 304 branch reads it
				// back and resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				// markSyncDirty flags the changed attachment so the modified fields are
				// synchronised.
				_vars.markSyncDirty();
			}
			// Progress, the two material stages and the final roll are handled only when GuFang is
			// 304. For any other value a call just renews the effect and increments lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 304) {
				// Once lg_ke/20 is at least 1.5, lg_ke restarts at 0 and progress rises by exactly
				// 1. Because progress only ever steps by 1 from 0, it takes every whole value in
				// turn, so the exact == tests at 40, 70 and 100 below cannot be jumped over.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// lg_ke is reset in the same write as the progress step, so each progress
						// point needs a full new count of calls.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// State is cleared before the outcome is decided, so the stage and failure checks
				// later in this same call see progress 0 and cannot match. The roll happens only
				// if both stage scores are 1; otherwise the run ends here with no item, no damage,
				// and slots 10–17 left as they are.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						// With LianGu false, the next call returns right after the LianGu test, so
						// the outcome below is decided exactly once per run.
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore returns 0 for an objective that does not exist yet, so a run
					// that never met a stage reads as not met.
					if ((getEntityScore("中途加材料1", entity)) == 1 && (getEntityScore("中途加材料2", entity)) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 200 and 10 give 0.4 + 0.1
						// + 0.1 = 0.6. A sum of 1 or more always succeeds, because Math.random()
						// is below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// put the refined Gu into the output slot
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A single product item is made. If slot 9 already holds
								// something, the product goes to the player instead of replacing
								// that slot's contents.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.HUHUAGU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the menu's changed slots to the client so the open screen
								// shows the new output.
								_player.containerMenu.broadcastChanges();
							}
							// Like the effect above, the chat message is sent only from the server
							// side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later rolls by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both stage scores are reset to 0 so the next run has to meet
								// both stages again. Each objective is created first when missing,
								// because the score is written through an Objective reference.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The score is keyed by the entity's scoreboard name, matching how
								// getEntityScore reads it.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, whatever the stage-1 block kept in slots 10–17 is
							// consumed: the slots are emptied without returning anything.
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
							// Failed roll. Each of slots 10–17 is copied with its own count and
							// handed to the player, and only after all eight copies are the slots
							// emptied further down.
							if (entity instanceof Player _player) {
								// getItemStack returns a copy of the slot's stack, or EMPTY when
								// the entity is not a player with a MenuAccessor menu open.
								// setCount then applies that same slot's count, so the stack given
								// matches the slot.
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(10, (entity))).copy();
								_setstack.setCount((new Object() {
									public int getAmount(Entity _entity, int sltid) {
										if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack stack = _menu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.getCount();
										}
										return 0;
									}
								}.getAmount((entity), 10)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slot 11 goes through the same copy-and-give step, as do slots 12 to
							// 17 below.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(11, (entity))).copy();
								_setstack.setCount((new Object() {
									public int getAmount(Entity _entity, int sltid) {
										if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack stack = _menu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.getCount();
										}
										return 0;
									}
								}.getAmount((entity), 11)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Each give is independent, so returning slot 12 does not depend on
							// whether slots 10 or 11 held anything.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(12, (entity))).copy();
								_setstack.setCount((new Object() {
									public int getAmount(Entity _entity, int sltid) {
										if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack stack = _menu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.getCount();
										}
										return 0;
									}
								}.getAmount((entity), 12)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(13, (entity))).copy();
								_setstack.setCount((new Object() {
									public int getAmount(Entity _entity, int sltid) {
										if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack stack = _menu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.getCount();
										}
										return 0;
									}
								}.getAmount((entity), 13)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(14, (entity))).copy();
								_setstack.setCount((new Object() {
									public int getAmount(Entity _entity, int sltid) {
										if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack stack = _menu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.getCount();
										}
										return 0;
									}
								}.getAmount((entity), 14)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(15, (entity))).copy();
								_setstack.setCount((new Object() {
									public int getAmount(Entity _entity, int sltid) {
										if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack stack = _menu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.getCount();
										}
										return 0;
									}
								}.getAmount((entity), 15)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slot 16 is a copy target for the slot-6 material in the stage-1
							// block, so an enchanted item kept there comes back here.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(16, (entity))).copy();
								_setstack.setCount((new Object() {
									public int getAmount(Entity _entity, int sltid) {
										if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack stack = _menu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.getCount();
										}
										return 0;
									}
								}.getAmount((entity), 16)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(17, (entity))).copy();
								_setstack.setCount((new Object() {
									public int getAmount(Entity _entity, int sltid) {
										if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack stack = _menu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.getCount();
										}
										return 0;
									}
								}.getAmount((entity), 17)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying happens only after all eight gives. If a slot were cleared
							// first, its copy above would read an empty stack.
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
							// The penalty is zhuanshu × 10 of generic damage. hunpo is then set to
							// zuida_hunpo minus the same amount, independent of its previous
							// value: with zhuanshu 3 and zuida_hunpo 100, that is 30 damage and
							// hunpo 70.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The chat message again goes out only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// As on success, both stage scores are reset to 0 for the next
								// run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-refinement material stage (progress 20 to 40)
				if (getEntityScore("中途加材料1", entity) != 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40 && (new Object() {
							// Stage 1 is accepted at most once per run, since the score must not
							// already be 1, and only while progress is 20–40 inclusive. Slots 0–2
							// must be empty; slots 3 and 4 must each hold one
							// JIU_XIE_SHENG_JI_CAO; slots 5 and 6 one TIAN_PENG_GU each; and slot
							// 7 one SHENG_JI_XIE.
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								// A non-player entity or another open menu reads as count 0. That
								// passes the empty tests for slots 0–2 but fails the item tests
								// for slots 3–7, so the stage is never met without this menu open.
								return 0;
							}
						}.getAmount(0, (entity))) == 0 && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(1, (entity))) == 0 && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(2, (entity))) == 0 && ((new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(3, (entity))) == 1
								&& (new Object() {
									// Items are compared by identity against the registered item.
									// Slot 3's count of exactly 1 was tested just before, so a
									// stack of two fails.
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(3, (entity))).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
								&& (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(4, (entity))).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get() && getAmountInGUISlot(entity, 4) == 1
								&& (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(5, (entity))).getItem() == VeldeniaModItems.TIAN_PENG_GU.get() && getAmountInGUISlot(entity, 5) == 1
								&& (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(6, (entity))).getItem() == VeldeniaModItems.TIAN_PENG_GU.get() && getAmountInGUISlot(entity, 6) == 1)
								&& (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
											ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
											if (stack != null)
												return stack.copy();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(7, (entity))).getItem() == VeldeniaModItems.SHENG_JI_XIE.get() && getAmountInGUISlot(entity, 7) == 1)
						? 1
						: 0) == 1) {
					{
						// Setting this score to 1 is what keeps the progress-40 failure check from
						// firing, and it stops this block from running again later in the same
						// run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// The objective is created when missing before writing, so this is the
						// first write when no earlier run reset it.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// ingredients with either enchantment are kept in the slot ten places higher
					if ((((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
								ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
								if (stack != null)
									return stack.copy();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(3, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(3, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// The enchanted stack is copied with its full count into slot 13
							// before the clear at the end of this block empties slots 0–7. That
							// order is what keeps the item.
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(3, (entity))).copy();
							_setstack.setCount((new Object() {
								public int getAmount(Entity _entity, int sltid) {
									if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack stack = _menu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount((entity), 3)));
							// set replaces whatever slot 13 held, so an earlier occupant of the
							// kept-item slot is overwritten.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 4 follows the same rule and is kept in slot 14.
					if ((((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
								ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
								if (stack != null)
									return stack.copy();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(4, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(4, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(4, (entity))).copy();
							_setstack.setCount((new Object() {
								public int getAmount(Entity _entity, int sltid) {
									if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack stack = _menu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount((entity), 4)));
							// Only slots whose item carries one of the two enchantments are
							// copied; unenchanted materials get no kept copy and are lost in the
							// clear below.
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5 is kept in slot 15 under the same rule.
					if ((((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
								ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
								if (stack != null)
									return stack.copy();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(5, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(5, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(5, (entity))).copy();
							_setstack.setCount((new Object() {
								public int getAmount(Entity _entity, int sltid) {
									if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack stack = _menu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount((entity), 5)));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 6 is kept in slot 16 under the same rule.
					if ((((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
								ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
								if (stack != null)
									return stack.copy();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(6, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(6, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(6, (entity))).copy();
							_setstack.setCount((new Object() {
								public int getAmount(Entity _entity, int sltid) {
									if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack stack = _menu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount((entity), 6)));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7 is kept in slot 17 under the same rule.
					if ((((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
								ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
								if (stack != null)
									return stack.copy();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(7, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(7, (entity))).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
										ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.copy();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(7, (entity))).copy();
							_setstack.setCount((new Object() {
								public int getAmount(Entity _entity, int sltid) {
									if (_entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack stack = _menu.getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount((entity), 7)));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All eight material slots are emptied whether or not anything was kept, which
					// consumes the stage-1 materials.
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
				// second mid-refinement material stage (progress 50 to 70)
				if (getEntityScore("中途加材料2", entity) != 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (new Object() {
							// Stage 2 is accepted at most once per run while progress is 50–70
							// inclusive. Slots 0, 1 and 2 must each hold GUCAIYUANSHI at a count
							// of exactly 64, and slots 3–7 must be empty.
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.copy();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(0, (entity))).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(0, (entity))) == 64 && (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.copy();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(1, (entity))).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(1, (entity))) == 64 && (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.copy();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(2, (entity))).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(2, (entity))) == 64 && ((new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.copy();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(3, (entity))).getItem() == Blocks.AIR.asItem() && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(3, (entity))) == 0 && (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.copy();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(4, (entity))).getItem() == Blocks.AIR.asItem() && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(4, (entity))) == 0 && (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.copy();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(5, (entity))).getItem() == Blocks.AIR.asItem() && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(5, (entity))) == 0 && (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.copy();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(6, (entity))).getItem() == Blocks.AIR.asItem() && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(6, (entity))) == 0 && (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.copy();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(7, (entity))).getItem() == Blocks.AIR.asItem() && (new Object() {
							public int getAmount(int sltid, Entity entity) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenu) {
									ItemStack stack = _moddedMenu.getSlots().get(sltid).getItem();
									if (stack != null)
										return stack.getCount();
								}
								return 0;
							}
						}.getAmount(7, (entity))) == 0))
								? 1
								: 0) == 1) {
					{
						// Setting this score to 1 keeps the progress-70 failure check from firing
						// and stops this stage from being accepted twice.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The three stacks are consumed. Unlike stage 1, nothing is copied into slots
					// 10–17 here.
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
				// a material stage was missed: the refinement fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Same penalty as a failed final roll: zhuanshu × 10 generic damage, and hunpo
					// set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Any kept items are returned: each slot's stack is copied, given to the
					// player and emptied within the same iteration, so no later slot depends on an
					// earlier one.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// One broadcast after the loop sends all eight emptied slots to the client
						// together.
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// Sets a 0 score on the objective named here, creating it first when
						// absent.
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// With LianGu false and progress 0, the progress-70 check that follows
						// cannot match in this call, and later calls stop at the LianGu test.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The second checkpoint mirrors the one at 40. The stage-2 block above has already
				// had its chance in this call, so materials accepted at exactly 70 avoid the
				// failure.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// The penalty amounts match the progress-40 failure: zhuanshu × 10 damage, and
					// hunpo set to zuida_hunpo minus the same amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Slots 10–17 are returned and emptied here as well, including anything stage
					// 1 kept earlier in this run.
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
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ending the run here also leaves progress at 0, so a later run starts its
						// count from the beginning.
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
	 * Reads a score without creating the objective: an absent objective gives 0. When the
	 * objective exists, getOrCreatePlayerScore adds an entry for the holder if none exists, which
	 * reads 0 until set.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// The holder is looked up by scoreboard name, the same key the writes in execute use.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in a menu slot by index, or 0 when the entity is not a player or its
	 * open menu is not a MenuAccessor. execute uses it for the one-item tests on slots 4–7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Runs a refinement process whose state lives in the entity's PLAYER_VARIABLES attachment. While
 * LianGu is set, each call of execute reapplies a short effect and advances a counter, lg_ke. When
 * GuFang is 135, that counter feeds a progress value, LianGuJinDu, at one step per 20 calls. When
 * progress reaches 100 the process state is cleared and one random roll decides the outcome:
 * success puts a DIANLIUGU item into the open MenuAccessor menu and empties slots 10 to 17, while
 * failure gives the contents of slots 10 to 17 back, empties them, deals damage and resets hunpo.
 * Every variable change is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DianliuguwanchengProcedure {
	/**
	 * The world is used only to resolve the damage type on failure; all other state comes from the
	 * entity. Any entity with the attachment advances the counters, but the item, message and menu
	 * steps need a Player.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any data is read.
		if (entity == null)
			return;
		// LianGu gates everything; the completion step clears it, so after a finish later calls do
		// nothing until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			if (entity instanceof LivingEntity _livEnt) {
				// Applied only on the server side, for 10 ticks at amplifier 0 with ambient and
				// particles both off; each call applies it again for another 10 ticks.
				if (!_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is set, whatever GuFang holds; it is only
				// reset inside the GuFang 135 branch below, so with any other GuFang it keeps
				// counting upward.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Any GuFang other than 135 leaves progress and the outcome untouched; only the effect
			// and the counter above run.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 135) {
				// This holds once lg_ke reaches 20. It then drops
				// back to 0, so LianGuJinDu gains 1 every 20 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Trace from a fresh start: call 20 makes lg_ke 20, 20 / 20 = 1 passes,
						// progress becomes 1 and lg_ke returns to 0, so reaching progress 100
						// takes 2000 calls.
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality on a double: with steps of 1.0 from 0 the value meets 100 on the
				// very call that makes the 100th step, because the step check above runs first in
				// the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// All three resets happen before the roll, so either outcome ends the
						// process; with LianGu false the next call stops at the gate above.
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Success chance is 0.9 plus 0.005 per liupai_liandao point plus 0.01 per
					// LianGuChengGongLv point, read before this call's success bonus. Example:
					// liupai_liandao 4 and LianGuChengGongLv 2 give 0.9 + 0.02 + 0.02 = 0.94, a
					// 94% chance; once the sum reaches 1.0, as with liupai_liandao 20 alone,
					// Math.random() (always below 1.0) always passes.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						// The product is only placed when the open menu is a MenuAccessor. While
						// slot 9 still holds an earlier item, the product goes to the player's
						// inventory instead.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							// A new single-item stack; the copy call returns another equal stack.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANLIUGU.get()).copy();
							_setstack.setCount(1);
							// The empty check keeps an item already in slot 9 from being
							// overwritten.
							if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Sends the changed slots of the menu to the client.
							_player.containerMenu.broadcastChanges();
						}
						// Shown in chat rather than the action bar, because the second argument is
						// false, and sent only from the server side.
						if (entity instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success raises liupai_liandao by 1, which adds 0.005 to the
							// chance of every later roll.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1.0;
							_vars.markSyncDirty();
						}
						// Success consumes the ingredients: slots 10 to 17 are emptied and nothing
						// is returned. Without an open MenuAccessor menu these slots are not
						// touched.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// failed refinement: hand the ingredients in slots 10-17 back to the player
						if (entity instanceof Player _player) {
							// This helper and the next read slot 10 of the open MenuAccessor menu,
							// yielding ItemStack.EMPTY or 0 when a different menu is open; the
							// copy, not the stack held by the slot, is what gets handed over.
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										return stack;
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(10, entity)).copy();
							// Sets the copy's count to the slot's current count, which it already
							// has, so the handed-over stack matches the slot contents; an empty
							// slot yields an empty stack.
							_setstack.setCount(new Object() {
								public int getAmount(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount(10, entity));
							// giveItemToPlayer puts the stack into the inventory and drops what
							// does not fit; these returns must run before the slots are cleared at
							// the end of this branch, or the reads would find empty slots.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Same read, copy and return as for slot 10, repeated for slots 11 to 17
						// in order.
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										return stack;
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(11, entity)).copy();
							_setstack.setCount(new Object() {
								public int getAmount(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount(11, entity));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										return stack;
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(12, entity)).copy();
							_setstack.setCount(new Object() {
								public int getAmount(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount(12, entity));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										return stack;
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(13, entity)).copy();
							_setstack.setCount(new Object() {
								public int getAmount(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount(13, entity));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										return stack;
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(14, entity)).copy();
							_setstack.setCount(new Object() {
								public int getAmount(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount(14, entity));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										return stack;
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(15, entity)).copy();
							_setstack.setCount(new Object() {
								public int getAmount(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount(15, entity));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										return stack;
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(16, entity)).copy();
							_setstack.setCount(new Object() {
								public int getAmount(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount(16, entity));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										return stack;
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(17, entity)).copy();
							_setstack.setCount(new Object() {
								public int getAmount(int sltid, Entity entity) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										if (stack != null)
											return stack.getCount();
									}
									return 0;
								}
							}.getAmount(17, entity));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Clearing follows all eight returns, so each ingredient is given back
						// once and not also left in its slot.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Failure damage is 5 per zhuanshu point from a generic damage source,
						// e.g. zhuanshu 3 deals 15 and zhuanshu 0 deals 0.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set outright, not reduced from its current value:
							// zuida_hunpo minus 10 per zhuanshu point, e.g. zuida_hunpo 100 and
							// zhuanshu 3 give 70, whatever hunpo held before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						// The failure message comes last, after the damage and the hunpo reset,
						// and is sent to chat from the server side only.
						if (entity instanceof Player _player) {
							if (!_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
						}
					}
				}
			}
		}
	}
}

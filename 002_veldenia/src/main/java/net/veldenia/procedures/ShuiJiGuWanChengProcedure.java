/*
 * Runs one step of a timed crafting session driven by per-player attachment fields, a scoreboard
 * flag score and the slots of the player's open mod menu. Each call while LianGu is set refreshes
 * an effect and counts lg_ke, and when GuFang is 99 a full lg_ke cycle advances the progress
 * counter LianGuJinDu. Between progress 50 and 70 the player can lock in the materials in slots 3
 * to 7, which sets the flag to 1; reaching 70 without the flag fails the run. At 100 with the flag
 * set, a random roll either places the result in slot 9 or fails, and the session fields are
 * reset.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code: one entry point plus two lookup helpers for scores and slot counts.
 */
public class ShuiJiGuWanChengProcedure {
	/**
	 * Expects to be called repeatedly while a session runs, because every stage (counting,
	 * progress, the 50 to 70 window, the checks at 70 and 100) moves forward by at most one
	 * progress step per call. Steps read and write the same PlayerVariables attachment and re-read
	 * it after each write, so later checks in one call see the values set earlier in that call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is true. Both end-of-session branches set it back to
		// false, so the calls that follow do nothing until it is set again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The effect lasts 10 ticks and is added again on each call, so it stays on only while
			// calls keep arriving within that span. It is added on the server side only, but the
			// variable updates below run on either side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up on every call while LianGu is set, even when GuFang is not 99. In
				// that case progress never advances, but lg_ke keeps growing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress, the material window and both outcomes are gated on GuFang being exactly
			// 99. Any other value leaves the session counting lg_ke only.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 99) {
				// When lg_ke divided by 20 reaches 1.5, lg_ke is reset and progress goes up by
				// one. Progress therefore climbs one step per lg_ke cycle rather than one per
				// call, which sets the pace of the whole session.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Reaching 100 ends the session at once: progress, GuFang and LianGu are cleared
				// before the outcome is decided. Because progress is back to 0, the 50 to 70
				// window and the check at 70 further down cannot fire later in this same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when the flag score is 1, meaning materials were
					// locked in during the window. If the flag is not 1, the session just ends
					// with the resets above: no item, no damage and no message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per point of liupai_liandao plus
						// 0.01 per point of LianGuChengGongLv. For example, 50 and 5 give 0.7 +
						// 0.05 + 0.05 = 0.8, so the roll succeeds 80% of the time. Once the sum
						// reaches 1, the roll always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// Exactly one result item is produced per success, whatever the
								// materials' stack sizes were.
								ItemStack _setval = new ItemStack(VeldeniaModItems.SHUI_JI_GU.get()).copy();
								_setval.setCount(1);
								{
									(new Object() {
										public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
											// Slot 9 is filled only if it is empty. Otherwise the
											// item goes to the player through ItemHandlerHelper,
											// so an uncollected earlier result is not overwritten.
											// Nothing happens at all if the player has no
											// MenuAccessor menu open.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												if (_menu.getSlots().get(sltid).getItem().isEmpty())
													_menu.getSlots().get(sltid).set(itemstack);
												else
													ItemHandlerHelper.giveItemToPlayer(_player, itemstack);
												_player.containerMenu.broadcastChanges();
											}
										}
									}).setMenuItem(entity, 9, _setval);
								}
							}
							// The success message is sent from the server side only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the next
								// roll's chance by 0.003 through the formula above.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Sets the flag score back to 0 for the next session, creating the
								// objective first if it is missing, since scores can only be set
								// on an existing objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// On success, slots 10 to 17 are emptied without returning
								// anything, so whatever was moved into slots 13 to 17 during the
								// window is used up here. Each slot write broadcasts the change to
								// the client.
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 10, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 11, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 12, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 13, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 14, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 15, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 16, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 17, _setval);
							}
						} else {
							// On a failed roll, each of slots 10 to 17 is handed back to the
							// player before being cleared. The copy's count is set from the live
							// slot count, so the returned stack matches what the slot held.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(10)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(11)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(12)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(13)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(14)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(15)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(16)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(17)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// The slots are cleared only after all eight returns. If clearing
								// ran first, the copies above would be taken from empty slots and
								// nothing would be returned.
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 10, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 11, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 12, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 13, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 14, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 15, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 16, _setval);
							}
							{
								ItemStack _setval = ItemStack.EMPTY;
								(new Object() {
									public void setMenuItem(Entity entity, int sltid, ItemStack itemstack) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(sltid).set(itemstack);
											_player.containerMenu.broadcastChanges();
										}
									}
								}).setMenuItem(entity, 17, _setval);
							}
							// Generic damage equal to zhuanshu times 10. For example, zhuanshu 2
							// deals 20 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to zuida_hunpo minus zhuanshu times 10, not reduced
								// from its current value. With zuida_hunpo 100 and zhuanshu 2,
								// hunpo becomes 80 whether it was 100 or 30 before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag score is reset on failure as well, so each new session
								// starts without locked-in materials.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The window is checked only while the flag is not 1, so materials can be locked
				// in once per session. After that, slots 3 to 7 are ignored until the flag is
				// reset.
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window covers progress 50 to 70 inclusive. At 70 this check runs before
					// the failure check below, so the last chance to lock in materials is the call
					// on which progress reaches 70.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// All five slots must match both item and exact count: 50, 1, 10, 10 and
						// 50 for slots 3 to 7. A count of 51 in slot 3 fails the check just like a
						// wrong item, and nothing is taken. Slots read as empty when no
						// MenuAccessor menu is open, so the check then fails.
						boolean _setval = ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									return _menu.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}).getItemStack(3)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50 && ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									return _menu.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}).getItemStack(4)).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 4) == 1 && ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									return _menu.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}).getItemStack(5)).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem() && getAmountInGUISlot(entity, 5) == 10 && ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									return _menu.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}).getItemStack(6)).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem() && getAmountInGUISlot(entity, 6) == 10 && ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									return _menu.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}).getItemStack(7)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 50;
						// 材料全部放齐时才记录中途加材料并转移材料
						if (_setval) {
							{
								// The flag is set before any slots are moved, so it marks the
								// session as supplied even if the player's menu changes partway
								// through the transfers.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// A material stack is kept only if it carries either of the two named
							// enchantments at a non-zero level; it is then copied to the slot ten
							// higher (3 to 13, up to 7 to 17). Both enchantments are looked up
							// with getOrThrow, so this fails with an exception if either is not
							// registered.
							if ((((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										return _menu.getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}).getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(3)).copy();
								// The copy overwrites whatever was in the target slot rather than
								// merging with it.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										return _menu.getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}).getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(4)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										return _menu.getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}).getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(5)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										return _menu.getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}).getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(6)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										return _menu.getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}).getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}).getItemStack(7)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Slots 3 to 7 are emptied whether or not their stacks were copied, so
							// unenchanted materials are consumed here and never returned, even if
							// the run later fails.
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
					}
				}
				// This failure runs only when progress is exactly 70 and the score is still not 1.
				// The material check above runs earlier in the same call, so filling the slots on
				// the call that reaches 70 sets the score to 1 first and skips this failure.
				// As with the failed roll at 100, the stacks kept in slots 10 to 17 go back to the
				// player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The damage and the hunpo reset work the same way as for a failed roll at
					// 100: zhuanshu times 10 is dealt as damage, and hunpo becomes zuida_hunpo
					// minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns and clears each of slots 10 to 17 in one loop. Each slot's copy is
					// handed over before that slot is set to empty, and a single broadcast follows
					// the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag reset here keeps the next session's window open, because the
						// window only runs while the flag is not 1.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the session, matching the
						// resets done at 100. Without this, the next call would still see progress
						// 70 and run this failure again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. When it does, getOrCreatePlayerScore adds an
	 * entry for the entity's scoreboard name if none exists, so a first read both creates the
	 * score and returns its starting value.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _so = scoreboard.getObjective(score);
		if (_so != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player or the open menu is not a MenuAccessor, so count checks
	 * against such an entity fail instead of throwing.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// Empty slots normally return an empty stack rather than null. This branch covers only
			// a null item, and an empty stack's count is returned unchanged.
			if (_stk != null)
				return _stk.getCount();
			return 0;
		}
		return 0;
	}
}

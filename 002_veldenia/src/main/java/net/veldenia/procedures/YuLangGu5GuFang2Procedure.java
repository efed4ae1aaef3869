/*
 * Runs one step of a timed gu refinement for an entity, keeping its state in the PLAYER_VARIABLES
 * attachment, in two scoreboard objectives and in the slots of the player's open menu. Each call
 * with LianGu set bumps lg_ke, and for GuFang 357 lg_ke is turned now and then into one step of
 * LianGuJinDu. On the way to 100 there are two material windows, at progress 20-40 and 50-70. Each
 * takes exact stacks from slots 0-7, records acceptance as score 1 under 中途加材料1 or 中途加材料2, and
 * clears those slots; enchanted stacks are first copied into slots 10-17. Reaching 40 or 70
 * without the matching score ends the run with damage and hands slots 10-17 back, while reaching
 * 100 rolls for the product in slot 9. Two private helpers read a score, which is 0 when the
 * objective is absent, and a slot count, which is 0 without a MenuAccessor menu.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields; everything that persists between calls lives in the entity's attachment, the
 * level's scoreboard and the player's containerMenu, so each call picks up where the previous one
 * left off only through those.
 */
public class YuLangGu5GuFang2Procedure {
	/**
	 * A null entity returns at once, and nothing happens unless LianGu is true. The variables
	 * change for any entity, but every slot step is guarded by its own check that the entity is a
	 * Player whose containerMenu is a VeldeniaModMenus.MenuAccessor. Without such a menu those
	 * steps are skipped one by one while progress, damage and scores still change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole method; progress 100 clears it, and so do the two window
		// failures, so calls after a finished or failed run do nothing until LianGu is set again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Lasts 10 ticks at amplifier 0, not ambient and without visible particles; because it
			// is re-added on each call it only stays while calls keep arriving with LianGu set.
			// Skipped on the client side, while the lg_ke increment below is not.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// Only GuFang 357 is handled here; for any other value lg_ke keeps climbing on each
			// call and nothing else changes.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 357) {
				// lg_ke works as a divider: progress rises by one only when lg_ke/20 reaches 1.5,
				// and lg_ke then restarts at 0. So LianGuJinDu moves up by at most one per call,
				// with several calls between steps.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Checked right after the increment, so the call that takes progress to 100 also
				// ends the run. The run state is cleared before the roll, so the window checks
				// further down see progress 0 on this call and stay idle, and later calls stop at
				// LianGu. Reaching 100 normally means both scores are 1, because the checks at 40
				// and 70 end the run otherwise.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The result is only rolled when both mid-refinement materials were added
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random() is in [0,1), so this succeeds with chance 0.2 +
						// liupai_liandao*0.00025 + LianGuChengGongLv*0.01. For example,
						// liupai_liandao 400 and LianGuChengGongLv 10 give 0.2+0.1+0.1 = 0.4, and
						// a sum of 1 or more always succeeds. Each success adds 20 to
						// liupai_liandao, which raises later chances by 0.005.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) {
							// The product goes into slot 9 only when that slot is empty; otherwise
							// giveItemToPlayer puts it into the player's inventory and drops what
							// doesn't fit, so an occupied output slot is never overwritten.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh single YU_LANG_GU_5; nothing is taken from the menu to
								// make it.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_5.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// side of the open menu; each slot write here is followed by one.
								_player.containerMenu.broadcastChanges();
							}
							// Sent only when running on the server side; the text is a literal,
							// not a translation key.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							{
								// Both window objectives are reset to 0, and each is created first
								// as a dummy integer objective if missing, so the next run starts
								// with both windows open. The holder is the entity's scoreboard
								// name, the same one getEntityScore reads.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second window's objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10-17 are used up: each slot is
							// emptied under its own MenuAccessor check and broadcast.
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
							// Failed: return the kept materials from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// On failure, the kept stacks come back first: each of slots 10-17
								// is copied and given to the player before the clearing blocks
								// below empty the slots. Clearing first would hand back only empty
								// stacks.
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// getAmountInGUISlot reads the same slot, so the copy keeps the
								// count that slot holds.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu
										? _slotMenu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// EMPTY.copy() with count 0 is still an empty stack; it replaces
								// each of slots 10-17 after their contents were handed back above.
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// A failed roll deals generic damage of zhuanshu*1000, e.g. zhuanshu 3
							// gives 3000. hunpo is then set, not reduced, to zuida_hunpo minus
							// zhuanshu*10, so with zhuanshu 3 it ends at the maximum less 30
							// whatever it was before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							// Failure message, again only on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both window objectives go back to 0 on this path as well, so a
								// failed roll also leaves the next run with open windows.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-refinement material, accepted between 20 and 40 progress
				if (getEntityScore("中途加材料1", entity) == 1) {
				} else {
					// First window: progress 20 to 40 inclusive, with its score not yet 1. Counts
					// must match exactly: slots 0-2 empty, slot 3 one YU_LANG_GU_4, slot 4 64
					// GUCAIXIANXUE, and slots 5, 6 and 7 ten each of WANLANGWUROU,
					// WANSHANGWANGLANGPI and WAWANSHOUWANGLANGYAN. With 63 GUCAIXIANXUE or 11
					// WANLANGWUROU the test fails and nothing is taken. Without a MenuAccessor
					// menu every slot reads as EMPTY with count 0, which only fits slots 0-2, so
					// the test fails.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40))
							&& ((((entity instanceof Player _plrCldSlt0 && _plrCldSlt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
									? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 0) == 0)
									&& ((entity instanceof Player _plrCldSlt2 && _plrCldSlt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
											? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 1) == 0)
									&& ((entity instanceof Player _plrCldSlt4 && _plrCldSlt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
											? _menu3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 2) == 0)
									&& ((entity instanceof Player _plrCldSlt6 && _plrCldSlt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
											? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU_4.get())
									&& (getAmountInGUISlot(entity, 3) == 1)
									&& ((entity instanceof Player _plrCldSlt8 && _plrCldSlt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
											? _menu5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
									&& (getAmountInGUISlot(entity, 4) == 64)
									&& ((entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
											? _menu6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANLANGWUROU.get())
									&& (getAmountInGUISlot(entity, 5) == 10)
									&& ((entity instanceof Player _plrCldSlt12 && _plrCldSlt12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
											? _menu7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHANGWANGLANGPI.get())
									&& (getAmountInGUISlot(entity, 6) == 10)
									&& ((entity instanceof Player _plrCldSlt14 && _plrCldSlt14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
											? _menu8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WAWANSHOUWANGLANGYAN.get())
									&& (getAmountInGUISlot(entity, 7) == 10) ? true : false) == true)) {
						{
							// Setting the score to 1 closes this window for the rest of the run,
							// so the stacks are taken once. It also satisfies the failure check at
							// progress 40.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted gu are kept aside in slots 13-17 instead of being consumed
						if (((entity instanceof Player _plrCldSlt16 && _plrCldSlt16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16
								? _menu16.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plrCldSlt18 && _plrCldSlt18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18
										? _menu18.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slots 3-7 are tested one by one. A stack with any level of
							// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is copied,
							// count included, into the slot ten higher: 3 to 13, and so on up to 7
							// to 17. The copies must be made before the clearing blocks below
							// empty slots 0-7. getOrThrow fails if either enchantment key is not
							// registered.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu
										? _itemMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								// The count comes from the same slot through getAmountInGUISlot,
								// so the copy in slot 13 matches slot 3 exactly; anything already
								// in slot 13 is replaced.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldSlt20 && _plrCldSlt20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20
								? _menu20.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plrCldSlt22 && _plrCldSlt22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22
										? _menu22.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 4 maps to slot 14 under the same enchantment test.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu
										? _itemMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldSlt24 && _plrCldSlt24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24
								? _menu24.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plrCldSlt26 && _plrCldSlt26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26
										? _menu26.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 5 maps to slot 15 under the same enchantment test.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu
										? _itemMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldSlt28 && _plrCldSlt28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
								? _menu28.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plrCldSlt30 && _plrCldSlt30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30
										? _menu30.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 6 maps to slot 16 under the same enchantment test.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu
										? _itemMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldSlt32 && _plrCldSlt32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32
								? _menu32.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
								|| ((entity instanceof Player _plrCldSlt34 && _plrCldSlt34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34
										? _menu34.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false) == true) {
							// Slot 7 maps to slot 17 under the same enchantment test.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _itemMenu
										? _itemMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 0-7 are emptied, which uses up the materials. Enchanted ones
						// survive only as the copies in slots 13-17, which are handed back on a
						// failure and emptied on success.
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
				}
				// Second mid-refinement material, accepted between 50 and 70 progress
				if (getEntityScore("中途加材料2", entity) == 1) {
				} else {
					// Second window: progress 50 to 70 inclusive, with its score not yet 1. Slots
					// 0, 1 and 2 must each hold exactly 64 GUCAIYUANSHI and slots 3-7 must be
					// empty. No enchantment copy is made here, so whatever is accepted is used up.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70))
							&& ((((entity instanceof Player _plrCldSlt36 && _plrCldSlt36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
									? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 0) == 64)
									&& ((entity instanceof Player _plrCldSlt38 && _plrCldSlt38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
											? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 1) == 64)
									&& ((entity instanceof Player _plrCldSlt40 && _plrCldSlt40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
											? _menu3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 2) == 64)
									&& ((entity instanceof Player _plrCldSlt42 && _plrCldSlt42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
											? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 3) == 0)
									&& ((entity instanceof Player _plrCldSlt44 && _plrCldSlt44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
											? _menu5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 4) == 0)
									&& ((entity instanceof Player _plrCldSlt46 && _plrCldSlt46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
											? _menu6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 5) == 0)
									&& ((entity instanceof Player _plrCldSlt48 && _plrCldSlt48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
											? _menu7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 6) == 0)
									&& ((entity instanceof Player _plrCldSlt50 && _plrCldSlt50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
											? _menu8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 7) == 0) ? true : false) == true)) {
						{
							// Score 1 closes this window for the run and satisfies the failure
							// check at progress 70.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Slots 3-7 were required to be empty, so of these clears only slots 0-2
						// actually remove anything: the three stacks of GUCAIYUANSHI.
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
				}
				// Missing a material when its window closes fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40) && (getEntityScore("中途加材料1", entity) != 1)) {
					// This runs after the window checks, so on the call where progress is exactly
					// 40 the first material can still be accepted just before this test. Testing
					// for equality is enough because progress rises one step at a time, and the
					// first call at 40 either finds the score set or ends the run. Damage here is
					// zhuanshu*10, e.g. 40 for zhuanshu 4, far below the zhuanshu*1000 of a failed
					// roll; hunpo is set the same way as there.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// Server side only, like the other messages.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// One loop does for slots 10-17 what the roll failure does with separate
					// blocks: it copies each slot, gives the copy to the player and empties the
					// slot, then broadcasts once at the end.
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
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Same failure for the second window at progress exactly 70. Getting to 70 already
				// implies the first score was 1, since the run would otherwise have ended at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) && (getEntityScore("中途加材料2", entity) != 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Hands back and empties slots 10-17, which still hold any enchanted stacks
					// copied in the first window.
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
						_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's value under the named objective, or 0 when no such objective exists, so
	 * a never-created objective reads the same as one reset to 0. getOrCreatePlayerScore adds a
	 * zero entry for the holder if there was none, so a read can add a score line.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Count of the stack in menu slot sltid, or 0 when the entity isn't a Player or the open menu
	 * isn't a MenuAccessor. An empty stack also gives 0, which is how the window tests match empty
	 * slots.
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

/*
 * Runs a timed crafting job for one recipe. Each call moves a per-player progress counter forward
 * and settles the job against the slots of the player's open menu. State shared across calls lives
 * in three places: the player-variables attachment (active flag, recipe id, sub-counter, progress,
 * skill, success rate, hunpo), a scoreboard objective used as a 0/1 flag for whether the mid-job
 * ingredient step was done, and menu slots 0–17. Progress rises by one every 30 calls, and between
 * 50 and 70 the player must lay out an exact ingredient set, which sets the flag and moves
 * enchanted stacks into slots 10–17. Reaching 70 without the flag fails the job, while reaching
 * 100 with it rolls for success.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Runs one crafting job for recipe 291, using the player's open menu as the workbench. Slot 0 is
 * checked on success, slots 2–7 are inputs, slot 9 receives the product, and slots 10–17 hold
 * stacks set aside during the ingredient step. If the open menu is not a
 * VeldeniaModMenus.MenuAccessor, slot reads give empty stacks or 0 and slot writes are skipped.
 */
public class ShuiTiGuGuFang3Procedure {
	/**
	 * Does one step of the job and has to be called again for the job to advance, since nothing
	 * here loops or schedules. Player data, scoreboard and slot changes happen on whichever side
	 * calls it, while the effect and chat messages are limited to the server by their own checks.
	 * Without a MenuAccessor menu the layout check at progress 50–70 can never pass, because slot
	 * 3 reads as empty. So the job fails at progress 70 unless the flag was already 1.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guard before any getData call, since every later step dereferences the entity.
		if (entity == null)
			return;
		// LianGu marks an active job. When it is false the call does nothing, and both ending
		// paths set it back to false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-applies a 10-tick, amplifier-0 effect with ambient and particles off on each
			// call. It therefore stays on only while calls keep arriving at least every 10 ticks.
			// Client-side calls skip it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// The lg_ke increment above runs for any recipe, but only recipe 291 turns it into
			// progress and runs the ingredient and outcome steps.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 291) {
				// lg_ke / 20.0 >= 1.5 is the same as lg_ke >= 30. At 29, 29/20.0 = 1.45 fails; at
				// 30, 1.5 passes, lg_ke resets and one progress point is added. Starting from
				// lg_ke 0, the 100 points take about 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Checked right after the increment in the same call. The job fields are cleared
				// before the outcome, so the job is over whichever branch runs below. If the flag
				// is not 1 here, the job ends with no product, damage or message, and the later
				// checks in this call see progress 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The flag reads 1 only after the ingredient step was accepted during progress
					// 50–70.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8 plus 0.002 per liupai_liandao point plus 0.01
						// per LianGuChengGongLv point. For example, 50 and 5 give 0.8 + 0.1 + 0.05
						// = 0.95. Math.random() is always below 1.0, so once the sum reaches 1.0
						// success is certain; liupai_liandao 100 alone gets there. Each success
						// adds 2 to liupai_liandao, raising later chances.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								boolean _setval = true;
								// On success, slot 0 is consumed only when its stack carries the
								// veldenia:ben_ming_gu enchantment. Otherwise it is left in
								// place.
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY);
								// lookupOrThrow and getOrThrow throw if the enchantment registry
								// or the veldenia:ben_ming_gu key is missing. That enchantment has
								// to be registered for this branch to complete.
								Holder<Enchantment> _enc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
								_setval = _setstack.getEnchantmentLevel(_enc) != 0;
								if (_setval == true && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									// Broadcast straight after the write so the open screen drops
									// the consumed slot-0 item.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_TI_GU.get()).copy();
								// The count is forced to 1, so each success yields exactly one
								// product.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Broadcast once, after either the slot write or the inventory
								// hand-off.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message goes only from the server side, and the false
							// argument sends it as a chat line, not an action-bar overlay.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							{
								// Resets the flag objective to 0, first creating it as a dummy
								// integer objective if absent. The next job then starts with its
								// ingredient step pending.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the set-aside stacks in slots 10–17 are cleared without
							// being returned, so the craft uses them up.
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
							// On a failed roll, each set-aside stack in slots 10–17 is copied and
							// given back to the player before the slots are cleared. The copy
							// keeps the inventory stack a separate object from the one still in
							// the slot.
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// Sets the copy to the slot's current count, which is the count
								// the copy already carries. Without a MenuAccessor both are
								// empty/0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							// The clears come only after all eight give-backs, so no returned
							// stack is read from a slot that was already emptied.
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
							// The failure penalty scales with zhuanshu. For zhuanshu 3, this deals
							// 30 generic damage and sets hunpo to zuida_hunpo − 30. hunpo is
							// overwritten from the maximum, not reduced from its current value, so
							// the result does not depend on hunpo before the failure.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							// The failure chat message is sent only on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is reset so a later job must redo the ingredient step.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Skipped once the flag is 1, so the ingredient step fires at most once per job.
				// It also runs on the completion call, where progress was just reset to 0 and the
				// range test below fails.
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window is progress 50 through 70 inclusive. This block runs before the
					// failure check below. A correct layout placed on the very call that progress
					// reaches 70 therefore still sets the flag and prevents that call's failure.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// The required layout is exactly 64 GUCAIYUANSHI in slot 3, exactly one
						// water bucket in slot 4, and slots 5 to 7 empty (an empty slot reports
						// the air item and a count of 0). Any other count keeps this step waiting.
						if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
							if (getAmountInGUISlot(entity, 3) == 64) {
								if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET) {
									if (getAmountInGUISlot(entity, 4) == 1) {
										if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
											if (getAmountInGUISlot(entity, 5) == 0) {
												if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
													if (getAmountInGUISlot(entity, 6) == 0
															&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
															&& getAmountInGUISlot(entity, 7) == 0) {
														{
															// The flag is set before any slot moves. It is what
															// later lets the completion roll run and the
															// progress-70 failure be skipped.
															Entity _ent = entity;
															Scoreboard _sc = _ent.level().getScoreboard();
															Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
															if (_so == null)
																_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
															_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
														}
														{
															// A slot-2 stack carrying veldenia:ben_ming_gu or
															// veldenia:lian_gu_shi_bao_liu at any non-zero level
															// moves to slot 12. An unenchanted slot-2 stack is
															// neither moved nor cleared.
															boolean _setval = true;
															ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
															_setval = _setstack.getEnchantmentLevel(_enc) != 0;
															ItemStack _setstack2 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc2 = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
															_setval = _setval || _setstack2.getEnchantmentLevel(_enc2) != 0;
															if (_setval == true && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
																// The copy keeps the stack's components,
																// enchantments included, and takes its count from
																// the slot.
																ItemStack _setstack3 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
																_setstack3.setCount(getAmountInGUISlot(entity, 2));
																// Replaces whatever slot 12 holds. Throughout this
																// step, input slot n (2–7) maps to slot n + 10.
																_menu.getSlots().get(12).set(_setstack3);
																// Slot 2 is emptied only here, right after its copy,
																// so the moved stack does not exist in both slots.
																_menu.getSlots().get(2).set(ItemStack.EMPTY);
																_player.containerMenu.broadcastChanges();
															}
														}
														{
															boolean _setval = true;
															// The same test for slot 3, copying into slot 13.
															// Unlike slot 2, slot 3 is not cleared in this
															// block. The sweep over slots 3–7 below removes it
															// whether or not it was copied, so an unenchanted
															// stack of 64 is consumed.
															ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
															_setval = _setstack.getEnchantmentLevel(_enc) != 0;
															ItemStack _setstack2 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc2 = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
															_setval = _setval || _setstack2.getEnchantmentLevel(_enc2) != 0;
															if (_setval == true && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
																ItemStack _setstack3 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
																_setstack3.setCount(getAmountInGUISlot(entity, 3));
																_menu.getSlots().get(13).set(_setstack3);
																_player.containerMenu.broadcastChanges();
															}
														}
														{
															boolean _setval = true;
															// Slot 4 goes to slot 14 under the same rule. The
															// water bucket is consumed by the sweep below unless
															// it carries one of the two enchantments.
															ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
															_setval = _setstack.getEnchantmentLevel(_enc) != 0;
															ItemStack _setstack2 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc2 = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
															_setval = _setval || _setstack2.getEnchantmentLevel(_enc2) != 0;
															if (_setval == true && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
																ItemStack _setstack3 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
																_setstack3.setCount(getAmountInGUISlot(entity, 4));
																_menu.getSlots().get(14).set(_setstack3);
																_player.containerMenu.broadcastChanges();
															}
														}
														{
															// Slots 5–7 already passed the emptiness checks, and
															// an empty stack has no enchantment. So these three
															// blocks leave slots 15–17 untouched in that state.
															boolean _setval = true;
															ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
															_setval = _setstack.getEnchantmentLevel(_enc) != 0;
															ItemStack _setstack2 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc2 = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
															_setval = _setval || _setstack2.getEnchantmentLevel(_enc2) != 0;
															if (_setval == true && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
																ItemStack _setstack3 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
																_setstack3.setCount(getAmountInGUISlot(entity, 5));
																_menu.getSlots().get(15).set(_setstack3);
																_player.containerMenu.broadcastChanges();
															}
														}
														{
															boolean _setval = true;
															ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
															_setval = _setstack.getEnchantmentLevel(_enc) != 0;
															ItemStack _setstack2 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc2 = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
															_setval = _setval || _setstack2.getEnchantmentLevel(_enc2) != 0;
															if (_setval == true && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
																ItemStack _setstack3 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
																_setstack3.setCount(getAmountInGUISlot(entity, 6));
																_menu.getSlots().get(16).set(_setstack3);
																_player.containerMenu.broadcastChanges();
															}
														}
														{
															boolean _setval = true;
															ItemStack _setstack = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
															_setval = _setstack.getEnchantmentLevel(_enc) != 0;
															ItemStack _setstack2 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY);
															Holder<Enchantment> _enc2 = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
															_setval = _setval || _setstack2.getEnchantmentLevel(_enc2) != 0;
															if (_setval == true && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
																ItemStack _setstack3 = (entity instanceof Player _ent && _ent.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
																_setstack3.setCount(getAmountInGUISlot(entity, 7));
																_menu.getSlots().get(17).set(_setstack3);
																_player.containerMenu.broadcastChanges();
															}
														}
														// Clears slots 3–7 unconditionally, after all the
														// copies above, so the checked ingredients are used
														// up here. Slot 2 is not part of this sweep.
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
										}
									}
								}
							}
						}
					}
				}
				// Fails the job at exactly progress 70 when the ingredient step was not done.
				// Progress moves one point at a time, so it either fires on the call that reaches
				// 70 and resets progress to 0, or the flag is 1 and it never fires.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns every stack in slots 10–17 in full and empties each slot. Unlike the
					// failure after a roll, the whole sweep depends on one MenuAccessor check, and
					// it broadcasts once after the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// Copied so the stack handed to the player is a separate object from
							// the slot's, which is replaced with EMPTY right after.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is reset, then the job fields are cleared, the same end state
						// as the completion path.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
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
	 * Reads the entity's score in the named objective, keyed by its scoreboard name, the same key
	 * the flag writes use. It returns 0 when the objective does not exist yet, which callers treat
	 * the same as "not 1".
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreBoardObjective = _scoreboard.getObjective(score);
		if (_scoreBoardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreBoardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the open menu. It returns 0 for a
	 * non-player, for a menu that is not a MenuAccessor, or for a null stack. An empty slot also
	 * yields 0 through getCount, which is the value the layout checks compare against.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack _st = _mi.getSlots().get(sltid).getItem();
			if (_st != null)
				return _st.getCount();
		}
		return 0;
	}
}

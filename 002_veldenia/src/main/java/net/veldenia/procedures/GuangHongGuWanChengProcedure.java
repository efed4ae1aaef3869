/*
 * Advances a timed crafting run stored in the entity's attached player variables, one step per
 * call, and settles its outcome in the slots of the player's open menu. Each call while LianGu is
 * set refreshes an effect and counts lg_ke; for GuFang 121, enough counts move LianGuJinDu up by
 * one. When LianGuJinDu is between 50 and 70, an exact set of stacks in slots 3–7 is consumed and
 * the scoreboard objective "中途加材料" is set to 1 for this entity, and any stack carrying either of
 * two enchantments is kept in slots 13–17. At 100 a run with that score rolls for success, and at
 * 70 a run without it fails.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers read the
 * scoreboard and slot counts for it.
 */
public class GuangHongGuWanChengProcedure {
	/**
	 * Callers must keep calling this while the run is active, because each call moves it at most
	 * one step. Variable updates and slot writes run on whichever side calls; only the effect and
	 * the chat messages are limited to the server. world supplies the damage type and the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any variable, slot or score is touched.
		if (entity == null)
			return;
		// All of the work below runs only while LianGu is true. Both end paths set it back to
		// false, so calls after the run ends do nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks and is added again on every call. It therefore stays on
			// while calls continue and runs out shortly after they stop. The two false flags make
			// it neither ambient nor visible.
			if (entity instanceof LivingEntity _livingEntity12 && !_livingEntity12.level().isClientSide())
				_livingEntity12.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is counted before the GuFang test, so it rises for any GuFang value while
				// LianGu is set. Only the value 121 ever turns that count into progress.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 121 is handled here. For any other value a call only refreshes the
			// effect and counts lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 121) {
				// When lg_ke divided by 20 reaches 1.5, the counter goes back to 0 and LianGuJinDu
				// rises by exactly one. Progress therefore moves in whole steps, and each step
				// starts counting again from zero.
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
				// The end state is tested right after the possible increment, so the call that
				// brings LianGuJinDu to 100 settles the run. The three fields are reset first.
				// Setting LianGuJinDu to 0 means the 50–70 check and the check for 70 later in
				// this same call cannot fire.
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
					// A score of 1 is written only by the materials block further down. Without
					// it, reaching 100 only resets the state: there is no product, no damage and
					// no message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 + liupai_liandao × 0.001 + LianGuChengGongLv ×
						// 0.01. For example, liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 +
						// 0.05 + 0.05 = 0.80. A total of 1 or more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								// One finished item is made. broadcastChanges afterwards pushes
								// the slot change to the client's view of the menu.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.GUANG_HONG_GU.get()).copy();
								_setstack.setCount(1);
								if (_current.getSlots().get(9).getItem().isEmpty())
									_current.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message shown when the roll passes is sent only from the server
							// side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// chance of later rolls.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created as a dummy integer objective if it does
								// not exist, and this entity's score is set back to 0. The next
								// run therefore starts unflagged and has to add the materials
								// again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10–17 are emptied without giving anything back.
							// Stacks kept there by the enchantment rule are used up along with the
							// run.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								_current.getSlots().get(10).set(ItemStack.EMPTY);
								_current.getSlots().get(11).set(ItemStack.EMPTY);
								_current.getSlots().get(12).set(ItemStack.EMPTY);
								_current.getSlots().get(13).set(ItemStack.EMPTY);
								_current.getSlots().get(14).set(ItemStack.EMPTY);
								_current.getSlots().get(15).set(ItemStack.EMPTY);
								_current.getSlots().get(16).set(ItemStack.EMPTY);
								_current.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each stack in slots 10–17 is copied and given to the
							// player, with the count read through getAmountInGUISlot. If the menu
							// is not a MenuAccessor, the read falls back to ItemStack.EMPTY. An
							// empty slot yields a stack of count 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(10).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(11).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(12).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(13).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(14).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(15).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(16).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(17).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after every stack has been handed out.
							// Clearing first would make the copies above read empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								_current.getSlots().get(10).set(ItemStack.EMPTY);
								_current.getSlots().get(11).set(ItemStack.EMPTY);
								_current.getSlots().get(12).set(ItemStack.EMPTY);
								_current.getSlots().get(13).set(ItemStack.EMPTY);
								_current.getSlots().get(14).set(ItemStack.EMPTY);
								_current.getSlots().get(15).set(ItemStack.EMPTY);
								_current.getSlots().get(16).set(ItemStack.EMPTY);
								_current.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage is zhuanshu × 10 of the world's generic damage type. For
							// example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever hunpo was before the failure.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide()) {
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							{
								// The score goes back to 0 so that a failed run leaves no flag
								// behind for the next one.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This is skipped once the score is 1. The material set can then be taken only
				// once per run, even if the slots are filled again while the window is still open.
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					// The window 50–70 is inclusive. Every count must match exactly: slot 3 holds
					// 50 GUCAIYUANSHI, slot 4 holds 10 end crystals, slot 5 holds 10 glowstone
					// dust, slot 6 holds 50 XINGXINGSHI and slot 7 holds 50 GUCAIYUANSHI. A
					// 51-stack in slot 3 fails the test. Without a MenuAccessor menu, every slot
					// reads as empty and the test fails.
					if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
									? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(3).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 3) == 50
							&& ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
									? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(4).getItem()
											: ItemStack.EMPTY).getItem() == Items.END_CRYSTAL
							&& getAmountInGUISlot(entity, 4) == 10
							&& ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
									? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(5).getItem()
											: ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST
							&& getAmountInGUISlot(entity, 5) == 10
							&& ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
									? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(6).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get()
							&& getAmountInGUISlot(entity, 6) == 50
							&& ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
									? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(7).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 7) == 50) ? 1 : 0) == 1) {
						{
							// The score is set to 1 before the slots are handled. Because the
							// forced-failure check for 70 runs after this block, a set added
							// exactly at 70 still prevents that failure in the same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack in slot 3 that has a nonzero level of either
						// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is kept instead of
						// consumed. The enchantment holders are looked up in the world's registry
						// on each test.
						if ((((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
								? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
												: 0) == 1
								|| (((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(3).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
														: 0) == 1) {
							// Kept stacks go to the slot 10 higher, so 3 goes to 13, and whatever
							// slot 13 held is overwritten. The copy takes its count from
							// getAmountInGUISlot.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(3).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_current.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// This is the same keep rule for slot 4, whose stack is placed in slot 14.
						if ((((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
								? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
												: 0) == 1
								|| (((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(4).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
														: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(4).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_current.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// This is the same keep rule for slot 5, whose stack is placed in slot 15.
						if ((((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
								? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
												: 0) == 1
								|| (((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(5).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
														: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(5).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_current.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// This is the same keep rule for slot 6, whose stack is placed in slot 16.
						if ((((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
								? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
												: 0) == 1
								|| (((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(6).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
														: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(6).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_current.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// This is the same keep rule for slot 7, whose stack is placed in slot 17.
						if ((((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
								? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
												: 0) == 1
								|| (((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(7).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
														: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null) != null
										? (entity instanceof Player _plrSlotSlotGUISlot ? _plrSlotSlotGUISlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slGUI ? _slGUI.getSlots() : null : null).get(7).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_current.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3–7 are cleared only after all five keep checks have copied from
						// them. Stacks that were not kept are consumed here.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							_current.getSlots().get(3).set(ItemStack.EMPTY);
							_current.getSlots().get(4).set(ItemStack.EMPTY);
							_current.getSlots().get(5).set(ItemStack.EMPTY);
							_current.getSlots().get(6).set(ItemStack.EMPTY);
							_current.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This is the forced failure for reaching 70 without the mid-way materials. It
				// applies the same damage, hunpo change and flag reset as a failed roll. The
				// stacks kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// This branch runs in the call where LianGuJinDu first equals 70 and the score
					// is not 1. That is possible only when no full material set was taken during
					// steps 50–70.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					// Each slot from 10 to 17 is copied with its own count, handed to the player,
					// and then emptied. Emptying each slot right after its copy means no stack is
					// handed out twice.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resetting the score here, as on the other end paths, leaves no stale
						// flag for the next run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are reset last. After this, calls stop at
						// the LianGu test until a new run sets those fields again.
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
	 * Returns the entity's value for the named objective, or 0 when the objective does not exist.
	 * A missing objective and an explicit 0 therefore look the same to execute. Reading through
	 * getOrCreatePlayerScore adds an entry for an entity that has none yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player or the menu is not a MenuAccessor. The index must be valid
	 * for the menu's slot list, since get is called on it directly.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
			ItemStack _stk = _current.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

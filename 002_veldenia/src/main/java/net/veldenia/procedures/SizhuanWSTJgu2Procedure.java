/*
 * Runs one timed crafting process whose state lives in a player's attached variables, two
 * scoreboard objectives and the slots of the open menu, and is meant to be called over and over
 * while the process is active. Each call raises a sub-counter, and every 30 calls LianGuJinDu, the
 * progress value, rises by one, but only while GuFang is 324.0. At progress 20-40 and again at
 * 50-70 the player must place an exact material set in menu slots 0-7; the set is consumed and the
 * stage is flagged in 中途加材料1 or 中途加材料2, and enchanted stage-one items are copied to slots 10-17. A
 * stage still unflagged at progress 40 or 70 fails the process with damage, a hunpo penalty and
 * the return of slots 10-17. Reaching 100 with both flags set rolls a chance to put one product in
 * slot 9. The two private helpers read a scoreboard value and a slot count, and each falls back to
 * 0.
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
 * Has only static members and no fields, so every value that must last between calls is kept on
 * the player, on the scoreboard or in the menu.
 */
public class SizhuanWSTJgu2Procedure {
	/**
	 * Returns at once for a null entity. A non-player entity still gets the variable and
	 * scoreboard updates, but it skips every menu and item step, because each of those tests for a
	 * Player whose open container is a VeldeniaModMenus.MenuAccessor. The steps run in a fixed
	 * order on each call: timer, finish check, stage one, stage two, then the stage-end failure
	 * checks.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing runs unless LianGu is set, and every finishing path below clears it, so a
		// process that has ended stops here on later calls.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks and is added only on the server side, so it stays
			// active only while calls keep renewing it.
			if (entity instanceof LivingEntity _entGetArmor && !_entGetArmor.level().isClientSide())
				_entGetArmor.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call while LianGu is set, even when GuFang fails the test
				// below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// All crafting steps apply only when GuFang is exactly 324.0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 324.0) {
				// lg_ke / 20 >= 1.5 first holds when lg_ke reaches 30, so progress goes up by one
				// every 30 calls. Starting from 0, the 30th call resets lg_ke and makes
				// LianGuJinDu 1, and progress 100 takes 3000 calls. This method only adds 1.0 to
				// the progress or sets it to 0.0, so the exact == tests further down can match.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Crafting finished: roll for success only if both mid-craft materials were added
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The process state is cleared before the roll, so the process ends at 100
						// whether or not both stage flags are set; without both flags this branch
						// does nothing more. Progress is now 0, so the stage and failure checks
						// later in this same call cannot fire.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore returns 0 when an objective does not exist yet, so a player
					// who never passed a stage counts as unflagged.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, values of 200 and 5
						// give 0.4 + 0.1 + 0.05 = 0.55. A sum of 1.0 or more always succeeds,
						// because Math.random() is always below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is a single item, built fresh for the output.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOU_TUN_JUN_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// viewing the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player) {
								// The chat message on this path is sent only from the server side.
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							}
							{
								// Each success adds 8 to liupai_liandao, which raises later
								// success chances by 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8.0;
								_vars.markSyncDirty();
							}
							// Both stage flags go back to 0, so the next process must add its
							// materials again; each objective is created first if it is missing.
							Entity _ent = entity;
							{
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							Entity _ent2 = entity;
							{
								Scoreboard _sc = _ent2.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set(0);
							}
							// Slots 10-17 hold the items kept from stage one; on success they are
							// cleared and not returned.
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
							// Failure: return the kept items from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Each slot from 10 to 17 is copied and handed to the player in
								// turn.
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								// getAmountInGUISlot reads the same slot, so each returned stack
								// has the count the slot held.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been given,
							// because the copies read from them.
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
							// A failure deals generic damage of zhuanshu * 10. It then sets hunpo
							// to zuida_hunpo minus that same amount, instead of subtracting from
							// the current hunpo. With zuida_hunpo 100 and zhuanshu 3, the player
							// takes 30 damage and hunpo becomes 70.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							// The stage flags go back to 0 on this failure as well.
							Entity _ent = entity;
							{
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							Entity _ent2 = entity;
							{
								Scoreboard _sc = _ent2.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-craft material stage (progress 20-40)
				if (getEntityScore("中途加材料1", entity) != 1) {
					// Stage one accepts materials from progress 20 to 40 inclusive, and only until
					// its flag is set. Every count must match exactly: slots 0-2 empty, one
					// YU_LING_GU_3 in slot 3, thirty GU_CAI_CHAN_CHU_SHI in slot 4, and ten each
					// of WANSHOUQUANROUW, WANSHOUWANGHUROU and WANSHOUWANGLINGROU in slots 5-7. So
					// 31 in slot 4, or one stray item in slot 0, fails the test. This check runs
					// before the progress-40 failure check, so materials placed at exactly 40
					// still count.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
							&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
									&& (entity instanceof Player _plr3 ? _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
											.asItem()
									&& getAmountInGUISlot(entity, 1) == 0
									&& (entity instanceof Player _plr4 ? _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
											.asItem()
									&& getAmountInGUISlot(entity, 2) == 0
									&& (entity instanceof Player _plr5 ? _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.YU_LING_GU_3.get()
									&& getAmountInGUISlot(entity, 3) == 1
									&& (entity instanceof Player _plr6 ? _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get()
									&& getAmountInGUISlot(entity, 4) == 30
									&& (entity instanceof Player _plr7 ? _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.WANSHOUQUANROUW.get()
									&& getAmountInGUISlot(entity, 5) == 10
									&& (entity instanceof Player _plr8 ? _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.WANSHOUWANGHUROU.get()
									&& getAmountInGUISlot(entity, 6) == 10
									&& (entity instanceof Player _plr9 ? _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.WANSHOUWANGLINGROU.get()
									&& getAmountInGUISlot(entity, 7) == 10)) == true) {
						// Setting the flag to 1 keeps this stage from matching again during the
						// same process.
						Entity _ent = entity;
						{
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Items enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept in slots 13-17
						if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Slot n among 3-7 is copied with its full count to slot n + 10, so
							// slot 3 goes to 13 and slot 7 to 17, overwriting what was there.
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Each enchantment lookup uses getOrThrow, so the call throws if either
						// key is missing from the enchantment registry.
						if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Slots 0-7 are emptied only after the copies above have read slots 3-7;
						// materials without either enchantment are simply consumed.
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
				}
				// Second mid-craft material stage (progress 50-70)
				if (getEntityScore("中途加材料2", entity) != 1) {
					// Stage two needs exactly 64 GUCAIYUANSHI in each of slots 0-2 and slots 3-7
					// empty, at any progress from 50 to 70 inclusive. Like stage one, it is tested
					// before the progress-70 failure check, so a match at exactly 70 counts.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _plr10 ? _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
									&& (entity instanceof Player _plr11 ? _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 1) == 64
									&& (entity instanceof Player _plr12 ? _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
											.get()
									&& getAmountInGUISlot(entity, 2) == 64
									&& (entity instanceof Player _plr13 ? _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
											.asItem()
									&& getAmountInGUISlot(entity, 3) == 0
									&& (entity instanceof Player _plr14 ? _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
											.asItem()
									&& getAmountInGUISlot(entity, 4) == 0
									&& (entity instanceof Player _plr15 ? _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
											.asItem()
									&& getAmountInGUISlot(entity, 5) == 0
									&& (entity instanceof Player _plr16 ? _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
											.asItem()
									&& getAmountInGUISlot(entity, 6) == 0
									&& (entity instanceof Player _plr17 ? _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
											.asItem()
									&& getAmountInGUISlot(entity, 7) == 0)) == true) {
						Entity _ent = entity;
						{
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Stage two consumes all of slots 0-7 and keeps nothing in slots 10-17.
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
				}
				// Reaching the end of a stage without its materials fails the craft
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Progress stays at 40 for 30 calls, but this branch sets progress to 0 and
					// clears LianGu the first time it matches, so the failure is applied only
					// once.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					// Each stack in slots 10-17 is copied and given to the player, and its slot is
					// emptied before the loop moves to the next one.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity _ent = entity;
					{
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu, GuFang and progress ends the process, so later calls
						// stop at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Reaching progress 70 without the stage-two flag fails the process with the same
				// damage, hunpo penalty, item return and state reset as the 40 check above.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity _ent = entity;
					{
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With progress back at 0 and LianGu cleared, the == 70 test cannot match
						// again on later calls.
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
	 * Looks up the entity's value in the named objective, keyed by its scoreboard name. A missing
	 * objective gives 0 and creates nothing. For an existing objective, getOrCreatePlayerScore
	 * adds an entry for the entity when it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _objective = scoreboard.getObjective(score);
		if (_objective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Returns the stack count in one slot of the open menu. It returns 0 when the entity is not a
	 * player or the menu is not a VeldeniaModMenus.MenuAccessor, and an empty slot also reads as 0
	 * through ItemStack.EMPTY. sltid must be a valid slot index for that menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack falls through to the 0 below.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

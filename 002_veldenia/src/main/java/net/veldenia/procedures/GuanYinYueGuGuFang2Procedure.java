/*
 * Advances one refinement run per call for an entity whose LianGu flag is set and whose GuFang
 * equals 528. The run's state lives in the entity's PLAYER_VARIABLES attachment and in two
 * scoreboard objectives. Each call bumps a counter, turns it into steps of LianGuJinDu, and checks
 * the open menu's slots 0-7 for two exact ingredient layouts: one accepted between progress 20 and
 * 40, the other between 50 and 70. Missing a layout by 40 or 70, or losing the roll at 100, hurts
 * the entity and returns slots 10-17. Winning the roll gives one GUANYINYUEGU item.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; the run's state is read and written on each call, from the entity's
 * attachment, the level scoreboard and the player's open container menu.
 */
public class GuanYinYueGuGuFang2Procedure {
	/**
	 * Expected to be called repeatedly while a run is active, since progress only moves by one
	 * step per call. Within one call the order matters: completion at 100 is handled first, then
	 * the two material checks, then the deadline checks at 40 and 70. An addition made on the very
	 * call that sees progress 40 or 70 therefore sets its score before the deadline is tested, and
	 * avoids the failure.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored, so nothing below needs its own null check on it.
		if (entity == null) {
			return;
		}
		// With LianGu false the call does nothing at all, not even the counter increment below.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient and visible flags both
			// false, and it is reapplied on each call. It therefore lingers only while calls keep
			// arriving within that window, and it is skipped on the client side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// This block is not governed by the if above, so the counter is incremented on
				// every call with LianGu set, whatever the GuFang value and on either side.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls since the last progress step; the block below resets it to 0
				// each time it converts the count into one step of LianGuJinDu.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 528 is handled here. Any other value still gets the effect and the
			// counter increment, but its progress never advances in this method.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 528) {
				// progress advances by one step every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= (1.5)) {
					{
						// Converting the counter resets lg_ke to 0 in the same write, so one
						// threshold crossing yields exactly one step, not one per later call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is tested before the material checks. Because progress is reset to 0
				// in the same call, neither the 20-40 and 50-70 windows nor the 40 and 70
				// deadlines can match afterwards.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run's flags are cleared before the outcome is decided. If either
						// midway score is not 1, the run simply ends here, with no reward, no
						// damage and slots 10-17 left as they are.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// both midway material additions must have been made
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.4 plus 0.0005 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. For example, 200 and 10 give 0.4 + 0.1 +
						// 0.1 = 0.6, so Math.random() below 0.6 succeeds. A chance of 1 or more
						// always succeeds.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product goes into slot 9 only if that slot is empty. Otherwise
							// it is handed to the player through ItemHandlerHelper, which keeps an
							// occupied output slot from being overwritten.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
								ItemStack _setstack3 = new ItemStack(VeldeniaModItems.GUANYINYUEGU.get()).copy();
								_setstack3.setCount(1);
								if (_menu3.getSlots().get(9).getItem().isEmpty())
									_menu3.getSlots().get(9).set(_setstack3);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack3);
								// broadcastChanges pushes the slot edits to the client; without it
								// the client view of the menu would lag behind the server state.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent from the server side only, so a call on both
							// sides still shows it once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// A successful run adds 8 to liupai_liandao, which in turn raises
								// the success chance of later runs by 0.004 through the formula
								// above.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both midway scores are set back to 0 so the next run starts with
								// neither addition recorded and the 20-40 and 50-70 checks can
								// match again.
								Entity _ent = entity;
								// Creates the objective with the DUMMY criterion and INTEGER
								// rendering if it does not exist yet, so the following set(0)
								// always has an objective to write to.
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the items saved in slots 10-17 are consumed: they are
							// cleared without being returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
								_menu1.getSlots().get(10).set(ItemStack.EMPTY);
								_menu1.getSlots().get(11).set(ItemStack.EMPTY);
								_menu1.getSlots().get(12).set(ItemStack.EMPTY);
								_menu1.getSlots().get(13).set(ItemStack.EMPTY);
								_menu1.getSlots().get(14).set(ItemStack.EMPTY);
								_menu1.getSlots().get(15).set(ItemStack.EMPTY);
								_menu1.getSlots().get(16).set(ItemStack.EMPTY);
								_menu1.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept items in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Without a MenuAccessor menu the copy is of an empty stack and
								// its count becomes 0, so the player gets nothing for that slot.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15 ? _menu15.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The copy's count is set from getAmountInGUISlot, which reads the
								// same slot, so the handed-back stack matches what the slot held.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Runs after all eight slots are handed back, so the slots are only
							// emptied once their contents are already with the player; reversing
							// the order would lose them.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
								_menu1.getSlots().get(10).set(ItemStack.EMPTY);
								_menu1.getSlots().get(11).set(ItemStack.EMPTY);
								_menu1.getSlots().get(12).set(ItemStack.EMPTY);
								_menu1.getSlots().get(13).set(ItemStack.EMPTY);
								_menu1.getSlots().get(14).set(ItemStack.EMPTY);
								_menu1.getSlots().get(15).set(ItemStack.EMPTY);
								_menu1.getSlots().get(16).set(ItemStack.EMPTY);
								_menu1.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu * 10 of the generic type; with zhuanshu 3 the
							// entity takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set relative to zuida_hunpo, not reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70
								// however low or high it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The failed run also resets both midway scores to 0, as the
								// success branch does, so a new run starts with neither addition
								// recorded.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first midway material check, between progress 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53 ? _menu53.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62 ? _menu62.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_4.get()
										&& getAmountInGUISlot(entity, 3) == 5)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu65 ? _menu65.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3
										.get() && getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA
										.get().asItem() && getAmountInGUISlot(entity, 5) == 30)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71 ? _menu71.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_4.get()
										&& getAmountInGUISlot(entity, 6) == 5)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu74 ? _menu74.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA
										.get().asItem() && getAmountInGUISlot(entity, 7) == 15)
								? 1
								: 0) == 1) {
					{
						// Reached only with slots 0-2 empty, slot 3 holding exactly 5 SHE_YA_4,
						// slot 4 exactly 1 CUN_GUANG_YIN_3, slot 5 exactly 30 NILVHUA, slot 6
						// exactly 5 SHE_YA_4 and slot 7 exactly 15 NILVHUA. A stack of 31 in slot
						// 5 fails the match. Setting the score to 1 keeps this check from matching
						// again and counts toward success at 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// inputs carrying a preserving enchantment are moved to the matching slot 10 higher instead of being consumed
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
						// The enchantment lookups resolve through the registry with getOrThrow and
						// throw if the key is not registered. A match on either enchantment copies
						// slot 3 with its full count into slot 13, replacing whatever slot 13
						// held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83 ? _menu83.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							// The copy's count comes from the same slot, so the saved stack keeps
							// its 5 items.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85 ? _menu85.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu87 ? _menu87.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
						// Same rule for slot 4, copied into slot 14; each input slot n maps to n +
						// 10.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu90 ? _menu90.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu1.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92 ? _menu92.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu94 ? _menu94.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
						// Same rule for slot 5, copied into slot 15 with its count of 30.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu97 ? _menu97.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu2.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu99 ? _menu99.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu101 ? _menu101.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
						// Same rule for slot 6, copied into slot 16.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu104 ? _menu104.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu3.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106 ? _menu106.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu108 ? _menu108.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
						// Same rule for slot 7, copied into slot 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu111 ? _menu111.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu4.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clearing slots 0-7 must come after the copies above, or the saved stacks in
					// slots 13-17 would be empty copies. Inputs without either enchantment are
					// consumed here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
						_menu5.getSlots().get(0).set(ItemStack.EMPTY);
						_menu5.getSlots().get(1).set(ItemStack.EMPTY);
						_menu5.getSlots().get(2).set(ItemStack.EMPTY);
						_menu5.getSlots().get(3).set(ItemStack.EMPTY);
						_menu5.getSlots().get(4).set(ItemStack.EMPTY);
						_menu5.getSlots().get(5).set(ItemStack.EMPTY);
						_menu5.getSlots().get(6).set(ItemStack.EMPTY);
						_menu5.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second midway material check, between progress 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu122 ? _menu122.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()
								&& getAmountInGUISlot(entity, 0) == 15)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu125 ? _menu125.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem() && getAmountInGUISlot(entity, 1) == 15)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu128 ? _menu128.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem() && getAmountInGUISlot(entity, 2) == 15)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu131 ? _menu131.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu134 ? _menu134.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu137 ? _menu137.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu140 ? _menu140.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu143 ? _menu143.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)
								? 1
								: 0) == 1) {
					{
						// Reached only with slots 0, 1 and 2 each holding exactly 15 of SHIKEJUN,
						// ZHOUHUICAO and ZHOUWENHUA respectively, and slots 3-7 empty. The score
						// is set to 1, so the check fires once per run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Unlike the first addition, nothing here is copied to slots 10-17 first, so
					// all three stacks are consumed.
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
				// missing the first addition by progress 40 fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Progress moves one step at a time and only changes when lg_ke crosses its
					// threshold, so several calls can see exactly 40. The first of them without
					// the first score fails the run, and the reset below stops later calls from
					// repeating it.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the failed roll, hunpo becomes zuida_hunpo minus zhuanshu * 10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10-17 is copied, handed to the player and emptied in that
					// order within one loop pass, so every stack reaches the player before its
					// slot is cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets the caller's score to 0 in the objective named here, creating that
						// objective first if it is absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run; later calls then stop at the LianGu check
						// until the flag is set again elsewhere.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// missing the second addition by progress 70 fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same failure path as at 40, for the second addition; the first score is not
					// checked here, so a run with that score set still fails at 70 without the
					// second.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10-17 to the player with the same copy, give and clear order
					// as at 40.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Same objective write as at 40: score 0, with the objective created if
						// missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run; progress, recipe and flag are all cleared in one write
						// followed by a single sync mark.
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
	 * Returns 0 when the objective does not exist, so an objective that was never created reads
	 * the same as a score of 0. When the objective exists, getOrCreatePlayerScore also creates a 0
	 * entry for a holder without one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns 0 for a non-player or a menu that is not a MenuAccessor. An empty slot also reads 0,
	 * which the material checks pair with the AIR item test.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stackInSlot = _menu.getSlots().get(sltid).getItem();
			if (stackInSlot != null)
				return stackInSlot.getCount();
		}
		return 0;
	}
}

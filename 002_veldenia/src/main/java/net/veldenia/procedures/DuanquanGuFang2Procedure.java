/*
 * Advances one crafting run for a player each time execute is called, and settles the run at fixed
 * progress points. While the player's LianGu flag is set, a counter lg_ke rises by one per call,
 * and when GuFang is 577 every 30 counts add one to LianGuJinDu. Between progress 20 and 40, and
 * again between 50 and 70, the player must place set materials in slots 0-7 of an open
 * MenuAccessor menu; a match sets one of two scoreboard scores to 1 and empties those slots.
 * Missing a window by progress 40 or 70 ends the run with damage and a refund of slots 10-17,
 * while reaching 100 with both scores set rolls for the product. The run's state lives in the
 * player's PLAYER_VARIABLES attachment plus those two scores.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers read the
 * scoreboard and the open menu for it.
 */
public class DuanquanGuFang2Procedure {
	/**
	 * Drives one step of the run. Nothing happens unless entity is non-null and its LianGu flag is
	 * true. For any slot work the entity must be a Player with a MenuAccessor menu open; otherwise
	 * every slot read sees ItemStack.EMPTY with count 0. Variables are read again through getData
	 * after each write, so later checks in the same call see the updated progress.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This flag is the only gate. The completion and checkpoint-failure paths below clear it,
		// which stops counting on later calls.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Applied only on the server, with a 10-tick duration and no particles or icon.
			// Because it is re-applied on every active call, it stays present for as long as the
			// calls continue.
			if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
				_livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts every active call whatever GuFang holds; this file only turns it
				// into progress when GuFang is 577.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Every remaining step, including both checkpoint failures, runs only for this value.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 577) {
				// lg_ke / 20.0 >= 1.5 holds once lg_ke reaches 30. At 29 the ratio is 1.45 and the
				// call waits; at 30 it is 1.5 and one progress point is added. Going from 0 to 100
				// therefore takes 3000 counts.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The counter is set back to 0 rather than reduced by 30. Progress moves
						// in whole steps from 0, which keeps the exact comparisons to 40, 70 and
						// 100 reachable.
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked after the increment in the same call, so completion is handled on the
				// very call that makes progress 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// Clearing progress, GuFang and the flag first ends the run whatever the
						// score check below decides. If either score is not 1, the run just stops
						// with no product, damage or refund.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both staged scores must equal 1, meaning both material checkpoints were
					// passed. getEntityScore returns 0 for a missing objective, so a player who
					// never staged anything fails this test.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. With 200 and 10 that is 0.4 + 0.1 +
						// 0.1 = 0.6. Math.random returns values below 1, so a sum of 1 or more
						// always succeeds.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DUANQUAN_GU.get()).copy();
								// Exactly one product item is made per success.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change to the client side of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							// Sent only on the server, and to chat rather than the overlay,
							// because the second argument is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises later
								// success chances by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Sets this player's first staged score to 0, so the next run must
								// pass the first checkpoint again. If the scoreboard lacks the
								// objective, a dummy integer objective of that name is created
								// first.
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							{
								// The same reset for the second staged score.
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10-17 are consumed: the slots
							// are emptied and nothing is returned.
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
							// The failure branch returns slots 10 to 17 one at a time. Each stack
							// is copied, its count set from the slot, and handed to the player
							// through ItemHandlerHelper.giveItemToPlayer, which drops the item at
							// the player when the inventory is full.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is read back from the same slot through
								// getAmountInGUISlot, so it matches the copied stack; an empty
								// slot yields 0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies were handed out,
							// so each refund reads its stack before it is removed.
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
							// Both failure damage and soul loss scale with zhuanshu. At zhuanshu 3
							// the player takes 30 generic damage, and hunpo becomes zuida_hunpo
							// minus 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value, so the result does not depend on hunpo before the
								// failure.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Failure resets both staged scores to 0, just as success does.
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							{
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First checkpoint window: progress from 20 to 40 inclusive, with the first staged
				// score not yet 1. This check runs before the failure check at 40 in the same
				// call, so materials placed by the call that brings progress to 40 still count.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20.0
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40.0) {
					// The recipe must match exactly: slots 0-2 empty, 64 iron blocks in slot 3,
					// one JUN_ZHI_LI_GU in slot 4, 64 anvils in slot 5, one GONG_BEI_GU_3 in slot
					// 6 and one QUAN_LI_YI_FU_GU in slot 7. Counts are compared with ==, so 63
					// iron blocks fail. The whole test runs again on every call inside the window
					// until it matches.
					if ((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
							? _mySlots.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem() && getAmountInGUISlot(entity, 3) == 64
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_ZHI_LI_GU.get() && getAmountInGUISlot(entity, 4) == 1
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.ANVIL.asItem() && getAmountInGUISlot(entity, 5) == 64
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get() && getAmountInGUISlot(entity, 6) == 1
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.QUAN_LI_YI_FU_GU.get() && getAmountInGUISlot(entity, 7) == 1) {
						{
							// Sets the first staged score to 1. This stops this block from running
							// again and keeps the failure check at 40 from firing.
							Scoreboard _sc = entity.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
						}
						// Materials carrying either enchantment are kept aside in slots 13-17
						if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                ? _mySlots.getSlots().get(3).getItem()
                                : ItemStack.EMPTY)
                                .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
                                || (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                        ? _mySlots.getSlots().get(3).getItem()
                                        : ItemStack.EMPTY)
                                        .getEnchantmentLevel(
                                                (Holder<Enchantment>) world.registryAccess()
                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                                ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                        ? 1
                                        : 0)) == 1) {
							// The slot-3 stack is tested for two enchantments resolved by key from
							// the world registry; getOrThrow throws if either key is absent. A
							// nonzero level for either one copies the stack, with its count, into
							// slot 13.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4 goes to slot 14 under the same two-enchantment test. In general,
						// each material slot n from 3 to 7 lands in slot n + 10.
						if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                ? _mySlots.getSlots().get(4).getItem()
                                : ItemStack.EMPTY)
                                .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
                                || (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                        ? _mySlots.getSlots().get(4).getItem()
                                        : ItemStack.EMPTY)
                                        .getEnchantmentLevel(
                                                (Holder<Enchantment>) world.registryAccess()
                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                                ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                        ? 1
                                        : 0)) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5 is kept in slot 15 by the same rule.
						if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                ? _mySlots.getSlots().get(5).getItem()
                                : ItemStack.EMPTY)
                                .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
                                || (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                        ? _mySlots.getSlots().get(5).getItem()
                                        : ItemStack.EMPTY)
                                        .getEnchantmentLevel(
                                                (Holder<Enchantment>) world.registryAccess()
                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                                ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                        ? 1
                                        : 0)) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6 is kept in slot 16 by the same rule.
						if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                ? _mySlots.getSlots().get(6).getItem()
                                : ItemStack.EMPTY)
                                .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
                                || (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                        ? _mySlots.getSlots().get(6).getItem()
                                        : ItemStack.EMPTY)
                                        .getEnchantmentLevel(
                                                (Holder<Enchantment>) world.registryAccess()
                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                                ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                        ? 1
                                        : 0)) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 is kept in slot 17 by the same rule. No material is ever copied
						// into slots 10-12 here; those slots are only emptied or returned.
						if ((((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                ? _mySlots.getSlots().get(7).getItem()
                                : ItemStack.EMPTY)
                                .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1
                                || (((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
                                        ? _mySlots.getSlots().get(7).getItem()
                                        : ItemStack.EMPTY)
                                        .getEnchantmentLevel(
                                                (Holder<Enchantment>) world.registryAccess()
                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                        .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                                ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                                        ? 1
                                        : 0)) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
										? _mySlots.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 0-7 are emptied only after the copies above. Unenchanted materials
						// are gone at this point even if the run later fails; only the copies in
						// 13-17 can come back.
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
				// Second checkpoint window: progress from 50 to 70 inclusive. It has the same
				// ordering against the failure check at 70 as the first window has against 40.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70.0) {
					// Needs exactly 64 GUCAIYUANSHI in each of slots 0-2 and slots 3-7 empty.
					// These materials are not tested for enchantments, and none are kept.
					if ((entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
							? _mySlots.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
							&& (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mySlots
									? _mySlots.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
						{
							// Sets the second staged score to 1, which stops this block and the
							// failure check at 70.
							Scoreboard _sc = entity.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
						}
						// Consumes the three stacks by emptying all of slots 0-7.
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
				// Deadline for the first checkpoint. It fires on the first call at which progress
				// equals exactly 40 while the first staged score is not 1. As with the failed
				// roll at completion, the stacks kept in slots 10-17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Fires on the call where progress first equals 40 without the first stage. It
					// damages the player by zhuanshu × 10 and sets hunpo the same way as a failed
					// roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// A loop form of the refund: each of slots 10-17 is copied whole into the
					// player's inventory and then emptied, slot by slot.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Creates the objective named here if it is absent, and sets this player's
						// score in it to 0.
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run. With LianGu false, later calls return right after the flag
						// check, and progress at 0 keeps this check from matching again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Fires on the call where progress first equals 70 with the second staged score
				// not 1. It runs the same damage, message, refund and reset steps as the check at
				// 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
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
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					}
					{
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
	 * Reads this player's score in the named objective, or returns 0 when the objective does not
	 * exist. getOrCreatePlayerScore adds an entry for the player if none exists, so reading can
	 * create one.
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
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player or the menu is not a MenuAccessor. An empty stack counts 0, which
	 * is why the recipes test an empty slot as the air item with count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) {
			var _slt = _mas.getSlots().get(sltid).getItem();
			return _slt != null ? _slt.getCount() : 0;
		}
		return 0;
	}
}

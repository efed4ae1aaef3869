/*
 * Runs one step of a refining process for recipe 484. Its state lives in the entity's
 * PLAYER_VARIABLES attachment, in two scoreboard flags and in the slots of the player's open menu.
 * Each call with LianGu set renews an effect and counts lg_ke up, and enough counts move the
 * progress LianGuJinDu forward by one, so progress only advances across repeated calls. While
 * progress is between 20 and 40, and again between 50 and 70, the exact material set in menu slots
 * 0-7 is consumed and a flag is set; missing either window by progress 40 or 70 fails the run. At
 * 100 a random roll weighted by liupai_liandao and LianGuChengGongLv either yields one JIELIGU_2
 * or hands back the set-aside materials in slots 10-17 and damages the entity.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * The class keeps no fields of its own. Every value it reads or writes is in the entity's
 * attachment, the level scoreboard or the player's open menu, so separate entities share only the
 * scoreboard objectives, each holding its own per-name entry.
 */
public class Jieligugufang2Procedure {
	/**
	 * A null entity or a false LianGu makes this a no-op. Every menu access is skipped unless the
	 * entity is a Player whose open menu is a VeldeniaModMenus.MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each check below fetches the attachment again with getData instead of keeping a local
		// copy, so it sees writes made earlier in the same call. For example, the reset at
		// completion makes every later window and deadline test in that call see progress 0.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is applied only on the server side, lasts 10 ticks at amplifier 0, and is
			// neither ambient nor shows particles. Because it is reapplied on every call, it ends
			// at most 10 ticks after calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is true, whatever the value of GuFang.
				// Only the 484 branch below turns it into progress and sets it back to 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Recipe number 484 selects this recipe. For any other GuFang the call ends after the
			// effect and the counter step above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 484) {
				// lg_ke is divided by 20 and compared with 1.5, so a step needs lg_ke of at least
				// 30; with whole-number division it would need 40. Each qualifying call moves
				// progress by exactly one and restarts lg_ke at 0, so progress never skips a value
				// and the exact tests for 40, 70 and 100 can't be jumped over.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The completion test runs before the window and deadline tests. Setting progress
				// back to 0 here means none of those later branches can fire in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Clearing LianGu ends the run, and later calls stop at the outer test
						// until LianGu is set true again elsewhere. GuFang 0 also takes the entity
						// off this recipe.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both flags must be 1. That normally holds by this point, because the
					// deadlines at progress 40 and 70 end any run that lacks them. If either flag
					// is not 1, the run ends here with no product, no penalty and nothing
					// returned.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random is in [0,1), so the chance is 0.2 + liupai_liandao × 0.00025
						// + LianGuChengGongLv × 0.01. For example, liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, a 40% chance. A sum of
						// 1 or more always succeeds.
						if ((Math.random()) < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is a single JIELIGU_2. If the player's open menu is not
							// a MenuAccessor, no product is made, yet the message, the reward and
							// the flag reset below still happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JIELIGU_2.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot to the client so the
								// menu shows the product at once.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side and only when the entity
							// is a Player.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20 to liupai_liandao, which raises later
								// success chances by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							// Both flags go back to 0 so the next run has to supply both material
							// sets again. If an objective does not exist yet, it is first created
							// with the dummy criterion and integer display.
							Scoreboard scoreboard = entity.level().getScoreboard();
							Objective _so = scoreboard.getObjective("中途加材料1");
							if (_so == null)
								_so = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							Scoreboard scoreboard1 = entity.level().getScoreboard();
							Objective _so1 = scoreboard1.getObjective("中途加材料2");
							if (_so1 == null)
								_so1 = scoreboard1.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so1).set(0);
							// On success the set-aside enchanted materials in slots 10-17 are
							// cleared without being returned, so they are used up along with the
							// rest of the input.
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
							// On failure each of slots 10-17 is copied, with its current count,
							// into the player's inventory before the eight slots are emptied
							// further down. Clearing first would lose them.
							if (entity instanceof Player _player) {
								// If the open menu is not a MenuAccessor, this yields a copy of
								// the empty stack and getAmountInGUISlot gives 0, so nothing of
								// value is handed over.
								ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies above have been
							// handed over, so each held item is returned once and not left behind
							// as well.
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
							// Failure at completion deals zhuanshu × 1000 generic damage; for
							// example, zhuanshu 2 deals 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 100 − 30 = 70, even if hunpo was below 70 before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// As on success, both flags are reset to 0, with each objective
							// created first if it is missing.
							Scoreboard scoreboard = entity.level().getScoreboard();
							Objective _so = scoreboard.getObjective("中途加材料1");
							if (_so == null)
								_so = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							Scoreboard scoreboard1 = entity.level().getScoreboard();
							Objective _so1 = scoreboard1.getObjective("中途加材料2");
							if (_so1 == null)
								_so1 = scoreboard1.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							scoreboard1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so1).set(0);
						}
					}
				}
				// This first material window is open while flag 中途加材料1 is not 1 and progress is
				// between 20 and 40 inclusive. Slots 0-2 must be empty, and slots 3-7 must hold
				// exactly 64 GUCAIYUANSHI, 10 DINGKONGBAOZHU, 1 SHOUHUANGBAOZHUA, 10
				// WANSHOUWANGBAOZHUA and 20 FENGYUSUN; 63 in slot 3 fails. Without a MenuAccessor
				// menu every slot reads as empty with count 0, so the test fails. The window is
				// checked before the deadline at 40, so materials in place when progress reaches
				// 40 still count.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (
//		物品操作
						(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 0) == 0)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 1) == 0)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 2) == 0)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 64)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get()) && getAmountInGUISlot(entity, 4) == 10)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOUHUANGBAOZHUA.get()) && getAmountInGUISlot(entity, 5) == 1)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGBAOZHUA.get()) && getAmountInGUISlot(entity, 6) == 10)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem()) && getAmountInGUISlot(entity, 7) == 20))) {
					// The flag is set to 1 before any items move. That closes this window for the
					// rest of the run and stops the deadline at progress 40 from firing.
					Scoreboard scoreboard = entity.level().getScoreboard();
					Objective _so = scoreboard.getObjective("中途加材料1");
					if (_so == null)
						_so = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
					// A stack in slot 3 with either the ben_ming_gu or the lian_gu_shi_bao_liu
					// enchantment, at any nonzero level, is set aside. The `== 0 ? 0 : 1` turns
					// any level into a 0/1 flag. getOrThrow throws if either enchantment is
					// missing from the registry.
					if (((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0
							? 0
							: 1)
							== 1
							|| ((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots
									? _datSlots.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0
													? 0
													: 1) == 1) {
						// The copy keeps the full count and overwrites slot 13 without looking at
						// what it held. The set-aside slot is always the source slot plus 10.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same enchantment rule applies to slot 4, whose stack is held in slot 14.
					if (((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0
							? 0
							: 1)
							== 1
							|| ((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots
									? _datSlots.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0
													? 0
													: 1) == 1) {
						// Slot 14 is overwritten with a full-count copy of slot 4.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same rule applies to slot 5, whose stack is held in slot 15.
					if (((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0
							? 0
							: 1)
							== 1
							|| ((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots
									? _datSlots.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0
													? 0
													: 1) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same rule applies to slot 6, whose stack is held in slot 16.
					if (((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0
							? 0
							: 1)
							== 1
							|| ((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots
									? _datSlots.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0
													? 0
													: 1) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same rule applies to slot 7, whose stack is held in slot 17.
					if (((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0
							? 0
							: 1)
							== 1
							|| ((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots
									? _datSlots.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0
													? 0
													: 1) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All eight input slots are emptied, which consumes the unenchanted materials.
					// Enchanted ones survive only as the copies in slots 13-17, which are returned
					// on failure and cleared on success.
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
				// The second window is open while flag 中途加材料2 is not 1 and progress is between 50
				// and 70 inclusive. Slots 0 and 2 must each hold exactly 64 diamonds, slot 1
				// exactly 64 GUCAIYUANSHI, and slots 3-7 must be empty. Nothing is set aside in
				// this window, so enchanted items placed here are always consumed.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&&
//		物品操作
						(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND) && getAmountInGUISlot(entity, 0) == 64)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 1) == 64)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND) && getAmountInGUISlot(entity, 2) == 64)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
								&&
//		物品操作
								(((entity instanceof Player && (entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _datSlots ? _datSlots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
					// Setting flag 2 closes this window and stops the deadline at progress 70 from
					// firing.
					Scoreboard scoreboard = entity.level().getScoreboard();
					Objective _so = scoreboard.getObjective("中途加材料2");
					if (_so == null)
						_so = scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
					// All eight input slots are cleared, consuming the second material set.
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
				// The first deadline fails the run when progress reaches exactly 40 and flag 1 is
				// still not 1. It runs after the window test, so materials supplied on that same
				// call still avoid it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Deadline damage is zhuanshu × 10; for example, zhuanshu 3 gives 30, a
					// hundredth of the completion-failure damage.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the completion failure, hunpo is set to zuida_hunpo − zhuanshu ×
						// 10, not reduced from its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The loop returns each of slots 10-17 to the player and then empties it.
					// Copying before clearing keeps the item, and empty slots just pass an empty
					// stack.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Scoreboard scoreboard = entity.level().getScoreboard();
					Objective _so = scoreboard.getObjective("中途加材料");
					if (_so == null)
						_so = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					{
						// Clearing LianGu and GuFang with progress 0 ends the run. Later calls
						// then stop at the outer test.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The second deadline does the same at progress exactly 70 when flag 2 is not 1:
				// the same damage, hunpo value, message, return of slots 10-17 and reset.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Held materials go back to the player one slot at a time, each slot being
					// emptied right after its copy is handed over.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Scoreboard scoreboard = entity.level().getScoreboard();
					Objective _so = scoreboard.getObjective("中途加材料");
					if (_so == null)
						_so = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					{
						// The run state is cleared in one update so that a single sync carries all
						// three changes.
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
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * gives 0 for a non-player or any other menu, and an empty slot holds ItemStack.EMPTY, whose
	 * count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The window tests use this count together with the item test, so an empty slot is
		// recognised both as air and as count 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlots && _datSlots.getSlots().get(sltid).getItem() != null)
			return _datSlots.getSlots().get(sltid).getItem().getCount();
		return 0;
	}

	/**
	 * Reads the entity's score on the named objective by its scoreboard name. It returns 0 when
	 * the objective does not exist yet, so an unset flag reads as 0, which is not 1.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _so = scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds a 0 entry for the name when none exists, so a read can leave
		// an entry behind but never changes an existing value.
		return _so != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}
}

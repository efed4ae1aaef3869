/*
 * Runs one step of a timed crafting run for a player and settles its outcome. While the LianGu
 * flag in the player's attached variables is set, each call to execute renews an effect and counts
 * up lg_ke. For GuFang 445, each full lg_ke cycle moves LianGuJinDu one step toward 100. Two
 * windows, progress 20-40 and 50-70, check the open menu's slots 0-7 for fixed inputs; on a match
 * they mark the stage in a per-player scoreboard objective and clear those slots. Missing a stage,
 * or losing the random roll at 100, hurts the player and hands back slots 10-17. Winning the roll
 * puts the product in slot 9.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Dalongjuanfengugufang2Procedure {
	/**
	 * Meant to be called repeatedly for the same player: all progress lives in the player
	 * variables, two scoreboard objectives and the menu slots, not in this class. A null entity
	 * returns at once, and a cleared LianGu flag makes the call do nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Runs only on the server side. Each call applies a fresh 10-tick instance at
			// amplifier 0, with the ambient and particle flags both false, so the effect stays on
			// only while calls keep coming.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke counts up on every call while LianGu is set, whatever GuFang holds. It is
			// reset only by the progress step below.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only GuFang 445 is handled here. With any other value the call still applies the
			// effect and bumps lg_ke, but progress never moves and nothing else runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 445) {
				// Progress takes one step whenever lg_ke / 20 reaches 1.5. The counter goes back
				// to 0, so a single progress step spans several calls, and LianGuJinDu holds the
				// same value across those calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Completion check. It must run before the stage checks below: clearing
				// LianGuJinDu to 0 here keeps the 20-40 and 50-70 windows and the ==40 and ==70
				// failure checks from firing later in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					// The run ends here whatever comes next. If either stage score is not 1, the
					// method passes the roll and has no further effect at this point: no product,
					// no refund and no penalty, and both scores keep their values.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// the result is only rolled when both mid-craft material stages were completed
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance adds to a 0.4 base. Example: liupai_liandao 200 and
						// LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6. Once the sum reaches 1
						// the roll always wins, since Math.random() is below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DALONGJUANFENGGU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the changed slot contents out to the client side of the
								// open menu. The same call follows every batch of slot edits
								// below.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							// A won roll raises liupai_liandao by 8, which adds 8 * 0.0005 = 0.004
							// to later success chances.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Puts the stage 1 score back to 0 so the next run starts with no
								// stage done. If the objective does not exist yet, it is first
								// created as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_scr.set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_scr.set(0);
							}
							// On success the stacks held in slots 10-17 are cleared without being
							// returned, so the enchanted inputs kept aside at stage 1 are used up
							// too.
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
							// failure: the kept materials in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Builds a copy of slot 10's stack with its own count. When the
								// player's menu is not a MenuAccessor, both the copy and
								// getAmountInGUISlot give an empty, zero-count stack. The next
								// seven blocks repeat this for slots 11 to 17.
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been handed
							// out; clearing first would return empty stacks.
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
							// The generic-type damage is zhuanshu * 10. Example: zhuanshu 3 deals
							// 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							// hunpo is set relative to zuida_hunpo, not lowered from its current
							// value. Example: zuida_hunpo 100 and zhuanshu 3 give hunpo 70,
							// whatever hunpo was before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_scr.set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_scr.set(0);
							}
						}
					}
				}
				// Stage 1 fires once the progress is in 20..40 and the score is not yet 1. Slots
				// 0-3 must be empty, with item AIR and count 0, and slots 4-7 must each hold
				// exactly one XUAN_FENG_LUN_GU. A stack of 2 in any of those slots fails the
				// match.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0)
										&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 3) == 0)))
									&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
											&& getAmountInGUISlot(entity, 4) == 1)
											&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
													&& getAmountInGUISlot(entity, 5) == 1))
											&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
													&& getAmountInGUISlot(entity, 6) == 1)
													&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
															&& getAmountInGUISlot(entity, 7) == 1)) ? 1 : 0) == 1) {
					{
						// Marks stage 1 done. Because this runs before the ==40 check further
						// down, matching inputs at progress 40 still avoid that failure within the
						// same call.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scr.set(1);
					}
					// enchanted inputs are kept aside in slots 13-17 instead of being consumed
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Slots 3-7 map to slots 13-17, each index plus 10. Example: a slot 5
							// stack with either enchantment at a nonzero level is copied, with its
							// count, into slot 15. getOrThrow throws if either enchantment key is
							// missing from the registry.
							ItemStack _setstack = _menu.getSlots().get(3).getItem().copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = _menu.getSlots().get(4).getItem().copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = _menu.getSlots().get(5).getItem().copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = _menu.getSlots().get(6).getItem().copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1 : 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = _menu.getSlots().get(7).getItem().copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					// Clearing slots 0-7 uses up the stage 1 inputs. It must come after the five
					// copies above, because they read these same slots.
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
				// Stage 2 fires once the progress is in 50..70 and the score is not yet 1. Slots
				// 0-2 must each hold exactly 64 GUCAIYUANSHI and slots 3-7 must be empty. Unlike
				// stage 1, nothing is kept aside here.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64)
										&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 3) == 0)))
									&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 4) == 0)
											&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 5) == 0))
											&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 6) == 0)
													&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
															&& getAmountInGUISlot(entity, 7) == 0)) ? 1 : 0) == 1) {
					{
						// Marks stage 2 done; the completion roll needs this flag. Running before
						// the ==70 check lets a match at progress 70 still count.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scr.set(1);
					}
					// All eight input slots are cleared, so the three stacks of 64 are used up.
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
				// Reaching progress 40 without stage 1 ends the craft with the same damage and
				// hunpo penalty as a failed roll. The stacks kept in slots 10-17 go back to
				// the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The equality test fires on the first call that sees progress 40. That call
					// then resets the run, so the penalty is applied at most once.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the roll-failure path, each of slots 10-17 is returned as a plain
					// copy of its whole stack. Each slot is emptied right after its stack is
					// handed back.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score reset here uses an objective named 中途加材料, which differs from
						// the two stage objectives 中途加材料1 and 中途加材料2. Those two scores are not
						// changed by this block.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scr.set(0);
					}
					// Clearing LianGu stops all later calls from doing anything until it is set
					// again. GuFang 0 also keeps the recipe branch from running.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Same failure path as at progress 40, here for stage 2 at progress 70. It can
				// only be reached when stage 1 was done, because otherwise the ==40 check would
				// already have ended the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Hands back the kept stacks from slots 10-17, one full copy each, then
					// empties each slot.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// This resets the same 中途加材料 objective as the stage 1 failure block. The
						// stage 1 score stays at 1 from the stage reached earlier.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_scr.set(0);
					}
					// Ends the run the same way as the other exits: progress, recipe and flag are
					// all cleared.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads the score of the entity's scoreboard name on the named objective. A missing objective
	 * gives 0, so the callers treat an objective that was never created as "stage not done".
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		// When the objective exists but the holder has no entry yet, getOrCreatePlayerScore adds
		// one, which starts at 0, so the result is again 0.
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It gives 0 when the
	 * entity is not a player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player) {
			if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// An empty slot holds a stack whose count is 0, which is what the slot checks
				// above compare against.
				ItemStack stk = _menu.getSlots().get(sltid).getItem();
				if (stk != null)
					return stk.getCount();
				return 0;
			}
		}
		return 0;
	}
}

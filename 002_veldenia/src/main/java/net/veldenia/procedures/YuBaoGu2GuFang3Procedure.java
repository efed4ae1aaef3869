/*
 * Runs one step of a refinement process for the recipe whose GuFang is 507, using the player's
 * attached variables and the slots of an open mod menu. Each call while LianGu is set renews a
 * short effect and counts up lg_ke, and every 30 counts raise the progress value LianGuJinDu by
 * one. While progress is between 50 and 70, a fixed set of extra materials in slots 3 to 7 sets
 * the 中途加材料 score to 1 and consumes those slots, after copying items with either of two
 * enchantments from slots 2 to 7 into slots 12 to 17. Reaching 70 without that score fails the
 * run, while reaching 100 with it rolls a chance that either produces an item in slot 9 or returns
 * slots 10 to 17 and applies a penalty. Both endings clear the flag, progress and score, so the
 * order of the checks within one call matters.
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
 * Holds only static members; execute is the entry point, and the two private helpers read a
 * scoreboard value and a menu slot count for it.
 */
public class YuBaoGu2GuFang3Procedure {
	/**
	 * Progress only advances across repeated calls for the same entity; a null entity is ignored.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All work is gated by the LianGu flag, which both ending branches clear, so later calls
		// do nothing until something sets the flag again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0, is not ambient, shows no particles, and is
			// added only on the server side; adding it again on each call keeps it running while
			// the refinement lasts.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, before the GuFang check, so it
				// also grows when a different recipe value is active.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Everything below applies only when GuFang is exactly 507.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 507.0) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30: at 29 the ratio is 1.45 and
				// nothing happens, while at 30 it is 1.5, progress rises by one and lg_ke restarts
				// at 0. Going from 0 to 100 therefore takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because progress only moves in whole steps of 1.0 here. The
				// state is reset before the outcome is decided, so the later checks in this same
				// call see progress 0 and do not fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The outcome is only rolled when the extra-material score is 1; otherwise the
					// reset above ends the run with no product and no message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance of the product branch, for example: liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05 = 0.95. Once the sum reaches
						// 1, this branch is always taken, since Math.random() stays below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied only when its item carries the ben_ming_gu
							// enchantment at any nonzero level; otherwise it is left untouched.
							if ((((entity instanceof Player _plrCldSlt23 && _plrCldSlt23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt23 ? _menuSlt23.getSlots().get(0).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								// broadcastChanges pushes the slot edits to the client's copy of
								// the menu, and the other slot-editing blocks call it for the same
								// reason.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_BAO_GU_2.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message goes only to a player on the server side, and the false
							// flag sends it to chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u6210\u529F")), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each product adds 2 to liupai_liandao, which raises the next
								// roll's chance by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								_vars.markSyncDirty();
							}
							{
								// Clears the score so the next run must supply the extra materials
								// again; a missing objective is first created as a dummy integer
								// objective, so the set always has an objective to write to.
								Entity _ent = entity;
								Objective _sco = _ent.level().getScoreboard().getObjective("中途加材料");
								if (_sco == null)
									_sco = _ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
							}
							// On this branch, slots 10 to 17 are emptied without their items being
							// handed to the player.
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
							// On the other branch, each of slots 10 to 17 is copied with its
							// current count and handed to the player; the helper puts it in the
							// inventory or drops what does not fit.
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plrCldSlt54 && _plrCldSlt54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt54 ? _menuSlt54.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plrCldSlt58 && _plrCldSlt58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt58 ? _menuSlt58.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plrCldSlt62 && _plrCldSlt62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt62 ? _menuSlt62.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plrCldSlt66 && _plrCldSlt66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt66 ? _menuSlt66.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plrCldSlt70 && _plrCldSlt70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt70 ? _menuSlt70.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plrCldSlt74 && _plrCldSlt74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt74 ? _menuSlt74.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plrCldSlt78 && _plrCldSlt78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt78 ? _menuSlt78.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _plrCldSlt82 && _plrCldSlt82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt82 ? _menuSlt82.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							// Clearing comes after all eight hand-backs, so each copy above reads
							// its slot before it is emptied.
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
							// Damage and hunpo both scale with zhuanshu: with zhuanshu 3, the
							// entity takes 30 generic damage and hunpo is set to zuida_hunpo minus
							// 30, whatever its previous value.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
							{
								// The score is reset on this branch as well, so a failed roll also
								// requires the materials again on the next run.
								Entity _ent = entity;
								Objective _sco = _ent.level().getScoreboard().getObjective("中途加材料");
								if (_sco == null)
									_sco = _ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
							}
						}
					}
				}
				// Extra materials placed while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrCldSlt129 && _plrCldSlt129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt129 ? _menuSlt129.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOSHAOWANGBAOZHUA.get()
								&& getAmountInGUISlot(entity, 3) == 10
								&& (entity instanceof Player _plrCldSlt132 && _plrCldSlt132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt132 ? _menuSlt132.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUBAOYAN.get()
								&& getAmountInGUISlot(entity, 4) == 5
								&& (entity instanceof Player _plrCldSlt136 && _plrCldSlt136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt136 ? _menuSlt136.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0
								&& (entity instanceof Player _plrCldSlt139 && _plrCldSlt139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt139 ? _menuSlt139.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plrCldSlt139 && _plrCldSlt139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt139 ? _menuSlt139.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0)) {
					{
						// This is reached only when the score is not 1, progress is within 50 to
						// 70 inclusive, slot 3 holds exactly 10 BAOSHAOWANGBAOZHUA, slot 4 holds
						// exactly 5 BAISHOUBAOYAN, and slots 5 to 7 are empty. Setting the score
						// to 1 makes this block run once per refinement and lets the check at 70
						// pass.
						Entity _ent = entity;
						// Setting the score here, before the check at progress 70 further down,
						// means materials supplied in the same call where progress reaches 70
						// still count.
						Objective _sco = _ent.level().getScoreboard().getObjective("中途加材料");
						if (_sco == null)
							_sco = _ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(1);
					}
					// For each of slots 2 to 7, an item carrying ben_ming_gu or
					// lian_gu_shi_bao_liu at any level is copied with its full count into the slot
					// ten higher (2 to 12, 3 to 13, up to 7 to 17), replacing what was there.
					// These kept items are what the failure paths hand back.
					if ((((entity instanceof Player _plrCldSlt147 && _plrCldSlt147.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt147 ? _menuSlt147.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt154 && _plrCldSlt154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt154 ? _menuSlt154.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt157 && _plrCldSlt157.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt157 ? _menuSlt157.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_menu.getSlots().get(12).set(_setstack);
						// Slot 2 is emptied only when its item was kept; a slot 2 item with
						// neither enchantment stays in place, unlike slots 3 to 7.
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldSlt162 && _plrCldSlt162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt162 ? _menuSlt162.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt169 && _plrCldSlt169.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt169 ? _menuSlt169.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The count is read from the source slot at this point, before the source
						// slots are cleared further down.
						ItemStack _setstack = (entity instanceof Player _plrCldSlt172 && _plrCldSlt172.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt172 ? _menuSlt172.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldSlt176 && _plrCldSlt176.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt176 ? _menuSlt176.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt183 && _plrCldSlt183.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt183 ? _menuSlt183.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt186 && _plrCldSlt186.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt186 ? _menuSlt186.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldSlt190 && _plrCldSlt190.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt190 ? _menuSlt190.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt197 && _plrCldSlt197.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt197 ? _menuSlt197.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt200 && _plrCldSlt200.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt200 ? _menuSlt200.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldSlt204 && _plrCldSlt204.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt204 ? _menuSlt204.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt211 && _plrCldSlt211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt211 ? _menuSlt211.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt214 && _plrCldSlt214.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt214 ? _menuSlt214.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrCldSlt218 && _plrCldSlt218.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt218 ? _menuSlt218.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt225 && _plrCldSlt225.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt225 ? _menuSlt225.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt228 && _plrCldSlt228.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlt228 ? _menuSlt228.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// This runs after the copies above, so the kept items are read before their
					// source slots are emptied. Slot 2 is emptied above once moved.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slots 3 to 7 are emptied whether or not their items were kept, which
						// consumes the 10 and 5 items checked above.
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70 without the extra materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu * 10 generic damage, and hunpo set
					// from zuida_hunpo minus the same amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// Copies each of slots 10 to 17 and empties it in a single pass, so every item
					// kept there during the extra-material step goes back to the player.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score, creating the objective if needed, so the next run
						// starts without the extra-material mark.
						Entity _ent = entity;
						Objective _sco = _ent.level().getScoreboard().getObjective("中途加材料");
						if (_sco == null)
							_sco = _ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
					}
					{
						// Clearing LianGu ends the run, and progress and GuFang return to 0, so a
						// new run starts from scratch.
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
	 * Returns the entity's value in the named objective, or 0 when the objective does not exist,
	 * so a missing objective reads the same as a reset score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the open mod menu, or 0 when the entity is not a
	 * player or the open menu is not a VeldeniaModMenus.MenuAccessor; an empty slot also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

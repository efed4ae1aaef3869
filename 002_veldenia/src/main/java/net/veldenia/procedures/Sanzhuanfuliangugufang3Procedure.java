/*
 * Runs one step of a timed crafting process kept in per-player attached data. While the LianGu
 * flag is set, each call reapplies a short effect and counts calls in lg_ke, and when GuFang is
 * 586 each finished batch of counted calls raises LianGuJinDu by one. Between progress 50 and 70,
 * exact material stacks in menu slots 3-7 set a scoreboard flag to 1 and move enchanted materials
 * into slots 13-17. At 70 without that flag the attempt fails; at 100 with it, a random roll
 * decides between a product in slot 9 and a failure. The two private helpers read that flag and
 * the slot counts, returning 0 when there is nothing to read.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sanzhuanfuliangugufang3Procedure {
	/**
	 * Progress moves only by counting calls, so this must be called again and again while a run is
	 * active. Player data is read again after each write, so every later check in the same call
	 * sees the values set earlier.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any player data is touched.
		if (entity == null)
			return;
		// When LianGu is false nothing happens at all, so clearing it, as both end branches do, is
		// what stops the process.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The effect lasts ten ticks at amplifier 0, with ambient and visibility off. Because
			// it is added again on each call, it stays only while calls keep arriving within those
			// ten ticks, and it is skipped on the client side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call with LianGu set, even when GuFang is not 586, and only
				// the 586 branch below ever resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only this value of GuFang runs the progress, material and outcome logic; for any
			// other value the call ends after the effect and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 586) {
				// Progress advances by one every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// Reached once lg_ke divided by 20 is at least 1.5. Resetting lg_ke to 0
						// here means the next progress point needs a fresh batch of calls, so
						// LianGuJinDu rises by at most one per call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress, GuFang and LianGu are cleared before the outcome is chosen. If the
				// flag below is not 1, the run simply ends here with no product, damage or
				// message.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The flag lives in the scoreboard, not in the player data, so the reset just
					// above leaves it as it was.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7, plus liupai_liandao times 0.001, plus
						// LianGuChengGongLv times 0.01. For example, liupai_liandao 100 and
						// LianGuChengGongLv 5 give 0.7 + 0.1 + 0.05 = 0.85. Any sum of 1 or more
						// always succeeds, because Math.random() stays below 1.
						if ((Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01))) {
							// The product is placed only when the player's open menu exposes its
							// slots through MenuAccessor. With any other menu open, or for a
							// non-player, no product is made, but the rest of the success branch
							// still runs.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.FULIAN_GU_3.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents to the client,
								// so the player sees the product in the menu.
								_player.containerMenu.broadcastChanges();
							}
							// The success message is sent only when running on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao. Through the formula
								// above, that raises later success chances by 0.003 per success.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The flag is reset to 0 so the next run needs its materials
								// again. A setting needs an objective, so a dummy integer
								// objective is created first if none exists yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10-17 are emptied without returning their items,
							// so anything moved into 13-17 during the run is used up here.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ItemStack.EMPTY;
								_menu.getSlots().get(10).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(11).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(12).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(13).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(14).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(15).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(16).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept items in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is copied with its full count from
								// getAmountInGUISlot and given to the player before the slots are
								// emptied below. An empty slot yields an empty copy with count 0.
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after all eight handovers, so each copy above
							// reads its slot before it is emptied. If the menu is not a
							// MenuAccessor, the handovers pass empty stacks and nothing is
							// cleared.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ItemStack.EMPTY;
								_menu.getSlots().get(10).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(11).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(12).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(13).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(14).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(15).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(16).set(_setstack);
								_setstack = ItemStack.EMPTY;
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage equal to zhuanshu times 10, so zhuanshu 3 deals 30.
							// holderOrThrow throws if the generic damage type cannot be found.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70
								// whatever it was before, which can raise it as well as lower it.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The failure message is sent only on the server side, as with the
							// success message.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is reset the same way as in the success branch, so a
								// failed run also starts the next one without accepted materials.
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
				// Adding the required materials between progress 50 and 70 keeps the refining from failing at 70
				if ((getEntityScore("中途加材料", entity)) != 1) {
					// The outer flag check stops materials from being taken twice in one run. Each
					// slot must hold exactly the named item and count: 64 GUCAIYUANSHI in slot 3,
					// 5 JINFENG in slot 4, 10 coal in slot 5, 10 LUJIAO in slot 6 and 64
					// GUCAIYUANSHI in slot 7. A slot with 6 JINFENG or 63 GUCAIYUANSHI does not
					// qualify.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx ? _collIdx.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64)
									&& (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
											? _collIdx.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()
									&& getAmountInGUISlot(entity, 4) == 5)
							&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
									? _collIdx.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == Items.COAL && getAmountInGUISlot(entity, 5) == 10)
									&& (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
											? _collIdx.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUJIAO.get()
									&& getAmountInGUISlot(entity, 6) == 10)
							&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
									? _collIdx.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 7) == 64)) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The flag is set before any slot is changed, so the check at 70
							// further down in this same call already sees it.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted materials are kept aside in slots 13-17 instead of being consumed
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx ? _collIdx.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
							// A material stack carrying either enchantment at any level is copied
							// with its full count into the slot ten places higher (3 to 13 and so
							// on up to 7 to 17), overwriting what was there. getOrThrow in the
							// condition throws if either enchantment key is not registered.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx ? _collIdx.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx ? _collIdx.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx ? _collIdx.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx ? _collIdx.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _collIdx
										? _collIdx.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3-7 are emptied whether or not copies were kept, which is what
						// uses up the materials. The copies above must therefore read the slots
						// before this step.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(3).set(_setstack);
							_setstack = ItemStack.EMPTY;
							_menu.getSlots().get(4).set(_setstack);
							_setstack = ItemStack.EMPTY;
							_menu.getSlots().get(5).set(_setstack);
							_setstack = ItemStack.EMPTY;
							_menu.getSlots().get(6).set(_setstack);
							_setstack = ItemStack.EMPTY;
							_menu.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This check runs after the material block, so materials accepted on the call that
				// reaches 70 already prevent this failure. Reaching 70 without the flag fails here
				// even though 70 is still inside the material window.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && (getEntityScore("中途加材料", entity)) != 1) {
					// The damage and the hunpo setting are the same as in the failure at 100:
					// zhuanshu times 10, taken from zuida_hunpo.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Slots 10-17 are returned the same way as in the failure at 100, written as a
					// loop: each slot's copy goes to the player and the slot is emptied right
					// after.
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
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run, so later calls stop at the first check.
						// With progress back at 0, the 70 and 100 checks cannot fire again until a
						// new run begins.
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
	 * Reads the integer score for the entity's scoreboard name under the given objective. It
	 * returns 0 when the objective does not exist, which this file treats the same as an unset
	 * flag.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore can add an entry for the player under the objective, even
			// though this is only a read.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player or the menu is not a MenuAccessor, and an empty slot also
	 * counts as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
